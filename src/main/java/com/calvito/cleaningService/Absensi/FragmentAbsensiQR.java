/*
 * Shows today's date, the user's shift and today's check-in and check-out times, and records
 * attendance by scanning a QR code. When the fragment becomes visible, getData() loads the user's
 * group, copies its geofence settings into the stored profile and fills the shift labels;
 * getData(String) then loads the month's attendance and fills today's times. Each scan button
 * opens the barcode reader with a type code, and onActivityResult passes the scanned code to
 * sendData. sendData posts the code with the current GPS position to one of three endpoints and
 * shows a dialog whose OK button reloads attendance. The fragment registers with EventBus in
 * onCreateView and unregisters in onDestroy, so posted AbsenQR events trigger the same reload.
 */
package com.calvito.cleaningService.Absensi;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AbsenQRService.AbsenQR;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.AttendenceModel;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Details;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Success;
import com.calvito.calvito.ModelService.LoginService.Group;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroup;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.GPSTracker;
import com.calvito.calvito.Utility.GeofenceUtil.GeoEvent;
import com.calvito.calvito.Utility.GeofenceUtil.GeofenceBroadcastReceiver;
import com.calvito.calvito.Utility.ImageUtil;
import com.calvito.calvito.Utility.MapDialog;
import com.calvito.calvito.barcode_reader.BarcodeReaderVer2Activity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The host activity must implement OnFragmentInteractionListener, or onAttach throws when the
 * fragment is attached.
 */
