/*
 * Shows a month of group attendance records in an expandable list, one month at a time, with arrow
 * buttons and pull-to-refresh that move or reload the month through the shared offset
 * `monthcalculate`. The branch is chosen by whether the stored user profile has an RO user. Users
 * without one load their own attendance at once through `getData`. RO users first pick a project,
 * then a group: `loadProject` fills the project spinner, its selection calls `loadAllGroup`, and
 * the group selection calls `getDataByGroupId`. Both fetch paths turn the response into
 * `ModelAbsenGroup` sections, split by date or by personnel name, and hand them to
 * `setupAdapterList`.
 */
package com.calvito.calvito.Absensi.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.TypeRef;
import com.jayway.jsonpath.spi.json.GsonJsonProvider;
import com.jayway.jsonpath.spi.mapper.GsonMappingProvider;
import com.labters.lottiealertdialoglibrary.DialogTypes;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.Absensi.Adapter.AdapterListExpandAttendence;
import com.calvito.calvito.Absensi.ModelDummy.ModelAbsenGroup;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceGroupService.AttendenceGroupModel;
import com.calvito.calvito.ModelService.Attendence.AttendenceGroupService.MyGroupAttendanceList;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Every network call here is asynchronous through Retrofit, and the callbacks update views and
 * fields directly. The order of user actions therefore decides which group and month get loaded.
 */
public class AbsenRegu extends AppCompatActivity {
    private ImageView imgLeft, imgRight;
    private TextView txtMonth;
    /**
     * Offset in months from the current month. The arrows subtract or add one, and every label and
     * request date is rebuilt from the current month plus this offset. Starting in month 02, an
     * offset of -3 gives month 11 of the year before.
     */
    int monthcalculate = 0;
    private RecyclerView recyclerView;
    private AdapterListExpandAttendence mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    APIInterfacesRest apiInterface;
    /**
     * Last attendance response body. It is replaced on every fetch and is null when the server
     * returns an error status.
     */
    AttendenceGroupModel login;
    LottieAlertDialog progressDialog;
    /**
     * Spinner labels. Each index matches the key of the same object in `projectHashMap` or
     * `groupHashMap`, so a spinner position can be looked up there.
     */
    private List<String> projects = new ArrayList<>();
    private List<String> groups = new ArrayList<>();
    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    private HashMap<Integer, Group> groupHashMap = new HashMap<>();
    /**
     * Id of the group picked last in the group spinner. The arrows and refresh reuse it for RO
     * users; it stays 0 until a group is selected.
     */
    private int groupId;

    /**
     * Project and group names passed to the adapter as headings. For RO users they come from the
     * spinners; `getData` fills them from the profile.
     */
    private String strProject, strGroup;
    private View layoutRO;
    private SearchableSpinner spProject, spGroup;
    private TextView tvLabelGroup;
    private ArrayAdapter<String> spinnerArrayProjectAdapter, spinnerArrayGroupAdapter;

