/*
 * Lists the patrol zones assigned to the logged-in guard, read from the local database, and opens
 * patrol screens from that list or from a scanned QR code. onCreate takes the DAOs from the app
 * database. onCreateView wires the scan button and swipe refresh, then getDataSatpam runs a
 * background task whose zone list fills the RecyclerView through AdapterListZoneOffline. A scan
 * result is forwarded to CreatePatroli. The Retrofit methods load group patrols by project and
 * group into AdapterListGroupPatroli, sharing the same RecyclerView, refresh indicator and loading
 * dialog. The host activity must implement OnFragmentInteractionListener or attaching fails.
 */
package com.calvito.calvito.Patroli.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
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
import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.MyPatrol;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyPatrolRequest;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.Patroli.Activity.CreatePatroli;
import com.calvito.calvito.Patroli.Activity.DetailListPatroliOffline;
import com.calvito.calvito.Patroli.Activity.DetailListPatroliPersonalDanru;
import com.calvito.calvito.Patroli.Activity.MenuPatroli;
import com.calvito.calvito.Patroli.Adapter.AdapterListGroupPatroli;
import com.calvito.calvito.Patroli.Adapter.AdapterListZoneOffline;
import com.calvito.calvito.R;
import com.calvito.calvito.barcode_reader.BarcodeReaderActivity;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The offline zone adapter and the group patrol adapter take turns on one RecyclerView. Whichever
 * init method ran last is displayed, so mAdapter and mAdapter2 can both be non-null while only one
 * is on screen.
 */
public class FragmentPatroliOffline extends Fragment {

    View root;
    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ImageButton btnIjin;
    private AdapterListZoneOffline mAdapter;
    private AdapterListGroupPatroli mAdapter2;
    private TextView tvInfo;
    /**
     * Holds the last body received by getDataDaneru or getDataRO. Each response overwrites it, and
     * it is null when the response had no parsable body.
     */
    MyGroupPatrol lstGroupPatrol;
    MyPatrolRequest lstPatrol;
    APIInterfacesRest apiInterface;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ArrayAdapter<String> spinnerArrayProjectAdapter, spinnerArrayGroupAdapter;
    private SearchableSpinner spProject, spGroup;
    private String strProject, strGroup;
    /**
     * Keyed by spinner position: index i holds the same project whose name is at index i of
     * projects, so a selected position maps straight back to its object.
     */
    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    private HashMap<Integer, Group> groupHashMap = new HashMap<>();
    private List<String> projects = new ArrayList<>();
    private List<String> groups = new ArrayList<>();
    /**
     * Stays 0 until a group is picked in the group spinner.
     */
    private int groupId=0;
    private View layoutRO;
    private TextView tvLabelGroup;
    /**
     * Holds only the dialog created by the latest showLoading call, and hideLoading dismisses only
     * that instance.
     */
    LottieAlertDialog progressDialog;

    /**
     * These handles are filled in onCreate, which runs before onCreateView starts the background
     * read that uses them.
     */
    CalvitoDatabase calvitoDatabase;
    PatrolZoneDAO patrolZoneDAO;
    DutyListDAO dutyListDAO;
    PatrolPersonnelDAO patrolPersonnelDAO;

    public FragmentPatroliOffline() {
    }

