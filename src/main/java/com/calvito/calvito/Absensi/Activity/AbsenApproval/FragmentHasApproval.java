/*
 * Shows a swipe-to-refresh list of group leave permissions fetched from the approved-group
 * endpoints with Retrofit, using a client built from the stored profile token before each request.
 * When the profile has an RO user, a project picker appears first: choosing a project loads its
 * groups, and choosing a group loads that group's permissions. Other users get the list loaded at
 * once. Every list response passes through initComponent, which inserts month header rows and
 * installs a fresh adapter whose item clicks open the detail screen. The fields page, idGroup and
 * the two position-keyed maps carry state between the spinner callbacks, the refresh listener and
 * the requests.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.google.android.material.appbar.AppBarLayout;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.Absensi.Activity.DetailPermissionAHasApproval;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Fragment holding both loading paths, the RO selector and the permission list; all network
 * results return on Retrofit callbacks, which then update the views.
 */
public class FragmentHasApproval extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The list view; its adapter is replaced by a new one on every successful load.
     */
    PaginationRecyclerView recyclerView;
    /**
     * Body of the most recent approve response, kept after sendApprove's callback runs.
     */
    Approve lstApprove;
    /**
     * Body of the most recent decline response, kept after sendReject's callback runs.
     */
    Decline lstReject;
    private LottieAlertDialog progressDialog;
    /**
     * Body of the most recent list response from either getData or getDataByGroupId.
     */
    private ListGroupPermission lstReport;
    /**
     * Stays null until the first successful load, which is why the refresh listener checks it
     * before clearing.
     */
    private AdapterListAttendenceGroupApproval mAdapter;
    /**
     * Reassigned before each request so the client always carries the token read from the current
     * profile.
     */
    private APIInterfacesRest apiInterface;
    SwipeRefreshLayout swipeRefreshLayout;

    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    /**
     * Spinner labels; index i here matches key i in projectHashMap, so a picked position maps back
     * to its Project.
     */
    private List<String> projects = new ArrayList<>();
    /**
     * Group spinner labels, aligned by index with groupHashMap keys in the same way.
     */
    private List<String> groups = new ArrayList<>();

    /**
     * Names of the currently picked project and group, set from the spinner listeners.
     */
    private String strProject, strGroup;
    /**
     * Maps a project spinner position to its Project; entries are written by position on each
     * load.
     */
    private HashMap<Integer, Project> projectHashMap = new HashMap<Integer, Project>();
    private HashMap<Integer, Group> groupHashMap = new HashMap<Integer, Group>();

    /**
     * These selector views are assigned only in initComponentRO, so they stay null for profiles
     * without an RO user.
     */
    private View layoutRO;
    private SearchableSpinner spProject;
    private SearchableSpinner spGroup;
    private TextView tvLabelGroup;

    /**
     * Page number sent to both list endpoints; swipe refresh resets it to 1.
     */
    int page = 1;
    /**
     * Id of the last picked group, reused when an RO user swipes to refresh; it is 0 until a group
     * has been chosen.
     */
    int idGroup = 0;
    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public FragmentHasApproval() {
        // Required empty public constructor
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Factory that puts both strings into the argument bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static FragmentHasApproval newInstance(String param1, String param2) {
        FragmentHasApproval fragment = new FragmentHasApproval();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the approval layout, wires the list and the refresh gesture, hides the app bar,
     * then starts either the RO selector flow or a direct load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_approval_regu, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Lets RecyclerView skip measuring itself again when only the item contents change.
        recyclerView.setHasFixedSize(true);

        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefresh);
        // Refresh goes back to page 1, empties the current adapter, and fetches again along the
        // same branch as the first load.
        swipeRefreshLayout.setOnRefreshListener(()->{
            page =1;
            try {
                // The adapter is null before the first successful load, and any exception from
                // clearing is only printed so the reload still happens.
                if (mAdapter != null) {
                    mAdapter.clear();
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            // An RO user refetches the last chosen group; if no group has been picked yet, idGroup
            // is still 0 and the request is sent with 0.
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                getDataByGroupId(idGroup);
            } else {
                getData();
            }

        });

        AppBarLayout appBarLayout = (AppBarLayout) v.findViewById(R.id.appbar);
        // The shared layout's app bar is not shown in this fragment.
        appBarLayout.setVisibility(View.GONE);

        // RO users see no list until they pick a project and a group; other users load straight
        // away.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            initComponentRO(v);
        } else {
            getData();
        }


        return v;
    }

    /**
     * Looks up the selector views, makes the selector visible, and starts the project load that
     * drives the rest of the RO flow.
     */
    private void initComponentRO(View v) {
        layoutRO = v.findViewById(R.id.roSelector);
        spProject = v.findViewById(R.id.spProject);
        spGroup = v.findViewById(R.id.spGroup);
        tvLabelGroup = v.findViewById(R.id.labelGroup);

        layoutRO.setVisibility(View.VISIBLE);

        loadProject();
    }

    /**
     * Fetches the projects available to the RO user, fills the project spinner, and attaches a
     * listener that loads the groups for whichever project is chosen.
     */
    private void loadProject() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Project>> call2s = apiInterface.getAllProjectRO();
        call2s.enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, retrofit2.Response<DTOList<Project>> response) {
                Log.e("CreateLaporan", "onRespone");
                // The activity is needed as the context for the spinner adapter and for resources,
                // so a late answer after detaching is dropped.
                if (response.body() == null || getActivity() == null) {
                    return;
                }
                Log.e("CreateLaporan", String.valueOf(response.body().getStatusCode()));
                // Checks the status code carried in the response body; a null body (an HTTP error),
                // or an answer arriving after the fragment left its screen, returns above.
                if (response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan", "status = 200");
                    List<Project> lstProj = response.body().getSuccess();
                    // projects and projectHashMap are filled together so their indices stay
                    // aligned. projects is emptied first, as loadProject runs again each time the
                    // view is rebuilt.
                    projects.clear();
                    for (int i = 0; i < lstProj.size(); i++) {
                        projects.add(lstProj.get(i).getName());
                        projectHashMap.put(i, lstProj.get(i));
                        Log.e("CreateLaporan", lstProj.get(i).getName());
                    }
                    Log.e("CreateLaporan", String.valueOf(projects.size()));
                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(
                            getActivity(),
                            R.layout.spinner_item,
                            projects
                    );

                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));

                    // After the adapter is set, a Spinner normally reports its initial position 0
                    // as selected, so the first project's groups usually load without any tap.
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.e("CreateLaporan", String.valueOf(i));
                            // requireNonNull throws if the picked position has no entry in
                            // projectHashMap.
                            strProject = Objects.requireNonNull(projectHashMap.get(i)).getName();
                            loadAllGroup(String.valueOf(Objects.requireNonNull(projectHashMap.get(i)).getId()));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // With nothing selected, the code falls back to the project at
                            // position 0.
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
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Loads the groups of one project behind a blocking progress dialog and rebuilds the group
     * spinner; a group choice then triggers the permission fetch.
     */
    private void loadAllGroup(String idProject) {
        progressDialog = new LottieAlertDialog.Builder(getActivity(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();

        // The dialog cannot be cancelled, so it stays until onResponse or onFailure dismisses it.
        progressDialog.setCancelable(false);

        progressDialog.show();

        // The group picker is hidden while loading so that the previous project's groups cannot be
        // chosen in the meantime.
        spGroup.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);

        apiInterface = APIClient.getClientWithApi(
                AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Group>> call = apiInterface.getAllGroupByProject(String.valueOf(idProject));
        call.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, retrofit2.Response<DTOList<Group>> response) {
                // The dialog is dismissed before the body is checked, so it closes on every
                // response.
                progressDialog.dismiss();
                // A null body or a non-200 status leaves the picker hidden and shows no message.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    groups.clear();
                    List<Group> lstGroup = response.body().getSuccess();
                    for (int i = 0; i < lstGroup.size(); i++) {
                        groups.add(lstGroup.get(i).getName());
                        groupHashMap.put(i, lstGroup.get(i));
                    }

                    // With no groups the picker stays hidden and no permission request is made for
                    // this project.
                    if (groups.size() > 0) {
                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(
                                getActivity(),
                                R.layout.spinner_item,
                                groups
                        );

                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));

                        spGroup.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);

                        // Picking a group fetches its permissions and records its id so that swipe
                        // refresh can repeat the same request.
                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                android.util.Log.e("CreateLaporan", String.valueOf(i));
                                strGroup = groupHashMap.get(i).getName();

                                // The request takes its id from the argument, so storing idGroup
                                // on the next line does not affect this call.
                                getDataByGroupId(groupHashMap.get(i).getId());
                                idGroup = groupHashMap.get(i).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                // With nothing selected, the group at position 0 is used.
                                strGroup = groupHashMap.get(0).getName();
                                getDataByGroupId(groupHashMap.get(0).getId());
                                idGroup = groupHashMap.get(0).getId();
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                spGroup.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Inserts month header rows into lstModel in place, then installs a new adapter over the
     * result and wires item clicks to the detail screen.
     */
    private void initComponent(List<MyGroupPermission> lstModel) {
        String previousDate = "";
        for(int i = 0; i < lstModel.size(); i ++){
            MyGroupPermission model = lstModel.get(i);
            boolean setHeader = false;
            // Every item starts out unmarked; only the inserted copies carry the header flag.
            lstModel.get(i).setSection(setHeader);
            try {
                // Trace with A and B in one month and C in the next: at i=0 previousDate is empty,
                // so header H is inserted, A shifts to index 1, and previousDate is taken from A.
                // At i=1 A matches, then B matches, then C differs and gets its own header. The
                // result is H, A, B, H, C. The size is read again on each pass, so the shifted
                // items are still visited.
                if(!DateUtil.isSameMonthyyyyMMddWithMMMYYYY(model.getPermissionForDate(), previousDate)){
                    // insert a month section header before the first item of each month
                    setHeader = true;
                    // The copy repeats every field of model and differs only in the header flag
                    // being true.
                    MyGroupPermission MyGroupPermission = new MyGroupPermission(model.getId(),model.getPermissionForDate(),model.getSubject(),model.getMessage(),model.getApprovedAt(),model.getDeclinedAt(),model.getCreatedAt(),model.getCategory(),model.getAttachments(),model.getCreatedBy(),model.getApprovedBy(),model.getDeclinedBy(),setHeader);
                    // Inserting at i pushes model to i + 1, which is why previousDate is read from
                    // i + 1 on the next line; the following pass then sees model as the same month
                    // and adds no second header.
                    lstModel.add(i, MyGroupPermission);
                    previousDate = AppUtil.getMonthYearFromStringFormatMMMMYYY(lstModel.get(i + 1).getPermissionForDate());
                } else {
                    previousDate = AppUtil.getMonthYearFromStringFormatMMMMYYY(lstModel.get(i).getPermissionForDate());
                }
            } catch (Exception e){
                Timber.e(e.getLocalizedMessage());
            }
        }

        mAdapter = new AdapterListAttendenceGroupApproval(getActivity(), lstModel);
        recyclerView.setAdapter(mAdapter);
        // The clicked item is cast to Parcelable and sent along with isApproved set to 1; the cast
        // throws if obj is not Parcelable.
        mAdapter.setOnItemClickListener((view, obj, position) -> {
            Intent show = new Intent(getActivity(), DetailPermissionAHasApproval.class);
            show.putExtra("data", (Parcelable) obj);
            show.putExtra("isApproved", 1);
            startActivity(show);
        });
    }

    /**
     * Fetches the current page of the group permission list without a group filter and renders it
     * through initComponent.
     */
    private void getData() {
        apiInterface = APIClient.getClientWithApi(
                AppController.getUserProfile().getSuccess().getToken()
        ).create(APIInterfacesRest.class);
        Call<ListGroupPermission> call = apiInterface.getListApprovedGroup(page);

        call.enqueue(new Callback<ListGroupPermission>() {
            @Override
            public void onResponse(Call<ListGroupPermission> call, retrofit2.Response<ListGroupPermission> response) {
                // The refresh spinner is stopped on every outcome, both success and failure.
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }

                lstReport = response.body();
                if (lstReport != null) {
                    // The status code is compared as a string, so only a value whose text is 200
                    // renders the list.
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        initComponent(lstReport.getSuccess().getMyGroupPermissions());

                    }
                } else {
                    // With no body, the error body is read as text and shown. The JSON parse only
                    // tests that text, and both branches show the same message; if the read itself
                    // throws, errorText is still empty.
                    String errorText = "";
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Gagal Masuk,  " + errorText, Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Gagal Masuk, " + errorText, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ListGroupPermission> call, Throwable t) {
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                // The failed call is cancelled before the callback returns.
                call.cancel();

            }
        });
    }

    /**
     * Same flow as getData, but filtered by group id and shown behind a blocking progress dialog.
     */
    private void getDataByGroupId(Integer id) {
        progressDialog = new LottieAlertDialog.Builder(getActivity(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();

        progressDialog.setCancelable(false);

        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(
                AppController.getUserProfile().getSuccess().getToken()
        ).create(APIInterfacesRest.class);
        Call<ListGroupPermission> call = apiInterface.getListApprovedGroupById(page, id);

        call.enqueue(new Callback<ListGroupPermission>() {
            @Override
            public void onResponse(Call<ListGroupPermission> call, retrofit2.Response<ListGroupPermission> response) {
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }

                // The dialog is dismissed before the body is examined, so it closes on every
                // response.
                progressDialog.dismiss();

                lstReport = response.body();
                if (lstReport != null) {
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        initComponent(lstReport.getSuccess().getMyGroupPermissions());
                    }
                } else {
                    // Here the error body is parsed but not shown; the user sees only the generic
                    // message.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(getActivity(), "Terjadi kesalahan,  ", Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Terjadi kesalahan, ", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ListGroupPermission> call, Throwable t) {
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Sends an approval for model's id; on a 200 status it shows a toast and reloads the list
     * through getData.
     */
    private void sendApprove(MyGroupPermission model) {
        apiInterface = APIClient.getClientWithApi(
                AppController.getUserProfile().getSuccess().getToken()
        ).create(APIInterfacesRest.class);
        Call<Approve> callApprove = apiInterface.sendApprove(model.getId());

        callApprove.enqueue(new Callback<Approve>() {
            @Override
            public void onResponse(Call<Approve> call, retrofit2.Response<Approve> response) {
                lstApprove = response.body();
                if (lstApprove != null) {
                    if (lstApprove.getStatusCode().toString().equalsIgnoreCase("200")) {
                        Toast.makeText(getActivity(), "Approve ijin berhasil", Toast.LENGTH_LONG).show();

                        getData();
                    }
                } else {
                    // If the first read of the error body throws before errorText is assigned, the
                    // fallback reads the body again. An IOException there is only printed.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Internal Server error 500   " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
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
     * Builds and shows a confirmation dialog for model, with its title and message taken from
     * resources, using the given context.
     */
    private void showSelectDecisionTukarJaga(Context mContext, MyGroupPermission model) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("Persetujuan Ijin");
        dialog.setMessage(getResources().getString(R.string.ijin_dan_tukar_jaga));
        dialog.setNegativeButton(getResources().getString(R.string.tidak),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        sendApprove(model);
                    }
                });
        dialog.setNegativeButton(getResources().getString(R.string.batal),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }
                });

        dialog.setPositiveButton(getResources().getString(R.string.ya), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Declines model's id in the same way sendApprove approves it, reloading through getData on a
     * 200 status.
     */
    private void sendReject(MyGroupPermission model) {
        apiInterface = APIClient.getClientWithApi(
                AppController.getUserProfile().getSuccess().getToken()
        ).create(APIInterfacesRest.class);
        Call<Decline> call = apiInterface.sendReject(model.getId());

        call.enqueue(new Callback<Decline>() {
            @Override
            public void onResponse(Call<Decline> call, retrofit2.Response<Decline> response) {
                lstReject = response.body();
                if (lstReject != null) {
                    if (lstReject.getStatusCode().toString().equalsIgnoreCase("200")) {
                        Toast.makeText(getActivity(), "Reject ijin berhasil", Toast.LENGTH_LONG).show();

                        getData();
                    }
                } else {
                    // Error handling follows sendApprove: the body text is shown when it can be
                    // read, and a second read is tried if the first one failed.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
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
}
