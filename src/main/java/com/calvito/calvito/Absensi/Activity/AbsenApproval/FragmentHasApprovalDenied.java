/*
 * Shows a paged list of denied permission requests, grouped under month header rows, and opens a
 * detail screen when a row is tapped. onCreateView picks one of two paths from the logged-in
 * profile: if the personnel record has an RO user, it shows project and group spinners, and
 * picking a project loads that project's groups through loadAllGroup, while picking a group loads
 * that group's list through getDataByGroupId. Otherwise it calls getData at once for the user's
 * own denied list. Both loaders pass the result to initComponent, which inserts the headers and
 * installs a new adapter. The fields page and idGroup are shared with pull-to-refresh, which
 * resets page to 1, clears the adapter and repeats whichever path applies.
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

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FragmentHasApprovalDenied extends Fragment  {
    /**
     * Pull-to-refresh container; each list callback turns its spinner off on both success and
     * failure.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    private PaginationRecyclerView recyclerView;
    private AdapterListAttendenceGroupApproval mAdapter;

    private APIInterfacesRest apiInterface;

    /**
     * Replaced by every list response, and set to null when the response has no body.
     */
    private ListGroupPermission lstReport;

    Approve lstApprove;
    Decline lstReject;


    /**
     * Bundle keys that newInstance uses to store its two strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The framework needs a public no-argument constructor to re-create the fragment, so arguments
     * go through newInstance instead.
     */
    public FragmentHasApprovalDenied() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Stores both strings in the argument bundle, which the framework keeps when it re-creates the
     * fragment.
     */
    public static FragmentHasApprovalDenied newInstance(String param1, String param2) {
        FragmentHasApprovalDenied fragment = new FragmentHasApprovalDenied();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_approval_regu, container, false);
        recyclerView = (PaginationRecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list uses a vertical LinearLayoutManager, and setHasFixedSize says item changes
        // never resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
        // Refresh repeats the same branch as onCreateView. For an RO user it reloads the group
        // held in idGroup, and for other users it reloads the user's own list.
        swipeRefreshLayout.setOnRefreshListener(
                () -> {
                    // A refresh always starts again from the first page.
                    page = 1;
                    // mAdapter stays null until the first list arrives, so the null check covers a
                    // refresh before then; any exception from clear is printed and the reload
                    // still runs.
                    try {
                        if (mAdapter != null){
                            mAdapter.clear();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
                        // idGroup is still 0 until a group has been picked in the spinner, so a
                        // refresh before that asks for group 0.
                        getDataByGroupId(idGroup);
                    }else{
                        getData();
                    }

                }
        );

        AppBarLayout appBarLayout = rootView.findViewById(R.id.appbar);
        appBarLayout.setVisibility(View.GONE);

        // This chain assumes the user profile, its success part, user and personnel are all
        // loaded; a null anywhere throws here. RO users see selectors, and their list only loads
        // after a group is chosen.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            initComponentRO(rootView);
        }else {
            getData();
        }

        return rootView;
    }
    // Spinner Project
    private SearchableSpinner spProject, spGroup;
    /**
     * Project names backing the project spinner, in the same order as the keys of projectHashMap.
     */
    private List<String> projects = new ArrayList<>();
    private List<String> groups = new ArrayList<>();
    private ArrayAdapter<String> spinnerArrayProjectAdapter, spinnerArrayGroupAdapter;
    /**
     * Maps a spinner position to its Project, so position p in the spinner gives
     * projectHashMap.get(p).
     */
    private HashMap<Integer,Project> projectHashMap = new HashMap<>();
    /**
     * Maps a group spinner position to its Group, with keys rewritten from 0 on each group load.
     */
    private HashMap<Integer,Group> groupHashMap = new HashMap<>();
    /**
     * Names of the last project and group chosen, set in the selection listeners.
     */
    private String strProject,strGroup;
    /**
     * One field shared by loadAllGroup and getDataByGroupId; each call replaces it with a new
     * dialog before showing it.
     */
    private LottieAlertDialog progressDialog;
    private TextView tvLabelGroup;

    /**
     * Container for the RO selectors; onCreateView only makes it visible for RO users.
     */
    private View layoutRO;

    /**
     * Finds the selector views and makes them visible, then starts the project load that drives
     * the rest of the RO path.
     */
    private void initComponentRO(View v) {
        layoutRO = v.findViewById(R.id.roSelector);
        spProject = (SearchableSpinner) v.findViewById(R.id.spProject);
        spGroup = (SearchableSpinner) v.findViewById(R.id.spGroup);
        tvLabelGroup = (TextView) v.findViewById(R.id.labelGroup);


        layoutRO.setVisibility(View.VISIBLE);

        loadProject();


    }

    /**
     * Fills the project spinner, and selecting a project loads its groups. The projects list is
     * emptied first, and the map's keys are rewritten from 0, so each call lists the projects once.
     */
    private void loadProject() {

        // A new client is built with the current token on every request, so a changed token is
        // picked up on the next call.
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        apiInterface.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                Log.e("CreateLaporan", "onRespone");
                // Returns if there is no body or the fragment is detached, because getActivity and
                // getResources below need an attached fragment.
                if (response.body() == null || getActivity() == null) return;
                Log.e("CreateLaporan", String.valueOf(response.body().getStatusCode()));

                // Only status 200 fills the spinner; any other status leaves it as it was.
                if (response.body().getStatusCode()== 200 ){
                    Log.e("CreateLaporan", "status = 200");

                    List<Project> data = response.body().getSuccess();
                    // Only the names list is cleared; each entry in the map is overwritten by
                    // position.
                    projects.clear();
                    for (int i=0 ; i < data.size(); i++){
                        projects.add(data.get(i).getName());
                        projectHashMap.put(i,data.get(i));
                        Log.e("CreateLaporan", data.get(i).getName());
                    }

                    Log.e("CreateLaporan", String.valueOf(projects.size()));

                    // A new adapter is built on each load and bound to the projects list, using
                    // the same item layout for the closed and dropped-down views.
                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            Log.e("CreateLaporan", String.valueOf(position));
                            // The position indexes projectHashMap directly. For example, picking
                            // the third name (position 2) loads groups for
                            // projectHashMap.get(2).getId(), sent as a string.
                            loadAllGroup(String.valueOf(projectHashMap.get(position).getId()));
                            strProject = projectHashMap.get(position).getName();

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            // With nothing selected, it falls back to the first project, key 0,
                            // which must exist in the map.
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
                // Network or parse failures only show a toast; the spinner keeps its previous
                // adapter, if any.
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows a modal loading dialog, hides the group selector, then asks for the groups of the
     * given project. It only shows the selector again when at least one group comes back.
     */
    private void loadAllGroup(String idProject) {
        progressDialog = new LottieAlertDialog.Builder(getActivity(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Hiding first means the group spinner never shows the previous project's groups while a
        // request is pending.
        spGroup.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllGroupByProject(String.valueOf(idProject)).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                // The dialog is dismissed before the body is checked, so it closes on every
                // response, even a null body or a non-200 status.
                progressDialog.dismiss();
                // A null body or a status other than 200 leaves the group selector hidden.
                if (response.body() != null && response.body().getStatusCode() == 200){
                    // The names are cleared, and map keys 0 to n-1 are rewritten, so the spinner
                    // positions match the new groups.
                    groups.clear();
                    List<Group> data = response.body().getSuccess();
                    for (int i=0 ; i < data.size(); i++){
                        groups.add(data.get(i).getName());
                        groupHashMap.put(i,data.get(i));
                    }

                    // Zero groups means the chosen project has nothing below it; the toast reports
                    // this and the selector stays hidden.
                    if (groups.size() > 0){
                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                        spGroup.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);
                        // Choosing a group is what loads the list on the RO path.
                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                android.util.Log.e("CreateLaporan", String.valueOf(position));
                                strGroup = groupHashMap.get(position).getName();
                                // The id is passed straight to the loader, and idGroup is set
                                // afterwards only so that a later refresh reloads the same group.
                                getDataByGroupId(groupHashMap.get(position).getId());
                                idGroup = groupHashMap.get(position).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                // With nothing selected, it falls back to group key 0; the
                                // groups.size() > 0 check above guarantees that key was written in
                                // this load.
                                strGroup = groupHashMap.get(0).getName();
                                getDataByGroupId(groupHashMap.get(0).getId());
                                idGroup = groupHashMap.get(0).getId();

                            }
                        });
                    }else {
                        // An empty group list shows a warning toast and keeps both the spinner and
                        // its label hidden.
                        Toast.makeText(getActivity(), "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                // On failure it closes the dialog, shows the error message and keeps the selector
                // hidden.
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Changes the given list in place by inserting a header copy before the first item of each
     * month, then installs a new adapter over it. For example, items A and B in one month followed
     * by C in the next become header, A, B, header, C, so three items become five.
     */
    private void initComponent(List<MyGroupPermission> lstReport) {

        // Holds the month of the last item seen, and starts empty so the first item is compared
        // against an empty string.
        String priviousdateStr = "";
        for (int i  = 0 ; i < lstReport.size() ; i++){
            MyGroupPermission model = lstReport.get(i);
            // Each real item is marked as not a header before any header is inserted near it.
            lstReport.get(i).setSection(false);
            try {
                // Each item's date is compared with the month of the item before it; a different
                // month means a header is needed before this item.
                if (!DateUtil.isSameMonthyyyyMMddWithMMMYYYY(model.getPermissionForDate(), priviousdateStr)){
                    MyGroupPermission sectionModel = new MyGroupPermission(model.getId(),model.getPermissionForDate(),model.getSubject(),model.getMessage(),model.getApprovedAt(),model.getDeclinedAt(),model.getCreatedAt(),model.getCategory(),model.getAttachments(),model.getCreatedBy(),model.getApprovedBy(),model.getDeclinedBy(),
                            true);
                    // The header is a copy of this item with the section flag set to true. The
                    // item moves to i + 1, and because the list grows, the loop still reaches it;
                    // on that pass the month matches and no second header is added.
                    lstReport.add(i, sectionModel);
                    // After the insert, the real item is at i + 1, so the month is read from there
                    // rather than from the header at i.
                    priviousdateStr = AppUtil.getMonthYearFromStringFormatMMMMYYY(lstReport.get(i + 1).getPermissionForDate());
                }else {

                    // No header was added, so the month of the current item at i is stored for the
                    // next comparison.
                    priviousdateStr = AppUtil.getMonthYearFromStringFormatMMMMYYY(lstReport.get(+i).getPermissionForDate());

                }
            }catch (Exception e){
                // An exception from the date helpers is logged and the loop moves on to the next
                // index.
                Timber.e(e.getLocalizedMessage());
            }
        }

        // A new adapter replaces any previous one, so the list shows only the latest response,
        // with no appending between pages.
        mAdapter = new AdapterListAttendenceGroupApproval(getActivity(), lstReport);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AdapterListAttendenceGroupApproval.OnItemClickListener() {
            @Override
            public void onItemClick(View view, MyGroupPermission obj, int position) {
                Intent mIntent = new Intent(getActivity(), DetailPermissionAHasApproval.class);
                // The tapped item is passed as a Parcelable, with isApproved set to 0 for the
                // detail screen.
                mIntent.putExtra("data",(Parcelable) obj);
                mIntent.putExtra("isApproved",0);
                startActivity(mIntent);
            }
        });

    }

    /**
     * Page number sent with every list request; the refresh listener resets it to 1.
     */
    int page = 1;
    /**
     * Id of the group last chosen in the spinner, read by the refresh listener.
     */
    int idGroup = 0;

    /**
     * Requests the denied list for the current page with no group filter. This is the path for
     * users without an RO user, and for their refresh.
     */
    private void getData() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getListDeniedGroup(page).enqueue(new Callback<ListGroupPermission>() {
            @Override
            public void onResponse(Call<ListGroupPermission> call, Response<ListGroupPermission> response) {
                // The refresh spinner is turned off first, so it stops whatever the outcome.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Retrofit gives a null body for responses outside the success range; the error
                // body is read in that case.
                lstReport = response.body();

                // Check Values Is Null Or Not
                if (lstReport != null) {
                    // Success == True
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        // The status code is compared as text with "200"; any other status
                        // installs nothing and shows no message.
                        initComponent(lstReport.getSuccess().getMyGroupPermissions());
                    }
                } else {

                    // The error body is parsed as JSON, but the parsed object is not used; the
                    // toast shows the raw text whether or not parsing succeeds.
                    String errorText = "";
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "" + "Gagal Masuk,  " + errorText, Toast.LENGTH_LONG).show();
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
                // The call has already failed, so cancelling only marks it as cancelled.
                call.cancel();
            }

        });
    }

    /**
     * Loads the denied list of one group for the current page, behind a modal loading dialog. It
     * is called from the group spinner and from refresh, with the list passed to initComponent.
     */
    private void getDataByGroupId(Integer id) {
        progressDialog = new LottieAlertDialog.Builder(getActivity(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        // The dialog cannot be closed by the user, so each callback below must dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // Both the page and the group id are sent, so this request also follows the page field.
        apiInterface.getListDeniedGroupById(page,id).enqueue(new Callback<ListGroupPermission>() {
            @Override
            public void onResponse(Call<ListGroupPermission> call, Response<ListGroupPermission> response) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The dialog is dismissed before the body is checked, so a null body or a non-200
                // status still closes it.
                progressDialog.dismiss();
                lstReport = response.body();

                // Check Values Is Null Or Not
                if (lstReport != null) {
                    // Success == True
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        initComponent(lstReport.getSuccess().getMyGroupPermissions());
                    }
                } else {

                    // The error body must parse as JSON only to choose which branch shows the
                    // toast; both show the same message without the server text.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(getActivity(), "" + "Terjadi kesalahan,  ", Toast.LENGTH_LONG).show();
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
                // A failed request turns off the refresh spinner, closes the dialog and shows a
                // connection toast.
                call.cancel();
            }

        });
    }

    private void sendApprove(MyGroupPermission data) {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.sendApprove(data.getId()).enqueue(new Callback<Approve>() {
            @Override
            public void onResponse(Call<Approve> call, Response<Approve> response) {
                lstApprove  = response.body();

                // Check Values Is Null Or Not
                if (lstApprove != null) {
                    // Success == True
                    if (lstApprove.getStatusCode().toString().equalsIgnoreCase("200")) {
                        Toast.makeText(getActivity(), "Approve ijin berhasil", Toast.LENGTH_LONG).show();
                        getData();
                    }
                } else {
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Internal Server error 500   " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Internal Server error 500 " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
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



    private void showSelectDecisionTukarJaga(Context mContext, MyGroupPermission data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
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

    private void sendReject(MyGroupPermission data) {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.sendReject(data.getId()).enqueue(new Callback<Decline>() {

            @Override
            public void onResponse(Call<Decline> call, Response<Decline> response) {
                lstReject  = response.body();

                // Check Values Is Null Or Not
                if (lstReject != null) {
                    // Success == True
                    if (lstReject.getStatusCode().toString().equalsIgnoreCase("200")) {
                        Toast.makeText(getActivity(), "Reject ijin berhasil", Toast.LENGTH_LONG).show();
                        getData();
                    }
                } else {
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Network Failed ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Network Failed, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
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
