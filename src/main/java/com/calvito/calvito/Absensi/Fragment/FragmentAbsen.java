/*
 * Shows the signed-in user's attendance for one month as a list, and a detail dialog for each
 * entry. One field, monthcalculate, holds the month offset from today. View creation, onResume,
 * swipe refresh and both arrow buttons each turn it into a year-month string and pass it to
 * getData. getData fetches with the stored profile token and, on a "200" status, builds a fresh
 * adapter. Tapping a row opens showCustomDialog, which fills the dialog from the user profile, the
 * group list and the row's JSON details, and can open a map of the recorded coordinates or a
 * full-size photo.
 */
package com.calvito.calvito.Absensi.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.calvito.calvito.Absensi.Adapter.AdapterListAttendence;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.AttendenceModel;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Details;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.PhotoAttendance;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Success;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FragmentAbsen extends Fragment {
    /**
     * Bundle keys used by newInstance to store the two string arguments; onCreate reads them back
     * with the same keys, so the two must stay in step.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private APIInterfacesRest apiInterface;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Replaced by a new adapter on every successful load in setupAdapterList, so any reference
     * held elsewhere goes stale after a refresh.
     */
    private AdapterListAttendence mAdapter;
    /**
     * Holds the body of the most recent response; each getData callback overwrites it, including
     * with null when the server answers with an error.
     */
    private AttendenceModel login;
    private TextView txtMonth, txtLembur, txtShift;
    private ImageView imgLeft,imgRight;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    View root;

    /**
     * Offset in months from the current month, negative for the past. Each load adds it to a fresh
     * calendar, so it is always relative to now and never to a stored date. For example, -3 in
     * February gives November of the previous year, because Calendar.add rolls the year.
     */
    int monthcalculate = 0;

    /**
     * Pattern for the header label: full month name, then a four-digit year.
     */
    private DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy");

    /**
     * Pattern for the month sent to the API: four-digit year, hyphen, two-digit month.
     */
    private DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM");


    public FragmentAbsen() {
    }



    /**
     * Factory that packs both strings into the argument bundle, so they survive the fragment being
     * recreated by the system.
     */
    public static FragmentAbsen newInstance(String param1, String param2) {
        FragmentAbsen fragment = new FragmentAbsen();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Reloads the offset month each time the fragment resumes. Together with the load at the end
     * of onCreateView, the first display can start two requests for the same month.
     */
    @Override
    public void onResume() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.MONTH, monthcalculate);
        getData("" + dateFormat2.format(calendar.getTime()));
        super.onResume();
    }

    /**
     * Getter that also starts a load for the current offset month before returning the listener,
     * so each call costs a network request.
     */
    public OnFragmentInteractionListener getmListener() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.MONTH, monthcalculate);
        getData("" + dateFormat2.format(calendar.getTime()));
        return mListener;
    }

    /**
     * Copies the arguments only when a bundle exists; otherwise both params stay null.
     */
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
        // The inflated view is kept in a field so the lookups below, and later code, can reach it.
        root = inflater.inflate(R.layout.fragment_absen, container, false);
        imgLeft = root.findViewById(R.id.imgLeft);
        imgRight = root.findViewById(R.id.imgRight);
        txtMonth = root.findViewById(R.id.txtMonth);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefresh);
        txtLembur = root.findViewById(R.id.txtLembur);
        txtShift = root.findViewById(R.id.txtShift);
        progressBar = root.findViewById(R.id.progress_bar);
        // Header text is computed from monthcalculate, so it shows the same month that the initial
        // load requests.
        txtMonth.setText(getCurrentDate());

        recyclerView = root.findViewById(R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size lets the RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        // First refresh handler, used before any data has loaded. It null-checks the adapter
        // because none exists yet; setupAdapterList later replaces this handler.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (mAdapter != null) {
                mAdapter.clear();
            }
            GregorianCalendar refreshCalendar = new GregorianCalendar();
            refreshCalendar.add(Calendar.MONTH, monthcalculate);
            getData("" + dateFormat2.format(refreshCalendar.getTime()));
        });

        // Overtime and shift labels are hidden when the build's string resource equals
        // "globalArrow", compared without regard to case.
        if ("globalArrow".equalsIgnoreCase(getString(R.string.akpol_type))) {
            txtLembur.setVisibility(View.GONE);
            txtShift.setVisibility(View.GONE);
        }

        // Moves one month back. The offset changes first, so getpreviousmonth and the request both
        // see the new month; swapping these steps would label and load the old month.
        imgLeft.setOnClickListener(view -> {
            monthcalculate--;
            txtMonth.setText(getpreviousmonth());
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.add(Calendar.MONTH, monthcalculate);
            getData("" + dateFormat2.format(calendar.getTime()));
        });
        // Mirror of the left arrow, one month forward. No upper bound is applied, so future months
        // can be requested.
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthcalculate++;
                txtMonth.setText(getnextmonth());
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.add(Calendar.MONTH, monthcalculate);
                String bulan = dateFormat2.format(calendar.getTime());
                getData("" + bulan);
            }
        });
        // Initial load for the offset month. monthcalculate survives view recreation while the
        // fragment instance lives, so the view reopens on the last viewed month.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.MONTH, monthcalculate);
        getData("" + dateFormat2.format(calendar.getTime()));
        return root;
    }

    /**
     * Builds a new adapter around the loaded list and attaches it. The refresh handler set here
     * can call clear without a null check because an adapter now exists.
     */
    private void setupAdapterList(List<Success> data) {
        mAdapter = new AdapterListAttendence(getActivity(), data);
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clear();
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.add(Calendar.MONTH, monthcalculate);
            getData("" + dateFormat2.format(calendar.getTime()));
        });

        // Row taps pass the tapped item straight to the detail dialog.
        mAdapter.setOnItemClickListener((view, obj, position) -> showCustomDialog(obj));
    }

    /**
     * Formats today shifted by the current offset for the header.
     */
    private String getCurrentDate() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.MONTH, monthcalculate);
        return "" + dateFormat.format(calendar.getTime());
    }
    /**
     * Same computation as getCurrentDate. It depends on the caller incrementing monthcalculate
     * beforehand to produce the next month.
     */
    private String getnextmonth() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.MONTH, monthcalculate);
        return "" + dateFormat.format(calendar.getTime());
    }
    /**
     * Same again; the caller decrements monthcalculate first to get the previous month.
     */
    private String getpreviousmonth() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.MONTH, monthcalculate);
        return "" + dateFormat.format(calendar.getTime());
    }

    /**
     * Forwards a URI to the host, and does nothing once onDetach has cleared the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * The host context must implement OnFragmentInteractionListener. Any other host makes
     * attaching throw a RuntimeException that names that context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Dropping the host reference on detach stops onButtonPressed from calling an activity that is
     * gone.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Callback contract the hosting activity must implement; it is checked in onAttach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Loads one month, given as year-month text, and shows the progress bar until either callback
     * hides it. Each call builds a new client from the current token, so a token changed since the
     * last load is picked up.
     */
    private void getData(String month) {

        progressBar.setVisibility(View.VISIBLE);
        // Requires a stored user profile with a token; the chain has no null checks, so a missing
        // profile fails here before any request.
        String token = AppController.getUserProfile().getSuccess().getToken();
        apiInterface = APIClient.getClientWithApi(token).create(APIInterfacesRest.class);
        Call<AttendenceModel> call = apiInterface.getAttendence(month);
        // enqueue runs the request off the main thread and delivers both callbacks back on it,
        // which is why they can touch views directly.
        call.enqueue(new Callback<AttendenceModel>() {
            @Override
            public void onResponse(Call<AttendenceModel> call, Response<AttendenceModel> response) {
                // The spinner and the pull-to-refresh indicator are cleared first, so they stop on
                // every response, including error responses.
                progressBar.setVisibility(View.GONE);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                login = response.body();
                if (login != null) {
                    // The status code is compared as text, so a numeric or string 200 both pass. A
                    // non-null body with any other code leaves the old list on screen and shows
                    // nothing.
                    if (login.getStatusCode().toString().equalsIgnoreCase("200")) {
                        setupAdapterList(login.getSuccess());
                    }

                } else {
                    // Kept outside the try block so the fallback message can reuse the body text.
                    // An error body can be read only once, and the second read happens only when
                    // this first read failed.
                    String errorText = null;
                    try {

                        // Expects a JSON error body with a "status_detail" field and toasts that
                        // field. Text that is not JSON, or lacks the field, throws and drops into
                        // the catch below.
                        errorText = response.errorBody().string();
                        JSONObject obj = new JSONObject(errorText);
                        String status = obj.get("status_detail").toString();
                        Toast.makeText(getContext(), status, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            // isAdded guards the toast, because the response can arrive after the
                            // user has left the screen and getContext would then be null.
                            if (isAdded()) {
                                Toast.makeText(getContext(), "Terjadi Kesalahan, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                            }

                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }


                    }
                }
            }

            // Network-level failures such as no connection or a timeout end here, and no data
            // reaches the adapter.
            @Override
            public void onFailure(Call<AttendenceModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    // Shows the connection message only while still attached. The call has already
                    // failed by this point, so cancel has no further effect on the request.
                    if (isAdded()) {
                        Toast.makeText(getContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                        call.cancel();
                    }

                } catch (Exception w) {
                    w.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds and shows the detail dialog for one attendance row. Profile, tenant and group data
     * come from AppController; times, method and photos come from the row's details JSON. The
     * status string picks which sections are filled.
     */
    private void showCustomDialog(Success dataAttendance) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_detail_absen);
        dialog.setCancelable(true);
        final ImageButton ibLocation = dialog.findViewById(R.id.ibLocation);
        final ImageButton ibOutLocation = dialog.findViewById(R.id.ibOutLocation);
        // Both map buttons start hidden; they appear only when the matching time and latitude
        // exist, so rows without coordinates show no map action.
        ibLocation.setVisibility(View.GONE);
        ibOutLocation.setVisibility(View.GONE);
        // Width and height are prepared now but applied only after show, since the dialog window's
        // attributes are set once it is displayed.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView txtTanggal = dialog.findViewById(R.id.txtTanggal);
        TextView txtBulan = dialog.findViewById(R.id.txtBulan);
        TextView txtDanruRegu = dialog.findViewById(R.id.txtDanruRegu);
        TextView txtNoTransaction = dialog.findViewById(R.id.txtNoTransaction);
        TextView txtProject = dialog.findViewById(R.id.txtProject);
        TextView txtGroup = dialog.findViewById(R.id.txtGroup);
        TextView txtShift = dialog.findViewById(R.id.txtShift);
        TextView txtTahun = dialog.findViewById(R.id.txtTahun);
        TextView txtStatus = dialog.findViewById(R.id.txtStatus);
        TextView txtJamMasuk = dialog.findViewById(R.id.txtJamMasuk);
        TextView txtJamPulang = dialog.findViewById(R.id.txtJamPulang);
        TextView txtJamUpdate = dialog.findViewById(R.id.txtJamUpdate);
        ImageView iconmasuk = dialog.findViewById(R.id.iconmasuk);
        TextView txtpresentby = dialog.findViewById(R.id.txtpresentby);
        ImageView iconkeluar = dialog.findViewById(R.id.iconkeluar);
        TextView txtleavingby = dialog.findViewById(R.id.txtleavingby);
        View btnOk = dialog.findViewById(R.id.btnOk);

        // Hides the shift row when either build string resource matches its value, ignoring case.
        if ("globalArrow".equalsIgnoreCase(getResources().getString(R.string.septimpti_type))
                || "UMUM".equalsIgnoreCase(getResources().getString(R.string.polisi))) {
            dialog.findViewById(R.id.labelShift).setVisibility(View.GONE);
            txtShift.setVisibility(View.GONE);
        }

        // Day, month and year each come from the same date string through separate helpers.
        txtTanggal.setText(
                AppUtil.getDateFromStringDetailAttendance(dataAttendance.getDate()));
        txtBulan.setText(
                AppUtil.getMonthFromStringDetailAttendance(dataAttendance.getDate()));
        txtTahun.setText(
                AppUtil.getYearFromStringDetailAttendance(dataAttendance.getDate()));

        ((TextView) dialog.findViewById(R.id.txtName)).setText(
                AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName());
        ((TextView) dialog.findViewById(R.id.txtNik)).setText(
                AppController.getUserProfile().getSuccess().getUser().getPersonnel().getNik());

        // Stays empty when no member has the matching position code. If several match, the last
        // one in the list wins because the loop does not break.
        String resultDanru = "";
        for (MyGroupMember data : AppController.getListRegu().getSuccess().getMyGroupMembers()) {
            if (data.getPosition().getCode().equalsIgnoreCase("DANRU")) {
                resultDanru = data.getCompleteName();
            }
        }
        txtDanruRegu.setText(resultDanru);
        txtProject.setText(
                AppController.getUserProfile().getSuccess().getTenant().getProjectName());
        txtGroup.setText(
                AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getName());
        txtStatus.setText(dataAttendance.getStatus());

        // Status matching ignores case. ATTENDANCE and REPLACEMENT parse the details; the other
        // statuses only relabel the status and hide the transaction number.
        if (dataAttendance.getStatus().equalsIgnoreCase("ATTENDANCE")) {
            if (dataAttendance.getDetails() != null) {
                // details holds JSON text, which Gson turns into a Details object.
                Details detailsResult = new Gson().fromJson(dataAttendance.getDetails(),
                        Details.class);
                txtNoTransaction.setText(detailsResult.getNoTransaction());

                // Project date-times are expected as "yyyy-MM-dd HH:mm:ss". parseLocalTime keeps
                // only the clock part, so the date part is dropped.
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

                final DateTimeZone dtz = DateTimeZone.getDefault();
                long instant = dtz.getOffset(DateTime.now().getMillis());
                String offsetShow = Long.toString(TimeUnit.MILLISECONDS.toHours(instant));

                // The check is on getPresentAt, but the time shown comes from the project-local
                // field. A length over 1 rules out empty and single-character values.
                if (detailsResult.getPresentAt() != null && detailsResult.getPresentAt().length() > 1) {
                    LocalTime localTime = formatter.parseLocalTime(detailsResult.getPresentAtProjectDateTime());
                    // LocalTime.toString gives HH:mm:ss.SSS, so cutting at the last dot leaves
                    // HH:mm:ss. For example, 08:15:00.000 becomes 08:15:00.
                    txtJamMasuk.setText(localTime.toString().substring(0, localTime.toString().lastIndexOf('.')));
                    // Any recorded check-in relabels the status with the present string, replacing
                    // the raw status set earlier.
                    txtStatus.setText(getResources().getString(R.string.hadir));

                    // Only latitude is checked. showLocation parses both coordinates with
                    // Double.parseDouble, so a non-numeric or null longitude throws when the
                    // button is tapped.
                    if (detailsResult.getPresentLatitude() != null) {
                        ibLocation.setVisibility(View.VISIBLE);
                        ibLocation.setOnClickListener(view ->
                                showLocation(detailsResult.getPresentLatitude(),
                                        detailsResult.getPresentLongitude(),
                                        AppController.getUserProfile().getSuccess().getUser().getPersonnel()
                                                .getCompleteName()));
                    }
                }
                // Check-out mirrors check-in, using the leaving fields and the second map button.
                if (detailsResult.getLeavingAt() != null && detailsResult.getLeavingAt().length() > 1) {
                    LocalTime localTime = formatter.parseLocalTime(detailsResult.getLeavingAtProjectDateTime());
                    txtJamPulang.setText(localTime.toString().substring(0, localTime.toString().lastIndexOf('.')));
                    txtStatus.setText(getResources().getString(R.string.hadir));

                    if (detailsResult.getLeavingLatitude() != null) {
                        ibOutLocation.setVisibility(View.VISIBLE);
                        ibOutLocation.setOnClickListener(view ->
                                showLocation(detailsResult.getLeavingLatitude(),
                                        detailsResult.getLeavingLongitude(),
                                        AppController.getUserProfile().getSuccess().getUser().getPersonnel()
                                                .getCompleteName()));
                    }
                }
                // The method is written into the label and then compared against it. Exact,
                // case-sensitive "qr" and "photo" get an icon and a readable label; any other
                // value shows "-".
                if (detailsResult.getPresentBy() != null && detailsResult.getPresentBy().length() > 1) {
                    txtpresentby.setText("" + detailsResult.getPresentBy());
                    if (txtpresentby.getText().toString().equals("qr")) {
                        iconmasuk.setImageResource(R.drawable.qr_code_besar);
                        txtpresentby.setText("QR");
                    } else if (txtpresentby.getText().toString().equals("photo")) {
                        iconmasuk.setImageResource(R.drawable.photo_camera);
                        txtpresentby.setText("Kamera");

                        // Only entries marked "in" attach a photo viewer. setOnClickListener
                        // replaces earlier listeners, so with several matching entries the last
                        // one in the list is the one opened.
                        for (PhotoAttendance subitem : detailsResult.getPhotoAttendanceList()) {
                            if (subitem.getAttendFor().equalsIgnoreCase("in")) {
                                // subitem is effectively final per iteration, so each lambda
                                // captures its own entry.
                                View.OnClickListener listener = v -> showPhotoDialog(subitem.getPhotoUrl());
                                iconmasuk.setOnClickListener(listener);
                                txtpresentby.setOnClickListener(listener);
                            }
                        }
                    } else {
                        txtpresentby.setText("-");
                    }
                }
                // Leaving method follows the same rules as the present method, using entries
                // marked "out".
                if (detailsResult.getLeavingBy() != null && detailsResult.getLeavingBy().length() > 1) {
                    txtleavingby.setText("" + detailsResult.getLeavingBy());
                    if (txtleavingby.getText().toString().equals("qr")) {
                        iconkeluar.setImageResource(R.drawable.qr_code_besar);
                        txtleavingby.setText("QR");
                    } else if (txtleavingby.getText().toString().equals("photo")) {
                        iconkeluar.setImageResource(R.drawable.photo_camera);
                        txtleavingby.setText("Kamera");

                        for (PhotoAttendance subitem : detailsResult.getPhotoAttendanceList()) {
                            if (subitem.getAttendFor().equalsIgnoreCase("out")) {
                                View.OnClickListener listener = v -> showPhotoDialog(subitem.getPhotoUrl());
                                iconkeluar.setOnClickListener(listener);
                                txtleavingby.setOnClickListener(listener);
                            }
                        }
                    } else {
                        txtleavingby.setText("-");
                    }
                }
                // The shift text takes the first five characters of each time, so 07:00:00 becomes
                // 07:00. A time shorter than five characters throws inside the try block.
                if (dataAttendance.getShift() != null) {
                    if (dataAttendance.getShift().getStart_time() != null) {
                        String st;
                        try {
                            st = "[" + dataAttendance.getShift().getName() + "] " + dataAttendance.getShift()
                                    .getStart_time()
                                    .substring(0, 5) + " - " + dataAttendance.getShift()
                                    .getEnd_time()
                                    .substring(0, 5);
                            txtShift.setText(st);
                        } catch (Exception e) {
                            // On that exception the error is logged and the plain shift name is
                            // shown instead. When the start time is null, the else branch shows
                            // the same fallback.
                            Timber.e(e.getLocalizedMessage());
                            txtShift.setText(dataAttendance.getShiftName());
                        }
                    } else {
                        txtShift.setText(dataAttendance.getShiftName());
                    }
                }
                // A project named in the details replaces the tenant project name set earlier.
                if (detailsResult.getProject() != null && detailsResult.getProject().getName() != null) {
                    txtProject.setText("" + detailsResult.getProject().getName());
                }
            }
        } else if (dataAttendance.getStatus().equalsIgnoreCase("REPLACEMENT")) {
            // Same flow as ATTENDANCE, but times are taken as given plus an hour offset and the
            // status reads as replacement.
            if (dataAttendance.getDetails() != null) {
                Details detailsResult = new Gson().fromJson(dataAttendance.getDetails(),
                        Details.class);
                txtNoTransaction.setText(detailsResult.getNoTransaction());

                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

                // replacement times are shifted by the device's time zone offset in hours
                final DateTimeZone dtz = DateTimeZone.getDefault();
                // getOffset returns milliseconds, which toHours truncates. For example, 25,200,000
                // ms gives 7, while a half-hour zone such as 19,800,000 ms gives 5, losing 30
                // minutes.
                long instant = dtz.getOffset(DateTime.now().getMillis());
                String offsetShow = Long.toString(TimeUnit.MILLISECONDS.toHours(instant));

                // The null check is on getPresentAt, but length is taken from the project-local
                // field, which must therefore be non-null whenever getPresentAt is.
                if (detailsResult.getPresentAt() != null
                        && detailsResult.getPresentAtProjectDateTime().length() > 1) {

                    // LocalTime wraps at midnight, so 22:30:00 plus 7 hours shows 05:30:00 with no
                    // change of day.
                    LocalTime localTime = formatter.parseLocalTime(detailsResult.getPresentAtProjectDateTime()).plusHours(
                            Integer.valueOf(offsetShow));
                    txtJamMasuk.setText(localTime.toString().substring(0, localTime.toString().lastIndexOf('.')));
                    txtStatus.setText(getResources().getString(R.string.replacement));
                }
                if (detailsResult.getLeavingAt() != null
                        && detailsResult.getLeavingAtProjectDateTime().length() > 1) {
                    LocalTime localTime = formatter.parseLocalTime(detailsResult.getLeavingAtProjectDateTime()).plusHours(
                            Integer.valueOf(offsetShow));
                    txtJamPulang.setText(localTime.toString().substring(0, localTime.toString().lastIndexOf('.')));
                    txtStatus.setText(getResources().getString(R.string.replacement));
                }
                // Present and leaving method handling is identical to the ATTENDANCE branch.
                if (detailsResult.getPresentBy() != null && detailsResult.getPresentBy().length() > 1) {
                    txtpresentby.setText("" + detailsResult.getPresentBy());
                    if (txtpresentby.getText().toString().equals("qr")) {
                        iconmasuk.setImageResource(R.drawable.qr_code_besar);
                        txtpresentby.setText("QR");
                    } else if (txtpresentby.getText().toString().equals("photo")) {
                        iconmasuk.setImageResource(R.drawable.photo_camera);
                        txtpresentby.setText("Kamera");

                        for (PhotoAttendance subitem : detailsResult.getPhotoAttendanceList()) {
                            if (subitem.getAttendFor().equalsIgnoreCase("in")) {
                                View.OnClickListener listener = v -> showPhotoDialog(subitem.getPhotoUrl());
                                iconmasuk.setOnClickListener(listener);
                                txtpresentby.setOnClickListener(listener);
                            }
                        }
                    } else {
                        txtpresentby.setText("-");
                    }
                }
                if (detailsResult.getLeavingBy() != null && detailsResult.getLeavingBy().length() > 1) {
                    txtleavingby.setText("" + detailsResult.getLeavingBy());
                    if (txtleavingby.getText().toString().equals("qr")) {
                        iconkeluar.setImageResource(R.drawable.qr_code_besar);
                        txtleavingby.setText("QR");
                    } else if (txtleavingby.getText().toString().equals("photo")) {
                        iconkeluar.setImageResource(R.drawable.photo_camera);
                        txtleavingby.setText("Kamera");

                        for (PhotoAttendance subitem : detailsResult.getPhotoAttendanceList()) {
                            if (subitem.getAttendFor().equalsIgnoreCase("out")) {
                                View.OnClickListener listener = v -> showPhotoDialog(subitem.getPhotoUrl());
                                iconkeluar.setOnClickListener(listener);
                                txtleavingby.setOnClickListener(listener);
                            }
                        }
                    } else {
                        txtleavingby.setText("-");
                    }
                }
                // Unlike the ATTENDANCE branch, this has no try block and no name fallback;
                // without a start time the shift text keeps its layout value.
                if (dataAttendance.getShift() != null && dataAttendance.getShift().getStart_time() != null) {
                    String st = "[" + dataAttendance.getShift().getName() + "] " + dataAttendance.getShift()
                            .getStart_time()
                            .substring(0, 5) + " - " + dataAttendance.getShift().getEnd_time().substring(0, 5);
                    txtShift.setText(st);
                }
                if (detailsResult.getProject() != null && detailsResult.getProject().getName() != null) {
                    txtProject.setText("" + detailsResult.getProject().getName());
                }
            }
        } else if (dataAttendance.getStatus().equalsIgnoreCase("ABSENT")) {
            // Statuses without details hide both the transaction number and its label.
            txtNoTransaction.setVisibility(View.GONE);
            dialog.findViewById(R.id.labelNoTransaction).setVisibility(View.GONE);
            txtStatus.setText(getResources().getString(R.string.mangkir).toUpperCase());
        } else if (dataAttendance.getStatus().equalsIgnoreCase("PERMISSION")) {
            txtNoTransaction.setVisibility(View.GONE);
            dialog.findViewById(R.id.labelNoTransaction).setVisibility(View.GONE);
            txtStatus.setText(getResources().getString(R.string.izin).toUpperCase());
        } else {
            // Any status not matched above falls back to the generic absent label, shown without
            // upper-casing.
            txtNoTransaction.setVisibility(View.GONE);
            dialog.findViewById(R.id.labelNoTransaction).setVisibility(View.GONE);
            txtStatus.setText(getResources().getString(R.string.absent));
        }


        // OK only dismisses; setCancelable(true) also lets back or an outside tap close the
        // dialog.
        btnOk.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        // Applying lp after show makes the dialog fill the screen width while wrapping its content
        // height.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Opens a dialog with a map centred on the given coordinates, with one marker titled with the
     * person's name.
     */
    private void showLocation(String latitude, String longitude, String name) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clearing the dim flag leaves the screen behind the map dialog undimmed; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dialog.setContentView(R.layout.map_dialog);

        MapView mapView;

        mapView = dialog.findViewById(R.id.map);
        // Initialises the Maps classes before the MapView is used, so camera factory calls are
        // ready when the map loads.
        MapsInitializer.initialize(getActivity());
        // A MapView outside a map fragment must receive lifecycle calls by hand. It is created and
        // resumed here, then paused and destroyed when the dialog is dismissed.
        mapView.onCreate(dialog.onSaveInstanceState());
        mapView.onResume();

        // Both strings must parse as decimal numbers; otherwise Double.parseDouble throws
        // NumberFormatException before the dialog is shown.
        LatLng coord = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // The callback runs once the map is ready; zoom 16 frames roughly street level around the
        // point.
        mapView.getMapAsync(googleMap -> {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coord, 16.0f));
            googleMap.getUiSettings().setZoomControlsEnabled(true);

            MarkerOptions marker = new MarkerOptions().position(coord).title(name);
            googleMap.addMarker(marker);
        });


        Button dialogButton = dialog.findViewById(R.id.btTutup);
        dialogButton.setOnClickListener(view -> dialog.dismiss());
        // Every way of closing, including the button, back or an outside tap, goes through
        // dismiss, so this one listener releases the map in all cases.
        dialog.setOnDismissListener(d -> {
            mapView.onPause();
            mapView.onDestroy();
        });
        dialog.show();
    }

    /**
     * Shows a photo from a URL in a zoomable PhotoView inside a dialog.
     */
    private void showPhotoDialog(String photoURL) {


        Timber.e("photoURL : " + photoURL);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_full_screen_image);
        dialog.setCancelable(true);
        PhotoView iv_photo = dialog.findViewById(R.id.iv_photo);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);

        // The progress bar is hidden before loading starts, so no spinner shows while the image
        // downloads.
        progressBar.setVisibility(View.GONE);

        // Picasso loads asynchronously and fills the view when the image arrives, so the dialog
        // opens empty at first.
        Picasso.get().load(photoURL).into(iv_photo);
        dialog.show();

        // Window size is set after show, wrapping the image's size instead of filling the screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Only passes through to the superclass and adds no behaviour.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

}
