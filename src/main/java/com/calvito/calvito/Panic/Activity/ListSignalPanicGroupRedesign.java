/*
 * Shows a paged list of panic signals for a group, and lets the user open each one on a map or in
 * a detail screen. Which list loads depends on whether the logged-in personnel has an RO user.
 * With one, a project spinner fills a group spinner, and the chosen group drives getDataByGroupId.
 * Without one, getData loads the user's own group directly. Both loaders share currentPage,
 * intGroupId, mAdapter and progressDialog, and the scroll listener reads the dialog as its loading
 * flag. The notification badge is fed by a count request whose result is stored in AppController
 * and then announced over EventBus to onNotificationEvent.
 */
package com.calvito.calvito.Panic.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfaceNotification;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Panic.MyGroupPanic.MyGroupPanic;
import com.calvito.calvito.ModelService.Panic.MyGroupPanic.Panic;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Notification.Notification;
import com.calvito.calvito.Notification.NotificationActivity;
import com.calvito.calvito.Panic.Adapter.AdapterListSignalPanicNew;
import com.calvito.calvito.Panic.Adapter.PaginationScrollListener;
import com.calvito.calvito.Panic.Maps.MapsActivity;
import com.calvito.calvito.Panic.MapsNotification;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.nikartm.support.ImageBadgeView;

import timber.log.Timber;

public class ListSignalPanicGroupRedesign extends AppCompatActivity {

    private LottieAlertDialog progressDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    private APIInterfacesRest apiInterface;

    private PaginationRecyclerView recyclerView;
    private AdapterListSignalPanicNew mAdapter;
    /**
     * Holds the body of the most recent list response and is overwritten by every page load in
     * either mode.
     */
    private MyGroupPanic lstReport;
    /**
     * Static handoff that is set to the clicked reported panic just before DetailListPanicGroup
     * starts. It is never cleared here, so it keeps the last panic clicked.
     */
    public static Panic myPanic;

    private ImageBadgeView badgeView;

    private View layoutRO;
    private SearchableSpinner spProject;
    private List<String> projects = new ArrayList<>();
    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private String strProject;

    private List<String> groups = new ArrayList<>();
    private ArrayAdapter<String> spinnerArrayGroupAdapter;

    private SearchableSpinner spGroup;
    private TextView tvLabelGroup;
    /**
     * Keys are spinner positions. Each key i maps to the Project whose name was added at index i
     * of projects in the same loop, so a selected position resolves straight to its project.
     */
    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    /**
     * Keyed by group spinner position, like projectHashMap. A reload rewrites keys 0 to n-1 while
     * groups is cleared, so positions stay aligned with the names shown.
     */
    private HashMap<Integer, Group> groupHashMap = new HashMap<>();

    private String strGroup;
    /**
     * Group id used by paging, by refresh in RO mode and as the idGroup extra for
     * MapsNotification. It stays 0 until a group is selected or getData copies the user's group
     * id.
     */
    private int intGroupId = 0;
    /**
     * One-based page index sent with every list request. It is reset to 1 on refresh or group
     * change, raised by the scroll listener and stepped back when a request fails.
     */
    private int currentPage = 1;

