/*
 * Shows the attendance QR code for the signed-in user by fetching a code string from the backend
 * and opening ShowQRDetail with it. If the profile's personnel has an RoUser, a selector appears:
 * the project list loads first, choosing a project loads its groups, and choosing a group fetches
 * that group's code through getDataByGroupId. Otherwise getData fetches the code at once. Both
 * fetches write the shared qrcode field and then call setButton, so the two buttons only get click
 * listeners after a successful response. The listeners read qrcode when they are clicked.
 */
package com.calvito.calvito.Absensi.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.trenzlr.firebasenotificationhelper.FirebaseNotiCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The FirebaseNotiCallBack methods success and fail only log the message and show a short toast.
 */
public class ShowQR extends AppCompatActivity implements FirebaseNotiCallBack {


    ImageButton btnPulang,btnDatang;


    /**
     * Holds the code of the latest successful fetch. It stays empty until one succeeds. The click
     * listeners read this field rather than a captured copy, so a later fetch changes what both
     * buttons send.
     */
    String qrcode="";

    /**
     * Holds the body of the last QR response, from either getDataByGroupId or getData.
     */
    com.calvito.calvito.ModelService.Attendence.ShowQR.ShowQR login;
    APIInterfacesRest apiInterface;
    LottieAlertDialog progressDialog;

    private View layoutRO;
    private LinearLayout llButton;
    private SearchableSpinner spProject,spGroup;
    private TextView tvLabelGroup;
    private String strProject;
    private String strGroup;

    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;


