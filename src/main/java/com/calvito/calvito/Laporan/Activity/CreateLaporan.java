/*
 * Lets a user write and submit a report whose form depends on the chosen category. The general
 * report takes up to three photos; the team response report has rating radio groups, a
 * project/group pair and up to two photos. Categories, projects and groups come from the REST API,
 * and categories are cached per personnel when the profile's offline-mode status is 1, then read
 * back from the database if the category request fails. Photos arrive through onActivityResult,
 * get a watermark of the wrapped subject plus a timestamp, and stay in the imageBitmap fields
 * until submit writes them to compressed JPEG files for a multipart upload. When an upload fails
 * in offline mode, a dialog offers to resend or to store the report locally and queue a
 * WorkManager job that needs a network; a successful send or save sets result code 999 and
 * finishes.
 */
package com.calvito.calvito.Laporan.Activity;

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
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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

public class CreateLaporan extends AppCompatActivity {
    /**
     * Attachment slots: 1–3 belong to the general report and 4–5 to the team response report. A
     * non-null value means the slot holds a watermarked photo. The submit handlers count these to
     * require at least one attachment, uploads and offline saves read them, and deleteImage uses
     * them to decide which files to remove. addWatermark returns null on OutOfMemoryError, which
     * empties the slot.
     */
    Bitmap imageBitmap1,imageBitmap2,imageBitmap3,imageBitmap4,imageBitmap5;
    /**
     * Thumbnails that open the picker for their slot and then show the chosen image; img1–img3 map
     * to slots 1–3, and teamResponseImg1/2 to slots 4 and 5.
     */
    private ImageButton img1,img2,img3,teamResponseImg1,teamResponseImg2;
    private BottomSheetBehavior mBehavior;
    private BottomSheetDialog mBottomSheetDialog;
    SearchableSpinner spinner,spGroup,spProject;
    LottieAlertDialog progressDialog;
    APIInterfacesRest apiInterface;
    CreateReport createReport;
    Button btnKirim,btnKirimTeamResponse;
    CheckBox cbDanruOnly;
    View layoutGeneralReport,layoutTeamResponseReport;
    EditText etGuardianName,etDescription,etOfficeActivity,txtTanggal,txtPerihal,txtKeterangan;
    TextView labelTxtTanggal,labelGroup;
    ConstraintLayout teamReponseLayout;
    String strImage1,strImage2,strImage3;
    /**
     * Attachment counts, reset and recomputed on every submit tap; zero blocks the request with a
     * dialog.
     */
    private int totalImageReport,totalImageTeamReport;
    /**
     * Value of the general report's "date" field, set once in initGeneralReport from the current
     * time with Tools.getFormattedDateCalvito2; the date picker callback writes only the visible
     * txtTanggal text.
     */
    private String strDate;
    /**
     * Request codes route results in onActivityResult. Each FOLDER code equals its CAMERA code
     * plus three (101/104, 102/105, 103/106, 111/114, 112/115) because the chooser sheet derives
     * the gallery code from the camera code. Changing one number without its partner sends gallery
     * picks to the wrong slot or drops them.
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
    String areaPenjagaan;
    /**
     * Stay null until setGPS gets a fix. Both submit handlers treat a null latitude as "no
     * location" and refuse to send, and the multipart builders add coordinate fields only when
     * latitude is set.
     */
    private String latitude = null,longitude = null;
    PermissionCategory kategori;
    RadioGroup rgKeberadaanPetugas,rgPenampilan,rgKebersihan,rgAtm,rgSikap;
    /**
     * Team response ratings as 0 or 1, written by the radio group listeners in
     * initTeamResponseReport; a group the user never touches keeps the default 0.
     */
    int intKeberadaanPetugas,intPenampilan,intKebersihan,intAtm,intSikap;
    public NestedScrollView scrollView;
    /**
     * For slot n, tempFilen is the uncompressed JPEG from createTempFile. filen is the Compressor
     * output, or the same temp file when compression throws. deleteImage removes both after a send
     * or an offline save.
     */
    File file1,file2,file3,file4,file5;
    File tempFile1,tempFile2,tempFile3,tempFile4,tempFile5;
    File galleryStoreImage1,galleryStoreImage2,galleryStoreImage3,galleryStoreImage4,galleryStoreImage5;
    /**
     * Filled in initOfflineMode. Every query and insert shown through these DAOs runs inside the
     * doInBackground of one of the AsyncTask classes below.
     */
    ReportAttachmentDAO reportAttachmentDAO;
    ReportCategoryDAO reportCategoryDAO;
    ReportOfflineDAO reportOfflineDAO;
    ProjectDAO projectDAO;
    GroupDAO groupDAO;
    //OfflineMode
    CalvitoDatabase calvitoDatabase;
    ReportTeamResponseDAO
            reportTeamResponseDAO;
    ReportTeamResponseAttachmentDAO reportTeamResponseAttachmentDAO;
    private Uri selectedImage4, selectedImage5;
    /**
     * Vertical position of the first watermark line, as a fraction of image height.
     * onActivityResult moves it up when the subject wraps onto more lines so the whole block fits
     * on the image. It starts at 0.9, and a one-line subject leaves the current value unchanged.
     */
    private double baseYPosition = 0.9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. initOfflineMode must run before getCategory because the category
        // request's failure path reads reportCategoryDAO. initGeneralReport must bind
        // txtKeterangan and the other fields before any category callback posts text into them.
        // setGPS runs first so a location may already be set when the user submits.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_laporan);
        setGPS();
        initOfflineMode();
        spinner =  findViewById(R.id.spinner);
        layoutGeneralReport = findViewById(R.id.reportGeneral);
        layoutTeamResponseReport = findViewById(R.id.reportTeamResponse);
        scrollView = findViewById(R.id.nestedScrollView);
        // Retrofit service built with the logged-in profile's token; several methods rebuild it
        // the same way right before their own calls.
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        initGeneralReport();
        getCategory();
        initToolbar();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes without setResult, so the caller gets the default
        // canceled result rather than 999.
        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
                break;

            default:

