/*
 * Shows the signed-in user's group members in an expandable list, grouped by today's attendance
 * status, along with the group, project, danru and shift labels. onCreate registers with EventBus
 * and calls initComponent, which binds the views and starts the first getData. getData fetches the
 * member list with the stored token, sorts each member into one status bucket, builds
 * StatusAttendance groups for the adapter, and writes the group back into the cached user profile.
 * Swipe-to-refresh and any MyGroupMember event posted on the bus rerun getData, and onDestroy
 * unregisters from the bus.
 */
package com.calvito.calvito.Regu.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.R;
import com.calvito.calvito.Regu.ExpandableView.StatusAttendance;
import com.calvito.calvito.Regu.ExpandableView.StatusAttendanceAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * State shared between the lifecycle methods and the asynchronous Retrofit callback in getData,
 * which writes to the text views and list fields declared here.
 */
public class MyReguMapsActivity extends AppCompatActivity {


    /**
     * Holds only the most recent loading dialog; showLoading replaces it and hideLoading dismisses
     * it.
     */
    LottieAlertDialog progressDialog;
    APIInterfacesRest apiInterface;
    /**
     * Overwritten with each response body, so it is null after a response without a body.
     */
    ListRegu lstRegu;

    private TextView txtLabelGroup,txtProject,txtLabelProject,txtGroup,txtShift, txtLabelDanru,txtDanruRegu;

    private View layoutRegu;

