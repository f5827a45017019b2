/*
 * Runs a screen that sends one of two kinds of report, picked by the category chosen in the main
 * spinner. A general report has a subject, a message and up to three photos; a team-response
 * report has a project, a group, five two-choice assessments, text fields and up to two photos.
 * Categories, projects and groups load from the REST API into spinners, each backed by a map from
 * spinner position to model object. Photos come back through onActivityResult keyed by request
 * code, get a timestamp watermark, and are held as bitmaps until submit writes them to temporary
 * JPEG files for a multipart upload. With offline mode on in the user profile, categories are
 * cached locally, and a failed general upload can be stored with base64 images for a
 * network-constrained WorkManager job.
 */
package com.calvito.calvito.cleaningservice.ememo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.Worker.SendReportWorker;
import com.calvito.calvito.Laporan.Worker.SendTeamResponseReportWorker;
import com.calvito.calvito.LocalDB.ReportDB.DAO.GroupDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ProjectDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportAttachmentDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportCategoryDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportOfflineDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseAttachmentDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseDAO;
import com.calvito.calvito.LocalDB.ReportDB.ReportAttachment;
import com.calvito.calvito.LocalDB.ReportDB.ReportOffline;
import com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseAttachment;
import com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseOffline;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.CreateReport.CreateReport;
import com.calvito.calvito.ModelService.Report.CreateReport.Success;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.TeamResponse.CreateReportTeamResponse.CreateReportTeamResponse;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.GPSTracker;
import com.calvito.calvito.Utility.ImageUtil;
import com.calvito.calvito.Utility.Tools;
import com.calvito.calvito.Utility.camera.CameraActivity;
import com.calvito.calvito.Utility.camera.CameraPreview;
import com.calvito.calvito.Utility.camera.CameraPreviewListener;
import com.squareup.picasso.Picasso;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spencerstudios.com.ezdialoglib.EZDialog;

import timber.log.Timber;

/**
 * All form state lives in fields shared by the click listeners, the Retrofit callbacks (delivered
 * on the main thread) and the AsyncTask bodies (run on a worker thread), so a change to one
 * field's meaning affects every one of those paths.
 */
public class CreateEmemo extends AppCompatActivity {

    Button btnKirim,btnKirimTeamResponse;
    SearchableSpinner spinner,spProject,spGroup;
    EditText txtTanggal, txtPerihal, txtKeterangan;
    private BottomSheetBehavior mBehavior;
    private BottomSheetDialog mBottomSheetDialog;
    private Uri selectedImage4,selectedImage5;
    ConstraintLayout teamReponseLayout;
    TextView txtCountChar,labelTxtTanggal,labelGroup;
    /**
     * imageBitmap1 to imageBitmap3 hold the watermarked general-report photos and imageBitmap4 and
     * imageBitmap5 the team-response photos; a null slot counts as "no photo" in every submit
     * check, upload and offline save.
     */
    Bitmap imageBitmap1, imageBitmap2, imageBitmap3;
    Bitmap imageBitmap4, imageBitmap5;
    ArrayAdapter<String> spinnerArrayAdapter,spinnerArrayGroupAdapter, spinnerArrayProjectAdapter;
    /**
     * pDialog is replaced by each loading step that builds a new one; callbacks dismiss whichever
     * instance the field holds when they run, and saveProjectToDB's callback uses it as well.
     */
    LottieAlertDialog pDialog;
    CreateReport createReport;
    APIInterfacesRest apiInterface;
    /**
     * strDate is the date sent with a general report and is set once in initGeneralReport.
     * latitude and longitude stay null until setGPS gets a fix, and a null latitude is what holds
     * back both submit buttons.
     */
    private String strDate, latitude = null, longitude = null;
    String strImage1, strImage2, strImage3;
    View layoutGeneralReport,layoutTeamResponseReport;
    CheckBox cbDanruOnly;

    //Data Regu
    private HashMap<Integer, PermissionCategory> permissionCategoryHashMap = new HashMap<>();
    /**
     * projectHashMap and groupHashMap follow the same position-to-object rule for spProject and
     * spGroup, and the projects and groups lists hold the display names in the same order for the
     * adapters.
     */
    private HashMap<Integer,Project> projectHashMap = new HashMap<>();
    private HashMap<Integer, Group> groupHashMap = new HashMap<>();
    private List<String> projects = new ArrayList<>();
    private List<String> groups = new ArrayList<>();
    /**
     * strProject and strGroup hold the names of the currently selected project and group;
     * sendTeamResponseReport joins them into areaPenjagaan through sbAreaPenjagaan.
     */
    String strGroup = "",strProject="",areaPenjagaan;
    StringBuilder sbAreaPenjagaan = new StringBuilder();

    //  attendence data
    RadioGroup rgKeberadaanPetugas, rgPenampilan, rgKebersihan, rgAtm, rgSikap;
    EditText etGuardianName, etDescription, etOfficeActivity;
    /**
     * Each int holds its radio group's code, 0 or 1, as set by the listeners in
     * initTeamResponseReport; a group the user never touches keeps the int default of 0 and is
     * sent as 0.
     */
    int intKeberadaanPetugas, intPenampilan, intKebersihan, intAtm, intSikap;
    private ImageButton teamResponseImg1,teamResponseImg2;
    PermissionCategory kategori;
    CalvitoDatabase calvitoDatabase;
    GroupDAO groupDAO;
    ProjectDAO projectDAO;
    /**
     * Photo counts, recomputed from the non-null bitmap slots on every submit tap; a count of zero
     * blocks the send.
     */
    private int totalImageReport,totalImageTeamReport;
    //OFFLINE MODE
    ReportOfflineDAO reportOfflineDAO;
    ReportAttachmentDAO reportAttachmentDAO;
    ReportCategoryDAO reportCategoryDAO;
    ReportTeamResponseDAO reportTeamResponseDAO;
    ReportTeamResponseAttachmentDAO reportTeamResponseAttachmentDAO;
    /**
     * Sent as the danru_only form field and stored in offline rows; "1" while cbDanruOnly is
     * checked, "0" otherwise.
     */
    private String generalReportTo = "0";
    /**
     * SystemClock.elapsedRealtime() of the last accepted offline-save tap, compared against a 3000
     * ms window in alertDialogOfflineMode.
     */
    private long mLastClickTime = 0;

