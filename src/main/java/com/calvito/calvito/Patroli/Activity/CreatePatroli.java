/*
 * Runs the report screen for a scanned patrol zone. It loads the zone's duties from the server, or
 * from Room in offline mode, and lets the user tick duties, write a subject and message and take
 * up to three watermarked photos. It then posts everything as one multipart form. HashmapChecked
 * and imageBitmap1..3 are filled by the UI callbacks and read again by both sendData and
 * saveCheckTimeToDBTask. If sending fails with offline mode on, the user can save the report to
 * Room, and SendPatroliWorker is queued to upload it once a network connection exists. The device
 * position comes from one reading in setGPS during onCreate, and geofencing and the map button
 * both use that reading.
 */
package com.calvito.calvito.Patroli.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.LocalDB.ModelDB.CheckedTimeAttachment;
import com.calvito.calvito.LocalDB.ModelDB.CheckedTimeDutyList;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeAttachmentDAO;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeDAO;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeDutyListDAO;
import com.calvito.calvito.LocalDB.PatroliDB.DutyListDAO;
import com.calvito.calvito.LocalDB.PatroliDB.PatrolPersonnelDAO;
import com.calvito.calvito.LocalDB.PatroliDB.PatrolZoneDAO;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.ModelService.Patroli.DutyList.DutyList;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone;
import com.calvito.calvito.ModelService.Patroli.PatrolScanQR.PatrolScanQR;
import com.calvito.calvito.Patroli.Worker.SendPatroliWorker;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.GPSTracker;
import com.calvito.calvito.Utility.ImageUtil;
import com.calvito.calvito.Utility.MapDialog;
import com.calvito.calvito.Utility.Tools;
import com.calvito.calvito.Utility.camera.CameraActivity;
import com.calvito.calvito.Utility.camera.CameraPreview;
import com.calvito.calvito.Utility.camera.CameraPreviewListener;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.zelory.compressor.Compressor;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.config.Configuration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spencerstudios.com.ezdialoglib.EZDialog;
import spencerstudios.com.ezdialoglib.EZDialogListener;

import timber.log.Timber;

public class CreatePatroli extends AppCompatActivity {
    ArrayList<Integer> dutyId;
    EditText txtKeterangan;
    EditText txtPerihal;
    LinearLayout patrolilist;
    Spinner spinner;
    Button btnKirim;
    Button btnShowMap;
    /**
     * Set by the date picker to the chosen day, formatted with Tools.getFormattedDateCalvito2.
     */
    String tanggal1 = "";
    /**
     * Starting y position of the first watermark line. onActivityResult lowers it to 0.70, 0.65 or
     * 0.60 as the wrapped subject gains lines. Nothing in this class raises it back to 0.75, so a
     * lowered value stays for later photos.
     */
    private double baseYPoint = 0.75;
    /**
     * Request codes are passed both to CameraActivity as the requestCode extra and to
     * startActivityForResult. onActivityResult uses them to pick which of the three photo slots
     * receives the capture.
     */
    public static int CAMERA1_REQUEST = 101;
    public static int CAMERA2_REQUEST = 102;
    public static int CAMERA3_REQUEST = 103;
    /**
     * Space appended between words, regex used to split words, and line separator, all used by
     * breakLines. NEWLINE is also used when reading error bodies.
     */
    private static final String SPACE_SEPARATOR = " ";
    private static final String SPLIT_REGEXP = "\\s+";
    private static final char NEWLINE = '\n';
    private Location selfLocation;
    /**
     * Device coordinates as strings. setGPS fills both only when GPSTracker can get a location.
     * Null means there is no fix: sendData then omits the coordinate parts, and the map button
     * asks the user to turn on GPS.
     */
    private String latitude = null;
    private String longitude = null;
    private ImageButton ibAttachment1, ibAttachment2, ibAttachment3;
    private Bitmap imageBitmap1, imageBitmap2, imageBitmap3;
    /**
     * Zone QR code from the barcode extra, or an empty string when the extra is absent. It drives
     * the duty lookup, the zone_qr_code form part and the offline record.
     */
    String barcode;
    /**
     * Read from the zoneId extra with a default of 0; in this class it is only logged.
     */
    private int zoneIdFromIntent;
    /**
     * Maps each duty whose checkbox was ever toggled to its latest checked state. Unticking keeps
     * the key with false, so every reader sends or saves only entries whose value is true.
     */
    HashMap<com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList, Boolean> HashmapChecked = new HashMap<>();
    APIInterfacesRest apiInterface;
    LottieAlertDialog progressDialog;
    /**
     * Source label from the source extra. It is used as the toolbar title and in messages, and the
     * value JAGA switches off the Room fallback in getList.
     */
    String from;
    /**
     * Time the screen opened, in dd-MM-yyyy HH:mm. It is stamped on every watermark, so all photos
     * show the opening time rather than their capture time.
     */
    private String currentDateandTime;
    private MapDialog mapDialog;
    private String zoneName = "";
    /**
     * Paths of captures the user confirmed in the preview; onDestroy deletes these files.
     */
    private List<String> imagesFromCamera = new ArrayList<>();
    PatrolScanQR kategori;
    DutyList dutyList;
    private GoogleMap gmap;