                break;
        }

        return super.onOptionsItemSelected(item);
    }
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // requireNonNull fails here at once if the activity has no support action bar, before
        // setDisplayHomeAsUpEnabled runs.
        Objects.requireNonNull(getSupportActionBar()).setTitle("BUAT LAPORAN");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void dialogDatePickerLight() {
        // The picker opens on today's date. The chosen day goes into a fresh Calendar that keeps
        // the current time of day, and getFormattedDateCalvito3 formats it into txtTanggal.
        Calendar cal = Calendar.getInstance();

        DatePickerDialog datePickerDialogLight = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    long date_ship_millis = calendar.getTimeInMillis();
                    ((TextView) findViewById(R.id.txtTanggal)).setText(Tools.getFormattedDateCalvito3(date_ship_millis));

                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
        );


        datePickerDialogLight.setThemeDark(false);
        datePickerDialogLight.setAccentColor(getResources().getColor(R.color.colorfontsiapblue));
        datePickerDialogLight.show(getSupportFragmentManager(), "Datepickerdialog");
    }


    /**
     * Team response thumbnails call this to go straight to CameraActivity, skipping the
     * camera-or-gallery sheet that the general report slots may show.
     */
    private void takeImageFromCamera(int requestCode) {
        openCamera(requestCode);
    }
    /**
     * Shows a camera-or-gallery chooser for one slot, after collapsing the persistent bottom sheet
     * if it was expanded. The camera button passes the slot's camera code to openCamera. The
     * gallery button starts ImagePicker with that code plus three, so 102 for img2 becomes 105,
     * FOLDER2_REQUEST, and the result lands in the matching branch. Both buttons dismiss the
     * sheet, and the dismiss listener clears mBottomSheetDialog so the field refers only to the
     * sheet on screen.
     */
    private void showBottomSheetDialog(int requestCode) {
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }


        View view = getLayoutInflater().inflate(R.layout.pickimageblue, null);

        view.findViewById(R.id.btnCamera).setOnClickListener(view1 -> {

            openCamera(requestCode);

            mBottomSheetDialog.dismiss();


        });
        view.findViewById(R.id.btnFolder).setOnClickListener(view12 -> {

            // gallery request codes are the camera request codes + 3
            ImagePicker.Companion.with(this)
                    .galleryOnly()
                    .start(requestCode + 3);
            mBottomSheetDialog.dismiss();

        });
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);

        // The translucent-status flag needs API 21, hence the version check; requireNonNull fails
        // at once if the dialog has no window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mBottomSheetDialog.getWindow();
            Objects.requireNonNull(window).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        }
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(dialogInterface -> mBottomSheetDialog = null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed picks are ignored, so the slot keeps whatever image it had.
        if (resultCode == RESULT_OK) {
            List<String> watermark = new ArrayList<>();
            String currentDateTimeString = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date());
            String s = txtPerihal.getText().toString();
            // Each wrapped line of the subject, at 40 columns, becomes one watermark entry. The
            // line count picks baseYPosition: 1 line leaves it as is, 2–3 give 0.85, 4 gives 0.80,
            // and 5 or more give 0.75. For example, a 3-line subject gives 0.85, so addWatermark
            // draws the lines at 0.85, 0.89 and 0.93 and the timestamp at 0.97. An empty subject
            // still yields one empty line, because splitting an empty string gives one element.
            String[] lines = breakLines(txtPerihal.getText().toString(), 40).split("\n");
            if(lines.length>=2 && lines.length < 4) {
                baseYPosition = 0.85;
            }else if(lines.length>=4 && lines.length<5) {
                baseYPosition = 0.80;
            }else if(lines.length >= 5){
                baseYPosition = 0.75;
            }

            for(String line :lines){
                watermark.add(line);
            }
            // The list is built when the result arrives and is captured by the preview callbacks,
            // so the watermark shows the subject and time at that moment, not when Save is tapped.
            watermark.add(currentDateTimeString);

            // Camera branches: CameraActivity returns a file path in the "data" extra. The path is
            // recorded in imagePathList before the preview decision, so onDestroy deletes every
            // captured file, whether kept or retaken. Save decodes the file, watermarks the bitmap
            // into the slot and loads the thumbnail from the file on disk, which has no watermark.
            // Retake reopens the camera with the same request code, and its result comes back
            // through this method.
            if (requestCode == CAMERA1_REQUEST) {
                try {

                    String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean saveClicked) {
                            if(saveClicked) {
                                try {
                                    // If decoding throws, the slot keeps its previous value, which
                                    // is then passed to addWatermark.
                                    imageBitmap1 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imagesFromCamera.add(imagePath);
                                try {
                                    imageBitmap1 = addWatermark(imageBitmap1, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(CreateLaporan.this, "Exception on addWatermark " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                }
                                Glide.with(CreateLaporan.this).load(new File(imagePath)).asBitmap().into(img1);
                            }else{
                                openCamera(requestCode);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == FOLDER1_REQUEST) {
                try {
                    imageBitmap1 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    imageBitmap1 = addWatermark(imageBitmap1, watermark);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(img1);

            } else if (requestCode == FOLDER2_REQUEST) {
                try {
                    imageBitmap2 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    imageBitmap2 = addWatermark(imageBitmap2, watermark);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(img2);
            } else if (requestCode == FOLDER3_REQUEST) {
                try {
                    imageBitmap3 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    imageBitmap3 = addWatermark(imageBitmap3, watermark);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(img3);
            }
            else if (requestCode == FOLDER4_REQUEST) {
                try {
                    imageBitmap4 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    imageBitmap4 = addWatermark(imageBitmap4, watermark);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(teamResponseImg1);
            }
            else if (requestCode == FOLDER5_REQUEST) {
                try {
                    imageBitmap5 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    imageBitmap5 = addWatermark(imageBitmap5, watermark);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(teamResponseImg2);
            }

            else if (requestCode == CAMERA2_REQUEST) {
                try {

                    String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean saveClicked) {
                            if(saveClicked) {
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
                                Glide.with(CreateLaporan.this).load(new File(imagePath)).asBitmap().into(img2);
                            }else{
                                openCamera(requestCode);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == CAMERA3_REQUEST) {
                try {

                    String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean saveClicked) {
                            if(saveClicked) {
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
                                Glide.with(CreateLaporan.this).load(new File(imagePath)).asBitmap().into(img3);
                            }else{
                                openCamera(requestCode);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == CAMERA4_REQUEST) {
                try {

                    String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean saveClicked) {
                            if(saveClicked) {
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
                                // Team response thumbnails are downsampled to 180×180, the same
                                // size as the Picasso gallery thumbnails.
                                Glide.with(CreateLaporan.this).load(new File(imagePath)).asBitmap().override(180, 180).into(teamResponseImg1);
                            }else{
                                openCamera(requestCode);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == CAMERA5_REQUEST) {
                try {

                    String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean saveClicked) {
                            if(saveClicked) {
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
                                Glide.with(CreateLaporan.this).load(new File(imagePath)).asBitmap().override(180, 180).into(teamResponseImg2);
                            }else{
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
     * Category for each spinner position. Keys 0..n-1 follow the adapter's list order, so a lookup
     * by getSelectedItemPosition() or by a listener's position returns the matching category. Both
     * the network path and loadCategoryFromDb fill it.
     */
    private HashMap<Integer, PermissionCategory> permissionCategoryHashMap = new HashMap<>();
    ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Fetches report categories. With a body, it builds the names list and the position map in one
     * loop so indexes agree, caches the list locally when offline-mode status is 1, and installs
     * the adapter with a selection listener. The listener switches between the two forms by
     * status_team_response and prefills the description with the category's first template, if it
     * has one.
     */
    private void getCategory() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<List<PermissionCategory>> callCategory = apiInterface.getReportCategory();
        callCategory.enqueue(new Callback<List<PermissionCategory>>() {
            @Override
            public void onResponse(Call<List<PermissionCategory>> call, Response<List<PermissionCategory>> response) {
                List<PermissionCategory> listCategory = response.body();
                if (listCategory != null) {

                    List<String> permissionCategoryList = new ArrayList<>();
                    for(int i=0;i<listCategory.size();i++) {
                        permissionCategoryList.add(listCategory.get(i).getName());
                        permissionCategoryHashMap.put(i,listCategory.get(i));
                    }

                    // if status offline is 1 (yes) we will save this list category
                    if(AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1) {
                        // Runs on every successful fetch, so the cache is refreshed each time the
                        // screen loads online.
                        new saveReportCategorytoDB(listCategory).execute();
                    }

                    spinnerArrayAdapter = new ArrayAdapter<>(
                            CreateLaporan.this, R.layout.spinner_item, permissionCategoryList);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spinner.setAdapter(spinnerArrayAdapter);
                    spinner.setTitle(getResources().getString(R.string.pilihKategoriLaporan));
                    spinner.setPositiveButton(getResources().getString(R.string.tutup));
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The clear and the template fill are both posted to txtKeterangan's
                            // queue, so they run in that order and a template replaces the cleared
                            // text instead of being wiped by it.
                            txtKeterangan.post(() -> txtKeterangan.setText(""));
                            Log.e("CreateLaporan", String.valueOf(position));
                            PermissionCategory kategori = Objects.requireNonNull(permissionCategoryHashMap.get(position));

                            if (kategori.getStatus_team_response() == 1) {
                                showTeamResponseReport();
                            } else {
                                // laporan umum
                                showGeneralReport();
                            }
                            Timber.e("category name : %s",permissionCategoryHashMap.get(position).getName());
                            Timber.e("template list : %s",permissionCategoryHashMap.get(position).getTemplateList().size());
                            if(permissionCategoryHashMap.get(position).getTemplateList().size()>0) {
                                String strTemplate = permissionCategoryHashMap.get(position).getTemplateList().get(0).getTemplate();
                                Timber.e("template Description %s : ",strTemplate);
                                txtKeterangan.post(() -> txtKeterangan.setText(strTemplate));
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                } else {

                    // A null body means an HTTP error. errorText keeps the error body once it has
                    // been read, because an OkHttp response body can be consumed only once. The
                    // fallback toast reuses it and reads the body again only if the first read
                    // failed.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(CreateLaporan.this, jObjError.get("status_Detail") + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateLaporan.this, "Failed retreive data, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();

                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PermissionCategory>> call, Throwable t) {
                // get local data
                if(AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1) {
                    getCategoryFromDB();
                }else{
                    Toast.makeText(getApplicationContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                }
                call.cancel();
            }
        });
    }

    private void getCategoryFromDB() {
        // Cached categories are filtered by the logged-in personnel id, the same id
        // saveReportCategorytoDB stamps on each row.
        new loadCategoryFromDb(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId()).execute();
    }

    /**
     * Sends the general report as multipart form data. The fields are category_id from the
     * selected position, subject, message, date (strDate), the coordinates only when latitude is
     * set, and danru_only as "0" or "1". Each filled slot 1–3 becomes an attachments[] part: the
     * bitmap is written as a quality-80 JPEG and Compressor re-encodes it at quality 85, with the
     * uncompressed file sent if compression throws. The progress dialog cannot be cancelled and
     * both callbacks dismiss it.
     */
    private void uploadMultiFile() {
        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Throws if no category is loaded; the submit handler's category check prevents that
        // before the first call.
        builder.addFormDataPart("category_id", String.valueOf(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()).getId().intValue()));
        builder.addFormDataPart("subject", txtPerihal.getText().toString());
        builder.addFormDataPart("message", txtKeterangan.getText().toString());
        builder.addFormDataPart("date", strDate);

        if (latitude != null) {
            builder.addFormDataPart("longitude", longitude);
            builder.addFormDataPart("latitude", latitude);
        }
        builder.addFormDataPart("danru_only",generalReportTo);
        Timber.e("general report to : %s",generalReportTo);

        if (imageBitmap1 != null) {
            // tempFile1 keeps the uncompressed file so deleteImage can still remove it after file1
            // is replaced by the Compressor output.
            tempFile1 = file1 = createTempFile(imageBitmap1);
            try {
                file1 = new Compressor(CreateLaporan.this)
                        .setQuality(85)
                        .compressToFile(file1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file1));
        }

        if (imageBitmap2 != null) {
            tempFile2 = file2 = createTempFile(imageBitmap2);
            try {
                file2 = new Compressor(CreateLaporan.this)
                        .setQuality(85)
                        .compressToFile(file2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            builder.addFormDataPart("attachments[]", file2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file2));

        }
        if (imageBitmap3 != null) {
            tempFile3 = file3 = createTempFile(imageBitmap3);
            try {
                file3 = new Compressor(CreateLaporan.this)
                        .setQuality(85)
                        .compressToFile(file3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file3));
        }
        MultipartBody requestBody = builder.build();
        // Success needs a body whose status code, as text, equals "200". The temp files are then
        // deleted, the Success payload is posted on EventBus, and the activity finishes with
        // result 999. Any other status code in a body opens the offline-mode dialog and re-enables
        // the send button so the user can retry.
        apiInterface.sendReport(requestBody).enqueue(new Callback<CreateReport>() {
            @Override
            public void onResponse(Call<CreateReport> call, Response<CreateReport> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                createReport = response.body();
                if (createReport != null) {
                    if (createReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        deleteImage();

                        Toast.makeText(CreateLaporan.this, createReport.getStatusDetail(), Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(createReport.getSuccess());


                        Intent intent = new Intent();
                        setResult(999, intent);
                        finish();
                    } else {

                        try {
                            JSONObject jObjError = new JSONObject(response.body().toString());

                        } catch (JSONException e) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        alertDialogOfflineMode(CreateLaporan.this);
                        btnKirim.setEnabled(true);

                    }
                } else {
                    // Error-body path: the offline dialog opens only if the body parses as JSON;
                    // otherwise a toast shows the raw text. The send button is re-enabled either
                    // way.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        alertDialogOfflineMode(CreateLaporan.this);
                        String strError = jObjError.get("status_detail").toString();
                        Toast.makeText(CreateLaporan.this, strError, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateLaporan.this, "Laporan Gagal Disimpan, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            e1.printStackTrace();
                        }
                    }
                    btnKirim.setEnabled(true);
                }

            }

            @Override
            public void onFailure(Call<CreateReport> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                alertDialogOfflineMode(CreateLaporan.this);
                deleteImage();
                btnKirim.setEnabled(true);
                call.cancel();
            }
        });

    }


    /**
     * Decodes the image bytes and re-encodes them as JPEG at quality 12, returning the new bytes.
     * decodeByteArray returns null for data it cannot decode, and compress then throws
     * NullPointerException.
     */
    public static byte[] compressCapture(byte[] data, int reqHeight) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 12, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
    /**
     * Writes the bitmap as a quality-80 JPEG named "<current millis>_image.jpeg" in the app's
     * external Pictures directory. A write error is only logged and the File is still returned, so
     * a caller may get a missing or partial file.
     */
    private File createTempFile(Bitmap bitmap) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + "_image.jpeg");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] bitmapdata = bos.toByteArray();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bitmapdata);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;

    }

    /**
     * Value of the danru_only field: "0" by default and "1" while cbDanruOnly is checked. Both the
     * upload and the offline save read it.
     */
    private String generalReportTo = "0";
    private void initGeneralReport() {
        img1 =  layoutGeneralReport.findViewById(R.id.img1);
        img2 =  layoutGeneralReport.findViewById(R.id.img2);
        img3 =  layoutGeneralReport.findViewById(R.id.img3);
        btnKirim =  layoutGeneralReport.findViewById(R.id.btnKirim);
        mBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));

        txtTanggal =  layoutGeneralReport.findViewById(R.id.txtTanggal);
        txtPerihal =  layoutGeneralReport.findViewById(R.id.txtPerihal);
        // Line limit read by textWatcherPerihal, equal to the wrap width onActivityResult passes
        // to breakLines for watermarks.
        maxLineLength = 40;

        txtKeterangan = layoutGeneralReport.findViewById(R.id.txtKeterangan);
        labelTxtTanggal = layoutGeneralReport.findViewById(R.id.labelTxtTanggal);
        cbDanruOnly = layoutGeneralReport.findViewById(R.id.checbox_danru_only);
        // let the description field scroll inside the scroll view while touched
        txtKeterangan.setOnTouchListener((view, event) -> {
            if (view.getId() == R.id.txtKeterangan) {
                scrollView.requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false leaves the event to the EditText itself, so cursor placement and its
            // own text scrolling still work while the parent is held off.
            return false;
        });
        cbDanruOnly.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b) {
                generalReportTo = "1";
            } else {
                generalReportTo = "0";
            }
            Timber.e("generalReportTo : %s",generalReportTo);
        });
        // The checkbox depends on the profile. A non-null RoUser swaps in the branch_manager_only
        // text. Personnel whose position code is DANRU, in any case, never see the checkbox, so
        // they always send "0".
        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            cbDanruOnly.setText(getResources().getString(R.string.branch_manager_only));
        }
        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("DANRU")) {
            cbDanruOnly.setVisibility(View.GONE);
        }
        // strDate uses the API format and txtTanggal the display format of the same instant. Both
        // date views are hidden and strDate is not reassigned, so the report's date field carries
        // the moment this method ran.
        long date = Calendar.getInstance().getTimeInMillis();

        strDate =  Tools.getFormattedDateCalvito2(date);
        txtTanggal.setText(Tools.getFormattedDateCalvito3(date));
        txtTanggal.setOnClickListener(view -> {
            dialogDatePickerLight();
        });
        txtTanggal.setVisibility(View.GONE);
        labelTxtTanggal.setVisibility(View.GONE);
        btnKirim.setOnClickListener(view -> {

            // Disabled at once so repeated taps cannot start a second upload. Every path that does
            // not send re-enables it, and the upload callbacks re-enable it on failure.
            btnKirim.setEnabled(false);
            totalImageReport = 0;
            StringBuilder message = new StringBuilder();

            // Missing fields are gathered into one message, and any non-empty message is shown
            // before the attachment check, so text problems come first. The category check catches
            // an empty spinner, whose selected position is INVALID_POSITION (-1) and has no key in
            // the map.
            if (txtTanggal.getText().toString().equalsIgnoreCase("")) {
                message.append("Masukan tanggal  \n");
            }
            if (txtPerihal.getText().toString().equalsIgnoreCase("")) {
                message.append("Masukan Perihal \n");
            }
            if (txtKeterangan.getText().toString().equalsIgnoreCase("")) {
                message.append("Masukan Keterangan \n");
            }
            if (permissionCategoryHashMap.get(spinner.getSelectedItemPosition()) == null) {
                message.append(getResources().getString(R.string.pilihKategoriLaporan)).append(" \n");
            }

            //Get total attachment
            if (imageBitmap1 != null) {
                totalImageReport++;
            }
            if (imageBitmap2 != null) {
                totalImageReport++;
            }
            if (imageBitmap3 != null) {
                totalImageReport++;
            }
            if (message.toString().length() > 1) {

                new EZDialog.Builder(CreateLaporan.this)
                        .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                        .setMessage(message.toString())
                        .setPositiveBtnText("OK")
                        .setHeaderColor(Color.parseColor("#ff0000"))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(() -> {
                            btnKirim.setEnabled(true);

                        })
                        .build();
            } else if (totalImageReport == 0) {
              new EZDialog.Builder(CreateLaporan.this)
                    .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                    .setMessage(getResources().getString(R.string.minimal_1_attachment))
                    .setPositiveBtnText("OK")
                    .setHeaderColor(Color.parseColor("#ff0000"))
                    .setCancelableOnTouchOutside(false)
                    .OnPositiveClicked(() -> {
                        btnKirim.setEnabled(true);

                    })
                    .build();
            } else {
                // A location is needed before sending. With an earlier fix, setGPS refreshes it
                // and the upload starts. Without one, setGPS tries again, but the user must tap
                // again, and the toast appears only when that retry also found nothing.
                if (latitude != null) {
                    setGPS();
                    uploadMultiFile();
                } else {
                    setGPS();
                    btnKirim.setEnabled(true);
                    if(latitude == null) {
                        Toast.makeText(CreateLaporan.this, "Aktifkan GPS anda", Toast.LENGTH_LONG).show();
                    }
                }
            }


        });
        // Each general slot opens through takeImageAttachment, which chooses camera-only or the
        // chooser sheet from a string resource.
        img1.setOnClickListener(view -> takeImageAttachment(CAMERA1_REQUEST));
        img2.setOnClickListener(view -> takeImageAttachment(CAMERA2_REQUEST));
        img3.setOnClickListener(view -> takeImageAttachment(CAMERA3_REQUEST));

    }
    /**
     * Creates a GPSTracker and copies its coordinates as strings when it reports that a location
     * is available; otherwise the previous values, possibly null, stay.
     */
    public void setGPS() {
        GPSTracker gPSTracker = new GPSTracker(CreateLaporan.this);
        if (gPSTracker.canGetLocation()) {
            latitude = String.valueOf(gPSTracker.getLatitude());
            longitude = String.valueOf(gPSTracker.getLongitude());
        }
    }

    private void showGeneralReport() {
        layoutGeneralReport.setVisibility(View.VISIBLE);
        layoutTeamResponseReport.setVisibility(View.GONE);
    }
    /**
     * Runs initTeamResponseReport on every switch, so each time a team response category is chosen
     * the project list is fetched again and all listeners are rebound.
     */
    private void showTeamResponseReport() {
        layoutGeneralReport.setVisibility(View.GONE);
        layoutTeamResponseReport.setVisibility(View.VISIBLE);
        initTeamResponseReport();
    }
    /**
     * Binds the team response form and starts the project load. Choosing a project then loads its
     * groups, and the groups reveal the rest of the form. Submit validates the form and then calls
     * sendTeamResponseReport.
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

        teamResponseImg1.setOnClickListener(view -> {
            takeImageFromCamera(CAMERA4_REQUEST);
        });
        teamResponseImg2.setOnClickListener(view -> {
            takeImageFromCamera(CAMERA5_REQUEST);
        });
        // Unlike the general form, the attachment check comes first here; without a photo, the
        // missing-fields message does not appear until a photo is added.
        btnKirimTeamResponse.setOnClickListener(view -> {

            btnKirimTeamResponse.setEnabled(false);
            totalImageTeamReport = 0;
            StringBuilder message = new StringBuilder();
            if (etGuardianName.getText().toString().equalsIgnoreCase("")) {
                message.append("Masukan Nama Petugas  \n");
            }
            if (etDescription.getText().toString().equalsIgnoreCase("")) {
                message.append("Masukan Hasil Temuan \n");
            }
            if (etOfficeActivity.getText().toString().equalsIgnoreCase("")) {
                message.append("Masukan Aktifitas Kantor \n");
            }
            //Get total attachment
            if (imageBitmap4 != null) {
                totalImageTeamReport++;
            }
            if (imageBitmap5 != null) {
                totalImageTeamReport++;
            }
            if (totalImageTeamReport ==  0) {
                new EZDialog.Builder(CreateLaporan.this)
                        .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                        .setMessage(getResources().getString(R.string.minimal_1_attachment))
                        .setPositiveBtnText("OK")
                        .setHeaderColor(Color.parseColor("#ff0000"))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(() -> {
                            btnKirimTeamResponse.setEnabled(true);

                        })
                        .build();
            } else if (message.toString().length() > 1) {
                new EZDialog.Builder(CreateLaporan.this)
                        .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                        .setMessage(message.toString())
                        .setPositiveBtnText("OK")
                        .setHeaderColor(Color.parseColor("#ff0000"))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(() -> {
                            btnKirimTeamResponse.setEnabled(true);

                        })
                        .build();
            } else {
                // Same location rule as the general form: send only after an earlier fix;
                // otherwise retry GPS, re-enable the button and ask the user to turn on GPS.
                if (latitude != null) {
                    setGPS();
                    sendTeamResponseReport();
                } else {
                    setGPS();
                    btnKirimTeamResponse.setEnabled(true);
                    if(latitude == null) {
                        Toast.makeText(CreateLaporan.this, "Aktifkan GPS anda", Toast.LENGTH_LONG).show();
                    }
                }
            }

        });

        //set variable pilihan kategori tim respon
        rgKeberadaanPetugas.setOnCheckedChangeListener((group, checkedId) -> {
            // Mapping used by every group below: rbNotOnPlace, rbNotClean, rbNotBersih, rbOffline
            // and rbTidakAktif give 1, and their counterparts give 0. Any other id, such as -1
            // when a check is cleared, leaves the value unchanged.
            switch (checkedId) {
                case R.id.rbNotOnPlace:
                    intKeberadaanPetugas = 1;
                    break;
                case R.id.rbOnPlace:
                    intKeberadaanPetugas = 0;
                    break;
            }
        });

        rgPenampilan.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbClean:
                    intPenampilan = 0;
                    break;
                case R.id.rbNotClean:
                    intPenampilan = 1;
                    break;
            }
        });
        rgKebersihan.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbBersih:
                    intKebersihan = 0;
                    break;
                case R.id.rbNotBersih:
                    intKebersihan = 1;
                    break;
            }
        });
        rgAtm.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbOffline:
                    intAtm = 1;
                    break;
                case R.id.rbOnline:
                    intAtm = 0;
                    break;
            }
        });
        rgSikap.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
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
     * Saves the team response form through an AsyncTask, and that task finishes the activity when
     * it is done.
     */
    private void saveTeamResponseOffline() {
        new SaveReportTeamResponseToDB().execute();
    }

    /**
     * Sends the team response form as multipart data. area_penjagaan joins the selected names as
     * project + " (" + group + ")", so project "Alpha" and group "North" give "Alpha (North)";
     * with no group chosen, strGroup is "" and the result is "Alpha ()". The shared StringBuilder
     * is emptied first so earlier text is not carried over. Ratings go as "0"/"1", and slots 4–5
     * go through the same temp-file and Compressor steps as the general upload.
     */
    private void sendTeamResponseReport() {
        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        areaPenjagaan="";
        sbAreaPenjagaan.setLength(0);
        areaPenjagaan = sbAreaPenjagaan.append(strProject).append(" (").append(strGroup).append(")").toString();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The spinner must still point at a loaded category; otherwise requireNonNull throws
        // before anything is sent.
        PermissionCategory kategori = Objects.requireNonNull(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()));
        int id = kategori.getId();
        builder.addFormDataPart("category_id", String.valueOf(id));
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

        if (imageBitmap4 != null) {
            tempFile4 = file4 = createTempFile(imageBitmap4);
            try {
                file4 = new Compressor(this)
                        .setQuality(85)
                        .compressToFile(file4);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file4.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file4));
        }
        if (imageBitmap5 != null) {
            tempFile5 = file5 = createTempFile(imageBitmap5);
            try {
                file5 = new Compressor(this)
                        .setQuality(85)
                        .compressToFile(file5);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file5.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file5));
        }
        MultipartBody requestBody = builder.build();


        apiInterface.sendTeamResponseReport(requestBody).enqueue(new Callback<DTO<CreateReportTeamResponse>>() {
            @Override
            public void onResponse(Call<DTO<CreateReportTeamResponse>> call, Response<DTO<CreateReportTeamResponse>> response) {

                // Success needs both an HTTP 2xx and a body status of 200. A 2xx with a null body
                // throws inside the try and ends in the generic error toast, which also re-enables
                // the button.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                try {
                    DTO dto = response.body();
                    if (response.isSuccessful()) {
                        if (dto.getStatusCode() == 200) {
                            deleteImage();
                            Toast.makeText(CreateLaporan.this,response.body().getStatusDetail(),Toast.LENGTH_LONG).show();
                            EventBus.getDefault().post(response.body().getSuccess());
                            Intent intent = new Intent();
                            setResult(999, intent);
                            finish();
                        } else {
                            Toast.makeText(CreateLaporan.this,"Terjadi kesalahan, "+dto.getStatusDetail(),Toast.LENGTH_LONG).show();
                            btnKirimTeamResponse.setEnabled(true);
                        }
                    } else {
                        String errorText = null;
                        try {
                            errorText = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(errorText);
                            String strError = jObjError.get("status_detail").toString();
                            Toast.makeText(CreateLaporan.this, strError, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            try {
                                Toast.makeText(CreateLaporan.this, "Terjadi kesalahan" + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        btnKirimTeamResponse.setEnabled(true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CreateLaporan.this,"Terjadi kesalahan, "+e.getLocalizedMessage(),Toast.LENGTH_LONG).show();
                    btnKirimTeamResponse.setEnabled(true);

                }
            }

            @Override
            public void onFailure(Call<DTO<CreateReportTeamResponse>> call, Throwable t) {

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                btnKirimTeamResponse.setEnabled(true);
                Toast.makeText(CreateLaporan.this,"Koneksi Bermasalah, "+t.getLocalizedMessage(),Toast.LENGTH_LONG).show();
                alertDialogOfflineMode(CreateLaporan.this);
                t.printStackTrace();

            }
        });
    }


    /**
     * Spinner backing lists. Each names list and its hash map are filled in the same loop, so a
     * position maps to the same item in both.
     */
    private List<String> projects = new ArrayList<>();
    private List<String> groups = new ArrayList<>();
    ArrayAdapter<String> spinnerArrayProjectAdapter,spinnerArrayGroupAdapter;
    /**
     * Loads the groups of one project. The group spinner, its label and the rest of the team
     * response form are hidden while loading, and only initGroupSpinner shows them again, when at
     * least one group comes back. A non-200 or empty reply leaves them hidden with no message, and
     * a network failure clears the lists and shows the error text.
     */
    private void loadAllGroup(String idProject) {
        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        spGroup.setVisibility(View.GONE);
        teamReponseLayout.setVisibility(View.GONE);
        labelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // The project id is passed as text, built by the caller with String.valueOf.
        Call<DTOList<Group>> callGroup = apiInterface.getAllGroupByProject(idProject);
        Timber.e("idProject : " + idProject);
        callGroup.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Timber.e("on Success");
                    // Both lists are cleared here because initGroupSpinner only appends to them.
                    groups.clear();
                    groupHashMap.clear();
                    List<Group> groupList = response.body().getSuccess();
                    initGroupSpinner(groupList);
                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                groups.clear();
                groupHashMap.clear();
                t.printStackTrace();
                Toast.makeText(CreateLaporan.this,t.getLocalizedMessage(),Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                teamReponseLayout.setVisibility(View.GONE);
                labelGroup.setVisibility(View.GONE);
            }
        });
    }

    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    /**
     * Fetches all projects for the project spinner; a failure is only logged, which leaves the
     * spinner without items.
     */
    private void loadAllProject() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Project>> callProject = apiInterface.getAllProject();
        callProject.enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    List<Project> projectList = response.body().getSuccess();
                    initProjectSpinner(projectList);

                }
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                Log.e("CreateLaporan", String.valueOf(t.getLocalizedMessage()));
            }
        });

    }

    /**
     * Rebuilds the project spinner from scratch, clearing the map and list first so positions
     * start again at 0. onNothingSelected falls back to project 0 and throws when the list is
     * empty.
     */
    private void initProjectSpinner(List<Project> listProject) {

        projectHashMap.clear();
        projects.clear();
        for (int i = 0; i < listProject.size(); i++) {
            projects.add(listProject.get(i).getName());
            projectHashMap.put(i, listProject.get(i));
        }
        spinnerArrayProjectAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, projects);
        spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
        spProject.setAdapter(spinnerArrayProjectAdapter);
        spProject.setTitle(getResources().getString(R.string.pilihProject));
        spProject.setPositiveButton(getResources().getString(R.string.tutup));
        spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("CreateLaporan", String.valueOf(position));
                // Choosing a project starts an asynchronous group load and records the project's
                // name for area_penjagaan.
                Project kategori = Objects.requireNonNull(projectHashMap.get(position));
                loadAllGroup(String.valueOf(kategori.getId()));
                strProject = Objects.requireNonNull(projectHashMap.get(position)).getName();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                strProject = Objects.requireNonNull(projectHashMap.get(0)).getName();
                loadAllGroup(String.valueOf(Objects.requireNonNull(projectHashMap.get(0)).getId()));
            }
        });
    }

    private HashMap<Integer, Group> groupHashMap = new HashMap<>();
    /**
     * Selected names joined into area_penjagaan; both stay empty until a selection listener sets
     * them.
     */
    String strGroup = "";
    String strProject = "";
    StringBuilder sbAreaPenjagaan = new StringBuilder();
    /**
     * Only fetches DAO references from the app's shared database; nothing is queried here.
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
        WorkManager workManager = AppController.getWorkManager();
        // Cancels pending jobs of the same worker class before queueing the new request. Workers
        // of other classes stay queued.
        for (String tag : mRequest.getTags()) {
            workManager.cancelAllWorkByTag(tag);
        }
        workManager.enqueue(mRequest);
    }
    /**
     * Stores the URI string, not the file contents, as a team response attachment tied to the row
     * id returned when the report was inserted.
     */
    private void insertAttachment(long reportId, Uri uriImage) {
        ReportTeamResponseAttachment reportAttachment = new ReportTeamResponseAttachment();
        reportAttachment.setAttachmentUrl(uriImage.toString());
        reportAttachment.setReportId(reportId);
        reportTeamResponseAttachmentDAO.insert(reportAttachment);
    }

    /**
     * Appends the given groups to the spinner lists. With groups, it installs the adapter and
     * shows the group spinner and the rest of the form; with none, it shows a toast and keeps them
     * hidden. The selection listener checks the map size before reading and writes the chosen name
     * into strGroup.
     */
    private void initGroupSpinner(List<Group> listGroup) {
        for (int i = 0; i < listGroup.size(); i++) {
            groups.add(listGroup.get(i).getName());
            groupHashMap.put(i, listGroup.get(i));
        }
        if (groups.size() > 0) {
            spinnerArrayGroupAdapter = new ArrayAdapter<>(
                    this, R.layout.spinner_item, groups);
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
                    // With groups present, the position indexes the same list the adapter shows.
                    if (groupHashMap.size() > 0)
                        strGroup = groupHashMap.get(position).getName();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    if (groupHashMap.size() > 0)
                        strGroup = groupHashMap.get(0).getName();
                }
            });


        } else {
            Toast.makeText(CreateLaporan.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
            spGroup.setVisibility(View.GONE);
            teamReponseLayout.setVisibility(View.GONE);
            labelGroup.setVisibility(View.GONE);
        }

    }


    /**
     * If the akpol_type string resource equals "globalArrow", ignoring case, slots open the camera
     * directly; any other value shows the camera-or-gallery chooser.
     */
    public void takeImageAttachment(int i) {
        if ("globalArrow".equalsIgnoreCase(getString(R.string.akpol_type))) {
            openCamera(i);
        } else {
            showBottomSheetDialog(i);
        }

    }

    /**
     * The request code goes both into the intent extra and into startActivityForResult, so
     * CameraActivity can read it and the result returns to the matching branch of
     * onActivityResult.
     */
    private void openCamera(int requestCode) {

        Intent myIntent = new Intent(CreateLaporan.this, CameraActivity.class);
        myIntent.putExtra("requestCode", requestCode);
        CreateLaporan.this.startActivityForResult(myIntent, requestCode);

    }

    private int maxLineLength;
    /**
     * Rejects edits that make a line longer than maxLineLength. beforeTextChanged keeps the text
     * about to be replaced, onTextChanged marks the inserted range with a span, and
     * afterTextChanged walks the lines starting from the one that holds the mark. On the first
     * line that is too long, it swaps the inserted text back for the saved text and appends a
     * newline. The mark span is removed at the end so each edit starts fresh.
     */
    private TextWatcher textWatcherPerihal = new TextWatcher() {
        final Integer mark = 1;
        String textBeforeEdit = null;

        @Override
        public void beforeTextChanged(CharSequence characters, int start, int count, int after) {
            this.textBeforeEdit = characters.toString().substring(start, start + count);

        }

        @Override
        public void onTextChanged(CharSequence characters, int start, int before, int count) {
            txtPerihal.getText().setSpan(mark, start, (start + count), Spanned.SPAN_MARK_MARK);

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Unfortunately there is no easy way to get the position of the line currently edited.
            // We take the whole text to compute and examine the marked span later.


            String text = s.toString();

            int mStart = s.getSpanStart(mark);
            int mEnd = s.getSpanEnd(mark);

            // Let's check in the corrected text if we have lines with length > maxLineLength.
            int endOfLine = text.lastIndexOf(NEWLINE, mStart);
            while (endOfLine < mEnd) {
                int startOfNextLine = text.indexOf(NEWLINE, endOfLine + 1);
                startOfNextLine = startOfNextLine == -1 ? text.length() : startOfNextLine;

                // A line's length is the gap between its bounding newlines minus one. With
                // maxLineLength 40, a 41-character first line with no newline has endOfLine -1 and
                // startOfNextLine 41, a gap of 42 > 41, so the edit is undone; 40 characters give
                // a gap of 41 and pass.
                if (startOfNextLine - endOfLine > maxLineLength + 1) {
                    s.replace(mStart, mEnd, this.textBeforeEdit);
                    s.append(NEWLINE);
                    break; // do not iterate further, only the first occurrence is replaced
                }
                endOfLine = startOfNextLine;
            }

            // remove old span and make a fresh one for the next editing
            s.removeSpan(mark);

        }

    };


    /**
     * Shared by breakLines and the Perihal text watcher.
     */
    private static final String SPLIT_REGEXP = "\\s+";
    private static final String SPACE_SEPARATOR = " ";
    private static final char NEWLINE = '\n';
    /**
     * Returns the TextView's text split into visual lines using its current Layout; each piece
     * runs from the previous line's end to this line's end. Before the view is laid out the Layout
     * is null and the list is empty.
     */
    public static List<CharSequence> getLines(TextView textView) {
        List<CharSequence> linesText = new ArrayList<>();
        Layout layout = textView.getLayout();

        if (layout != null) {
            int lineCount = layout.getLineCount();
            CharSequence text = layout.getText();
            int startOffset = 0;

            for (int i = 0; i < lineCount; ++i) {
                int endOffset = layout.getLineEnd(i);
                linesText.add(text.subSequence(startOffset, endOffset));
                startOffset = endOffset;
            }
        }

        return linesText;
    }
    /**
     * Greedy word wrap: splits on runs of whitespace, rejoins with single spaces, and starts a new
     * line when a space plus the next word would pass maxCol. A trailing space is added only if
     * the following word also fits. With maxCol 10, "aaaa bbbb cccc" gives "aaaa " (length 5),
     * then "bbbb" with no space (5 + 5 + 4 = 14 > 10), then " cccc" would reach 14, so a newline
     * comes first: "aaaa bbbb\ncccc". A word longer than maxCol stays whole on its own line.
     */
    public static String breakLines(String input, int maxCol) {
        String[] words = input.split(SPLIT_REGEXP); // regex for one or more whitespace

        final StringBuilder output = new StringBuilder(input.length());

        int lineLength = 0;

        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            String test = " " + word;

            if (lineLength + test.length() > maxCol) {
                if (i > 0) {
                    output.append(NEWLINE);
                }
                lineLength = 0;
            }
            if (i < (words.length - 1) && (word + SPACE_SEPARATOR).length() + lineLength + words[i + 1].length() <= maxCol) {
                word += SPACE_SEPARATOR;
            }
            output.append(word);

            lineLength += word.length();
        }

        return output.toString();
    }

    private void deleteImageFromCamera() {

    }

    /**
     * Deletes the compressed and temp files of each slot whose bitmap is set. The bitmaps stay in
     * memory, which lets a failed send be retried or saved offline.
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

    private Bitmap addWatermark(Bitmap bitmap,List<String> watermarkString) {
        try {
            List<WatermarkText> wList = new ArrayList<>();
            float baseY=0;
            int WH = 1040; // fallback width
            try {
                WH = bitmap.getWidth();
            } catch (Exception e) {
            }
            int txtSize = WH/52;
            int strokeWidth = 10-(WH/624);

            for(String watermark : watermarkString)  {

                WatermarkText wm = new WatermarkText(watermark)
                        .setPositionX(0.08)
                        .setPositionY(baseYPosition+baseY)
                        .setTextColor(Color.WHITE)
                        .setTextShadow(strokeWidth, strokeWidth, strokeWidth, Color.BLACK)
                        .setTextAlpha(255)
                        .setTextSize(txtSize)
                        .setTextStyle(Paint.Style.FILL);
                wList.add(wm);
                baseY = (float) (baseY+0.04);
            }


            bitmap = WatermarkBuilder
                    .create(CreateLaporan.this, bitmap)
                    .loadWatermarkTexts(wList)
                    .getWatermark()
                    .getOutputImage();
        } catch (OutOfMemoryError e) {
            Toast.makeText(CreateLaporan.this, "Anda tidak dapat menambahkan Attachment Foto, error : "+ e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * File names under the app's external Pictures directory that onDestroy deletes.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Deletes captured camera files before calling super, then any names in imageList. Each file's
     * error is caught and logged separately, so one failure does not stop the rest.
     */
    @Override
    protected void onDestroy() {
        deleteImageFromCamera();
        deleteImageFromCameraPath();
        super.onDestroy();
        try {
            if (imageList.size() > 0) {
                for (String name : imageList) {
                    Timber.e("image name : %s", name);
                    File imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
                    try {
                        if (imageFile.exists()) {
                            ImageUtil.deleteImageFile(imageFile);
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
     * Every path returned by CameraActivity, including shots the user retook, kept so onDestroy
     * can remove them; the watermarked upload copies are separate files from createTempFile.
     */
    private List<String> imagePathList = new ArrayList<>();
    private List<String> imagesFromCamera = new ArrayList<>();
    private void deleteImageFromCameraPath() {
        if(imagePathList.size()>0) {
            for(String strPathImage : imagePathList) {
                File imageFiler = new File(strPathImage);
                try {
                    if (imageFiler.exists()) {
                        ImageUtil.deleteImageFile(imageFiler);
                    }
                } catch (Exception e) {
                    Timber.e(e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Shows the choice only when the profile's offline-mode status is 1; otherwise nothing is
     * shown here. The dialog cannot be cancelled. Both action buttons pick the team response or
     * general path by which layout is visible, then either save to the matching local table or
     * repeat the matching upload; Tutup only closes the dialog.
     */
    private void alertDialogOfflineMode(Context context) {
        if(AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Simpan ke dalam offline mode", (dialog, which) -> {

                // ignore repeated taps within 3 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The form on screen when the dialog opens decides which table receives the
                // report.
                if (layoutTeamResponseReport.getVisibility() == View.VISIBLE) saveTeamResponseOffline(); else new saveReportToDB64().execute();
            });
            alertDialog.setNegativeButton("Kirim Ulang", (dialog, which) -> {
                if (layoutTeamResponseReport.getVisibility() == View.VISIBLE) sendTeamResponseReport(); else uploadMultiFile();
            });
            alertDialog.setNeutralButton("Tutup", (dialog, which) -> {

            });
            alertDialog.setTitle(getResources().getString(R.string.send_report_failed));
            alertDialog.setMessage(getResources().getString(R.string.asking_offline_mode_report));
            alertDialog.show();
        }
    }
    /**
     * Stores the general report in the local offline table. The report row is inserted first
     * because its generated id links the attachment rows and is passed to ImageUtil.writeToFile.
     * Each photo is JPEG-encoded at quality 80, Base64-encoded and written out, and only the
     * returned path goes into the attachment row. The row gets sendStatus 0, isBase64 1 and a
     * save-time date rather than strDate.
     */
    private class saveReportToDB64 extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            Timber.e("categori id : %s", permissionCategoryHashMap.get(spinner.getSelectedItemPosition()).getId());
            Timber.e("spinner position: %s", spinner.getSelectedItemPosition());
            ReportOffline reportOffline = new ReportOffline();
            PermissionCategory kategori = Objects.requireNonNull(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()));
            int category_id = kategori.getId();
            reportOffline.setCategoryId(category_id);
            reportOffline.setSubject(txtPerihal.getText().toString());
            reportOffline.setMessage(txtKeterangan.getText().toString());
            reportOffline.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            reportOffline.setSendStatus(0);
            reportOffline.setIsBase64(1);
            reportOffline.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());

            if (latitude != null) {
                reportOffline.setLatitude(latitude);
                reportOffline.setLongitude(longitude);
            }
            Timber.e("general report to : %s",generalReportTo);
            reportOffline.setDanru_only(generalReportTo);
            long reportId = reportOfflineDAO.insert(reportOffline);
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
         * Back on the main thread: temp files are removed, a SendReportWorker is queued that runs
         * only with a connected network, and the activity finishes with result 999, the same as
         * after an online send.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Toast.makeText(CreateLaporan.this, "Laporan berhasil tersimpan di perangkat anda", Toast.LENGTH_LONG).show();
            deleteImage();
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest sendReportWorker =
                    new OneTimeWorkRequest.Builder(SendReportWorker.class)
                            .setConstraints(constraints)
                            .build();
            workerOn(sendReportWorker);
            Success success = new Success();
            Intent intent = new Intent();
            setResult(999, intent);
            finish();
        }

        /**
         * The bitmap is recycled as soon as its JPEG bytes exist, freeing its pixel memory before
         * the larger Base64 string is built.
         */
        private void insertAttachment(long reportId, Bitmap bmp) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] imageBytes = baos.toByteArray();
            bmp.recycle();
            bmp = null;
            String base64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            String filePath = ImageUtil.writeToFile(CreateLaporan.this, String.valueOf(reportId), base64);

            ReportAttachment reportAttachment = new ReportAttachment();
            reportAttachment.setAttachmentUrl(filePath);
            reportAttachment.setReportId(reportId);
            reportAttachmentDAO.insert(reportAttachment);
        }
        private void insertAttachment(long reportId, Uri uriImage) {
            ReportAttachment reportAttachment = new ReportAttachment();
            reportAttachment.setAttachmentUrl(uriImage.toString());
            reportAttachment.setReportId(reportId);
            reportAttachmentDAO.insert(reportAttachment);
        }
    }
    /**
     * Stores the team response form in its local table. The area string is rebuilt the same way as
     * for sending. Photos 4 and 5 are written to temp JPEGs, and their file URIs are stored
     * through the outer insertAttachment once the report row supplies its id. Coordinates are
     * stored even when null. The temp files are not deleted afterwards, so the stored URIs keep
     * pointing at existing files.
     */
    private class SaveReportTeamResponseToDB extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            sbAreaPenjagaan.setLength(0);
            areaPenjagaan = sbAreaPenjagaan.append(strProject).append(" (").append(strGroup).append(")").toString();
            PermissionCategory kategori = Objects.requireNonNull(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()));
            int catId = kategori.getId();
            // Local save-time timestamp, in the same pattern the general offline save uses.
            String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            ReportTeamResponseOffline reportTeamResponseOffline = new ReportTeamResponseOffline();
            reportTeamResponseOffline.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
            reportTeamResponseOffline.setAktivitasKantor(etOfficeActivity.getText().toString());
            reportTeamResponseOffline.setAreaPenjagaan(areaPenjagaan);
            reportTeamResponseOffline.setCategoryId(catId);
            reportTeamResponseOffline.setDate(strDate);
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
            if (imageBitmap4 != null) {
                selectedImage4 = Uri.fromFile(createTempFile(imageBitmap4));
            }
            if (imageBitmap5 != null) {
                selectedImage5 = Uri.fromFile(createTempFile(imageBitmap5));
            }
            long reportId = reportTeamResponseDAO.insert(reportTeamResponseOffline);
            if (selectedImage4 != null) {
                insertAttachment(reportId, selectedImage4);
            }
            if (selectedImage5 != null) {
                insertAttachment(reportId, selectedImage5);
            }
            return null;
        }

        /**
         * Queues a SendTeamResponseReportWorker that waits for a connected network, posts an empty
         * Success on EventBus and finishes with result 999.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Toast.makeText(CreateLaporan.this, "Laporan berhasil tersimpan di perangkat anda", Toast.LENGTH_LONG).show();
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest sendTeamResponseReportWorker =
                    new OneTimeWorkRequest.Builder(SendTeamResponseReportWorker.class)
                            .setConstraints(constraints)
                            .build();
            workerOn(sendTeamResponseReportWorker);
            Success success = new Success();
            EventBus.getDefault().post(success);
            Intent intent = new Intent();
            setResult(999, intent);
            finish();
        }
    }
    /**
     * Loads the cached categories for one personnel id in the background and fills the category
     * spinner on the main thread. Its selection listener switches forms like the online one but
     * does not prefill a template. onNothingSelected falls back to position 0 and throws when the
     * map is empty.
     */
    private class loadCategoryFromDb extends AsyncTask<Void, Void, List<String>> {
        int personnelId;

        loadCategoryFromDb(int personnelId) {
            this.personnelId = personnelId;
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            Timber.e("doinbackground getcategory from db");
            List<PermissionCategory> listCategory = reportCategoryDAO.getAllReportCategory(personnelId);
            List<String> categoryList =new ArrayList<>();
            // An empty cache leaves the previous map in place and returns an empty list, so the
            // spinner shows no items.
            if(listCategory.size()>0) {
                permissionCategoryHashMap = new HashMap<>();
                int i = 0;
                for (PermissionCategory permissionCategory : listCategory) {
                    Timber.e("i(%s) : ",i);
                    Timber.e("category id : %s",permissionCategory.getId());
                    categoryList.add(permissionCategory.getName());
                    permissionCategoryHashMap.put(i, permissionCategory);
                    i++;
                }
            }
            return categoryList;
        }

        @Override
        protected void onPostExecute(List<String> list) {
            super.onPostExecute(list);
            Timber.e("onPostExecute permission category");
            spinnerArrayAdapter = new ArrayAdapter<>(
                    CreateLaporan.this, R.layout.spinner_item, list);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
            spinner.setAdapter(spinnerArrayAdapter);
            spinner.setTitle(getResources().getString(R.string.pilihKategoriLaporan));
            spinner.setPositiveButton(getResources().getString(R.string.tutup));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PermissionCategory kategori = Objects.requireNonNull(permissionCategoryHashMap.get(position));
                    Timber.e("status team response :%s",kategori.getStatus_team_response());

                    kategori = Objects.requireNonNull(permissionCategoryHashMap.get(position));
                    if (kategori.getStatus_team_response() == 1) {
                        showTeamResponseReport();
                    } else {
                        // laporan umum
                        showGeneralReport();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    PermissionCategory kategori = Objects.requireNonNull(permissionCategoryHashMap.get(0));
                    if (kategori.getStatus_team_response() == 1) {
                        showTeamResponseReport();
                    } else {
                        // laporan umum
                        showGeneralReport();
                    }

                }
            });

        }
    }
    /**
     * Stamps each fetched category with the logged-in personnel id before inserting it, so the
     * per-personnel query in loadCategoryFromDb finds it.
     */
    private class saveReportCategorytoDB extends AsyncTask<Void, Void, Void> {

        List<PermissionCategory> permissionCategoryList;
        saveReportCategorytoDB(List<PermissionCategory> permissionCategoryList) {
        this.permissionCategoryList = permissionCategoryList;
      }

        @Override
        protected Void doInBackground(Void... voids) {
            for (PermissionCategory permissionCategory : permissionCategoryList) {
                Timber.e("category id from web : %s",permissionCategory.getId());
                permissionCategory.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                reportCategoryDAO.insert(permissionCategory);
            }

            return null;
        }
    }

    /**
     * Elapsed-realtime of the last accepted offline-save tap, read by the three-second check in
     * alertDialogOfflineMode.
     */
    private long mLastClickTime = 0;
    /**
     * Stamps each group with the personnel id and project id before inserting it, matching the two
     * keys LoadGroupFromDB queries by.
     */
    private class saveGrupToDB extends AsyncTask<Void, Void, Void> {
        List<Group> groups;
        Integer projectId;
        saveGrupToDB (List<Group> groups, Integer projectId) {
            this.groups = groups;
            this.projectId = projectId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (Group model : groups) {
                model.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                Timber.e("save group by projectId : %s", projectId);
                model.setProjectId(projectId);
                groupDAO.insert(model);
            }
            return null;
        }

    }
    /**
     * Reads the cached groups for a project and the current personnel, then appends them to the
     * group spinner lists on the main thread.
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
        protected void onPostExecute(List<Group> groups) {
            super.onPostExecute(groups);
            initGroupSpinner(groups);
        }
    }
    /**
     * Inserts each project with the personnel id and, for each project, queues a request for its
     * groups. Each successful reply is cached through saveGrupToDB under that project's id. The
     * callbacks dismiss progressDialog when it is showing.
     */
    private class saveProjectToDB extends AsyncTask<Void, Void, Void> {
        List<Project> projects;
        saveProjectToDB (List<Project> projects) {
            this.projects = projects;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (Project model : projects) {
                model.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                projectDAO.insert(model);
                apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
                Call<DTOList<Group>> callGroup = apiInterface.getAllGroupByProject(String.valueOf(model.getId()));
                callGroup.enqueue(new Callback<DTOList<Group>>() {
                    @Override
                    public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        if (response.body() != null && response.body().getStatusCode() == 200) {
                            groups.clear();
                            List<Group> groupList = response.body().getSuccess();
                            new saveGrupToDB(groupList, model.getId()).execute();
                        }
                    }

                    @Override
                    public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                    }
                });

            }
            return null;
        }
    }

    /**
     * Reads the cached projects for the current personnel and fills the project spinner with them.
     */
    private class LoadProjectFromDB extends AsyncTask<Void, Void, List<Project>> {

        @Override
        protected List<Project> doInBackground(Void... voids) {
            return projectDAO.getProject(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
        }

        @Override
        protected void onPostExecute(List<Project> projects) {
            super.onPostExecute(projects);
            initProjectSpinner(projects);
        }
    }
}
