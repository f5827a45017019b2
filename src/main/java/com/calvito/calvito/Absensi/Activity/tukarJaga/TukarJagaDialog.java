/*
 * Fills a form dialog through a chain of server requests, each started by a selection in the step
 * before it: projects fill spProjectTJ, picking a project loads its groups into spGroupTJ, and
 * picking a group loads that group's members into spMenggantikan. The person given to the
 * constructor is shown as the only entry of spDigantikan. Each step keeps a position-keyed map
 * next to its spinner so a selected position can be turned back into the server object and its id.
 * apiInterface is built in loadProject and loadAllGroup and reused by getDataByGroupId, so the
 * member request relies on a group request having run first. Every request shows the progress bar,
 * and each of its callbacks hides it again.
 */
package com.calvito.calvito.Absensi.Activity.tukarJaga;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TukarJagaDialog extends Dialog {
    private SearchableSpinner spProjectTJ,spGroupTJ,spDigantikan,spMenggantikan;
    private EditText txtTanggal,txtDescription;
    private ProgressBar progressBar;
    private Button btnSend, btnCancel;
    private String strProject;
    private String strGroup;
    private TextView tvLabelGroup;
    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    private ArrayAdapter<String> spinnerArrayMenggantikanAdapter;
    private ArrayAdapter<String> spinnerArrayDigantikanAdapter;
    private List<String> projects = new ArrayList<>();
    private List<String> groups= new ArrayList<>();
    /**
     * Keys are list indexes from the project response, equal to positions in projects and in the
     * spinner, so a selected position maps straight back to its Project.
     */
    private HashMap<Integer,Project> projectHashMap = new HashMap<>();
    /**
     * Keyed by index in the latest group response, matching positions in groups and in spGroupTJ.
     */
    private HashMap<Integer,Group> groupHashMap = new HashMap<>();
    /**
     * Keyed by index in the latest member response, matching positions in spMenggantikan; read by
     * its selection listener to get a member id.
     */
    private HashMap<Integer,MyGroupMember> memberMenggantikanHashmap = new HashMap<>();
    /**
     * Retrofit interface built with the logged-in user's token; getDataByGroupId uses whatever
     * instance was last stored here.
     */
    APIInterfacesRest apiInterface;
    /**
     * Stays 0 when the one-argument constructor is used, since only the three-argument constructor
     * assigns it.
     */
    private int intDigantikan = 0;
    /**
     * Id of the member picked in spMenggantikan, written only by that spinner's listener.
     */
    private int intMenggantikan;
    private String completeNameDiganti;

    /**
     * Leaves intDigantikan at 0 and completeNameDiganti null.
     */
    public TukarJagaDialog(Context context) {
        super(context);
    }

    /**
     * Stores the id and display name of the person; onCreate puts the name into spDigantikan.
     */
    public TukarJagaDialog(Context context, String completeNameDiganti, int idDiganti){
        super(context);
        this.intDigantikan = idDiganti;
        this.completeNameDiganti = completeNameDiganti;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_tukar_jaga);
        spProjectTJ = (SearchableSpinner) findViewById(R.id.spProject);
        spGroupTJ = (SearchableSpinner) findViewById(R.id.spGroup);
        txtTanggal = (EditText) findViewById(R.id.txtTanggal);
        spDigantikan = (SearchableSpinner) findViewById(R.id.spDigantikan);
        spMenggantikan = (SearchableSpinner) findViewById(R.id.spMenggantikan);
        btnSend = (Button) findViewById(R.id.btnKirim);
        txtDescription = (EditText) findViewById(R.id.txtDescription);
        tvLabelGroup = findViewById(R.id.labelGroup);
        progressBar = findViewById(R.id.progressBar);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setVisibility(View.VISIBLE);

        // A one-item list, so spDigantikan can show only the name passed to the constructor.
        List<String> completeNameArray = new ArrayList<>();
        completeNameArray.add(completeNameDiganti);

        spinnerArrayDigantikanAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, completeNameArray);
        spinnerArrayDigantikanAdapter.setDropDownViewResource(R.layout.spinner_item);
        spDigantikan.setActivated(false);
        spDigantikan.setAdapter(spinnerArrayDigantikanAdapter);


        // Starts the request chain; groups and members load later from selection callbacks, not
        // from here.
        loadProject();

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }

    /**
     * Requests every project, and on a body with status code 200 appends each name to projects and
     * stores the Project under the same index. Example: three projects returned give keys 0, 1 and
     * 2; choosing position 1 then loads the groups of the second project. The listener is attached
     * only after the adapter is filled, so a selection always finds a map entry for its position.
     */
    private void loadProject() {
        progressBar.setVisibility(View.VISIBLE);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        Call<DTOList<Project>> callGetAllProject = apiInterface.getAllProjectRO();
        callGetAllProject.enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                progressBar.setVisibility(View.GONE);
                Log.e("CreateLaporan","onRespone");
                // A missing body, which Retrofit gives for non-2xx HTTP responses, ends the
                // callback with no message.
                if (response.body() == null) return;
                Log.e("CreateLaporan",String.valueOf(response.body().getStatusCode()));
                // The status code checked here is the one inside the response body, not the HTTP
                // status.
                if (response.body().getStatusCode() == 200){
                    Log.e("CreateLaporan","status = 200");
                    List<Project> projectList = response.body().getSuccess();
                    for (int i=0;i<projectList.size();i++){
                        projects.add(projectList.get(i).getName());
                        projectHashMap.put(i,projectList.get(i));
                        Log.e("CreateLaporan",projectList.get(i).getName());
                    }
                    Log.e("CreateLaporan",String.valueOf(projects.size()));
                    spinnerArrayProjectAdapter =
                            new ArrayAdapter<String>(getContext(), R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProjectTJ.setAdapter(spinnerArrayProjectAdapter);
                    spProjectTJ.setTitle(getContext().getResources().getString(R.string.pilihProject));
                    spProjectTJ.setPositiveButton((getContext().getResources().getString(R.string.tutup)));
                    // Android reports the initial selection at position 0 once the spinner is laid
                    // out, so the first project's groups load without any user action.
                    spProjectTJ.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            Log.e("CreateLaporan",String.valueOf(position));
                            // The project id is turned into a String because getAllGroupByProject
                            // takes its argument as a String.
                            loadAllGroup(String.valueOf(Objects.requireNonNull(projectHashMap.get(position)).getId()));
                            strProject = Objects.requireNonNull(projectHashMap.get(position)).getName();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // Falls back to the project at index 0 when the spinner reports no
                            // selection.
                            strProject = Objects.requireNonNull(projectHashMap.get(0)).getName();
                            loadAllGroup(String.valueOf(Objects.requireNonNull(projectHashMap.get(0)).getId()));
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                Log.e("ReguMapsActivity", String.valueOf(t.getLocalizedMessage()));
                Log.e("ReguMapsActivity", "onFailure");
                progressBar.setVisibility(View.GONE);
                // Runs on network or conversion errors; the spinner keeps no adapter and no
                // listener, so nothing further loads.
                Toast.makeText(getContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Hides the group spinner and its label before requesting, and shows them again only when the
     * project has at least one group.
     */
    private void loadAllGroup(String idProject) {
        progressBar.setVisibility(View.VISIBLE);
        spGroupTJ.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Group>> callGetAllGroup = apiInterface.getAllGroupByProject(String.valueOf(idProject));
        callGetAllGroup.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() != null && response.body().getStatusCode() == 200){
                    // Clearing the name list keeps names from an earlier project out of the new
                    // adapter, which is rebuilt on each successful call.
                    groups.clear();
                    List<Group> groupList = response.body().getSuccess();
                    for (int i=0;i<groupList.size();i++){
                        groups.add(groupList.get(i).getName());
                        groupHashMap.put(i,groupList.get(i));
                    }
                    // An empty group list keeps the spinner and label hidden and shows a toast
                    // instead.
                    if (groups.size() >0){
                        spinnerArrayGroupAdapter =
                                new ArrayAdapter<String>(getContext(), R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroupTJ.setAdapter(spinnerArrayGroupAdapter);
                        spGroupTJ.setTitle(getContext().getResources().getString(R.string.pilihGroup));
                        spGroupTJ.setPositiveButton((getContext().getResources().getString(R.string.tutup)));
                        spGroupTJ.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);
                        // Picking a group records its name and requests that group's members by
                        // id.
                        spGroupTJ.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                android.util.Log.e("CreateLaporan",String.valueOf(position));
                                strGroup = groupHashMap.get(position).getName();
                                getDataByGroupId(groupHashMap.get(position).getId());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                // Falls back to index 0, like the project spinner does.
                                strGroup = groupHashMap.get(0).getName();
                                getDataByGroupId(groupHashMap.get(0).getId());
                            }
                        });
                    }
                    else{
                        Toast.makeText(getContext(),"Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan" , Toast.LENGTH_LONG).show();
                        spGroupTJ.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                // On failure the group spinner and label stay hidden and the error text is shown
                // as a toast.
                progressBar.setVisibility(View.GONE);
                t.printStackTrace();
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroupTJ.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests the members of one group with the apiInterface left by the preceding project or
     * group request, then fills spMenggantikan with their complete names.
     */
    private void getDataByGroupId(Integer groupId) {
        progressBar.setVisibility(View.VISIBLE);

        Call<ListRegu> call = apiInterface.getListReguByGroupId(groupId);
        call.enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                // Hidden first so the bar disappears on every outcome, including the empty and
                // non-200 ones.
                progressBar.setVisibility(View.GONE);
                ListRegu listResult = response.body();
                if (listResult != null) {
                    // The status code is compared as text, so any value whose string form is "200"
                    // passes.
                    if ((listResult.getStatusCode().toString()).equalsIgnoreCase("200")) {
                        // Stores the whole response in AppController before the spinner is filled.
                        AppController.setListRegu(listResult);

                        /*Menggantikan*/
                        List<MyGroupMember> myGroupMembersList = listResult.getSuccess().getMyGroupMembers();
                        List<String> listMyGroup = new ArrayList<>();
                        // Member names and the member map share indexes, so spinner position i
                        // maps to myGroupMembersList.get(i).
                        for (int i=0;i<myGroupMembersList.size();i++){
                            listMyGroup.add(myGroupMembersList.get(i).getCompleteName());
                            memberMenggantikanHashmap.put(i,myGroupMembersList.get(i));
                        }

                        spinnerArrayMenggantikanAdapter =
                                new ArrayAdapter<String>(getContext(), R.layout.spinner_item, listMyGroup);
                        spinnerArrayMenggantikanAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spMenggantikan.setAdapter(spinnerArrayMenggantikanAdapter);
                        spMenggantikan.setTitle(getContext().getResources().getString(R.string.pilihMenggantikan));
                        spMenggantikan.setPositiveButton((getContext().getResources().getString(R.string.tutup)));
                        // As with the other spinners, the initial layout reports position 0, so
                        // intMenggantikan is set to the first member's id without user action.
                        spMenggantikan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                intMenggantikan = memberMenggantikanHashmap.get(position).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                intMenggantikan = memberMenggantikanHashmap.get(0).getId();
                            }
                        });


                    }
                } else {
                    // Reached only when the body is null; a body with another status code leaves
                    // spMenggantikan as it was and shows no message.
                    String strMessage = getContext().getResources().getString(R.string.group) + " tidak memiliki anggota";
                    Toast.makeText(getContext(), strMessage, Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                // Shows the throwable's localized message; spMenggantikan keeps whatever adapter
                // it had before.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

}