    //instansiasi room
    private CalvitoDatabase calvitoDatabase;
    private PatrolZoneDAO patrolZoneDAO;
    private PatrolPersonnelDAO patrolPersonnelDAO;
    private DutyListDAO dutyListDAO;
    /**
     * Zone of the report. Online it is taken from the first duty entry; offline it is parsed from
     * the QR code. saveCheckTimeToDBTask stores it on the offline record.
     */
    private Integer zoneId;
    private CheckedTimeDAO checkedTimeDAO;
    private CheckedTimeDutyListDAO checkedTimeDutyListDAO;
    private CheckedTimeAttachmentDAO checkedTimeAttachmentDAO;
    /**
     * Shared by the Kirim button, which uses a 2000 ms window, and the offline save button, which
     * uses a 3000 ms window. sendData resets it to 0, so the save button in the failure dialog is
     * not blocked by the Kirim tap that started the send.
     */
    private long mLastClickTime = 0;
    /**
     * Temporary JPEGs that sendData builds from the bitmaps. Each is replaced by its compressed
     * copy when compression succeeds.
     */
    File file1;
    File file2;
    File file3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_patroli_redesign);

        // setGPS runs before anything else, so the device coordinates are already set when
        // getList's callback computes the geofence distance.
        setGPS();
        mapDialog = new MapDialog(this);

        //inisiasi osm map
        Context ctx = getApplicationContext();
        // osmdroid reads its configuration from the default shared preferences, and this has to be
        // loaded before any of its map views are used.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        //jika offlinemode room on
        if (AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1) {
            // The DAOs are only opened here in offline mode; the failure paths call
            // initOfflineMode again before they use them.
            initOfflineMode();
        }

        //get current time local
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        currentDateandTime = sdf.format(new Date());

        ibAttachment1 = (ImageButton) findViewById(R.id.img1);
        ibAttachment2 = (ImageButton) findViewById(R.id.img2);
        ibAttachment3 = (ImageButton) findViewById(R.id.img3);
        txtPerihal = (EditText) findViewById(R.id.txtPerihal);
        txtKeterangan = (EditText) findViewById(R.id.txtKeterangan);
        patrolilist = (LinearLayout) findViewById(R.id.patrolilist);
        // An absent extra becomes an empty string, so the form part and the offline zone-id parse
        // always get a non-null value.
        if (getIntent().getStringExtra("barcode") != null) {
            barcode = getIntent().getStringExtra("barcode");
        } else {
            barcode = "";
        }

        from = getIntent().getStringExtra("source");
        zoneIdFromIntent = getIntent().getIntExtra("zoneId", 0);
        Timber.e("barcode %s", barcode);
        Timber.e("zone Id : %s", zoneIdFromIntent);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvtoolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tvtoolbar.setText(from);
        btnKirim = (Button) findViewById(R.id.btnKirim);
        btnShowMap = (Button) findViewById(R.id.btShowMap);
        // The map button starts inactive and is activated only after the zone details have been
        // shown.
        btnShowMap.setActivated(false);
        // Kirim is disabled for the whole attempt. It is re-enabled by the OK button of the
        // validation dialog or by either callback of the send request.
        btnKirim.setOnClickListener(v -> {
            //prevent double click
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            btnKirim.setEnabled(false);
            final StringBuilder strMsg = new StringBuilder();

            // Only an exactly empty field is rejected; text made only of spaces counts as filled
            // in.
            if (txtPerihal.getText().toString().equalsIgnoreCase("")) {
                strMsg.append("Masukan Perihal \n");
            }
            if (txtKeterangan.getText().toString().equalsIgnoreCase("")) {
                strMsg.append("Masukan Keterangan \n");
            }
            // Each appended message adds more than one character, so any message at all selects
            // the error dialog here.
            if (strMsg.toString().length() > 1) {
                new EZDialog.Builder(CreatePatroli.this)
                        .setTitle("Lengkapi Isian")
                        .setMessage(strMsg.toString())
                        .setPositiveBtnText("OK")
                        .setHeaderColor(Color.parseColor("#ff0000"))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(new EZDialogListener() {
                            @Override
                            public void OnClick() {
                                btnKirim.setEnabled(true);
                            }
                        }).build();
            } else {
                sendData(barcode);
            }
        });


        initToolbar();
        // The request runs asynchronously, so the duty checkboxes and zone details appear only
        // when its callback fires.
        getList(barcode);


        // Each thumbnail button opens the camera with its own request code, and that code later
        // routes the result to its slot.
        ibAttachment1.setOnClickListener(v -> takePictureFromCamera(CAMERA1_REQUEST));

        ibAttachment2.setOnClickListener(v -> takePictureFromCamera(CAMERA2_REQUEST));

        ibAttachment3.setOnClickListener(v -> takePictureFromCamera(CAMERA3_REQUEST));
    }

    /**
     * Takes the Room database from AppController and caches every DAO this screen uses. Calling it
     * again only reassigns the same fields.
     */
    private void initOfflineMode() {
        calvitoDatabase = AppController.getAppDataBase();
        patrolZoneDAO = calvitoDatabase.getPatrolZoneDAO();
        patrolPersonnelDAO = calvitoDatabase.getPatrolPersonnelDAO();
        dutyListDAO = calvitoDatabase.getDutyListDAO();
        checkedTimeDAO = calvitoDatabase.getCheckTimeDAO();
        checkedTimeDutyListDAO = calvitoDatabase.getCheckedTimeDutyListDAO();
        checkedTimeAttachmentDAO = calvitoDatabase.getCheckedTimeAttachmentDAO();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow arrives as android.R.id.home and finishes the screen. The
        // superclass handler still runs for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK does anything, and its data extra holds the path of the captured file.
        // The watermark lines are the subject wrapped at 40 columns, then the zone name, then the
        // screen's opening time.
        switch (resultCode) {
            case Activity.RESULT_OK:
                List<String> watermark = new ArrayList<>();
                String perihal = breakLines(txtPerihal.getText().toString(), 40);
                String[] dataSplit = perihal.split("\n");

                if (dataSplit.length >= 2 && dataSplit.length < 4) {
                    baseYPoint = 0.70;
                } else if (dataSplit.length >= 4 && dataSplit.length < 5) {
                    baseYPoint = 0.65;
                } else if (dataSplit.length >= 5) {
                    baseYPoint = 0.60;
                }
                for (String data1 : dataSplit) {
                    watermark.add(data1);
                }
                watermark.add(zoneName);
                watermark.add(currentDateandTime);

                // Each slot waits for the user to confirm the preview. Only then is the file
                // decoded, recorded for deletion, watermarked and shown as a 180x180 thumbnail.
                if (requestCode == CAMERA1_REQUEST) {

                    try {
                        final String imagePath = data.getStringExtra("data");
                        CameraPreview cameraPreview = new CameraPreview(this);
                        cameraPreview.showPreviewDialog(imagePath, new CameraPreviewListener() {
                            @Override
                            public void CameraPreviewCallback(boolean done) {
                                if (done) {
                                    try {
                                        // If decoding throws, the field keeps its previous bitmap.
                                        // If watermarking throws, the field keeps the decoded
                                        // bitmap without a watermark. In both cases the error is
                                        // only printed.
                                        imageBitmap1 = ImageUtil.getBitmapFromFile(imagePath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The path is recorded even when decoding failed, so onDestroy
                                    // still deletes the file.
                                    imagesFromCamera.add(imagePath);
                                    try {
                                        imageBitmap1 = addWatermark(imageBitmap1, watermark);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    Glide.with(CreatePatroli.this).load(new File(imagePath))
                                            .asBitmap()
                                            .override(180, 180)
                                            .into(ibAttachment1);
                                }
                            }
                        });

                    } catch (Exception e) {
                        Timber.e(e.getLocalizedMessage());
                    }

                } else if (requestCode == CAMERA2_REQUEST) {
                    try {
                        final String imagePath = data.getStringExtra("data");
                        CameraPreview cameraPreview = new CameraPreview(this);
                        cameraPreview.showPreviewDialog(imagePath, new CameraPreviewListener() {
                            @Override
                            public void CameraPreviewCallback(boolean done) {
                                if (done) {
                                    try {
                                        imageBitmap2 = ImageUtil.getBitmapFromFile(imagePath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    imagesFromCamera.add(imagePath);
                                    try {
                                        imageBitmap2 = addWatermark(imageBitmap2, watermark);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    Glide.with(CreatePatroli.this).load(new File(imagePath))
                                            .asBitmap()
                                            .override(180, 180)
                                            .into(ibAttachment2);
                                }
                            }
                        });


                    } catch (Exception e) {
                        Timber.e(e.getLocalizedMessage());
                    }
                } else if (requestCode == CAMERA3_REQUEST) {
                    try {
                        final String imagePath = data.getStringExtra("data");
                        CameraPreview cameraPreview = new CameraPreview(this);
                        cameraPreview.showPreviewDialog(imagePath, new CameraPreviewListener() {
                            @Override
                            public void CameraPreviewCallback(boolean done) {
                                if (done) {
                                    try {
                                        imageBitmap3 = ImageUtil.getBitmapFromFile(imagePath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    imagesFromCamera.add(imagePath);
                                    try {
                                        imageBitmap3 = addWatermark(imageBitmap3, watermark);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    Glide.with(CreatePatroli.this).load(new File(imagePath))
                                            .asBitmap()
                                            .override(180, 180)
                                            .into(ibAttachment3);
                                }
                            }
                        });

                    } catch (Exception e) {
                        Timber.e(e.getLocalizedMessage());
                    }
                }

            // RESULT_OK falls through into this case, which has no statements.
            case Activity.RESULT_CANCELED:
        }
    }

    /**
     * Installs the layout toolbar as the action bar with a back arrow. The action bar title set
     * here is separate from the toolbar_title text, which onCreate sets to the source.
     */
    private void initToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PATROLI");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Shows a light date picker that starts on today and allows no earlier date. The chosen day is
     * shown in txtTanggal and also kept in tanggal1 in a second format.
     */
    private void dialogDatePickerLight() {
        Calendar cur_calender = Calendar.getInstance();
        DatePickerDialog datePicker = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                        // A fresh Calendar keeps the current time of day, so dateMillis is the
                        // chosen date at the current clock time.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        long dateMillis = calendar.getTimeInMillis();
                        TextView txtTanggal = (TextView) findViewById(R.id.txtTanggal);
                        txtTanggal.setText(Tools.getFormattedDateCalvito3(dateMillis));
                        tanggal1 = Tools.getFormattedDateCalvito2(dateMillis);
                    }
                },
                cur_calender.get(Calendar.YEAR),
                cur_calender.get(Calendar.MONTH),
                cur_calender.get(Calendar.DAY_OF_MONTH)
        );
        //set dark light
        datePicker.setThemeDark(false);
        datePicker.setAccentColor(getResources().getColor(R.color.colorfontsiap));
        datePicker.setMinDate(cur_calender);
        datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
    }


    private void takePictureFromCamera(int requestCode) {
        openCamera(requestCode);
    }

    /**
     * Builds the multipart form and posts it with the user's token. A non-cancelable progress
     * dialog blocks the screen until a callback dismisses it.
     */
    private void sendData(String barcode) {

        // Resetting to 0 means the offline save button in the failure dialog is not blocked by the
        // Kirim tap that led here.
        mLastClickTime = 0;
        progressDialog = new LottieAlertDialog.Builder(CreatePatroli.this, 0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        Log.e("zone qr code ", "barcode : " + barcode);
        builder.addFormDataPart("zone_qr_code", barcode);
        builder.addFormDataPart("subject", txtPerihal.getText().toString());
        builder.addFormDataPart("message", txtKeterangan.getText().toString());
        //seek id from hashmap
        for (Map.Entry data : HashmapChecked.entrySet()) {
            if ((Boolean) data.getValue()) {
                com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList duty =
                        (com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList) data.getKey();
                builder.addFormDataPart("duty_id[]", String.valueOf(duty.getId()));
            }
        }
        // setGPS sets both coordinates together, so checking latitude alone also covers longitude.
        if (latitude != null) {
            builder.addFormDataPart("longitude", longitude);
            builder.addFormDataPart("latitude", latitude);
        }

        // Each present bitmap is written as a JPEG at quality 80, then shrunk by Compressor. If
        // compression throws, the uncompressed file is sent. All three photos use the same field
        // name, attachments[].
        if (imageBitmap1 != null) {
            file1 = createTempFile(imageBitmap1);
            try {
                file1 = new Compressor(this).compressToFile(file1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            builder.addFormDataPart("attachments[]", file1.getName(),
                    okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file1));

        }
        if (imageBitmap2 != null) {
            file2 = createTempFile(imageBitmap2);
            try {
                file2 = new Compressor(this).compressToFile(file2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            builder.addFormDataPart("attachments[]", file2.getName(),
                    okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file2));

        }
        if (imageBitmap3 != null) {
            file3 = createTempFile(imageBitmap3);
            try {
                file3 = new Compressor(this).compressToFile(file3);
            } catch (Exception e) {
                e.printStackTrace();
            }

            builder.addFormDataPart("attachments[]", file3.getName(),
                    okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file3));

        }

        final okhttp3.MultipartBody requestBody = builder.build();

        // A client is built per call with the profile token; createPatroliQR takes the whole built
        // body.
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<PatrolScanQR> call = apiInterface.createPatroliQR(requestBody);
        call.enqueue(new Callback<PatrolScanQR>() {
            @Override
            public void onResponse(Call<PatrolScanQR> call, Response<PatrolScanQR> response) {
                // Both branches first dismiss the progress dialog and re-enable Kirim.
                progressDialog.dismiss();
                btnKirim.setEnabled(true);
                kategori = response.body();
                // A response counts as sent only when it is HTTP-successful and its body's status
                // code reads 200. Then the success payload is posted on EventBus and the screen
                // closes. Any other body status shows a failure toast.
                if (response.isSuccessful()) {
                    if (kategori != null) {
                        if (kategori.getStatusCode().toString().equalsIgnoreCase("200")) {
                            Toast.makeText(CreatePatroli.this, "Data " + from + " berhasil dikirim", Toast.LENGTH_LONG).show();
                            EventBus.getDefault().post(response.body().getSuccess());
                            finish();
                        } else {
                            JSONObject jArray = null;
                            try {
                                jArray = new JSONObject(response.body().toString());
                            } catch (JSONException e) {
                                progressDialog.dismiss();
                                e.printStackTrace();
                            }
                            Toast.makeText(CreatePatroli.this, "Data " + from + " gagal dikirim", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // A successful response with no body falls to this branch. Any exception
                        // while reading status_detail leads to the connection toast with the error
                        // body text, or with nothing when there is no error body.
                        try {
                            // error case
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String statusDetail = jsonObject.get("status_detail").toString();
                            // This one known English server message is replaced by its Indonesian
                            // text; other details are shown as they come.
                            if (statusDetail.equalsIgnoreCase("You don't have any patrol duty in this zone!")) {
                                statusDetail = "Anda tidak memiliki tugas patroli di area ini";
                            }
                            Toast.makeText(CreatePatroli.this, statusDetail, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            try {
                                Toast.makeText(CreatePatroli.this, "Maaf koneksi bermasalah, " + (response.errorBody() != null ? response.errorBody().string() : ""), Toast.LENGTH_LONG).show();
                            } catch (IOException e1) {
                                progressDialog.dismiss();
                                e1.printStackTrace();
                            }
                        }
                    }
                } else {
                    try {
                        //api return error
                        InputStream responseBody = response.errorBody().byteStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(responseBody));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        try {
                            while ((line = reader.readLine()) != null) {
                                sb.append(line).append(NEWLINE);
                            }
                            JSONObject jsonObject = new JSONObject(sb.toString());
                            String msg = jsonObject.get("status_detail").toString();
                            Toast.makeText(CreatePatroli.this, msg, Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PatrolScanQR> call, Throwable t) {
                call.cancel();
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                btnKirim.setEnabled(true);
                //jika offline mode on akan menyimpan data ke dalam room
                if (AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1) {
                    // The DAOs are opened again here so they exist before the offline save runs.
                    initOfflineMode();
                    alertDialogOfflineMode(CreatePatroli.this, barcode);
                } else {
                    Toast.makeText(CreatePatroli.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Blocks the screen with a progress dialog and writes the report to Room on a background
     * thread. The task's onPostExecute dismisses the dialog.
     */
    private void saveCheckedTimesToDB() {
        progressDialog = new LottieAlertDialog.Builder(CreatePatroli.this, 0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        new saveCheckTimeToDBTask().execute();
    }

    /**
     * Fetches the duties for the scanned code. It then builds one checkbox per duty, fills in the
     * zone text, applies the geofence when enabled and arms the map button. A failed lookup goes
     * to the Room fallback or to a dialog that closes the screen.
     */
    private void getList(String barcode) {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DutyList> call = apiInterface.getDutyList(barcode);
        call.enqueue(new Callback<DutyList>() {
            @Override
            public void onResponse(Call<DutyList> call, Response<DutyList> response) {
                dutyList = response.body();
                // A null body covers non-2xx responses, and that case goes to the error-body
                // branch below.
                if (dutyList != null) {
                    if (dutyList.getStatusCode().toString().equalsIgnoreCase("200")) {
                        if (dutyList.getSuccess().getPatrolZoneDutyLists() != null
                                && dutyList.getSuccess().getPatrolZoneDutyLists().size() > 0) {

                            // The zone id is taken from the first duty entry only.
                            zoneId = dutyList.getSuccess().getPatrolZoneDutyLists().get(0).getZoneId();
                            //set data zone id untuk keperluan geofencing

                            dutyId = new ArrayList<>();
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);

                            // Each checkbox is tagged with its duty id. Its listener records the
                            // latest state, keyed by the duty object from the response.
                            for (int i = 0; i < dutyList.getSuccess().getPatrolZoneDutyLists().size(); i++) {
                                final AppCompatCheckBox dynamicContent = new AppCompatCheckBox(CreatePatroli.this);
                                dynamicContent.setText(dutyList.getSuccess().getPatrolZoneDutyLists().get(i).getDescription());
                                dynamicContent.setLayoutParams(layoutParams);
                                dynamicContent.setTag(dutyList.getSuccess().getPatrolZoneDutyLists().get(i).getId());
                                patrolilist.addView(dynamicContent);

                                final int finalI = i;
                                dynamicContent.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                    // Removing before putting leaves the same map content as a
                                    // plain put: the duty maps to its newest state.
                                    if (HashmapChecked.containsKey(dutyList.getSuccess().getPatrolZoneDutyLists().get(finalI))) {
                                        HashmapChecked.remove(dutyList.getSuccess().getPatrolZoneDutyLists().get(finalI));
                                        HashmapChecked.put(dutyList.getSuccess().getPatrolZoneDutyLists().get(finalI), isChecked);
                                    } else {
                                        HashmapChecked.put(dutyList.getSuccess().getPatrolZoneDutyLists().get(finalI), isChecked);
                                    }
                                });
                            }
                        }
                        try {
                            // zoneName is set first, so watermarks show the zone even if a later
                            // step in this block throws.
                            zoneName = dutyList.getSuccess().getName();
                            TextView txtZona = (TextView) findViewById(R.id.txtZona);
                            txtZona.setText(dutyList.getSuccess().getName());
                            TextView txtDeskripsiZona = (TextView) findViewById(R.id.txtDeskripsiZona);
                            txtDeskripsiZona.setText(dutyList.getSuccess().getDescription());

                            // These local coordinates are the zone centre. They shadow the device
                            // fields, which is why the device fix is read through
                            // CreatePatroli.this.
                            String latitude = dutyList.getSuccess().getLatitude();
                            String longitude = dutyList.getSuccess().getLongitude();
                            /*Geofencing*/
                            Timber.e("status geofencing : " + dutyList.getSuccess().getStatusGeofencing());
                            // The geofence applies only when its status is 1. Otherwise Kirim
                            // keeps its current enabled state and text.
                            if (dutyList.getSuccess().getStatusGeofencing() == 1) {
                                Timber.e("status geofencing == 1");
                                int radius = dutyList.getSuccess().getRadius();
                                Location locationP = new Location("gps");
                                locationP.setLatitude(Double.parseDouble(latitude));
                                locationP.setLongitude(Double.parseDouble(longitude));

                                Location userLocation = new Location("gps");
                                // This uses the device fix from setGPS. Without a fix the
                                // distance stays at its maximum, so Kirim is disabled. Any other
                                // exception in this block goes to the empty catch below, so the
                                // zone texts already set remain and the map button stays
                                // inactive.
                                float distnace = Float.MAX_VALUE;
                                if (CreatePatroli.this.latitude != null && CreatePatroli.this.longitude != null) {
                                    userLocation.setLatitude(Double.parseDouble(CreatePatroli.this.latitude));
                                    userLocation.setLongitude(Double.parseDouble(CreatePatroli.this.longitude));
                                    distnace = userLocation.distanceTo(locationP);
                                }
                                // Strict comparison. For example, with a radius of 100, a distance
                                // of 85.3 enables Kirim, while 100.0 or more disables it and shows
                                // the geofence text.
                                if (distnace < radius) {
                                    Timber.e("inside patrol zone");
                                    btnKirim.setEnabled(true);
                                    btnKirim.setText(getResources().getString(R.string.kirim));
                                } else {
                                    Timber.e("outside patrol zone");
                                    btnKirim.setEnabled(false);
                                    btnKirim.setText(getResources().getString(R.string.geofence_cant_patrol));
                                }
                            }

                            /*end geofencing*/

                            btnShowMap.setOnClickListener(view -> {
                                if (CreatePatroli.this.latitude == null || CreatePatroli.this.longitude == null) {
                                    showSettingsGPSAlert();
                                    return;
                                }
                                LatLng personnelLocation = new LatLng(Double.parseDouble(latitude),
                                        Double.parseDouble(longitude));
                                LatLng userLocation = new LatLng(Double.parseDouble(CreatePatroli.this.latitude),
                                        Double.parseDouble(CreatePatroli.this.longitude));
                                int radius = dutyList.getSuccess().getRadius();
                                mapDialog.showMapDialogPatroli(
                                        personnelLocation,
                                        userLocation,
                                        getResources().getString(R.string.lokasiAnda),
                                        radius);
                            });
                            btnShowMap.setActivated(true);
                        } catch (Exception e) {
                        }
                    } else {
                        JSONObject jArray = null;
                        try {
                            jArray = new JSONObject(response.body().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String msg = jsonObject.get("status_detail").toString();
                        Toast.makeText(CreatePatroli.this, msg, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {

                    }
                }
                // A non-2xx response also reaches here after the toast above. In offline mode
                // outside JAGA it falls back to Room; otherwise a not-registered dialog closes the
                // screen.
                if (!response.isSuccessful()) {
                    try {
                        //Data not valid
                        if (AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1
                                && !from.equalsIgnoreCase("JAGA")) {
                            getDetailFromDB(barcode);
                        } else {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CreatePatroli.this);
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder.setTitle(from);
                            alertDialogBuilder.setMessage(from + " Tidak Terdaftar");

                            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.tutup), (dialog, id) -> {
                                finish();
                            });
                            AlertDialog dialog = alertDialogBuilder.create();
                            dialog.show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DutyList> call, Throwable t) {
                Log.e("CreatePatroli", "onFailure()");
                //Check Offline mode
                if (AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1
                        && !from.equalsIgnoreCase("JAGA")) {
                    getDetailFromDB(barcode);
                } else
                    if (from.equalsIgnoreCase("JAGA")
                            ) {
                        showDialogJAGANotSupported();

                    } else {
                        Toast.makeText(CreatePatroli.this, "Terjadi Kesalahan Server, " + t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                call.cancel();
            }
        });
    }

    /**
     * Takes one reading from GPSTracker. When no location is available the fields stay as they
     * were. In this class setGPS is only called from onCreate.
     */
    public void setGPS() {
        GPSTracker gpsTracker = new GPSTracker(this);
        if (gpsTracker.canGetLocation()) {
            latitude = String.valueOf(gpsTracker.getLatitude());
            longitude = String.valueOf(gpsTracker.getLongitude());
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into the app's external Pictures directory, named
     * by the current millisecond time. A write error is printed and the file is still returned.
     */
    private File createTempFile(Bitmap bitmap) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() +
                "_image.jpeg");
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

    private void getDetailFromDB(String qrCode) {
        initOfflineMode();
        try {
            // An unparsable code stops here with the not-listed dialog. For example, an empty
            // barcode splits into one element, so reading index 1 throws.
            zoneId = parsingBarcodeToZoneId(qrCode);
        } catch (RuntimeException e) {
            showZoneNotListed();
            return;
        }
        new getDetailFromDBTask(zoneId).execute();
    }


    /**
     * Cancels pending jobs of the same worker class, so workers of other classes stay queued. After
     * that, one SendPatroliWorker is queued and runs once a network connection exists.
     */
    private void workerOn() {
        WorkManager workManager = AppController.getWorkManager();
        // WorkManager tags each request with its worker class name, and that tag is what this
        // cancel matches.
        workManager.cancelAllWorkByTag(SendPatroliWorker.class.getName());
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(SendPatroliWorker.class)
                        .setConstraints(constraints)
                        .build();
        workManager.enqueue(request);
    }

    /**
     * Off the main thread, loads the zone and its duties from Room. It does so only when the
     * logged-in personnel has an assignment row for that zone, and returns null otherwise.
     */
    private class getDetailFromDBTask extends AsyncTask<Void, Void, Zone> {
        Integer zoneId;

        getDetailFromDBTask(Integer zoneId) {
            this.zoneId = zoneId;
        }

        @Override
        protected Zone doInBackground(Void... voids) {
            // Any matching row for the personnel id and zone id counts as an assignment.
            if (patrolPersonnelDAO.getPatrolPerzonnelByZoneId(
                    AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId(), zoneId).size() > 0) {
                Zone zone = patrolZoneDAO.getPatrolZoneById(zoneId);
                zone.setDutyLists(dutyListDAO.getDutyListByZoneId(zoneId));
                return zone;
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Zone zone) {
            super.onPostExecute(zone);
            if (zone != null) {
                Log.e("CreatePatroli", "zone !=null");
                showDetailPatrolZone(zone);
                drawDutyList(zone.getDutyLists());
            } else {
                showZoneNotListed();
            }
        }
    }

    private class saveCheckTimeToDBTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Writes the report header first, then each checked duty and each photo, all linked by
            // the row id that the header insert returns.
            CheckedTime checkedTime = new CheckedTime();
            checkedTime.setLatitude(latitude);
            checkedTime.setLongitude(longitude);
            checkedTime.setSubject(txtPerihal.getText().toString());
            checkedTime.setMessage(txtKeterangan.getText().toString());
            checkedTime.setBarcode(barcode);
            checkedTime.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());

            checkedTime.setZoneId(zoneId);
            // The stored time is the save time in yyyy-MM-dd HH:mm:ss, not the watermark's opening
            // time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String currentDateandTime = sdf.format(new Date());
            checkedTime.setZoneCheckedAt(currentDateandTime);
            //insert checked time ke room
            long localIdCjhecktime = checkedTimeDAO.insert(checkedTime);
            Log.e("CreatePatroli", "localIdCjhecktime " + localIdCjhecktime);
            // Only duties whose latest state is true are saved, the same rule sendData uses.
            for (Map.Entry data : HashmapChecked.entrySet()) {
                if ((Boolean) data.getValue()) {
                    CheckedTimeDutyList checkedTimeDutyList = new CheckedTimeDutyList();
                    com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList duty =
                            (com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList) data.getKey();
                    checkedTimeDutyList.setDescription(duty.getDescription());
                    checkedTimeDutyList.setDutyName(duty.getDutyName());
                    checkedTimeDutyList.setCheckTimeLocalId(localIdCjhecktime);
                    checkedTimeDutyList.setId(duty.getId());
                    checkedTimeDutyListDAO.insert(checkedTimeDutyList);
                }
            }
            //check bitmap

            if (imageBitmap1 != null) {
                insertAttachmentToDB(localIdCjhecktime, imageBitmap1);
            }
            if (imageBitmap2 != null) {
                insertAttachmentToDB(localIdCjhecktime, imageBitmap2);
            }
            if (imageBitmap3 != null) {
                insertAttachmentToDB(localIdCjhecktime, imageBitmap3);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // Order: saved dialog, sync worker, toast, result SEND_PATROLI_OK with refresh=1 for
            // MenuPatroli; the dialog's button then closes the screen.
            showDialogCheckedTimedSaved();
            workerOn();
            Toast.makeText(CreatePatroli.this, "Data " + from + " berhasil dikirim", Toast.LENGTH_LONG).show();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("refresh", 1);
            // MenuPatroli.SEND_PATROLI_OK itself is the result code, together with the refresh
            // extra.
            setResult(MenuPatroli.SEND_PATROLI_OK, returnIntent);
        }
    }

    /**
     * Encodes the bitmap as a JPEG at quality 80 and then as Base64 text. ImageUtil.writeToFile
     * writes that text under a name from the local id, and the row stores the returned path with
     * the Base64 flag set.
     */
    private void insertAttachmentToDB(long localIdCjhecktime, Bitmap bitmap) {
        //bitmap convert to base64
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, blob);
        byte[] bitmapdata = blob.toByteArray();
        // recycle frees the pixel memory, so this bitmap can no longer be drawn or compressed; the
        // imageBitmap field still refers to it.
        bitmap.recycle();
        String image = Base64.encodeToString(bitmapdata, Base64.DEFAULT);
        String url = ImageUtil.writeToFile(CreatePatroli.this, String.valueOf(localIdCjhecktime), image);
        CheckedTimeAttachment checkedTimeAttachment = new CheckedTimeAttachment();
        checkedTimeAttachment.setAttachmentUrl(url);
        checkedTimeAttachment.setCheckedTimeId(localIdCjhecktime);
        checkedTimeAttachment.setIsBase64(1); //data is True
        checkedTimeAttachmentDAO.insert(checkedTimeAttachment);
    }

    /**
     * A non-cancelable dialog whose single button closes the screen; it is used when the source is
     * JAGA and the duty lookup failed to connect.
     */
    private void showDialogJAGANotSupported() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CreatePatroli.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle(from);
            alertDialogBuilder.setMessage(from + " " + getResources().getString(R.string.not_supported));

            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.tutup), (dialog, id) -> {
                finish();
            });
            AlertDialog dialog = alertDialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-cancelable confirmation of the offline save. Its button starts MenuPatroli with
     * CLEAR_TOP, so an existing MenuPatroli in the task comes forward and the screens above it are
     * removed.
     */
    private void showDialogCheckedTimedSaved() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CreatePatroli.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle(from);
            alertDialogBuilder.setMessage(from + " " + getResources().getString(R.string.patroli_offline_disimpan));

            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.tutup), (dialog, id) -> {
                Intent intent = new Intent(this, MenuPatroli.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            });
            AlertDialog dialog = alertDialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-cancelable dialog saying the zone is not registered; its button closes the screen.
     */
    private void showZoneNotListed() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CreatePatroli.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle(from);
            alertDialogBuilder.setMessage(from + " Tidak Terdaftar");

            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.tutup), (dialog, id) -> {
                finish();
            });
            AlertDialog dialog = alertDialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Room-based counterpart of the checkbox loop in getList. Its listener keys HashmapChecked by
     * the list element, so sendData and the save task read offline and online ticks the same way.
     * An empty list adds nothing.
     */
    private void drawDutyList(List<com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList> dutyLists) {


        if (dutyLists.size() > 0) {
            dutyId = new ArrayList<>();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            for (int i = 0; i < dutyLists.size(); i++) {
                final AppCompatCheckBox dynamicContent = new AppCompatCheckBox(CreatePatroli.this);
                dynamicContent.setText(dutyLists.get(i).getDescription());
                dynamicContent.setLayoutParams(layoutParams);
                dynamicContent.setTag(dutyLists.get(i).getId());
                patrolilist.addView(dynamicContent);

                final int finalI = i;
                dynamicContent.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (HashmapChecked.containsKey(dutyLists.get(finalI))) {
                        HashmapChecked.remove(dutyLists.get(finalI));
                        HashmapChecked.put(dutyLists.get(finalI), isChecked);
                    } else {
                        HashmapChecked.put(dutyLists.get(finalI), isChecked);
                    }
                });
            }
        }
    }

    /**
     * Room-based counterpart of the zone text and map setup in getList. It runs no geofence step
     * and uses the map dialog call without a radius.
     */
    private void showDetailPatrolZone(Zone zone) {
        zoneName = zone.getName();
        TextView txtZona = (TextView) findViewById(R.id.txtZona);
        txtZona.setText(zone.getName());
        TextView txtDeskripsiZona = (TextView) findViewById(R.id.txtDeskripsiZona);
        txtDeskripsiZona.setText(zone.getDescription());

        String latitude = zone.getLatitude();
        String longitude = zone.getLongitude();

        btnShowMap.setOnClickListener(view -> {
            if (CreatePatroli.this.latitude == null || CreatePatroli.this.longitude == null) {
                showSettingsGPSAlert();
                return;
            }
            mapDialog.showMapDialogPatroli(
                    new LatLng(Double.parseDouble(latitude),
                            Double.parseDouble(longitude)),
                    new LatLng(Double.parseDouble(CreatePatroli.this.latitude),
                            Double.parseDouble(CreatePatroli.this.longitude)),
                    getResources().getString(R.string.lokasiAnda));
        });
        btnShowMap.setActivated(true);
    }

    /**
     * Returns the text between the first and second hyphen as the zone id; for example, ABC-12 and
     * ABC-12-X both give 12. A code with no hyphen throws ArrayIndexOutOfBoundsException and a
     * non-number throws NumberFormatException. Both are RuntimeExceptions, which getDetailFromDB
     * catches.
     */
    private Integer parsingBarcodeToZoneId(String qrCode){
        String[] data = qrCode.split("-");
        return Integer.parseInt(data[1]);
    }


    /**
     * Draws each string as white text with a black shadow at x 0.08. The y position starts at
     * baseYPoint and grows by 0.04 per line, in list order.
     */
    private Bitmap addWatermark(Bitmap src, List<String> watermarkString) {


        List<WatermarkText> watermarkTextList = new ArrayList<>();
        int width = 1040;
        // A null source or any failure reading the width leaves the default of 1040.
        try {
            width = src.getWidth();
        } catch (Exception e) {

        }
        // Integer division scales text and shadow with width. At 1040 px, the text size is 20 and
        // the shadow 10 − 1 = 9. At 4000 px, the text size is 76 and the shadow 10 − 6 = 4. From
        // 6240 px the shadow value reaches 0 or less.
        int textsize = width / 52;
        int shadowRadius = 10 - width / 624;

        float startY = 0;
        for (String seq : watermarkString) {
            watermarkTextList.add(new WatermarkText(seq)
                    .setPositionX(0.08)
                    .setPositionY(baseYPoint + startY)
                    .setTextColor(Color.WHITE)
                    .setTextShadow(shadowRadius, shadowRadius, shadowRadius, Color.BLACK)
                    .setTextAlpha(255)
                    .setTextSize(textsize)
                    .setTextStyle(Paint.Style.FILL));
            startY += 0.04;
        }

        return WatermarkBuilder
                .create(this, src)
                .loadWatermarkTexts(watermarkTextList).getWatermark().getOutputImage();
    }

    /**
     * A non-cancelable prompt whose single button opens the system location settings. The
     * coordinates are not read again afterwards.
     */
    public void showSettingsGPSAlert() {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(this);
        alert.setTitle("Alert GPS Off!");
        alert.setMessage("Mohon Aktifkan GPS Anda ");
        alert.setPositiveButton(getResources().getString(R.string.activate), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        alert.setCancelable(false);
        alert.show();
    }


    /**
     * The request code goes both into the extra and into startActivityForResult, so
     * onActivityResult can tell the three slots apart.
     */
    public void openCamera(int requestCode) {
        Intent i = new Intent(this, CameraActivity.class);
        i.putExtra("requestCode", requestCode);
        startActivityForResult(i, requestCode);
    }

    /**
     * Offers three choices after a failed send. The user can save to Room, with taps inside 3000
     * ms ignored, resend through sendData with the same code, or close with no action. The title
     * and message depend on whether the source matches the patroli string.
     */
    private void alertDialogOfflineMode(Context context, String qrCode) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("Simpan ke dalam offline mode", (arg0, arg1) -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            saveCheckedTimesToDB();
        });
        alertDialogBuilder.setNegativeButton("Kirim Ulang", (dialog, which) -> sendData(qrCode));
        alertDialogBuilder.setNeutralButton("Tutup", (dialog, which) -> {
        });
        if (from.equalsIgnoreCase(getResources().getString(R.string.patroli))) {
            alertDialogBuilder.setTitle(getResources().getString(R.string.send_patrol_failed));
            alertDialogBuilder.setMessage(getResources().getString(R.string.asking_offline_mode_patroli));
        } else {
            alertDialogBuilder.setTitle(getResources().getString(R.string.send_guard_failed));
            alertDialogBuilder.setMessage(getResources().getString(R.string.asking_offline_mode_guard));
        }
        alertDialogBuilder.show();

    }

    /**
     * Deletes each captured file that still exists through ImageUtil. A failure is logged, and the
     * loop goes on to the next file.
     */
    private void deleteImage(List<String> imagesFromCamera) {
        if (imagesFromCamera.size() > 0) {
            for (String img : imagesFromCamera) {
                File file = new File(img);
                try {
                    if (file.exists()) {
                        ImageUtil.deleteImageFile(file);
                    }
                } catch (Exception e) {
                    Timber.e(e.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Captured files are removed before the superclass teardown whenever the screen is
        // destroyed.
        deleteImage(imagesFromCamera);
        super.onDestroy();
    }

    /**
     * Breaks a string into lines of a certain fixed length.
     *
     * @param text    to be broken.
     * @param columns desired number of columns
     * @return broken text.
     */
    public static String breakLines(String text, int columns) {

        final String[] words = text.split(SPLIT_REGEXP);
        final StringBuilder sb = new StringBuilder(text.length());

        String word;
        int len = 0;
        int size;
        final int lastWord = words.length - 1;
        for (int i = 0; i < words.length; ++i) {

            word = words[i];

            // The cost of a word counts a leading space, even when the word starts a new line and
            // no space is added.
            size = (SPACE_SEPARATOR + word).length();

            // Overflow starts a new line. No newline is added before the first word, and a word
            // longer than columns stays whole on its own line.
            if (size + len > columns) {
                if (i > 0) {
                    sb.append(NEWLINE);
                }
                len = 0;
            }

            // A trailing space is kept only if the next word would still fit. For example,
            // breakLines("aaa bbb ccc", 10) gives "aaa bbb", a newline, then "ccc". Empty text
            // splits to one empty word and returns an empty string.
            word = (i < lastWord && ((word + SPACE_SEPARATOR).length() + len + words[i + 1].length() <= columns)) ? (word + SPACE_SEPARATOR) : word;

            sb.append(word);

            len += word.length();

        }

        return sb.toString();
    }
}