    /**
     * One value serves three roles: the type filter for the badge count request, the type_id extra
     * for NotificationActivity, and the tag that onNotificationEvent matches.
     */
    private final int TAG_PANIC_NOTIFICATION_TYPE = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_regu);
        initToolbar();
        initComponent();
        // Registration is needed for onNotificationEvent to receive posts; onDestroy removes it
        // again.
        EventBus.getDefault().register(this);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        // A refresh restarts from page 1 and empties the adapter first. Because both loaders
        // append with addAll, skipping the clear would stack the fresh page 1 under the old rows.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            mAdapter.clear();
            // The RO check decides the mode in three places: refresh, initial load and paging.
            // Each pairs it with the matching loader so pages keep coming from the same source.
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                getDataByGroupId(intGroupId);
            } else {
                getData();
            }
        });
        // In RO mode nothing is fetched here. The first list load waits for the project and then
        // the group selection chain started by initComponentRO.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            initComponentRO();
        } else {
            getData();
        }
    }

    private void initComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        mAdapter = new AdapterListSignalPanicNew(ListSignalPanicGroupRedesign.this, new ArrayList<>());
        // Active panics open the map; reported panics open the detail screen
        mAdapter.setOnItemClickListener((view, obj, position) -> {
            if (obj.getIsActive()) {
                Intent in;
                // The user's own panic goes to MapsActivity with their profile group id. Another
                // member's panic goes to MapsNotification with the currently selected intGroupId
                // and the whole Panic object.
                if (obj.getPersonnel().getId() == AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId()) {
                    in = new Intent(this, MapsActivity.class);
                    in.putExtra("tipe","NOT_FINISH");
                    in.putExtra("id_tipe",obj.getType().getId());
                    in.putExtra("idGroup",AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getId());
                    in.putExtra("id",obj.getId());
                } else {
                    in = new Intent(this,MapsNotification.class);
                    in.putExtra("idpersonel", obj.getPersonnel().getId());
                    in.putExtra("tipepanic", obj.getType().getCode());
                    in.putExtra("idGroup", intGroupId);
                    in.putExtra("panicid",obj.getId());
                    // The class loader is set before the Parcelable extra is added. The cast
                    // requires the Panic model to implement Parcelable, otherwise it throws
                    // ClassCastException.
                    in.setExtrasClassLoader(Panic.class.getClassLoader());
                    in.putExtra("panic",(Parcelable) obj);
                }
                startActivity(in);
            }
            if (obj.getReport() != null) {
                myPanic = obj;
                startActivity(new Intent(this, DetailListPanicGroup.class));
            }
        });
        recyclerView.setAdapter(mAdapter);
        // When the scroll listener asks for more, the page number is raised first and then the
        // mode's loader runs. The loader reads currentPage, so the raised number is the page
        // fetched and appended.
        recyclerView.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            protected void loadMoreItems() {
                currentPage++;
                if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                    getDataByGroupId(intGroupId);
                } else {
                    getData();
                }
            }

            @Override
            public boolean isLastPage() {
                // Returns false on every call, so this listener never stops paging on its own. An
                // empty later page appends nothing and still shows the empty-history toast.
                return false;
            }

            @Override
            public boolean isLoading() {
                // The progress dialog doubles as the in-flight flag. Every loader shows it before
                // enqueueing and dismisses it in both callbacks, which blocks a second page
                // request while one is pending. It is null before the first request.
                return progressDialog != null && progressDialog.isShowing();
            }
        });
    }


    private void initComponentRO() {
        layoutRO = findViewById(R.id.roSelector);
        spProject = findViewById(R.id.spProject);
        spGroup = findViewById(R.id.spGroup);
        tvLabelGroup = findViewById(R.id.labelGroup);
        // The project and group selector is revealed only in RO mode and stays hidden for other
        // users.
        layoutRO.setVisibility(View.VISIBLE);
        loadProject();
    }

    private void initToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Sinyal Panik Regu");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home, and this screen simply closes.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared. Every run fires a new count request for the badge
        // and rebinds its click listener.
        MenuItem item = menu.findItem(R.id.notification_badge);
        badgeView = (ImageBadgeView) item.getActionView().findViewById(R.id.ibv_icon);
        // The badge value arrives asynchronously, so the menu shows the old value until the count
        // callback sets it.
        getNotificationNumber(badgeView);
        badgeView.setOnClickListener(v -> {
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.putExtra("type_id", TAG_PANIC_NOTIFICATION_TYPE);
            startActivity(intent);
        });

        return super.onPrepareOptionsMenu(menu);
    }

    private void getNotificationNumber(ImageBadgeView badgeView) {
        // Requests use a client built with the profile token, the same way every other call in
        // this screen does.
        APIInterfaceNotification apiInterfaceNotification = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfaceNotification.class);
        Call<DTO<Integer>> notificationNumberCall = apiInterfaceNotification.getCountNotification(TAG_PANIC_NOTIFICATION_TYPE);
        notificationNumberCall.enqueue(new Callback<DTO<Integer>>() {
            @Override
            public void onResponse(Call<DTO<Integer>> call, Response<DTO<Integer>> response) {
                // The count is read only when the HTTP call succeeded and the body's status code
                // is 200. Any other answer leaves the badge unchanged.
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    int notifNumber = response.body().getSuccess().intValue();
                    badgeView.setBadgeValue(notifNumber);
                    // The count is stored before the event is posted, because onNotificationEvent
                    // and other subscribers read it back from AppController rather than from the
                    // event.
                    AppController.setPanicNotificationNumber(notifNumber);

                    Notification notification = new Notification();
                    notification.setMTypeMobileNotificationId(TAG_PANIC_NOTIFICATION_TYPE);
                    EventBus.getDefault().post(notification);
                }
            }

            @Override
            public void onFailure(Call<DTO<Integer>> call, Throwable t) {
                // A failed count request is only logged, and the badge keeps its previous value.
                Timber.e(t.getLocalizedMessage());
            }
        });
    }

    private void loadProject(){
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Project>> call = apiInterface.getAllProjectRO();
        call.enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, retrofit2.Response<DTOList<Project>> response) {
                Log.e("CreateLaporan", "onRespone");
                Log.e("CreateLaporan", String.valueOf(response.code()));
                // A null body or a status other than 200 leaves the project spinner empty, and no
                // group or list load follows.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan", "status = 200");
                    final List<Project> res = response.body().getSuccess();
                    // projects is appended to without clearing. That is acceptable here because
                    // loadProject runs once, from initComponentRO in onCreate.
                    for (int i = 0; i < res.size(); i++) {
                        projects.add(res.get(i).getName());
                        projectHashMap.put(i, res.get(i));
                        Log.e("CreateLaporan", res.get(i).getName());
                    }
                    Log.e("CreateLaporan", String.valueOf(projects.size()));
                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(ListSignalPanicGroupRedesign.this, R.layout.spinner_item, 	projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));
                    // Android spinners report the initial selection once an adapter is set. That
                    // is how the first project's groups load without any user action.
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.e("CreateLaporan", String.valueOf(i));
                            loadAllGroup(projectHashMap.get(i).getId());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // With no selection, the code falls back to the project at position 0.
                            loadAllGroup(projectHashMap.get(0).getId());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                Log.e("ReguMapsActivity", String.valueOf(t.getLocalizedMessage()));
                Log.e("ReguMapsActivity", "onFailure");
                Toast.makeText(ListSignalPanicGroupRedesign.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadAllGroup(int projectId) {
        // A new dialog replaces the field before the request, so isLoading tracks this call until
        // one of its callbacks dismisses it.
        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Group controls and the list are hidden while groups load, so a previous project's groups
        // and panics are not shown under the new project.
        spGroup.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Group>> call = apiInterface.getAllGroupByProject(String.valueOf(projectId));
        call.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, retrofit2.Response<DTOList<Group>> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    // Names are cleared before refilling so switching projects replaces the
                    // spinner contents instead of appending to them.
                    groups.clear();
                    final List<Group> res = response.body().getSuccess();
                    for (int i = 0; i < res.size(); i++) {
                        groups.add(res.get(i).getName());
                        groupHashMap.put(i, res.get(i));
                    }
                    // A project with at least one group reveals the spinner and list. An empty
                    // result shows a toast and keeps them hidden, so no panic list loads.
                    if (groups.size() > 0) {
                        spinnerArrayGroupAdapter = new ArrayAdapter<>(ListSignalPanicGroupRedesign.this, R.layout.spinner_item, 	groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                        spGroup.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);

                        // Selecting a group restarts paging. It clears the adapter, resets
                        // currentPage to 1 and stores the id in intGroupId so later scroll loads,
                        // refreshes and map intents use the same group.
                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                recyclerView.setVisibility(View.VISIBLE);
                                mAdapter.clear();
                                currentPage = 1;
                                intGroupId = groupHashMap.get(i).getId();
                                getDataByGroupId(groupHashMap.get(i).getId());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                recyclerView.setVisibility(View.VISIBLE);
                                mAdapter.clear();
                                // The fallback uses position 0 and clears the adapter, but leaves
                                // currentPage as it is.
                                intGroupId = groupHashMap.get(0).getId();
                                getDataByGroupId(groupHashMap.get(0).getId());
                            }
                        });
                    } else {
                        Toast.makeText(ListSignalPanicGroupRedesign.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                // On failure the dialog is dismissed and group controls stay hidden, so the screen
                // shows no list until another project is selected.
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(ListSignalPanicGroupRedesign.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }

    private void getDataByGroupId(int groupId) {
        // Each page request builds and shows its own blocking dialog, which is what isLoading
        // checks in the scroll listener.
        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // Fetches page currentPage of panics for the given groupId. The result is appended to
        // whatever the adapter already holds.
        Call<MyGroupPanic> call = apiInterface.getGroupPanicByGrupId(10, currentPage, groupId);
        call.enqueue(new Callback<MyGroupPanic>() {
            @Override
            public void onResponse(Call<MyGroupPanic> call, retrofit2.Response<MyGroupPanic> response) {
                // The swipe indicator is stopped in both callbacks, so a refresh never leaves it
                // spinning.
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }

                progressDialog.dismiss();
                lstReport = response.body();

                if (lstReport != null) {

                    // The status is compared as text through toString, so it matches whether the
                    // model stores it as a number or as a string.
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        // Rows are appended. Page 1 replaces the list only because every caller
                        // that resets currentPage to 1 also clears the adapter.
                        mAdapter.addAll(lstReport.getSuccess().getPanics());

                        // The empty check applies to whatever page came back, so a later empty
                        // page shows the same message as a group with no history.
                        if (lstReport.getSuccess().getPanics().size() < 1 ) {
                            Toast.makeText(ListSignalPanicGroupRedesign.this, getResources().getString(R.string.group) + " belum memiliki riwayat sinyal panik", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // A null body means the response carried an error body, and its text is shown
                    // in a toast.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(ListSignalPanicGroupRedesign.this, "Login Failed ,  " + response.errorBody().string(),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(ListSignalPanicGroupRedesign.this, "Login Failed, " + response.errorBody().string(), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                // Runs after both the success and the error branch, so the list redraws either
                // way.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<MyGroupPanic> call, Throwable t) {
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                progressDialog.dismiss();
                // Undoes the page increment so the next scroll retries the same page. For example,
                // if page 3 fails, currentPage goes back to 2, and the next loadMoreItems requests
                // 3 again. Page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                Toast.makeText(ListSignalPanicGroupRedesign.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    private void getData(){
        // In non-RO mode the group id comes from the stored firebase user, so MapsNotification
        // intents get that group even though the request below takes no group id.
        intGroupId = AppController.getUserFirebase().getIdGrup();

        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // Same paging as getDataByGroupId, but no group id is passed. The list follows the current
        // page only.
        Call<MyGroupPanic> call = apiInterface.getMyGroupPanic(10, currentPage);
        call.enqueue(new Callback<MyGroupPanic>() {
            @Override
            public void onResponse(Call<MyGroupPanic> call, retrofit2.Response<MyGroupPanic> response) {
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                progressDialog.dismiss();

                lstReport = response.body();

                if(lstReport!=null){

                    if(lstReport.getStatusCode().toString().equalsIgnoreCase("200")){
                        // Appended like the RO branch. A refresh or first load sees only this page
                        // because the adapter was cleared beforehand.
                        mAdapter.addAll(lstReport.getSuccess().getPanics());

                        if(lstReport.getSuccess().getPanics().size()<1){

                            Toast.makeText(ListSignalPanicGroupRedesign.this, getResources().getString(R.string.group) + " belum memiliki riwayat sinyal panik", Toast.LENGTH_LONG).show();

                        }
                    }
                }
                else{
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(ListSignalPanicGroupRedesign.this, "Login Failed ,  " + response.errorBody().string(),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(ListSignalPanicGroupRedesign.this, "Login Failed, " + response.errorBody().string(), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyGroupPanic> call, Throwable t) {
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                progressDialog.dismiss();
                // The same rollback as the RO loader, so a failed page is requested again on the
                // next scroll.
                if (currentPage > 1) {
                    currentPage--;
                }
                Toast.makeText(ListSignalPanicGroupRedesign.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Delivered on the main thread, so the badge can be updated directly. Events posted by this
     * activity's own count callback arrive here too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(Notification notification) {
        Timber.e("onNotification event : %s", notification.getMTypeMobileNotificationId());
        // Events for other notification types are ignored, and only the panic type refreshes this
        // badge.
        if (notification.getMTypeMobileNotificationId() == TAG_PANIC_NOTIFICATION_TYPE) {
            Timber.e("patrol event");
            int notificationNumber = AppController.getPanicNotificationNumber();
            // badgeView stays null until onPrepareOptionsMenu has run, so an event arriving before
            // the menu exists is only logged.
            if (badgeView != null) {
                badgeView.setBadgeValue(notificationNumber);
            }
            Timber.e("notification number panic : %s", notificationNumber);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so no further events reach this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
