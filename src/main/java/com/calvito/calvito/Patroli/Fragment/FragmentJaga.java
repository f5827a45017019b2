/*
 * Shows patrol lists in a RecyclerView and picks one of three data paths from the signed-in user's
 * profile: the user's own patrols, their group's patrols, or, for users with an RO record, the
 * patrols of a group chosen through two searchable spinners (project first, then group). Each path
 * calls the REST API through Retrofit with the profile token. It then either fills the list
 * through an adapter or shows the tvInfo empty message, and it shows and hides a shared progress
 * bar. onStart picks the path, and clearNRefresh repeats the same choice after a swipe, a returned
 * result code or an EventBus Success event; in RO mode it reuses the stored groupId. A scan button
 * opens the barcode reader, whose QR result leads on to CreatePatroli, and tapped items reach the
 * detail screens through static fields on MenuPatroli.
 */
package com.calvito.calvito.Patroli.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.MyGroupPatrol;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyGuard;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyPatrolRequest;
import com.calvito.calvito.ModelService.Patroli.PatrolScanQR.Success;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.Notification.Notification;
import com.calvito.calvito.Patroli.Activity.CreatePatroli;
import com.calvito.calvito.Patroli.Activity.DetailListJaga;
import com.calvito.calvito.Patroli.Activity.DetailListJagaPersonalDanru;
import com.calvito.calvito.Patroli.Activity.MenuPatroli;
import com.calvito.calvito.Patroli.Adapter.AdapterListGuard;
import com.calvito.calvito.Patroli.Adapter.AdapterListGuardGroup;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;
import com.calvito.calvito.barcode_reader.BarcodeReaderVer2Activity;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The host activity must implement OnFragmentInteractionListener, which onAttach checks. The
 * fragment is an EventBus subscriber from onCreate until onDestroy.
 */
