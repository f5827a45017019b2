/*
 * Shows the user's shift and today's attendance times on a screen with a selfie button and a
 * location button. Each time the fragment is marked visible, it runs two independent Retrofit
 * calls, both authorized with the token from the stored user profile. One call loads the user's
 * group and shift and sets up the location button. The other loads the month's attendance records
 * and fills the in and out time views. Pull-to-refresh and AbsenQR events posted on the default
 * EventBus rerun only the attendance call, and the selfie button or a granted permission starts
 * CameraAttendanceActivity with request code 999.
 */
package com.calvito.calvito.Absensi.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.Absensi.Camera.CameraAttendanceActivity;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AbsenQRService.AbsenQR;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.AttendenceModel;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Details;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Success;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.GPSTracker;
import com.calvito.calvito.Utility.MapDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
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
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spencerstudios.com.ezdialoglib.EZDialog;

/**
 * View references and the latest group response live in fields between callbacks; the Retrofit
 * callbacks write to views directly, relying on Retrofit's Android behaviour of delivering results
 * on the main thread.
 */
public class FragmentAbsenFoto extends Fragment implements EasyPermissions.PermissionCallbacks {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Indonesian locale, used only for the day-and-date header, so weekday and month names are
     * spelled in that language.
     */
    private Locale id = new Locale("in", "ID");
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private Button btnSelfie, btnLocation;
    private ProgressBar pBar;
    /**
     * Month offset added to the current date before formatting; nothing in this class changes it,
     * so every request asks for the current month.
     */
    private int monthcalculate = 0;
    private String strDate;
    private View root;
    /**
     * Year-month text sent to the attendance endpoint, formatted in the device's default time zone
     * and locale.
     */
    private DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM");
    private APIInterfacesRest apiInterface;
    private TextView txtJamMasuk, txtJamPulang, txtShift, txtHariIni;

    private TextView labelShift, tvJamMasuk, tvJamPulang;
    private SwipeRefreshLayout swipeRefreshLayout;

    public FragmentAbsenFoto() {
        // Required empty public constructor
    }

    /**
     * The two strings are read back in onCreate into mParam1 and mParam2.
     */
    public static FragmentAbsenFoto newInstance(String param1, String param2) {
        FragmentAbsenFoto fragment = new FragmentAbsenFoto();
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
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again for the same instance when its view is recreated, while
        // onDestroy unregisters once; the check avoids a second register call, which EventBus
        // reports as an error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_absen_foto_redesign, container, false);
        btnSelfie = root.findViewById(R.id.btnSelfie);
        btnLocation = (Button) root.findViewById(R.id.btLocation);
        pBar = (ProgressBar) root.findViewById(R.id.progressBar);

        txtJamMasuk = root.findViewById(R.id.txtJamMasuk);
        txtJamPulang = root.findViewById(R.id.txtJamPulang);
        txtShift = root.findViewById(R.id.txtShift);
        txtHariIni = root.findViewById(R.id.txtHariIni);
        labelShift = root.findViewById(R.id.textView5);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefresh);
        tvJamMasuk = root.findViewById(R.id.tvJamMasukfoto);
        tvJamPulang = root.findViewById(R.id.tvJamPulangfoto);

