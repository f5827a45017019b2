/*
 * Shows the logged-in user's patrol assignments and keeps an offline copy of them. In onCreateView
 * the user profile held by AppController picks one of three paths. getDataSatpam lists the user's
 * own patrols and getDataDaneru lists group patrols. Users with an RO record first pick a project
 * and then a group in two searchable spinners, after which getDataRO lists that group's patrols.
 * When offline mode is 1, getZonaPatrolLeader also fetches the user's own patrols, only to store
 * them. Own-patrol responses are written to the local database by insertToDBTask on a background
 * thread, and pull-to-refresh, a send result and an EventBus Success event all rerun the same path
 * through clearNRefresh.
 */
package com.calvito.calvito.Patroli.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.LocalDB.ModelDB.PatrolPersonnel;
import com.calvito.calvito.LocalDB.PatroliDB.DutyListDAO;
import com.calvito.calvito.LocalDB.PatroliDB.PatrolPersonnelDAO;
import com.calvito.calvito.LocalDB.PatroliDB.PatrolZoneDAO;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.MyGroupPatrol;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyPatrol;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyPatrolRequest;
import com.calvito.calvito.ModelService.Patroli.PatrolScanQR.Success;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.Notification.Notification;
import com.calvito.calvito.Patroli.Activity.CreatePatroli;
import com.calvito.calvito.Patroli.Activity.DetailListPatroli;
import com.calvito.calvito.Patroli.Activity.DetailListPatroliPersonalDanru;
import com.calvito.calvito.Patroli.Activity.MenuPatroli;
import com.calvito.calvito.Patroli.Adapter.AdapterListGroupPatroli;
import com.calvito.calvito.Patroli.Adapter.AdapterListPatroli;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;
import com.calvito.calvito.barcode_reader.BarcodeReaderVer2Activity;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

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
 * The host activity must implement OnFragmentInteractionListener, because onAttach throws
 * otherwise. AppController must hold a user profile with a personnel record, since every request
 * reads its token and the role branches read its position and RO user.
 */
public class FragmentPatroli extends Fragment {

    /**
     * These are the Bundle keys under which newInstance stores its two strings. onCreate reads the
     * strings back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ImageButton btnScan;
    private TextView tvInfo;
    View root;
    private OnFragmentInteractionListener mListener;
    /**
     * Passed to APIClient each time an API interface is built. When it is non-null, onPause and
     * onDestroy cancel every queued and running call on its dispatcher.
     */
    private OkHttpClient cancelableClient;

    private APIInterfacesRest apiInterface;
    /**
     * Holds the last own-patrol response and is replaced by getDataSatpam and getZonaPatrolLeader.
     * lstGroupPatrol plays the same role for getDataDaneru and getDataRO.
     */
    private MyPatrolRequest lstPatrol;
    MyGroupPatrol lstGroupPatrol;
    private RecyclerView recyclerView;

    /**
     * mAdapter shows the user's own patrols and mAdapter2 shows group patrols. Whichever was built
     * last is the one attached to recyclerView, and clearNRefresh clears both when they exist.
     */
    private AdapterListPatroli mAdapter;
    private AdapterListGroupPatroli mAdapter2;
    private ProgressBar pBar;
    private String mParam1;
    private String mParam2;

    /**
     * Captured once in onCreate. showLoading and hideLoading do nothing while it is null.
     */
    Activity activity;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * These DAOs are fetched in onCreate and are used only by insertToDBTask, off the main thread.
     */
    CalvitoDatabase calvitoDatabase;
    PatrolZoneDAO patrolZoneDAO;
    DutyListDAO dutyListDAO;
    PatrolPersonnelDAO patrolPersonnelDAO;

