/*
 * Shows a selfie held in MainMenu.selfieBitmap, gets the device position, and uploads both as a
 * photo attendance record. onViewReady rotates the bitmap, asks for location permission and calls
 * setGPS; when group geofencing is on, checkInRadius shows or hides btnOk. Pressing btnOk
 * refreshes GPS, disables the button and opens a confirmation that leads to sendData, a multipart
 * upload. On success a result dialog appears and an "in" record schedules an attendance-out alarm
 * from the shift returned by doCheckShift, while other types cancel it. A server error code 100
 * offers a forced retry through doForceAttendanceIn.
 */
package com.calvito.calvito.Absensi.Camera;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.maps.model.LatLng;
import com.labters.lottiealertdialoglibrary.DialogTypes;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.Absensi.AttendanceOutAlarm;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.ModelService.Attendence.AbsenQRService.AbsenQR;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Base.BaseGeoActivity;
import com.calvito.calvito.Utility.GPSTracker;
import com.calvito.calvito.Utility.GeofenceUtil.GeoEvent;
import com.calvito.calvito.Utility.ImageUtil;
import com.calvito.calvito.Utility.MapDialog;
import com.calvito.calvito.Utility.Parser;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.time.DateUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spencerstudios.com.ezdialoglib.EZDialog;
import spencerstudios.com.ezdialoglib.EZDialogListener;

import timber.log.Timber;