        // The header date is computed in the Asia/Jakarta zone whatever the device zone is, and
        // spells out the weekday and full month name.
        SimpleDateFormat dayDate = new SimpleDateFormat("EEEE, dd MMMM yyyy", id);
        dayDate.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));

        String datedd = dayDate.format(new Date()).toString();
        txtHariIni.setText(datedd);

        // strDate fixes the month at view creation; setUserVisibleHint later passes it to the
        // attendance load, so that load expects this method to have run first.
        GregorianCalendar cal = new GregorianCalendar();
        cal.add(Calendar.MONTH, monthcalculate);
        strDate = dateFormat2.format(cal.getTime()) + "";

        // A refresh recomputes the month at pull time instead of reusing strDate, and reloads only
        // attendance; both callbacks of getData(String) stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            GregorianCalendar calender = new GregorianCalendar();
            calender.add(Calendar.MONTH, monthcalculate);
            String date = dateFormat2.format(calender.getTime()) + "";
            getData(date);
        });

        // Same activity and request code as onPermissionsGranted, so either path starts the camera
        // the same way.
        btnSelfie.setOnClickListener(view -> {
            startActivityForResult(new Intent(getActivity(), CameraAttendanceActivity.class), 999);
        });
        return root;
    }

    /**
     * Every time the fragment becomes visible, both loads run again. Returning to this page
     * refreshes shift and attendance. Only the group call shows a blocking loader.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            getData();
            getData(strDate);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Latest group response. The location button's click handlers read this field when clicked,
     * not when set, so they use whichever response arrived last.
     */
    private ListRegu lstRegu;

    /**
     * Loads the user's group, decides what the location button shows, and fills in the shift name
     * and start and end times. The loader cannot be cancelled and is dismissed first in both
     * onResponse and onFailure, so every outcome releases it.
     */
    private void getData() {
        //loader
        LottieAlertDialog alertDialog = new LottieAlertDialog.Builder(getActivity(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        alertDialog.setCancelable(false);
        alertDialog.show();

        // The token is read from the stored profile at call time, so each request carries whatever
        // token the profile currently holds.
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<ListRegu> call = apiInterface.getMyListRegu();
        call.enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                alertDialog.dismiss();
                lstRegu = response.body();

                if (lstRegu != null) {
                    //---------------------------------success------------------------------------
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        // With geofencing status 1 the map shows the group's fence, with latitude
                        // and longitude parsed from strings only on click, so a non-numeric value
                        // throws at click time. Any other status shows the device's own GPS
                        // position instead.
                        if (lstRegu.getSuccess().getMyGroup().getStatus_geofencing() == 1) {
                            btnLocation.setVisibility(View.VISIBLE);
                            btnLocation.setOnClickListener(view -> {
                                MapDialog mapDialog = new MapDialog(getActivity());
                                mapDialog.showMapDialogAbsensi(new LatLng(Double.parseDouble(lstRegu.getSuccess().getMyGroup().getLatitude()),
                                        Double.parseDouble(lstRegu.getSuccess().getMyGroup().getLongitude())), lstRegu.getSuccess().getMyGroup().getRadius());
                            });
                        } else {
                            btnLocation.setVisibility(View.VISIBLE);
                            btnLocation.setOnClickListener(view -> {
                                MapDialog mapDialog = new MapDialog(getActivity());
                                GPSTracker gpsTracker = new GPSTracker(getActivity());
                                // When no location can be obtained, a red-headed GPS dialog is
                                // shown instead of the map; its OK button does nothing more.
                                if (gpsTracker.canGetLocation()) {
                                    mapDialog.showMapDialog(new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude()), "Lokasi Anda");
                                } else {
                                    new EZDialog
                                            .Builder(getActivity())
                                            .setTitle("GPS")
                                            .setMessage("Mohon aktifkan GPS anda")
                                            .setPositiveBtnText("OK")
                                            .setHeaderColor(Color.parseColor("#ff0000"))
                                            .setCancelableOnTouchOutside(false)
                                            .OnPositiveClicked(() -> {
                                            })
                                            .build();
                                }

                            });
                        }

                        // Shift precedence is the personal shift, then the group's shift, then a
                        // fallback showing 0 for both times with the response's shift name. An
                        // exception in the personal branch is swallowed, so the views may be only
                        // partly updated.
                        if (lstRegu.getSuccess().getPersonelShift() != null) {
                            try {
                                txtShift.setText(lstRegu.getSuccess().getPersonelShift().getName());
                                txtJamMasuk.setText(lstRegu.getSuccess().getPersonelShift().getStart_time());
                                txtJamPulang.setText(lstRegu.getSuccess().getPersonelShift().getEnd_time());
                            } catch (Exception e) {
                            }
                        } else if (lstRegu.getSuccess().getMyGroup().getShift() != null) {
                            txtShift.setText(lstRegu.getSuccess().getMyGroup().getShift().getName());
                            txtJamMasuk.setText(lstRegu.getSuccess().getMyGroup().getShift().getStart_time());
                            txtJamPulang.setText(lstRegu.getSuccess().getMyGroup().getShift().getEnd_time());
                        } else {
                            txtJamMasuk.setText("0");
                            txtJamPulang.setText("0");
                            txtShift.setText(lstRegu.getSuccess().getShiftName());
                        }
                    }
                    //-----------------------------error-------------------------------------------
                } else {
                    // A null body leads here. The raw error body is shown whether or not it parses
                    // as JSON, because the catch shows the same text.
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorBody);
                        Toast.makeText(getActivity(), "Login Failed ,  " + errorBody, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Login Failed, " + errorBody, Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                // Network or conversion failure: the loader is dismissed and a fixed connection
                // toast is shown.
                alertDialog.dismiss();
                try {
                    Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                    call.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Forwards to the host only while attached, since onDetach clears mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; attaching to any other context throws, so the
        // fragment only works inside such an activity.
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

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Same launch and request code as the selfie button.
        startActivityForResult(new Intent(getActivity(), CameraAttendanceActivity.class), 999);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Loads attendance records for the given yyyy-MM month and writes today's check-in and
     * check-out times into tvJamMasuk and tvJamPulang. Records are matched only by day of month
     * against the device's current day. The refresh spinner is cleared at the end of both
     * callbacks.
     */
    private void getData(String date) {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<AttendenceModel> call = apiInterface.getAttendence(date);
        call.enqueue(new Callback<AttendenceModel>() {
            @Override
            public void onResponse(Call<AttendenceModel> call, Response<AttendenceModel> response) {
                AttendenceModel attendenceModel = response.body();

                if (attendenceModel != null) {
                    if (attendenceModel.getStatusCode().toString().equalsIgnoreCase("200")) {
                        Details details = null;

                        // Today's day of month as two digits in the device's default zone; for
                        // example the 7th gives 07.
                        Date date = Calendar.getInstance().getTime();
                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                "dd");

                        String currentDate = dateFormat.format(date);

                        if (attendenceModel.getSuccess().size() > 1) {
                            txtShift.getText().toString();
                        }

                        // Only records with status ATTENDANCE are read, and their details field is
                        // a JSON string decoded with Gson. If several records match today, each
                        // overwrites the views, so the last one wins.
                        for (Success success : attendenceModel.getSuccess()) {
                            if (success.getStatus().equalsIgnoreCase("ATTENDANCE")) {
                                Gson gson = new Gson();
                                details = gson.fromJson(success.getDetails(), Details.class);

                                if (details != null) {
                                    // A match needs the helper's result to equal the two-digit day
                                    // string, ignoring case.
                                    if (AppUtil.getDateFromStringFormat(details.getAttendanceForDateTime()).equalsIgnoreCase(currentDate)) {
                                        // Check-in and check-out sit in separate try blocks, so a
                                        // missing or unparsable check-in time, including a null
                                        // getPresentAt, does not stop the check-out time from
                                        // being shown.
                                        try {
                                            if (!details.getPresentAt().isEmpty()) {
                                                //masuk
                                                String fullPrensetAt = details.getPresentAtProjectDateTime();
                                                // The project date-time text must match yyyy-MM-dd
                                                // HH:mm:ss, and only the time part is kept. Joda's
                                                // LocalTime prints as HH:mm:ss.SSS, so 08:15:30.000
                                                // cut at its last '.' (index 8) gives 08:15:30.
                                                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                                                LocalTime localTimein = formatter.parseLocalTime(fullPrensetAt);
                                                // drop the milliseconds part of the time text
                                                String formateTimeValue = localTimein.toString().substring(0, localTimein.toString().lastIndexOf('.'));

                                                tvJamMasuk.setText(formateTimeValue);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            // Check-out uses the same parse and trim as check-in;
                                            // when getLeavingAt is empty, the view keeps its
                                            // previous text.
                                            if (!details.getLeavingAt().isEmpty()) {
                                                //pulang
                                                String fullLeaveAt = details.getLeavingAtProjectDateTime();
                                                DateTimeFormatter formatter2 = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                                                LocalTime localTimeout = formatter2.parseLocalTime(fullLeaveAt);
                                                String formateTimeValue2 = localTimeout.toString().substring(0, localTimeout.toString().lastIndexOf('.'));
                                                tvJamPulang.setText(formateTimeValue2);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }
                        }
                    }
                } else {
                    // The error body is read as JSON, and its status_detail field is shown to the
                    // user. If reading or parsing fails, the raw body is shown instead, but only
                    // while the fragment is attached.
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorBody);
                        String statusDetail = jObjError.get("status_detail").toString();
                        Toast.makeText(getContext(), statusDetail, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            if (isAdded()) {
                                Toast.makeText(getContext(), "Login Failed, " + errorBody, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();

                        }
                    }
                }
                // Stopping the spinner after every response, successful or not, ends any
                // pull-to-refresh that started this call.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<AttendenceModel> call, Throwable t) {
                // On failure the spinner is stopped first, before the attached-only toast.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                try {
                    if (isAdded()) {
                        Toast.makeText(getContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                        call.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the main thread for each AbsenQR event on the default bus. The event's contents are
     * not read; its arrival alone reloads the current month's attendance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttendanceCreated(AbsenQR attend) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.add(Calendar.MONTH, monthcalculate);
        String date = dateFormat2.format(cal.getTime()) + "";
        getData(date);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView. Unregistering here rather than when the view
        // is destroyed keeps the subscription for the fragment's whole lifetime, across view
        // recreation.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