public class FragmentJaga extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Captured in onCreate; showLoading and hideLoading change the progress bar only while it is
     * non-null.
     */
    Activity activity;
    private OnFragmentInteractionListener mListener;

    private RecyclerView recyclerView;
    /**
     * Parsed body of the last getMyPatrol response, replaced on each reply; it is null when the
     * reply had no body.
     */
    private MyPatrolRequest lstPatrol;
    /**
     * Parsed body of the last getMyGroupPatrol or getGroupPatrolByGroup reply; both group paths
     * write this one field.
     */
    private MyGroupPatrol lstGroupPatrol;

    private APIInterfacesRest apiInterface;
    private View root;
    private ProgressBar pBar;
    private View layoutRO;
    private TextView tvLabelGroup;
    TextView tvInfo;
    /**
     * Adapter for the user's own patrols (MyPatrol.MyGuard items); mAdapter2 below holds group
     * items. Each load makes a new adapter, and clearNRefresh clears both.
     */
    private AdapterListGuard mAdapter;
    private AdapterListGuardGroup mAdapter2;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageButton btnScan;

    /**
     * Passed to APIClient whenever an API interface is built; onPause cancels its dispatcher's
     * calls, but only when it is non-null.
     */
    private OkHttpClient cancelableClient;
    private SearchableSpinner spProject;
    private SearchableSpinner spGroup;
    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    /**
     * Spinner labels. Index i here matches key i in projectHashMap, so a spinner position finds
     * its Project. For example, a reply [A, B] gives labels ["A","B"] and the map {0:A, 1:B}, so
     * picking position 1 loads B's groups.
     */
    private List<String> projects = new ArrayList<>();
    private List<String> groups = new ArrayList<>();
    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    private HashMap<Integer, Group> groupHashMap = new HashMap<>();
    private String strProject;
    private String strGroup;
    /**
     * Id of the group last picked in RO mode. 0 means none yet; getDataDaneruByGroupId ignores 0,
     * so a refresh before any pick loads nothing.
     */
    private int groupId = 0;

    private LottieAlertDialog progressDialog;
    private TextView txtScanQR;

    public FragmentJaga() {

    }

    /**
     * Puts both strings into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2, so they survive
     * when the system recreates the fragment.
     */
    public static FragmentJaga newInstance(String param1, String param2) {
        FragmentJaga fragment = new FragmentJaga();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so Success events reach onPatrolCreated for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);

        activity = getActivity();
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_laporan_patroli, container, false);

        pBar = root.findViewById(R.id.pBar);
        btnScan = root.findViewById(R.id.btnPengajuanIjin);
        tvInfo = root.findViewById(R.id.tvInfo);
        txtScanQR = root.findViewById(R.id.txtScanQR);
        txtScanQR.setText(R.string.labelScanQRJAGA);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefresh);
        // Pull to refresh clears both adapters and reloads with the same role choice as onStart.
        // Each API callback stops the refresh spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> clearNRefresh());
        // The reader is started with request code 999 and a "from" extra; onActivityResult goes by
        // resultCode alone and does not compare the request code.
        btnScan.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), BarcodeReaderVer2Activity.class);
            intent.putExtra("from", "JAGA");
            startActivityForResult(intent, 999);
        });
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Role choice: level other than 1 with no RO user goes to getDataSatpam; any RO user goes
        // to the selector whatever the level; level 1 with no RO user goes to getDataDaneru. For
        // example, level 3 with RO null loads own patrols, and level 1 with RO set opens the
        // selector.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId() != 1 && AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() == null) {
            getDataSatpam();// satpam
        } else if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            initComponentRO();
        } else {
            getDataDaneru();
        }
    }

    /**
     * Forwards the Uri to the host listener and does nothing once onDetach has cleared it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A QR result passes its barcode and source extras on to CreatePatroli; SEND_PATROLI_OK
        // reloads the list instead. Any other resultCode is ignored.
        if (resultCode == MenuAbsensi.QR_RESULT_OK) {
            String ibarcode = data.getStringExtra("barcode");
            String source = data.getStringExtra("source");
            Intent intent = new Intent(getActivity(), CreatePatroli.class);
            intent.putExtra("barcode", ibarcode);
            intent.putExtra("source", source);
            startActivity(intent);
        } else if (resultCode == MenuPatroli.SEND_PATROLI_OK) {
            clearNRefresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host lacks the interface, so mListener is non-null from attach until
        // detach.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Replaces the list adapter with the user's own patrols. A tap stores the item and its zone
     * name in static MenuPatroli fields and then starts DetailListJaga, so the detail screen gets
     * them from those fields rather than from intent extras.
     */
    private void initComponent(List<MyGuard> data) {
        mAdapter = new AdapterListGuard(getContext(), data);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, obj, position) -> {
            Intent intent = new Intent(getActivity(), DetailListJaga.class);
            MenuPatroli.myGuard_ = obj;
            MenuPatroli.ZONA = obj.getZone().getName();
            startActivity(intent);
        });
    }

    /**
     * Group variant, with items of type MyGroupPatrol.MyGuard. Here ZONA receives the item's own
     * name rather than a zone's, and a tap opens DetailListJagaPersonalDanru.
     */
    private void initComponent2(List<com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.MyGuard> data) {
        mAdapter2 = new AdapterListGuardGroup(getContext(), data);
        recyclerView.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener((view, obj, position) -> {
            Intent intent = new Intent(getActivity(), DetailListJagaPersonalDanru.class);
            MenuPatroli.myGuard = obj;
            MenuPatroli.ZONA = obj.getName();
            startActivity(intent);
        });

    }

    private void getDataSatpam() {
        // Each load builds a fresh API interface from the profile token and cancelableClient.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelableClient).create(APIInterfacesRest.class);
        showLoading();
        apiInterface.getMyPatrol().enqueue(new Callback<MyPatrolRequest>() {
            @Override
            public void onResponse(@NonNull Call<MyPatrolRequest> call, @NonNull Response<MyPatrolRequest> response) {
                // The loading bar and refresh spinner are cleared first, so both stop whatever the
                // reply holds.
                hideLoading();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                lstPatrol = response.body();
                if (lstPatrol != null) {
                    // The status code is compared through its text form. Any code other than 200
                    // in the body leaves the list and the info text as they were.
                    if (lstPatrol.getStatusCode().toString().equalsIgnoreCase("200")) {
                        if (lstPatrol.getSuccess() != null) {
                            // A non-empty list fills the adapter and hides tvInfo; an empty list
                            // or a missing success part shows the no_jaga message.
                            if (lstPatrol.getSuccess().getMyGuard().size() > 0) {
                                FragmentJaga.this.initComponent(lstPatrol.getSuccess().getMyGuard());
                                hideNoData();
                            } else {
                                showNoData();
                            }
                        } else {
                            showNoData();
                        }

                    }
                } else {
                    // No body means an error reply, and its error text is shown in a long toast.
                    // new JSONObject only checks that the text parses; a parse failure lands in
                    // the catch, which shows the same text.
                    String errBody = "";
                    try {
                        errBody = response.errorBody().string();
                        new JSONObject(errBody);
                        Toast.makeText(getActivity(), "Login Failed ,  " + errBody, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {

                        try {
                            Toast.makeText(getActivity(), "Login Failed, " + errBody, Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                // Any non-2xx reply also gets a short toast with the message from
                // Parser.apiErrorParser.
                if (!response.isSuccessful()) {
                    Toast.makeText(getContext(), Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_SHORT).show();
                }

            }


            @Override
            public void onFailure(@NonNull Call<MyPatrolRequest> call, @NonNull Throwable t) {
                // Runs on a network or processing failure: it clears the loading state and shows a
                // connection-problem toast.
                hideLoading();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }

        });
    }

    /**
     * Same flow as getDataSatpam, but it calls getMyGroupPatrol and fills mAdapter2 through
     * initComponent2.
     */
    private void getDataDaneru() {
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelableClient).create(APIInterfacesRest.class);
        showLoading();
        apiInterface.getMyGroupPatrol().enqueue(new Callback<MyGroupPatrol>() {
            @Override
            public void onResponse(@NonNull Call<MyGroupPatrol> call, @NonNull Response<MyGroupPatrol> response) {
                hideLoading();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                lstGroupPatrol = response.body();
                if (lstGroupPatrol != null) {
                    if (lstGroupPatrol.getStatusCode().toString().equalsIgnoreCase("200")) {
                        if (lstGroupPatrol.getSuccess() != null) {
                            if (lstGroupPatrol.getSuccess().getMyGuard().size() > 0) {
                                FragmentJaga.this.initComponent2(lstGroupPatrol.getSuccess().getMyGuard());
                                hideNoData();
                            } else {
                                showNoData();
                            }
                        } else {
                            showNoData();
                        }

                    }
                } else {
                    String errBody = "";
                    try {
                        errBody = response.errorBody().string();
                        new JSONObject(errBody);
                        Toast.makeText(getActivity(), "Login Failed ,  " + errBody, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Login Failed, " + errBody, Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                if (!response.isSuccessful()) {
                    Toast.makeText(getContext(), Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<MyGroupPatrol> call, @NonNull Throwable t) {
                hideLoading();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }

        });
    }

    private void getDataDaneruByGroupId(int groupId) {
        // 0 means no group has been chosen, so the method returns before it shows loading or
        // clears the list.
        if (groupId == 0) {
            return;
        }
        showLoading();
        try {
            // Clearing first removes the previous group's rows while the new request runs.
            if (mAdapter2 != null)
                mAdapter2.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelableClient).create(APIInterfacesRest.class);
        apiInterface.getGroupPatrolByGroup(groupId).enqueue(new Callback<MyGroupPatrol>() {
            @Override
            public void onResponse(@NonNull Call<MyGroupPatrol> call, @NonNull Response<MyGroupPatrol> response) {
                hideLoading();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                lstGroupPatrol = response.body();
                if (lstGroupPatrol != null) {
                    if (lstGroupPatrol.getStatusCode().toString().equalsIgnoreCase("200")) {

                        // A null success part and an empty guard list both end in the no_jaga
                        // message.
                        if (lstGroupPatrol.getSuccess() != null && lstGroupPatrol.getSuccess().getMyGuard().size() > 0) {
                            FragmentJaga.this.initComponent2(lstGroupPatrol.getSuccess().getMyGuard());
                            hideNoData();
                        } else {
                            showNoData();
                        }
                    }
                } else {
                    // Unlike the other two loaders, a missing body here also shows the no-data
                    // message before the error toast.
                    showNoData();

                    String errBody = "";
                    try {
                        errBody = response.errorBody().string();
                        new JSONObject(errBody);
                        Toast.makeText(getActivity(), "Terjadi Kesalahan ,  " + errBody, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Terjadi Kesalahan, " + errBody, Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                if (!response.isSuccessful()) {
                    Toast.makeText(getContext(), Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<MyGroupPatrol> call, @NonNull Throwable t) {
                hideLoading();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();


            }
        });
    }

    /**
     * Switches to the RO selector: hides the list, shows the project and group selectors, and
     * starts loading projects. loadAllGroup makes the list visible again once a project has
     * groups.
     */
    private void initComponentRO() {
        layoutRO = root.findViewById(R.id.layoutSelectorRO);
        spProject = root.findViewById(R.id.spProject);
        spGroup = root.findViewById(R.id.spGroup);
        tvLabelGroup = root.findViewById(R.id.labelGroup);

        recyclerView.setVisibility(View.GONE);
        layoutRO.setVisibility(View.VISIBLE);

        loadProject();
    }

    /**
     * Fetches the projects available to the RO user and builds the project spinner; choosing a
     * project triggers loadAllGroup for its id.
     */
    private void loadProject() {
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelableClient).create(APIInterfacesRest.class);
        showLoading();

        apiInterface.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(@NonNull Call<DTOList<Project>> call, @NonNull Response<DTOList<Project>> response) {
                // Cleared on every reply, so a repeated load starts from an empty label list.
                projects.clear();
                hideLoading();
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan", "status = 200");
                    List<Project> projectsList = response.body().getSuccess();
                    // Fills labels and map keys with the same index, which keeps spinner positions
                    // and map entries aligned.
                    for (int i = 0; i < projectsList.size(); i++) {
                        projects.add(projectsList.get(i).getName());
                        projectHashMap.put(i, projectsList.get(i));
                        Log.e("CreateLaporan", projectsList.get(i).getName());
                    }

                    Log.e("CreateLaporan", String.valueOf(projects.size()));

                    // Exceptions from the adapter setup, for example getResources when the
                    // fragment is no longer attached, are only logged.
                    try {

                        spinnerArrayProjectAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, projects);
                        spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spProject.setAdapter(spinnerArrayProjectAdapter);
                        spProject.setTitle(getResources().getString(R.string.pilihProject));
                        spProject.setPositiveButton(getResources().getString(R.string.tutup));

                        // Setting an adapter normally makes the spinner report position 0 once it
                        // is laid out, so the first project's groups load without a tap.
                        spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                Log.e("CreateLaporan", String.valueOf(position));

                                Project project = projectHashMap.get(position);
                                // Throws NullPointerException when the position has no map entry.
                                Objects.requireNonNull(project);
                                loadAllGroup(String.valueOf(project.getId()));
                                strProject = project.getName();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                // Falls back to key 0, the first project.
                                Project project = projectHashMap.get(0);
                                Objects.requireNonNull(project);
                                strProject = project.getName();
                                loadAllGroup(String.valueOf(projectHashMap.get(0).getId()));
                            }
                        });
                    } catch (Exception e) {
                        Timber.e(e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DTOList<Project>> call, @NonNull Throwable t) {
                hideLoading();
                Log.e("CreateLaporan", String.valueOf(t.getLocalizedMessage()));
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Hides the group spinner, its label and the list while groups load; they return only when the
     * project has at least one group.
     */
    private void loadAllGroup(String idProject) {
        showLoading();
        spGroup.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelableClient).create(APIInterfacesRest.class);
        apiInterface.getAllGroupByProject(idProject).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(@NonNull Call<DTOList<Group>> call, @NonNull Response<DTOList<Group>> response) {
                hideLoading();
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    // groups is cleared only on a 200 reply, and its indices are then filled again
                    // from 0.
                    groups.clear();
                    List<Group> groupList = response.body().getSuccess();
                    for (int i = 0; i < groupList.size(); i++) {
                        groups.add(groupList.get(i).getName());
                        groupHashMap.put(i, groupList.get(i));
                    }
                    try {

                        // For example, a project with two groups gives a spinner of two entries,
                        // and the first group's id is normally fetched at once. With zero groups,
                        // a toast appears and the selector stays hidden.
                        if (groups.size() > 0) {
                            spinnerArrayGroupAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, groups);
                            spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                            spGroup.setAdapter(spinnerArrayGroupAdapter);
                            spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                            spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                            spGroup.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            tvLabelGroup.setVisibility(View.VISIBLE);
                            spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                    android.util.Log.e("CreateLaporan", String.valueOf(position));

                                    // The id goes into the request as an argument, and the copy in
                                    // groupId is what clearNRefresh later reloads.
                                    Group group = groupHashMap.get(position);
                                    Objects.requireNonNull(group);
                                    strGroup = group.getName();
                                    getDataDaneruByGroupId(groupHashMap.get(position).getId());
                                    groupId = groupHashMap.get(position).getId();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                    Group group = groupHashMap.get(0);
                                    Objects.requireNonNull(group);
                                    strGroup = group.getName();
                                    getDataDaneruByGroupId(groupHashMap.get(0).getId());
                                    groupId = groupHashMap.get(0).getId();
                                }
                            });
                        } else {
                            Toast.makeText(getContext(), "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                            spGroup.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            tvLabelGroup.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Timber.e(e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DTOList<Group>> call, @NonNull Throwable t) {
                // On failure, the group selector, its label and the list are hidden, and the
                // throwable's message appears in a toast.
                hideLoading();
                t.printStackTrace();
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onResume() {
        // Adds nothing to the base behaviour; loading happens in onStart.
        super.onResume();
    }

    /**
     * Callback the host activity implements; onButtonPressed is the only sender.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Shows the bar only when it is GONE, so an INVISIBLE bar stays hidden. onCreateView must have
     * run first, because it sets pBar.
     */
    public void showLoading() {
        if (pBar.getVisibility() == View.GONE) {
            if (activity != null)
                pBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks pBar, isAdded and activity in turn, so a callback that arrives after the fragment has
     * left its activity leaves the bar alone.
     */
    public void hideLoading() {
        if (pBar != null)
            if (isAdded()) {
                if (activity != null) {
                    if (pBar.getVisibility() == View.VISIBLE) {
                        pBar.setVisibility(View.GONE);
                    }
                }
            }
    }

    /**
     * INVISIBLE rather than GONE keeps the list's space in the layout while the message shows;
     * only a missing string resource is caught.
     */
    public void showNoData() {
        try{
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(getContext().getResources().getString(R.string.no_jaga));
            recyclerView.setVisibility(View.INVISIBLE);
        } catch (Resources.NotFoundException e){
            Timber.e(e.getLocalizedMessage());
        }
    }

    /**
     * Sets the text even while the view is hidden, so the message is ready for the next
     * showNoData; any failure is only logged.
     */
    public void hideNoData() {
        tvInfo.setVisibility(View.GONE);
        try{
            tvInfo.setText(getContext().getResources().getString(R.string.no_jaga));
        }catch (Exception e){
            Timber.e(e.getLocalizedMessage());
        }
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus delivers this on the main thread; a posted Success reloads the list with the same
     * role logic as a swipe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatrolCreated(Success patrol) {
        clearNRefresh();
    }

    /**
     * Clears both adapters, since either may hold rows, then fetches again. An RO user reloads the
     * stored groupId instead of the project list, so the spinner choices stay. For example, a
     * picked group id 12 leads to getGroupPatrolByGroup(12), while no pick leaves groupId at 0 and
     * nothing loads.
     */
    private void clearNRefresh() {
        try {
            if (mAdapter2 != null)
                mAdapter2.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mAdapter != null)
                mAdapter.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same role decision as in onStart, except that an RO user goes to getDataDaneruByGroupId.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId() != 1 && AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() == null) {
            getDataSatpam();// satpam
        } else if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            getDataDaneruByGroupId(groupId);
        } else {
            getDataDaneru();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so EventBus stops delivering to the fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus dispatches by event type, so this Notification overload only logs and does not
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatrolCreated(Notification notification) {
        Timber.e("from eventbus");
    }

    @Override
    public void onPause() {
        // Cancels every queued and running call of that client's dispatcher, and onStart loads
        // again when the fragment returns.
        super.onPause();
        if (cancelableClient != null) {
            try {
                cancelableClient.dispatcher().cancelAll();
            } catch (Exception e) {
                Timber.e(e.getLocalizedMessage());
            }
        }
    }
}