    //RO component
    private View layoutRO;
    private SearchableSpinner spProject,spGroup;
    private TextView tvLabelGroup;
    /**
     * Each map turns a spinner position back into the Project or Group at that index of the last
     * list response, so the selection listeners can recover its id. Each load overwrites the keys
     * position by position.
     */
    private HashMap<Integer,Project> projectHashMap = new HashMap<>();
    private HashMap<Integer,Group> groupHashMap = new HashMap<>();
    /**
     * Display names that back the two spinner adapters, in the same order as the keys of the maps
     * above.
     */
    private List<String> projects = new ArrayList<>();
    private List<String> groups = new ArrayList<>();

    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    /**
     * The group chosen in the RO group spinner, where 0 means none chosen yet. getDataRO sends no
     * request for 0, so a refresh before any choice loads nothing.
     */
    private int groupId = 0;
    /**
     * Names of the current RO project and group selections, set by the spinner listeners.
     */
    private String strProject,strGroup;

    public FragmentPatroli() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings into the argument Bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static FragmentPatroli newInstance(String param1, String param2) {
        FragmentPatroli fragment = new FragmentPatroli();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events for the fragment's whole life.
        EventBus.getDefault().register(this);
        activity = getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // All three DAOs come from the application-wide database held by AppController.
        calvitoDatabase = AppController.getAppDataBase();
        patrolZoneDAO = calvitoDatabase.getPatrolZoneDAO();
        dutyListDAO  = calvitoDatabase.getDutyListDAO();
        patrolPersonnelDAO = calvitoDatabase.getPatrolPersonnelDAO();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_laporan_patroli, container, false);
        pBar = (ProgressBar) root.findViewById(R.id.pBar);
        // The scan button opens the barcode reader with the extra from=PATROLI. The reader's
        // result comes back through onActivityResult.
        btnScan = root.findViewById(R.id.btnPengajuanIjin);
        tvInfo = root.findViewById(R.id.tvInfo);
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FragmentPatroli.this.getActivity(), BarcodeReaderVer2Activity.class);
                intent.putExtra("from", "PATROLI");
                startActivityForResult(intent, 999);
            }
        });
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout = (SwipeRefreshLayout)root.findViewById(R.id.swipeRefresh);
        // Pulling down reruns the role-specific load through clearNRefresh. Each response or
        // failure callback turns the refresh indicator off again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                clearNRefresh();
            }
        });
        // Chooses the path by role. A levelId other than 1 with no RO user lists own patrols; for
        // example, levelId 3 with a null roUser goes to getDataSatpam. Any non-null RO user goes
        // to the project and group pickers whatever the level. levelId 1 without an RO user lists
        // group patrols.
        if (!(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId() == 1)
                && !(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null)){
            getDataSatpam();
        } else {
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                initComponentRO();
                // These two paths never call getDataSatpam, which is what stores own patrols. So
                // with offline mode 1 the own patrols are fetched here purely to be stored
                // locally.
                if (AppController.getUserProfile().getSuccess().getStatusOfflineMode()==1){
                    getZonaPatrolLeader();
                }
            } else {
                getDataDaneru();
                if (AppController.getUserProfile().getSuccess().getStatusOfflineMode()==1){
                    getZonaPatrolLeader();
                }
            }
        }
        return root;
    }

    /**
     * Empties whichever list adapters exist and then reloads using the same role test as
     * onCreateView. The RO path reloads the stored groupId rather than refetching projects.
     * Nothing here starts getZonaPatrolLeader.
     */
    private void clearNRefresh(){
        // Each clear sits in its own try block, so a failure on one adapter still lets the other
        // one clear and the reload run.
        try {
            if (mAdapter != null) mAdapter.clear();
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (mAdapter2 != null) mAdapter2.clear();
        } catch (Exception e){
            e.printStackTrace();
        }

        if (!(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId() == 1)
                && !(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null)){
            getDataSatpam();
        } else {
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                getDataRO(groupId);
            } else {
                getDataDaneru();
            }
        }
    }

    /**
     * Runs only for RO users, and needs root to be inflated first. It hides the patrol list until
     * a group is picked, shows the project and group selector, and starts the project request.
     */
    private void initComponentRO() {
        layoutRO = root.findViewById(R.id.layoutSelectorRO);
        spProject = (SearchableSpinner) root.findViewById(R.id.spProject);
        spGroup = (SearchableSpinner) root.findViewById(R.id.spGroup);
        tvLabelGroup = (TextView) root.findViewById(R.id.labelGroup);

        recyclerView.setVisibility(View.GONE);
        layoutRO.setVisibility(View.VISIBLE);
        loadProject();
    }

    /**
     * Forwards the Uri to the host listener. It does nothing once onDetach has cleared the
     * listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not the request code. A scanner result carries barcode
        // and source extras, which are passed unchanged to CreatePatroli.
        if (resultCode == MenuAbsensi.QR_RESULT_OK) {
            String hasilScan = data.getStringExtra("barcode");
            String source = data.getStringExtra("source");
            Intent i = new Intent(FragmentPatroli.this.getActivity(), CreatePatroli.class);
            i.putExtra("barcode",hasilScan);
            i.putExtra("source",source);
            startActivity(i);
        } else if (resultCode == MenuPatroli.SEND_PATROLI_OK){
            if (AppController.getUserProfile().getSuccess().getStatusOfflineMode()==0){
                Timber.e("clear n refresh patroli");
                clearNRefresh();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException.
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
        // Cleared so that onButtonPressed no longer calls into a host the fragment has left.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Shows the user's own patrols. A tapped row is handed to DetailListPatroli through the static
     * fields MenuPatroli.myPatrol_ and MenuPatroli.ZONA (the zone name), not through intent
     * extras. That is why both fields are set before startActivity.
     */
    private void initComponent(List<MyPatrol> lstPatrol) {
        mAdapter = new AdapterListPatroli(getContext(), lstPatrol);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((v, obj, position) -> {
            Intent intent = new Intent(getActivity(), DetailListPatroli.class);
            MenuPatroli.myPatrol_ = obj;
            MenuPatroli.ZONA = obj.getZone().getName();
            startActivity(intent);
        });
    }

    /**
     * Works like initComponent but for group patrols. It sets MenuPatroli.myPatrol, uses the
     * patrol's own name as ZONA, and opens DetailListPatroliPersonalDanru.
     */
    private void initComponent2(List<com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.MyPatrol> lstPatrol) {
        mAdapter2 = new AdapterListGroupPatroli(getContext(), lstPatrol);
        recyclerView.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener((v, obj, position) -> {
            Intent intent = new Intent(getActivity(), DetailListPatroliPersonalDanru.class);
            MenuPatroli.myPatrol = obj;
            MenuPatroli.ZONA = obj.getName();
            startActivity(intent);
        });
    }

    /**
     * Loads the user's own patrols, stores them through insertToDBTask and shows them. Every
     * callback first stops the refresh indicator and hides the progress bar.
     */
    private void getDataSatpam() {
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelableClient).create(APIInterfacesRest.class);
        // The progress bar appears only when the position code is not DANRU, compared ignoring
        // case. The RO half of the test always holds here, because both callers reach this method
        // only when roUser is null.
        if (!AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("DANRU")
                && !(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null)){
            showLoading();
        }
        apiInterface.getMyPatrol().enqueue(new Callback<MyPatrolRequest>() {
            @Override
            public void onResponse(Call<MyPatrolRequest> call, Response<MyPatrolRequest> response) {
                if(swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                hideLoading();
                lstPatrol = response.body();
                // A null body means an error response. A body whose status code is not 200 falls
                // through without changing the list or the no-patrol message.
                if (lstPatrol != null) {
                    if (lstPatrol.getStatusCode().toString().equalsIgnoreCase("200")){
                        if (lstPatrol.getSuccess() != null){
                            if (lstPatrol.getSuccess().getMyPatrol().size() > 0){
                                // Storing starts for any non-empty list, DANRU users included. The
                                // task runs in the background while the UI updates below carry on.
                                new insertToDBTask(lstPatrol.getSuccess().getMyPatrol()).execute();
                                // DANRU users get their patrols stored but no own-patrol list is
                                // built. hideNoData still runs for them.
                                if (!AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("DANRU")
                                        && !(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null)){
                                    initComponent(lstPatrol.getSuccess().getMyPatrol());
                                }
                                hideNoData();
                            } else {
                                showNoData();
                            }
                        } else {
                            showNoData();
                        }
                    }
                } else {
                    // The error body is read once and parsed as JSON only as a check; a generic
                    // error toast is shown either way. The raw body is appended to the toast only
                    // when reading or parsing throws.
                    String errBody = "";
                    try {
                        errBody = response.errorBody().string();
                        JSONObject errorBody = new JSONObject(errBody);
                        Toast.makeText(getActivity(), "Terjadi Kesalahan", Toast.LENGTH_LONG).show();
                        android.util.Log.e("FragmentPatroli", errBody);
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Terjadi Kesalahan" + errBody, Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                // This runs after the branches above for every unsuccessful response, so a failed
                // call can show two toasts in a row.
                if (!response.isSuccessful()) {
                    Toast.makeText(getActivity(), Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_SHORT).show();
                }
            }

            // Network failures land here and show the connection toast. Calls cancelled through
            // the client's dispatcher are also reported to onFailure by Retrofit.
            @Override
            public void onFailure(Call<MyPatrolRequest> call, Throwable t) {
                hideLoading();
                if(swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }

        });
    }

    /**
     * Fetches the same own-patrol list as getDataSatpam, but only to store it for offline use
     * through insertToDBTask. Nothing is shown on success, and onFailure is empty, so a network
     * failure passes silently.
     */
    private void getZonaPatrolLeader() {
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),
                cancelableClient).create(APIInterfacesRest.class);
        apiInterface.getMyPatrol().enqueue(new Callback<MyPatrolRequest>() {
            @Override
            public void onResponse(Call<MyPatrolRequest> call, Response<MyPatrolRequest> response) {
                if(swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                lstPatrol = response.body();
                if (lstPatrol != null) {
                    if (lstPatrol.getStatusCode().toString().equalsIgnoreCase("200")){
                        if (lstPatrol.getSuccess() != null){
                            if (lstPatrol.getSuccess().getMyPatrol().size() > 0){
                                new insertToDBTask(lstPatrol.getSuccess().getMyPatrol()).execute();
                            }
                        }
                    }
                } else {
                    String errBody = "";
                    try {
                        errBody = response.errorBody().string();
                        JSONObject errorBody = new JSONObject(errBody);
                        Toast.makeText(getActivity(), "Terjadi Kesalahan gagal menyimpan zona patroli offline", Toast.LENGTH_LONG).show();
                        android.util.Log.e("FragmentPatroli", errBody);
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Terjadi Kesalahan gagal menyimpan zona patroli offline" + errBody, Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                // Any unsuccessful response also gets this short toast, after the longer one
                // above.
                if (!response.isSuccessful()) {
                    Toast.makeText(getActivity(), "Terjadi Kesalahan gagal menyimpan zona patroli offline", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MyPatrolRequest> call, Throwable t) {

            }

        });
    }

    /**
     * Loads the patrols of the user's group and shows them through initComponent2. Unlike
     * getDataSatpam, it stores nothing locally and always shows the progress bar.
     */
    private void getDataDaneru() {
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelableClient).create(APIInterfacesRest.class);
        showLoading();
        apiInterface.getMyGroupPatrol().enqueue(new Callback<MyGroupPatrol>() {
            @Override
            public void onResponse(Call<MyGroupPatrol> call, Response<MyGroupPatrol> response) {
                if(swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                hideLoading();
                lstGroupPatrol = response.body();
                if (lstGroupPatrol != null) {
                    // Uses the same status handling as getDataSatpam. An empty list or a missing
                    // success part shows the no-patrol message, and any other status code changes
                    // nothing.
                    if (lstGroupPatrol.getStatusCode().toString().equalsIgnoreCase("200")){
                        if (lstGroupPatrol.getSuccess() != null){
                            if (lstGroupPatrol.getSuccess().getMyPatrol().size() > 0){
                                initComponent2(lstGroupPatrol.getSuccess().getMyPatrol());
                                hideNoData();
                            } else {
                                showNoData();
                            }
                        } else {
                            showNoData();
                        }
                    }
                } else {
                    // On an error body, the toast reports a login failure with the raw body
                    // appended.
                    String errBody = "";
                    try {
                        errBody = response.errorBody().string();
                        JSONObject errorBody = new JSONObject(errBody);
                        Toast.makeText(getActivity(), "Login Failed ,  " + errBody, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Login Failed, " + errBody, Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyGroupPatrol> call, Throwable t) {
                if(swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                hideLoading();
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }

        });
    }

    /**
     * First step of the RO path, which fills the project spinner. Picking a project, or nothing,
     * loads that project's groups, and picking a group loads its patrols. Each request is
     * therefore started from inside the previous one's callback.
     */
    private void loadProject(){
        showLoading();
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelableClient).create(APIInterfacesRest.class);
        apiInterface.getAllProjectRO()
                .enqueue(new Callback<DTOList<Project>>() {
                    @Override
                    public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                        hideLoading();
                        // Cleared before the status check, so a failed or non-200 response leaves
                        // the names list empty.
                        projects.clear();
                        if (response.body() != null && response.body().getStatusCode() == 200){
                            Log.e("FragmentPatroli","status = 200");
                            List<Project> listProject = response.body().getSuccess();
                            for (int i = 0; i < listProject.size(); i++) {
                                // Spinner position i maps to listProject.get(i). For example,
                                // three projects give keys 0, 1 and 2 in both the names list and
                                // projectHashMap.
                                projects.add((i), listProject.get(i).getName());
                                projectHashMap.put(i,listProject.get(i));
                                Log.e("FragmentPatroli",listProject.get(i).getName());
                            }
                            Log.e("FragmentPatroli", String.valueOf(projects.size()));
                            try {
                                // A new adapter is built only while an activity is present.
                                // Otherwise the adapter built on an earlier load is set again.
                                if (getActivity() != null) {
                                    spinnerArrayProjectAdapter = new ArrayAdapter<String>
                                            (FragmentPatroli.this.getActivity(), R.layout.spinner_item, projects);
                                    Timber.e("context != null");
                                } else {
                                    Timber.e("context == null");
                                }

                                spProject.setAdapter(spinnerArrayProjectAdapter);
                                spProject.setTitle(getResources().getString(R.string.pilihProject));
                                spProject.setPositiveButton(getResources().getString(R.string.tutup));
                                // Choosing a project requests its groups and records its name,
                                // using the position as the key into projectHashMap.
                                spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        Log.e("FragmentPatroli", String.valueOf(position));
                                        loadAllGroup(String.valueOf(projectHashMap.get(position).getId()));
                                        strProject = projectHashMap.get(position).getName();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                        // With nothing selected, it falls back to the first
                                        // project, key 0.
                                        strProject = projectHashMap.get(0).getName();
                                        loadAllGroup(String.valueOf(projectHashMap.get(0).getId()));
                                    }
                                });
                            } catch (Exception e) {
                                Timber.e("catch %s",e.getLocalizedMessage());
                            }



                        }
                    }

                    @Override
                    public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                        hideLoading();
                        Log.e("CreateLaporan",String.valueOf(t.getLocalizedMessage()));
                        Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Loads one project's groups into the group spinner. The spinner, its label and the patrol
     * list stay hidden until a non-empty group list arrives, so nothing can be picked while it
     * loads.
     */
    private void loadAllGroup(String idProject) {
        showLoading();
        spGroup.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelableClient).create(APIInterfacesRest.class);
        apiInterface.getAllGroupByProject(idProject)
                .enqueue(new Callback<DTOList<Group>>() {
                    @Override
                    public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getStatusCode()==200){
                            // Cleared only on a 200 response. Other responses leave the old names
                            // in place, but the spinner stays hidden.
                            groups.clear();
                            List<Group> listGroup = response.body().getSuccess();
                            for (int i = 0; i < listGroup.size(); i++) {
                                groups.add((i), listGroup.get(i).getName());
                                groupHashMap.put(i,listGroup.get(i));
                            }

                            try {
                                // An empty group list shows a toast and keeps the selector and the
                                // list hidden.
                                if (groups.size() > 0) {
                                    spinnerArrayGroupAdapter = new ArrayAdapter<String>
                                            (getContext(), R.layout.spinner_item, groups);
                                    spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                                    spGroup.setAdapter(spinnerArrayGroupAdapter);
                                    spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                                    spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                                    spGroup.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    tvLabelGroup.setVisibility(View.VISIBLE);
                                    spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // The chosen group's id is loaded and also kept in
                                            // groupId, so clearNRefresh can reload the same group
                                            // later. For example, a group with id 12 at position 2
                                            // is read from groupHashMap.get(2) for both calls, and
                                            // groupId becomes 12.
                                            strGroup = groupHashMap.get(position).getName();
                                            getDataRO(groupHashMap.get(position).getId());
                                            groupId = groupHashMap.get(position).getId();
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {
                                            strGroup = groupHashMap.get(0).getName();
                                            getDataRO(groupHashMap.get(0).getId());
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

                    // Shows the failure's own message and hides the group selector and the list.
                    @Override
                    public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                        hideLoading();
                        t.printStackTrace();
                        Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads one group's patrols for the RO path and shows them through initComponent2. The
     * parameter shadows the groupId field. An id of 0 returns without sending a request, showing
     * loading or changing the UI.
     */
    public void getDataRO(int groupId) {
        if (groupId != 0) {
            try {
                // The old rows are cleared before loading, so a failed request leaves the list
                // empty rather than showing the previous group.
                if (mAdapter2 != null) mAdapter2.clear();
            } catch (Exception e){
                e.printStackTrace();
            }
            showLoading();
            apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelableClient).create(APIInterfacesRest.class);
            // getGroupPatrolByGroup returns the same MyGroupPatrol shape as getMyGroupPatrol, so
            // the handling below mirrors getDataDaneru.
            apiInterface.getGroupPatrolByGroup(groupId).enqueue(new Callback<MyGroupPatrol>() {
                @Override
                public void onResponse(Call<MyGroupPatrol> call, Response<MyGroupPatrol> response) {
                    if(swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    hideLoading();
                    lstGroupPatrol = response.body();
                    if (lstGroupPatrol != null) {
                        if (lstGroupPatrol.getStatusCode().toString().equalsIgnoreCase("200")){
                            if (lstGroupPatrol.getSuccess() != null){
                                if (lstGroupPatrol.getSuccess().getMyPatrol().size() > 0){
                                    initComponent2(lstGroupPatrol.getSuccess().getMyPatrol());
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
                            JSONObject errorBody = new JSONObject(errBody);
                            Toast.makeText(getContext(), "Terjadi kesalahan ,  " + errBody, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            try {
                                Toast.makeText(getContext(), "Terjadi kesalahan, " + errBody, Toast.LENGTH_LONG).show();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyGroupPatrol> call, Throwable t) {
                    if(swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    hideLoading();
                    Toast.makeText(getContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                    call.cancel();
                }

            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the progress bar only if it is GONE and an activity is known. A bar that is INVISIBLE
     * is left as it is.
     */
    public void showLoading() {
        if (pBar.getVisibility() == View.GONE) {
            if (activity == null)
                return;
            pBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns early when the view was never built, when the fragment is not added, or when there
     * is no activity. This way callbacks that arrive after detachment leave the bar alone.
     */
    public void hideLoading() {
        if (pBar == null || !isAdded() || activity == null)
            return;
        if (pBar.getVisibility() == View.VISIBLE) {
            pBar.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list with the no-patrol message. Making the list INVISIBLE rather than GONE
     * keeps its space in the layout.
     */
    public void showNoData() {
        tvInfo.setVisibility(View.VISIBLE);
        tvInfo.setText(getContext().getResources().getString(R.string.no_patroli));
        recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the message and resets its text to the no_jaga string while it is hidden. The reset is
     * wrapped in a try because getContext() returns null once the fragment is detached.
     */
    public void hideNoData() {
        tvInfo.setVisibility(View.GONE);
        try {
            tvInfo.setText(getContext().getResources().getString(R.string.no_jaga));
        } catch (Exception e){
            Timber.e(e.getLocalizedMessage());
        }
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Unregisters from EventBus and cancels outstanding calls on the cancelable client. Any
     * exception is logged rather than thrown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            if (cancelableClient != null) {
                try {
                    cancelableClient.dispatcher().cancelAll();
                } catch (Exception e) {
                    Timber.e(e.getLocalizedMessage());
                }
            }
        } catch (Exception e) {
            Timber.e(e.getLocalizedMessage());
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated directly. A Success event reloads
     * the list the same way a pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatrolCreated(Success success){
        Timber.e("from eventbus");
        clearNRefresh();
        hideLoading();
    }

    /**
     * Notification events are received but only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatrolCreated(Notification success){
        Timber.e("from eventbus");
    }

    /**
     * Cancels outstanding calls on the cancelable client whenever the fragment pauses, provided
     * the client is non-null. Later loads start fresh calls.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (cancelableClient != null) {
                try {
                    cancelableClient.dispatcher().cancelAll();
                } catch (Exception e) {
                    Timber.e(e.getLocalizedMessage());
                }
            }
        } catch (Exception e) {
            Timber.e(e.getLocalizedMessage());
        }
    }

    /**
     * Writes own patrols to the local database off the main thread. For each patrol it stores the
     * zone's duty lists, the zone itself, and a PatrolPersonnel row linking the patrol id to the
     * current user and the zone.
     */
    private class insertToDBTask extends AsyncTask<List<MyPatrol>, Void, Void> {

        /**
         * The patrols to store are given to the constructor, and execute() is called with no
         * arguments.
         */
        List<MyPatrol> patrols;
        List<DutyList> dutyLists;

        insertToDBTask(List<MyPatrol> myPatrols){
            patrols = myPatrols;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(List<MyPatrol>... myPatrols) {
            try {
                Timber.e("doInbackground, insertToDBTask");
                List<Integer> listCurrentPatrolId = new ArrayList<>();
                // Each patrol id is collected before its inserts. So a patrol whose inserts throw
                // still counts as current in the status pass below.
                for (MyPatrol patrol : patrols){
                    try {
                        Timber.e("doInbackground, on Patrol");
                        listCurrentPatrolId.add(patrol.getId());
                        // Each duty list is tagged with its zone's id before insertion, so the
                        // stored row keeps the link that nesting gave it in the response.
                        if (patrol.getZone().getDutyLists().size()>0){
                            Iterator<DutyList> iterator = patrol.getZone().getDutyLists().iterator();
                            while (iterator.hasNext()){
                                if (iterator.hasNext()){
                                    DutyList dl = iterator.next();
                                    Timber.e("doInbackground, onDutyList");
                                    dl.setZoneId(patrol.getZone().getId());
                                    dutyListDAO.insert(dl);
                                }
                            }

                        }
                        patrolZoneDAO.insert(patrol.getZone());
                        PatrolPersonnel pp = new PatrolPersonnel();
                        // The PatrolPersonnel id is the patrol id, which is what the status pass
                        // compares against listCurrentPatrolId.
                        pp.setId(patrol.getId());
                        pp.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                        pp.setZoneId(patrol.getZone().getId());
                        patrolPersonnelDAO.insert(pp);
                    } catch (Exception e) {
                        // A failure on one patrol is logged and the loop moves on to the next
                        // patrol.
                        Timber.e(e.getLocalizedMessage());
                    }
                }
                try {
                    // mark stored patrols that are no longer assigned as inactive
                    for (PatrolPersonnel ppp : patrolPersonnelDAO.getAllPatrolPersonnelById(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId())){
                        // For example, with patrols 5 and 7 just received and stored rows 5, 7 and
                        // 9 for this user, only row 9 gets status 0. Rows are updated, never
                        // deleted here.
                        if (!listCurrentPatrolId.contains(ppp.getId())){
                            ppp.setStatus(0);
                            patrolPersonnelDAO.update(ppp);
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e.getLocalizedMessage());
                }
            } catch (Exception e) {
                Timber.e(e.getLocalizedMessage());
            }
            return null;
        }

        /**
         * Only logs; nothing in the UI changes when storing finishes.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Timber.e("doPostExecute, insertToDBTask");
        }
    }

}