    private TextView tvNoMember;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    private StatusAttendanceAdapter expandableAdapter;
    Button btnMaps;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_regu);

        // Registering here pairs with the unregister in onDestroy, and it is what lets onEvent
        // receive MyGroupMember events.
        EventBus.getDefault().register(this);
        btnMaps = (Button)findViewById(R.id.btnMaps);
        // Binds every view and starts the first fetch, so the callback finds its text views
        // already assigned.
        initComponent();
        btnMaps.setOnClickListener(view -> {
            startActivity(new Intent(this, MapsNotificationRegu.class));
        });
        // Assumes the cached profile is filled down to the position code. Any code other than
        // DANRU, ignoring case, hides the maps button.
        if (!AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode()
                .equalsIgnoreCase("DANRU")){
            btnMaps.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled: it finishes the activity, then falls through to
        // the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the toolbar shows only the up arrow.
        return super.onCreateOptionsMenu(menu);
    }


    public void initComponent() {

        initToolbar();

        layoutRegu = findViewById(R.id.layoutRegu);

        tvNoMember = (TextView) findViewById(R.id.tvNoMember);
        txtDanruRegu = (TextView) findViewById(R.id.txtDanruRegu);
        txtProject = (TextView) findViewById(R.id.txtProject);
        txtGroup = (TextView) findViewById(R.id.txtGroup);
        txtShift = (TextView) findViewById(R.id.txtShift);
        txtLabelGroup =  (TextView) findViewById(R.id.labeltxtGroup);
        txtLabelProject =  (TextView) findViewById(R.id.labeltxtProject);
        txtLabelDanru = (TextView) findViewById(R.id.labelDanru);

        // Resource strings pick the layout flavour. A match on either string hides the danru,
        // shift and project labels and their values, which is six views in all; the shift label is
        // looked up inline because it has no field.
        if ("globalArrow".equalsIgnoreCase(getResources().getString(R.string.septimpti_type)) ||
                "UMUM".equalsIgnoreCase(getResources().getString(R.string.polisi))){
            txtLabelDanru.setVisibility(View.GONE);
            txtDanruRegu.setVisibility(View.GONE);
            findViewById(R.id.labelShift).setVisibility(View.GONE);
            txtShift.setVisibility(View.GONE);
            txtLabelProject.setVisibility(View.GONE);
            txtProject.setVisibility(View.GONE);
        }



        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        // Pull-to-refresh reruns the whole fetch, and both callback paths turn the spinner off
        // again.
        swipeRefreshLayout.setOnRefreshListener(() -> getData());
        getData();
    }



    /**
     * Builds a fresh API client from the cached token on every call and enqueues the request.
     * Results arrive in the callback below, which rebuilds the adapter from scratch instead of
     * updating the current one.
     */
    private void getData() {

        // showLoading first dismisses any earlier dialog, so repeated refreshes never stack
        // dialogs.
        showLoading();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        Call<ListRegu> call = apiInterface.getMyListRegu();
        call.enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                hideLoading();

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                lstRegu = response.body();


                // A null body takes the else branch, which shows a placeholder group and the error
                // text. A body whose status code is not "200" changes nothing except hiding the
                // loading indicators.
                if (lstRegu != null) {

                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        // The same ListRegu object is stored in both AppController slots.
                        AppController.setListRegu(lstRegu);
                        AppController.setListReguRO(lstRegu);


                        List<StatusAttendance> statusListGroup = new ArrayList<>();
                        List<MyGroupMember> dataAbsent = new ArrayList<>();
                        List<MyGroupMember> dataAttendance = new ArrayList<>();
                        List<MyGroupMember> dataPermission = new ArrayList<>();
                        List<MyGroupMember> dataOtherStatusAttendance = new ArrayList<>(); // daftar dari semua anggota yang terdata tetapi belum melakukan absensi masuk atau tidak ada dijadwalkan hari ini
                        List<MyGroupMember> dataAttendanceWFO = new ArrayList<>();
                        List<MyGroupMember> dataAttendanceWFH = new ArrayList<>();
                        
                        // Puts each member in exactly one bucket and sets its type code: 2 absent,
                        // 4 approved permission, 1 attended, 0 not attended or off. For example, a
                        // member with both an absence and a permission gets 2 and lands in
                        // "Mangkir".
                        for (int i = 0; i < lstRegu.getSuccess().getMyGroupMembers().size(); i++) {
                            if (lstRegu.getSuccess().getMyGroupMembers().get(i).getPosition().getCode()
                                    .equalsIgnoreCase("DANRU")) {
                                txtDanruRegu.setText(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName());

                            }

                            MyGroupMember myGroupMember = lstRegu.getSuccess().getMyGroupMembers().get(i);
                            
                            // Absent today takes precedence over an approved permission. The
                            // shift/attendance check below runs only for members with neither.
                            if (myGroupMember.getAbsentToday() != null) {

                                myGroupMember.setTypeAttendanceStatus(2);
                                dataAbsent.add(myGroupMember);

                            } else if ((myGroupMember.getPermissionTodayApproved() != null)) {

                                myGroupMember.setTypeAttendanceStatus(4);
                                dataPermission.add(myGroupMember);
                            } else {
                        // The provost flavour buckets by shift string. A shift containing "WFH"
                        // goes to WFH; any other non-empty shift except "off" goes to WFO; a null,
                        // empty or off shift goes to the other bucket with code 0, even if the
                        // member attended.
                        if ("globalArrow".equalsIgnoreCase(getString(R.string.provost_type))){
                                    /*Pengelompokan anggota provost berdasarkan shift*/
                                    if (myGroupMember.getShiftPeronnel() != null &&
                                            myGroupMember.getShiftPeronnel().contains("WFH")){
                                        if (myGroupMember.getAttendandceToday() != null) {
                                            myGroupMember.setTypeAttendanceStatus(1);
                                        } else {
                                            myGroupMember.setTypeAttendanceStatus(0);
                                        }
                                        dataAttendanceWFH.add(myGroupMember);


                                    } else if (myGroupMember.getShiftPeronnel() != null &&
                                            !myGroupMember.getShiftPeronnel().isEmpty() &&
                                            !myGroupMember.getShiftPeronnel().equalsIgnoreCase("off")) {
                                        if (myGroupMember.getAttendandceToday() != null) {
                                            myGroupMember.setTypeAttendanceStatus(1);
                                        } else {
                                            myGroupMember.setTypeAttendanceStatus(0);
                                        }
                                        dataAttendanceWFO.add(myGroupMember);

                                    } else {
                                        myGroupMember.setTypeAttendanceStatus(0);
                                        dataOtherStatusAttendance.add(myGroupMember);
                                    }
                        } else {
                                    // Outside the provost flavour, shift is ignored: attended
                                    // members go to "Hadir", and everyone else goes to the other
                                    // bucket.
                                    if (myGroupMember.getAttendandceToday() != null) {

                                        myGroupMember.setTypeAttendanceStatus(1);

                                        dataAttendance.add(myGroupMember);

                                    } else {
                                        myGroupMember.setTypeAttendanceStatus(0);
                                        dataOtherStatusAttendance.add(myGroupMember);
                                    }
                        }
                        }
                        }

                        // List.sort needs API 24, so on older devices these lists keep server
                        // order. The sort is stable, so sorting by name and then by status leaves
                        // names alphabetical within each status: [B(1), A(0), C(0)] becomes A, B,
                        // C and then A(0), C(0), B(1).
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                            dataAttendanceWFO.sort((member, other) -> member.getCompleteName().compareTo(other.getCompleteName()));
                            dataAttendanceWFO.sort(Comparator.comparing(MyGroupMember::getTypeAttendanceStatus));

                            dataAttendanceWFH.sort((member, other) -> member.getCompleteName().compareTo(other.getCompleteName()));
                            dataAttendanceWFH.sort(Comparator.comparing(MyGroupMember::getTypeAttendanceStatus));
                        }

                        Timber.e("size notYetAttendace : %s", dataOtherStatusAttendance.size());

                        // Groups are appended in a fixed order and only when non-empty: WFO, WFH,
                        // Mangkir, Izin, Hadir, then the remaining bucket. The third argument is
                        // passed as the group's type code; WFH uses 0.
                        if (dataAttendanceWFO.size() > 0) {
                            statusListGroup.add(new StatusAttendance("WFO", dataAttendanceWFO, 1));
                        }


                        if (dataAttendanceWFH.size() > 0) {
                            statusListGroup.add(new StatusAttendance("WFH", dataAttendanceWFH, 0));
                        }

                        if (dataAbsent.size() > 0) {
                            statusListGroup.add(new StatusAttendance("Mangkir",
                                    dataAbsent, 2));
                        }
                        if (dataPermission.size() > 0) {
                            statusListGroup.add(new StatusAttendance("Izin",dataPermission, 4));
                        }
                        if (dataAttendance.size() > 0) {
                            statusListGroup.add(new StatusAttendance("Hadir", dataAttendance, 1));
                        }
                        if (dataOtherStatusAttendance.size() > 0) {
                            // The label for the remaining bucket depends on the flavour: "OFF" for
                            // provost, "Belum Hadir" otherwise.
                            if ("globalArrow".equalsIgnoreCase(getApplicationContext().getString(R.string.provost_type))) {
                                statusListGroup.add(new StatusAttendance("OFF",
                                        dataOtherStatusAttendance, 0));
                            } else {
                                statusListGroup.add(new StatusAttendance("Belum Hadir",dataOtherStatusAttendance, 0));
                            }
                        }



                        // The list view is looked up again and given a new layout manager and
                        // adapter on every successful response.
                        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

                        // Turning off change animations stops items flashing when the adapter
                        // reports changes, for example when a group expands.
                        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                        if (animator instanceof DefaultItemAnimator) {
                            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
                        }

                        recyclerView.setLayoutManager(new LinearLayoutManager(MyReguMapsActivity.this));

                        expandableAdapter = new StatusAttendanceAdapter(MyReguMapsActivity.this, statusListGroup);
                        recyclerView.setAdapter(expandableAdapter);


                        // Sets the danru name again. If several members have the DANRU code, the
                        // last one in list order is shown.
                        for (int i = 0; i < lstRegu.getSuccess().getMyGroupMembers().size(); i++) {
                            if (lstRegu.getSuccess().getMyGroupMembers().get(i).getPosition().getCode().equalsIgnoreCase("DANRU")) {
                                txtDanruRegu.setText(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName());
                            }
                        }



                        /**
                         * Group dan Project
                         * */
                        txtProject.setText(lstRegu.getSuccess().getMyGroup().getProject().getName());
                        // Assumes the response carries a group with a project; a null in that
                        // chain would throw inside the callback.
                        txtGroup.setText(lstRegu.getSuccess().getMyGroup().getName());

                        // Copies the group id, name, code and project id into the cached profile
                        // and stores it back, so later reads of AppController.getUserProfile see
                        // this group.
                        UserModel userModel = AppController.getUserProfile();

                        userModel.getSuccess().getUser().getPersonnel().getGroup().setId(lstRegu.getSuccess().getMyGroup().getId());
                        userModel.getSuccess().getUser().getPersonnel().getGroup().setName(lstRegu.getSuccess().getMyGroup().getName());
                        userModel.getSuccess().getUser().getPersonnel().getGroup().setCode(lstRegu.getSuccess().getMyGroup().getCode());
                        userModel.getSuccess().getUser().getPersonnel().getGroup().setProject_id(lstRegu.getSuccess().getMyGroup().getProjectId());

                        AppController.setUserProfile(userModel);

                        /**
                         * Shift
                         * */
                        try {

                            // Whichever shift source is present, the label shows getShiftName. An
                            // exception from either getter chain is printed, and the label keeps
                            // its previous text.
                            if (lstRegu.getSuccess().getPersonelShift() != null) {

                                txtShift.setText(lstRegu.getSuccess().getShiftName());

                            } else {

                                try {
                                    if (lstRegu.getSuccess().getMyGroup().getShift() != null) {
                                        txtShift.setText(lstRegu.getSuccess().getShiftName());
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

                    // A null body replaces the list with one empty "Belum Memiliki Anggota" group,
                    // so the screen never keeps stale members.
                    List<StatusAttendance> statusListGroup = new ArrayList<>();


                    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

                    RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                    if (animator instanceof DefaultItemAnimator) {
                        ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
                    }
                    statusListGroup.add(new StatusAttendance("Belum Memiliki Anggota", new ArrayList<>(), 0));

                    recyclerView.setLayoutManager(new LinearLayoutManager(MyReguMapsActivity.this));
                    expandableAdapter = new StatusAttendanceAdapter(MyReguMapsActivity.this, statusListGroup);
                    recyclerView.setAdapter(expandableAdapter);

                    // the error body can only be read once
                    String errorMessage = null;
                    // The JSONObject call only checks that the text parses; either way the raw
                    // error text is shown. The fallback reads the error body again only if the
                    // first read left errorMessage null.
                    try {
                        errorMessage = response.errorBody().string();
                        new JSONObject(errorMessage);
                        Toast.makeText(MyReguMapsActivity.this, errorMessage, Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        try {
                            Toast.makeText(MyReguMapsActivity.this,
                                    errorMessage != null ? errorMessage : response.errorBody().string(),
                                    Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                // On a network failure the dialog and spinner are closed and a generic toast is
                // shown, while the current list stays on screen.
                hideLoading();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Toast.makeText(MyReguMapsActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });

    }

    /**
     * The dialog cannot be cancelled, so the user cannot dismiss it with back; only hideLoading
     * closes it, from either callback path.
     */
    public void showLoading() {


         // Dismisses any dialog still open before the field is overwritten, so an earlier dialog
         // is not left showing without a reference.
         hideLoading();
         // dialog type 0: loading
         progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();

        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    public void hideLoading() {
        // The null check covers the first showLoading call, which runs before any dialog exists.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // With the home-as-up display below, tapping this icon reaches onOptionsItemSelected as
        // android.R.id.home.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        setSupportActionBar(toolbar);

        // The title is the group string resource followed by " Saya".
        getSupportActionBar().setTitle(getResources().getString(R.string.group) + " Saya");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Delivered on the main thread because getData shows a dialog and touches views. The event's
     * contents are ignored: any posted MyGroupMember triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyGroupMember myGroupMember) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this activity after it is destroyed.
        // Without it, onEvent could call getData on a finished activity.
        EventBus.getDefault().unregister(this);
    }
}