    /**
     * The first format is the month label shown to the user, written in the default locale's month
     * names. The second is the month value sent to the attendance endpoints.
     */
    DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy");
    DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absen_regu);
        imgLeft = findViewById(R.id.imgLeft);
        imgRight = findViewById(R.id.imgRight);
        txtMonth = findViewById(R.id.txtMonth);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        // The first label uses offset 0, so it shows the current month.
        txtMonth.setText(getCurrentDate());

        recyclerView = (RecyclerView) findViewById(R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        initToolbar();
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offset is changed before the label is rebuilt, because `getpreviousmonth`
                // only formats whatever offset is already set.
                monthcalculate--;
                txtMonth.setText(getpreviousmonth());
                StringBuilder date = new StringBuilder();
                GregorianCalendar calendar = new GregorianCalendar();
                // Rebuilds the request month from today plus the new offset. Calendar arithmetic
                // carries across years, so offset -1 in month 01 gives month 12 of the previous
                // year.
                calendar.add(GregorianCalendar.MONTH, monthcalculate);

                date.append(dateFormat2.format(calendar.getTime()));

                // RO users reload the selected group; the other users reload their own attendance
                // list. The empty third argument means no name filter.
                if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                    getDataByGroupId(
                            groupId,
                            date.toString(),
                            ""
                    );
                } else {
                    getData(
                            date.toString(),
                            ""
                    );
                }

            }
        });
        // Same as the left arrow but one month forward. The offset has no upper or lower bound.
        imgRight.setOnClickListener(v -> {
            monthcalculate++;
            txtMonth.setText(getnextmonth());
            StringBuilder date = new StringBuilder();
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.add(GregorianCalendar.MONTH, monthcalculate);

            date.append(dateFormat2.format(calendar.getTime()));


            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                getDataByGroupId(
                        groupId,
                        date.toString(),
                        ""
                );
            } else {
                getData(
                        date.toString(),
                        ""
                );
            }

        });

        // Request month for the first load. It is still the current month, because
        // `monthcalculate` has not changed yet.
        StringBuilder date = new StringBuilder();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(GregorianCalendar.MONTH, monthcalculate);
        date.append(dateFormat2.format(calendar.getTime()));

        // RO users get no attendance on start. The list loads only once a project and then a group
        // are chosen through the spinners.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            initComponentRO();
        } else {
            getData(
                    date.toString(),
                    ""
            );
        }


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Empties the list at once so old rows are not shown while the reload is in
                // flight. On the first load `mAdapter` is still null.
                if (mAdapter != null) {
                    mAdapter.clear();
                }
                // `getnextmonth` does not change the offset, so the label stays on the same month
                // and refresh reloads that month.
                txtMonth.setText(getnextmonth());
                StringBuilder date = new StringBuilder();
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.add(GregorianCalendar.MONTH, monthcalculate);

                date.append(dateFormat2.format(calendar.getTime()));

                if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                    getDataByGroupId(
                            groupId,
                            date.toString(),
                            ""
                    );
                } else {
                    getData(
                            date.toString(),
                            ""
                    );
                }
            }
        });
    }

    /**
     * Shows the project/group selector and hides the attendance list. The list becomes visible
     * only after a project's groups have loaded.
     */
    private void initComponentRO() {
        layoutRO = findViewById(R.id.roSelector);
        spProject = findViewById(R.id.spProject);
        spGroup = findViewById(R.id.spGroup);
        tvLabelGroup = findViewById(R.id.labelGroup);

        recyclerView.setVisibility(View.GONE);

        layoutRO.setVisibility(View.VISIBLE);
        loadProject();
    }

    /**
     * Fetches the projects this RO user can see and fills the project spinner. Choosing a project
     * (or having none chosen) triggers `loadAllGroup` for it.
     */
    private void loadProject() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Project>> project = apiInterface.getAllProjectRO();
        project.enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                Log.e("AbsenRegu", "onRespone");
                Log.e("AbsenRegu", String.valueOf(response.code()));
                // When the body is missing or its status code is not 200, the spinner is left
                // without an adapter and no message is shown.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Log.e("AbsenRegu", "status = 200");
                    List<Project> list = response.body().getSuccess();
                    // Labels are appended to `projects` and each Project is stored under its list
                    // index, so spinner position i maps to `projectHashMap.get(i)`.
                    for (int i = 0; i < list.size(); i++) {
                        projects.add(list.get(i).getName());
                        projectHashMap.put(i, list.get(i));
                    }
                    spinnerArrayProjectAdapter = new ArrayAdapter<>(AbsenRegu.this, R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Keeps the project name for the list heading, then loads that
                            // project's groups.
                            strProject = projectHashMap.get(position).getName();

                            loadAllGroup(projectHashMap.get(position).getId());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            // With nothing selected, the first project (index 0) is used.
                            strProject = projectHashMap.get(0).getName();
                            loadAllGroup(projectHashMap.get(0).getId());
                        }
                    });


                }

            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                Log.e("AbsenRegu", String.valueOf(t.getLocalizedMessage()));
                Log.e("AbsenRegu", "onFailure");
                // The user sees a toast; the spinners stay empty.
                Toast.makeText(AbsenRegu.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the groups of one project into the group spinner under a loading dialog that cannot be
     * cancelled. Selecting a group then loads its attendance.
     */
    private void loadAllGroup(Integer projectId) {
        progressDialog = new LottieAlertDialog.Builder(this, DialogTypes.TYPE_LOADING)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The group spinner, its label and the list stay hidden until the response shows that this
        // project has at least one group.
        spGroup.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Group>> groupCall = apiInterface.getAllGroupByProject(projectId + "");
        groupCall.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    // The label list is emptied for the new project. Map entries are overwritten
                    // by index 0..n-1, so positions shown in the spinner resolve to this project's
                    // groups.
                    groups.clear();
                    List<Group> list = response.body().getSuccess();
                    for (int i = 0; i < list.size(); i++) {
                        groups.add(list.get(i).getName());
                        groupHashMap.put(i, list.get(i));
                    }
                    // A project with no groups leaves the spinner, label and list hidden.
                    if (groups.size() > 0) {
                        spinnerArrayGroupAdapter = new ArrayAdapter<>(AbsenRegu.this, R.layout.spinner_item, groups);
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
                                Log.e("AbsenRegu", String.valueOf(position));
                                // Stores the group name for the heading and the id in `groupId`,
                                // so later month changes and refreshes query the same group. It
                                // then loads the displayed month.
                                strGroup = groupHashMap.get(position).getName();
                                GregorianCalendar calendar = new GregorianCalendar();
                                calendar.add(GregorianCalendar.MONTH, monthcalculate);

                                String date = dateFormat2.format(calendar.getTime());
                                groupId = groupHashMap.get(position).getId();
                                getDataByGroupId(
                                        groupHashMap.get(position).getId(),
                                        date + "",
                                        ""
                                );
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                // Falls back to the first group, the same as selecting position 0.
                                strGroup = groupHashMap.get(0).getName();
                                GregorianCalendar calendar = new GregorianCalendar();
                                calendar.add(GregorianCalendar.MONTH, monthcalculate);
                                groupId = groupHashMap.get(0).getId();
                                String date = dateFormat2.format(calendar.getTime());

                                getDataByGroupId(
                                        groupHashMap.get(0).getId(),
                                        date + "",
                                        ""
                                );
                            }
                        });
                    } else {
                        spGroup.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                // On a network failure the dialog closes, the error text is shown, and the group
                // controls stay hidden.
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(AbsenRegu.this, "Terjadi Kesalahan : " + t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Fetches one group's attendance for a "yyyy-MM" month and shows it grouped. `search_ygt`
     * filters entries by personnel name when it is not empty; empty means all entries grouped by
     * date.
     */
    private void getDataByGroupId(
            Integer groupId,
            String date,
            String search_ygt
    ) {
        // Each call builds and shows a new blocking dialog stored in the shared field, which the
        // callback dismisses.
        progressDialog = new LottieAlertDialog.Builder(this, DialogTypes.TYPE_LOADING)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient
                .getClientWithApi(AppController.getUserProfile().getSuccess().getToken())
                .create(APIInterfacesRest.class);
        // The client carries the token from the stored user profile for each request.
        Call<AttendenceGroupModel> call = apiInterface.getAttendenceGroupById(date, groupId);
        call.enqueue(new Callback<AttendenceGroupModel>() {
            @Override
            public void onResponse(Call<AttendenceGroupModel> call, Response<AttendenceGroupModel> response) {
                // Stops the swipe indicator when the request came from pull-to-refresh. For arrow
                // or spinner loads it is not refreshing, so nothing changes.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                progressDialog.dismiss();
                login = response.body();
                // Sets an adapter with no items first, so the list is empty even if the status
                // check or grouping below fails.
                setupAdapterList(null, strProject, strGroup);
                if (login != null) {
                    // The response is turned back into JSON so JsonPath can run a filter
                    // expression over the attendance entries.
                    String json = new Gson().toJson(login);
                    Configuration conf = Configuration.defaultConfiguration()
                            .jsonProvider(new GsonJsonProvider())
                            .mappingProvider(new GsonMappingProvider());

                    TypeRef<List<MyGroupAttendanceList>> typeRef
                            = new TypeRef<List<MyGroupAttendanceList>>() {
                    };
                    // Picks every `my_group_attendance_lists` entry whose
                    // `personnel.complete_name` matches the regex, case-insensitive. With
                    // `search_ygt` "ani" the pattern is `^.*ani.*$`, matching "Daniel". The text
                    // goes into the regex as is, so regex characters in it are not matched
                    // literally.
                    List<MyGroupAttendanceList> titles = JsonPath.using(conf)
                            .parse(json)
                            .read("$..my_group_attendance_lists[?(@.personnel.complete_name =~ /^.*" + search_ygt + ".*$/i)]", typeRef);
                    // Only a body status of "200" fills the list; other statuses leave the empty
                    // adapter set above.
                    if (login.getStatusCode().toString().equalsIgnoreCase("200")) {
                        if (search_ygt.equalsIgnoreCase("")) {
                            // group the entries by attendance date
                            List<ModelAbsenGroup> itemsX = new ArrayList<>();
                            ModelAbsenGroup x;

                            int no = 0;
                            String titlex = "";

                            try {
                                // Builds sections from consecutive entries with the same day. A
                                // new section starts whenever an entry's day differs from the
                                // previous entry's, so days A, A, B, A become three sections of 2,
                                // 1 and 1 entries. The input order decides the grouping.
                                for (int i = 0; i < login.getSuccess().getMyGroupAttendanceLists().size(); i++) {
                                    if (!titlex.equalsIgnoreCase(AppUtil.getDateFromStringFormat(login.getSuccess().getMyGroupAttendanceLists().get(i).getAttendanceForDateTime()))) {
                                        x = new ModelAbsenGroup();
                                        x.setDate(AppUtil.getSimpleDatetimeFromStringFormat(login.getSuccess().getMyGroupAttendanceLists().get(i).getAttendanceForDateTime()));
                                        x.setGroupAttendance(new ArrayList<>());
                                        x.getGroupAttendance().add(login.getSuccess().getMyGroupAttendanceLists().get(i));
                                        // `no` always equals the number of sections so far, so
                                        // this appends to the end.
                                        itemsX.add(no, x);
                                        no++;
                                        titlex = AppUtil.getDateFromStringFormat(login.getSuccess().getMyGroupAttendanceLists().get(i).getAttendanceForDateTime());
                                    } else {
                                        // A same-day entry joins the last section, at index `no -
                                        // 1`.
                                        itemsX.get(no - 1).getGroupAttendance().add(login.getSuccess().getMyGroupAttendanceLists().get(i));
                                    }
                                }
                                setupAdapterList(itemsX, strProject, strGroup);
                            } catch (Exception ex) {
                                // Any exception during grouping, such as a null list or date,
                                // skips the adapter update. The list then stays empty.
                                ex.printStackTrace();
                            }

                        } else {
                            // group the matching entries by personnel name
                            String titlex = "";
                            List<ModelAbsenGroup> itemsX = new ArrayList<>();
                            ModelAbsenGroup x;

                            int no = 0;

                            for (int i = 0; i < titles.size(); i++) {
                                // Groups the name-filtered entries by consecutive equal names,
                                // case-insensitive. The section heading is put in the date field,
                                // so the adapter shows the name where a date would be.
                                if (!titlex.equalsIgnoreCase(titles.get(i).getPersonnel().getCompleteName())) {
                                    x = new ModelAbsenGroup();
                                    x.setDate(titles.get(i).getPersonnel().getCompleteName());
                                    x.setGroupAttendance(new ArrayList<>());
                                    x.getGroupAttendance().add(titles.get(i));
                                    itemsX.add(no, x);
                                    no++;
                                    titlex = titles.get(i).getPersonnel().getCompleteName();
                                } else {
                                    itemsX.get(no - 1).getGroupAttendance().add(titles.get(i));
                                }
                            }
                            Log.d("", "");
                            setupAdapterList(itemsX, strProject, strGroup);
                        }
                    }
                } else {
                    // `errorBody().string()` reads the body stream, which can be read only once.
                    // The text is kept so the fallback can show it without reading it again.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        // Shows the server's `status_detail` field when the error body is JSON
                        // that has it.
                        Toast.makeText(AbsenRegu.this, jObjError.get("status_detail").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            // Shows the raw error text if it is not JSON or lacks that field. The
                            // second read happens only when the first read itself threw.
                            Toast.makeText(AbsenRegu.this, "Terjadi Kesalahan, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendenceGroupModel> call, Throwable t) {
                // Stops the refresh indicator and closes the dialog so the screen does not stay
                // blocked after a network error.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                progressDialog.dismiss();
                Toast.makeText(AbsenRegu.this, "Terjadi Kesalahan : " + t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the toolbar as the action bar with a back arrow and the screen title. It must run after
     * `setContentView`, because it looks up the toolbar view.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.absen_regu));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Replaces the adapter on every call instead of updating the old one. Passing null items is
     * how callers empty the list.
     */
    public void setupAdapterList(List<ModelAbsenGroup> items, String strProject, String strGroup) {

        mAdapter = new AdapterListExpandAttendence(this, items, strProject, strGroup);
        recyclerView.setAdapter(mAdapter);
        // on item list clicked
        mAdapter.setOnItemClickListener((view, obj, position) -> {
        });
    }

    /**
     * Formats today plus `monthcalculate` months as the month label.
     */
    public String getCurrentDate() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(GregorianCalendar.MONTH, monthcalculate);
        StringBuilder date = new StringBuilder();
        date.append(dateFormat.format(calendar.getTime()));
        return date + "";

    }

    /**
     * Returns the label for the current offset, the same result as `getCurrentDate`. The
     * right-arrow handler increments the offset before calling it.
     */
    private String getnextmonth() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(GregorianCalendar.MONTH, monthcalculate);
        StringBuilder date = new StringBuilder();
        date.append(dateFormat.format(calendar.getTime()));
        return date + "";
    }

    /**
     * Also formats the current offset as is. The left-arrow handler decrements the offset before
     * calling it.
     */
    private String getpreviousmonth() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(GregorianCalendar.MONTH, monthcalculate);
        StringBuilder date = new StringBuilder();
        date.append(dateFormat.format(calendar.getTime()));
        return date + "";
    }

    /**
     * Loads the signed-in user's attendance for a "yyyy-MM" month and shows it grouped. It works
     * like `getDataByGroupId`, but the endpoint has no group id and the headings come from the
     * profile.
     */
    private void getData(
            String date,
            String search_ygt
    ) {
        progressDialog = new LottieAlertDialog.Builder(this, DialogTypes.TYPE_LOADING)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken())
                .create(APIInterfacesRest.class);
        // Only the month is sent; the server decides which attendance belongs to this user from
        // the token.
        Call<AttendenceGroupModel> call = apiInterface.getAttendenceGroup(
                date
        );
        call.enqueue(new Callback<AttendenceGroupModel>() {
            @Override
            public void onResponse(Call<AttendenceGroupModel> call, Response<AttendenceGroupModel> response) {
                progressDialog.dismiss();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                login = response.body();
                // Empties the list before processing, using the names from the previous load (null
                // on the first load).
                setupAdapterList(null, strProject, strGroup);
                if (login != null) {
                    String json = new Gson().toJson(login);
                    Configuration conf = Configuration.defaultConfiguration()
                            .jsonProvider(new GsonJsonProvider())
                            .mappingProvider(new GsonMappingProvider());

                    TypeRef<List<MyGroupAttendanceList>> typeRef
                            = new TypeRef<List<MyGroupAttendanceList>>() {
                    };
                    List<MyGroupAttendanceList> titles = JsonPath.using(conf)
                            .parse(json)
                            .read("$..my_group_attendance_lists[?(@.personnel.complete_name =~ /^.*" + search_ygt + ".*$/i)]", typeRef);
                    if (login.getStatusCode().toString().equalsIgnoreCase("200")) {
                        if (search_ygt.equalsIgnoreCase("")) {
                            // group the entries by attendance date
                            List<ModelAbsenGroup> itemsX = new ArrayList<>();
                            ModelAbsenGroup x;

                            int no = 0;
                            String titlex = "";

                            try {
                                for (int i = 0; i < login.getSuccess().getMyGroupAttendanceLists().size(); i++) {
                                    if (!titlex.equalsIgnoreCase(AppUtil.getDateFromStringFormat(login.getSuccess().getMyGroupAttendanceLists().get(i).getAttendanceForDateTime()))) {
                                        x = new ModelAbsenGroup();
                                        x.setDate(AppUtil.getSimpleDatetimeFromStringFormat(login.getSuccess().getMyGroupAttendanceLists().get(i).getAttendanceForDateTime()));
                                        x.setGroupAttendance(new ArrayList<>());
                                        x.getGroupAttendance().add(login.getSuccess().getMyGroupAttendanceLists().get(i));
                                        itemsX.add(no, x);
                                        no++;
                                        titlex = AppUtil.getDateFromStringFormat(login.getSuccess().getMyGroupAttendanceLists().get(i).getAttendanceForDateTime());
                                    } else {
                                        itemsX.get(no - 1).getGroupAttendance().add(login.getSuccess().getMyGroupAttendanceLists().get(i));
                                    }
                                }
                                // Headings are the user's own group name and the tenant's project
                                // name from the stored profile. They are set only after grouping
                                // succeeds.
                                strGroup = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getName();
                                strProject = AppController.getUserProfile().getSuccess().getTenant().getProjectName();
                                setupAdapterList(itemsX, strProject, strGroup);
                            } catch (Exception ex) {
                                Timber.e("getData execption : %s", ex.getLocalizedMessage());
                            }

                        } else {
                            // group the matching entries by personnel name
                            String titlex = "";
                            List<ModelAbsenGroup> itemsX = new ArrayList<>();
                            ModelAbsenGroup x;

                            int no = 0;

                            for (int i = 0; i < titles.size(); i++) {
                                if (!titlex.equalsIgnoreCase(titles.get(i).getPersonnel().getCompleteName())) {
                                    x = new ModelAbsenGroup();
                                    x.setDate(titles.get(i).getPersonnel().getCompleteName());
                                    x.setGroupAttendance(new ArrayList<>());
                                    x.getGroupAttendance().add(titles.get(i));
                                    itemsX.add(no, x);
                                    no++;
                                    titlex = titles.get(i).getPersonnel().getCompleteName();
                                } else {
                                    itemsX.get(no - 1).getGroupAttendance().add(titles.get(i));
                                }
                            }
                            // Same profile-based headings for the name-filtered case.
                            strGroup = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getName();
                            strProject = AppController.getUserProfile().getSuccess().getTenant().getProjectName();
                            setupAdapterList(itemsX, strProject, strGroup);
                        }
                    }
                } else {
                    try {
                        Toast.makeText(AbsenRegu.this, login.getStatusDetail(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Timber.e(e.getLocalizedMessage());
                    }
                    // Error body handling as in `getDataByGroupId`: the text is read once,
                    // `status_detail` is shown if it parses, otherwise the raw text is shown.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(AbsenRegu.this, jObjError.get("status_detail").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(AbsenRegu.this, "Terjadi kesalahan, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendenceGroupModel> call, Throwable t) {
                // The dialog and refresh indicator are cleared before the toast, leaving the list
                // as it was before the request.
                progressDialog.dismiss();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Toast.makeText(AbsenRegu.this, "Terjadi Kesalahan : " + t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }
}
