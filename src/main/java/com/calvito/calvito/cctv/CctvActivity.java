/*
 * Shows a paged grid of CCTV cameras for the signed-in user, loaded from the API. Users with an RO
 * record first pick a project and then a group from two searchable spinners, each filled by its
 * own request, and choosing a group starts the camera load; other users load their own group's
 * cameras at once. getCctv keeps the full camera list in cctvModelList and gives the adapter only
 * the current page, while page, maxCctvMode and numberOfColumns are shared state that the layout
 * buttons and page arrows change. Swipe refresh, onResume and group changes call destroyed() on
 * the adapter before loading again, and onDestroy calls it last.
 */
package com.calvito.calvito.cctv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Cctv.CctvBean;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.R;
import com.calvito.calvito.cctv.utility.CctvUtility;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CctvActivity extends AppCompatActivity {

    @BindView(R.id.btn_grid_cctv_max1)
    Button max1;
    @BindView(R.id.btn_grid_cctv_max4)
    Button max4;
    @BindView(R.id.btn_grid_cctv_max9)
    Button max9;
    @BindView(R.id.btn_grid_cctv_max16)
    Button max16;
    @BindView(R.id.iv_cctv_previous_page)
    ImageView ivPreviousPage;
    @BindView(R.id.iv_cctv_next_page)
    ImageView ivNextPage;
    @BindView(R.id.layout_cctv_setting)
    LinearLayout layoutCctvSetting;
    @BindView(R.id.grid_view)
    RecyclerView gridView1;
    @BindView(R.id.does_not_have_cctv)
    TextView doesntHaveCctv;
    @BindView(R.id.parent)
    SwipeRefreshLayout parent;
    @BindView(R.id.txt_page_info)
    TextView txtPageInfo;
    @BindView(R.id.roLayout)
    View ROLayout;
    @BindView(R.id.spProject)
    SearchableSpinner spProject;
    @BindView(R.id.spGroup)
    SearchableSpinner spGroup;
    @BindView(R.id.labelGroup)
    TextView labelGroup;

    APIInterfacesRest apiInterfacesRest;
    LottieAlertDialog progressDialog;

    CctvRvRtspAdapter cctvAdapter;

    /**
     * Full camera list from the latest response; the adapter only ever holds the slice for the
     * current page, so paging and layout changes re-slice from here.
     */
    List<CctvBean> cctvModelList = new ArrayList<>();

    /**
     * Zero-based page index; it is shown to the user as page + 1 and reset to 0 whenever the
     * layout mode changes.
     */
    int page = 0;
    /**
     * Cameras per page (1, 4, 9 or 16), set by the max buttons. It is passed to both
     * CctvUtility.pagingCCTV and getPageTotal.
     */
    int maxCctvMode = 1;

    /**
     * Span count for the GridLayoutManager. The 4-per-page mode keeps 1 column, while 9 and 16 use
     * 3 and 4.
     */
    int numberOfColumns = 1;

    /**
     * Ids sent to getListCctv. They come from the profile's own group, or from the spinner
     * selections for RO users.
     */
    int projectId, groupId;

    private String strProject, strGroup;
    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    private List<String> projects = new ArrayList<>();
    private List<String> groups = new ArrayList<>();
    /**
     * Maps a spinner position to the Project at that index of the last response, because the
     * spinner adapter only holds display names.
     */
    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    /**
     * Same position-to-item lookup for the group spinner, filled in loadAllGroup.
     */
    private HashMap<Integer, Group> groupHashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cctv);
        ButterKnife.bind(this);
        initToolbar();
        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        // A non-null RO user picks a project and group first; any other user goes straight to the
        // cameras of the group in their profile.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            initComponentRO();
        } else {
            projectId = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getProject_id();
            groupId = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getId();
            getCctv(projectId, groupId);
        }

        // Pull-to-refresh empties the list and calls destroyed() and clear() on the current
        // adapter before repeating the same branch as onCreate. The null check covers RO users who
        // have not picked a group yet, since the adapter is only created in getCctv.
        parent.setOnRefreshListener(() -> {
            cctvModelList.clear();
            if (cctvAdapter != null) {
                cctvAdapter.destroyed();
                cctvAdapter.clear();
            }
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                initComponentRO();
            } else {
                projectId = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getProject_id();
                groupId = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getId();
                getCctv(projectId, groupId);
            }
        });
    }

    /**
     * Fetches the cameras for one project and group and rebuilds the grid, page text and all
     * paging listeners from the response. The callback uses the cctvAdapter field, which is
     * assigned after enqueue. Retrofit on Android delivers callbacks on the main thread after this
     * method has returned, so the new adapter is in place by then.
     */
    private void getCctv(int projectId, int groupId) {
        showLoading();
        // The client is rebuilt on every call with the token from the current profile.
        apiInterfacesRest = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterfacesRest.getListCctv(projectId, groupId).enqueue(new Callback<DTOList<CctvBean>>() {
            @Override
            public void onResponse(Call<DTOList<CctvBean>> call, Response<DTOList<CctvBean>> response) {
                // Stops the swipe spinner on every response path; onFailure does the same.
                parent.setRefreshing(false);

                if (response.isSuccessful()) {
                    // HTTP success alone is not enough; the body's own status code must also be
                    // 200, or the empty-state view is shown.
                    if (response.body().getStatusCode() == 200) {
                        // Cleared again here, list and grid, because overlapping loads (onCreate's
                        // and onResume's) could otherwise append the same cameras twice.
                        cctvModelList.clear();
                        cctvAdapter.clear();

                        if (response.body().getSuccess() != null) {
                            for (CctvBean cctvBean : response.body().getSuccess()) {
                                // The destroyed flag is reset on each fresh bean before it goes
                                // into the list.
                                cctvBean.setDestroyed(false);
                                cctvModelList.add(cctvBean);
                            }

                            // The access views depend only on whether any camera came back, but
                            // the adapter and listeners below are installed either way.
                            if (cctvModelList.size() > 0) {
                                haveAccess();
                            } else {
                                doesntHaveAccess();
                            }

                            // Only the first slice for the current mode and page goes into the
                            // adapter, for example at most 4 items when maxCctvMode is 4.
                            cctvAdapter.addItems(CctvUtility.pagingCCTV(maxCctvMode, page, cctvModelList));

                            // RTSP streams open the RTSP player, anything else opens the zoomable view
                            cctvAdapter.setOnItemClickListener((view, obj, position) -> {

                                Intent intent;
                                if (Uri.parse(obj.getUrlCctv()).getScheme().equalsIgnoreCase("rtsp")) {
                                    Timber.e("openRTSP detail");
                                    intent = new Intent(CctvActivity.this, CctvRtspDetailActivity.class);

                                } else {
                                    Timber.e("start Zoom Activity");
                                    intent = new Intent(CctvActivity.this, CctvZoomActivity.class);
                                }
                                intent.putExtra("cctv", obj);
                                startActivity(intent);
                            });

                            // A new layout manager is set on each successful load, so the grid
                            // uses whatever column count the last mode button left.
                            gridView1.setLayoutManager(new GridLayoutManager(CctvActivity.this, numberOfColumns));
                            gridView1.setAdapter(cctvAdapter);

                            // Java evaluates page + 1 as an int before joining it to "/", so page
                            // 0 with a total of 3 shows "1/3".
                            txtPageInfo.setText(page + 1 + "/" + CctvUtility.getPageTotal(cctvModelList, maxCctvMode));

                            // The mode buttons are registered again on each successful load. They
                            // read cctvModelList at click time, so they always slice the latest
                            // list.
                            max1.setOnClickListener(view -> {

                                page = 0;
                                maxCctvMode = 1;
                                numberOfColumns = 1;
                                // Clearing the recycled pool makes the grid build fresh item views
                                // for the new layout instead of reusing views from the previous
                                // mode.
                                gridView1.getRecycledViewPool().clear();
                                gridView1.setLayoutManager(new GridLayoutManager(CctvActivity.this, numberOfColumns));
                                cctvAdapter.clear();
                                cctvAdapter.addItems(CctvUtility.pagingCCTV(maxCctvMode, page, cctvModelList));
                                // The label always starts at "1/" because page was just reset to
                                // 0.
                                txtPageInfo.setText("1/" + CctvUtility.getPageTotal(cctvModelList, 1.0));
                                cctvAdapter.notifyDataSetChanged();

                                buttonSelected(max1);
                                buttonUnselected(max4);
                                buttonUnselected(max9);
                                buttonUnselected(max16);
                            });

                            // Four cameras per page but still one column, so the four items are
                            // stacked vertically.
                            max4.setOnClickListener(view -> {
                                page = 0;
                                maxCctvMode = 4;
                                numberOfColumns = 1;

                                gridView1.getRecycledViewPool().clear();
                                gridView1.setLayoutManager(new GridLayoutManager(CctvActivity.this, numberOfColumns));
                                cctvAdapter.clear();
                                cctvAdapter.addItems(CctvUtility.pagingCCTV(maxCctvMode, page, cctvModelList));
                                txtPageInfo.setText("1/" + CctvUtility.getPageTotal(cctvModelList, 4.0));
                                cctvAdapter.notifyDataSetChanged();

                                buttonUnselected(max1);
                                buttonSelected(max4);
                                buttonUnselected(max9);
                                buttonUnselected(max16);
                            });

                            max9.setOnClickListener(view -> {

                                page = 0;
                                maxCctvMode = 9;
                                // Nine per page in 3 columns gives a 3 by 3 grid.
                                numberOfColumns = 3;

                                gridView1.getRecycledViewPool().clear();
                                gridView1.setLayoutManager(new GridLayoutManager(CctvActivity.this, numberOfColumns));
                                cctvAdapter.clear();
                                cctvAdapter.addItems(CctvUtility.pagingCCTV(maxCctvMode, page, cctvModelList));
                                txtPageInfo.setText("1/" + CctvUtility.getPageTotal(cctvModelList, 9.0));
                                cctvAdapter.notifyDataSetChanged();

                                buttonUnselected(max1);
                                buttonUnselected(max4);
                                buttonSelected(max9);
                                buttonUnselected(max16);
                            });

                            max16.setOnClickListener(view -> {

                                page = 0;
                                maxCctvMode = 16;
                                // Sixteen per page in 4 columns gives a 4 by 4 grid.
                                numberOfColumns = 4;

                                gridView1.getRecycledViewPool().clear();
                                gridView1.setLayoutManager(new GridLayoutManager(CctvActivity.this, numberOfColumns));
                                cctvAdapter.clear();
                                cctvAdapter.addItems(CctvUtility.pagingCCTV(maxCctvMode, page, cctvModelList));
                                txtPageInfo.setText("1/" + CctvUtility.getPageTotal(cctvModelList, 16.0));
                                cctvAdapter.notifyDataSetChanged();

                                buttonUnselected(max1);
                                buttonUnselected(max4);
                                buttonUnselected(max9);
                                buttonSelected(max16);
                            });

                            ivNextPage.setOnClickListener(view -> {
                                // Moves forward only while page is below the total minus one. With
                                // a total of 3, pages 0, 1 and 2 can be reached, and a tap on page
                                // 2 does nothing.
                                if (page < CctvUtility.getPageTotal(cctvModelList, maxCctvMode) - 1) {
                                    page = page + 1;

                                    // Same rebuild as a mode change, but it keeps maxCctvMode and
                                    // the current layout manager and only swaps the page slice.
                                    gridView1.getRecycledViewPool().clear();
                                    cctvAdapter.clear();
                                    cctvAdapter.addItems(CctvUtility.pagingCCTV(maxCctvMode, page, cctvModelList));
                                    txtPageInfo.setText(page + 1 + "/" + CctvUtility.getPageTotal(cctvModelList, maxCctvMode));
                                    cctvAdapter.notifyDataSetChanged();
                                }
                            });

                            ivPreviousPage.setOnClickListener(view -> {
                                // Going back stops at page 0, so the index never goes negative.
                                if (page >= 1) {
                                    page = page - 1;

                                    gridView1.getRecycledViewPool().clear();
                                    cctvAdapter.clear();
                                    cctvAdapter.addItems(CctvUtility.pagingCCTV(maxCctvMode, page, cctvModelList));
                                    txtPageInfo.setText(page + 1 + "/" + CctvUtility.getPageTotal(cctvModelList, maxCctvMode));
                                    cctvAdapter.notifyDataSetChanged();
                                }
                            });

                        } else {
                            // A 200 status with a null success list is treated like no cameras.
                            doesntHaveAccess();
                        }
                    } else {
                        doesntHaveAccess();
                        Timber.e("statusCode!=200");
                    }
                } else {
                    doesntHaveAccess();
                    Timber.e("notSuccesfull");
                }

                hideLoading();
            }

            @Override
            public void onFailure(Call<DTOList<CctvBean>> call, Throwable t) {
                parent.setRefreshing(false);
                hideLoading();
                doesntHaveAccess();
                Timber.e("onFailure");
            }
        });

        // A fresh, empty adapter replaces the old one on every call. The response handler then
        // fills it, so any adapter the caller destroyed earlier is no longer used.
        cctvAdapter = new CctvRvRtspAdapter(this, new ArrayList<>(), this);
    }

    /**
     * The dialog was built as non-cancelable, so it stays on screen until a callback dismisses it.
     */
    private void showLoading() {
        progressDialog.show();
    }

    /**
     * The isShowing check means repeated hide calls from different callbacks do nothing extra.
     */
    private void hideLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * requireNonNull fails fast if setSupportActionBar did not yield an action bar; the up arrow
     * is handled in onOptionsItemSelected.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setTitle("CCTV");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of going to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the projects an RO user can choose from and wires the project spinner. Selecting a
     * project starts loadAllGroup, whose group selection then calls getCctv, so the cameras load
     * only at the end of this chain.
     */
    public void loadProject() {
        showLoading();
        apiInterfacesRest = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterfacesRest.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                hideLoading();
                Log.e("CreateLaporan", "onRespone");
                // A null body returns after the loading dialog has already been hidden, leaving
                // the spinner without an adapter.
                if (response.body() == null) return;
                Log.e("CreateLaporan", String.valueOf(response.body().getStatusCode()));
                if (response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan", "status = 200");
                    List<Project> list = response.body().getSuccess();
                    projects.clear();
                    // The list index doubles as the spinner position, so projectHashMap.get(i) in
                    // the listener returns the project whose name is at row i.
                    for (int i = 0; i < list.size(); i++) {
                        projects.add(list.get(i).getName());
                        projectHashMap.put(i, list.get(i));
                        Log.e("CreateLaporan", list.get(i).getName());
                    }
                    Log.e("CreateLaporan", String.valueOf(projects.size()));
                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(CctvActivity.this, R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.e("CreateLaporan", String.valueOf(i));
                            Project project = Objects.requireNonNull(projectHashMap.get(i));
                            // The group request starts before projectId is assigned a few lines
                            // below. That is fine, because projectId is only read in getCctv after
                            // the group response arrives, and by then it has been set.
                            loadAllGroup(String.valueOf(project.getId()));
                            Project project1 = Objects.requireNonNull(projectHashMap.get(i));
                            strProject = project1.getName();
                            projectId = projectHashMap.get(i).getId();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // Falls back to the first project, reading index 0 of the map.
                            Project project = Objects.requireNonNull(projectHashMap.get(0));
                            strProject = project.getName();
                            Project project1 = Objects.requireNonNull(projectHashMap.get(0));
                            loadAllGroup(String.valueOf(project1.getId()));
                            projectId = projectHashMap.get(0).getId();
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                hideLoading();
                Log.e("ReguMapsActivity", String.valueOf(t.getLocalizedMessage()));
                Log.e("ReguMapsActivity", "onFailure");
                Toast.makeText(CctvActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the groups of one project into the group spinner. The spinner and its label stay
     * hidden until a non-empty list arrives, so a failed or empty response leaves no stale group
     * to pick.
     */
    private void loadAllGroup(String idProject) {
        showLoading();
        spGroup.setVisibility(View.GONE);
        labelGroup.setVisibility(View.GONE);

        apiInterfacesRest = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterfacesRest.getAllGroupByProject(idProject).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                hideLoading();
                // A null body or non-200 status hides the dialog and leaves the spinner hidden,
                // with no message.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    groups.clear();
                    List<Group> list = response.body().getSuccess();
                    for (int i = 0; i < list.size(); i++) {
                        groups.add(list.get(i).getName());
                        groupHashMap.put(i, list.get(i));
                    }
                    // An empty group list shows a message and keeps the group controls hidden, so
                    // no camera load starts for that project.
                    if (groups.size() > 0) {
                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(CctvActivity.this, R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                        spGroup.setVisibility(View.VISIBLE);
                        labelGroup.setVisibility(View.VISIBLE);
                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Each pick reads the group at the same index as its name, then
                                // calls destroyed() on the current adapter before getCctv swaps in
                                // a new one.
                                strGroup = groupHashMap.get(i).getName();
                                groupId = groupHashMap.get(i).getId();
                                if (cctvAdapter != null) {
                                    cctvAdapter.destroyed();
                                }
                                getCctv(projectId, groupId);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                // Fallback to the first group. Unlike onItemSelected, it calls
                                // getCctv without first calling destroyed() on the current
                                // adapter.
                                strGroup = groupHashMap.get(0).getName();
                                groupId = groupHashMap.get(0).getId();
                                getCctv(projectId, groupId);
                            }
                        });
                    } else {
                        Toast.makeText(CctvActivity.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        labelGroup.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                hideLoading();
                t.printStackTrace();
                Toast.makeText(CctvActivity.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                labelGroup.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Shows the project and group pickers and starts the project request; the cameras load only
     * once a group has been chosen.
     */
    public void initComponentRO() {
        ROLayout.setVisibility(View.VISIBLE);
        loadProject();
    }

    /**
     * Shows the grid and the layout and paging controls, and hides the no-CCTV message.
     */
    public void haveAccess() {
        doesntHaveCctv.setVisibility(View.GONE);
        gridView1.setVisibility(View.VISIBLE);
        layoutCctvSetting.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the no-CCTV message and hides the grid and controls. It is used for empty lists, bad
     * status codes and network failures alike.
     */
    public void doesntHaveAccess() {
        doesntHaveCctv.setVisibility(View.VISIBLE);
        gridView1.setVisibility(View.GONE);
        layoutCctvSetting.setVisibility(View.GONE);
    }

    /**
     * Highlight style for the active layout button. The four mode listeners call this for exactly
     * one button and buttonUnselected for the other three.
     */
    public void buttonSelected(Button button) {
        button.setBackground(getResources().getDrawable(R.drawable.btn_grid_cctv_selected));
        button.setTextColor(getResources().getColor(R.color.white));
    }

    public void buttonUnselected(Button button) {
        button.setBackground(getResources().getDrawable(R.drawable.btn_grid_cctv_unselected));
        button.setTextColor(getResources().getColor(R.color.colorfontsiapppurple));
    }

    @Override
    protected void onDestroy() {
        // The adapter gets its destroyed() call before the activity is torn down; it stays null
        // for an RO user who never picked a group.
        if (cctvAdapter != null) {
            cctvAdapter.destroyed();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cctvAdapter != null) {
            onRefreshed();
        }
    }

    /**
     * Repeats the swipe-refresh sequence without its null check, so it must only be called once
     * the adapter exists, as onResume makes sure.
     */
    void onRefreshed() {
        cctvModelList.clear();
        cctvAdapter.destroyed();
        cctvAdapter.clear();
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            initComponentRO();
        } else {
            projectId = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getProject_id();
            groupId = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getId();
            getCctv(projectId, groupId);
        }
    }
}
