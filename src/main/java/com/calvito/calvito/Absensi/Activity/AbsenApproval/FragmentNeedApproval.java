/*
 * Shows the list of permission requests awaiting the current user's approval, and lets the user
 * open one to see its details. Users whose profile has an RO user get two cascading pickers:
 * loading projects fills the project picker, picking a project loads its groups, and picking a
 * group loads that group's requests. Other users get the ungrouped list as soon as the view is
 * built. Every list response passes through initComponent, which adds month section headers and
 * replaces the adapter. Pull-to-refresh, a successful approve, and any posted MyGroupPermission
 * event all clear the adapter and reload by the same role check, using the group id remembered in
 * idGroup.
 */
package com.calvito.calvito.Absensi.Activity.AbsenApproval;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.google.android.material.appbar.AppBarLayout;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.Absensi.Activity.DetailPermissionNeedApproval;
import com.calvito.calvito.Absensi.Adapter.AdapterListAttendenceGroupApproval;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Permission.Approval.Approve.Approve;
import com.calvito.calvito.ModelService.Permission.Approval.Decline.Decline;
import com.calvito.calvito.ModelService.Permission.ListGroupPermission.ListGroupPermission;
import com.calvito.calvito.ModelService.Permission.ListGroupPermission.MyGroupPermission;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.DateUtil;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FragmentNeedApproval extends Fragment {

    private PaginationRecyclerView recyclerView;
    private AdapterListAttendenceGroupApproval mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private APIInterfacesRest apiInterface;
    /**
     * Last parsed approve response; read only inside sendApprove's callback.
     */
    Approve lstApprove;
    /**
     * Last parsed decline response; read only inside sendReject's callback.
     */
    Decline lstReject;
    /**
     * Last parsed list response, written by both getData and getDataByGroupId.
     */
    private ListGroupPermission lstReport;
    /**
     * Set back to 1 before every reload.
     */
    int page = 1;
    /**
     * Id of the group most recently picked in the RO group picker, used when a refresh or event
     * reloads the list. It stays 0 until a group is picked, so an RO reload before then asks for
     * group 0.
     */
    int idGroup = 0;
    /**
     * Loading dialog; each loadAllGroup or getDataByGroupId call replaces it with a new one, and
     * its callback dismisses whichever is stored here at that moment.
     */
    private LottieAlertDialog progressDialog;
    private SearchableSpinner spProject;
    private SearchableSpinner spGroup;
    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    /**
     * Project names in picker order; index i matches key i in projectHashMap.
     */
    private List<String> projects = new ArrayList<>();
    /**
     * Group names in picker order; index i matches key i in groupHashMap.
     */
    private List<String> groups = new ArrayList<>();
    /**
     * Maps picker position to the project model, so a selection position can be turned back into a
     * project id and name.
     */
    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    /**
     * Maps picker position to the group model. It is filled for positions 0 to n-1 on each group
     * load.
     */
    private HashMap<Integer, Group> groupHashMap = new HashMap<>();
    /**
     * Name of the selected project, stored when a project is chosen.
     */
    private String strProject;
    /**
     * Name of the selected group, stored when a group is chosen.
     */
    private String strGroup;
    private TextView tvLabelGroup;
    /**
     * Container holding the RO project and group pickers; it is shown only in RO mode.
     */
    private View layoutRO;

    /**
     * Registers for EventBus events once the view exists. The matching unregister is in
     * onDestroyView, so onMessageEvent only fires while the view, and so the list, is alive.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);

    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public FragmentNeedApproval() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2, so the Fragment
     * framework restores them with the fragment.
     */
    public static FragmentNeedApproval newInstance(String param1, String param2) {
        FragmentNeedApproval fragment = new FragmentNeedApproval();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the list view and picks the loading path by role. A non-null RO user means nothing is
     * listed until a project and then a group are chosen; otherwise getData runs at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =   inflater.inflate(R.layout.activity_approval_regu, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        // A pull resets paging, empties the current list, and reloads with the same role test used
        // at startup. Clearing is guarded because no adapter exists until the first list response
        // arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            try {
                if(mAdapter != null)
                {
                    mAdapter.clear();
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            // RO users reload their chosen group through idGroup; everyone else reloads the full
            // approval list.
            if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null)
            {
                getDataByGroupId(idGroup);
            }else{
                getData();

            }

        });
        ((AppBarLayout)view.findViewById(R.id.appbar)).setVisibility(View.GONE);

        // The same role test decides the first load: the picker chain for RO users, a direct fetch
        // for others.
        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null)
        {
            initComponentRO(view);
        }else{
            getData();

        }

        return view;
    }

    /**
     * Looks up the RO picker views and shows their container, then starts the chain with
     * loadProject. These fields are only assigned here, so the group-loading code depends on this
     * having run first.
     */
    private void initComponentRO(View view){
        layoutRO = view.findViewById(R.id.roSelector);
        spProject =  (SearchableSpinner)view.findViewById(R.id.spProject);
        spGroup =  (SearchableSpinner)view.findViewById(R.id.spGroup);
        tvLabelGroup =  (TextView) view.findViewById(R.id.labelGroup);
        layoutRO.setVisibility(View.VISIBLE);

        loadProject();
    }



    /**
     * Fetches the projects available to an RO user and fills the project picker. Picker positions
     * and projectHashMap keys come from the same loop index, so position p always resolves to the
     * p-th project in the response.
     */
    private void loadProject(){
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Project>> call = apiInterface.getAllProjectRO();
        call.enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, final Response<DTOList<Project>> response) {
                Log.e("CreateLaporan","onRespone");
                // Stops if there is no parsed body or the fragment is no longer attached to an
                // activity, since the adapter and resources below need one.
                if (response.body() == null || getActivity() == null) return;
                Log.e("CreateLaporan",String.valueOf(response.body().getStatusCode()));
                // Only a 200 status code in the body fills the picker; any other code leaves it
                // untouched with no message.
                if(response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan","status = 200");


                    List<Project> lstProjects = response.body().getSuccess();
                    // The name list is emptied before refilling, so a repeated load does not add
                    // duplicates.
                    projects.clear();
                    for(int i = 0; i < lstProjects.size(); i++)
                    {

                        projects.add(lstProjects.get(i).getName());
                        projectHashMap.put(i,lstProjects.get(i));
                        Log.e("CreateLaporan",lstProjects.get(i).getName());
                    }

                    Log.e("CreateLaporan",String.valueOf(projects.size()));
                    spinnerArrayProjectAdapter = new ArrayAdapter<>(
                            getActivity(), R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));
                    // Choosing a project starts the group load for it. Because the listener is set
                    // after the adapter, the picker's first automatic selection also triggers a
                    // group load.
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                            Log.e("CreateLaporan",String.valueOf(position));
                            // Position p comes from the same index used to fill projectHashMap.
                            // requireNonNull throws if no entry exists at that position.
                            loadAllGroup(String.valueOf(Objects.requireNonNull(projectHashMap.get(position)).getId()));
                            strProject = Objects.requireNonNull(projectHashMap.get(position)).getName();


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // Falls back to the first project. This needs at least one project to
                            // be loaded, or requireNonNull throws.
                            strProject = Objects.requireNonNull(projectHashMap.get(0)).getName();
                            loadAllGroup(String.valueOf(Objects.requireNonNull(projectHashMap.get(0)).getId()));
                        }
                    });

                }
            }
            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {

                Log.e("ReguMapsActivity",String.valueOf(t.getLocalizedMessage()));
                Log.e("ReguMapsActivity","onFailure");
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Loads the groups of the given project into the group picker. It blocks the UI with a
     * non-cancelable dialog and hides the group picker and label until a non-empty list arrives,
     * so a stale group from the previous project cannot be picked meanwhile.
     */
    private void loadAllGroup(String idProject){

        progressDialog = new LottieAlertDialog.Builder(getActivity(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        spGroup.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Group>> call = apiInterface.getAllGroupByProject(String.valueOf(idProject));
        call.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, final Response<DTOList<Group>> response) {
                progressDialog.dismiss();
                // A null body or a code other than 200 only dismisses the dialog, leaving the
                // group picker hidden.
                if(response.body() != null && response.body().getStatusCode() == 200) {
                    groups.clear();
                    List<Group> lstGroups = response.body().getSuccess();
                    for(int i = 0; i < lstGroups.size(); i++)
                    {

                        groups.add(lstGroups.get(i).getName());
                        groupHashMap.put(i,lstGroups.get(i));
                    }

                    // An empty group list shows a message and keeps the picker hidden; no list
                    // request is made in that case.
                    if(groups.size()> 0) {
                        spinnerArrayGroupAdapter = new ArrayAdapter<>(
                                getActivity(), R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                        spGroup.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);
                        // Selecting a group, including the picker's first automatic selection,
                        // loads that group's approval list and remembers its id for later
                        // refreshes.
                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                android.util.Log.e("CreateLaporan", String.valueOf(position));
                                // The position is within the freshly loaded range, because the
                                // adapter holds exactly the groups just added to groupHashMap.
                                strGroup = groupHashMap.get(position).getName();
                                getDataByGroupId(groupHashMap.get(position).getId());
                                idGroup = groupHashMap.get(position).getId();


                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                // Falls back to the first group; the surrounding check guarantees
                                // at least one exists.
                                strGroup = groupHashMap.get(0).getName();
                                getDataByGroupId(groupHashMap.get(0).getId());
                                idGroup = groupHashMap.get(0).getId();
                            }
                        });

                    }else{

                        Toast.makeText(getActivity(),"Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan",Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }

                }
            }
            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                // On network failure, the dialog closes and the picker stays hidden, so the user
                // must pick the project again to retry.
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(getActivity(),t.getLocalizedMessage(),Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Turns a flat list into a list with month section headers, then installs it in a new adapter.
     * The list is changed in place by inserting header copies flagged with section true. For
     * example, dates Jan 5, Jan 9 and Feb 2 become H(Jan), Jan 5, Jan 9, H(Feb), Feb 2.
     */
    private void initComponent(List<MyGroupPermission> dataReport) {

        String date = "";

        // Insert a section header item whenever the month changes
        for (int i = 0; i < dataReport.size(); i++) {
            MyGroupPermission timeline = dataReport.get(i);
            // Each item is marked as a normal row before the check; a header inserted at i is
            // never revisited, since the loop moves to i+1.
            dataReport.get(i).setSection(false);
            try {
                // date holds the month-year of the previous row, starting empty, so the first item
                // always gets a header.
                if (!DateUtil.isSameMonthyyyyMMddWithMMMYYYY(timeline.getPermissionForDate(), date)) {
                    // Inserting at i moves the current item to i+1. The list grows by one, so the
                    // loop's size bound rises and index i+1 is then checked as a same-month item.
                    dataReport.add(i,new MyGroupPermission(timeline.getId(),timeline.getPermissionForDate(),timeline.getSubject(),timeline.getMessage(),timeline.getApprovedAt(),timeline.getDeclinedAt(),timeline.getCreatedAt(),timeline.getCategory(),timeline.getAttachments(),timeline.getCreatedBy(),timeline.getApprovedBy(),timeline.getDeclinedBy(),true));
                    // Takes the month from the moved original at i+1, so the next step sees the
                    // same month and adds no second header.
                    date = AppUtil.getMonthYearFromStringFormatMMMMYYY(dataReport.get(i + 1).getPermissionForDate());
                } else {
                    date = AppUtil.getMonthYearFromStringFormatMMMMYYY(dataReport.get(i).getPermissionForDate());
                }
            } catch (Exception e) {
                // A date that cannot be parsed is logged and skipped. If the failure comes before
                // an insert, date is left unchanged for the next item.
                Timber.e(e.getLocalizedMessage());
            }

        }

        // A new adapter is made on every load, replacing any earlier one, rather than data being
        // appended.
        mAdapter = new AdapterListAttendenceGroupApproval(getActivity(), dataReport);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, item, position) -> {
            Intent intent = new Intent(getActivity(), DetailPermissionNeedApproval.class);
            // The item is passed as an extra through a Parcelable cast, so the adapter's item type
            // must implement Parcelable or this throws ClassCastException.
            intent.putExtra("data", (Parcelable) item);

            startActivity(intent);
        });



    }

    /**
     * Fetches the full approval list, with no group filter, for users without an RO user.
     */
    private void getData() {



        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<ListGroupPermission> call = apiInterface.getListApprovalGroup();
        call.enqueue(new Callback<ListGroupPermission>() {
            @Override
            public void onResponse(Call<ListGroupPermission> call, final Response<ListGroupPermission> response) {

                // The refresh spinner is stopped on every outcome, so a pull never leaves it
                // running.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);

                }

                lstReport = response.body();

                if (lstReport != null) {
                    // The status code is compared as text, so the list is shown only when its
                    // string form is "200".
                    if(lstReport.getStatusCode().toString().equalsIgnoreCase("200")){
                        initComponent(lstReport.getSuccess().getMyGroupPermissions());
                    }



                } else {
                    JSONObject jObjError;
                    String errorText = "";
                    try {
                        // With no parsed body, the raw error text is read and shown. The JSON
                        // parse only decides which branch shows the toast; if reading or parsing
                        // throws, the catch shows the same prefix with whatever text was read,
                        // which is empty if none.
                        errorText = response.errorBody().string();
                        jObjError = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Gagal Masuk,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Gagal Masuk, " + errorText, Toast.LENGTH_LONG).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<ListGroupPermission> call, Throwable t) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);

                }
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                // Cancels the failed call before leaving the callback.
                call.cancel();
            }
        });

    }

    /**
     * Same flow as getData, but filtered by group id and shown behind a non-cancelable loading
     * dialog. Each call makes a new dialog, so overlapping calls can leave an earlier dialog open.
     */
    private void getDataByGroupId(Integer id) {
        progressDialog = new LottieAlertDialog.Builder(getActivity(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);


        progressDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<ListGroupPermission> call = apiInterface.getListApprovalGroupByGroup(id);
        call.enqueue(new Callback<ListGroupPermission>() {
            @Override
            public void onResponse(Call<ListGroupPermission> call, final Response<ListGroupPermission> response) {

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);

                }
                // The dialog is dismissed on both success and error, so the screen is never left
                // blocked after a response.
                progressDialog.dismiss();
                lstReport = response.body();

                if (lstReport != null) {
                    if(lstReport.getStatusCode().toString().equalsIgnoreCase("200")){
                        initComponent(lstReport.getSuccess().getMyGroupPermissions());
                    }

                } else {
                    JSONObject jObjError;
                    try {
                        // The error body text is not shown; reading or parsing only decides which
                        // of two identical messages appears.
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(getActivity(), "Terjadi kesalahan,  ", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {

                        Toast.makeText(getActivity(), "Terjadi kesalahan, ", Toast.LENGTH_LONG).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<ListGroupPermission> call, Throwable t) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);

                }
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });

    }

    /**
     * Sends an approve request for the request's id. On a 200 status, it clears and reloads the
     * list the same way a pull-to-refresh does.
     */
    private void sendApprove(MyGroupPermission data) {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<Approve> call = apiInterface.sendApprove(data.getId());
        call.enqueue(new Callback<Approve>() {
            @Override
            public void onResponse(Call<Approve> call, final Response<Approve> response) {



                lstApprove = response.body();


                if (lstApprove != null) {
                    if(lstApprove.getStatusCode().toString().equalsIgnoreCase("200")) {

                        Toast.makeText(getActivity(), "Approve ijin berhasil", Toast.LENGTH_LONG).show();
                        page = 1;
                        try {
                            if(mAdapter != null)
                            {
                                mAdapter.clear();
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // The reload follows the role test, so an RO user sees the group
                        // remembered in idGroup refreshed.
                        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null)
                        {
                            getDataByGroupId(idGroup);
                        }else{
                            getData();

                        }
                    }


                } else {
                    JSONObject jObjError;
                    // Null marks that the error body has not been read yet. The catch below reads
                    // it only in that case, because the body stream can be read only once.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        jObjError = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Internal Server error 500   " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            // If the first read succeeded but parsing failed, the text already
                            // read is reused; reading again could throw, which is caught as
                            // IOException.
                            Toast.makeText(getActivity(), "Internal Server error 500 " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<Approve> call, Throwable t) {
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });

    }

    /**
     * Shows an AlertDialog on the given context asking for a decision on data, with a title and a
     * message taken from a string resource.
     */
    private void showSelectDecisionTukarJaga(Context context, MyGroupPermission data) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Persetujuan Ijin");

        alertDialog
                .setMessage(getResources().getString(R.string.ijin_dan_tukar_jaga));

        alertDialog.setNegativeButton(getResources().getString(R.string.tidak),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {


                sendApprove(data);

            }
        });
        alertDialog.setNegativeButton(getResources().getString(R.string.batal),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {


            }
        });
        alertDialog.setPositiveButton(getResources().getString(R.string.ya),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {


            }
        });
        alertDialog.show();


    }

    /**
     * Sends a decline request for the request's id. On a 200 status, it reloads through getData,
     * the ungrouped list, without first clearing the adapter; initComponent then replaces it.
     */
    private void sendReject(MyGroupPermission data) {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<Decline> call = apiInterface.sendReject(data.getId());
        call.enqueue(new Callback<Decline>() {
            @Override
            public void onResponse(Call<Decline> call, final Response<Decline> response) {



                lstReject = response.body();


                if (lstReject != null) {
                    if(lstReject.getStatusCode().toString().equalsIgnoreCase("200")) {

                        Toast.makeText(getActivity(), "Reject ijin berhasil", Toast.LENGTH_LONG).show();
                        getData();

                    }


                } else {
                    JSONObject jObjError;
                    // The same read-once handling of the error body as in sendApprove, shown with
                    // a different prefix.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        jObjError = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Network Failed ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Network Failed, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<Decline> call, Throwable t) {
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }


    /**
     * Runs on the main thread for any posted MyGroupPermission. The payload is ignored; the event
     * only triggers a full clear and reload by role.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyGroupPermission myGroupPermission) {
        page = 1;
        try {
            if(mAdapter != null)
            {
                mAdapter.clear();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null)
        {
            getDataByGroupId(idGroup);
        }else{
            getData();

        }
    }

    /**
     * Unregisters in step with the register in onViewCreated, so no event reaches a fragment whose
     * views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