public class FragmentAbsensiQR extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Passed to startActivityForResult. onActivityResult checks only the result code, not this
     * request code.
     */
    private static final int BARCODE_READER_ACTIVITY_REQUEST = 1208;
    /**
     * Every geofence built by addGeofences gets this same request ID, so all entries in
     * geofenceList share it.
     */
    public static final String GEOFENCE_REQ_ID = "my_geofence";
    private GeofencingClient geofencingClient;
    /**
     * Built once by getGeofencePendingIntent and reused, so removal targets the same PendingIntent
     * that registration would use.
     */
    PendingIntent geofencePendingIntent;
    /**
     * Holds the body of the latest sendData response and is overwritten on each reply. The value
     * is null when the server sent no parsable body.
     */
    AbsenQR AttendanceResponse;
    /**
     * Holds the latest group response from getData(), or null when the body was missing.
     */
    private ListRegu lstRegu;
    private APIInterfacesRest apiInterface;
    private Button btnQrIn, btnQrOut, btnQrUpdateOut, btnLocation;
    private TextView txtHariIni, txtJamMasuk, txtJamPulang, txtShift, labelShift, txtInformasi, tvJamMasuk, tvJamPulang;
    private TextClock txtJam;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OnFragmentInteractionListener mListener;

    private String mParam1;
    private String mParam2;
    private String strDate;
    private View root;
    /**
     * Indonesian locale, used so weekday and month names in the date labels come out in that
     * language.
     */
    private Locale id = new Locale("in", "ID");
    /**
     * Month offset added to the current month before each attendance query. Nothing in this class
     * changes it, so every query targets the current month.
     */
    private int monthcalculate = 0;
    /**
     * Formats the query month as year-month, which is the key getData(String) sends to the
     * attendance endpoint.
     */
    private DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM");
    List<Geofence> geofenceList = new ArrayList<>();
    /**
     * Type codes sent to the reader as the "type" extra and read back from its result. IN is also
     * the fallback when the result carries no type, and sendData treats any unknown value as a
     * check-in.
     */
    private static final int IN = 0, OUT = 1, UPDATE=2;

    public FragmentAbsensiQR() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle so they survive re-creation of the fragment;
     * onCreate reads them back into mParam1 and mParam2.
     */
    public static FragmentAbsensiQR newInstance(String param1, String param2) {
        FragmentAbsensiQR fragment = new FragmentAbsensiQR();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_absen_cleaning_service_scan_qr_redesign, container, false);
        // onCreateView can run again for the same instance while onDestroy unregisters only once.
        // The check prevents a second register call, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        btnQrIn = root.findViewById(R.id.btnQrIn);
        btnQrOut = root.findViewById(R.id.btnQrOut);
        btnQrUpdateOut = root.findViewById(R.id.btnQrUpdate);
        btnLocation = root.findViewById(R.id.btLocation);
        txtJamMasuk = root.findViewById(R.id.txtJamMasuk);
        txtJamPulang = root.findViewById(R.id.txtJamPulang);
        txtShift = root.findViewById(R.id.txtShift);
        txtJam =  root.findViewById(R.id.txtJam);
        tvJamMasuk = root.findViewById(R.id.tvJamMasukqr);
        tvJamPulang = root.findViewById(R.id.tvJamPulangqr);
        txtInformasi = root.findViewById(R.id.textView2);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefresh);
        // Clearing the 12-hour format and setting a 24-hour pattern makes the clock show hours 0
        // to 23 with seconds, e.g. 14:05:09.
        txtJam.setFormat12Hour(null);
        txtJam.setFormat24Hour("HH:mm:ss");
        labelShift = root.findViewById(R.id.textView5);
        txtHariIni = root.findViewById(R.id.txtHariIni);

        // refresh
        swipeRefreshLayout.setOnRefreshListener(() -> {
            GregorianCalendar gc = new GregorianCalendar();
            gc.add(GregorianCalendar.MONTH, monthcalculate);
            getData("" + dateFormat2.format(gc.getTime()));
        });

        // Full weekday, day, month name and year in Indonesian, fixed to the Jakarta time zone so
        // the label does not depend on the device's zone setting.
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE, dd MMMM yyyy", id);
        sdf2.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        // This local variable shadows the strDate field, which stays unchanged here.
        String strDate = sdf2.format(new Date()).toString();
        txtHariIni.setText(strDate);

        // All three buttons launch the same reader with "from" set to "absen"; only the type extra
        // differs, and it selects the endpoint later in sendData.
        btnQrIn.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), BarcodeReaderVer2Activity.class);
            intent.putExtra("from", "absen");
            intent.putExtra("type", IN);
            startActivityForResult(intent,BARCODE_READER_ACTIVITY_REQUEST);
        });

        btnQrOut.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), BarcodeReaderVer2Activity.class);
            intent.putExtra("from", "absen");
            intent.putExtra("type", OUT);
            startActivityForResult(intent,BARCODE_READER_ACTIVITY_REQUEST);
        });
        btnQrUpdateOut.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), BarcodeReaderVer2Activity.class);
            intent.putExtra("from", "absen");
            intent.putExtra("type", UPDATE);
            startActivityForResult(intent,BARCODE_READER_ACTIVITY_REQUEST);
        });
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Two independent requests start here, one for group data and one for attendance. Their
        // responses can arrive in either order.
        if (isVisibleToUser) {
            getData();

            GregorianCalendar gc = new GregorianCalendar();
            gc.add(GregorianCalendar.MONTH, monthcalculate);
            strDate = "" + dateFormat2.format(gc.getTime());
            getData(strDate);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Builds a client from the token in the stored profile on every call. Only a body whose status
     * code reads "200" updates the profile and the shift labels; any other status is ignored.
     */
    private void getData(){
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        final Call<ListRegu> call = apiInterface.getMyListRegu();
        call.enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                lstRegu = response.body();

                if(lstRegu !=null){
                    // The status code is compared as text, so only a value whose string form is
                    // "200" counts as success.
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {

                        // current user model
                        Timber.e("status geofencing from web: %s", lstRegu.getSuccess().getMyGroup().getStatus_geofencing());
                        // The group object is taken from the stored profile, updated with the
                        // server's geofence fields, and written back through setUserProfile, so
                        // later profile reads see the server's values.
                        UserModel currentUser = AppController.getUserProfile();
                        Group myMyGroup =  AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup();

                        // copy status geofencing
                        myMyGroup.setStatus_geofencing(lstRegu.getSuccess().getMyGroup().getStatus_geofencing());
                        myMyGroup.setLatitude(lstRegu.getSuccess().getMyGroup().getLatitude());
                        myMyGroup.setLongitude(lstRegu.getSuccess().getMyGroup().getLongitude());
                        myMyGroup.setRadius(lstRegu.getSuccess().getMyGroup().getRadius());
                        currentUser.getSuccess().getUser().getPersonnel().setGroup(myMyGroup);
                        AppController.setUserProfile(currentUser);
                        Timber.e("status geofencing from local : %s", AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getStatus_geofencing());

                        // jika status geofencing ada 1
                        if(lstRegu.getSuccess().getMyGroup().getStatus_geofencing() == 1){
                            // show location button
                            btnLocation.setVisibility(View.VISIBLE);
                            // A final copy is kept so the click handler uses this response even if
                            // lstRegu is replaced by a later refresh.
                            final ListRegu regu = lstRegu;
                            btnLocation.setOnClickListener(v->{
                                // Latitude and longitude arrive as strings and are parsed at click
                                // time. A non-numeric value makes Double.parseDouble throw inside
                                // the click handler.
                                new MapDialog(getActivity())
                                        .showMapDialogAbsensi(new LatLng(Double.parseDouble(regu.getSuccess().getMyGroup().getLatitude()),Double.parseDouble(regu.getSuccess().getMyGroup().getLongitude())),
                                                regu.getSuccess().getMyGroup().getRadius());
                            });
                        }

                        // Keeps the shared ListRegu held by AppController in step with the shift
                        // just received.
                        if(lstRegu.getSuccess().getMyGroup().getShift() != null){
                            AppController.getListRegu().getSuccess().getMyGroup().setShift(lstRegu.getSuccess().getMyGroup().getShift());
                        }
                        // Shift labels use the personnel's own shift first, then the group's
                        // shift. If neither exists, both times become "0" and the label shows the
                        // response's shift name.
                        if(lstRegu.getSuccess().getPersonelShift() != null){
                            try {
                                // Any exception while filling the labels is swallowed, so
                                // partially filled labels can remain.
                                txtShift.setText(lstRegu.getSuccess().getPersonelShift().getName());
                                txtJamMasuk.setText(lstRegu.getSuccess().getPersonelShift().getStart_time());
                                txtJamPulang.setText(lstRegu.getSuccess().getPersonelShift().getEnd_time());
                            }
                            catch (Exception e){ }
                        }else{
                            if(lstRegu.getSuccess().getMyGroup().getShift() != null){
                                try {
                                    txtShift.setText(lstRegu.getSuccess().getMyGroup().getShift().getName());
                                    txtJamMasuk.setText(lstRegu.getSuccess().getMyGroup().getShift().getStart_time());
                                    txtJamPulang.setText(lstRegu.getSuccess().getMyGroup().getShift().getEnd_time());
                                }catch (Exception e){
                                    Log.e("exception", e.getLocalizedMessage());
                                }
                            }else{
                                txtJamMasuk.setText("0");
                                txtJamPulang.setText("0");
                                txtShift.setText(lstRegu.getSuccess().getShiftName());
                            }
                        }
                    }
                }else{
                    // No body means an error response. Its raw text is shown in a toast; the JSON
                    // parse only decides which of two nearly identical messages is used.
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorBody);
                        Toast.makeText(getContext(), "Login Failed ,  " + errorBody, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getContext(), "Login Failed, " + errorBody, Toast.LENGTH_LONG).show();

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                // The toast is wrapped in try because getContext() can be null once the fragment
                // is detached, and Toast.makeText would then throw.
                try {
                    Toast.makeText(getContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                    call.cancel();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Forwards to the host when one is attached. onActivityResult calls it with a null Uri just
     * before sending a scan.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here makes the host contract visible at attach time rather than at the
        // first callback.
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
        // Cleared so onButtonPressed cannot reach an activity that is no longer attached.
        mListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only this result code is handled; any other result, including a cancelled scan, does
        // nothing. On this code the result Intent is assumed to be present.
        if (resultCode == MenuAbsensi.QR_RESULT_OK) {
            onButtonPressed(null);
            sendData(data.getStringExtra("barcode"), data.getIntExtra("type", IN));
        }
    }

    /**
     * Sends a scanned code with the current position. Latitude and longitude stay empty strings
     * when GPSTracker reports that it cannot get a location.
     */
    private void sendData(String qr, int type){
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        // get current location
        String lat = "";
        String lng = "";
        GPSTracker gtrack= new GPSTracker(getActivity());
        if (gtrack.canGetLocation()) {
            lat = String.valueOf(gtrack.getLatitude());
            lng = String.valueOf(gtrack.getLongitude());
        }

        // absen masuk[0] / pulang[1] / update pulang[2]
        Call<AbsenQR> call;
        // OUT and UPDATE have their own endpoints, and every other value, including IN, goes to
        // the check-in call.
        if (type == OUT)
            call = apiInterface.absenQROutByDanru(qr, lat, lng);
        else if (type == UPDATE)
            call = apiInterface.absenQRUpdateOutByDanru(qr, lat, lng);
        else
            call = apiInterface.forceabsenQRInByDanru(qr, lat, lng);
        call.enqueue(new Callback<AbsenQR>() {
            @Override
            public void onResponse(Call<AbsenQR> call, Response<AbsenQR> response) {
                AttendanceResponse = response.body();

                if(AttendanceResponse !=null){
                    // A "200" status opens the success dialog with the original type. Any other
                    // status shows the server's status detail as a toast.
                    if (AttendanceResponse.getStatusCode().toString().equalsIgnoreCase("200")) {
                        showCustomDialog(type, AttendanceResponse);
                    }else{
                        Toast.makeText(getContext(), AttendanceResponse.getStatusDetail(), Toast.LENGTH_LONG).show();
                    }
                }else{
                    // For an error response, the "status_detail" field of the JSON error body is
                    // shown. If the body is missing, not JSON, or lacks that field, a generic
                    // connection message with the raw body is shown instead.
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorBody);
                        String statusDetail = jObjError.get("status_detail").toString();
                        Toast.makeText(getContext(), statusDetail, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getContext(), "Maaf Koneksi Bermasalah, " + errorBody, Toast.LENGTH_LONG).show();

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AbsenQR> call, Throwable t) {
                Toast.makeText(getContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Builds a success dialog showing the server's status detail, today's date, and the user's
     * name and photo from the stored profile.
     */
    private void showCustomDialog(int type, AbsenQR absenqr) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_light);
        dialog.setCancelable(true);
        // Copies the dialog's current window attributes and switches them to WRAP_CONTENT. The
        // copy is applied only after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The heading depends on two string resources. When either matches, IN gets the first
        // label and both OUT and UPDATE get the second; otherwise one generic label is used.
        if("globalArrow".equalsIgnoreCase(getResources().getString(R.string.septimpti_type)) || "UMUM".equalsIgnoreCase(getResources().getString(R.string.polisi))){
            if (type == IN)
                ((TextView) dialog.findViewById(R.id.txtKeterangan)).setText("Scan QR Code Apel Pagi Berhasil");
            else
                ((TextView) dialog.findViewById(R.id.txtKeterangan)).setText("Scan QR Code Apel Malam Berhasil");
        }else{
            ((TextView) dialog.findViewById(R.id.txtKeterangan)).setText("Absen dengan QR Code berhasil");
        }

        ((TextView) dialog.findViewById(R.id.txtPilihAbsen)).setText(absenqr.getStatusDetail());

        SimpleDateFormat timeFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy", id);
        timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        String tanggal = timeFormat.format(new Date());
        ((TextView) dialog.findViewById(R.id.txtTanggal)).setText(tanggal);
        ((TextView) dialog.findViewById(R.id.txtName)).setText(
                AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName() );

        ImageUtil.displayImage((ImageView) dialog.findViewById(R.id.imgProfile),
                AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl(), null);

        AppCompatButton btnOK = dialog.findViewById(R.id.btnOk);
        // OK reloads the month's attendance so the times shown on screen include this scan, then
        // closes the dialog.
        btnOK.setOnClickListener(v->{
            GregorianCalendar gc = new GregorianCalendar();
            gc.add(GregorianCalendar.MONTH, monthcalculate);
            getData("" + dateFormat2.format(gc.getTime()));
            dialog.dismiss();
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Fetches attendance for the given year-month. Records with status "ATTENDANCE" whose date
     * matches today fill the check-in and check-out time labels.
     */
    private void getData(String date){
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        final Call<AttendenceModel> call = apiInterface.getAttendence(date);
        call.enqueue(new Callback<AttendenceModel>() {
            @Override
            public void onResponse(Call<AttendenceModel> call, Response<AttendenceModel> response) {
                AttendenceModel attendenceModel = response.body();
                if(attendenceModel!=null)
                {
                    if (attendenceModel.getStatusCode().toString().equalsIgnoreCase("200")) {
                        Date today = Calendar.getInstance().getTime();
                        SimpleDateFormat timeFormat ;
                        // Uses today's day of month as two digits, e.g. "07", compared with what
                        // AppUtil.getDateFromStringFormat returns for each record. Only the day is
                        // compared, so the query must be for the current month.
                        timeFormat = new SimpleDateFormat("dd");
                        String strtoday = timeFormat.format(today);
                        if(attendenceModel.getSuccess().size()>1) {
                            String shiftName = txtShift.getText().toString();
                        }
                        for (Success success : attendenceModel.getSuccess()) {
                            if(success.getStatus().equalsIgnoreCase("ATTENDANCE"))
                            {
                                // The details field holds a JSON string that Gson turns into a
                                // Details object; a null result skips the record.
                                Details  details = new Gson().fromJson(success.getDetails(), Details.class);
                                if (details != null)
                                {
                                    if(AppUtil.getDateFromStringFormat(details.getAttendanceForDateTime()).equalsIgnoreCase(strtoday)) {
                                        // Each time has its own try, so a bad or missing check-in
                                        // value does not stop the check-out label from being
                                        // filled. A null or empty value leaves that label
                                        // unchanged.
                                        try {
                                            if (!details.getPresentAt().isEmpty()) {
                                                String pat = details.getPresentAtProjectDateTime();
                                                // Parsing with the full date-time pattern into a
                                                // LocalTime keeps only the time. Its toString adds
                                                // milliseconds, so a time of 07:30:15 becomes
                                                // "07:30:15.000", and cutting at the last dot leaves
                                                // "07:30:15".
                                                LocalTime t = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseLocalTime(pat);
                                                int dot = t.toString().lastIndexOf(".");
                                                String s = t.toString().substring(0, dot);
                                                tvJamMasuk.setText(s);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            if (!details.getLeavingAt().isEmpty()) {
                                                String lat = details.getLeavingAtProjectDateTime();
                                                LocalTime t = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseLocalTime(lat);
                                                int dot = t.toString().lastIndexOf(".");
                                                String s = t.toString().substring(0, dot);
                                                tvJamPulang.setText(s);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else{
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorBody);
                        Toast.makeText(getContext(), jObjError.get("status_detail").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            if (isAdded())
                                Toast.makeText(getContext(), "Login Failed, " + errorBody, Toast.LENGTH_LONG).show();

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }
                }
                // The spinner is stopped on every response path, whether the request succeeded or
                // failed.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<AttendenceModel> call, Throwable t) {
                // Stopped before anything else so a failed toast cannot leave the spinner running.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                try {
                    // Skips the toast and cancel when the fragment is no longer attached.
                    if (isAdded()){
                        Toast.makeText(getContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                        call.cancel();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Appends a circular region built from the group's coordinates and radius. It never expires
     * and reports both entering and exiting. Repeated calls add more entries with the same request
     * ID.
     */
    public void addGeofences(MyGroup myGroup) {
        geofenceList.add(new Geofence.Builder()
                .setRequestId(GEOFENCE_REQ_ID)
                .setCircularRegion(
                        Double.parseDouble(myGroup.getLatitude()),
                        Double.parseDouble(myGroup.getLongitude()),
                        myGroup.getRadius()
                )
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes( Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT )
                .build());
    }

    private GeofencingRequest getGeofencingRequest(){
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // INITIAL_TRIGGER_ENTER makes the system report an enter event right away if the device is
        // already inside a region when it is registered.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofenceList);
        return builder.build();
    }

    /**
     * Lazily creates the broadcast PendingIntent for GeofenceBroadcastReceiver. FLAG_MUTABLE lets
     * the geofencing service add event data to the Intent, and FLAG_UPDATE_CURRENT refreshes any
     * existing intent with request code 0.
     */
    private PendingIntent getGeofencePendingIntent(){
        if (geofencePendingIntent != null){
            return geofencePendingIntent;
        }
        Intent intent =  new Intent(getContext(), GeofenceBroadcastReceiver.class);
        geofencePendingIntent = PendingIntent.getBroadcast(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return geofencePendingIntent;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Removes the geofences registered through the cached PendingIntent. The result is only
     * logged, and thrown exceptions are caught and printed.
     */
    private void removeGeofencing(){
        try {
            geofencingClient.removeGeofences(getGeofencePendingIntent())
                    .addOnSuccessListener(getActivity(), aVoid -> Log.e("FragmentAbsensiQR", "remove geofencing"))
                    .addOnFailureListener(getActivity(), e -> Log.e("PictureActivity", "failed remove geofencing"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the information text to the message for when scanning is allowed.
     */
    private void can_scan_qr(){
        txtInformasi.setText(R.string.geofence_scan_qr);
    }

    /**
     * Sets the information text to the message for when scanning is not allowed.
     */
    private void cant_scan_qr(){
        txtInformasi.setText(R.string.geofence_cant_scan_qr);
    }

    // refresh when create attendance
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttendanceCreated(AbsenQR attend){
        // Runs on the main thread because it triggers a network call whose callbacks update views.
        // It reloads the current month just like the dialog's OK button.
        GregorianCalendar gc = new GregorianCalendar();
        gc.add(GregorianCalendar.MONTH, monthcalculate);
        getData("" + dateFormat2.format(gc.getTime()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreateView so EventBus no longer holds this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeoEvent(GeoEvent geoEvent){
    }


    /**
     * Implemented by the host activity. It receives a null Uri each time a scan result comes back
     * successfully.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