    /**
     * Putting the values in the arguments Bundle lets them survive fragment recreation; onCreate
     * reads them back.
     */
    public static FragmentPatroliOffline newInstance(String param1, String param2) {
        FragmentPatroliOffline fragment = new FragmentPatroliOffline();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor, so both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The DAOs must exist before getDataSatpam runs from onCreateView, because its background
        // task dereferences all three.
        calvitoDatabase = AppController.getAppDataBase();
        patrolZoneDAO = calvitoDatabase.getPatrolZoneDAO();
        dutyListDAO = calvitoDatabase.getDutyListDAO();
        patrolPersonnelDAO = calvitoDatabase.getPatrolPersonnelDAO();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        root = inflater.inflate(R.layout.fragment_laporan_patroli, container, false);
        btnIjin = root.findViewById(R.id.btnPengajuanIjin);
        tvInfo = root.findViewById(R.id.tvInfo);
        btnIjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "from" extra tells the reader activity that the scan was started from the
                // patrol screen.
                Intent intent = BarcodeReaderActivity.getLaunchIntent(getContext(), true, false);
                intent.putExtra("from", "PATROLI");
                // The result comes back through onActivityResult under request code 999.
                startActivityForResult(intent, 999);
            }
        });
        //get View
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size lets the list skip re-measuring itself when only its items change.
        recyclerView.setHasFixedSize(true);

        // swipe refresh
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);

        // on swipe list
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture reloads from the local database; onPostExecute turns the
                // indicator off.
                clearNRefresh();
            }
        });

        // The first load reads only the local database and makes no network call.
        getDataSatpam();

        return root;
    }

    /**
     * Each adapter is cleared in its own try block, so a failure clearing one does not stop the
     * other from being cleared or stop the reload.
     */
    private void clearNRefresh() {
        try {
            if (mAdapter != null) {
                mAdapter.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mAdapter2 != null) {
                mAdapter2.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getDataSatpam();
    }

    /**
     * Forwards a Uri to the host activity, and does nothing when the fragment is detached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, not the 999 request code, so any child activity returning
        // QR_RESULT_OK with a "barcode" extra leads to CreatePatroli.
        if (resultCode == MenuAbsensi.QR_RESULT_OK) {
            // data is dereferenced directly, so a QR_RESULT_OK result must carry an intent.
            String barcode = data.getStringExtra("barcode");
            String source = data.getStringExtra("source");

            Intent intent = new Intent(getActivity(), CreatePatroli.class);
            intent.putExtra("barcode", barcode);
            intent.putExtra("source",source);
            startActivity(intent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener throws at once, rather than
        // failing later in onButtonPressed.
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
     * Callback contract the host activity must implement to receive Uris from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    // adapter
    private void initComponentOffline(List<Zone> objs) {
        // A new adapter is built on every load instead of updating the old one, so a refresh
        // replaces whatever adapter the list showed before.
        mAdapter = new AdapterListZoneOffline(getContext(), objs);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterListZoneOffline.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Zone obj, int position) {

                Intent intent = new Intent(getActivity(), DetailListPatroliOffline.class);
                // The cast relies on Zone being Parcelable so the whole zone, including its
                // attached duty list, travels to DetailListPatroliOffline in the intent.
                intent.putExtra("data", (Parcelable) obj);
                startActivity(intent);
            }
        });
    }

    //adapter
    private void initComponent2(List<MyPatrol> objs) {
        //set data and list adapter
        mAdapter2 = new AdapterListGroupPatroli(getContext(), objs);
        // Replaces the zone adapter on the shared RecyclerView.
        recyclerView.setAdapter(mAdapter2);

        // on item list clicked
        mAdapter2.setOnItemClickListener(new AdapterListGroupPatroli.OnItemClickListener() {
            @Override
            public void onItemClick(View view, MyPatrol obj, int pos) {

                Intent intent = new Intent(getActivity(), DetailListPatroliPersonalDanru.class);
                // The chosen patrol and its name go to the detail screen through static fields on
                // MenuPatroli, not intent extras. They must be set before startActivity so the new
                // activity reads them.
                MenuPatroli.myPatrol = obj;
                MenuPatroli.ZONA = obj.getName();
                startActivity(intent);
            }
        });

    }

    /**
     * A new task instance is created on each call because an AsyncTask can only be executed once.
     */
    private void getDataSatpam() {
        new getFromDBTask().execute();
    }

    /**
     * doInBackground runs off the main thread for the database reads, and onPostExecute hands the
     * result back on the main thread to touch views.
     */
    private class getFromDBTask extends AsyncTask<Void, Void, List<Zone>> {

        /**
         * Starts empty for each task, so reloads do not pile up entries.
         */
        List<Zone> zoneList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<Zone> doInBackground(Void... voids) {
            // Needs a logged-in profile, because the personnel id comes from the stored user
            // profile chain.
            List<PatrolPersonnel> patrolPersonnelList = patrolPersonnelDAO.getAllPatrolPersonnelById(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());

            for (PatrolPersonnel patrolPersonnel : patrolPersonnelList) {
                // One entry is added per personnel row, not per distinct zone. For example, rows
                // with zone ids 3, 3 and 5 give a three-item list with zone 3 shown twice.
                Zone zone = patrolZoneDAO.getPatrolZoneById(patrolPersonnel.getZoneId());
                // Every zone receives the same full result of getAllDutyList, which is not
                // filtered by zone id.
                zone.setDutyLists(dutyListDAO.getAllDutyList());
                zoneList.add(zone);
            }

            return zoneList;
        }

        @Override
        protected void onPostExecute(List<Zone> zoneList) {
            super.onPostExecute(zoneList);

            // The check matters because the first load from onCreateView never started the refresh
            // indicator.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            initComponentOffline(zoneList);
        }
    }

    /**
     * Fetches the current user's group patrols using a client bound to the stored token, then
     * shows them through initComponent2.
     */
    private void getDataDaneru() {
        String token = AppController.getUserProfile().getSuccess().getToken();
        apiInterface = APIClient.getClientWithApi(token).create(APIInterfacesRest.class);


        // Shown before enqueue, and both callbacks call hideLoading, so the non-cancelable dialog
        // is always closed.
        showLoading();
        Call<MyGroupPatrol> request = apiInterface.getMyGroupPatrol();
        //  display on adapter
        request.enqueue(new Callback<MyGroupPatrol>() {
            @Override
            public void onResponse(Call<MyGroupPatrol> call, Response<MyGroupPatrol> response) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                hideLoading();
                lstGroupPatrol = response.body();
                if (lstGroupPatrol != null) {
                    // The status code is compared as text. A body with any other code changes
                    // nothing on screen and shows no message.
                    if (lstGroupPatrol.getStatusCode().toString().equalsIgnoreCase("200")) {
                        // An empty patrol list shows the no-data text and hides the list instead
                        // of showing an empty adapter.
                        if (lstGroupPatrol.getSuccess().getMyPatrol().size() > 0) {
                            initComponent2(lstGroupPatrol.getSuccess().getMyPatrol());
                            hideNoData();
                        }else{
                            showNoData();
                        }
                    }
                } else {
                    // A null body means the response was unsuccessful or could not be parsed, so
                    // the raw error text is read. The JSON parse only decides which toast branch
                    // runs. If reading or parsing throws, the catch shows the same message with
                    // whatever errBody held, possibly still empty.
                    String errBody = "";
                    try {
                        // on invalid user login, error code would probably be non 200 code
                        errBody = response.errorBody().string();
                        JSONObject errObjects = new JSONObject(errBody);
                        Toast.makeText(getActivity(), "Login Failed" + " ,  " + errBody, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Login Failed" + ", " + errBody, Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyGroupPatrol> call, Throwable t) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                hideLoading();
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                // Cancelling in onFailure marks the call as finished.
                call.cancel();
            }
        });
    }

    /**
     * Fills projects and projectHashMap from the API, binds them to the project spinner, and
     * chains a group load for whichever project gets selected.
     */
    private void loadProject() {
        showLoading();
        String token = AppController.getUserProfile().getSuccess().getToken();
        apiInterface = APIClient.getClientWithApi(token).create(APIInterfacesRest.class);
        Call<DTOList<Project>> request = apiInterface.getAllProjectRO();
        request.enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                hideLoading();
                // The names list is cleared before the status check, so a failed response leaves
                // it empty.
                projects.clear();
                // Unlike the patrol responses, the status code here is compared as an int.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan", "status = 200");
                    List<Project> list = response.body().getSuccess();
                    for (int i = 0; i < list.size(); i++) {
                        projects.add(response.body().getSuccess().get(i).getName());
                        projectHashMap.put(i, response.body().getSuccess().get(i));
                        Log.e("CreateLaporan", response.body().getSuccess().get(i).getName());
                    }

                    // new spinner adapter
                    Log.e("CreateLaporan", String.valueOf(projects.size()));
                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(getActivity().getBaseContext(), R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));

                    // select spinner
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.e("CreateLaporan", String.valueOf(i));
                            // The project id is passed as a String because getAllGroupByProject
                            // takes it in that form.
                            loadAllGroup(String.valueOf(projectHashMap.get(i).getId()));
                            strProject =  projectHashMap.get(i).getName();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // With nothing selected, the first project (position 0) is used, which
                            // assumes the list is not empty.
                            strProject =  projectHashMap.get(0).getName();
                            loadAllGroup(String.valueOf(projectHashMap.get(0).getId()));
                        }

                    });


                }

            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                hideLoading();
                Log.e("CreateLaporan", String.valueOf(t.getLocalizedMessage()));
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Hides the group spinner, label and list while groups load. They become visible again only
     * when the response has at least one group, so the user cannot pick a group from a stale list.
     */
    private void loadAllGroup(String idProject) {

        showLoading();

        // hide spinner dan list viewnya
        spGroup.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);

        String token = AppController.getUserProfile().getSuccess().getToken();
        apiInterface = APIClient.getClientWithApi(token).create(APIInterfacesRest.class);

        Call<DTOList<Group>> request = apiInterface.getAllGroupByProject(idProject);
        request.enqueue(new Callback<DTOList<Group>>() {

            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                hideLoading();
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    // success get data group
                    groups.clear();
                    List<Group> list = response.body().getSuccess();

                    for (int i = 0; i < list.size(); i++) {
                        groups.add(list.get(i).getName());
                        groupHashMap.put(i, list.get(i));
                    }

                    if (groups.size() > 0) {
                        // new spinner adapter
                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));

                        // show spinner dan list view nya
                        spGroup.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);

                        // select spinner
                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                Log.e("CreateLaporan", String.valueOf(i));
                                strGroup = groupHashMap.get(i).getName();
                                // Selecting a group triggers getDataRO for that group id. strGroup
                                // and groupId record the current choice.
                                getDataRO(groupHashMap.get(i).getId());
                                groupId = groupHashMap.get(i).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                // Falls back to the first group, which exists because the listener
                                // is only set when groups is non-empty.
                                strGroup = groupHashMap.get(0).getName();
                                getDataRO(groupHashMap.get(0).getId());
                                groupId = groupHashMap.get(0).getId();
                            }

                        });
                    }else{
                        // A project with zero groups keeps all three views hidden and says so in a
                        // toast.
                        Toast.makeText(getContext(), "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                hideLoading();
                t.printStackTrace();
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                // On a network failure the group views stay hidden, matching the state set before
                // the request.
                spGroup.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Clears the group adapter, then loads the patrols of the given group. The response is handled
     * the same way as in getDataDaneru, but messages use getContext.
     */
    public void getDataRO(int gruopRo) {

        try {
            // Clearing first means the old group's patrols disappear while the new ones load.
            if (mAdapter2 != null) {
                mAdapter2.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showLoading();
        String token = AppController.getUserProfile().getSuccess().getToken();
        apiInterface = APIClient.getClientWithApi(token).create(APIInterfacesRest.class);
        Call<MyGroupPatrol> request = apiInterface.getGroupPatrolByGroup(gruopRo);

        //  display on adapter
        request.enqueue(new Callback<MyGroupPatrol>() {
            @Override
            public void onResponse(Call<MyGroupPatrol> call, Response<MyGroupPatrol> response) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                hideLoading();
                // lstGroupPatrol is shared with getDataDaneru, so whichever response arrives last
                // decides its value.
                lstGroupPatrol = response.body();
                if (lstGroupPatrol != null) {
                    if (lstGroupPatrol.getStatusCode().toString().equalsIgnoreCase("200")) {
                        if (lstGroupPatrol.getSuccess().getMyPatrol().size() > 0) {
                            initComponent2(lstGroupPatrol.getSuccess().getMyPatrol());
                            hideNoData();
                        }else{
                            showNoData();
                        }
                    }
                } else {
                    String errBody = "";
                    try {
                        // on invalid user login, error code would probably be non 200 code
                        errBody = response.errorBody().string();
                        JSONObject errObjects = new JSONObject(errBody);
                        Toast.makeText(getContext(), "Terjadi kesalahan" + " ,  " + errBody, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getContext(), "Terjadi kesalahan" + ", " + errBody, Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<MyGroupPatrol> call, Throwable t) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                hideLoading();
                Toast.makeText(getContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Type 0 builds the loading style. The dialog cannot be cancelled, so every callback path has
     * to call hideLoading or the screen stays blocked.
     */
    public void showLoading() {
        // dialog type 0: loading
        progressDialog = new LottieAlertDialog.Builder(getContext(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideLoading() {
        // The null check covers a hideLoading call before any dialog was ever shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * INVISIBLE keeps the list's layout space while the info text is shown.
     */
    public void showNoData() {
        tvInfo.setVisibility(View.VISIBLE);
        tvInfo.setText(getContext().getResources().getString(R.string.no_jaga));
        recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Undoes showNoData: the info text is removed from the layout and the list is visible again.
     */
    public void hideNoData() {
        tvInfo.setVisibility(View.GONE);
        tvInfo.setText(getContext().getResources().getString(R.string.no_jaga));
        recyclerView.setVisibility(View.VISIBLE);
    }
}
