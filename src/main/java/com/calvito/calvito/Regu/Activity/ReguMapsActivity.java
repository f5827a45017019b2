/*
 * Shows today's attendance for a work group's members as expandable status sections in a
 * RecyclerView, and lets users with an RO user record choose a project and group instead of their
 * own. Ordinary users go straight to getData, which loads their own group. RO users go through
 * initComponentRO, loadProject and loadAllGroup, and their spinner selections end in
 * getMemberByGroupId for the chosen group. Both load paths put each member into one status list,
 * build StatusAttendance sections from the non-empty lists and store the response in
 * AppController. The groupId field is shared by the group spinner, swipe-to-refresh and the
 * EventBus handler, so each reload targets the same group; EventBus registration in onCreate is
 * undone in onDestroy.
 */
package com.calvito.calvito.Regu.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.R;
import com.calvito.calvito.Regu.ExpandableView.StatusAttendance;
import com.calvito.calvito.Regu.ExpandableView.StatusAttendanceAdapter;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ReguMapsActivity extends AppCompatActivity {
    /**
     * Last ListRegu body received by getData or getMemberByGroupId; each response overwrites it,
     * including with a null body.
     */
    ListRegu lstRegu;

    /**
     * Opens MapsNotificationRegu; onCreate sets its visibility from the user's RO record and
     * position level.
     */
    Button btnMaps;

    private RecyclerView recyclerView;
    /**
     * Header texts for the DANRU member's name, project, group and shift, with their labels;
     * initComponent hides some of them depending on string resources and on whether the user has
     * an RO record.
     */
    private TextView txtDanruRegu, txtProject, txtGroup, txtShift, txtLabelGroup, txtLabelProject,
            txtLabelDanru;
    /**
     * Adapter over the StatusAttendance sections; each load and each clearItems call replaces it
     * with a new instance instead of updating it in place.
     */
    StatusAttendanceAdapter expandableAdapter;
    /**
     * Holds only the dialog built by the most recent showLoading call, which is the one
     * hideLoading dismisses.
     */
    LottieAlertDialog progressDialog;
    private TextView tvNoMember, tvLabelGroup;
    /**
     * layoutRegu holds the group's attendance area; layoutSelectorProjectnGroup holds the project
     * and group spinners and is shown only on the RO path.
     */
    private View layoutRegu, layoutSelectorProjectnGroup;

    /**
     * Spinner labels for projects; index i here matches key i in projectHashMap because
     * loadProject fills both in the same loop.
     */
    private List<String> projects = new ArrayList<>();
    /**
     * Group names shown by spGroup, cleared and refilled by loadAllGroup; each position matches a
     * key in groupHashMap.
     */
    private List<String> groups = new ArrayList<>();
    /**
     * Maps a spinner position back to its Project so a selection can be turned into a project id.
     */
    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    /**
     * Maps a spinner position to its Group; the group spinner listeners read the name and id from
     * here.
     */
    private HashMap<Integer, Group> groupHashMap = new HashMap<>();
    private SearchableSpinner spProject, spGroup;
    /**
     * Names of the last selected project and group, set by the spinner listeners.
     */
    private String strProject, strGroup;
    private ArrayAdapter<String> spinnerArrayProjectAdapter, spinnerArrayGroupAdapter;

    /**
     * Rebuilt from the current token before every request, so each call uses the token that
     * AppController holds at that moment.
     */
    APIInterfacesRest apiInterface;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Id of the group chosen in spGroup. It starts at 0 and changes only on a group selection, so
     * on the RO path a refresh or event before any selection asks getMemberByGroupId for id 0.
     */
    private int groupId = 0;

    /**
     * Inflates the layout, registers for events and runs initComponent, which starts the first
     * load. The maps button is shown for users with an RO record. For others it is hidden only
     * when the position level is not 1; at level 1 it keeps the visibility it has in the inflated
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_regu);
        // Needs the matching unregister in onDestroy; onEvent is the subscriber method.
        EventBus.getDefault().register(this);

        btnMaps = findViewById(R.id.btnMaps);
        initComponent();

        // Inside the lambda, this is the activity, so the Intent is built from it.
        btnMaps.setOnClickListener(view -> startActivity(new Intent(this, MapsNotificationRegu.class)));
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            btnMaps.setVisibility(View.VISIBLE);
        } else if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId() != 1)
            btnMaps.setVisibility(View.GONE);
    }

    /**
     * The home arrow closes the activity. The my_group item, which exists only in the menu
     * inflated for RO users, opens MyReguMapsActivity. Both cases still fall through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.my_group) {
            startActivity(new Intent(this, MyReguMapsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            getMenuInflater().inflate(R.menu.menu_group, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Binds the header views, hides fields by configuration and role, wires swipe-to-refresh, then
     * starts the first load for the user's role. The toolbar is set up first so the action bar
     * exists before the title is set.
     */
    public void initComponent() {
        initToolbar();
        layoutRegu = findViewById(R.id.layoutRegu);
        tvNoMember = findViewById(R.id.tvNoMember);
        txtDanruRegu = findViewById(R.id.txtDanruRegu);
        txtProject = findViewById(R.id.txtProject);
        txtGroup = findViewById(R.id.txtGroup);
        txtShift = findViewById(R.id.txtShift);
        txtLabelGroup = findViewById(R.id.labeltxtGroup);
        txtLabelProject = findViewById(R.id.labeltxtProject);
        txtLabelDanru = findViewById(R.id.labelDanru);

        // When either string resource matches its value, the DANRU, shift and project rows are
        // hidden for every user.
        if ("globalArrow".equalsIgnoreCase(getResources().getString(R.string.septimpti_type)) ||
                "UMUM".equalsIgnoreCase(getResources().getString(R.string.polisi))) {
            txtLabelDanru.setVisibility(View.GONE);
            txtDanruRegu.setVisibility(View.GONE);
            findViewById(R.id.labelShift).setVisibility(View.GONE);
            txtShift.setVisibility(View.GONE);
            txtLabelProject.setVisibility(View.GONE);
            txtProject.setVisibility(View.GONE);
        }

        // RO users pick project and group from spinners, so the fixed header rows for their own
        // group are hidden.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            txtDanruRegu.setVisibility(View.GONE);
            txtProject.setVisibility(View.GONE);
            txtGroup.setVisibility(View.GONE);
            txtLabelGroup.setVisibility(View.GONE);
            txtLabelDanru.setVisibility(View.GONE);
            txtLabelProject.setVisibility(View.GONE);
        }
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        // A refresh first empties the list, then reloads the same way as at start: RO users reload
        // the stored groupId and others reload their own group.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                clearItems();
                if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                    getMemberByGroupId(groupId);
                } else {
                    getData();
                }
            }
        });

        // RO users wait for a project and group selection before any member request; other users
        // fetch at once.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            initComponentRO();
        } else {
            getData();
        }

    }

    /**
     * Swaps in an adapter over an empty list so old sections disappear while a new request is in
     * flight. The RecyclerView is looked up here because this can run before any response has
     * assigned the field.
     */
    private void clearItems() {
        List<StatusAttendance> arrayList = new ArrayList<>();

        expandableAdapter = new StatusAttendanceAdapter(this, arrayList);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(expandableAdapter);
    }

    /**
     * Hides the attendance area and shows the spinner panel; the area comes back only after
     * loadAllGroup finds at least one group.
     */
    private void initComponentRO() {
        Log.e("ReguMapsActivity", "initComponentRO");
        layoutSelectorProjectnGroup = findViewById(R.id.roSelector);
        spProject = (SearchableSpinner) findViewById(R.id.spProject);
        spGroup = (SearchableSpinner) findViewById(R.id.spGroup);
        tvLabelGroup = findViewById(R.id.labelGroup);

        layoutRegu.setVisibility(View.GONE);

        layoutSelectorProjectnGroup.setVisibility(View.VISIBLE);
        loadProject();
    }

    /**
     * Loads the user's own group with getMyListRegu. On a body with status code 200 it stores the
     * result in AppController as both list values, sorts members into lists, fills the
     * RecyclerView and header texts, and copies the group's id, name, code and project id into the
     * stored user profile. A null body shows the error body in a toast. A non-null body with
     * another status code only stops the loading indicators.
     */
    private void getData() {
        showLoading();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getMyListRegu().enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(@NonNull Call<ListRegu> call, @NonNull Response<ListRegu> response) {
                hideLoading();
                // Stops the pull-to-refresh spinner when the call came from onRefresh; loads
                // started elsewhere leave it untouched.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                lstRegu = response.body();
                if (lstRegu != null) {
                    // The status code is compared as text, so it must print as "200" for the list
                    // to be built.
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        AppController.setListRegu(lstRegu);
                        AppController.setListReguRO(lstRegu);

                        List<StatusAttendance> statusAttendances = new ArrayList<>();

                        List<MyGroupMember> absentAttendaceFix = new ArrayList<>();
                        List<MyGroupMember> presentAttendaceFix = new ArrayList<>();
                        List<MyGroupMember> leaveAttendaceFix = new ArrayList<>();
                        List<MyGroupMember> leaveOffAttendaceFix = new ArrayList<>();
                        List<MyGroupMember> notYetAttendaceFix = new ArrayList<>();
                        List<MyGroupMember> wfoAttendaceFix = new ArrayList<>();
                        List<MyGroupMember> wfhAttendaceFix = new ArrayList<>();
                        // Each member is sorted into absent, into leave, or into one list that
                        // depends on provost_type.
                        for (int memberNumber = 0; memberNumber < lstRegu.getSuccess().getMyGroupMembers().size(); memberNumber++) {
                            // Any member whose position code equals DANRU, ignoring case, sets the
                            // DANRU text; with several such members the last one in the list wins.
                            if (lstRegu.getSuccess().getMyGroupMembers().get(memberNumber).getPosition().getCode().equalsIgnoreCase("DANRU")) {
                                txtDanruRegu.setText(lstRegu.getSuccess().getMyGroupMembers().get(memberNumber).getCompleteName());
                            }

                            MyGroupMember myGroupMember = lstRegu.getSuccess().getMyGroupMembers().get(memberNumber);
                            // Precedence decides the bucket. An absent record wins over an
                            // approved permission, and both win over attendance, so each member
                            // lands in exactly one list. Type codes are 2 for absent, 4 for leave,
                            // 1 for attended and 0 for not yet.
                            if (myGroupMember.getAbsentToday() != null) {
                                myGroupMember.setTypeAttendanceStatus(2);
                                absentAttendaceFix.add(myGroupMember);
                            } else if (myGroupMember.getPermissionTodayApproved() != null) {
                                myGroupMember.setTypeAttendanceStatus(4);
                                leaveAttendaceFix.add(myGroupMember);
                            } else if ("globalArrow".equalsIgnoreCase(getString(R.string.provost_type))) {
                                if (myGroupMember.getShiftPeronnel() != null && myGroupMember.getShiftPeronnel().contains("WFH")) {
                                    if (myGroupMember.getAttendandceToday() != null) {
                                        myGroupMember.setTypeAttendanceStatus(1);
                                    } else {
                                        myGroupMember.setTypeAttendanceStatus(0);
                                    }
                                    wfhAttendaceFix.add(myGroupMember);
                                } else {
                                    if (myGroupMember.getShiftPeronnel() != null && !myGroupMember.getShiftPeronnel().isEmpty() && !myGroupMember.getShiftPeronnel().equalsIgnoreCase("off")) {
                                        if (myGroupMember.getAttendandceToday() != null) {
                                            myGroupMember.setTypeAttendanceStatus(1);
                                        } else {
                                            myGroupMember.setTypeAttendanceStatus(0);
                                        }
                                        wfoAttendaceFix.add(myGroupMember);
                                    } else {
                                        myGroupMember.setTypeAttendanceStatus(0);
                                        notYetAttendaceFix.add(myGroupMember);
                                    }
                                }
                            } else {
                                // For other provost types, a member with attendance today is
                                // present. Every other member reaching here has no absence,
                                // permission or attendance, so the second test always holds and
                                // the member counts as not yet present.
                                if (myGroupMember.getAttendandceToday() != null && myGroupMember.getPermissionTodayApproved() == null) {
                                    myGroupMember.setTypeAttendanceStatus(1);
                                    presentAttendaceFix.add(myGroupMember);
                                } else if (myGroupMember.getAbsentToday() == null && myGroupMember.getPermissionTodayApproved() == null
                                        && myGroupMember.getAttendandceToday() == null) {
                                    myGroupMember.setTypeAttendanceStatus(0);
                                    notYetAttendaceFix.add(myGroupMember);
                                }
                            }
                        }

                        // List.sort needs API 24. Both sorts are stable, so sorting by name and
                        // then by status puts code 0 before code 1 and keeps names alphabetical
                        // within each code. Example: Bravo(1), Alpha(0), Charlie(0) becomes
                        // Alpha(0), Charlie(0), Bravo(1). On older devices these lists keep server
                        // order.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            wfoAttendaceFix.sort((groupMember1, groupMember2) -> groupMember1.getCompleteName().compareTo(groupMember2.getCompleteName()));
                            wfoAttendaceFix.sort(Comparator.comparing(MyGroupMember::getTypeAttendanceStatus));
                            wfhAttendaceFix.sort((groupMember1, groupMember2) -> groupMember1.getCompleteName().compareTo(groupMember2.getCompleteName()));
                            wfhAttendaceFix.sort(Comparator.comparing(MyGroupMember::getTypeAttendanceStatus));
                        }

                        Timber.e("size notYetAttendace : %s", notYetAttendaceFix.size());

                        // Sections are added only for non-empty lists, in the fixed order WFO,
                        // WFH, Mangkir, Izin, Hadir, then the not-yet section; the third argument
                        // is the section's type code.
                        if (wfoAttendaceFix.size() > 0)
                            statusAttendances.add(new StatusAttendance("WFO", wfoAttendaceFix, 1));

                        if (wfhAttendaceFix.size() > 0)
                            statusAttendances.add(new StatusAttendance("WFH", wfhAttendaceFix, 0));

                        if (absentAttendaceFix.size() > 0)
                            statusAttendances.add(new StatusAttendance("Mangkir", absentAttendaceFix, 2));
                        if (leaveAttendaceFix.size() > 0)
                            statusAttendances.add(new StatusAttendance("Izin", leaveAttendaceFix, 4));
                        if (presentAttendaceFix.size() > 0)
                            statusAttendances.add(new StatusAttendance("Hadir", presentAttendaceFix, 1));
                        // Under the globalArrow provost_type, the not-yet list holds members with
                        // no working shift, so it gets the OFF label instead of "Belum Hadir".
                        if (notYetAttendaceFix.size() > 0) {
                            if ("globalArrow".equalsIgnoreCase(getApplicationContext().getString(R.string.provost_type))) {
                                statusAttendances.add(new StatusAttendance("OFF", notYetAttendaceFix, 0));
                            } else {
                                statusAttendances.add(new StatusAttendance("Belum Hadir", notYetAttendaceFix, 0));
                            }
                        }


                        recyclerView = findViewById(R.id.recyclerView);
                        // With change animations off, item change notifications rebind rows
                        // without the cross-fade animation.
                        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                        if (animator instanceof DefaultItemAnimator) {
                            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
                        }
                        recyclerView.setLayoutManager(new LinearLayoutManager(ReguMapsActivity.this));
                        expandableAdapter = new StatusAttendanceAdapter(ReguMapsActivity.this, statusAttendances);
                        recyclerView.setAdapter(expandableAdapter);

                        txtProject.setText(lstRegu.getSuccess().getMyGroup().getProject().getName());
                        txtGroup.setText(lstRegu.getSuccess().getMyGroup().getName());

                        // Overwrites the stored profile's group with the group from this response,
                        // so later reads from AppController see it; getMemberByGroupId writes the
                        // same fields through setUserProfileRO instead.
                        UserModel user = AppController.getUserProfile();

                        user.getSuccess().getUser().getPersonnel().getGroup().setId(lstRegu.getSuccess().getMyGroup().getId());
                        user.getSuccess().getUser().getPersonnel().getGroup().setName(lstRegu.getSuccess().getMyGroup().getName());
                        user.getSuccess().getUser().getPersonnel().getGroup().setCode(lstRegu.getSuccess().getMyGroup().getCode());
                        user.getSuccess().getUser().getPersonnel().getGroup().setProject_id(lstRegu.getSuccess().getMyGroup().getProjectId());
                        AppController.setUserProfile(user);

                        // Both branches show getShiftName; the personal shift and the group shift
                        // are only checked for presence. Any exception here is printed and
                        // ignored, so the list already set stays on screen.
                        try {
                            if (lstRegu.getSuccess().getPersonelShift() != null) {
                                txtShift.setText(lstRegu.getSuccess().getShiftName());
                            } else {
                                try {
                                    if (lstRegu.getSuccess().getMyGroup().getShift() != null) {
                                        txtShift.setText(lstRegu.getSuccess().getShiftName());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    // Reached only when the body is null. The toast shows the raw error body
                    // whether or not it parses as JSON; the parse only decides which catch path
                    // shows it.
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorBody);
                        Toast.makeText(ReguMapsActivity.this, "Login Failed ,  " + errorBody, Toast.LENGTH_LONG).show();

                    } catch (Exception e) {

                        try {
                            Toast.makeText(ReguMapsActivity.this, "Login Failed, " + errorBody, Toast.LENGTH_LONG).show();

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<ListRegu> call, @NonNull Throwable t) {
                hideLoading();
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(ReguMapsActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Fetches the projects available to the RO user and fills spProject. Selecting a project, or
     * the nothing-selected callback, which falls back to position 0, calls loadAllGroup with that
     * project's id, and that call fills the group spinner. A null or non-200 body leaves the
     * spinner empty with no message.
     */
    private void loadProject() {
        showLoading();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(@NonNull Call<DTOList<Project>> call, @NonNull Response<DTOList<Project>> response) {
                hideLoading();
                // Here the status code is compared as a number, unlike the text comparison in
                // getData.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    List<Project> listCategory = response.body().getSuccess();
                    // Index i becomes both the spinner position and the map key, so the listeners
                    // can map a position straight back to its Project.
                    for (int i = 0; i < listCategory.size(); i++) {
                        projects.add(listCategory.get(i).getName());
                        projectHashMap.put(i, listCategory.get(i));
                    }
                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(ReguMapsActivity.this,
                            R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));

                    // A Spinner reports its first item as selected once it has an adapter and is
                    // laid out, so the first group load starts without a user tap.
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                            Project project = projectHashMap.get(i);
                            // The project id is passed to loadAllGroup as a string.
                            loadAllGroup(String.valueOf(project.getId()));
                            strProject = project.getName();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // Falls back to the first project, the same position an initial
                            // selection uses.
                            Project project = projectHashMap.get(0);
                            strProject = project.getName();
                            loadAllGroup(String.valueOf(project.getId()));
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<DTOList<Project>> call, @NonNull Throwable t) {
                hideLoading();
                Log.e("ReguMapsActivity", String.valueOf(t.getLocalizedMessage()));
                Log.e("ReguMapsActivity", "onFailure");
                Toast.makeText(ReguMapsActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the groups of one project into spGroup. While the request runs, the group spinner, its
     * label and the attendance area are hidden; they come back only if the project has at least
     * one group. Choosing a group empties the list, requests its members and stores groupId for
     * later refreshes and events.
     */
    private void loadAllGroup(String idProject) {
        showLoading();
        spGroup.setVisibility(View.GONE);
        layoutRegu.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllGroupByProject(idProject).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(@NonNull Call<DTOList<Group>> call, @NonNull Response<DTOList<Group>> response) {
                hideLoading();
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    // Only groups is cleared. groupHashMap entries are overwritten by position,
                    // and the spinner can only offer positions below the new count.
                    groups.clear();
                    List<Group> listCategory = response.body().getSuccess();
                    for (int i = 0; i < listCategory.size(); i++) {
                        groups.add(listCategory.get(i).getName());
                        groupHashMap.put(i, listCategory.get(i));
                    }
                    if (groups.size() > 0) {
                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(ReguMapsActivity.this,
                                R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                        spGroup.setVisibility(View.VISIBLE);
                        layoutRegu.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);
                        // Each successful load sets a new listener, which replaces the one for the
                        // previous project.
                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                                android.util.Log.e("CreateLaporan", String.valueOf(i));
                                // All three reads use position i, so the stored name, the
                                // requested id and groupId come from the same Group.
                                strGroup = groupHashMap.get(i).getName();
                                clearItems();
                                getMemberByGroupId(groupHashMap.get(i).getId());
                                // groupId is set after the request starts; the request takes its
                                // id from the parameter, so this order does not change what is
                                // loaded.
                                groupId = groupHashMap.get(i).getId();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                strGroup = groupHashMap.get(0).getName();
                                clearItems();
                                getMemberByGroupId(groupHashMap.get(0).getId());
                                groupId = groupHashMap.get(0).getId();
                            }
                        });

                    } else {
                        // A project without groups gets a message, and the spinner, its label and
                        // the attendance area stay hidden.
                        Toast.makeText(ReguMapsActivity.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        layoutRegu.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<DTOList<Group>> call, @NonNull Throwable t) {
                hideLoading();
                t.printStackTrace();
                Toast.makeText(ReguMapsActivity.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                layoutRegu.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads one group's members by id for the RO path. It sorts members into the same lists as
     * getData, with the same sorting and section order. The profile copy goes through
     * setUserProfileRO inside a try, and the shift text is built with start and end times. A null
     * body shows a single empty "Belum Memiliki Anggota" section plus the error body.
     */
    private void getMemberByGroupId(int id) {
        showLoading();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getListReguByGroupId(id).enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(@NonNull Call<ListRegu> call, @NonNull Response<ListRegu> response) {
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                hideLoading();
                lstRegu = response.body();
                if (lstRegu != null) {
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        AppController.setListReguRO(lstRegu);
                        AppController.setListRegu(lstRegu);

                        List<StatusAttendance> statusAttendances = new ArrayList<>();

                        List<MyGroupMember> absentAttendaceFix = new ArrayList<>();
                        List<MyGroupMember> presentAttendaceFix = new ArrayList<>();
                        List<MyGroupMember> leaveAttendaceFix = new ArrayList<>();
                        List<MyGroupMember> leaveOffAttendaceFix = new ArrayList<>();
                        List<MyGroupMember> notYetAttendaceFix = new ArrayList<>();
                        List<MyGroupMember> wfoAttendaceFix = new ArrayList<>();
                        List<MyGroupMember> wfhAttendaceFix = new ArrayList<>();
                        for (int memberNumber = 0; memberNumber < lstRegu.getSuccess().getMyGroupMembers().size(); memberNumber++) {
                            if (lstRegu.getSuccess().getMyGroupMembers().get(memberNumber).getPosition().getCode().equalsIgnoreCase("DANRU")) {
                                txtDanruRegu.setText(lstRegu.getSuccess().getMyGroupMembers().get(memberNumber).getCompleteName());
                            }

                            MyGroupMember myGroupMember = lstRegu.getSuccess().getMyGroupMembers().get(memberNumber);
                            if (myGroupMember.getAbsentToday() != null) {
                                myGroupMember.setTypeAttendanceStatus(2);
                                absentAttendaceFix.add(myGroupMember);
                            } else if (myGroupMember.getPermissionTodayApproved() != null) {
                                myGroupMember.setTypeAttendanceStatus(4);
                                leaveAttendaceFix.add(myGroupMember);
                            } else if ("globalArrow".equalsIgnoreCase(getString(R.string.provost_type))) {
                                if (myGroupMember.getShiftPeronnel() != null && myGroupMember.getShiftPeronnel().contains("WFH")) {
                                    if (myGroupMember.getAttendandceToday() != null) {
                                        myGroupMember.setTypeAttendanceStatus(1);
                                    } else {
                                        myGroupMember.setTypeAttendanceStatus(0);
                                    }
                                    wfhAttendaceFix.add(myGroupMember);
                                } else {
                                    if (myGroupMember.getShiftPeronnel() != null && !myGroupMember.getShiftPeronnel().isEmpty() && !myGroupMember.getShiftPeronnel().equalsIgnoreCase("off")) {
                                        if (myGroupMember.getAttendandceToday() != null) {
                                            myGroupMember.setTypeAttendanceStatus(1);
                                        } else {
                                            myGroupMember.setTypeAttendanceStatus(0);
                                        }
                                        wfoAttendaceFix.add(myGroupMember);
                                    } else {
                                        myGroupMember.setTypeAttendanceStatus(0);
                                        notYetAttendaceFix.add(myGroupMember);
                                    }
                                }
                            } else {
                                if (myGroupMember.getAttendandceToday() != null && myGroupMember.getPermissionTodayApproved() == null) {
                                    myGroupMember.setTypeAttendanceStatus(1);
                                    presentAttendaceFix.add(myGroupMember);
                                } else if (myGroupMember.getAbsentToday() == null && myGroupMember.getPermissionTodayApproved() == null
                                        && myGroupMember.getAttendandceToday() == null) {
                                    myGroupMember.setTypeAttendanceStatus(0);
                                    notYetAttendaceFix.add(myGroupMember);
                                }
                            }
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            wfoAttendaceFix.sort((groupMember1, groupMember2) -> groupMember1.getCompleteName().compareTo(groupMember2.getCompleteName()));
                            wfoAttendaceFix.sort(Comparator.comparing(MyGroupMember::getTypeAttendanceStatus));
                            wfhAttendaceFix.sort((groupMember1, groupMember2) -> groupMember1.getCompleteName().compareTo(groupMember2.getCompleteName()));
                            wfhAttendaceFix.sort(Comparator.comparing(MyGroupMember::getTypeAttendanceStatus));
                        }

                        Timber.e("size notYetAttendace : %s", notYetAttendaceFix.size());

                        if (wfoAttendaceFix.size() > 0)
                            statusAttendances.add(new StatusAttendance("WFO", wfoAttendaceFix, 1));

                        if (wfhAttendaceFix.size() > 0)
                            statusAttendances.add(new StatusAttendance("WFH", wfhAttendaceFix, 0));

                        if (absentAttendaceFix.size() > 0)
                            statusAttendances.add(new StatusAttendance("Mangkir", absentAttendaceFix, 2));
                        if (leaveAttendaceFix.size() > 0)
                            statusAttendances.add(new StatusAttendance("Izin", leaveAttendaceFix, 4));
                        if (presentAttendaceFix.size() > 0)
                            statusAttendances.add(new StatusAttendance("Hadir", presentAttendaceFix, 1));
                        if (notYetAttendaceFix.size() > 0) {
                            if ("globalArrow".equalsIgnoreCase(getApplicationContext().getString(R.string.provost_type))) {
                                statusAttendances.add(new StatusAttendance("OFF", notYetAttendaceFix, 0));
                            } else {
                                statusAttendances.add(new StatusAttendance("Belum Hadir", notYetAttendaceFix, 0));
                            }
                        }


                        recyclerView = findViewById(R.id.recyclerView);
                        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                        if (animator instanceof DefaultItemAnimator) {
                            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
                        }
                        recyclerView.setLayoutManager(new LinearLayoutManager(ReguMapsActivity.this));
                        StatusAttendanceAdapter adapter = new StatusAttendanceAdapter(ReguMapsActivity.this, statusAttendances);
                        recyclerView.setAdapter(adapter);
                        for (int memberNumber = 0; memberNumber < lstRegu.getSuccess().getMyGroupMembers().size(); memberNumber++) {
                            if (lstRegu.getSuccess().getMyGroupMembers().get(memberNumber).getPosition().getCode().equalsIgnoreCase("DANRU")) {
                                txtDanruRegu.setText(lstRegu.getSuccess().getMyGroupMembers().get(memberNumber).getCompleteName());
                            }
                        }

                        // Wrapped in a try, so a missing group or project only skips the header
                        // texts and the profile copy; the sections set above stay.
                        try {
                            txtProject.setText(lstRegu.getSuccess().getMyGroup().getProject().getName());
                            txtGroup.setText(lstRegu.getSuccess().getMyGroup().getName());

                            UserModel user = AppController.getUserProfile();

                            user.getSuccess().getUser().getPersonnel().getGroup().setId(lstRegu.getSuccess().getMyGroup().getId());
                            user.getSuccess().getUser().getPersonnel().getGroup().setName(lstRegu.getSuccess().getMyGroup().getName());
                            user.getSuccess().getUser().getPersonnel().getGroup().setCode(lstRegu.getSuccess().getMyGroup().getCode());
                            user.getSuccess().getUser().getPersonnel().getGroup().setProject_id(lstRegu.getSuccess().getMyGroup().getProjectId());
                            AppController.setUserProfileRO(user);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The shift label uses the personal shift first, then the group shift,
                        // then getShiftName; the group-shift branch puts the group's name before
                        // the times. Each time is cut to its first five characters, so "08:00:00"
                        // and "16:00:00" give "[08:00 - 16:00]". A time shorter than five
                        // characters makes substring throw, and the catch prints the error and
                        // leaves the text unchanged.
                        try {
                            if (lstRegu.getSuccess().getPersonelShift() != null) {
                                txtShift.setText(lstRegu.getSuccess().getPersonelShift().getName() + " [" + lstRegu.getSuccess().getPersonelShift().getStart_time().substring(0, 5) + " - " + lstRegu.getSuccess().getPersonelShift().getEnd_time().substring(0, 5) + "]");
                            } else {
                                try {
                                    if (lstRegu.getSuccess().getMyGroup().getShift() != null) {
                                        txtShift.setText(lstRegu.getSuccess().getMyGroup().getName() + " [" + lstRegu.getSuccess().getMyGroup().getShift().getStart_time().substring(0, 5) + " - " + lstRegu.getSuccess().getMyGroup().getShift().getEnd_time().substring(0, 5) + "]");
                                    } else {
                                        txtShift.setText(lstRegu.getSuccess().getShiftName());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    // With a null body, the list shows one "Belum Memiliki Anggota" header with no
                    // members. This replaces whatever clearItems or an earlier load left there.
                    List<StatusAttendance> arrayList = new ArrayList<>();
                    recyclerView = findViewById(R.id.recyclerView);
                    RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                    if (animator instanceof DefaultItemAnimator) {
                        ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
                    }
                    arrayList.add(new StatusAttendance("Belum Memiliki Anggota", new ArrayList<>(), 0));
                    recyclerView.setLayoutManager(new LinearLayoutManager(ReguMapsActivity.this));
                    expandableAdapter = new StatusAttendanceAdapter(ReguMapsActivity.this, arrayList);
                    recyclerView.setAdapter(expandableAdapter);
                    String errorBody = "";
                    // The error body is shown raw on either path; the JSON parse only changes
                    // which catch shows it.
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorBody);
                        Toast.makeText(ReguMapsActivity.this, errorBody, Toast.LENGTH_LONG).show();

                    } catch (Exception e) {

                        try {
                            Toast.makeText(ReguMapsActivity.this, errorBody, Toast.LENGTH_LONG).show();

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<ListRegu> call, @NonNull Throwable t) {
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                hideLoading();
                Toast.makeText(ReguMapsActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Builds a new non-cancelable dialog on every call; back presses and outside touches do not
     * close it, so it closes only through hideLoading.
     */
    public void showLoading() {
        progressDialog = new LottieAlertDialog.Builder(ReguMapsActivity.this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog has been built yet or the latest one is already closed.
     */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Home-as-up makes taps on the back arrow reach onOptionsItemSelected as android.R.id.home,
     * which finishes the activity.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.GROUP));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Any MyGroupMember posted to the default EventBus triggers a full reload on the main thread;
     * the event's contents are not read. The reload target follows the same role rule as
     * swipe-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyGroupMember request) {
        clearItems();
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            getMemberByGroupId(groupId);
        } else {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, the default EventBus no longer holds this activity or delivers
        // events to its views once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
