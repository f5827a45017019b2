/*
 * Shows a paged list of panic signals and opens a map or detail screen for a tapped one. On
 * create, the app checks whether the logged-in personnel has an RO user. If so, it shows project
 * and group spinners: it loads projects, then the groups of the chosen project, then pages of
 * panics for the chosen group through getDataByGroupId. Otherwise getData pages panics from the
 * getMyGroupPanic endpoint directly. Both loaders share currentPage, isLastPage, isLoading and one
 * adapter with the pagination scroll listener and swipe refresh, which reset or advance paging and
 * reload through the same role check.
 */
package com.calvito.calvito.Panic.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Panic.MyGroupPanic.MyGroupPanic;
import com.calvito.calvito.ModelService.Panic.MyGroupPanic.Panic;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyPatrol;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.Panic.Adapter.AdapterListSignalPanic;
import com.calvito.calvito.Panic.Adapter.PaginationScrollListener;
import com.calvito.calvito.Patroli.Activity.MenuPatroli;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListSignalPanicGroup extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the last tapped panic that has a report, assigned just before DetailListPanicGroup is
     * started. Because it is static, it outlives this activity instance and is shared with any
     * other code reading it.
     */
    public static Panic myPanic;
    private RecyclerView recyclerView;
    private AdapterListSignalPanic mAdapter;
    private LinearLayoutManager mLayoutManager;

    SwipeRefreshLayout swipeRefresh;

    private MyPatrol mypatrol;
    public static final int PAGE_START = 1;
    /**
     * Group id last picked in the group spinner, reused by loadMoreItems and onRefresh for RO
     * users. Being static, it keeps its value across instances and is 0 until any group has been
     * picked.
     */
    private static int intGroupId;

    MyGroupPanic lstReport;
    private String zona;
    /**
     * Page numbers start at PAGE_START (1). loadMoreItems raises this before a fetch, and each
     * failure callback lowers it again so the same page is retried.
     */
    private int currentPage = PAGE_START;
    private boolean isLastPage = false;
    /**
     * Only read, never updated from a response, so paging stops after two pages. Page 1: 1 < 2, so
     * a loading footer is added. After a scroll, page 2: 2 < 2 is false, so isLastPage becomes
     * true and the scroll listener asks for no more.
     */
    private int totalPage = 2;
    /**
     * While true, the scroll listener does not request another page. Group selection sets it
     * before fetching, and the response or failure callback clears it.
     */
    private boolean isLoading = false;
    int itemCount = 0;

    APIInterfacesRest apiInterface;
    private EditText et_search;
    private ImageButton bt_clear;
    private LottieAlertDialog progressDialog;

    /**
     * Maps a spinner position to the full Project or Group object, because the spinner adapters
     * hold only the name strings, kept in the same order.
     */
    HashMap<Integer, Project> projectHashMap = new HashMap<>();
    HashMap<Integer, Group> groupHashMap = new HashMap<>();

    SearchableSpinner spProject, spGroup;
    List<String> projects = new ArrayList<>();
    List<String> groups = new ArrayList<>();
    TextView tvLabelGroup;

    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;

    View layoutSelectorProjectnGroup;

    DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy");
    DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list_patroli);
        // Copies static values that MenuPatroli must have set before this screen is opened.
        this.zona = MenuPatroli.ZONA;
        this.mypatrol = MenuPatroli.myPatrol_;

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The swipe gesture runs this listener, which hands off to the activity's own onRefresh
        // below for the full reset and role-based reload.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                ListSignalPanicGroup.this.onRefresh();
            }
        });

        // initComponent must run first, since initListener and initComponentRO use the
        // recyclerView, adapter and layout manager it creates.
        initComponent();
        initListener();
        initToolbar();
        // RO users pick a project and group before any panic is loaded. Other users get their
        // first page at once.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            initComponentRO();
        } else {
            getData();
        }
    }

    private void initComponentRO(){
        Log.e("ReguMapsActivity", "initComponentRO");
        layoutSelectorProjectnGroup = findViewById(R.id.roSelector);
        spProject = findViewById(R.id.spProject);
        spGroup = findViewById(R.id.spGroup);
        tvLabelGroup = findViewById(R.id.labelGroup);

        // The list stays hidden until a group has loaded, and the project/group selector is shown
        // instead.
        recyclerView.setVisibility(View.GONE);
        layoutSelectorProjectnGroup.setVisibility(View.VISIBLE);
        loadProject();
    }

    private void loadProject() {

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        Call<DTOList<Project>> projectCall = apiInterface.getAllProjectRO();
        projectCall.enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                Log.e("CreateLaporan","onRespone");
                Log.e("CreateLaporan", String.valueOf(response.code()));
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan","status = 200");
                    List<Project>data = response.body().getSuccess();
                    // Names go to the spinner list and objects go to the map under the same index.
                    // For example, picking the third name (position 2) reads
                    // projectHashMap.get(2). The projects list is not cleared first, so this
                    // relies on loadProject running once per instance.
                    for (int i =0; i<data.size();i++){
                        projects.add(data.get(i).getName());
                        projectHashMap.put(i,data.get(i));
                        Log.e("CreateLaporan",data.get(i).getName());
                    }
                    Log.e("CreateLaporan", String.valueOf(projects.size()));

                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(ListSignalPanicGroup.this, R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));
                    // Each project choice triggers a group load for that project. When nothing is
                    // selected, the first project (position 0) is used.
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            Log.e("CreateLaporan", String.valueOf(position));
                            loadAllGroup(projectHashMap.get(position).getId());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            loadAllGroup(projectHashMap.get(0).getId());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                Log.e("ReguMapsActivity", String.valueOf(t.getLocalizedMessage()));
                Log.e("ReguMapsActivity", "onFailure");
                Toast.makeText(ListSignalPanicGroup.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });


    }

    private void loadAllGroup(int idProject) {
        // The dialog cannot be cancelled by the user and is dismissed in both the response and the
        // failure callback.
        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();

        progressDialog.setCancelable(false);
        progressDialog.show();
        // The group spinner, its label and the list stay hidden while the groups for the new
        // project load. Any failure or empty result keeps them hidden.
        spGroup.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);


        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        Call<DTOList<Group>> groupCall = apiInterface.getAllGroupByProject(String.valueOf(idProject));
        groupCall.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                progressDialog.dismiss();

                if (response.body() != null && response.body().getStatusCode() == 200) {
                    // Only the name list is cleared. groupHashMap keys 0..n-1 are overwritten with
                    // the new groups, and spinner positions never go past n-1, so lookups stay
                    // aligned even if older, higher keys remain.
                    groups.clear();
                    List<Group> data = response.body().getSuccess();
                    for (int i = 0; i < data.size(); i++) {
                        groups.add(data.get(i).getName());
                        groupHashMap.put(i, data.get(i));
                    }
                    // A project with no groups shows a toast and keeps the group UI and list
                    // hidden.
                    if (groups.size() > 0) {
                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(ListSignalPanicGroup.this, R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                        spGroup.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);
                        Toast.makeText(getBaseContext(), "get group", Toast.LENGTH_LONG).show();
                        Log.e("signalPanic", "getGroup");


                        // Picking a group restarts paging: items are cleared, the page goes back
                        // to 1 and isLastPage is reset. isLoading is set to true so the scroll
                        // listener cannot fire a second request during this fetch. The id is
                        // stored in intGroupId for later pages and refreshes.
                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                recyclerView.setVisibility(View.VISIBLE);
                                mAdapter.clearItems();
                                currentPage = 1;
                                isLastPage = false;
                                isLoading = true;
                                intGroupId = groupHashMap.get(position).getId();
                                getDataByGroupId(groupHashMap.get(position).getId());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                Toast.makeText(getBaseContext(), "on nothing selected", Toast.LENGTH_LONG).show();
                                Log.e("signalPanic", "on nothing selected");
                                recyclerView.setVisibility(View.VISIBLE);
                                mAdapter.clearItems();
                                isLoading = true;
                                isLastPage = false;
                                currentPage = 1;
                                intGroupId = groupHashMap.get(0).getId();
                                getDataByGroupId(groupHashMap.get(0).getId());
                            }
                        });
                    } else {
                        Toast.makeText(ListSignalPanicGroup.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(ListSignalPanicGroup.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }


    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("LIST PANIC");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initComponent() {
        recyclerView = findViewById(R.id.listView);
        // The adapter starts empty and is filled page by page by addAll in the loaders.
        mAdapter = new AdapterListSignalPanic(this, new ArrayList<Panic>());
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        // The lambda parameter myPanic shadows the static field of the same name. The two checks
        // are independent, so a panic that is active and also has a report starts both the map
        // screen and the detail screen.
        mAdapter.setOnItemClickListener((view, myPanic, pos) -> {
            if(myPanic.getIsActive()){
                Intent i = new Intent(this, MapsNotificationPanic.class);
                // The map screen gets the personnel id, the panic type code and the emergency
                // contact number, with "0" sent when no number is present.
                i.putExtra("idpersonel",myPanic.getPersonnel().getId());
                i.putExtra("tipepanic",myPanic.getType().getCode());
                if(myPanic.getEmergencyContactPhoneNumber() != null){
                    i.putExtra("emergency",myPanic.getEmergencyContactPhoneNumber().toString());
                }else{
                    i.putExtra("emergency","0");
                }
                startActivity(i);
            }

            if(myPanic.getReport() != null){
                // The static field must be set before startActivity so the detail screen finds
                // this panic.
                ListSignalPanicGroup.myPanic = myPanic;
                Intent intent = new Intent(this, DetailListPanicGroup.class);
                startActivity(intent);
            }

        });

        // PaginationScrollListener consults isLastPage and isLoading before calling loadMoreItems.
        // The page is raised here, before the request, and rolled back in onFailure.
        recyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;

                // Uses the same role check as onCreate, so RO users page through the group stored
                // in intGroupId.
                if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                    getDataByGroupId(intGroupId);
                } else {
                    getData();
                }
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    private void hideKeyboard() {
        // Only hides the soft keyboard when some view has focus; otherwise it does nothing.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to the previous one (if there is any)
        }

        return super.onOptionsItemSelected(item);
    }

    private void getData() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // Requests 10 panics per page for currentPage. Paging state is shared with
        // getDataByGroupId, so only one of the two should run for a given user.
        Call<MyGroupPanic> searchSiapCall = apiInterface.getMyGroupPanic(10, currentPage);
        searchSiapCall.enqueue(new Callback<MyGroupPanic>() {
            @Override
            public void onResponse(Call<MyGroupPanic> call, Response<MyGroupPanic> response) {

                // The swipe spinner is stopped on every response, including error ones.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                lstReport = response.body();
                if (lstReport != null) {

                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {

                        // From page 2 on, the footer added by the previous load is removed before
                        // the new items are appended.
                        if (currentPage != PAGE_START) {
                            mAdapter.removeLoading();
                        }
                        mAdapter.addAll(lstReport.getSuccess().getPanics());

                        swipeRefresh.setRefreshing(false);

                        if (currentPage < totalPage) {
                            mAdapter.addLoading();
                        } else {
                            // Once currentPage reaches totalPage, the scroll listener stops asking
                            // for pages.
                            isLastPage = true;
                        }

                        // Clearing isLoading lets the scroll listener request the next page.
                        isLoading = false;
                        mAdapter.removeLoading();

                        // An empty page gets a toast saying the group has no panic signal history
                        // yet.
                        if (lstReport.getSuccess().getPanics().size() < 1) {
                            Toast.makeText(ListSignalPanicGroup.this, getResources().getString(R.string.group) + " " + "belum memiliki riwayat sinyal panik", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // the error body can be read only once
                    String errorMessage = "";
                    // Both toasts show the raw error text. The JSON parse only decides which
                    // branch runs. If reading the error body itself throws, errorMessage stays
                    // empty. The finally block removes any loading footer either way.
                    try {
                        errorMessage = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorMessage);
                        Toast.makeText(ListSignalPanicGroup.this, "Login Failed ,  " + errorMessage, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(ListSignalPanicGroup.this, "Login Failed, " + errorMessage, Toast.LENGTH_LONG).show();
                    } finally {
                        mAdapter.removeLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyGroupPanic> call, Throwable t) {

                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                Toast.makeText(ListSignalPanicGroup.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                // On a network failure the page is rolled back so the next scroll retries it. For
                // example, a failed page 2 returns currentPage to 1, and the next loadMoreItems
                // asks for page 2 again. Clearing isLoading allows that retry.
                call.cancel();
                mAdapter.removeLoading();
                if (currentPage > PAGE_START) {
                    currentPage -= 1;
                }
                isLoading = false;
            }
        });
    }

    /**
     * Works the same way as getData, but filters by groupId, shows a blocking progress dialog for
     * the duration of the request, and notifies the adapter after every response.
     */
    private void getDataByGroupId(int groupId) {

        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();

        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // Requests 10 panics per page for currentPage within the given group id.
        Call<MyGroupPanic> searchSiapCall = apiInterface.getGroupPanicByGrupId(10, currentPage, groupId);
        searchSiapCall.enqueue(new Callback<MyGroupPanic>() {
            @Override
            public void onResponse(Call<MyGroupPanic> call, Response<MyGroupPanic> response) {
                // The dialog created just above is dismissed first, so it never stays on screen,
                // whatever branch follows.
                progressDialog.dismiss();
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                lstReport = response.body();
                if (lstReport != null) {

                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {

                        if (currentPage != PAGE_START) {
                            mAdapter.removeLoading();
                        }
                        mAdapter.addAll(lstReport.getSuccess().getPanics());

                        swipeRefresh.setRefreshing(false);

                        if (currentPage < totalPage) {
                            mAdapter.addLoading();
                        } else {
                            isLastPage = true;
                        }

                        isLoading = false;
                        mAdapter.removeLoading();

                        if (lstReport.getSuccess().getPanics().size() < 1) {
                            Toast.makeText(ListSignalPanicGroup.this, getResources().getString(R.string.group) + " " + "belum memiliki riwayat sinyal panik", Toast.LENGTH_LONG).show();
                        }

                    }
                } else {
                    // the error body can be read only once
                    String errorMessage = "";
                    try {
                        errorMessage = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorMessage);
                        Toast.makeText(ListSignalPanicGroup.this, "Login Failed ,  " + errorMessage, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(ListSignalPanicGroup.this, "Login Failed, " + errorMessage, Toast.LENGTH_LONG).show();
                    } finally {
                        mAdapter.removeLoading();
                    }
                }
                // Runs after both the success and the error branch, so the list redraws even when
                // only the footer was removed.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<MyGroupPanic> call, Throwable t) {
                // A failure also closes the dialog and rolls back the page, in the same way as
                // getData.
                progressDialog.dismiss();
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                Toast.makeText(ListSignalPanicGroup.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
                mAdapter.removeLoading();
                if (currentPage > PAGE_START) {
                    currentPage -= 1;
                }
                isLoading = false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets paging to page 1 and empties the adapter before reloading. For RO users it
        // reloads intGroupId, which is whatever group was last picked, or 0 if none has been
        // picked yet.
        itemCount = 0;
        currentPage = PAGE_START;
        isLastPage = false;
        mAdapter.clear();

        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            getDataByGroupId(intGroupId);
        } else {
            getData();
        }
    }
}
