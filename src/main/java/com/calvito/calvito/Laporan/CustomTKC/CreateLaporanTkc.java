/*
 * Builds and submits a field report from one screen that switches between two forms: a general
 * report with up to three photos, and a team-response checklist with up to two, depending on
 * whether the chosen category's status_team_response is 1. Categories, projects and groups come
 * from the REST API through Retrofit. Photos are stamped with the capture time and held as bitmaps
 * in imageBitmap1 to imageBitmap5; at submission they are written to temporary JPEGs and sent as
 * multipart attachments[]. If a send fails and the profile's offline-mode flag is 1, the user may
 * store the report through the DAOs instead, and a WorkManager job that needs a connected network
 * delivers it later. On success the screen posts the result on EventBus, returns result code 999
 * and finishes.
 */
package com.calvito.calvito.Laporan.CustomTKC;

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

public class CreateLaporanTkc extends AppCompatActivity {

    /**
     * Thumbnail buttons for the general report's photo slots 1 to 3. Each slot's data lives in the
     * matching imageBitmapN, fileN and tempFileN fields.
     */
    private ImageButton img1, img2, img3;
    private ImageButton teamResponseImg1, teamResponseImg2;
    /**
     * Date string sent as the "date" form field. It is set once, to the current time, in
     * initGeneralReport; the date picker only changes the text of txtTanggal.
     */
    private String strDate;
    RadioGroup rgKeberadaanPetugas, rgPenampilan, rgKebersihan, rgAtm, rgSikap;
    SearchableSpinner spProject, spGroup;
    ArrayAdapter<String> spinnerArrayProjectAdapter, spinnerArrayGroupAdapter;
    EditText etGuardianName, etDescription, etOfficeActivity, txtTanggal, txtPerihal, txtKeterangan;
    Button btnKirim, btnKirimTeamResponse;
    SearchableSpinner spinner;
    ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Shared progress dialog. Each network action builds a new one, and its callbacks dismiss
     * whichever dialog the field holds when they run.
     */
    LottieAlertDialog progressDialog;
    /**
     * strProject and strGroup hold the names chosen in the project and group spinners and are
     * joined into areaPenjagaan as "project (group)". Both start empty, so a group never chosen
     * gives text such as "Alpha ()".
     */
    String strGroup = "", strProject = "", areaPenjagaan, strImage1, strImage2, strImage3;
    String id_type = "";
    CreateReport createReport;
    /**
     * Team-response answers, 0 or 1 each, set by the radio group listeners in
     * initTeamResponseReport. A group the user never touches keeps the int default 0 and is sent
     * as "0".
     */
    int intPenampilan, intKeberadaanPetugas, intAtm, intSikap, intKebersihan;
    /**
     * fileN is the compressed file that is actually uploaded, and tempFileN is the uncompressed
     * JPEG it was made from, so deleteImage can remove both after a send attempt.
     */
    File file1, file2, file3, file4, file5, tempFile1, tempFile2, tempFile3, tempFile4, tempFile5;
    CheckBox cbDanruOnly;
    /**
     * Watermarked photo per slot: 1 to 3 for the general report, 4 and 5 for the team response. A
     * non-null value is what validation counts as an attached photo and what submission uploads or
     * stores.
     */
    Bitmap imageBitmap1, imageBitmap2, imageBitmap3, imageBitmap4, imageBitmap5;
    ProjectDAO projectDAO;
    GroupDAO groupDAO;
    private Uri selectedImage4, selectedImage5;
    ReportTeamResponseDAO reportTeamResponseDAO;
    ReportTeamResponseAttachmentDAO reportTeamResponseAttachmentDAO;

    /**
     * Maps a spinner position to the category shown there, so spinner.getSelectedItemPosition()
     * finds the category to send. projectHashMap and groupHashMap do the same for their spinners.
     */
    private HashMap<Integer, PermissionCategory> permissionCategoryHashMap = new HashMap<>();
    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    private HashMap<Integer, Group> groupHashMap = new HashMap<>();

    TextView txtCountChar;
    TextView labelTxtTanggal, labelGroup;
    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior mBehavior;
    private List<String> projects = new ArrayList<>();
    private List<String> groups = new ArrayList<>();


    /**
     * Camera request codes, one per slot. Each gallery code is its camera code plus 3 (101→104,
     * 111→114), which showBottomSheetDialog relies on when it starts the picker with data + 3.
     */
    public static int CAMERA1_REQUEST = 101;
    public static int CAMERA2_REQUEST = 102;
    public static int CAMERA3_REQUEST = 103;
    public static int FOLDER1_REQUEST = 104;
    public static int FOLDER2_REQUEST = 105;
    public static int FOLDER3_REQUEST = 106;
    public static int CAMERA4_REQUEST = 111;
    public static int CAMERA5_REQUEST = 112;
    public static int FOLDER4_REQUEST = 114;
    public static int FOLDER5_REQUEST = 115;

    /**
     * Value of the danru_only form field: "1" while cbDanruOnly is checked, otherwise "0".
     */
    private String generalReportTo = "0";
    /**
     * Reused builder for areaPenjagaan. Each caller resets its length to 0 before appending, so
     * text from an earlier attempt does not carry over.
     */
    StringBuilder sbAreaPenjagaan = new StringBuilder();


    CalvitoDatabase calvitoDatabase;
    APIInterfacesRest apiInterface;
    /**
     * Time of the last accepted offline-save tap, in SystemClock.elapsedRealtime milliseconds. It
     * is used to ignore repeat taps within 3 seconds.
     */
    private long mLastClickTime = 0;
    private List<String> imageList = new ArrayList<>();
    /**
     * Paths of every photo returned by CameraActivity, whether the preview was accepted or not.
     * onDestroy deletes these files.
     */
    private List<String> imagePathList = new ArrayList<>();
    private List<String> imagesFromCamera = new ArrayList<>();

    /**
     * OFFLINE MODE
     */
    ReportOfflineDAO reportOfflineDAO;
    ReportAttachmentDAO reportAttachmentDAO;
    ReportCategoryDAO reportCategoryDAO;
    PermissionCategory kategori;

    /**
     * Stay null until GPSTracker reports a location. Both send buttons refuse to submit while
     * latitude is null.
     */
    private String latitude = null;
    private String longitude = null;