    /**
     * File names resolved against the app's external Pictures directory and deleted in onDestroy
     * if they still exist.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Path of every photo the camera returns, accepted or rejected in the preview, so onDestroy
     * can delete all of them.
     */
    private List<String> imagePathList = new ArrayList<>();
    private List<String> imagesFromCamera = new ArrayList<>();


    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_laporan);

        // Tries for a location fix before any form is shown, so latitude may already be set by the
        // first submit; the submit handlers call setGPS again when it is still null.
        setGPS();
        // The DAOs filled here are used by the category cache and the offline save tasks, which
        // can start as soon as the first category response or failure arrives.
        initOfflineMode();
        spinner = findViewById(R.id.spinner);

        //init General Report View
        layoutGeneralReport = findViewById(R.id.reportGeneral);

        layoutTeamResponseReport = findViewById(R.id.reportTeamResponse);

        // Retrofit interface carrying the logged-in user's token; getCategory and each send or
        // load method rebuild it the same way before their call.
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // Binds the general-report views, the photo slots and mBehavior; the category listener
        // later writes into txtKeterangan bound here.
        initGeneralReport();

        // Loads categories asynchronously; the spinner selection that follows decides which of the
        // two report layouts is visible.
        getCategory();
        initToolbar();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; nothing typed
        // or photographed is saved.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("deprecation")
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if setSupportActionBar left no action bar, instead of
        // failing later on setTitle.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setTitle("BUAT E-MEMO");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Opens a date picker preset to today's year, month and day; the chosen date only changes the
     * visible txtTanggal text, while the value sent stays strDate.
     */
    private void dialogDatePickerLight() {
        Calendar cur_calender = Calendar.getInstance();

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, monthOfYear);
                    cal.set(Calendar.DATE, dayOfMonth);
                    // cal keeps the current time of day; only year, month and day are replaced
                    // before the millis are formatted for display.
                    long date_ship_millis = cal.getTimeInMillis();
                    ((TextView) findViewById(R.id.txtTanggal)).setText(Tools.getFormattedDateCalvito3(date_ship_millis));
                },
                cur_calender.get(Calendar.YEAR),
                cur_calender.get(Calendar.MONTH),
                cur_calender.get(Calendar.DAY_OF_MONTH)
        );
        //set dark light
        datePickerDialog.setThemeDark(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorfontsiapblue));
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }


    /**
     * Team-response photos use this path, which always goes to the camera and never offers the
     * gallery.
     */
    private void takeImageFromCamera(int requestCode) {
       openCamera(requestCode);
    }


    /**
     * Shows a sheet that lets the user fill one photo slot from the camera or the gallery; request
     * is that slot's CAMERAx_REQUEST code.
     */
    private void showBottomSheetDialog(int request) {
        // Collapses the activity's own bottom sheet first so it does not sit expanded under the
        // dialog.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        View view = getLayoutInflater().inflate(R.layout.pickimageblue, null);

        // The camera result returns with the same request code, so onActivityResult fills the same
        // slot.
        view.findViewById(R.id.btnCamera).setOnClickListener(view12 -> {
            openCamera(request);
            mBottomSheetDialog.dismiss();
        });

        view.findViewById(R.id.btnFolder).setOnClickListener(view13 -> {
            // gallery results come back with the matching FOLDERx_REQUEST code
            ImagePicker.Companion.with(CreateEmemo.this)
                    .galleryOnly()
                    .start(request + 3);
            mBottomSheetDialog.dismiss();
        });
        // A new dialog is built on each call; the dismiss listener clears the field afterwards so
        // no closed dialog stays referenced.
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
        // Translucent status bar for the dialog window on API 21 and later; requireNonNull throws
        // if the dialog has no window.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = mBottomSheetDialog.getWindow();
            Objects.requireNonNull(window).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(dialog -> {
            mBottomSheetDialog = null;
        });
    }

    /**
     * Gallery codes are the camera codes plus 3, which is how showBottomSheetDialog derives them:
     * 101→104, 102→105, 103→106, 111→114 and 112→115.
     */
    public static int CAMERA1_REQUEST = 101;
    public static int CAMERA2_REQUEST = 102;
    public static int CAMERA3_REQUEST = 103;
    public static int CAMERA4_REQUEST = 111;
    public static int CAMERA5_REQUEST = 112;
    public static int FOLDER1_REQUEST = 104;
    public static int FOLDER2_REQUEST = 105;
    public static int FOLDER3_REQUEST = 106;
    public static int FOLDER4_REQUEST = 114;
    public static int FOLDER5_REQUEST = 115;

    /**
     * Per slot, tempFileN is the uncompressed JPEG written from the bitmap and fileN the
     * Compressor output, or the same file when compression fails; deleteImage removes both after a
     * send attempt.
     */
    File file1, file2, file3,file4,file5;
    File tempFile1, tempFile2, tempFile3,tempFile4,tempFile5;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result leaves the slot exactly as it was, including any photo
        // picked earlier.
        if (resultCode == Activity.RESULT_OK) {
            String photo;
            List<String> watermarkString = new ArrayList<>();
            // The watermark is a single line with the time this result is handled, in dd-MM-yyyy
            // HH:mm form, computed before the preview so a later accept still uses it.
            String timeStamp = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date());
            watermarkString.add(timeStamp);


            if (requestCode == CAMERA1_REQUEST) {
                try {
                    // CameraActivity returns the saved file path in the "data" extra; the path is
                    // recorded at once so onDestroy deletes the file even when the user rejects it
                    // in the preview.
                    photo = data.getStringExtra("data");
                    imagePathList.add(photo);
                    new CameraPreview(CreateEmemo.this).showPreviewDialog(photo, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            // A true callback decodes the file into the slot's bitmap and
                            // watermarks it; false reopens the camera with the same request code
                            // so the slot can be retaken.
                            if (isDone) {
                                try {
                                    imageBitmap1 = ImageUtil.getBitmapFromFile(photo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imagesFromCamera.add(photo);
                                try {
                                    // addWatermark returns null when it runs out of memory, which
                                    // leaves the slot null and uncounted by the submit checks,
                                    // while the thumbnail below still loads from the file.
                                    imageBitmap1 = addWatermark(imageBitmap1, watermarkString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The thumbnail comes from the file on disk, so it shows the photo
                                // without the watermark that only the in-memory bitmap carries.
                                Glide.with(CreateEmemo.this).load(new File(photo)).asBitmap().into(img1);
                            } else {
                                openCamera(requestCode);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == FOLDER1_REQUEST) {
                try {
                    // Gallery picks decode the full-size image from the returned content Uri and
                    // then watermark it; an IOException leaves the slot with whatever it held
                    // before.
                    imageBitmap1 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    imageBitmap1 = addWatermark(imageBitmap1, watermarkString);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Picasso shows a 180x180 thumbnail of the source Uri, independent of the bitmap
                // kept for upload, with the camera icon while it loads.
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(img1);
            } else if (requestCode == FOLDER2_REQUEST) {
                try {
                    imageBitmap2 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    imageBitmap2 = addWatermark(imageBitmap2, watermarkString);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(img2);
            } else if (requestCode == FOLDER3_REQUEST) {
                try {
                    imageBitmap3 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    imageBitmap3 = addWatermark(imageBitmap3, watermarkString);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(img3);
            } else if (requestCode == FOLDER4_REQUEST) {
                try {
                    imageBitmap4 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    imageBitmap4 = addWatermark(imageBitmap4, watermarkString);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Slots 4 and 5 fill the team-response image buttons instead of img1 to img3.
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(teamResponseImg1);
            } else if (requestCode == FOLDER5_REQUEST) {
                try {
                    imageBitmap5 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    imageBitmap5 = addWatermark(imageBitmap5, watermarkString);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(teamResponseImg2);
            } else if (requestCode == CAMERA2_REQUEST) {
                try {
                    photo = data.getStringExtra("data");
                    imagePathList.add(photo);
                    new CameraPreview(CreateEmemo.this).showPreviewDialog(photo, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {
                                try {
                                    imageBitmap2 = ImageUtil.getBitmapFromFile(photo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    imageBitmap2 = addWatermark(imageBitmap2, watermarkString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(CreateEmemo.this).load(new File(photo)).asBitmap().into(img2);
                            } else {
                                openCamera(requestCode);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == CAMERA3_REQUEST) {
                try {
                    photo = data.getStringExtra("data");
                    imagePathList.add(photo);
                    new CameraPreview(CreateEmemo.this).showPreviewDialog(photo, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {
                                try {
                                    imageBitmap3 = ImageUtil.getBitmapFromFile(photo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    imageBitmap3 = addWatermark(imageBitmap3, watermarkString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(CreateEmemo.this).load(new File(photo)).asBitmap().into(img3);
                            } else {
                                openCamera(requestCode);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == CAMERA4_REQUEST) {
                try {
                    photo = data.getStringExtra("data");
                    imagePathList.add(photo);
                    new CameraPreview(CreateEmemo.this).showPreviewDialog(photo, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {
                                try {
                                    imageBitmap4 = ImageUtil.getBitmapFromFile(photo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    imageBitmap4 = addWatermark(imageBitmap4, watermarkString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Team-response thumbnails are downsized to 180x180 while loading,
                                // unlike the general-report camera thumbnails.
                                Glide.with(CreateEmemo.this).load(new File(photo)).asBitmap().override(180, 180).into(teamResponseImg1);
                            } else {
                                openCamera(requestCode);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == CAMERA5_REQUEST) {
                try {
                    photo = data.getStringExtra("data");
                    imagePathList.add(photo);
                    new CameraPreview(CreateEmemo.this).showPreviewDialog(photo, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                           if (isDone) {
                               try {
                                   imageBitmap5 = ImageUtil.getBitmapFromFile(photo);
                               } catch (Exception e) {
                                   e.printStackTrace();
                               }
                               try {
                                   imageBitmap5 = addWatermark(imageBitmap5, watermarkString);
                               } catch (Exception e) {
                                   e.printStackTrace();
                               }
                               Glide.with(CreateEmemo.this).load(new File(photo)).asBitmap().override(180, 180).into(teamResponseImg2);
                           } else {
                               openCamera(requestCode);
                           }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fetches report categories and fills the main spinner; the selection listener installed here
     * drives which layout is shown and prefills the message.
     */
    private void getCategory() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        final Call<List<PermissionCategory>> q = apiInterface.getReportCategory();

        q.enqueue(new Callback<List<PermissionCategory>>() {
            @SuppressLint("ClickableViewAccessibility")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onResponse(@NonNull Call<List<PermissionCategory>> call, @NonNull Response<List<PermissionCategory>> response) {

                List<PermissionCategory> CategoryList = response.body();

                if (CategoryList != null) {
                    List<String> categoryName = new ArrayList<>();
                    for (int i = 0; i < CategoryList.size(); i++) {
                        categoryName.add(CategoryList.get(i).getName());
                        // Position i in categoryName and key i in the map always refer to the same
                        // category, which keeps spinner positions and map lookups aligned.
                        permissionCategoryHashMap.put(i, CategoryList.get(i));
                    }

                    // Only with offline mode set to 1 is a copy saved locally, each row tagged
                    // with the current personnel id, for getCategoryFromDB to read after a later
                    // network failure.
                    if (AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1) {
                        new saveReportCategorytoDB(CategoryList).execute();
                    }

                    spinnerArrayAdapter = new ArrayAdapter<>(CreateEmemo.this, R.layout.spinner_item, categoryName);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spinner.setAdapter(spinnerArrayAdapter);
                    spinner.setTitle(getResources().getString(R.string.pilihKategoriLaporan));
                    spinner.setPositiveButton(getResources().getString(R.string.tutup));

                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Both the clear and the template fill are posted to the field's
                            // message queue and run in posting order, so a category with a
                            // template ends up showing it and one without ends up empty.
                            txtKeterangan.post(()-> txtKeterangan.setText(""));
                            Log.e("CreateEmemo", String.valueOf(position));
                            PermissionCategory categori = Objects.requireNonNull(permissionCategoryHashMap.get(position));
                            // A status_team_response of 1 shows the team-response layout; any
                            // other value shows the general one.
                            if (categori.getStatus_team_response() == 1) {
                                showTeamResponseReport();
                            } else {
                                showGeneralReport();
                            }
                            Timber.e("category name : %s", permissionCategoryHashMap.get(position).getName());
                            Timber.e("template list : %s",permissionCategoryHashMap.get(position).getTemplateList().size());
                            // Only the first template of the chosen category is used to prefill
                            // txtKeterangan; further templates are ignored.
                            if(permissionCategoryHashMap.get(position).getTemplateList().size() > 0){
                                String templateDescription = permissionCategoryHashMap.get(position).getTemplateList().get(0).getTemplate();
                                Timber.e("template Description %s : ",templateDescription);
                                txtKeterangan.post(()-> txtKeterangan.setText(templateDescription));
                            }


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }

                    });

                } else {

                    JSONObject errorObj;
                    try {
                        // A non-2xx reply leaves the body null and puts the server's JSON in
                        // errorBody; when that text can't be parsed or lacks the key, the catch
                        // falls back to a toast with the raw error text.
                        errorObj = new JSONObject(response.errorBody().string());
                        Toast.makeText(CreateEmemo.this, errorObj.get("status_Detail") + response.errorBody().string(), Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateEmemo.this, "Failed retreive data, " + response.errorBody().string(), Toast.LENGTH_LONG).show();

                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<List<PermissionCategory>> call, @NonNull Throwable t) {
                // On a network failure with offline mode on, the categories cached by an earlier
                // successful load are used; otherwise the user only sees a toast and the spinner
                // stays empty.
                if (AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1) {
                    getCategoryFromDB();
                } else {
                    Toast.makeText(getApplicationContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                }
                call.cancel();
            }

        });

    }

    /**
     * Reads the cached categories of the current personnel id on a worker thread and fills the
     * spinner in onPostExecute.
     */
    private void getCategoryFromDB() {
        new loadCategoryFromDb(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId()).execute();
    }

    /**
     * Sends the general report as a multipart form. The submit handler has already validated the
     * form, checked for a location and disabled btnKirim; every outcome except success turns the
     * button back on, and success finishes the screen.
     */
    private void uploadMultiFile() {
        pDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();

        // The non-cancellable dialog blocks further input until a callback dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The category comes from the current spinner position; the submit check already ensured
        // the map has an entry there.
        builder.addFormDataPart("category_id", String.valueOf(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()).getId()));
        builder.addFormDataPart("subject", txtPerihal.getText().toString());
        builder.addFormDataPart("message", txtKeterangan.getText().toString());
        builder.addFormDataPart("date", strDate);
        // longitude and latitude are sent as a pair only when a fix exists; the submit handler
        // only reaches this method with latitude set.
        if (latitude != null) {
            builder.addFormDataPart("longitude", longitude);
            builder.addFormDataPart("latitude", latitude);
        }
        builder.addFormDataPart("danru_only",generalReportTo);
        Timber.e("general report to : %s", generalReportTo);


        // Each non-null slot becomes its own "attachments[]" part in slot order, so the server
        // gets one to three parts under the same name.
        if (imageBitmap1 != null) {
            // tempFile1 keeps the uncompressed file so deleteImage can remove it after file1 is
            // replaced by the compressed copy.
            file1 = createTempFile(imageBitmap1);
            tempFile1 = file1;
            try {
                // If compression throws, file1 stays the uncompressed JPEG and that is what gets
                // uploaded.
                file1 = new Compressor(CreateEmemo.this).setQuality(85).compressToFile(file1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file1));
        }

        if (imageBitmap2 != null) {
            file2 = createTempFile(imageBitmap2);
            tempFile2 = file2;
            try {
                file2 = new Compressor(CreateEmemo.this).setQuality(85).compressToFile(file2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file2));
        }

        if (imageBitmap3 != null) {
            file3 = createTempFile(imageBitmap3);
            tempFile3 = file3;
            try {
                file3 = new Compressor(CreateEmemo.this).setQuality(85).compressToFile(file3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file3));
        }

        MultipartBody requestBody = builder.build();

        Call<CreateReport> call = apiInterface.sendEmemo(requestBody);
        call.enqueue(new Callback<CreateReport>() {
            @Override
            public void onResponse(@NonNull Call<CreateReport> call, @NonNull Response<CreateReport> response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                createReport = response.body();

                if (createReport != null) {

                    // Success is judged by the body's status code text equalling "200", on top of
                    // Retrofit having parsed a body.
                    if (createReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        // Only the temporary upload files are deleted; the bitmaps stay in memory
                        // until the activity ends.
                        deleteImage();
                        Toast.makeText(CreateEmemo.this, createReport.getStatusDetail(), Toast.LENGTH_LONG).show();
                        // EventBus listeners receive the created report, and result code 999 tells
                        // the calling screen that a report was added.
                        EventBus.getDefault().post(createReport.getSuccess());
                        Intent intent = new Intent();
                        setResult(999, intent);
                        finish();
                    } else {

                        try {
                            // For a parsed body with another status code, status_detail is read
                            // from the body's string form; if that parse fails only a stack trace
                            // is printed, and the button is still re-enabled below.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String statusDetail = jsonObject.get("status_detail").toString();
                            Toast.makeText(CreateEmemo.this, statusDetail, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        btnKirim.setEnabled(true);

                    }
                } else {
                    // With no parsed body the server's error JSON is read for status_detail,
                    // falling back to a toast with the raw error text.
                    JSONObject errorObj;
                    try {
                        errorObj = new JSONObject(response.errorBody().string());
                        String statusDetail = errorObj.get("status_detail").toString();
                        Toast.makeText(CreateEmemo.this, statusDetail, Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateEmemo.this, "Laporan Gagal Disimpan, " + response.errorBody().string(), Toast.LENGTH_LONG).show();

                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    btnKirim.setEnabled(true);
                }


            }

            @Override
            public void onFailure(@NonNull Call<CreateReport> call, @NonNull Throwable t) {
                // Network failures offer the offline-save dialog, which only appears in offline
                // mode, and delete the temporary files; the bitmaps remain, so both a retry and an
                // offline save rebuild the images from them.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                alertDialogOfflineMode(CreateEmemo.this);
                deleteImage();
                btnKirim.setEnabled(true);
                call.cancel();
            }

        });
    }

    /**
     * Decodes the bytes and re-encodes them as JPEG at quality 12; undecodable bytes make
     * decodeByteArray return null, so the compress call then throws.
     */
    public static byte[] compressCapture(byte[] data, int reqSize) {
        Bitmap mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 12, stream);
        return stream.toByteArray();
    }


    /**
     * Writes the bitmap as a quality-80 JPEG named "<current millis>_image.jpeg" in the app's
     * external Pictures directory and returns it. A write error is only printed and the File is
     * still returned, possibly empty or missing; callers use it without checking.
     */
    private File createTempFile(Bitmap bitmap) {
        File f = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis()
                + "_image.jpeg");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] bitmapdata = bos.toByteArray();
//write the bytes in file
        try (FileOutputStream fos = new FileOutputStream(f)) {
            fos.write(bitmapdata);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return f;
    }

    private ImageButton img1;
    private ImageButton img2;
    private ImageButton img3;

    @SuppressLint("ClickableViewAccessibility")
    private void initGeneralReport() {
        img1 = layoutGeneralReport.findViewById(R.id.img1);
        img2 = layoutGeneralReport.findViewById(R.id.img2);
        img3 = layoutGeneralReport.findViewById(R.id.img3);
        btnKirim = layoutGeneralReport.findViewById(R.id.btnKirim);

        // mBehavior belongs to the activity's bottom_sheet view; showBottomSheetDialog uses it
        // only to collapse that sheet before showing its dialog.
        mBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));

        txtTanggal = layoutGeneralReport.findViewById(R.id.txtTanggal);
        txtPerihal = layoutGeneralReport.findViewById(R.id.txtPerihal);
        txtKeterangan = layoutGeneralReport.findViewById(R.id.txtKeterangan);
        labelTxtTanggal = layoutGeneralReport.findViewById(R.id.labelTxtTanggal);
        cbDanruOnly = layoutGeneralReport.findViewById(R.id.checbox_danru_only);
        // The checkbox is hidden here and again below for DANRU users; while it is unchecked
        // generalReportTo keeps "0".
        cbDanruOnly.setVisibility(View.GONE);

        txtCountChar = layoutGeneralReport.findViewById(R.id.tvCountChar);
        // Tools.textCount receives txtPerihal, the counter view and 191 as its limit.
        Tools.textCount(txtPerihal, txtCountChar, 191);

        // Each check change rewrites generalReportTo, so the value sent always matches the box's
        // last state.
        cbDanruOnly.setOnCheckedChangeListener((compoundButton, isChecked) ->{
            if (isChecked) {
                generalReportTo = "1";
            } else {
                generalReportTo ="0";
            }
            Timber.e("generalReportTo : %s", generalReportTo);
        });

        // When the personnel has a non-null RoUser the checkbox label switches to the
        // branch_manager_only text; the value it sets is unchanged.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
           cbDanruOnly.setText(getResources().getString(R.string.branch_manager_only));
        }

        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("DANRU")) {
            cbDanruOnly.setVisibility(View.GONE);
        }

        long now = Calendar.getInstance().getTimeInMillis();
        // The same moment in two formats: strDate (getFormattedDateCalvito2) is what gets sent,
        // the txtTanggal text (getFormattedDateCalvito3) only what is displayed and validated.
        strDate = Tools.getFormattedDateCalvito2(now);
        txtTanggal.setText(Tools.getFormattedDateCalvito3(now));
        txtTanggal.setOnClickListener(v -> dialogDatePickerLight());

        // With the date row hidden the user can't open the picker, so strDate is the time the
        // screen opened.
        txtTanggal.setVisibility(View.GONE);
        labelTxtTanggal.setVisibility(View.GONE);


        btnKirim.setOnClickListener(v -> {
            // Disabling first stops a second tap from starting a second upload; every branch that
            // does not upload turns the button back on.
            btnKirim.setEnabled(false);
            totalImageReport = 0;
            StringBuilder msg = new StringBuilder();
            // Each missing field appends one line, and all lines are longer than one character, so
            // any missing field makes msg.length() > 1.
            if (txtTanggal.getText().toString().equalsIgnoreCase("")) {
                msg.append("Masukan tanggal  \n");
            }
            if (txtPerihal.getText().toString().equalsIgnoreCase("")) {
                msg.append("Masukan Perihal \n");
            }
            if (txtKeterangan.getText().toString().equalsIgnoreCase("")) {
                msg.append("Masukan Keterangan \n");
            }
            // With no categories loaded the spinner reports position -1, which has no map entry,
            // so this check also catches an empty category list.
            if (permissionCategoryHashMap.get(spinner.getSelectedItemPosition()) == null) {
                msg.append(getResources().getString(R.string.pilihKategoriLaporan)).append(" \n");
            }



            if (imageBitmap1 != null) {
               totalImageReport ++;
            }
            if (imageBitmap2 != null) {
                totalImageReport ++;
            }
            if (imageBitmap3 != null) {
                totalImageReport ++;
            }


            // Missing fields are reported before the photo rule. Example: subject empty, message
            // filled, category chosen and one photo gives a dialog listing only "Masukan Perihal";
            // everything filled with no photo reaches the branch below.
            if (msg.toString().length() > 1) {
                new EZDialog.Builder(CreateEmemo.this)
                        .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                        .setMessage(msg.toString())
                        .setPositiveBtnText("OK")
                        .setHeaderColor(Color.parseColor("#ff0000"))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(() -> btnKirim.setEnabled(true))
                        .build();
            } else if (totalImageReport == 0){
                    // All fields present but no non-null photo slot: the attachment dialog shows
                    // and OK re-enables the button.
                    new EZDialog.Builder(CreateEmemo.this)
                            .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                            .setMessage(getResources().getString(R.string.minimal_1_attachment))
                            .setPositiveBtnText("OK")
                            .setHeaderColor(Color.parseColor("#ff0000"))
                            .setCancelableOnTouchOutside(false)
                            .OnPositiveClicked(() -> btnKirim.setEnabled(true))
                            .build();
            } else {
                // With a known fix the location is refreshed and the report sent. Without one,
                // setGPS is tried again and the button re-enabled; the user must tap again, and
                // the toast appears only if that retry still found nothing.
                if (latitude != null) {
                    setGPS();
                    uploadMultiFile();
                } else {
                    setGPS();
                    btnKirim.setEnabled(true);
                    if (latitude == null) {
                        Toast.makeText(CreateEmemo.this, "Aktifkan GPS anda", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // General photos go through takeImageAttachment, which chooses between camera only and the
        // camera/gallery sheet.
        img1.setOnClickListener(v -> takeImageAttachment(CAMERA1_REQUEST));

        img2.setOnClickListener(v -> takeImageAttachment(CAMERA2_REQUEST));

        img3.setOnClickListener(v -> takeImageAttachment(CAMERA3_REQUEST));

    }




    /**
     * Creates a GPSTracker and copies its coordinates as strings only when it can get a location;
     * otherwise the previous values, possibly null, stay unchanged.
     */
    public void setGPS() {
        GPSTracker gpsTracker = new GPSTracker(CreateEmemo.this);
        if (gpsTracker.canGetLocation()) {
            latitude = String.valueOf(gpsTracker.getLatitude());
            longitude = String.valueOf(gpsTracker.getLongitude());

        }
    }
    /**
     * Shows the general form and hides the team-response form; the bitmaps of both stay as they
     * are.
     */
    private void showGeneralReport() {
        layoutGeneralReport.setVisibility(View.VISIBLE);
        layoutTeamResponseReport.setVisibility(View.GONE);

    }

    private void showTeamResponseReport() {
        layoutGeneralReport.setVisibility(View.GONE);
        layoutTeamResponseReport.setVisibility(View.VISIBLE);
        // Every switch to a team-response category rebinds its views, re-adds listeners and
        // fetches the project list again.
        initTeamResponseReport();

    }


    /**
     * Binds the team-response form, starts the project load and installs the submit handler and
     * the five radio-group listeners that set the assessment codes.
     */
    private void initTeamResponseReport() {
        spProject = findViewById(R.id.spProject);
        spGroup = findViewById(R.id.spGroup);
        teamReponseLayout = findViewById(R.id.constraintLayout);
        labelGroup = findViewById(R.id.labelGroup);

        // The project load runs first; its result fills spProject, whose selection then loads that
        // project's groups.
        loadAllProject();
        rgKeberadaanPetugas = findViewById(R.id.rgKeberadaan);
        rgPenampilan = findViewById(R.id.rgPenampilan);
        rgKebersihan = findViewById(R.id.rgKebersihan);
        rgAtm = findViewById(R.id.rgKondisiAtm);
        rgSikap = findViewById(R.id.rgSikapPetugas);
        etGuardianName = findViewById(R.id.etGuardName);
        etDescription = findViewById(R.id.etKeterangan);
        etOfficeActivity = findViewById(R.id.etActivity);
        btnKirimTeamResponse = findViewById(R.id.submitReportResponseTeam);
        teamResponseImg1 = findViewById(R.id.teamResponseImg1);
        teamResponseImg2 = findViewById(R.id.teamResponseImg2);

        teamResponseImg1.setOnClickListener(view -> {
           takeImageFromCamera(CAMERA4_REQUEST);
        });

        teamResponseImg2.setOnClickListener(view -> {
            takeImageFromCamera(CAMERA5_REQUEST);
        });

        // Disabled first for the same reason as btnKirim; every branch that does not send
        // re-enables it.
        btnKirimTeamResponse.setOnClickListener(view -> {
            btnKirimTeamResponse.setEnabled(false);
            totalImageTeamReport = 0;
            StringBuilder msg = new StringBuilder();
            if (etGuardianName.getText().toString().equalsIgnoreCase("")) {
                msg.append("Masukan Nama Petugas  \n");
            }
            if (etDescription.getText().toString().equalsIgnoreCase("")) {
                msg.append("Masukan Hasil Temuan \n");
            }
            if (etOfficeActivity.getText().toString().equalsIgnoreCase("")) {
                msg.append("Masukan Aktifitas Kantor \n");
            }

            if (imageBitmap4 != null) {
                totalImageTeamReport ++;
            }
            if (imageBitmap5 != null) {
                totalImageTeamReport ++;
            }

             // Here the photo rule is checked before the text fields. Example: all text filled but
             // no photo gives the attachment dialog; one photo with the name empty gives the list
             // dialog.
             if (totalImageTeamReport == 0){
                    new EZDialog.Builder(CreateEmemo.this)
                            .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                            .setMessage(getResources().getString(R.string.minimal_1_attachment))
                            .setPositiveBtnText("OK")
                            .setHeaderColor(Color.parseColor("#ff0000"))
                            .setCancelableOnTouchOutside(false)
                            .OnPositiveClicked(() -> btnKirimTeamResponse.setEnabled(true))
                            .build();
            } else if (msg.toString().length() > 1) {
                new EZDialog.Builder(CreateEmemo.this)
                        .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                        .setMessage(msg.toString())
                        .setPositiveBtnText("OK")
                        .setHeaderColor(Color.parseColor("#ff0000"))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(() -> btnKirimTeamResponse.setEnabled(true))
                        .build();
            } else {
                // Same location rule as the general report: send only with a known fix, otherwise
                // retry setGPS and ask the user to enable GPS.
                if (latitude != null) {
                    setGPS();
                    sendTeamResponseReport();
                } else {
                    setGPS();
                    btnKirimTeamResponse.setEnabled(true);
                    if (latitude == null) {
                        Toast.makeText(CreateEmemo.this, "Aktifkan GPS anda", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });


        rgKeberadaanPetugas.setOnCheckedChangeListener((radioGroup, i) -> {

            //This is the selected radio button

            switch (i) {

                // Sent as keberadaan_petugas_jaga: rbNotOnPlace gives 1 and rbOnPlace gives 0.
                case R.id.rbNotOnPlace: {
                    intKeberadaanPetugas = 1;
                    break;
                }
                case R.id.rbOnPlace: {
                    intKeberadaanPetugas = 0;
                    break;
                }
            }
        });

        rgPenampilan.setOnCheckedChangeListener((radioGroup, i) -> {

            //This is the selected radio button

            switch (i) {

                // Sent as penampilan: rbClean gives 0 and rbNotClean gives 1.
                case R.id.rbClean: {
                    intPenampilan = 0;
                    break;
                }
                case R.id.rbNotClean: {
                    intPenampilan = 1;
                    break;
                }
            }
        });

        rgKebersihan.setOnCheckedChangeListener((radioGroup, i) -> {

            //This is the selected radio button

            switch (i) {

                // Sent as kebersihan_ruangan: rbBersih gives 0 and rbNotBersih gives 1.
                case R.id.rbBersih: {
                    intKebersihan = 0;
                    break;
                }
                case R.id.rbNotBersih: {
                    intKebersihan = 1;
                    break;
                }
            }
        });

        rgAtm.setOnCheckedChangeListener((radioGroup, i) -> {

            //This is the selected radio button

            switch (i) {

                // Sent as kondisi_atm: rbOffline gives 1 and rbOnline gives 0.
                case R.id.rbOffline: {
                    intAtm = 1;
                    break;
                }
                case R.id.rbOnline: {
                    intAtm = 0;
                    break;
                }
            }
        });

        rgSikap.setOnCheckedChangeListener((radioGroup, i) -> {

            //This is the selected radio button

            switch (i) {

                // Sent as sikap_petugas: rbAktifResponsif gives 0 and rbTidakAktif gives 1.
                case R.id.rbAktifResponsif: {
                    intSikap = 0;
                    break;
                }
                case R.id.rbTidakAktif: {
                    intSikap = 1;
                    break;
                }
            }
        });
    }

    /**
     * Stores the current team-response form locally through SaveReportTeamResponseToDB, which also
     * queues the send worker and finishes the screen.
     */
    private void saveTeamResponseOffline() {
        new SaveReportTeamResponseToDB().execute();
    }

    /**
     * Sends the team-response report as a multipart form built from the current radio codes, text
     * fields, selected project and group names and photo slots 4 and 5.
     */
    private void sendTeamResponseReport() {
        pDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();

        pDialog.setCancelable(false);
        pDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        areaPenjagaan = "";
        // setLength(0) empties the shared builder first, so areaPenjagaan holds only this report's
        // value; e.g. strProject "Alpha" and strGroup "B" give "Alpha (B)", and no group chosen
        // gives "Alpha ()".
        sbAreaPenjagaan.setLength(0);
        areaPenjagaan = sbAreaPenjagaan.append(strProject).append(" (").append(strGroup).append(")").toString();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // requireNonNull throws when the spinner position has no category; the team-response form
        // is only shown after a category was selected.
        PermissionCategory categori =  Objects.requireNonNull(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()));
        builder.addFormDataPart("category_id", String.valueOf(categori.getId()));
        builder.addFormDataPart("area_penjagaan", areaPenjagaan);
        builder.addFormDataPart("keberadaan_petugas_jaga", String.valueOf(intKeberadaanPetugas));
        builder.addFormDataPart("nama_petugas", etGuardianName.getText().toString());
        builder.addFormDataPart("penampilan", String.valueOf(intPenampilan));
        builder.addFormDataPart("kebersihan_ruangan", String.valueOf(intKebersihan));
        builder.addFormDataPart("kondisi_atm", String.valueOf(intAtm));
        builder.addFormDataPart("sikap_petugas", String.valueOf(intSikap));
        builder.addFormDataPart("aktivitas_kantor", etOfficeActivity.getText().toString());
        builder.addFormDataPart("hasil_temuan_keterangan", etDescription.getText().toString());

        // Coordinates are sent only when a fix exists; part order does not matter since the server
        // reads them by name.
        if (latitude != null) {
            builder.addFormDataPart("latitude", latitude);
            builder.addFormDataPart("longitude", longitude);
        }


        // Same write-then-compress steps as the general slots, so the server receives one or two
        // "attachments[]" parts.
        if (imageBitmap4 != null) {
            file4 = createTempFile(imageBitmap4);
            tempFile4 = file4;
            try {
                file4 = new Compressor(CreateEmemo.this).setQuality(85).compressToFile(file4);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file4.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file4));
        }
        if (imageBitmap5 != null) {
            file5 = createTempFile(imageBitmap5);
            tempFile5 = file5;
            try {
                file5 = new Compressor(CreateEmemo.this).setQuality(85).compressToFile(file5);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file5.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file5));
        }

        MultipartBody requestBody = builder.build();

        Call<DTO<CreateReportTeamResponse>> reportTeamResponse = apiInterface.sendTeamResponseReport(requestBody);
        reportTeamResponse.enqueue(new Callback<DTO<CreateReportTeamResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DTO<CreateReportTeamResponse>> call, @NonNull Response<DTO<CreateReportTeamResponse>> response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // A 2xx reply with no parsed body makes listData.getStatusCode() throw, which
                    // the outer catch turns into an error toast and a re-enabled button.
                    DTO<CreateReportTeamResponse> listData = response.body();
                    // Success needs both a 2xx HTTP status and a body status code of 200. A 2xx
                    // reply with another code shows a message and re-enables the button.
                    if (response.isSuccessful()) {
                        if (listData.getStatusCode() == 200) {
                            deleteImage();
                            Toast.makeText(CreateEmemo.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();
                            EventBus.getDefault().post(response.body().getSuccess());
                            Intent intent = new Intent();
                            setResult(999, intent);
                            finish();
                        } else {
                            Toast.makeText(CreateEmemo.this, "Terjadi kesalahan, " + listData.getStatusDetail(), Toast.LENGTH_LONG).show();
                            btnKirimTeamResponse.setEnabled(true);
                        }
                    } else {
                        // For a non-2xx reply the server's error JSON is read for status_detail,
                        // falling back to the raw error text.
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String statusDetail = jsonObject.get("status_detail").toString();
                            Toast.makeText(CreateEmemo.this, statusDetail, Toast.LENGTH_LONG).show();
                        }catch (Exception e){
                            try {
                                Toast.makeText(CreateEmemo.this, "Terjadi kesalahan" + response.errorBody().string(), Toast.LENGTH_LONG).show();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }

                        btnKirimTeamResponse.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CreateEmemo.this, "Terjadi kesalahan, " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    btnKirimTeamResponse.setEnabled(true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<DTO<CreateReportTeamResponse>> call, @NonNull Throwable t) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // A network failure here offers no offline save; the user gets a toast and can
                // only tap send again.
                btnKirimTeamResponse.setEnabled(true);
                Toast.makeText(CreateEmemo.this, "Koneksi Bermasalah, " + t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches the groups of one project. The group spinner, its label and the assessment layout
     * stay hidden until a non-empty group list arrives, so no report can be filled in for a
     * project whose groups are unknown.
     */
    private void loadAllGroup(String idProject) {
        pDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();

        pDialog.setCancelable(false);
        pDialog.show();
        spGroup.setVisibility(View.GONE);
        teamReponseLayout.setVisibility(View.GONE);
        labelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Group>> call2 = apiInterface.getAllGroupByProject(idProject);
        Timber.e("idProject : "+idProject);

        call2.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(@NonNull Call<DTOList<Group>> call, @NonNull Response<DTOList<Group>> response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // Clearing first matters because initGroupSpinner appends; without it a second
                // project's groups would follow the first's. A non-200 reply leaves the form
                // hidden without any message.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Timber.e("on Success");
                    groups.clear();
                    groupHashMap.clear();
                    List<Group> listgroup = response.body().getSuccess();
                    initGroupSpinner(listgroup);
                }

            }

            @Override
            public void onFailure(@NonNull Call<DTOList<Group>> call, @NonNull Throwable t) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // On failure the old lists are cleared and the form stays hidden, so no stale
                // group from an earlier project remains selectable.
                groups.clear();
                groupHashMap.clear();
                t.printStackTrace();
                Toast.makeText(CreateEmemo.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                teamReponseLayout.setVisibility(View.GONE);
                labelGroup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches every project for spProject; a non-200 reply leaves the spinner as it was, and a
     * failure is only logged.
     */
    private void loadAllProject() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Project>> call2 = apiInterface.getAllProject();

        call2.enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(@NonNull Call<DTOList<Project>> call, @NonNull Response<DTOList<Project>> response) {

                if (response.body() != null && response.body().getStatusCode() == 200) {

                    List<Project> listProject = response.body().getSuccess();
                    initProjectSpinner(listProject);

                }
            }

            @Override
            public void onFailure(@NonNull Call<DTOList<Project>> call, @NonNull Throwable t) {
                Log.e("CreateEmemo",String.valueOf(t.getLocalizedMessage()));
            }
        });
    }


    /**
     * Rebuilds the names and the map from scratch on each call, so repeated loads never duplicate
     * entries.
     */
    private void initProjectSpinner(List<Project> listProject) {
        projectHashMap.clear();
        projects.clear();
        for (int i = 0; i < listProject.size(); i++) {
            projects.add(listProject.get(i).getName());
            projectHashMap.put(i, listProject.get(i));
        }
        spinnerArrayProjectAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, projects);
        spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
        spProject.setAdapter(spinnerArrayProjectAdapter);
        spProject.setTitle(getResources().getString(R.string.pilihProject));
        spProject.setPositiveButton(getResources().getString(R.string.tutup));
        // Selecting a project records its name and starts a new group request for its id; each
        // change of project reloads the groups.
        spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("CreateEmemo", String.valueOf(position));
                loadAllGroup(String.valueOf(Objects.requireNonNull(projectHashMap.get(position)).getId()));
                strProject = Objects.requireNonNull(projectHashMap.get(position)).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // The position-0 fallback needs at least one project; with an empty list
                // requireNonNull throws.
                strProject = Objects.requireNonNull(projectHashMap.get(0)).getName();
                loadAllGroup(String.valueOf(Objects.requireNonNull(projectHashMap.get(0)).getId()));
            }
        });


    }


    /**
     * Takes every DAO used by the offline caches and offline saves from the shared application
     * database.
     */
    private void initOfflineMode() {
        calvitoDatabase = AppController.getAppDataBase();
        reportAttachmentDAO = calvitoDatabase.getReportAttachmentDAO();
        reportCategoryDAO = calvitoDatabase.getReportCategoryDAO();
        reportOfflineDAO = calvitoDatabase.getReportOfflineDAO();
        projectDAO = calvitoDatabase.getProjectDAO();
        groupDAO = calvitoDatabase.getGroupDAO();
        reportTeamResponseDAO = calvitoDatabase.getReportTeamResponseDAO();
        reportTeamResponseAttachmentDAO = calvitoDatabase.getReportTeamResponseAttachmentDAO();
    }

    /**
     * Cancels pending jobs of the same worker class before queueing the new request. Workers
     * of other classes stay queued.
     */
    private void workerOn(OneTimeWorkRequest MobileNumberWorker) {
        WorkManager mWorkManager = AppController.getWorkManager();
        for (String tag : MobileNumberWorker.getTags()) {
            mWorkManager.cancelAllWorkByTag(tag);
        }
        mWorkManager.enqueue(MobileNumberWorker);
    }

    /**
     * Links a stored team-response photo, by its URI string, to the local report row id returned
     * by the insert.
     */
    private void insertAttachment(long reportId, Uri uriImage) {
        ReportTeamResponseAttachment reportTeamResponseAttachment = new ReportTeamResponseAttachment();

        reportTeamResponseAttachment.setAttachmentUrl(uriImage.toString());

        reportTeamResponseAttachment.setReportId(reportId);

        reportTeamResponseAttachmentDAO.insert(reportTeamResponseAttachment);
    }


    /**
     * For each project: tags it with the current personnel id and inserts it on the worker thread,
     * then requests its groups; each enqueued callback arrives on the main thread and saves that
     * project's groups with its id.
     */
    private class saveProjectToDB extends AsyncTask<Void, Void, Void> {
        List<Project> listProject;

        saveProjectToDB(List<Project> listProject) {
            this.listProject = listProject;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            for (Project project : listProject) {
                project.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                projectDAO.insert(project);
                apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
                Call<DTOList<Group>> call2 = apiInterface.getAllGroupByProject(String.valueOf(project.getId()));

                call2.enqueue(new Callback<DTOList<Group>>() {
                    @Override
                    public void onResponse(@NonNull Call<DTOList<Group>> call, @NonNull Response<DTOList<Group>> response) {
                        // The callback dismisses pDialog, so pDialog must already have been
                        // created when this task runs.
                        if (pDialog.isShowing()) {
                            pDialog.dismiss();
                        }

                        if (response.body() != null && response.body().getStatusCode() == 200) {

                            groups.clear();
                            List<Group> listGroup = response.body().getSuccess();
                            // The callback captures the loop's project, so each group list is
                            // stored under the project it was requested for.
                            new saveGrupToDB(listGroup,project.getId()).execute();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<DTOList<Group>> call, @NonNull Throwable t) {

                    }
                });
            }
            return null;
        }
    }


    /**
     * Tags each category with the current personnel id and inserts it on a worker thread, so
     * cached categories can later be read back per user.
     */
    private class saveReportCategorytoDB extends AsyncTask<Void, Void, Void> {
        List<PermissionCategory> permissionCategoryList;

        saveReportCategorytoDB(List<PermissionCategory> permissionCategoryList) {
            this.permissionCategoryList = permissionCategoryList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (PermissionCategory category : permissionCategoryList) {
                Timber.e("category id from web : %s", category.getId());
                category.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                reportCategoryDAO.insert(category);
            }
            return null;
        }
    }

    /**
     * Tags each group with the current personnel id and its project id before inserting, the two
     * keys LoadGroupFromDB filters on.
     */
    private class saveGrupToDB extends AsyncTask<Void, Void, Void> {
        List<Group> listGrup;
        Integer projectId;
        saveGrupToDB(List<Group> listGrup,Integer projectId) {
            this.listGrup = listGrup;
            this.projectId = projectId;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            for (Group group : listGrup) {
                group.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                Timber.e("save group by projectId : %s",projectId);
                group.setProjectId(projectId);
                groupDAO.insert(group);
            }
            return null;
        }
    }

    /**
     * Reads the cached categories of one personnel id on a worker thread and fills the main
     * spinner with them in onPostExecute.
     */
    private class loadCategoryFromDb extends AsyncTask<Void, Void, List<String>> {
        int personnelId;

        loadCategoryFromDb(int personnelId) {
            this.personnelId = personnelId;
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            Timber.e("doinbackground getcategory from db");
            List<PermissionCategory> permissionCategories = reportCategoryDAO.getAllReportCategory(personnelId);
            List<String> categoryName = new ArrayList<>();
            // With at least one row the map is replaced by a fresh one keyed 0 upward in row
            // order; with none the previous map stays and the spinner receives an empty list.
            if (permissionCategories.size() > 0) {
                permissionCategoryHashMap = new HashMap<>();
                int i = 0;
                for (PermissionCategory category : permissionCategories) {
                    Timber.e("i(%s) : ", i);
                    Timber.e("category id : %s", category.getId());
                    categoryName.add(category.getName());
                    permissionCategoryHashMap.put(i, category);
                    i +=1;
                }
            }



            return categoryName;
        }

        @Override
        protected void onPostExecute(List<String> fromDB) {
            super.onPostExecute(fromDB);
            Timber.e("onPostExecute permission category");

            // Runs on the main thread; unlike the online listener, this one only switches layouts
            // and does not put a template into txtKeterangan.
            spinnerArrayAdapter = new ArrayAdapter<>(CreateEmemo.this, R.layout.spinner_item, fromDB);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
            spinner.setAdapter(spinnerArrayAdapter);
            spinner.setTitle(getResources().getString(R.string.pilihKategoriLaporan));
            spinner.setPositiveButton(getResources().getString(R.string.tutup));

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Timber.e("status team response :%s", Objects.requireNonNull(permissionCategoryHashMap.get(position)).getStatus_team_response());
                    if (Objects.requireNonNull(permissionCategoryHashMap.get(position)).getStatus_team_response() == 1) {
                        showTeamResponseReport();
                    } else {
                        showGeneralReport();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // The position-0 fallback needs at least one cached category; with none
                    // requireNonNull throws.
                    if (Objects.requireNonNull(permissionCategoryHashMap.get(0)).getStatus_team_response() == 1) {
                        showTeamResponseReport();
                    } else {
                        showGeneralReport();
                    }

                }
            });
        }
    }

    /**
     * Loads the cached projects of the current personnel on a worker thread and hands them to
     * initProjectSpinner.
     */
    private class LoadProjectFromDB extends AsyncTask<Void, Void, List<Project>> {

        @Override
        protected List<Project> doInBackground(Void... voids) {
            return projectDAO.getProject(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
        }

        @Override
        protected void onPostExecute(List<Project> ProjectList) {
            super.onPostExecute(ProjectList);

            initProjectSpinner(ProjectList);
        }
    }

    /**
     * Loads the cached groups of one project and personnel; initGroupSpinner appends, so the group
     * lists must be cleared before this runs.
     */
    private class LoadGroupFromDB extends AsyncTask<Void, Void, List<Group>> {
        Integer projectId;
        LoadGroupFromDB(Integer projectId) {
            this.projectId = projectId;
        }
        @Override
        protected List<Group> doInBackground(Void... voids) {
            Timber.e("project ID from db : %s", projectId);
            return groupDAO.getGroup(projectId, AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
        }

        @Override
        protected void onPostExecute(List<Group> GroupList) {
            super.onPostExecute(GroupList);

            initGroupSpinner(GroupList);
        }
    }

    /**
     * Appends names and map entries after whatever the lists already hold, then shows the group
     * spinner and the assessment layout only when at least one group exists.
     */
    private void initGroupSpinner(List<Group> listGroup) {


        for (int i = 0; i < listGroup.size(); i++) {
            groups.add(listGroup.get(i).getName());
            groupHashMap.put(i, listGroup.get(i));
        }
        if (groups.size() > 0) {
            spinnerArrayGroupAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, groups);
            spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
            spGroup.setAdapter(spinnerArrayGroupAdapter);
            spGroup.setTitle(getResources().getString(R.string.pilihGroup));
            spGroup.setPositiveButton(getResources().getString(R.string.tutup));

            spGroup.setVisibility(View.VISIBLE);
            teamReponseLayout.setVisibility(View.VISIBLE);
            labelGroup.setVisibility(View.VISIBLE);

            spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The size check keeps an empty map from being read; strGroup then keeps its
                    // previous value.
                    if (groupHashMap.size() > 0) {
                        strGroup = groupHashMap.get(position).getName();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    if (groupHashMap.size() > 0) {
                        strGroup = groupHashMap.get(0).getName();
                    }
                }
            });
        } else {
            // A project without groups hides the whole team-response form, so no report can be
            // sent for it.
            Toast.makeText(CreateEmemo.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
            spGroup.setVisibility(View.GONE);
            teamReponseLayout.setVisibility(View.GONE);
            labelGroup.setVisibility(View.GONE);
        }

    }

    /**
     * Builds an offline team-response row from the form on a worker thread, writes each photo
     * bitmap to a temporary JPEG referenced by file URI, inserts the row and then one attachment
     * row per photo under the id the insert returned.
     */
    private  class SaveReportTeamResponseToDB extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            areaPenjagaan = sbAreaPenjagaan.append(strProject).append(" (").append(strGroup).append(")").toString();

            PermissionCategory categori =  Objects.requireNonNull(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()));
            int id = categori.getId();
            String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            ReportTeamResponseOffline reportTeamResponseOffline = new ReportTeamResponseOffline();

            reportTeamResponseOffline.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
            reportTeamResponseOffline.setAktivitasKantor(etOfficeActivity.getText().toString());
            reportTeamResponseOffline.setAreaPenjagaan(areaPenjagaan);
            reportTeamResponseOffline.setCategoryId(id);
            reportTeamResponseOffline.setDate(currentDateandTime);
            reportTeamResponseOffline.setHasilTemuan(etDescription.getText().toString());
            reportTeamResponseOffline.setKeberadaanPetugas(intKeberadaanPetugas);
            reportTeamResponseOffline.setKebersihanRuangan(intKebersihan);
            reportTeamResponseOffline.setPenampilan(intPenampilan);
            reportTeamResponseOffline.setKondisiAtm(intAtm);
            reportTeamResponseOffline.setLatitude(latitude);
            reportTeamResponseOffline.setLongitude(longitude);
            reportTeamResponseOffline.setSikapPetugas(intSikap);
            reportTeamResponseOffline.setSendStatus(0);
            reportTeamResponseOffline.setNamaPetugas(etGuardianName.getText().toString());

            // Team-response photos are stored as file URIs, unlike offline general reports, which
            // store base64 text files.
            if (imageBitmap4 != null) {
                selectedImage4 = Uri.fromFile(createTempFile(imageBitmap4));
            }
            if (imageBitmap5 != null) {
                selectedImage5 = Uri.fromFile(createTempFile(imageBitmap5));
            }
            // The row must be inserted first because its returned id links the attachment rows.
            long reportOfflineId = reportTeamResponseDAO.insert(reportTeamResponseOffline);

            if (selectedImage4 != null) {
                insertAttachment(reportOfflineId, selectedImage4);
            }

            if (selectedImage5 != null) {
                insertAttachment(reportOfflineId, selectedImage5);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Toast.makeText(CreateEmemo.this, "Laporan berhasil tersimpan di perangkat anda", Toast.LENGTH_LONG).show();
            // The worker waits for a connected network before WorkManager runs it; workerOn first
            // cancels earlier queued jobs of the same worker class.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SendTeamResponseReportWorker.class)
                    .setConstraints(constraints).build();
            workerOn(oneTimeWorkRequest);
            Success success = new Success();
            // An empty Success is posted so EventBus listeners react as they do after an online
            // send.
            EventBus.getDefault().post(success);
            Intent intent = new Intent();
            setResult(999, intent);
            finish();
        }
    }

    /**
     * Stores a failed general report locally: the form fields first, then each photo as base64
     * text written to a file whose path becomes an attachment row.
     */
    private class saveReportToDB64 extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            Timber.e("categori id : %s",  permissionCategoryHashMap.get(spinner.getSelectedItemPosition()).getId());
            Timber.e("spinner position: %s",spinner.getSelectedItemPosition());
            ReportOffline createReport = new ReportOffline();
            PermissionCategory category  = Objects.requireNonNull(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()));
            int categoryId = category.getId();
            createReport.setCategoryId(categoryId);
            createReport.setSubject(txtPerihal.getText().toString());
            createReport.setMessage(txtKeterangan.getText().toString());
            String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            createReport.setDate(currentDateandTime);
            createReport.setSendStatus(0);
            // isBase64 1 marks this row's attachments as base64 text files rather than image URIs;
            // sendStatus starts at 0.
            createReport.setIsBase64(1);
            createReport.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());

            if (latitude != null) {
                createReport.setLatitude(latitude);
                createReport.setLongitude(longitude);
            }

            Timber.e("general report to : %s", generalReportTo);
            createReport.setDanru_only(generalReportTo);

            // Inserting first yields the id that the attachment rows and their file names are
            // built from.
            long reportOfflineId = reportOfflineDAO.insert(createReport);

            if (imageBitmap1 != null) {
                insertAttachment(reportOfflineId, imageBitmap1);
            }
            if (imageBitmap2 != null) {
                insertAttachment(reportOfflineId, imageBitmap2);
            }

            if (imageBitmap3 != null) {
                insertAttachment(reportOfflineId, imageBitmap3);
            }

           return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Toast.makeText(CreateEmemo.this, "Laporan berhasil tersimpan di perangkat anda", Toast.LENGTH_LONG).show();
            // Removes the temporary upload files from the failed send; the bitmaps were already
            // recycled during the attachment step.
            deleteImage();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            // SendReportWorker is queued with a connected-network constraint through workerOn,
            // replacing any earlier pending job of that worker class.
            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SendReportWorker.class)
                    .setConstraints(constraints).build();
            workerOn(oneTimeWorkRequest);
            Success success = new Success();
            Intent intent = new Intent();
            setResult(999, intent);
            finish();
        }

        /**
         * Encodes the bitmap as a quality-80 JPEG, then as base64 with Base64.DEFAULT, which
         * inserts line breaks, writes it through ImageUtil.writeToFile under the report id and
         * stores the returned path.
         */
        private void insertAttachment(long reportOfflineId, Bitmap bmp) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // recycle frees the pixel memory at once; the bitmap must not be drawn or compressed
            // again after this line.
            bmp.recycle();
            String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            String path = ImageUtil.writeToFile(CreateEmemo.this, String.valueOf(reportOfflineId), base64);
            ReportAttachment reportAttachment = new ReportAttachment();
            reportAttachment.setAttachmentUrl(path);
            reportAttachment.setReportId(reportOfflineId);

            reportAttachmentDAO.insert(reportAttachment);
        }

        private void insertAttachment(long reportOfflineId, Uri uriImage) {
            ReportAttachment reportAttachment = new ReportAttachment();

            reportAttachment.setAttachmentUrl(uriImage.toString());

            reportAttachment.setReportId(reportOfflineId);

            reportAttachmentDAO.insert(reportAttachment);
        }

    }


    /**
     * Goes straight to the camera when the akpol_type string resource equals "globalArrow",
     * ignoring case; otherwise shows the camera/gallery sheet.
     */
    public void takeImageAttachment(int request_code) {
        if ("globalArrow".equalsIgnoreCase(getString(R.string.akpol_type))) {
            openCamera(request_code);
        } else {
            showBottomSheetDialog(request_code);
        }

    }

    /**
     * The request code goes both as the "requestCode" extra and as the activity request code,
     * which onActivityResult uses to pick the photo slot.
     */
    private  void openCamera(int request_code) {
        Intent intent = new Intent(CreateEmemo.this, CameraActivity.class);
        intent.putExtra("requestCode", request_code);
        startActivityForResult(intent, request_code);
    }

    /**
     * Draws each string as a white line with a black shadow near the bottom-left and returns the
     * new bitmap, or null when memory runs out.
     */
    private Bitmap addWatermark(Bitmap bitmap, List<String> watermarkString) {
        try {
            List<WatermarkText> listWr = new ArrayList<>();
            // 1040 is used only when reading the width throws.
            int width = 1040;
            try {
                width = bitmap.getWidth();
            } catch (Exception ignored) {
            }
            // Text size scales with width, with a floor of 20: 1040 px gives 20, 3120 px gives 60,
            // and 640 px gives 12, raised to 20.
            int txtSize = width / 52;
            if (txtSize < 20) {
                txtSize = 20;
            }
            // Shadow radius and offsets shrink as width grows, by integer division: 1040 px gives
            // 10 - 1 = 9, 3120 px gives 10 - 5 = 5, 640 px gives 9.
            int txtDivide = 10 - (width / 624);
            // buat watermark place holder text
            float addH = 0;
            for (String v : watermarkString) {
                // Lines start at 8% of the width and stack downward from 90% of the height in
                // steps of 3%: the first at 0.9, a second at 0.93.
                listWr.add(new WatermarkText(v)
                        .setPositionX(0.08)
                        .setPositionY(0.9 + addH)
                        .setTextColor(Color.WHITE)
                        .setTextShadow(txtDivide, txtDivide, txtDivide, Color.BLACK)
                        .setTextAlpha(255)
                        .setTextSize(txtSize)
                        .setTextStyle(Paint.Style.FILL));
                addH += 0.03;
            }


            bitmap = WatermarkBuilder
                    .create(this, bitmap)
                    .loadWatermarkTexts(listWr)
                    .getWatermark()
                    .getOutputImage();
        } catch (OutOfMemoryError e) {
            // Only OutOfMemoryError is caught here; the user is told the photo cannot be attached
            // and the caller receives null.
            Toast.makeText(this, "Anda tidak dapat menambahkan Attachment Foto, error : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }
        return bitmap;
    }

    /**
     * For each slot whose bitmap is non-null, deletes both the compressed and the uncompressed
     * file from that slot's latest send attempt.
     */
    void deleteImage() {

        if (imageBitmap1 != null) {
            ImageUtil.deleteImageFile(file1);
            ImageUtil.deleteImageFile(tempFile1);
        }
        if (imageBitmap2 != null) {
            ImageUtil.deleteImageFile(file2);
            ImageUtil.deleteImageFile(tempFile2);
        }

        if (imageBitmap3 != null) {
            ImageUtil.deleteImageFile(file3);
            ImageUtil.deleteImageFile(tempFile3);
        }

        if (imageBitmap4 != null) {
            ImageUtil.deleteImageFile(file4);
            ImageUtil.deleteImageFile(tempFile4);
        }

        if (imageBitmap5 != null) {
            ImageUtil.deleteImageFile(file5);
            ImageUtil.deleteImageFile(tempFile5);
        }
    }

    /**
     * Only with offline mode set to 1 does a failed general send show this choice; otherwise the
     * user just sees the re-enabled button.
     */
    private void alertDialogOfflineMode(Context ctx) {
        if (AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton("Simpan ke dalam offline mode", (dialog, id) -> {
                // Time difference between click interval
                if ((SystemClock.elapsedRealtime() - mLastClickTime) < 3000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                new saveReportToDB64().execute();
            });

            // Retrying calls uploadMultiFile again, which rebuilds the temporary files from the
            // bitmaps still held in memory.
            alertDialogBuilder.setNegativeButton("Kirim Ulang", (dialog, id) -> {
                    uploadMultiFile();
            });
            // Closing leaves the form filled and btnKirim enabled, so the user can edit and send
            // again.
            alertDialogBuilder.setNeutralButton("Tutup", (dialog, id) -> {

            });
            alertDialogBuilder.setTitle(getResources().getString(R.string.send_report_failed));
            alertDialogBuilder.setMessage(getResources().getString(R.string.asking_offline_mode_report));
            alertDialogBuilder.show();
        }

    }

    @Override
    protected void onDestroy() {
        // Camera files are deleted before the superclass teardown runs.
        deleteImageFromCamera();
        deleteImageFromCameraPath();
        super.onDestroy();

        try {
            // Each name is resolved against the app's Pictures directory, and a failure on one
            // file is logged without stopping the rest.
            if (imageList.size() > 0) {

                for (String imageFileName : imageList) {
                    Timber.e("image name : %s", imageFileName);
                    File imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFileName);
                    try {
                        if(imageFile.exists()) ImageUtil.deleteImageFile(imageFile);
                    } catch (Exception ex) {
                        Timber.e(ex.getMessage());
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteImageFromCamera() {
    }

    /**
     * Deletes each recorded camera path that still exists; a missing file is skipped and an
     * exception on one file is only logged.
     */
    private void deleteImageFromCameraPath() {
        if (this.imagePathList.size() > 0) {
            for (String imagePathList : this.imagePathList) {
               File file = new File(imagePathList);

               try {
                   if (file.exists()) ImageUtil.deleteImageFile(file);
               } catch (Exception e) {
                   Timber.e(e.getLocalizedMessage());
               }
            }
        }
    }

}