    private List<String> projects = new ArrayList<>();
    private List<String> groups = new ArrayList<>();
    /**
     * Keys are spinner positions and match the order of the projects list. For example, position 2
     * maps to the third Project in the response, which lets the listener recover the id behind a
     * displayed name.
     */
    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    /**
     * Keyed by spinner position like projectHashMap. On each group load, entries 0 to n-1 are
     * overwritten with the new project's groups.
     */
    private HashMap<Integer, Group> groupHashMap = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_qr);

        btnPulang = (ImageButton) findViewById(R.id.btnKebakaran);
        btnDatang = (ImageButton) findViewById(R.id.btnKeamanan);
        llButton = (LinearLayout) findViewById(R.id.layoutButton);

        initToolbar();

        // An RoUser on the personnel switches to the project and group selector. Without one, the
        // user's own code is fetched directly.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            initComponentRO();

        }else {
            getData();
        }
    }

    private void initComponentRO() {
        layoutRO = findViewById(R.id.roSelector);
        spProject = findViewById(R.id.spProject);
        spGroup = findViewById(R.id.spGroup);
        tvLabelGroup = findViewById(R.id.labelGroup);

        // The type buttons stay hidden until a group is chosen and its list arrives.
        llButton.setVisibility(View.GONE);
        layoutRO.setVisibility(View.VISIBLE);
        loadProject();
    }

    private void loadProject() {
        // A new client is built with the current token before each request here and in the other
        // fetch methods.
        apiInterface =
                APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        apiInterface.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {

                Log.e("CreateLaporan", "onRespone");
                // A null body, for example on a non-2xx status, returns silently and leaves the
                // project spinner without an adapter.
                if (response.body() == null) {
                    return;
                }
                Log.e("CreateLaporan", String.valueOf(response.body().getStatusCode()));
                if (response.body().getStatusCode() == 200) {

                    Log.e("CreateLaporan", "status = 200");
                    List<Project> projectResponseList = response.body().getSuccess();
                    // Fills the display names and the position map in the same order, so index i
                    // means the same project in both.
                    for (int i = 0; i < projectResponseList.size(); i++) {
                        projects.add(projectResponseList.get(i).getName());
                        projectHashMap.put(i, projectResponseList.get(i));

                        Log.e("CreateLaporan", projectResponseList.get(i).getName());
                    }
                    Log.e("CreateLaporan", String.valueOf(projects.size()));

                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(
                            ShowQR.this, R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));


                    // An Android spinner normally reports its initial selection once an adapter is
                    // set, so the first project's groups load without any user action.
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            Log.e("CreateLaporan",String.valueOf(position));
                            strProject = projectHashMap.get(position).getName();
                            loadAllGroup(String.valueOf(projectHashMap.get(position).getId()));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            // Falls back to the first project when nothing is selected.
                            strProject = projectHashMap.get(0).getName();
                            loadAllGroup(String.valueOf(projectHashMap.get(0).getId()));
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                Log.e("ReguMapsActivity", String.valueOf(t.getLocalizedMessage()));
                Log.e("ReguMapsActivity", "onFailure");
                Toast.makeText(ShowQR.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadAllGroup(String idProject) {
        // The dialog cannot be cancelled by the user. It is dismissed in both onResponse and
        // onFailure.
        progressDialog = new LottieAlertDialog.Builder(ShowQR.this, 0)
                .setTitle(getResources().getString(R.string.loading)
                )
                .setDescription(getResources().getString(R.string.menunggu))
                .build();

        progressDialog.setCancelable(false);
        progressDialog.show();

        // The previous project's group spinner and buttons are hidden while the new list loads.
        // They reappear only if the new project has groups.
        spGroup.setVisibility(View.GONE);
        llButton.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);

        apiInterface =
                APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        apiInterface.getAllGroupByProject(idProject).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    // Clearing is needed because the adapter is rebuilt over this same list on
                    // every project change. Otherwise names from earlier projects would pile up.
                    groups.clear();
                    List<Group> groupResponseList = response.body().getSuccess();
                    for (int i = 0; i < groupResponseList.size(); i++) {
                        groups.add(groupResponseList.get(i).getName());
                        groupHashMap.put(i, groupResponseList.get(i));
                    }

                    // An empty group list shows a toast and keeps the controls hidden, so no QR
                    // can be requested for that project.
                    if (groups.size()>0){
                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(
                                ShowQR.this, R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                        spGroup.setVisibility(View.VISIBLE);
                        llButton.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);


                        // As with projects, the spinner's initial selection fetches the first
                        // group's QR code right after the list is shown.
                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Log.e("CreateLaporan",String.valueOf(position));
                                strGroup = groupHashMap.get(position).getName();
                                getDataByGroupId(groupHashMap.get(position).getId());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                strGroup = groupHashMap.get(0).getName();
                                getDataByGroupId(groupHashMap.get(0).getId());
                            }
                        });
                    }else{
                        Toast.makeText(ShowQR.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        llButton.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);

                    }

                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                // On a network failure, the group controls and buttons stay hidden until another
                // project is chosen.
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(ShowQR.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }


    private void getDataByGroupId(Integer id) {

        // Clearing first means a failed fetch leaves no code from the previously selected group,
        // so the buttons would pass an empty code.
        qrcode = "";
        progressDialog = new LottieAlertDialog.Builder(ShowQR.this, 0)
                .setTitle( getResources().getString(R.string.loading)
                )
                .setDescription(getResources().getString(R.string.menunggu))
                .build();

        progressDialog.setCancelable(false);
        progressDialog.show();




        apiInterface =
                APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getShowQRByGroupId(id).enqueue(new Callback<com.calvito.calvito.ModelService.Attendence.ShowQR.ShowQR>() {
            @Override
            public void onResponse(Call<com.calvito.calvito.ModelService.Attendence.ShowQR.ShowQR> call, Response<com.calvito.calvito.ModelService.Attendence.ShowQR.ShowQR> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body for non-2xx responses, so the else branch reads the
                // error body instead.
                login = response.body();
                if(login != null){

                    // setButton runs again after each group change. setOnClickListener replaces
                    // the earlier listeners, so each button keeps exactly one listener.
                    qrcode = login.getSuccess().getDanruAttendanceQrCode();
                    setButton();
                }else{

                    // the error body can only be read once, so keep it for the fallback message
                    String errorText = "";
                    try {
                        // The error body is expected to be JSON with a status_detail field. If it
                        // is missing, unparsable or lacks that key, the catch shows the raw text
                        // after a generic prefix.
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(ShowQR.this, jObjError.get("status_detail").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(ShowQR.this, "Terjadi kesalahan, "+errorText, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<com.calvito.calvito.ModelService.Attendence.ShowQR.ShowQR> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ShowQR.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                // Cancels the call after failure. No retry is attempted.
                call.cancel();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen and returns to the previous one.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("SHOW QR");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Both buttons open ShowQRDetail with the same code and a one-letter type, "o" for PULANG and
     * "i" for DATANG. ShowQRDetail puts that letter in front of the code, so a code "ABC" becomes
     * "oABC" or "iABC".
     */
    public void setButton(){



        btnPulang.setOnClickListener(view ->{

                Intent intent = new Intent(ShowQR.this, ShowQRDetail.class);
                intent.putExtra("tipe", "PULANG");
                intent.putExtra("id_tipe", "o");
                intent.putExtra("qr", qrcode);
                startActivity(intent);


        });

        btnDatang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShowQR.this, ShowQRDetail.class);
                        intent.putExtra("tipe","DATANG" );
                        intent.putExtra("id_tipe", "i");
                        intent.putExtra("qr", qrcode);
                        startActivity(intent);

                    }
                });
    }
    @Override
    public void success(String s) {
        Log.i("test_tag", "----------->"+s);
        Toast.makeText(this, "Send", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void fail(String s) {
        Log.i("test_tag", "----------->"+s);
        Toast.makeText(this, "Fail", Toast.LENGTH_SHORT).show();
    }

    /**
     * This is the path for users without an RoUser. It requests the user's own code with no group
     * id and no progress dialog. Its success and error handling is the same as in
     * getDataByGroupId.
     */
    private void getData(){

        apiInterface =
                APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getShowQR().enqueue(new Callback<com.calvito.calvito.ModelService.Attendence.ShowQR.ShowQR>() {
            @Override
            public void onResponse(Call<com.calvito.calvito.ModelService.Attendence.ShowQR.ShowQR> call, Response<com.calvito.calvito.ModelService.Attendence.ShowQR.ShowQR> response) {

                // A null body here also means a non-2xx response, handled through the error body
                // below.
                login = response.body();
                if(login != null){

                   qrcode = login.getSuccess().getDanruAttendanceQrCode();
                   setButton();
                }else{

                    // the error body can only be read once, so keep it for the fallback message
                    String errorText = "";
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(ShowQR.this, jObjError.get("status_detail").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(ShowQR.this, "Terjadi Kesalahan, "+errorText, Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<com.calvito.calvito.ModelService.Attendence.ShowQR.ShowQR> call, Throwable t) {
                Toast.makeText(ShowQR.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }


}