    /**
     * Number of non-null bitmaps in the general form (slots 1 to 3) and in the team-response form
     * (slots 4 and 5). Both are reset and recounted on each send tap.
     */
    private int totalImageReport;
    private int totalImageTeamReport;
    File galleryStoreImage1;
    File galleryStoreImage2;
    File galleryStoreImage3;
    File galleryStoreImage4;
    File galleryStoreImage5;
    ConstraintLayout teamReponseLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_laporan);
        // Takes an early location, so latitude may already be set by the first send tap.
        setGPS();
        // The DAOs must exist before any category callback, cache task or offline save uses them.
        initOfflineMode();
        spinner = findViewById(R.id.spinner);
        // Both form containers must be found before initGeneralReport, which looks its views up
        // inside layoutGeneralReport.
        layoutGeneralReport = findViewById(R.id.reportGeneral);
        layoutTeamResponseReport = findViewById(R.id.reportTeamResponse);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // id_type is read before the category request, so the response handler can preselect and
        // lock that category in changeToSelectedCategory.
        id_type = getIntent().getStringExtra("id_type");
        Timber.e("id_type : %s", id_type);
        initGeneralReport();

        getCategory();
        initToolbar();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without saving anything.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle("BUAT LAPORAN");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    private void dialogDatePickerLight() {
        Calendar cur_calender = Calendar.getInstance();
        // Builds a Calendar from the picked day, keeping the current time of day, and shows it
        // formatted in the date field. strDate, which uploadMultiFile sends, is not changed here.
        DatePickerDialog datePicker = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            long bigTime = cal.getTimeInMillis();
            TextView txtTanggal = findViewById(R.id.txtTanggal);
            txtTanggal.setText(Tools.getFormattedDateCalvito3(bigTime));
        }, cur_calender.get(Calendar.YEAR), cur_calender.get(Calendar.MONTH), cur_calender.get(Calendar.DAY_OF_MONTH));
        //set dark light
        datePicker.setThemeDark(false);
        datePicker.setAccentColor(getResources().getColor(R.color.colorfontsiapblue));
        datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    private void takeImageFromCamera(int data) {
        openCamera(data);
    }


    private void showBottomSheetDialog(int data) {
        // Collapses the layout's persistent bottom sheet if it is expanded, then shows a modal
        // sheet offering camera or gallery for the given slot.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        View view = getLayoutInflater().inflate(R.layout.pickimageblue, null);
        view.findViewById(R.id.btnCamera).setOnClickListener(v -> {
            openCamera(data);
            mBottomSheetDialog.dismiss();
        });

        view.findViewById(R.id.btnFolder).setOnClickListener(v -> {
            // Gallery results use the camera code plus 3. For example, CAMERA2_REQUEST 102 becomes
            // FOLDER2_REQUEST 105, which onActivityResult handles for the same slot.
            ImagePicker.Companion.with(CreateLaporanTkc.this).galleryOnly().start(data + 3);
            mBottomSheetDialog.dismiss();
        });
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(mBottomSheetDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mBottomSheetDialog.show();
        // A new dialog is built on every call. Clearing the field on dismiss drops the reference
        // to the closed one.
        mBottomSheetDialog.setOnDismissListener(dialog -> {
            mBottomSheetDialog = null;
        });
    }


    /**
     * Handles results from CameraActivity and from the gallery picker. Only RESULT_OK is handled,
     * so a cancelled pick leaves the slot's previous bitmap and thumbnail in place. Camera results
     * carry a file path in the "data" extra and go through a preview dialog; gallery results carry
     * a content URI in getData().
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            // A single watermark line holding the current local time in dd-MM-yyyy HH:mm form. The
            // same list is used for every slot handled by this call.
            List<String> watermark = new ArrayList<>();
            watermark.add(new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date()));
            if (requestCode == CAMERA1_REQUEST) {

                try {
                    final String imagePath = data.getStringExtra("data");

                    // The path is recorded before the preview, so the file is deleted in onDestroy
                    // even if the user rejects it and retakes the photo.
                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            // Accepted: load the file, stamp the time on the bitmap that will be
                            // uploaded, and show the file itself as the thumbnail. Rejected:
                            // reopen the camera with the same request code so the same slot is
                            // retaken.
                            if (isDone) {
                                try {
                                    imageBitmap1 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imagesFromCamera.add(imagePath);
                                try {
                                    // addWatermark returns null after an OutOfMemoryError. That
                                    // leaves the slot null, so it is not counted or uploaded at
                                    // submit time.
                                    imageBitmap1 = addWatermark(imageBitmap1, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(CreateLaporanTkc.this).load(new File(imagePath)).asBitmap().into(img1);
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
                    // Loads the picked image at full size through the content resolver. The
                    // 180x180 Picasso load below only draws the thumbnail.
                    imageBitmap1 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    imageBitmap1 = addWatermark(imageBitmap1, watermark);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Picasso.get()
                        .load(data.getData())
                        .resize(180, 180)
                        .placeholder(R.drawable.photo_camera)
                        .into(img1);
            } else if (requestCode == FOLDER2_REQUEST) {
                try {
                    imageBitmap2 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    imageBitmap2 = addWatermark(imageBitmap2, watermark);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Picasso.get()
                        .load(data.getData())
                        .resize(180, 180)
                        .placeholder(R.drawable.photo_camera)
                        .into(img2);
            } else if (requestCode == FOLDER3_REQUEST) {
                try {
                    imageBitmap3 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    imageBitmap3 = addWatermark(imageBitmap3, watermark);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Picasso.get()
                        .load(data.getData())
                        .resize(180, 180)
                        .placeholder(R.drawable.photo_camera)
                        .into(img3);
            } else if (requestCode == FOLDER4_REQUEST) {
                try {
                    imageBitmap4 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    imageBitmap4 = addWatermark(imageBitmap4, watermark);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Picasso.get()
                        .load(data.getData())
                        .resize(180, 180)
                        .placeholder(R.drawable.photo_camera)
                        .into(teamResponseImg1);
            } else if (requestCode == FOLDER5_REQUEST) {
                try {
                    imageBitmap5 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    imageBitmap5 = addWatermark(imageBitmap5, watermark);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                Picasso.get()
                        .load(data.getData())
                        .resize(180, 180)
                        .placeholder(R.drawable.photo_camera)
                        .into(teamResponseImg2);
            } else if (requestCode == CAMERA2_REQUEST) {

                try {
                    final String imagePath = data.getStringExtra("data");

                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {

                                try {
                                    imageBitmap2 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    imageBitmap2 = addWatermark(imageBitmap2, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(CreateLaporanTkc.this).load(new File(imagePath)).asBitmap().into(img2);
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
                    final String imagePath = data.getStringExtra("data");

                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {

                                try {
                                    imageBitmap3 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    imageBitmap3 = addWatermark(imageBitmap3, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(CreateLaporanTkc.this).load(new File(imagePath)).asBitmap().into(img3);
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
                    final String imagePath = data.getStringExtra("data");

                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {

                                try {
                                    imageBitmap4 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    imageBitmap4 = addWatermark(imageBitmap4, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Team-response thumbnails are scaled to 180x180 like the gallery
                                // thumbnails. Camera photos in slots 1 to 3 load without an
                                // override size.
                                Glide.with(CreateLaporanTkc.this).load(new File(imagePath)).asBitmap().override(180, 180).into(teamResponseImg1);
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
                    final String imagePath = data.getStringExtra("data");

                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {

                                try {
                                    imageBitmap5 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    imageBitmap5 = addWatermark(imageBitmap5, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(CreateLaporanTkc.this).load(new File(imagePath)).asBitmap().override(180, 180).into(teamResponseImg2);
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
     * Fetches report categories and fills the category spinner, indexing each category by its
     * position in permissionCategoryHashMap. With offline mode on (status 1), the list is also
     * cached locally, and a network failure reads it back from the cache. With offline mode off, a
     * failure only shows a toast.
     */
    private void getCategory() {

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        apiInterface.getReportCategory().enqueue(new Callback<List<PermissionCategory>>() {
            @Override
            public void onResponse(@NonNull Call<List<PermissionCategory>> call, @NonNull Response<List<PermissionCategory>> response) {

                List<PermissionCategory> permissionCategoryList = response.body();
                if (permissionCategoryList != null) {
                    ArrayList<String> categories = new ArrayList<>();
                    for (int i = 0; i < permissionCategoryList.size(); i++) {
                        categories.add(permissionCategoryList.get(i).getName());
                        permissionCategoryHashMap.put(i, permissionCategoryList.get(i));
                    }

                    if (AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1) {
                        // Caching runs on a background AsyncTask. The spinner is filled without
                        // waiting for it.
                        new saveReportCategorytoDB(permissionCategoryList).execute();
                    }
                    spinnerArrayAdapter = new ArrayAdapter<>(CreateLaporanTkc.this, R.layout.spinner_item, categories);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spinner.setAdapter(spinnerArrayAdapter);
                    spinner.setTitle(getResources().getString(R.string.pilihKategoriLaporan));
                    spinner.setPositiveButton(getResources().getString(R.string.tutup));

                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            // The clear and the template fill are both posted to the same view, so
                            // they run in that order. A category without templates leaves the
                            // field empty.
                            txtKeterangan.post(() -> txtKeterangan.setText(""));
                            Log.e("CreateLaporanTkc", String.valueOf(position));

                            // Status 1 selects the team-response form, which is rebuilt and
                            // reloads its projects every time it is shown.
                            PermissionCategory permissionCategory = Objects.requireNonNull(permissionCategoryHashMap.get(position));
                            if (permissionCategory.getStatus_team_response() == 1) {
                                showTeamResponseReport();
                            } else {
                                showGeneralReport();
                            }
                            Timber.e("category name : %s", permissionCategoryHashMap.get(position).getName());
                            Timber.e("template list : %s", permissionCategoryHashMap.get(position).getTemplateList().size());
                            // Only the first template is used, as the starting text of the
                            // description.
                            if (permissionCategoryHashMap.get(position).getTemplateList().size() > 0) {
                                String template = permissionCategoryHashMap.get(position).getTemplateList().get(0).getTemplate();
                                Timber.e("template Description %s : ", template);
                                txtKeterangan.post(() -> txtKeterangan.setText(template));
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });
                    // Runs after the listener is attached, so the selection it forces goes through
                    // the same form switching and template fill.
                    changeToSelectedCategory();

                } else {

                    // Tries to show status_Detail from the JSON error body. If that throws, it
                    // shows the raw error body text instead.
                    try {

                        JSONObject jObjError = new JSONObject(response.errorBody().string());

                        Toast.makeText(CreateLaporanTkc.this, jObjError.get("status_Detail") + response.errorBody().string(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {

                        try {
                            Toast.makeText(CreateLaporanTkc.this, "Failed retreive data, " + response.errorBody().string(), Toast.LENGTH_LONG).show();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<PermissionCategory>> call, @NonNull Throwable t) {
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
     * Selects and locks the category whose id equals the id_type extra. id_type must be a decimal
     * integer string, because Integer.parseInt throws otherwise. Example: with id_type "5" and a
     * category of id 5 at position 2, the spinner is disabled and setSelection(2) is called. If no
     * id matches, the spinner stays enabled at its current position.
     */
    private void changeToSelectedCategory() {
        Timber.e("changeToSelectedCategory");
        Timber.e("permissionCategoryHashmap size : %s", permissionCategoryHashMap.size());
        for (int i = 0; i < permissionCategoryHashMap.size(); i++) {
            Timber.e(" selectedCategory position : %s", i);
            Timber.e("permission category hashmap id : %s", permissionCategoryHashMap.get(i).getId());
            Timber.e("permission id Type : %s", Integer.parseInt(id_type));
            if (permissionCategoryHashMap.get(i).getId() == Integer.parseInt(id_type)) {
                spinner.setEnabled(false);
                spinner.setClickable(false);
                spinner.setActivated(false);
                spinner.setSelection(i);
            }
        }
    }

    /**
     * Reads the cached categories of the logged-in personnel on a background task.
     * loadCategoryFromDb refills the spinner when it finishes.
     */
    private void getCategoryFromDB() {

        new loadCategoryFromDb(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId()).execute();

    }

    /**
     * Sends the general report as a multipart form: category, subject, message, date, location
     * when known, the danru_only value, and one attachments[] part for each non-null bitmap among
     * slots 1 to 3. A non-cancelable progress dialog covers the screen until the call returns. On
     * status "200" it deletes the temporary files, posts the Success on EventBus, returns result
     * 999 and finishes. Otherwise it re-enables the send button and calls alertDialogOfflineMode.
     */
    private void uploadMultiFile() {

        progressDialog = new LottieAlertDialog.Builder(this, 0).setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // The category comes from the spinner position through permissionCategoryHashMap; the send
        // button has already checked that this lookup is not null.
        builder.addFormDataPart("category_id", String.valueOf(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()).getId()));
        builder.addFormDataPart("subject", txtPerihal.getText().toString());
        builder.addFormDataPart("message", txtKeterangan.getText().toString());
        builder.addFormDataPart("date", strDate);
        // Location is only sent as a pair, and only when latitude is set.
        if (latitude != null) {
            builder.addFormDataPart("longitude", longitude);
            builder.addFormDataPart("latitude", latitude);
        }
        builder.addFormDataPart("danru_only", generalReportTo);
        Timber.e("general report to : %s", generalReportTo);
        // The bitmap is written to a JPEG at quality 80 and then recompressed at quality 85 by
        // Compressor. If compression throws, the uncompressed file is uploaded instead. tempFile1
        // keeps the first file so both can be deleted later.
        if (imageBitmap1 != null) {

            file1 = createTempFile(imageBitmap1);
            tempFile1 = file1;
            try {
                file1 = new Compressor(this).setQuality(85).compressToFile(file1);
            } catch (Exception e) {
                e.printStackTrace();
            }


            builder.addFormDataPart("attachments[]", file1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file1));
        }
        if (imageBitmap2 != null) {

            file2 = createTempFile(imageBitmap2);
            tempFile2 = file2;
            try {
                file2 = new Compressor(this).setQuality(85).compressToFile(file2);
            } catch (Exception e) {
                e.printStackTrace();
            }


            builder.addFormDataPart("attachments[]", file2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file2));
        }
        if (imageBitmap3 != null) {

            file3 = createTempFile(imageBitmap3);
            tempFile3 = file3;
            try {
                file3 = new Compressor(this).setQuality(85).compressToFile(file3);
            } catch (Exception e) {
                e.printStackTrace();
            }


            builder.addFormDataPart("attachments[]", file3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file3));
        }
        MultipartBody requestBody = builder.build();


        apiInterface.sendReport(requestBody).enqueue(new Callback<CreateReport>() {
            @Override
            public void onResponse(@NonNull Call<CreateReport> call, @NonNull Response<CreateReport> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                createReport = response.body();
                if (createReport != null) {
                    // The status code is compared as text, so the check passes for any code whose
                    // toString is "200".
                    if (createReport.getStatusCode().toString().equalsIgnoreCase("200")) {

                        deleteImage();

                        Toast.makeText(CreateLaporanTkc.this, createReport.getStatusDetail(), Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(createReport.getSuccess());
                        Intent returnIntent = new Intent();

                        // Result code 999 tells the calling screen that a report was created.
                        setResult(999, returnIntent);


                        finish();
                    } else {

                        try {
                            JSONObject error = new JSONObject(response.body().toString());
                        } catch (JSONException e1) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            e1.printStackTrace();
                        }
                        // A parsed body with a non-200 status re-enables the button and, when
                        // offline mode is on, shows the offline/resend dialog.
                        alertDialogOfflineMode(CreateLaporanTkc.this);
                        btnKirim.setEnabled(true);
                    }
                } else {
                    // No body (an HTTP error): shows the server's status_detail from the error
                    // JSON, or the raw error text when it cannot be parsed.
                    try {

                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        alertDialogOfflineMode(CreateLaporanTkc.this);
                        String message = jObjError.get("status_detail").toString();

                        Toast.makeText(CreateLaporanTkc.this, message, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {

                        try {
                            Toast.makeText(CreateLaporanTkc.this, "Laporan Gagal Disimpan, " + response.errorBody().string(), Toast.LENGTH_LONG).show();
                        } catch (IOException ex) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ex.printStackTrace();
                        }
                    }
                    btnKirim.setEnabled(true);
                }
            }


            // Network failure: the temporary files are removed, but the bitmaps stay in memory, so
            // a resend or an offline save rebuilds everything from them.
            @Override
            public void onFailure(@NonNull Call<CreateReport> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                alertDialogOfflineMode(CreateLaporanTkc.this);
                deleteImage();
                btnKirim.setEnabled(true);

                call.cancel();
            }
        });


    }

    /**
     * Decodes the given bytes and re-encodes them as JPEG at a fixed quality of 12, returning the
     * new byte array.
     */
    public static byte[] compressCapture(byte[] capture, int maxSizeKB) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(capture, 0, capture.length);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 12, bos);
        return bos.toByteArray();
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into the app's external Pictures directory, named
     * by the current time in milliseconds plus "_image.jpeg". A write error is only logged and the
     * File is still returned, so a caller may receive an empty or missing file.
     */
    private File createTempFile(Bitmap bitmap) {
        File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + "_image.jpeg");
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

    View layoutGeneralReport, layoutTeamResponseReport;

    /**
     * Binds the general-report views and wires the danru checkbox, the date field and the three
     * photo slots to their handlers. The date field and its label are hidden, and strDate is fixed
     * to the moment this method runs.
     */
    private void initGeneralReport() {
        img1 = layoutGeneralReport.findViewById(R.id.img1);
        img2 = layoutGeneralReport.findViewById(R.id.img2);
        img3 = layoutGeneralReport.findViewById(R.id.img3);
        btnKirim = layoutGeneralReport.findViewById(R.id.btnKirim);

        mBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        txtTanggal = layoutGeneralReport.findViewById(R.id.txtTanggal);
        txtPerihal = layoutGeneralReport.findViewById(R.id.txtPerihal);
        txtKeterangan = layoutGeneralReport.findViewById(R.id.txtKeterangan);
        labelTxtTanggal = layoutGeneralReport.findViewById(R.id.labelTxtTanggal);
        cbDanruOnly = layoutGeneralReport.findViewById(R.id.checbox_danru_only);
        txtCountChar = layoutGeneralReport.findViewById(R.id.tvCountChar);

        cbDanruOnly.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                generalReportTo = "1";
            } else {
                generalReportTo = "0";
            }
            Timber.e("generalReportTo : %s", generalReportTo);
        });
        // The checkbox label changes when the personnel has an RO user. The box is hidden for the
        // DANRU position, which keeps generalReportTo at "0".
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            cbDanruOnly.setText(getResources().getString(R.string.branch_manager_only));
        }
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("DANRU")) {
            cbDanruOnly.setVisibility(View.GONE);
        }
        long bigTime = Calendar.getInstance().getTimeInMillis();
        strDate = Tools.getFormattedDateCalvito2(bigTime);

        txtTanggal.setText(Tools.getFormattedDateCalvito3(bigTime));
        txtTanggal.setOnClickListener(view -> dialogDatePickerLight());
        txtTanggal.setVisibility(View.GONE);
        labelTxtTanggal.setVisibility(View.GONE);
        // The button disables itself first so repeated taps cannot start a second upload; every
        // path that does not upload re-enables it. Missing fields are reported before a missing
        // photo, and the location check comes last.
        btnKirim.setOnClickListener(v -> {


            btnKirim.setEnabled(false);
            totalImageReport = 0;
            StringBuilder sb = new StringBuilder();
            if (txtTanggal.getText().toString().equalsIgnoreCase("")) {
                sb.append("Masukan tanggal  \n");
            }
            if (txtPerihal.getText().toString().equalsIgnoreCase("")) {
                sb.append("Masukan Perihal \n");
            }
            if (txtKeterangan.getText().toString().equalsIgnoreCase("")) {
                sb.append("Masukan Keterangan \n");
            }
            if (permissionCategoryHashMap.get(spinner.getSelectedItemPosition()) == null) {
                sb.append(getResources().getString(R.string.pilihKategoriLaporan)).append(" \n");
            }
            if (imageBitmap1 != null) {
                totalImageReport = totalImageReport + 1;
            }
            if (imageBitmap2 != null) {
                totalImageReport = totalImageReport + 1;
            }
            if (imageBitmap3 != null) {
                totalImageReport = totalImageReport + 1;
            }

            // Any appended message makes the length greater than 1, so an empty builder means
            // every field check passed.
            if (sb.toString().length() > 1) {

                new spencerstudios.com.ezdialoglib.EZDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                        .setMessage(sb.toString())
                        .setPositiveBtnText("OK")
                        .setHeaderColor(Color.parseColor("#ff0000"))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(() -> btnKirim.setEnabled(true))
                        .build();
            } else {
                if (totalImageReport == 0) {
                    new spencerstudios.com.ezdialoglib.EZDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                            .setMessage(getResources().getString(R.string.minimal_1_attachment))
                            .setPositiveBtnText("OK")
                            .setHeaderColor(Color.parseColor("#ff0000"))
                            .setCancelableOnTouchOutside(false)
                            .OnPositiveClicked(() -> btnKirim.setEnabled(true))
                            .build();
                } else if (latitude != null) {
                    // Refreshes the location just before sending. A failed refresh keeps the
                    // previous coordinates, which are already known to be set.
                    setGPS();
                    uploadMultiFile();
                } else {
                    // No location yet: tries once more, but the user must tap send again even if
                    // this attempt succeeds.
                    setGPS();
                    if (latitude == null) {
                        Toast.makeText(this, "Aktifkan GPS anda", Toast.LENGTH_LONG).show();
                    }
                    btnKirim.setEnabled(true);
                }
            }

        });


        img1.setOnClickListener(v -> takeImageAttachment(CAMERA1_REQUEST));
        img2.setOnClickListener(v -> takeImageAttachment(CAMERA2_REQUEST));
        img3.setOnClickListener(v -> takeImageAttachment(CAMERA3_REQUEST));

    }

    /**
     * Overwrites the stored coordinates only when GPSTracker can get a location, so earlier values
     * (or null) survive a failed attempt. Coordinates are kept as their String.valueOf text and
     * sent that way.
     */
    public void setGPS() {
        GPSTracker gpsTracker = new GPSTracker(this);
        if (gpsTracker.canGetLocation()) {
            latitude = String.valueOf(gpsTracker.getLatitude());
            longitude = String.valueOf(gpsTracker.getLongitude());
        }
    }


    private void showGeneralReport() {
        layoutGeneralReport.setVisibility(View.VISIBLE);
        layoutTeamResponseReport.setVisibility(View.GONE);
    }

    /**
     * Each time the team-response form is shown, its views are rebound, its listeners replaced and
     * the project list requested again.
     */
    private void showTeamResponseReport() {
        layoutGeneralReport.setVisibility(View.GONE);
        layoutTeamResponseReport.setVisibility(View.VISIBLE);
        initTeamResponseReport();

    }

    /**
     * Binds the team-response views and starts loadAllProject; its result fills the project
     * spinner, whose selection in turn loads the group spinner. Both photo slots go straight to
     * the camera. Each radio group stores 0 or 1 for its two answers.
     */
    private void initTeamResponseReport() {
        spProject = findViewById(R.id.spProject);
        spGroup = findViewById(R.id.spGroup);
        teamReponseLayout = findViewById(R.id.constraintLayout);
        labelGroup = findViewById(R.id.labelGroup);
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

        teamResponseImg1.setOnClickListener(view -> takeImageFromCamera(CAMERA4_REQUEST));
        teamResponseImg2.setOnClickListener(view -> takeImageFromCamera(CAMERA5_REQUEST));
        // Unlike the general form, a missing photo is reported before missing text fields. The
        // location rule is the same: the report is sent only when latitude is already known.
        btnKirimTeamResponse.setOnClickListener(view -> {

            btnKirimTeamResponse.setEnabled(false);
            totalImageTeamReport = 0;
            StringBuilder sb = new StringBuilder();
            if (etGuardianName.getText().toString().equalsIgnoreCase("")) {
                sb.append("Masukan Nama Petugas  \n");
            }
            if (etDescription.getText().toString().equalsIgnoreCase("")) {
                sb.append("Masukan Hasil Temuan \n");
            }
            if (etOfficeActivity.getText().toString().equalsIgnoreCase("")) {
                sb.append("Masukan Aktifitas Kantor \n");
            }
            if (imageBitmap4 != null) {
                totalImageTeamReport = totalImageTeamReport + 1;
            }
            if (imageBitmap5 != null) {
                totalImageTeamReport = totalImageTeamReport + 1;
            }

            if (totalImageTeamReport == 0) {
                new spencerstudios.com.ezdialoglib.EZDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                        .setMessage(getResources().getString(R.string.minimal_1_attachment))
                        .setPositiveBtnText("OK")
                        .setHeaderColor(Color.parseColor("#ff0000"))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(() -> btnKirimTeamResponse.setEnabled(true))
                        .build();
            } else {
                if (sb.toString().length() > 1) {

                    new spencerstudios.com.ezdialoglib.EZDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                            .setMessage(sb.toString())
                            .setPositiveBtnText("OK")
                            .setHeaderColor(Color.parseColor("#ff0000"))
                            .setCancelableOnTouchOutside(false)
                            .OnPositiveClicked(() -> btnKirimTeamResponse.setEnabled(true))
                            .build();
                } else if (latitude != null) {
                    setGPS();
                    sendTeamResponseReport();
                } else {
                    setGPS();
                    if (latitude == null) {
                        Toast.makeText(this, "Aktifkan GPS anda", Toast.LENGTH_LONG).show();
                    }
                    btnKirimTeamResponse.setEnabled(true);
                }
            }
        });

        // Answer codes: on place 0, not on place 1; clean 0, not clean 1; tidy room 0, untidy 1;
        // ATM online 0, offline 1; active 0, inactive 1.
        rgKeberadaanPetugas.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbNotOnPlace:
                    intKeberadaanPetugas = 1;
                    break;
                case R.id.rbOnPlace:
                    intKeberadaanPetugas = 0;
                    break;
            }
        });
        rgPenampilan.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbClean:
                    intPenampilan = 0;

                    break;
                case R.id.rbNotClean:
                    intPenampilan = 1;
                    break;
            }
        });
        rgKebersihan.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbBersih:
                    intKebersihan = 0;

                    break;
                case R.id.rbNotBersih:
                    intKebersihan = 1;
                    break;
            }
        });

        rgAtm.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbOffline:
                    intAtm = 1;

                    break;
                case R.id.rbOnline:
                    intAtm = 0;
                    break;
            }
        });

        rgSikap.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbAktifResponsif:
                    intSikap = 0;
                    break;
                case R.id.rbTidakAktif:
                    intSikap = 1;
                    break;
            }
        });
    }

    /**
     * Called from the offline dialog's save button when the team-response form is the visible one.
     */
    private void saveTeamResponseOffline() {
        new SaveReportTeamResponseToDB().execute();
    }

    /**
     * Stores the team-response report and its photos locally, then schedules
     * SendTeamResponseReportWorker. The report row is inserted first so that its generated id can
     * key the attachment rows.
     */
    private class SaveReportTeamResponseToDB extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            sbAreaPenjagaan.setLength(0);
            areaPenjagaan = sbAreaPenjagaan.append(strProject).append(" (").append(strGroup).append(")").toString();
            PermissionCategory category = Objects.requireNonNull(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()));
            int categoryId = category.getId();
            // The stored date is the time of this save, in yyyy-MM-dd HH:mm:ss form.
            String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            ReportTeamResponseOffline offline = new ReportTeamResponseOffline();
            offline.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
            offline.setAktivitasKantor(etOfficeActivity.getText().toString());
            offline.setAreaPenjagaan(areaPenjagaan);
            offline.setCategoryId(categoryId);
            offline.setDate(currentDateandTime);
            offline.setHasilTemuan(etDescription.getText().toString());
            offline.setKeberadaanPetugas(intKeberadaanPetugas);
            offline.setKebersihanRuangan(intKebersihan);
            offline.setPenampilan(intPenampilan);
            offline.setKondisiAtm(intAtm);
            offline.setLatitude(latitude);
            offline.setLongitude(longitude);
            offline.setSikapPetugas(intSikap);
            offline.setSendStatus(0);
            offline.setNamaPetugas(etGuardianName.getText().toString());

            // Photos are written to new temporary JPEGs, and the attachment rows point at them as
            // file URIs.
            if (imageBitmap4 != null) {
                selectedImage4 = Uri.fromFile(createTempFile(imageBitmap4));
            }
            if (imageBitmap5 != null) {
                selectedImage5 = Uri.fromFile(createTempFile(imageBitmap5));
            }
            long reportId = reportTeamResponseDAO.insert(offline);
            if (selectedImage4 != null) {
                insertAttachment(reportId, selectedImage4);
            }
            if (selectedImage5 != null) {
                insertAttachment(reportId, selectedImage5);
            }


            return null;
        }

        /**
         * Runs on the main thread after the insert. It schedules delivery with a CONNECTED network
         * constraint through workerOn, posts an empty Success on EventBus, returns result 999 and
         * finishes.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Toast.makeText(CreateLaporanTkc.this, "Laporan berhasil tersimpan di perangkat anda", Toast.LENGTH_LONG).show();


            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest mRequest = new OneTimeWorkRequest.Builder(SendTeamResponseReportWorker.class)
                    .setConstraints(constraints)
                    .build();

            workerOn(mRequest);
            Success createReport = new Success();
            EventBus.getDefault().post(createReport);
            Intent returnIntent = new Intent();

            setResult(999, returnIntent);

            finish();
        }
    }


    /**
     * Sends the team-response form as multipart: category, the "project (group)" area, the five
     * 0/1 answers, the three text fields, location when known, and photos 4 and 5 as
     * attachments[]. Temporary files are deleted as soon as any response or failure arrives.
     * Status 200 posts the result, returns 999 and finishes. Every other outcome shows a message
     * and re-enables the button, and a network failure also calls alertDialogOfflineMode.
     */
    private void sendTeamResponseReport() {


        progressDialog = new LottieAlertDialog.Builder(this, 0).setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        areaPenjagaan = "";
        sbAreaPenjagaan.setLength(0);
        // Example: strProject "Alpha" and strGroup "Pos 1" give "Alpha (Pos 1)".
        areaPenjagaan = sbAreaPenjagaan.append(strProject).append(" (").append(strGroup).append(")").toString();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        PermissionCategory permissionCategory = Objects.requireNonNull(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()));
        builder.addFormDataPart("category_id", String.valueOf(permissionCategory.getId()));
        builder.addFormDataPart("area_penjagaan", areaPenjagaan);
        builder.addFormDataPart("keberadaan_petugas_jaga", String.valueOf(intKeberadaanPetugas));
        builder.addFormDataPart("nama_petugas", etGuardianName.getText().toString());
        builder.addFormDataPart("penampilan", String.valueOf(intPenampilan));
        builder.addFormDataPart("kebersihan_ruangan", String.valueOf(intKebersihan));
        builder.addFormDataPart("kondisi_atm", String.valueOf(intAtm));
        builder.addFormDataPart("sikap_petugas", String.valueOf(intSikap));
        builder.addFormDataPart("aktivitas_kantor", etOfficeActivity.getText().toString());
        builder.addFormDataPart("hasil_temuan_keterangan", etDescription.getText().toString());
        if (latitude != null) {
            builder.addFormDataPart("latitude", latitude);
            builder.addFormDataPart("longitude", longitude);
        }
        // Same write, compress and fallback steps as slots 1 to 3 in uploadMultiFile, with
        // tempFile4 and tempFile5 keeping the uncompressed files.
        if (imageBitmap4 != null) {
            file4 = createTempFile(imageBitmap4);
            tempFile4 = file4;
            try {
                file4 = new Compressor(this).setQuality(85).compressToFile(file4);
            } catch (Exception e) {
                e.printStackTrace();
            }


            builder.addFormDataPart("attachments[]", file4.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file4));

        }
        if (imageBitmap5 != null) {
            file5 = createTempFile(imageBitmap5);
            tempFile5 = file5;
            try {
                file5 = new Compressor(this).setQuality(85).compressToFile(file5);
            } catch (Exception e) {
                e.printStackTrace();
            }


            builder.addFormDataPart("attachments[]", file5.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file5));

        }

        MultipartBody requestBody = builder.build();
        apiInterface.sendTeamResponseReport(requestBody).enqueue(new Callback<DTO<CreateReportTeamResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DTO<CreateReportTeamResponse>> call, @NonNull Response<DTO<CreateReportTeamResponse>> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                deleteImage();
                try {
                    DTO<CreateReportTeamResponse> body = response.body();
                    if (response.isSuccessful()) {

                        if (body.getStatusCode() == 200) {

                            Toast.makeText(CreateLaporanTkc.this, body.getStatusDetail(), Toast.LENGTH_LONG).show();
                            EventBus.getDefault().post(response.body().getSuccess());
                            Intent returnIntent = new Intent();

                            setResult(999, returnIntent);

                            finish();
                        } else {
                            Toast.makeText(CreateLaporanTkc.this, "Terjadi kesalahan, " + body.getStatusDetail(), Toast.LENGTH_LONG).show();
                            btnKirimTeamResponse.setEnabled(true);
                        }


                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String message = jObjError.get("status_detail").toString();
                            Toast.makeText(CreateLaporanTkc.this, message, Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            try {
                                Toast.makeText(CreateLaporanTkc.this, "Terjadi kesalahan" + response.errorBody().string(), Toast.LENGTH_LONG).show();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        btnKirimTeamResponse.setEnabled(true);
                    }
                } catch (Exception e) {
                    // Catches anything thrown while handling the response, such as a successful
                    // HTTP reply with no body, and reports it as an error.
                    e.printStackTrace();
                    Toast.makeText(CreateLaporanTkc.this, "Terjadi kesalahan, " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    btnKirimTeamResponse.setEnabled(true);

                }

            }


            @Override
            public void onFailure(@NonNull Call<DTO<CreateReportTeamResponse>> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                deleteImage();
                btnKirimTeamResponse.setEnabled(true);
                Toast.makeText(CreateLaporanTkc.this, "Koneksi Bermasalah, " + t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                alertDialogOfflineMode(CreateLaporanTkc.this);
                t.printStackTrace();

            }
        });


    }


    /**
     * Requests the groups of one project and hides the group spinner and checklist until a result
     * arrives. A 200 reply clears the previous groups and rebuilds the spinner through
     * initGroupSpinner. A failure clears them and keeps the section hidden. Any other reply leaves
     * the section hidden with the old lists still in place.
     */
    private void loadAllGroup(String projectCode) {
        progressDialog = new LottieAlertDialog.Builder(this, 0).setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        spGroup.setVisibility(View.GONE);
        teamReponseLayout.setVisibility(View.GONE);
        labelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Group>> call = apiInterface.getAllGroupByProject(projectCode);
        Timber.e("idProject : " + projectCode);
        call.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(@NonNull Call<DTOList<Group>> call, @NonNull Response<DTOList<Group>> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Timber.e("on Success");
                    groups.clear();
                    groupHashMap.clear();
                    List<Group> groupList = response.body().getSuccess();
                    initGroupSpinner(groupList);
                }
            }


            @Override
            public void onFailure(@NonNull Call<DTOList<Group>> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                groups.clear();
                groupHashMap.clear();
                t.printStackTrace();
                Toast.makeText(CreateLaporanTkc.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                teamReponseLayout.setVisibility(View.GONE);
                labelGroup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches all projects and fills the project spinner. Failures are only logged, and non-200
     * replies are ignored, which leaves the spinner as it was.
     */
    private void loadAllProject() {

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllProject().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(@NonNull Call<DTOList<Project>> call, @NonNull Response<DTOList<Project>> response) {
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    List<Project> projectList = response.body().getSuccess();
                    initProjectSpinner(projectList);
                }
            }

            @Override
            public void onFailure(@NonNull Call<DTOList<Project>> call, @NonNull Throwable t) {
                Log.e("CreateLaporanTkc", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Rebuilds the project names and the position map from scratch. Selecting a project stores its
     * name and loads its groups. If nothing is selected, position 0 is used, which needs a
     * non-empty list.
     */
    private void initProjectSpinner(List<Project> projects) {
        projectHashMap.clear();
        this.projects.clear();
        for (int i = 0; i < projects.size(); i++) {
            this.projects.add(projects.get(i).getName());
            projectHashMap.put(i, projects.get(i));
        }
        spinnerArrayProjectAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, this.projects);
        spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
        spProject.setAdapter(spinnerArrayProjectAdapter);
        spProject.setTitle(getResources().getString(R.string.pilihProject));
        spProject.setPositiveButton(getResources().getString(R.string.tutup));
        spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                Log.e("CreateLaporanTkc", String.valueOf(position));
                Project project = Objects.requireNonNull(projectHashMap.get(position));
                loadAllGroup(String.valueOf(project.getId()));
                strProject = Objects.requireNonNull(projectHashMap.get(position)).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                Project project = Objects.requireNonNull(projectHashMap.get(0));
                strProject = project.getName();
                loadAllGroup(String.valueOf(project.getId()));

            }
        });
    }

    /**
     * Takes every DAO from the shared app database. This must run before any background task or
     * callback that reads or writes local data.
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

    private void workerOn(OneTimeWorkRequest mRequest) {
        WorkManager mWorkManager = AppController.getWorkManager();
        // Cancels pending jobs of the same worker class before queueing the new request. Workers
        // of other classes stay queued.
        for (String tag : mRequest.getTags()) {
            mWorkManager.cancelAllWorkByTag(tag);
        }
        mWorkManager.enqueue(mRequest);
    }

    /**
     * Loads the cached projects of the current personnel off the main thread and fills the project
     * spinner with them.
     */
    private class LoadProjectFromDB extends AsyncTask<Void, Void, List<Project>> {

        LoadProjectFromDB() {

        }

        @Override
        protected List<Project> doInBackground(Void... arrayLists) {
            return projectDAO.getProject(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
        }


        @Override
        protected void onPostExecute(List<Project> projectList) {
            super.onPostExecute(projectList);
            initProjectSpinner(projectList);


        }
    }


    /**
     * Loads the cached groups of one project for the current personnel and passes them to
     * initGroupSpinner, which appends them to the group spinner.
     */
    private class LoadGroupFromDB extends AsyncTask<Void, Void, List<Group>> {
        Integer projectId;

        LoadGroupFromDB(Integer projectId) {
            this.projectId = projectId;
        }

        @Override
        protected List<Group> doInBackground(Void... arrayLists) {
            Timber.e("project ID from db : %s", projectId);
            return groupDAO.getGroup(projectId, AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
        }


        @Override
        protected void onPostExecute(List<Group> groupList) {
            super.onPostExecute(groupList);
            initGroupSpinner(groupList);


        }
    }



    /**
     * Caches each project under the current personnel, then asks the API for that project's groups
     * and caches them through saveGrupToDB. The group calls are only enqueued here. Their
     * callbacks run later on the main thread and dismiss progressDialog, so a dialog must already
     * exist by then.
     */
    private class saveProjectToDB extends AsyncTask<Void, Void, Void> {

        List<Project> projectList;

        saveProjectToDB(List<Project> projectList) {
            this.projectList = projectList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (Project project : projectList) {
                project.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                projectDAO.insert(project);


                apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
                Call<DTOList<Group>> call = apiInterface.getAllGroupByProject(String.valueOf(project.getId()));
                call.enqueue(new Callback<DTOList<Group>>() {
                    @Override
                    public void onResponse(@NonNull Call<DTOList<Group>> call, @NonNull Response<DTOList<Group>> response) {

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response.body() != null && response.body().getStatusCode() == 200) {
                            groups.clear();
                            List<Group> groupList = response.body().getSuccess();
                            new saveGrupToDB(groupList, project.getId()).execute();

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
     * Inserts each group, tagged with the current personnel and with the id of the project it was
     * fetched for.
     */
    private class saveGrupToDB extends AsyncTask<Void, Void, Void> {

        List<Group> groupList;
        Integer projectId;

        saveGrupToDB(List<Group> groupList, Integer projectId) {
            this.groupList = groupList;
            this.projectId = projectId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (Group group : groupList) {
                group.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                Timber.e("save group by projectId : %s", projectId);
                group.setProjectId(projectId);
                groupDAO.insert(group);
            }
            return null;
        }


    }

    /**
     * Adds one attachment row that points at a photo URI, for the team-response report with the
     * given row id.
     */
    private void insertAttachment(long reportId, Uri uriImage) {
        ReportTeamResponseAttachment attachment = new ReportTeamResponseAttachment();
        attachment.setAttachmentUrl(uriImage.toString());
        attachment.setReportId(reportId);
        reportTeamResponseAttachmentDAO.insert(attachment);

    }


    /**
     * Appends to this.groups and groupHashMap without clearing them, so a caller that wants a
     * fresh list must clear both first, as loadAllGroup does. A non-empty list shows the group
     * spinner and the checklist; an empty one hides them and shows a toast.
     */
    private void initGroupSpinner(List<Group> groups) {
        for (int i = 0; i < groups.size(); i++) {
            this.groups.add(groups.get(i).getName());
            groupHashMap.put(i, groups.get(i));
        }
        if (this.groups.size() > 0) {
            spinnerArrayGroupAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, this.groups);
            spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
            spGroup.setAdapter(spinnerArrayGroupAdapter);
            spGroup.setTitle(getResources().getString(R.string.pilihGroup));
            spGroup.setPositiveButton(getResources().getString(R.string.tutup));
            spGroup.setVisibility(View.VISIBLE);
            teamReponseLayout.setVisibility(View.VISIBLE);
            labelGroup.setVisibility(View.VISIBLE);
            spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Guards the map lookup. Positions follow the order in which the names were
                    // appended.
                    if (groupHashMap.size() > 0) {

                        strGroup = groupHashMap.get(position).getName();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    if (groupHashMap.size() > 0) {

                        strGroup = groupHashMap.get(0).getName();
                    }
                }
            });
        } else {
            Toast.makeText(this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
            spGroup.setVisibility(View.GONE);
            teamReponseLayout.setVisibility(View.GONE);
            labelGroup.setVisibility(View.GONE);
        }

    }

    /**
     * When the string resource akpol_type equals "globalArrow" (ignoring case), photos can only
     * come from the camera. Otherwise the user chooses between camera and gallery.
     */
    public void takeImageAttachment(int data) {
        final String applicationType = getString(R.string.akpol_type);

        if ("globalArrow".equalsIgnoreCase(applicationType)) {
            openCamera(data);
        } else {
            showBottomSheetDialog(data);
        }
    }

    /**
     * Starts CameraActivity with the slot's code as both an extra and the request code, so the
     * result returns to the matching branch of onActivityResult.
     */
    private void openCamera(int data) {
        Intent cameraIntent = new Intent(this, CameraActivity.class);
        cameraIntent.putExtra("requestCode", data);
        startActivityForResult(cameraIntent, data);
    }

    /**
     * Stamps each string as white, shadowed text near the bottom-left: x at 8% of the width, y
     * starting at 90% and moving down 3% per line. Text size is width/52 with a minimum of 20, and
     * shadow size is 10 − width/624. Example: a 4160-pixel-wide photo gets size 80 and shadow 4; a
     * 1000-pixel one gets size 20 (19 raised to the minimum) and shadow 9. On OutOfMemoryError it
     * shows a toast and returns null.
     */
    private Bitmap addWatermark(Bitmap bitmap, List<String> list) {

        try {
            ArrayList<WatermarkText> watermarkTextList = new ArrayList<>();
            int width = 1040;
            try {
                width = bitmap.getWidth();
            } catch (Exception e) {

            }
            int size = width / 52;
            if (size < 20) {
                size = 20;
            }

            int shadowSize = 10 - (width / 624);
            float i = (float) 0.0;
            for (String s : list) {

                WatermarkText watermarkText = new WatermarkText(s)
                        .setPositionX(0.08)
                        .setPositionY(0.9 + i)
                        .setTextColor(Color.WHITE)
                        .setTextShadow(shadowSize, shadowSize, shadowSize, Color.BLACK)
                        .setTextAlpha(255)
                        .setTextSize(size)
                        .setTextStyle(Paint.Style.FILL);
                watermarkTextList.add(watermarkText);
                i += 0.03;
            }

            return WatermarkBuilder
                    .create(this, bitmap)
                    .loadWatermarkTexts(watermarkTextList)
                    .getWatermark()
                    .getOutputImage();
        } catch (OutOfMemoryError error) {
            Toast.makeText(this, "Anda tidak dapat menambahkan Attachment Foto, error : " + error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * For each slot that holds a bitmap, deletes both the compressed file and the pre-compression
     * file. Slots without a photo are skipped.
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
     * Reads the cached categories on a background thread and rebuilds the category spinner from
     * them. The position map is replaced only when the cache has rows, so an empty cache gives an
     * empty spinner and leaves the previous map. Its selection listener switches forms but fills
     * in no template.
     */
    private class loadCategoryFromDb extends AsyncTask<Void, Void, List<String>> {
        int personnelId;

        loadCategoryFromDb(int personnelId) {
            this.personnelId = personnelId;

        }

        @Override
        protected List<String> doInBackground(Void... arrayLists) {
            Timber.e("doinbackground getcategory from db");
            List<PermissionCategory> categoryList = reportCategoryDAO.getAllReportCategory(personnelId);
            List<String> categoryStrings = new ArrayList<>();
            if (categoryList.size() > 0) {
                permissionCategoryHashMap = new HashMap<>();
                int i = 0;
                for (PermissionCategory category : categoryList) {
                    Timber.e("i(%s) : ", i);
                    Timber.e("category id : %s", category.getId());
                    categoryStrings.add(category.getName());
                    permissionCategoryHashMap.put(i, category);
                    i++;
                }


            }
            return categoryStrings;
        }

        @Override
        protected void onPostExecute(List<String> categoryList) {
            super.onPostExecute(categoryList);
            Timber.e("onPostExecute permission category");

            spinnerArrayAdapter = new ArrayAdapter<>(CreateLaporanTkc.this, R.layout.spinner_item, categoryList);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
            spinner.setAdapter(spinnerArrayAdapter);
            spinner.setTitle(getResources().getString(R.string.pilihKategoriLaporan));
            spinner.setPositiveButton(getResources().getString(R.string.tutup));

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    Timber.e("status team response :%s", Objects.requireNonNull(permissionCategoryHashMap.get(position)).getStatus_team_response());
                    PermissionCategory permissionCategory = Objects.requireNonNull(permissionCategoryHashMap.get(position));
                    if (permissionCategory.getStatus_team_response() == 1) {
                        showTeamResponseReport();
                    } else {
                        showGeneralReport();
                    }
                }

                // With no selection, the form follows the category at position 0.
                @Override
                public void onNothingSelected(AdapterView<?> parentView) {

                    PermissionCategory permissionCategory = Objects.requireNonNull(permissionCategoryHashMap.get(0));
                    if (permissionCategory.getStatus_team_response() == 1) {
                        showTeamResponseReport();
                    } else {
                        showGeneralReport();
                    }

                }
            });

        }
    }

    /**
     * Caches each fetched category, tagged with the current personnel id, so loadCategoryFromDb
     * can read them back for that user.
     */
    private class saveReportCategorytoDB extends AsyncTask<Void, Void, Void> {

        List<PermissionCategory> permissionCategoryList;

        saveReportCategorytoDB(List<PermissionCategory> permissionCategoryList) {
            this.permissionCategoryList = permissionCategoryList;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (PermissionCategory permissionCategory : permissionCategoryList) {
                Timber.e("category id from web : %s", permissionCategory.getId());
                permissionCategory.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                reportCategoryDAO.insert(permissionCategory);
            }


            return null;
        }
    }


    /**
     * Stores the general report locally, with its photos saved as base64 text files, and schedules
     * SendReportWorker. The report row goes in first so its id can key the attachment rows and
     * name their files.
     */
    private class saveReportToDB64 extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            Timber.e("categori id : %s", permissionCategoryHashMap.get(spinner.getSelectedItemPosition()).getId());
            Timber.e("spinner position: %s", spinner.getSelectedItemPosition());
            ReportOffline offline = new ReportOffline();
            PermissionCategory permissionCategory = Objects.requireNonNull(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()));
            offline.setCategoryId(permissionCategory.getId());
            offline.setSubject(txtPerihal.getText().toString());
            offline.setMessage(txtKeterangan.getText().toString());
            String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            offline.setDate(currentDateandTime);
            offline.setSendStatus(0);
            offline.setIsBase64(1);
            offline.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
            if (latitude != null) {
                offline.setLatitude(latitude);
                offline.setLongitude(longitude);
            }
            Timber.e("general report to : %s", generalReportTo);
            offline.setDanru_only(generalReportTo);
            long reportId = reportOfflineDAO.insert(offline);

            if (imageBitmap1 != null) {

                insertAttachment(reportId, imageBitmap1);
            }

            if (imageBitmap2 != null) {

                insertAttachment(reportId, imageBitmap2);
            }

            if (imageBitmap3 != null) {

                insertAttachment(reportId, imageBitmap3);
            }


            return null;
        }

        /**
         * Encodes the bitmap as a JPEG at quality 80, recycles it, base64-encodes the bytes and
         * writes them through ImageUtil.writeToFile under a name derived from the report id. The
         * returned name is stored as the attachment URL. The bitmap field still refers to the
         * recycled bitmap afterwards, so that bitmap must not be drawn or compressed again.
         */
        private void insertAttachment(long reportIdParam, Bitmap imageBitmapParam) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            imageBitmapParam.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            byte[] imageInByte = stream.toByteArray();
            imageBitmapParam.recycle();

            String base64 = Base64.encodeToString(imageInByte, Base64.DEFAULT);
            String fileName = ImageUtil.writeToFile(CreateLaporanTkc.this, String.valueOf(reportIdParam), base64);
            ReportAttachment reportAttachment = new ReportAttachment();
            reportAttachment.setAttachmentUrl(fileName);
            reportAttachment.setReportId(reportIdParam);
            reportAttachmentDAO.insert(reportAttachment);

        }

        /**
         * Overload for a photo already on disk; it stores the URI's string form as the attachment
         * URL.
         */
        private void insertAttachment(long reportIdParam, Uri imageBitmapParam) {
            ReportAttachment reportAttachment = new ReportAttachment();
            reportAttachment.setAttachmentUrl(imageBitmapParam.toString());
            reportAttachment.setReportId(reportIdParam);
            reportAttachmentDAO.insert(reportAttachment);

        }

        /**
         * Deletes the temporary upload files, schedules delivery for when a network is connected,
         * returns result 999 and finishes.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Toast.makeText(CreateLaporanTkc.this, "Laporan berhasil tersimpan di perangkat anda", Toast.LENGTH_LONG).show();
            deleteImage();
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest mRequest = new OneTimeWorkRequest.Builder(SendReportWorker.class)
                    .setConstraints(constraints)
                    .build();
            workerOn(mRequest);


            Success createReport = new Success();

            Intent returnIntent = new Intent();

            setResult(999, returnIntent);


            finish();
        }
    }

    /**
     * Shown only when the profile's offline mode is 1; otherwise a failed send just leaves the
     * form as it is. Resend and offline save each pick the form by which layout is visible.
     */
    private void alertDialogOfflineMode(Context context) {
        if (AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setCancelable(false);

            // Stores the report and its photos in the local database and hands delivery to
            // SendReportWorker (a team response to SendTeamResponseReportWorker).
            builder.setPositiveButton("Simpan ke dalam offline mode", (dialog, which) -> {
                // Ignores taps within 3000 ms of the last accepted one. For example, a tap at
                // 11,500 ms after one accepted at 10,000 ms is dropped, so the report is not
                // stored twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (layoutTeamResponseReport.getVisibility() == View.VISIBLE) saveTeamResponseOffline(); else new saveReportToDB64().execute();

            });
            builder.setNegativeButton("Kirim Ulang", (dialog, which) -> {

                // Resends from the bitmaps still held in memory, rebuilding the temporary files
                // along the way.
                if (layoutTeamResponseReport.getVisibility() == View.VISIBLE) sendTeamResponseReport(); else uploadMultiFile();
            });
            builder.setNeutralButton("Tutup", (dialog, which) -> {

            });
            builder.setTitle(getResources().getString(R.string.send_report_failed));

            builder.setMessage(getResources().getString(R.string.asking_offline_mode_report));
            builder.show();
        }
    }

    /**
     * Deletes every camera file recorded during this session, then any names in imageList from the
     * app's Pictures directory. Each deletion failure is only logged.
     */
    @Override
    protected void onDestroy() {
        deleteImageFromCamera();
        deleteImageFromCameraPath();
        super.onDestroy();
        try {
            if (imageList.size() > 0) {
                for (String imageName : imageList) {
                    Timber.e("image name : %s", imageName);
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName);
                    try {
                        if (file.exists()) {
                            ImageUtil.deleteImageFile(file);
                        }
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Existing files are deleted one by one; a failure on one path does not stop the rest.
     */
    private void deleteImageFromCameraPath() {
        if (imagePathList.size() > 0) {
            for (String imagePath : imagePathList) {
                File file = new File(imagePath);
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

    private void deleteImageFromCamera() {
    }
}