public class PictureActivity  extends BaseGeoActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Coordinates as strings, filled by setGPS or showMapDialog; if neither has run they are sent
     * as empty strings.
     */
    String latitude = "";
    String longitude = "";

    private Button btnCancel, btnOk;
    private TextView txtInfoGeofence;
    /**
     * Attendance type from the "tipeabsen" extra; "in" selects the morning text and the alarm
     * scheduling path, anything else the cancel path.
     */
    public String TIPEABSEN = "";
    private ImageView imageView;
    LottieAlertDialog progressDialog,confirmationDialog;
    private static final String IMAGE_DIRECTORY = "/CustomImage/";
    /**
     * Rotation in degrees from the "orientation" extra, 0 when absent.
     */
    private int ORIENTATION;
    APIInterfacesRest apiInterface;
    AbsenQR attendance;
    private GPSTracker gpsTracker;
    /**
     * Request code shared by requestPermissions and both permission callbacks so they can
     * recognise this request.
     */
    private int locationRequest = 1445;
    private GeofencingClient geofencingClient;

    PendingIntent mGeoPendingIntent;
    private Button btnLocation;

    /**
     * Built once in onViewReady and reused by both upload methods; it is not cancelable, so the
     * user cannot dismiss it while a request is in flight.
     */
    public void setProgressDialog() {
        progressDialog = new LottieAlertDialog.Builder(this, DialogTypes.TYPE_LOADING)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
    }

    /**
     * Needs gpsTracker to be set first, which the btnOk handler does. If location is unavailable,
     * the GPS alert is shown instead. "Ya" uploads, "Lihat Lokasi Anda" shows the map, and "Tidak"
     * re-enables btnOk, which the click handler had disabled.
     */
    public void setConfirmationDialog() {
        if(gpsTracker.canGetLocation()) {
            new EZDialog.Builder(this)
                    .setTitle("Mengirim Data")
                    .setTitleTextColor(getResources().getColor(R.color.white))
                    .setMessage("Apakah data sudah benar dan ingin dikirim ?")
                    .setPositiveBtnText("Ya")
                    .setNegativeBtnText("Tidak")
                    .setNeutralBtnText("Lihat Lokasi Anda")
                    .setHeaderColor(getResources().getColor(R.color.colorfontsiap))
                    .setCancelableOnTouchOutside(false)
                    .OnPositiveClicked(() -> sendData())
                    .OnNeutralClicked(() -> showMapDialog())
                    .OnNegativeClicked(() -> {
                        btnOk.setEnabled(true);
                    })
                    .build();
        } else {
            showSettingsGPSAlert();
        }
    }

    /**
     * The geofencing flag here comes from AppController.getListRegu, while setGPS reads it from
     * the user profile. When it is on, the group centre and radius are drawn. Otherwise a fresh
     * GPS fix is taken, stored into latitude/longitude and drawn as the user's own position.
     */
    private void showMapDialog() {
        MapDialog mapDialog = new MapDialog(this);
        if (AppController.getListRegu().getSuccess().getMyGroup().getStatus_geofencing() == 1) {
            mapDialog.showMapDialogAbsensi(new LatLng(
                    Double.parseDouble(AppController.getListRegu().getSuccess().getMyGroup().getLatitude()),
                    Double.parseDouble(AppController.getListRegu().getSuccess().getMyGroup().getLongitude())), AppController.getListRegu().getSuccess().getMyGroup().getRadius());
        } else {
            gpsTracker = new GPSTracker(this);
            if (gpsTracker.canGetLocation()) {
                latitude =  String.valueOf(gpsTracker.getLatitude());
                longitude = String.valueOf(gpsTracker.getLongitude());
                mapDialog.showMapDialog(new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude()), "Lokasi Anda");
            } else {
                showSettingsGPSAlert();
            }
        }
        // Re-enabled in both branches so the user can confirm again after looking at the map.
        btnOk.setEnabled(true);
    }

    /**
     * Single-button dialog; its OK handler is empty.
     */
    public void setConfirmationSuccess() {
        new EZDialog.Builder(this)
                .setTitle("SUCCESS")
                .setMessage("Mengirim Data Berhasil ?")
                .setPositiveBtnText("Ok")
                .setHeaderColor(Color.parseColor("#f44242"))
                .setCancelableOnTouchOutside(false)
                .OnPositiveClicked(new EZDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })

                .build();
    }

    /**
     * Entry point called with the layout already set. Intent extras must be read before the
     * rotation step that uses ORIENTATION.
     */
    @Override
    protected void onViewReady(Bundle savedInstance) {
        TIPEABSEN = getIntent().getStringExtra("tipeabsen");
        ORIENTATION = getIntent().getIntExtra("orientation", 0);
        imageView = findViewById(R.id.img);

        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancel);
        txtInfoGeofence = findViewById(R.id.txtInfoGeofence);

        setProgressDialog();
        btnCancel.setOnClickListener(view -> finish());
        btnOk.setOnClickListener(view -> {
            // A new tracker on each press gives a fresh fix instead of the one taken when the
            // screen opened.
            gpsTracker = new GPSTracker(this);
            if (gpsTracker.canGetLocation()) {
                try {
                    setGPS();
                } catch (Exception ex) {
                    Timber.e("gps tracker : %s", ex.getLocalizedMessage());
                }
                // setGPS may have just run checkInRadius and hidden btnOk because the user is
                // outside the group radius; in that case no confirmation is offered.
                if (btnOk.getVisibility() != View.VISIBLE) {
                    return;
                }
                // Disabled to block double submission. It is re-enabled by the negative button,
                // the map button, or the end of the upload.
                btnOk.setEnabled(false);
                setConfirmationDialog();
            }else {
                new EZDialog.Builder(this)
                        .setTitle("Lengkapi Isian")
                        .setTitleTextColor(getResources().getColor(R.color.white))
                        .setMessage("Mohon pilih input absen \n Dengan menekan tombol yang tersedia")
                        .setPositiveBtnText("OK")
                        .setHeaderColor(getResources().getColor(R.color.colorfontsiap))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(() -> {
                        })
                        .build();
            }

        });
        // A positive angle is shifted by -360, which gives the same visual rotation: 90 becomes
        // -270, which still turns the image a quarter turn clockwise. The static shared bitmap is
        // replaced with the rotated copy, so sendData uploads the rotated image.
        int angle = ORIENTATION;
        if (angle > 0) {
            angle = angle - 360;
            MainMenu.selfieBitmap = rotateImage(MainMenu.selfieBitmap, angle);
        }
        imageView.setImageBitmap(MainMenu.selfieBitmap);

        try{
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            // Without permission, the flow continues in onPermissionsGranted or
            // onPermissionsDenied after the system prompt.
            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(this, getResources().getString(R.string.request_loc_permission), locationRequest, perms);
            } else {
                try {
                    gpsTracker = new GPSTracker(this);
                    if (!gpsTracker.canGetLocation()) {
                        showSettingsGPSAlert();
                    } else {
                        setGPS();
                    }
                } catch (Exception ex) {
                    Timber.e("gps tracker : %s", ex.getLocalizedMessage());
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Requires a non-null gpsTracker; callers wrap it in try/catch. The coordinates are stored
     * whether or not the geofence check ran, so the upload always uses the latest fix.
     */
    public void setGPS() {
        Timber.e("geofence status = %s", AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getStatus_geofencing());
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getStatus_geofencing() == 1) {
            Timber.e("geofencing is ON");
            checkInRadius(gpsTracker.getLocation());
        }
        latitude = String.valueOf(gpsTracker.getLatitude());
        longitude = String.valueOf(gpsTracker.getLongitude());
    }

    /**
     * Allows attendance only when the group radius is strictly greater than the value
     * AppController.withinRadius returns for this location. With radius 100 and a returned 40, the
     * inside branch runs; with 100 and 100, it falls to the outside branch.
     */
    private void checkInRadius(Location selfLocation) {
        double groupRadius = 0.0;
        groupRadius = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getRadius();
        Timber.e("group radius : %s", groupRadius);
        Timber.e("withIn Radius : %s", AppController.withinRadius(selfLocation));
        if (groupRadius > AppController.withinRadius(selfLocation)) {
            Timber.e("groupradius >");
            btnOk.setEnabled(true);
            txtInfoGeofence.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
        } else {
            Timber.e("groupradius <");
            // Outside the radius, btnOk is both disabled and GONE, which is what the click
            // handler's visibility check relies on.
            btnOk.setEnabled(false);
            btnOk.setVisibility(View.GONE);
            txtInfoGeofence.setVisibility(View.VISIBLE);
            Timber.e("showing infoGeo");
            double groupLatitude, groupLongitude;
            // Group coordinates are stored as strings and parsed here; a value that is not a
            // number throws NumberFormatException.
            groupLatitude = Double.parseDouble(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getLatitude());
            groupLongitude = Double.parseDouble(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getLongitude());
            Timber.e("groupLatitude : %s", groupLatitude);
            Timber.e("groupLongitude : %s", groupLongitude);
            int radius = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getRadius();
            MapDialog mapDialog = new MapDialog(this);
            LatLng self = new LatLng(selfLocation.getLatitude(), selfLocation.getLongitude());
            // Shows the group centre, the user's position and the radius together. Its button
            // listener finishes the activity, so the user leaves rather than submitting from
            // outside.
            mapDialog.showMapDialogAbsensi(new LatLng(
                    groupLatitude,
                    groupLongitude), self, radius, view -> finish());
        }

    }

    /**
     * Builds a rotated copy with filtering on. If anything throws, the original bitmap is returned
     * unchanged.
     */
    public Bitmap rotateImage(Bitmap source, float angle) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return source;
    }

    /**
     * Writes a quality-90 JPEG to "/CustomImage/" under external storage, named by the current
     * milliseconds, and asks the media scanner to index it so galleries can see it. Returns the
     * absolute path, or "" if writing fails.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            Log.d("dirrrrrr", "" + wallpaperDirectory.mkdirs());
            wallpaperDirectory.mkdirs();
        }

        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());

            return f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * Success dialog. The date is formatted with the Indonesian locale in the Asia/Jakarta zone,
     * and the time comes from the server's success string passed as dateTime. The headline depends
     * on two string resources and on TIPEABSEN.
     */
    private void showCustomDialog(final String dateTime, final AbsenQR attendance) {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_light);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Window attributes are copied here but applied only after dialog.show(), because the
        // window size takes effect once the dialog is shown.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Locale locale = new Locale("in", "ID");
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMMM yyyy", locale);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        ((TextView) dialog.findViewById(R.id.txtTanggal)).setText(sdf.format(new Date()));
        if (getResources().getString(R.string.septimpti_type).equalsIgnoreCase("globalArrow") || getResources().getString(R.string.polisi).equalsIgnoreCase("UMUM")) {
            if(TIPEABSEN.equalsIgnoreCase("in")) {
                ((TextView) dialog.findViewById(R.id.txtKeterangan)).setText("FOTO APEL PAGI BERHASIL");
            } else {
                ((TextView) dialog.findViewById(R.id.txtKeterangan)).setText("FOTO APEL MALAM BERHASIL");
            }
        } else {
            ((TextView) dialog.findViewById(R.id.txtKeterangan)).setText("ABSEN FOTO BERHASIL");
        }
        ((TextView) dialog.findViewById(R.id.txtPilihAbsen)).setText(attendance.getStatusDetail());

        ((TextView) dialog.findViewById(R.id.txtName)).setText(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName());
        ((TextView) dialog.findViewById(R.id.txtJam)).setText(AppUtil.getTimeFromStringFormat(dateTime));

        // The profile photo is loaded from the user profile's URL.
        ImageUtil.displayImage((ImageView) dialog.findViewById(R.id.imgProfile), AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl(), null);
        AppCompatButton btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing clears the shared selfie, then returns result code 666 with the type
                // under "tipe", so the caller can tell a completed submission from a cancel.
                dialog.dismiss();
                MainMenu.selfieBitmap = null;
                Intent intent = new Intent();
                intent.putExtra("tipe",TIPEABSEN);
                setResult(666,intent);
                finish();

            // Posts the attendance response on the EventBus for any subscriber, after finish() has
            // been requested.
            EventBus.getDefault().post(attendance);

            }
        });
        dialog.show();

        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Uploads the selfie. It writes the bitmap to a temp file, tries to shrink it with Compressor
     * (on IOException the uncompressed file is kept), reads the bytes, and sends them as the
     * multipart part "photo" with text parts for type, latitude, longitude and hour offset. The
     * client is built with the profile token and kept in apiInterface, which doCheckShift later
     * reuses.
     */
    private void sendData() {
        progressDialog.show();
        RequestBody R_TIPEABSEN, R_LATITUDE,R_LONGITUDE,R_TIMEZONE;
        file = createTempFile(MainMenu.selfieBitmap);
        try {
            file = new Compressor(this).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        byte[] photo = AppUtil.FiletoByteArray(file);
        // No bytes means the file could not be read; the dialog is closed and btnOk re-enabled so
        // the user can retry.
        if (photo == null) {
            progressDialog.dismiss();
            btnOk.setEnabled(true);
            Toast.makeText(this, "Terjadi kesalahan", Toast.LENGTH_LONG).show();
            return;
        }

        RequestBody R_PHOTO = RequestBody.create(MediaType.parse("image/jpeg"), photo);
        MultipartBody.Part PART_PHOTO = MultipartBody.Part.createFormData("photo", file.getName(), R_PHOTO);

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        //get timezone dynamically
        long offset = DateTimeZone.getDefault().getOffset(DateTime.now().getMillis());
        long h = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) ? TimeUnit.MILLISECONDS.toHours(offset) : 0L;
        String timeZone = Long.toString(h);

        int timeZone1 = TimeZone.getDefault().getRawOffset();
        String timeZoneDetail = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) ? TimeUnit.HOURS.convert(timeZone1, TimeUnit.MILLISECONDS) + "" : "";
        R_TIPEABSEN = toRequestBody(AppUtil.replaceNull(TIPEABSEN));
        R_LATITUDE = toRequestBody(AppUtil.replaceNull(latitude));
        R_LONGITUDE = toRequestBody(AppUtil.replaceNull(longitude));
        R_TIMEZONE = toRequestBody(AppUtil.replaceNull(timeZone));
        Call<AbsenQR> call = apiInterface.absenPhoto(R_TIPEABSEN, R_LATITUDE, R_LONGITUDE, PART_PHOTO, R_TIMEZONE);
        call.enqueue(new Callback<AbsenQR>() {
            @Override
            public void onResponse(Call<AbsenQR> call, Response<AbsenQR> response) {
                // Dialog and button are reset first, so every response path leaves the screen
                // usable.
                progressDialog.dismiss();
                btnOk.setEnabled(true);
                attendance =  response.body();
                if (attendance != null) {
                    if(attendance.getStatusCode().toString().equalsIgnoreCase("200")) {
                        showCustomDialog(attendance.getSuccess(),attendance);
                        Timber.e("tipe absen = %s", TIPEABSEN);
                        // Only an "in" record schedules the out alarm; any other type cancels it.
                        if (TIPEABSEN.equalsIgnoreCase("in")) {
                            doCheckShift();
                        } else {
                            cancelAlarm();
                        }
                    } else {
                        try{
                            JSONObject jObjError = new JSONObject(response.body().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    progressDialog.dismiss();
                }

                // For a non-2xx reply, Retrofit leaves body() null and the server JSON is in
                // errorBody. Its "status_detail" is the message, and errors.Code defaults to 0
                // when missing. Only code 100 offers the forced attendance dialog; any other code
                // only shows a toast.
                if (!response.isSuccessful()) {
                    try {
                        String errorBody = Parser.apiErrorParserToString(response.errorBody());
                        JSONObject jObjError = new JSONObject(errorBody);
                        CharSequence message = jObjError.getString("status_detail");
                        int code = jObjError.getJSONObject("errors").optInt("Code", 0);
                        if(code == 100) {
                            showForceAttendanceIn(PictureActivity.this, message.toString());
                        } else {
                            Toast.makeText(PictureActivity.this,  message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            // Network or conversion failure: the UI is reset and a generic connection message is
            // shown.
            @Override
            public void onFailure(Call<AbsenQR> call, Throwable t) {
                progressDialog.dismiss();
                btnOk.setEnabled(true);
                Toast.makeText(PictureActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Cancels the alarm that setAlarmAttendanceOut registers. The PendingIntent matches it because
     * the request code (902) and target receiver are the same; flags are not part of that match.
     */
    private void cancelAlarm() {
        try{
            Timber.e("cancel Alarm attendance out");
            AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            int requestID = 902;
            Intent alarmIntent = new Intent(this, AttendanceOutAlarm.class);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestID, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {
            Timber.e(e.getLocalizedMessage());
        }

    }

    /**
     * Depends on apiInterface having been built by sendData or doForceAttendanceIn. It fetches the
     * user's group, and if a personnel shift exists, sets the out alarm at today's date plus the
     * shift start time plus its duration. A failed call or a missing shift leaves the alarm
     * unchanged.
     */
    private void doCheckShift(){
        apiInterface.getMyListRegu().enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                ListRegu data = response.body();
                if (data != null && data.getStatusCode().intValue() == 200) {
                    if (data.getSuccess().getPersonelShift() != null) {
                        try {

                            int duration = data.getSuccess().getPersonelShift().getDuration_in_minutes();
                            String startTime = data.getSuccess().getPersonelShift().getStart_time();

                            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                            String currentDate1 = dateFormat1.format(new Date());
                            // Today's date in dd-MM-yyyy is joined with the server start time, so
                            // the time must be HH:mm:ss or parsing throws and no alarm is set.
                            // Start 08:00:00 with 480 minutes gives an alarm at 16:00 today; start
                            // 22:00:00 with 480 minutes rolls into 06:00 the next day.
                            String starttime = currentDate1 +" "+startTime;
                            Timber.e("end time parsing starttime = %s", starttime);
                            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

                            try {
                                Date d = format.parse(starttime);
                                Date d2 = DateUtils.addMinutes(d, duration);
                                Timber.e("end time : %s", d2);
                                setAlarmAttendanceOut(dateToCalendar(d2));
                            }
                            catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                        catch (Exception p){
                            p.printStackTrace();
                            Timber.e("end time parsing Parse exception : %s", p.getLocalizedMessage());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {

            }
        });
    }

    /**
     * RTC_WAKEUP uses wall-clock time and wakes the device. Request code 902 and the same receiver
     * class let a later alarm replace this one and let cancelAlarm remove it. From API 19, set()
     * may deliver the alarm somewhat late.
     */
    private void setAlarmAttendanceOut(Calendar calendar) {
        Timber.e("set alarmattendance");
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        int requestID = 902;
        Intent alarmIntent = new Intent(this, AttendanceOutAlarm.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestID, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * A null value is sent as an empty text/plain part, so every form field is always present.
     */
    public RequestBody toRequestBody(String value) {
        if (value == null) {
            value = "";
        }
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Re-encodes image bytes as JPEG at quality 50 when the input is longer than 1000 bytes,
     * otherwise at 90. The input must decode as a bitmap, or bmp is null and compress throws.
     */
    public static byte[] compressCapture(byte[] data,int maxSizeKB) {
        Log.e("PictureActivity", String.valueOf(data.length));
        int quality = 90;
        if (data.length > 1000) {
            quality = 50;
        }else{
            quality = 90;
        }

        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        return stream.toByteArray();
    }

    /**
     * Writes a quality-80 JPEG into the app's own pictures directory, with a name made unique by
     * the current milliseconds. The File is returned even if the write failed, so callers check
     * the bytes they read back.
     */
    private File createTempFile(Bitmap bitmap) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + "_image.jpeg");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] bitmapdata = bos.toByteArray();
        //write the bytes in file
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bitmapdata);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Receives geofence events on the main thread; the handler body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeoEvent(GeoEvent event) {
    }

    /**
     * Shown when GPS cannot provide a location; its OK handler is empty.
     */
    public void showSettingsGPSAlert() {
        new EZDialog.Builder(this)
                .setTitle("Lengkapi Isian")
                .setTitleTextColor(getResources().getColor(R.color.white))
                .setMessage("Mohon pilih input absen \n Dengan menekan tombol yang tersedia")
                .setPositiveBtnText("OK")
                .setHeaderColor(getResources().getColor(R.color.colorfontsiap))
                .setCancelableOnTouchOutside(false)
                .OnPositiveClicked(() -> {
                })
                .build();
    }

    /**
     * Continues the onViewReady path after the user grants permission: a new tracker, then either
     * the GPS alert or setGPS.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == locationRequest) {
            try {
                gpsTracker = new GPSTracker(this);
                if (!gpsTracker.canGetLocation()) {
                    showSettingsGPSAlert();
                } else {
                    setGPS();
                }
            } catch (Exception ex) {
                Timber.e("gps tracker : %s", ex.getLocalizedMessage());
            }
        }
    }

    /**
     * A denial leads to an explanation dialog that can request the permissions again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == locationRequest) {
            showSettingsLocationPermissionAlert();
        }
    }


    /**
     * The Status result is ignored.
     */
    @Override
    public void onResult(@NonNull Status status) {

    }

    /**
     * Not cancelable and has only a positive button, so the user leaves it only through the
     * re-request. That re-request is skipped if both permissions were granted in the meantime.
     */
    public void showSettingsLocationPermissionAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("Permission Location!");

        // Setting Dialog Message
        alertDialog.setMessage("Mohon Berikan izin untuk mengakses Lokasi anda");

        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.activate), (dialog, which) -> {
            try {
                String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.request_loc_permission), locationRequest, perms);
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }

        });

        alertDialog.setCancelable(false);
        // Showing Alert Message
        alertDialog.show();

    }

    /**
     * Shows the server message with two buttons. Forcing dismisses the dialog first and then
     * starts the forced upload; closing only dismisses. Since it cannot be cancelled by touch or
     * back, one button must be used.
     */
    private void showForceAttendanceIn(Activity ctx, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        LayoutInflater inflater = ctx.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.force_attendance_in_dialog, null);
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        AlertDialog dialog = alertDialog.create();
        Button btForceAttendanceIn = (Button) dialogView.findViewById(R.id.btForceAttendanceIn);
        Button btCloseDialog = (Button) dialogView.findViewById(R.id.close);
        TextView mess = (TextView) dialogView.findViewById(R.id.tvMessage);
        mess.setText(message);
        btForceAttendanceIn.setOnClickListener(view -> {
            dialog.dismiss();
            doForceAttendanceIn();
        });
        btCloseDialog.setOnClickListener(view -> {
            // close dialog
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Same upload as sendData but sent to the force endpoint. On success it always calls
     * doCheckShift regardless of TIPEABSEN, then shows the success dialog and deletes the temp
     * file. Errors are shown as a toast from Parser.apiErrorParser, with no second force offer.
     */
    private void doForceAttendanceIn(){
        progressDialog.show();
        RequestBody R_TIPEABSEN, R_LATITUDE,R_LONGITUDE,R_TIMEZONE;
        file = createTempFile(MainMenu.selfieBitmap);
        try {
            file = new Compressor(this).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        byte[] photo = AppUtil.FiletoByteArray(file);
        if (photo == null) {
            progressDialog.dismiss();
            btnOk.setEnabled(true);
            Toast.makeText(this, "Terjadi kesalahan", Toast.LENGTH_LONG).show();
            return;
        }

        RequestBody R_PHOTO = RequestBody.create(MediaType.parse("image/jpeg"), photo);
        MultipartBody.Part PART_PHOTO = MultipartBody.Part.createFormData("photo", file.getName(), R_PHOTO);

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        //get timezone dynamically
        long offset = DateTimeZone.getDefault().getOffset(DateTime.now().getMillis());
        long h = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) ? TimeUnit.MILLISECONDS.toHours(offset) : 0L;
        String timeZone = Long.toString(h);

        int timeZone1 = TimeZone.getDefault().getRawOffset();
        String timeZoneDetail = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) ? TimeUnit.HOURS.convert(timeZone1, TimeUnit.MILLISECONDS) + "" : "";
        R_TIPEABSEN = toRequestBody(AppUtil.replaceNull(TIPEABSEN));
        R_LATITUDE = toRequestBody(AppUtil.replaceNull(latitude));
        R_LONGITUDE = toRequestBody(AppUtil.replaceNull(longitude));
        R_TIMEZONE = toRequestBody(AppUtil.replaceNull(timeZone));
        Call<AbsenQR> call = apiInterface.forceAbsenPhoto(R_TIPEABSEN, R_LATITUDE, R_LONGITUDE, PART_PHOTO, R_TIMEZONE);
        call.enqueue(new Callback<AbsenQR>() {
            @Override
            public void onResponse(Call<AbsenQR> call, Response<AbsenQR> response) {
                progressDialog.dismiss();
                btnOk.setEnabled(true);
                attendance =  response.body();
                if (attendance != null) {
                    if(attendance.getStatusCode().toString().equalsIgnoreCase("200")) {
                        // Called before showCustomDialog but asynchronous, so the shift request
                        // runs while the dialog is shown.
                        doCheckShift();
                        showCustomDialog(attendance.getSuccess(),attendance);
                        if (file.exists()) {
                            file.delete();
                        }
                    } else {
                        try{
                            JSONObject jObjError = new JSONObject(response.body().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    progressDialog.dismiss();
                }

                if (!response.isSuccessful()) {
                    Toast.makeText(PictureActivity.this, Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AbsenQR> call, Throwable t) {
                progressDialog.dismiss();
                btnOk.setEnabled(true);
                Toast.makeText(PictureActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Wraps the date in a Calendar using the default zone and locale, for use by
     * setAlarmAttendanceOut.
     */
    public static Calendar dateToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Layout inflated by the base activity before onViewReady runs.
     */
    @Override
    protected int getResourceLayout() {
        return R.layout.activity_picture_redesign;
    }
}
