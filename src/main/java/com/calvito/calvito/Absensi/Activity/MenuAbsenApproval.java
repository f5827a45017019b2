/*
 * Runs a screen where a user approves or rejects group permission requests. onCreate checks
 * whether the logged-in personnel has an RO user. If so, it shows project and group spinners:
 * loading projects fills the project spinner, choosing a project loads its groups, and choosing a
 * group loads that group's approval list. Otherwise it loads the approval list with no group
 * filter. Each row's approve or reject button sends the request's id and then reloads the list for
 * selectedGroupId, or the unfiltered list when selectedGroupId is still null. Every network call
 * first rebuilds apiInterface with the token from AppController's user profile.
 */
package com.calvito.calvito.Absensi.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.Absensi.Adapter.AdapterListAttendenceGroupApproval;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Permission.Approval.Approve.Approve;
import com.calvito.calvito.ModelService.Permission.Approval.Decline.Decline;
import com.calvito.calvito.ModelService.Permission.ListGroupPermission.ListGroupPermission;
import com.calvito.calvito.ModelService.Permission.ListGroupPermission.MyGroupPermission;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuAbsenApproval extends AppCompatActivity {

    /**
     * Holds the last list response body. Both getData and getDataByGroupId overwrite it.
     */
    ListGroupPermission lstReport;
    /**
     * Holds the last body returned by sendApprove.
     */
    Approve lstApprove;
    /**
     * Holds the last body returned by sendReject.
     */
    Decline lstReject;
    /**
     * Reassigned before each request, so every call uses the token stored in the profile at that
     * moment.
     */
    APIInterfacesRest apiInterface;
    private AdapterListAttendenceGroupApproval  mAdapter;
    private PaginationRecyclerView recyclerView;
    /**
     * A single field shared by loadAllGroup and getDataByGroupId. Each of them replaces it, and
     * their callbacks dismiss whatever dialog the field holds when they run.
     */
    LottieAlertDialog progressDialog;
    private View       layoutRO;
    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    /**
     * Names shown in the project spinner. They share indexes with projectHashMap, so position i in
     * the spinner maps to projectHashMap.get(i).
     */
    private List<String> projects = new ArrayList<>();
    /**
     * Names shown in the group spinner, index-aligned with groupHashMap.
     */
    private List<String> groups = new ArrayList<>();
    private String strProject,strGroup;
    /**
     * Stays null until a group is chosen in the RO flow. After an approve or reject, it decides
     * whether the reload is filtered by group or not.
     */
    private Integer selectedGroupId;
    private SearchableSpinner spProject,spGroup;
    private TextView tvLabelGroup;
    /**
     * Maps a spinner position to its Project. For example, if the server returns [A with id 7, B
     * with id 9], choosing position 1 requests groups for "9".
     */
    private HashMap<Integer, Project> projectHashMap=new HashMap<>();
    private HashMap<Integer, Group> groupHashMap=new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_regu);
        initToolbar();
        // A non-null RO user takes the selector path, and the list loads only after a group is
        // picked. Any other user gets the unfiltered list right away.
        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()!=null){
            initComponentRO();
        }else
        getData();
    }

    /**
     * Makes the RO selector layout visible and starts the project request. The group spinner and
     * its label are hidden later by loadAllGroup until groups arrive.
     */
    private void initComponentRO() {
        layoutRO=findViewById(R.id.roSelector);
        spProject = (SearchableSpinner) findViewById(R.id.spProject);
        spGroup = (SearchableSpinner) findViewById(R.id.spGroup);
        tvLabelGroup = (TextView) findViewById(R.id.labelGroup);
        layoutRO.setVisibility(View.VISIBLE);
        loadProject();
    }

    private void loadProject() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                Log.e("CreateLaporan","onRespone");
                Log.e("CreateLaporan", String.valueOf(response.code()));
                // Only a non-null body with status code 200 updates the spinner. A non-200 body or
                // an error response returns silently; only onFailure shows a toast.
                if(response.body()!=null && response.body().getStatusCode()==200){
                    Log.e("CreateLaporan","status = 200");
                    List<Project> lstProject=response.body().getSuccess();
                    // Fills projects and projectHashMap in the same loop, so index i refers to the
                    // same project in both.
                    for (int i = 0; i < lstProject.size() ; i++) {
                        projects.add(lstProject.get(i).getName());
                        projectHashMap.put(i, lstProject.get(i));
                        Log.e("CreateLaporan", lstProject.get(i).getName());
                    }
                    Log.e("CreateLaporan", String.valueOf(projects.size()));
                    // The adapter is built after the list is filled, so the spinner opens with
                    // every returned project.
                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(MenuAbsenApproval.this, R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));
                    // The listener is attached only after the adapter is set. Choosing a project
                    // triggers loadAllGroup, which starts the group and list chain.
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            Log.e("CreateLaporan", String.valueOf(position));
                            // The project id is turned into a String for the group request.
                            // strProject records the chosen name.
                            loadAllGroup(String.valueOf(projectHashMap.get(position).getId()));
                            strProject = projectHashMap.get(position).getName();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                            // When nothing is selected, the first project is used, as if position
                            // 0 had been chosen.
                            strProject = projectHashMap.get(0).getName();
                            loadAllGroup(String.valueOf(projectHashMap.get(0).getId()));
                        }
                    });
                }
            }
            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                Log.e("ReguMapsActivity",String.valueOf(t.getLocalizedMessage()));
                Log.e("ReguMapsActivity","onFailure");
                Toast.makeText(MenuAbsenApproval.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the groups of one project into spGroup. A blocking progress dialog stays up until the
     * response or the failure arrives.
     */
    private void loadAllGroup(String idProject) {
        progressDialog = new LottieAlertDialog.Builder(MenuAbsenApproval.this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        // Setting the dialog as not cancelable stops the user from changing the selection while
        // the request runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Hides the group spinner and its label so the previous project's groups are not shown
        // while the new list loads.
        spGroup.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllGroupByProject(String.valueOf(idProject)).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                // The dialog is dismissed before the body is checked, so it closes even when the
                // status is not 200.
                progressDialog.dismiss();
                if(response.body()!=null && response.body().getStatusCode()==200){
                    // groups is cleared so the spinner lists only this project's groups.
                    // groupHashMap is not cleared, but put(i, …) overwrites indexes 0 to n−1,
                    // which are the only positions the new spinner can report.
                    groups.clear();
                    List<Group> lstgroup=response.body().getSuccess();
                    for (int i = 0; i < lstgroup.size() ; i++) {
                        groups.add(lstgroup.get(i).getName());
                        groupHashMap.put(i, lstgroup.get(i));
                    }
                    // With zero groups, a toast says the parent unit has no child units, and the
                    // spinner stays hidden, so no list can be loaded for this project.
                    if(groups.size()>0) {
                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(MenuAbsenApproval.this, R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                        spGroup.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);
                        // Choosing a group records strGroup and calls getDataByGroupId, which also
                        // stores the id in selectedGroupId for later reloads.
                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                android.util.Log.e("CreateLaporan", String.valueOf(position));
                                strGroup = groupHashMap.get(position).getName();
                                getDataByGroupId(groupHashMap.get(position).getId());

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                // When nothing is selected, the first group of the list is used.
                                strGroup = groupHashMap.get(0).getName();
                                getDataByGroupId(groupHashMap.get(0).getId());
                            }
                        });
                    } else {
                        Toast.makeText(MenuAbsenApproval.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                // On a network failure, the dialog is closed, the exception text is shown, and the
                // group controls stay hidden.
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(MenuAbsenApproval.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sets a back-arrow toolbar with a fixed title. Its home button is handled in
     * onOptionsItemSelected.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PERSETUJUAN GRUP");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and closes this activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called after each successful list load. It builds a new adapter from the given list, so the
     * screen always shows the latest response rather than merging it with earlier ones.
     */
    private void initComponent(List<MyGroupPermission> lstReport) {
        recyclerView = (PaginationRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells the RecyclerView that content changes do not resize the view itself.
        recyclerView.setHasFixedSize(true);
        //set data and list adapter
        mAdapter = new AdapterListAttendenceGroupApproval (this, lstReport);
        recyclerView.setAdapter(mAdapter);

        // on item list clicked
        mAdapter.setOnItemClickListener(new AdapterListAttendenceGroupApproval .OnItemClickListener() {
            @Override
            public void onItemClick(View view, MyGroupPermission obj, int position) {
                // Only clicks on Button views count. Their String tag, compared ignoring case,
                // picks the action: "approve" calls sendApprove and "reject" calls sendReject. Any
                // other click or tag does nothing.
                if(view instanceof Button){
                    if (((String) view.getTag()).equalsIgnoreCase("approve")) {
                        sendApprove(obj);
                    }
                    if (((String) view.getTag()).equalsIgnoreCase("reject")) {
                        sendReject(obj);
                    }
                }
            }
        });
    }

    /**
     * This loads the approval list without a group filter. It runs for users without an RO user,
     * and again after an approve or reject when no group has been selected.
     */
    private void getData() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getListApprovalGroup().enqueue(new Callback<ListGroupPermission>() {
            @Override
            public void onResponse(Call<ListGroupPermission> call, Response<ListGroupPermission> response) {
                // The status code is compared through toString() against "200". A body with any
                // other code leaves the current list in place.
                lstReport=response.body();
                if(lstReport!=null){
                    if(lstReport.getStatusCode().toString().equalsIgnoreCase("200"))
                        initComponent(lstReport.getSuccess().getMyGroupPermissions());
                }
                else{
                    // errorText starts empty so the catch branch can still show it when reading
                    // the error body fails.
                    String errorText = "";
                    try {
                        errorText = response.errorBody().string();
                        // The JSONObject is built only as a check and then discarded. Both
                        // branches show the raw error text and differ only in spacing, for example
                        // "Gagal Masuk,  {…}" versus "Gagal Masuk, {…}".
                        new JSONObject(errorText);
                        Toast.makeText(MenuAbsenApproval.this, "Gagal Masuk,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(MenuAbsenApproval.this, "Gagal Masuk, " + errorText, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ListGroupPermission> call, Throwable t) {
                Toast.makeText(MenuAbsenApproval.this, "Maaf koneksi bermasalah",Toast.LENGTH_LONG).show();
                // Cancels the call once its failure has been reported.
                call.cancel();
            }
        });
    }
    private void getDataByGroupId(Integer id) {
        // The id is stored before the request is sent, so a later approve or reject reloads this
        // group even if this load fails.
        selectedGroupId = id;
        progressDialog = new LottieAlertDialog.Builder(MenuAbsenApproval.this, 0)

                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        // A non-cancelable dialog blocks the screen until the response or the failure dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getListApprovalGroupByGroup(id).enqueue(new Callback<ListGroupPermission>() {
            @Override
            public void onResponse(Call<ListGroupPermission> call, Response<ListGroupPermission> response) {
                // Dismissed first, so the dialog closes whether or not the body can be used.
                progressDialog.dismiss();
                lstReport=response.body();
                if(lstReport!=null){
                    if(lstReport.getStatusCode().toString().equalsIgnoreCase("200"))
                        initComponent(lstReport.getSuccess().getMyGroupPermissions());
                }
                else{
                    // The error body is parsed only as a check. Neither toast includes its
                    // content, so the user sees the same generic message either way.
                    try {
                        new JSONObject(response.errorBody().string());
                        Toast.makeText(MenuAbsenApproval.this, "Terjadi kesalahan,  ", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(MenuAbsenApproval.this, "Terjadi kesalahan, ", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ListGroupPermission> call, Throwable t) {
                // The dialog is closed before the failure toast so it does not stay on screen
                // after a network error.
                progressDialog.dismiss();
                Toast.makeText(MenuAbsenApproval.this, "Maaf koneksi bermasalah",Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Sends an approval for one permission by its id. The list is refreshed only after a
     * status-200 body; a body with another status does nothing visible.
     */
    private void sendApprove(MyGroupPermission data){
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.sendApprove(data.getId()).enqueue(new Callback<Approve>() {
            @Override
            public void onResponse(Call<Approve> call, Response<Approve> response) {
                lstApprove=response.body();
                if(lstApprove!=null){
                    if(lstApprove.getStatusCode().toString().equalsIgnoreCase("200")){
                        Toast.makeText(MenuAbsenApproval.this, "Approve ijin berhasil", Toast.LENGTH_LONG).show();
                        // After a successful approve the list is reloaded for the selected group,
                        // or through getData() when no group has been selected.
                        if(selectedGroupId!=null) getDataByGroupId(selectedGroupId); else getData();
                    }
                }
                else{
                    // An error response shows the raw error body after a fixed label, whatever
                    // HTTP code was actually returned. The JSON parse changes only the spacing of
                    // the message.
                    String errorText = "";
                    try {
                        errorText = response.errorBody().string();
                        new JSONObject(errorText);
                        Toast.makeText(MenuAbsenApproval.this, "Internal Server error 500   " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(MenuAbsenApproval.this, "Internal Server error 500 " + errorText, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Approve> call, Throwable t) {
                // A network failure shows a connection toast, and the list keeps its current rows.
                Toast.makeText(MenuAbsenApproval.this, "Maaf koneksi bermasalah",Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }
    /**
     * Builds a confirmation dialog for a permission request. AlertDialog.Builder keeps one
     * negative button, so the batal button set second is the one shown. It and the ya button both
     * have empty listeners, so a tap on either one only closes the dialog.
     */
    private void showSelectDecisionTukarJaga(Context context,MyGroupPermission data) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Persetujuan Ijin");
        builder.setMessage(getResources().getString(R.string.ijin_dan_tukar_jaga));
        builder.setNegativeButton(getResources().getString(R.string.tidak), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendApprove(data);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.batal), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.ya), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Opens a non-cancelable dialog from the tukar-jaga layout. It reads its views through the
     * activity's findViewById, shows a cancel button that dismisses the dialog, and prepares a
     * one-item list holding the requester's complete name.
     */
    private void showSelectorTukarJaga(Context context,MyGroupPermission data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(getLayoutInflater().inflate(R.layout.activity_tukar_jaga, null));
        builder.setCancelable(false);

        SearchableSpinner spinnerProject = (SearchableSpinner) findViewById(R.id.spProject);
        SearchableSpinner spinnerGroup = (SearchableSpinner) findViewById(R.id.spGroup);
        EditText txtTanggal = (EditText) findViewById(R.id.txtTanggal);
        SearchableSpinner spDigantikan = (SearchableSpinner) findViewById(R.id.spDigantikan);
        SearchableSpinner spMenggantikan = (SearchableSpinner) findViewById(R.id.spMenggantikan);
        Button btnKirim=(Button) findViewById(R.id.btnKirim);
        EditText txtDescription=(EditText) findViewById(R.id.txtDescription);
        TextView labelGroup=(TextView)findViewById(R.id.labelGroup);
        Button btnCancel=(Button)findViewById(R.id.btnCancel);

        btnCancel.setVisibility(View.VISIBLE);
        // The dialog returned by show() is kept so the cancel button's lambda can dismiss it.
        // Because the dialog cannot be cancelled, this button is the way it closes.
        AlertDialog dialog = builder.show();
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        List<String> listDigantikan=new ArrayList<>();
        // The list has one entry, the complete name of the record's creator.
        listDigantikan.add(data.getCreatedBy().getCompleteName());

        ArrayAdapter<String> spinnerArrayDigantikanAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, listDigantikan);
        spinnerArrayDigantikanAdapter.setDropDownViewResource(R.layout.spinner_item);
        spDigantikan.setActivated(false);


        // Calls loadProject again, which appends the returned names to projects and resets the
        // project spinner's adapter and listener.
        loadProject();

    }

    /**
     * Mirrors sendApprove but calls the reject endpoint. A status-200 Decline body shows a toast
     * and reloads either the selected group's list or the unfiltered list.
     */
    private void sendReject(MyGroupPermission data) {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.sendReject(data.getId()).enqueue(new Callback<Decline>() {
            @Override
            public void onResponse(Call<Decline> call, Response<Decline> response) {
                lstReject=response.body();
                if(lstReject!=null){
                    if(lstReject.getStatusCode().toString().equalsIgnoreCase("200")){
                        Toast.makeText(MenuAbsenApproval.this, "Reject ijin berhasil", Toast.LENGTH_LONG).show();
                        // After a successful reject the list is reloaded for the selected group,
                        // or through getData() when no group has been selected.
                        if(selectedGroupId!=null) getDataByGroupId(selectedGroupId); else getData();
                    }
                }
                else{
                    // errorText starts empty so the catch branch can still show it. The label
                    // "Network Failed" is shown for any error response, and the JSON parse affects
                    // only the spacing.
                    String errorText = "";
                    try {
                        errorText = response.errorBody().string();
                        new JSONObject(errorText);
                        Toast.makeText(MenuAbsenApproval.this, "Network Failed ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(MenuAbsenApproval.this, "Network Failed, " + errorText, Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<Decline> call, Throwable t) {
                // A network failure leaves the list unchanged and cancels the call.
                Toast.makeText(MenuAbsenApproval.this, "Maaf koneksi bermasalah",Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }
}
