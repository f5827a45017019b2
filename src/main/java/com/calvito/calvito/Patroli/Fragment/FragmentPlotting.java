/*
 * Shows a project's guard zones as a paged list and drives one button that either checks the
 * signed-in guard into a zone by scanning its QR code or checks them out again. On view creation
 * the user profile picks the project: users whose position level is not 1 and who have no RO
 * record get their group's own project, while users with an RO record first choose one from a
 * searchable project spinner. Zone pages come from getDataGuardZone and are appended by
 * initComponent, which also advances the shared page counter. checkIfOnGuard asks the server for
 * live check-ins, switches the button between scan and check-out modes, and stores the zone id
 * that checkOutGuard later sends. Scanner results, patrol events and result dialogs all lead into
 * clearNRefresh, which resets the list and re-queries both the guard state and the zones.
 */
package com.calvito.calvito.Patroli.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.MyGroupPatrol;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyPatrolRequest;
import com.calvito.calvito.ModelService.Patroli.PatrolScanQR.Success;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Notification.Notification;
import com.calvito.calvito.Patroli.Activity.MenuPatroli;
import com.calvito.calvito.Patroli.Plotting.Adapter.AdapterListPlottingZone;
import com.calvito.calvito.Patroli.Plotting.CheckInModel.ResponseCheckInGuard;
import com.calvito.calvito.Patroli.Plotting.PersonilLiveZonesModel.PersonnelLiveZoneResponse;
import com.calvito.calvito.Patroli.Plotting.PlottingZoneModel.PlottingZoneResponse;
import com.calvito.calvito.Patroli.Plotting.PlottingZoneModel.ZoneItem;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.DateUtil;
import com.calvito.calvito.Utility.GPSTracker;
import com.calvito.calvito.Utility.Parser;
import com.calvito.calvito.barcode_reader.BarcodeReaderVer2Activity;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FragmentPlotting extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Sent to the scanner as the "from" extra and expected back as the "source" extra;
     * onActivityResult ignores scans whose source differs, compared without regard to case.
     */
    private static final String PLOTTING_SOURCE_CODE = "PLOTTING";

    /**
     * Request code used when setButtonCheckIn and testCheckIn launch the scanner, and checked in
     * onActivityResult.
     */
    private static final int PLOTTING_REQUEST_CODE = 622;


    Activity activity;

    private OnFragmentInteractionListener mListener;
    private ProgressBar pBar;
    private ImageButton btnScan;
    private SwipeRefreshLayout swipeRefreshLayout;
    private APIInterfacesRest apiInterface;
    private OkHttpClient cancelableClient;
    private MyPatrolRequest lstPatrol;
    private MyGroupPatrol lstGroupPatrol;
    private View layoutRO;
    private SearchableSpinner spProject, spGroup;
    private TextView tvLabelGroup,tvLabelButtonScan;
    private View root;

    /**
     * Next page to request. clearNRefresh and a project selection reset it to 1, and initComponent
     * increments it after each page is appended, so after the first successful load it reads 2.
     */
    int page = 1;
    private String strProject;
    private PaginationRecyclerView rvPlotting;
    private AdapterListPlottingZone mAdapter;
    private LottieAlertDialog progressDialog;

    /**
     * Backing list for the adapter; clearNRefresh replaces it with a new list together with a new
     * adapter built over that list.
     */
    List<ZoneItem> items = new ArrayList<>();
    private TextView tvInfo;

    private ProgressBar progressBar;
    private LinearLayout llButtonScan;

    int idProject;
    private List<String> projects = new ArrayList<>();
    /**
     * Maps a spinner position to the Project loaded at that position, so a selection at index i
     * resolves to that project's name and id.
     */
    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    /**
     * Zone id sent by checkOutGuard; set from the first live check-in in checkIfOnGuard or from a
     * successful check-in response.
     */
    private int guardZoneId;


    public FragmentPlotting() {
    }

    /**
     * Stores both parameters in the arguments bundle so they survive fragment re-creation.
     */
    public static FragmentPlotting newInstance(String param1, String param2) {
        FragmentPlotting fragment = new FragmentPlotting();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the Subscribe handlers receive events
        // for the whole fragment lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);
        activity = getActivity();
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
        // Builds the API client with the stored session token; getDataGuardZone and loadProject
        // rebuild it the same way before each of their requests.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelableClient).create(APIInterfacesRest.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_zone_plotting, container, false);
        pBar = root.findViewById(R.id.pBar);
        btnScan = root.findViewById(R.id.btScanGuard);
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);

        progressBar = root.findViewById(R.id.progressBar);
        llButtonScan = root.findViewById(R.id.layoutButtonScan);

        spProject = root.findViewById(R.id.spProject);

        tvLabelGroup = root.findViewById(R.id.labelGroup);
        tvLabelGroup.setVisibility(View.GONE);

        tvLabelButtonScan= root.findViewById(R.id.tvTextScanButton);

        // Pull-to-refresh runs the full reset, not just a reload of the next page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            clearNRefresh();
        });
        rvPlotting = (PaginationRecyclerView) root.findViewById(R.id.rvZonePlotting);
        rvPlotting.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPlotting.setHasFixedSize(true);

        // The adapter is built over the items field; initComponent appends to that same list and
        // then notifies the adapter.
        mAdapter = new AdapterListPlottingZone(getContext(), items);
        rvPlotting.setAdapter(mAdapter);

        // Chooses the data source from the profile: position level other than 1 with no RO user
        // loads the group's own project at once, an RO user gets the project selector, and a level
        // 1 user without an RO user gets no zone request here.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId()!= 1 &&
                AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()==null
        ){
            idProject = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getProject_id();
            getDataGuardZone(idProject,page);
        }else if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()!=null){
            initComponentRO();
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the scan button reflects the server's live check-in state each
        // time the fragment becomes visible, not only after its first creation.
        checkIfOnGuard();

    }

    /**
     * Forwards to the host activity, which onAttach requires to implement the listener; does
     * nothing once onDetach has cleared it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results of this fragment's scanner launch are handled: a QR result may start a
        // check-in and a patrol-send result reloads the screen.
        if (requestCode == PLOTTING_REQUEST_CODE) {
            if (resultCode == MenuAbsensi.QR_RESULT_OK) {
                String barcodeData = data.getStringExtra("barcode");
                String sourceCode = data.getStringExtra("source");
                // Only scans started from this screen go on to check-in, since the scanner reports
                // back which flow opened it.
                if(sourceCode.equalsIgnoreCase(PLOTTING_SOURCE_CODE)) {
                    checkInGuard(barcodeData);
                }
            } else if (resultCode == MenuPatroli.SEND_PATROLI_OK) {
                clearNRefresh();
            }
        }
    }

    /**
     * Posts the scanned zone code as a multipart form, adding longitude and latitude only when
     * GPSTracker can get a location, so the request still goes out without coordinates.
     */
    private void checkInGuard(String barcodeData) {

        GPSTracker gpsTracker = new GPSTracker(getActivity());

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("patrol_zone_qr_code",barcodeData);
        if(gpsTracker.canGetLocation()) {
            builder.addFormDataPart("longitude", String.valueOf(gpsTracker.getLongitude()));
            builder.addFormDataPart("latitude", String.valueOf(gpsTracker.getLatitude()));
        }

        apiInterface.checkInZoneGuard(builder.build()).enqueue(new Callback<ResponseCheckInGuard>() {
            @Override
            public void onResponse(Call<ResponseCheckInGuard> call, Response<ResponseCheckInGuard> response) {
                if(response.isSuccessful()){
                    // HTTP success alone is not enough; the body's own statusCode must also be
                    // 200, otherwise its statusDetail is shown without a refresh.
                    if( response.body().getStatusCode() == 200) {
                        String checkInDate = response.body().getSuccess().getCheckIn().getCheckInAtProjectDate();
                        try {
                            // If parsing the server time throws, the raw server string stays in
                            // the message and the error is only logged.
                            checkInDate = DateUtil.convertStringDateToAnotherStringDate(checkInDate,"yyyy-MM-dd HH:mm:ss","dd MMMM yyyy HH:mm");
                        }catch (Exception e){
                            Timber.e("on error catch in onResponse : %s",e.getLocalizedMessage());
                        }

                        String zoneName = response.body().getSuccess().getCheckIn().getZone().getName();
                        String message= "Anda berhasil memulai "+getString(R.string.plotting)+" di "+zoneName+"\n"+checkInDate;

                        // Switches the button to check-out right away, using the zone name and id
                        // from this response, instead of waiting for the next checkIfOnGuard.
                        guardZoneId = response.body().getSuccess().getCheckIn().getZone().getId();
                        setButtonCheckOut(zoneName);
                        // Passing true makes the close button run clearNRefresh, which also
                        // re-checks the live zones from the server.
                        showDialog(true,message);
                    } else{
                        showDialog(false,response.body().getStatusDetail());
                    }
                }else {
                    // Non-2xx responses show the text Parser extracts from the error body.
                    showDialog(false, Parser.apiErrorParser(response.errorBody()));
                }

            }

            @Override
            public void onFailure(Call<ResponseCheckInGuard> call, Throwable t) {
                showDialog(false,t.getLocalizedMessage());
            }
        });
    }
    /**
     * Puts the button in check-out mode: a click now asks for confirmation naming the zone, and
     * the label, icon and red tint change with it. Resources come from the activity captured in
     * onCreate.
     */
    private void setButtonCheckOut(String zoneName){
        btnScan.setOnClickListener(v-> showDialogCheckout(zoneName));
        tvLabelButtonScan.setText(activity.getString(R.string.checkout_guard));
        btnScan.setImageDrawable(activity.getDrawable(R.drawable.checkout_guard));
        btnScan.setBackgroundTintList(
                ColorStateList.valueOf(
                activity.getResources().getColor(R.color.red_A700)));



    }

    /**
     * Returns the button to scan mode: a click opens the barcode reader tagged with the plotting
     * source and waits for its result under PLOTTING_REQUEST_CODE.
     */
    private void setButtonCheckIn(){
        btnScan.setOnClickListener(v->{
            Intent i = new Intent(getActivity(), BarcodeReaderVer2Activity.class);
            i.putExtra("from",PLOTTING_SOURCE_CODE);
            startActivityForResult(i, PLOTTING_REQUEST_CODE);
        });
        tvLabelButtonScan.setText(activity.getString(R.string.scanqr_guard));
        btnScan.setImageDrawable(activity.getDrawable(R.drawable.qr_code));
        btnScan.setBackgroundTintList(
                ColorStateList.valueOf(
                        activity.getResources().getColor(R.color.colorfontsiapblue)));
    }

    /**
     * Shared result dialog for both check-in and check-out, shown under the check-in title. Only
     * the close button acts on refreshData; dismissing the dialog by cancelling skips that
     * handler, so no refresh happens then.
     */
    private void showDialog(boolean refreshData,String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dialog_checkin_guard));
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setNeutralButton(getResources().getText(R.string.tutup),(dialog, which) -> {
            if(refreshData){
                clearNRefresh();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time with
        // a RuntimeException.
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
     * Appends one page of zones, reveals the list if the RO path had hidden it, and advances page.
     * The pager listener is set again on every page and ignores pageNo, reading the page field
     * when it fires, so after pages 1 and 2 have loaded the next scroll requests page 3.
     */
    private void initComponent(List<ZoneItem> items) {
        if (rvPlotting.getVisibility() == View.GONE) {
            rvPlotting.setVisibility(View.VISIBLE);
        }
        this.items.addAll(items);
        mAdapter.notifyDataSetChanged();
        page++;
        rvPlotting.setOnPageChangeListener(pageNo -> {
            getDataGuardZone(idProject, page);
        });
    }
    /**
     * Requests ten zones of the given project for the given page; the page parameter shadows the
     * field, so the caller decides which page is fetched.
     */
    private void getDataGuardZone(int id, int page){
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelableClient).create(APIInterfacesRest.class);
        showLoading();
        apiInterface.getGuardZoneWithPersonnels(id,page,10).enqueue(new Callback<DTO<PlottingZoneResponse>>() {
            @Override
            public void onResponse(Call<DTO<PlottingZoneResponse>> call, Response<DTO<PlottingZoneResponse>> response) {
                hideLoading();
                // Ends a pull-to-refresh gesture once a response has arrived.
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()){
                    if (response.body().getStatusCode() == 200){
                        // The zone list reaches initComponent only on a body status of 200; other
                        // outcomes toast the server detail and leave page unchanged, so the same
                        // page is requested next time.
                        initComponent(response.body().getSuccess().getZone());
                    }else{
                        Toast.makeText(activity, "Terjadi kesalahan "+response.body().getStatusDetail(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(activity, "Terjadi kesalahan "+Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DTO<PlottingZoneResponse>> call, Throwable t) {
                hideLoading();
                Toast.makeText(activity, "Terjadi kesalahan "+t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Sets up the RO path: the group spinner and its label stay hidden, the zone list is hidden
     * until a project's first page arrives in initComponent, and the selector layout is shown
     * before projects are loaded.
     */
    private void initComponentRO(){
        layoutRO = root.findViewById(R.id.layoutSelectorRO);
        spProject = root.findViewById(R.id.spProject);
        spGroup = root.findViewById(R.id.spGroup);
        tvLabelGroup = root.findViewById(R.id.labelGroup);
        spGroup.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);

        rvPlotting.setVisibility(View.GONE);
        layoutRO.setVisibility(View.VISIBLE);
        loadProject();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows pBar only when it is currently gone and the activity captured in onCreate exists.
     */
    public void showLoading() {
        if (pBar.getVisibility() == View.GONE && activity != null) {
            pBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        // isAdded keeps a response that arrives after the fragment has left its activity from
        // touching the view.
        if (pBar != null && isAdded() && activity != null) {
            if (pBar.getVisibility() == View.VISIBLE)
                pBar.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the list for the no-guard message; a missing string resource is logged instead of
     * thrown.
     */
    public void showNoData(){
        try {
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(getContext().getResources().getString(R.string.no_jaga));
            rvPlotting.setVisibility(View.INVISIBLE);
        } catch (Resources.NotFoundException e) {
            Timber.e(e.getLocalizedMessage());
        }
    }
    public void hideNoData(){
        rvPlotting.setVisibility(View.VISIBLE);
    }

    /**
     * Patrol Success events posted on the bus reload the whole screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatrolCreated(Success patroli) {
        clearNRefresh();
    }
    /**
     * Full reset used by pull-to-refresh, result dialogs, scanner results and bus events. It
     * re-queries the live check-in state first, which hides the button behind its progress bar
     * until that answer arrives, then rebuilds the zone list from page 1 by the same profile rules
     * as onCreateView.
     */
    private void clearNRefresh(){
        checkIfOnGuard();
        page=1;
        try{
            // Errors from clearing the old adapter are printed and ignored so the reset carries
            // on.
            mAdapter.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
        swipeRefreshLayout.setRefreshing(false);
        // The new list and a new adapter over it are installed together, so initComponent's addAll
        // on the items field lands in the list the displayed adapter was built with.
        items = new ArrayList<>();
        mAdapter = new AdapterListPlottingZone(getContext(), items);
        rvPlotting.setAdapter(mAdapter);
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId()!= 1 &&
                AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()==null
        ){
            idProject = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getProject_id();
            getDataGuardZone(idProject,page);
        }else if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()!=null){
            // For an RO user the project list is fetched again, and the spinner's selection then
            // drives the zone request.
            initComponentRO();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Notification events are only logged; they trigger no refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatrolCreated(Notification notif) {
        Timber.e("from eventbus");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls still queued or running on cancelableClient are cancelled when the fragment
        // pauses, if that client exists; an error while cancelling is only logged.
        if (cancelableClient != null){
            try {
                cancelableClient.dispatcher().cancelAll();
            }catch (Exception e){
                Timber.e(e.getLocalizedMessage());
            }
        }
    }


    /**
     * Hides the progress indicator and reveals the scan or check-out button layout.
     */
    void showllButtonScan(){
        progressBar.setVisibility(View.GONE);
        llButtonScan.setVisibility(View.VISIBLE);
    }
    void testCheckIn(){
        showllButtonScan();
        btnScan.setOnClickListener(v-> {
            Intent i = new Intent(getActivity(), BarcodeReaderVer2Activity.class);
            i.putExtra("from",PLOTTING_SOURCE_CODE);
            startActivityForResult(i, PLOTTING_REQUEST_CODE);
        });
    }

    /**
     * Reverse of showllButtonScan: the button is hidden and the progress bar shown while the guard
     * state is unknown.
     */
    void hidellButtonScan(){
        progressBar.setVisibility(View.VISIBLE);
        llButtonScan.setVisibility(View.GONE);
    }
    /**
     * Looks up this personnel's live zone check-ins. On a body status of 200 the button reappears:
     * with at least one check-in it takes the first one's zone id and name and switches to
     * check-out, otherwise to scan. Any other outcome only toasts, so the button stays hidden
     * behind the progress bar until a later call succeeds.
     */
    void checkIfOnGuard(){
        hidellButtonScan();
        apiInterface.getPersonnelLiveZones(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId())
                .enqueue(new Callback<DTO<PersonnelLiveZoneResponse>>() {
            @Override
            public void onResponse(Call<DTO<PersonnelLiveZoneResponse>> call, Response<DTO<PersonnelLiveZoneResponse>> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatusCode() == 200){
                        showllButtonScan();
                        if(response.body().getSuccess().getCheckIns().size()>0){
                            guardZoneId = response.body().getSuccess().getCheckIns().get(0).getZone().getId();
                            setButtonCheckOut(response.body().getSuccess().getCheckIns().get(0).getZone().getName());
                        }else{
                            setButtonCheckIn();
                        }
                    }else{
                        Toast.makeText(activity, "Terjadi Kesalahan "+response.body().getStatusDetail(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(activity, "Terjadi kesalahan "+Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DTO<PersonnelLiveZoneResponse>> call, Throwable t) {
                Toast.makeText(activity, "Terjadi kesalahan "+t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Confirmation for check-out naming the zone; only the Yes button calls checkOutGuard, while
     * No or cancelling just closes the dialog.
     */
    private void showDialogCheckout(String zoneName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dialog_checkout_guard));
        builder.setMessage("Apakah anda yakin akan menghentikan "+getString(R.string.plotting)+" anda di "+zoneName+" ?");
        builder.setCancelable(true);

        builder.setPositiveButton(getString(R.string.ya),(dialog, which) -> {
            checkOutGuard();
        });
        builder.setNegativeButton(getString(R.string.tidak),(dialog,which)->{
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sends guardZoneId, the value last set by checkIfOnGuard or by a successful check-in. It stays
     * 0 until one of them has run. Location is attached only when available, as in checkInGuard.
     */
    void checkOutGuard(){
        GPSTracker gpsTracker = new GPSTracker(getActivity());

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("patrol_zone_id",String.valueOf(guardZoneId));
        if(gpsTracker.canGetLocation()) {
            builder.addFormDataPart("longitude", String.valueOf(gpsTracker.getLongitude()));
            builder.addFormDataPart("latitude", String.valueOf(gpsTracker.getLatitude()));
        }

        apiInterface.checkoutZoneGuard(builder.build()).enqueue(new Callback<DTO<ResponseCheckInGuard>>() {
            @Override
            public void onResponse(Call<DTO<ResponseCheckInGuard>> call, Response<DTO<ResponseCheckInGuard>> response) {
                if(response.isSuccessful()){
                    if( response.body().getStatusCode() == 200) {
                        // A successful check-out shows the server's status detail and refreshes on
                        // close, which re-queries the live zones and puts the button back in scan
                        // mode when none remain.
                        showDialog(true,response.body().getStatusDetail());
                    } else{
                        showDialog(false,response.body().getStatusDetail());
                    }
                }else {
                    showDialog(false, Parser.apiErrorParser(response.errorBody()));
                }

            }

            @Override
            public void onFailure(Call<DTO<ResponseCheckInGuard>> call, Throwable t) {
                showDialog(false,t.getLocalizedMessage());
            }
        });
    }

    private void loadProject() {

        // Rebuilds the client with the current token before fetching the projects available to the
        // RO user.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelableClient).create(APIInterfacesRest.class);
        showLoading();
        apiInterface.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                // projects is emptied as soon as any response arrives, before its status is
                // checked; responses that are unsuccessful or not 200 then end with no message.
                projects.clear();
                hideLoading();
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan","status = 200");
                    List<Project> projectResponse = response.body().getSuccess();
                    // Names and Project objects are stored at matching indexes, so spinner
                    // position i resolves through projectHashMap to the project at that index;
                    // with two projects returned, position 1 maps to the second project's id.
                    for (int i = 0; i < projectResponse.size(); i++
                    ) {
                        projects.add(projectResponse.get(i).getName());
                        projectHashMap.put(i, projectResponse.get(i));
                        Log.e("CreateLaporan",projectResponse.get(i).getName());
                    }
                    Log.e("CreateLaporan",String.valueOf(projects.size()));
                    // Building the spinner needs the activity and its resources; any exception
                    // here is logged and the spinner keeps its previous setup.
                    try {
                        spinnerArrayProjectAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, projects);
                        spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spProject.setAdapter(spinnerArrayProjectAdapter);
                        spProject.setTitle(getResources().getString(R.string.pilihProject));
                        spProject.setPositiveButton(getResources().getString(R.string.tutup));
                        spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                                strProject = projectHashMap.get(i).getName();
                                idProject = projectHashMap.get(i).getId();
                                page=1;
                                mAdapter.clear();
                                getDataGuardZone(idProject,page);

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                strProject = projectHashMap.get(0).getName();
                                idProject = projectHashMap.get(0).getId();
                                page=1;
                                mAdapter.clear();
                                getDataGuardZone(idProject,page);
                            }
                        });
                    }catch (Exception e){
                        Timber.e(e.getLocalizedMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                hideLoading();
                Log.e("CreateLaporan",String.valueOf(t.getLocalizedMessage()));
                // A network failure shows a long toast and leaves the spinner as it was.
                Toast.makeText(activity, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();

            }
        });
    }




    /**
     * Implemented by the host activity and checked in onAttach; onButtonPressed passes a Uri
     * through it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
