/*
 * Lets a signed-in user write an e-letter, or a team-response report when the chosen category asks
 * for one, and send it to the server as a multipart form. When a general letter fails to send, the
 * user can save it to the local database, where a background worker sends it later. onCreate binds
 * the views, opens the DAOs and starts loading categories and recipient projects. Each category's
 * status_team_response flag decides which of the two forms is shown. Attachments come back through
 * onActivityResult and are watermarked into per-slot bitmaps or kept as raw files; they are
 * written to temporary JPEGs only at send time, and deleteImage and onDestroy remove those files.
 * The project, group and recipient pickers share the projects and groups name lists and their
 * index maps, so each reload rewrites state that the other spinners also read.
 */
package com.calvito.calvito.ELetter;

import abhishekti7.unicorn.filepicker.UnicornFilePicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ELetter.MultiSelectionSpinner.MultiSelectionSpinnerEletter;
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
import com.calvito.calvito.ModelService.Eletter.createEletter.createEletter;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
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

public class CreateELetter extends AppCompatActivity {

    /**
     * Request codes for the five camera slots: slots 1-3 belong to the general form and slots 4-5
     * to the team-response form. Each FOLDERn code equals its CAMERAn code plus 3, for example
     * 101+3=104 and 111+3=114. showBottomSheetDialog relies on this when it asks the file picker
     * for code + 3.
     */
    public static int CAMERA1_REQUEST = 101;
    public static int CAMERA2_REQUEST = 102;
    public static int CAMERA3_REQUEST = 103;
    public static int CAMERA4_REQUEST = 111;
    public static int CAMERA5_REQUEST = 112;
    /**
     * File results for slots 1-3 carry a filePaths list from the file picker. Results for slots
     * 4-5 are read as a content URI from getData(), and onActivityResult handles each form
     * accordingly.
     */
    public static int FOLDER1_REQUEST = 104;
    public static int FOLDER2_REQUEST = 105;
    public static int FOLDER3_REQUEST = 106;
    public static int FOLDER4_REQUEST = 114;
    public static int FOLDER5_REQUEST = 115;
    Button btnKirim;
    LottieAlertDialog progressDialog;
    MultiSelectionSpinnerEletter spinner2;
    SearchableSpinner spinner, spGroupEletter, spProjectEletter;
    private String latitude = null;
    private String longitude = null;
    /**
     * Maps each spinner position to the category shown there, so a selected index can be turned
     * back into a category id and its status_team_response flag. getCategory fills it, and
     * loadCategoryFromDb replaces it when the database holds rows.
     */
    private HashMap<Integer, PermissionCategory> permissionCategoryHashMap = new HashMap<>();
    APIInterfacesRest apiInterface;
    EditText txtPerihal, txtKeterangan;
    EditText txtTanggal;
    ArrayAdapter<String> spinnerArrayAdapter;
    private String strDate;
    /**
     * Compressed JPEGs uploaded for slots 1-3. uploadMultiFile sets them at send time, and
     * deleteImage removes them together with tempFile1-3.
     */
    File file1, file2, file3;
    /**
     * Watermarked images for slots 1-3. After a pick, a slot holds either a bitmap here or a raw
     * file in attachmentFile1-3, because each pick branch clears the other field.
     */
    Bitmap imageBitmap1, imageBitmap2, imageBitmap3;
    SearchableSpinner spProject, spGroup;
    View llroLayout;
    TextView labelGroup, labelTxtTanggal, tvLabelGroup;
    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior mBehavior;
    /**
     * Static, so the last chosen recipient group id outlives this activity instance and is shared
     * by any later instance.
     */
    private static int intGroupId;
    /**
     * Spinner position to Project or Group. The shared projects and groups name lists hold the
     * matching labels at the same indices, and the appended "all" entries map to empty placeholder
     * objects.
     */
    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    private HashMap<Integer, Group> groupHashMap = new HashMap<>();
    private List<String> projects = new ArrayList<>();
    private List<String> groups = new ArrayList<>();
    private ImageButton img1, img2, img3, teamResponseImg1, teamResponseImg2;
    String strImage1, strImage2, strImage3;
    TextView txtCountChar;
    Button btnKirimTeamResponse;
    /**
     * Names of the project and group picked in the team-response form. They form the
     * area_penjagaan text and stay empty until a spinner selection fires.
     */
    String strGroup = "";
    String strProject = "";
    View layoutGeneralReport, layoutTeamResponseReport;
    PermissionCategory kategori;
    CheckBox cbDanruOnly;
    String areaPenjagaan;
    GroupDAO groupDAO;
    ProjectDAO projectDAO;
    /**
     * Uncompressed JPEGs that createTempFile writes before Compressor runs. They are kept so
     * deleteImage can remove both copies of each slot.
     */
    File tempFile1, tempFile2, tempFile3, tempFile4, tempFile5;
    ReportCategoryDAO reportCategoryDAO;
    CalvitoDatabase calvitoDatabase;
    ReportAttachmentDAO reportAttachmentDAO;
    ReportOfflineDAO reportOfflineDAO;
    ReportTeamResponseDAO reportTeamResponseDAO;
    ReportTeamResponseAttachmentDAO reportTeamResponseAttachmentDAO;
    private int totalImageReport;
    StringBuilder sbAreaPenjagaan = new StringBuilder();
    /**
     * Sent as danru_only. The checkbox sets it to "1" when checked and "0" otherwise, and it stays
     * "0" when the checkbox is hidden.
     */
    private String generalReportTo = "0";

    Bitmap imageBitmap4, imageBitmap5;
    ConstraintLayout teamReponseLayout;
    private Uri selectedImage4, selectedImage5;
    RadioGroup rgKeberadaanPetugas, rgPenampilan, rgKebersihan, rgAtm, rgSikap;
    EditText etGuardianName, etDescription, etOfficeActivity;
    CreateReport createReport;
    /**
     * Elapsed-realtime timestamp of the last accepted offline-save tap. It drives the 3000 ms
     * debounce in alertDialogOfflineMode.
     */
    private long mLastClickTime = 0;
    private List<String> imageList = new ArrayList<>();
    /**
     * Paths of every photo returned by CameraActivity, including photos the user rejected and
     * retook. onDestroy deletes each of these files that still exists.
     */
    private List<String> imagePathList = new ArrayList<>();
    private List<String> imagesFromCamera = new ArrayList<>();
    Boolean noReceiver = false;
    /**
     * Index of the appended "all" entry in the recipient project and group spinners. Each stays -1
     * until its first list arrives.
     */
    private int ALL_PROJECT = -1;
    private int ALL_GROUP = -1;
    private int selectedProject = 0;
    private boolean isAllProject = false;
    private boolean isAllGroup = false;
    private int totalImageTeamReport;
    /**
     * Answers from the five team-response radio groups, each 0 or 1. A group the user never
     * touches keeps the field default 0, and that 0 is what gets sent.
     */
    int intKeberadaanPetugas, intPenampilan, intKebersihan, intAtm, intSikap;
    ListRegu lstRegu;
    File file4, file5;
    File galleryStoreImage1, galleryStoreImage2, galleryStoreImage3, galleryStoreImage4, galleryStoreImage5;
    /**
     * Non-image files picked for slots 1-3. They are uploaded exactly as picked and are never
     * watermarked or recompressed.
     */
    File attachmentFile1, attachmentFile2, attachmentFile3;
    HashMap<String, Integer> lstKategori;
    ArrayAdapter<String> spinnerArrayGroupAdapter;
    /**
     * Maps a recipient display name to the id sent as personnel_ids[]. "Semua" is stored with id
     * 0, and uploadMultiFile skips that id.
     */
    HashMap<String, Integer> lstOrang = new HashMap<>();
    /**
     * Names shown in the multi-select recipient spinner. The list starts from the current
     * selection, so earlier choices survive a change of group.
     */
    List<String> lstRecipient = new ArrayList<>();
    ArrayAdapter<String> spinnerArrayProjectAdapter;
    TextView tvlabelPenerima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_eletter);
        // Reads the location early so latitude is usually set by the time the user presses send.
        // Both send buttons call setGPS again.
        setGPS();
        // Opens the DAOs here, before any AsyncTask in this class can use them.
        initOfflineMode();
        lstRecipient = new ArrayList<>();
        spinner = findViewById(R.id.spinner);
        spinner2 = findViewById(R.id.spinner2);
        spGroupEletter = findViewById(R.id.spGroupRO);
        spProjectEletter = findViewById(R.id.spProjectRO);
        lstOrang = new HashMap<>();
        lstKategori = new HashMap<>();

        llroLayout = findViewById(R.id.layoutRO);
        spProject = findViewById(R.id.spProject);
        spGroup = findViewById(R.id.spGroup);
        tvLabelGroup = findViewById(R.id.labelGroupSelectedEletter);
        // The recipient block (project, then group, then members) starts visible. loadProject
        // fills its first spinner asynchronously.
        llroLayout.setVisibility(View.VISIBLE);
        loadProject();
        layoutGeneralReport = findViewById(R.id.reportGeneral);
        layoutTeamResponseReport = findViewById(R.id.reportTeamResponse);
        tvlabelPenerima = findViewById(R.id.labelPenerima);
        // Built with the session token. Most network methods below rebuild apiInterface the same
        // way before their call.
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        // Binds the general form and its send logic. This form stays shown until a category with
        // status_team_response 1 is selected.
        initGeneralReport();
        getCategory();
        initToolbar();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled, and it closes the screen without saving
        // anything.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Installs the toolbar as the action bar with a back arrow and the e-letter title.
     * requireNonNull throws if no action bar is attached after setSupportActionBar.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.create_eletter));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Opens a light date picker that starts at today and writes the picked day, formatted, into
     * txtTanggal. strDate, the value uploaded as date, is not changed here.
     */
    private void dialogDatePickerLight() {
        Calendar cur_calender = Calendar.getInstance();

        DatePickerDialog datePicker = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            // monthOfYear from the picker is zero-based, like Calendar.MONTH, so it is stored
            // unchanged.
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DATE, dayOfMonth);
            // set selected date into textview
            long dateLong = calendar.getTimeInMillis();
            TextView tv = (TextView) findViewById(R.id.txtTanggal);
            tv.setText(Tools.getFormattedDateCalvito3(dateLong));
        }, cur_calender.get(Calendar.YEAR), cur_calender.get(Calendar.MONTH), cur_calender.get(Calendar.DAY_OF_MONTH));

        //set dark light
        datePicker.setThemeDark(false);

        datePicker.setAccentColor(getResources().getColor(R.color.colorfontsiapblue));
        datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Team-response slots go straight to the camera and never show the camera-or-file sheet.
     */
    private void takeImageFromCamera(int code) {
        openCamera(code);
    }

    /**
     * Shows a sheet with camera and file choices for one slot. The file choice allows a single
     * file and returns it with request code code + 3; for example, CAMERA2_REQUEST 102 comes back
     * as 105, which is FOLDER2_REQUEST.
     */
    private void showBottomSheetDialog(final int code) {
        // Collapses the persistent bottom sheet first, so it is not left expanded under the
        // dialog.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        View view = getLayoutInflater().inflate(R.layout.pickimageblue, null);

        view.findViewById(R.id.btnCamera).setOnClickListener(view1 -> {
            openCamera(code);

            mBottomSheetDialog.dismiss();
        });
        view.findViewById(R.id.btnFolder).setOnClickListener(view12 -> {
            // Without both storage permissions the picker is not opened: the permissions are
            // requested, the sheet closes, and the user has to tap the slot again.
            if (permissionGranted()) {

                // The picker starts at external storage and lists only the filtered extensions.
                // onActivityResult treats jpeg, jpg and png as images and every other type as a
                // raw attachment.
                UnicornFilePicker.from(CreateELetter.this)
                        .addConfigBuilder()
                        .selectMultipleFiles(false)
                        .setRootDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
                        .setFilters((new String[]{"pdf", "png", "jpeg", "jpg", "doc", "docx", "xls", "xlsx"}))
                        .addItemDivider(true)
                        .theme(R.style.UnicornFilePicker_Dracula)
                        .build()
                        .forResult(code + 3);

            } else {
                requestPermission();
            }

            mBottomSheetDialog.dismiss();
        });

        // A new dialog is built on each call. The dismiss listener sets the field back to null so
        // a closed dialog is not kept.
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(mBottomSheetDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(dialog -> mBottomSheetDialog = null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the slot's earlier content in
        // place.
        if (resultCode == Activity.RESULT_OK) {

            // Builds one watermark line: the current time as dd-MM-yyyy HH:mm, taken when the
            // result arrives rather than when the photo was shot.
            List<String> watermark = new ArrayList<>();
            watermark.add(new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date()));

            if (requestCode == CAMERA1_REQUEST) {
                try {
                    // CameraActivity returns the path of the saved photo in the data extra.
                    String imagePath = data.getStringExtra("data");
                    // Recorded before the preview, so the file is deleted in onDestroy even if the
                    // user rejects it and retakes.
                    imagePathList.add(imagePath);
                    CameraPreview cp = new CameraPreview(this);
                    // The preview callback runs later. isDone true accepts the photo; false
                    // reopens the camera with the same request code, so the retake returns to this
                    // branch.
                    cp.showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {
                                try {
                                    // Decoding and watermarking are guarded separately. A failed
                                    // decode leaves imageBitmap1 unchanged and only prints the
                                    // trace.
                                    imageBitmap1 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                imagesFromCamera.add(imagePath);
                                try {
                                    imageBitmap1 = addWatermark(imageBitmap1, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A camera photo replaces any raw file in this slot and hides its
                                // file-name label, so the slot uploads only the photo.
                                attachmentFile1 = null;
                                findViewById(R.id.textImg1).setVisibility(View.GONE);
                                // The thumbnail is loaded from the file on disk, not from the
                                // watermarked bitmap, so the preview shows no watermark.
                                Glide.with(CreateELetter.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .into(img1);
                            } else {
                                openCamera(requestCode);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == FOLDER1_REQUEST) {
                ArrayList<String> files = data.getStringArrayListExtra("filePaths");
                // The type comes from the text after the last dot of the file name; for example,
                // "scan.png" gives "png". JPEG and PNG files are decoded and watermarked into
                // imageBitmap1. Any other type is kept as attachmentFile1 and uploaded unchanged.
                String[] path = files.get(0).split("/");
                String filename = path[path.length - 1];
                String[] extension = filename.split("\\.");
                if (extension[extension.length - 1].equalsIgnoreCase("jpeg") || extension[extension.length - 1].equalsIgnoreCase("jpg") || extension[extension.length - 1].equalsIgnoreCase("png")) {

                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // decodeFile returns null when the file cannot be decoded as an image.
                        imageBitmap1 = BitmapFactory.decodeFile(files.get(0), options);
                        imageBitmap1 = addWatermark(imageBitmap1, watermark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The thumbnail is drawn from the original file at 180x180. The watermark
                    // exists only in imageBitmap1, which is what gets uploaded.
                    Uri alannn = Uri.fromFile(new File(files.get(0)));
                    attachmentFile1 = null;
                    findViewById(R.id.textImg1).setVisibility(View.GONE);
                    Picasso.get().load(alannn).resize(180, 180).placeholder(R.drawable.photo_camera).into(img1);
                } else {
                    // A non-image file is kept as it is, and the bitmap is cleared so the slot
                    // uploads only this file.
                    attachmentFile1 = new File(files.get(0));
                    imageBitmap1 = null;

                    img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));
                    TextView tvNamaFile1 = (TextView) findViewById(R.id.textImg1);
                    // The full path is shown as the slot label in place of a thumbnail.
                    tvNamaFile1.setText(files.get(0));
                    tvNamaFile1.setVisibility(View.VISIBLE);
                }

            } else if (requestCode == FOLDER2_REQUEST) {
                ArrayList<String> files = data.getStringArrayListExtra("filePaths");
                // Same type test as slot 1. A final dot segment of jpeg, jpg or png, in any letter
                // case, is decoded and watermarked into imageBitmap2; any other file becomes
                // attachmentFile2.
                String[] path = files.get(0).split("/");
                String filename = path[path.length - 1];
                String[] extension = filename.split("\\.");
                if (extension[extension.length - 1].equalsIgnoreCase("jpeg") || extension[extension.length - 1].equalsIgnoreCase("jpg") || extension[extension.length - 1].equalsIgnoreCase("png")) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        imageBitmap2 = BitmapFactory.decodeFile(files.get(0), options);
                        imageBitmap2 = addWatermark(imageBitmap2, watermark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Uri alannn = Uri.fromFile(new File(files.get(0)));

                    attachmentFile2 = null;
                    findViewById(R.id.textImg2).setVisibility(View.GONE);
                    Picasso.get().load(alannn).resize(180, 180).placeholder(R.drawable.photo_camera).into(img2);
                } else {
                    attachmentFile2 = new File(files.get(0));
                    imageBitmap2 = null;

                    img2.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));
                    TextView tvNamaFile2 = (TextView) findViewById(R.id.textImg2);
                    tvNamaFile2.setText(files.get(0));
                    tvNamaFile2.setVisibility(View.VISIBLE);
                }

            } else if (requestCode == FOLDER3_REQUEST) {
                ArrayList<String> files = data.getStringArrayListExtra("filePaths");
                // Same type test for slot 3, filling imageBitmap3 or attachmentFile3 and clearing
                // the other one.
                String[] path = files.get(0).split("/");
                String filename = path[path.length - 1];
                String[] extension = filename.split("\\.");
                if (extension[extension.length - 1].equalsIgnoreCase("jpeg") || extension[extension.length - 1].equalsIgnoreCase("jpg") || extension[extension.length - 1].equalsIgnoreCase("png")) {

                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        imageBitmap3 = BitmapFactory.decodeFile(files.get(0), options);
                        imageBitmap3 = addWatermark(imageBitmap3, watermark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Uri alannn = Uri.fromFile(new File(files.get(0)));

                    attachmentFile3 = null;
                    findViewById(R.id.textImg3).setVisibility(View.GONE);
                    Picasso.get().load(alannn).resize(180, 180).placeholder(R.drawable.photo_camera).into(img3);
                } else {
                    attachmentFile3 = new File(files.get(0));
                    imageBitmap3 = null;

                    img3.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));
                    TextView tvNamaFile3 = (TextView) findViewById(R.id.textImg3);
                    tvNamaFile3.setText(files.get(0));
                    tvNamaFile3.setVisibility(View.VISIBLE);
                }

            } else if (requestCode == FOLDER4_REQUEST) {
                try {
                    // This result is read as a content URI from getData(), not as a filePaths
                    // list, and the image is loaded through the content resolver.
                    Bitmap bitmap4 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    // On an IOException imageBitmap4 keeps its old value, while the thumbnail
                    // below still loads the new URI.
                    imageBitmap4 = addWatermark(bitmap4, watermark);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(teamResponseImg1);
            } else if (requestCode == FOLDER5_REQUEST) {
                try {
                    Bitmap bitmap5 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    imageBitmap5 = addWatermark(bitmap5, watermark);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(teamResponseImg2);
            } else if (requestCode == CAMERA2_REQUEST) {
                try {
                    String imagePath = data.getStringExtra("data");
                    // Same accept-or-retake flow as CAMERA1_REQUEST, filling slot 2 and clearing
                    // attachmentFile2.
                    imagePathList.add(imagePath);
                    CameraPreview cp = new CameraPreview(this);
                    cp.showPreviewDialog(imagePath, new CameraPreviewListener() {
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
                                attachmentFile2 = null;
                                findViewById(R.id.textImg2).setVisibility(View.GONE);
                                Glide.with(CreateELetter.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .into(img2);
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
                    String imagePath = data.getStringExtra("data");
                    // Same accept-or-retake flow, filling slot 3 and clearing attachmentFile3.
                    imagePathList.add(imagePath);
                    CameraPreview cp = new CameraPreview(this);
                    cp.showPreviewDialog(imagePath, new CameraPreviewListener() {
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
                                attachmentFile3 = null;
                                findViewById(R.id.textImg3).setVisibility(View.GONE);
                                Glide.with(CreateELetter.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .into(img3);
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
                    String imagePath = data.getStringExtra("data");
                    // Team-response photo: same preview flow, except there is no raw-file slot to
                    // clear and the thumbnail is forced to 180x180.
                    imagePathList.add(imagePath);
                    CameraPreview cp = new CameraPreview(this);
                    cp.showPreviewDialog(imagePath, new CameraPreviewListener() {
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

                                Glide.with(CreateELetter.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .override(180, 180)
                                        .into(teamResponseImg1);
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
                    String imagePath = data.getStringExtra("data");
                    // Slot 5 counterpart of the CAMERA4_REQUEST branch, filling imageBitmap5 and
                    // teamResponseImg2.
                    imagePathList.add(imagePath);
                    CameraPreview cp = new CameraPreview(this);
                    cp.showPreviewDialog(imagePath, new CameraPreviewListener() {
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

                                Glide.with(CreateELetter.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .override(180, 180)
                                        .into(teamResponseImg2);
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
     * Loads the e-letter categories from the server and binds their names to the category spinner.
     * The list order links each name to its category through permissionCategoryHashMap.
     */
    private void getCategory() {

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getEletterCategory().enqueue(new Callback<List<PermissionCategory>>() {
            @Override
            public void onResponse(final Call<List<PermissionCategory>> call, Response<List<PermissionCategory>> response) {
                List<PermissionCategory> lstResult = response.body();
                if (lstResult != null) {
                    List<String> spinnerArray = new ArrayList<String>();
                    for (int i = 0; i < lstResult.size(); i++) {
                        spinnerArray.add(lstResult.get(i).getName());
                        // Index i here equals the spinner position of the same name, which is the
                        // key that the selection listener, uploadMultiFile and
                        // sendTeamResponseReport look up.
                        permissionCategoryHashMap.put(i, lstResult.get(i));
                    }
                    spinnerArrayAdapter = new ArrayAdapter<String>(
                            CreateELetter.this, R.layout.spinner_item, spinnerArray);

                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spinner.setAdapter(spinnerArrayAdapter);
                    spinner.setTitle(getResources().getString(R.string.pilihKategoriLaporan));
                    spinner.setPositiveButton(getResources().getString(R.string.tutup));
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.e("CreateELetter", String.valueOf(i));
                            // status_team_response 1 switches to the team-response form, and any
                            // other value switches to the general form.
                            PermissionCategory permissionCategory = permissionCategoryHashMap.get(i);
                            if (permissionCategory.getStatus_team_response() == 1) {
                                showTeamResponseReport();
                            } else {
                                showGeneralReport();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {

                    // On a non-2xx reply body() is null. The toast shows the status_Detail field
                    // from the error body, or falls back to the raw error body if that JSON cannot
                    // be read.
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(CreateELetter.this, jsonObject.get("status_Detail") + response.errorBody().string(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateELetter.this, "Failed retreive data, " + response.errorBody().string(), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PermissionCategory>> call, Throwable t) {
                // On a network failure only a fixed message is shown, and the spinner keeps
                // whatever adapter it already had.
                Toast.makeText(getApplicationContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Offline source for categories: reads, on a background thread, the categories stored under
     * the signed-in personnel id.
     */
    private void getCategoryFromDB() {
        new loadCategoryFromDb(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId()).execute();
    }

    /**
     * Sends the general e-letter as one multipart form: category, subject, message, date, optional
     * location, the danru_only flag, the selected recipient ids and up to six attachment parts. It
     * is reached only after the send button's checks pass, or from the resend button of the
     * offline dialog.
     */
    private void uploadMultiFile() {
        progressDialog = new LottieAlertDialog.Builder(CreateELetter.this, 0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        // Not cancelable, so the form cannot be changed while the request is in flight. Both
        // callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // category_id is the id of the category at the spinner's current position.
        builder.addFormDataPart("category_id", String.valueOf(permissionCategoryHashMap.get(spinner.getSelectedItemPosition()).getId().intValue()));
        builder.addFormDataPart("subject", txtPerihal.getText().toString());
        builder.addFormDataPart("message", txtKeterangan.getText().toString());
        // date is strDate, which was fixed when the form was built.
        builder.addFormDataPart("date", strDate);
        // Location is sent only when a fix exists. setGPS sets both coordinates together, so
        // checking latitude also covers longitude.
        if (latitude != null) {
            builder.addFormDataPart("longitude", longitude);
            builder.addFormDataPart("latitude", latitude);
        }

        // "1" when the checkbox is checked, otherwise "0".
        builder.addFormDataPart("danru_only", generalReportTo);
        // Recipient ids come from the names currently checked in spinner2, and "Semua" (id 0) is
        // skipped. For example, with Semua and member A checked and lstOrang {Semua=0, member
        // A=17}, only one part is added: personnel_ids[]=17.
        for (int i = 0; i < spinner2.getSelectedStrings().size(); i++) {
            if (lstOrang.get(spinner2.getSelectedStrings().get(i)) != 0) {
                builder.addFormDataPart("personnel_ids[]", String.valueOf(lstOrang.get(spinner2.getSelectedStrings().get(i))));
            }
        }
        Timber.e("general report to : %s", generalReportTo);


        // Each image slot is first written to a temporary JPEG at quality 80 and then recompressed
        // by Compressor at quality 85. tempFile1 keeps the first file so deleteImage can remove
        // both. If compression throws, the uncompressed file is sent instead.
        if (imageBitmap1 != null) {
            file1 = createTempFile(imageBitmap1);
            tempFile1 = file1;

            try {
                file1 = new Compressor(CreateELetter.this).setQuality(85).compressToFile(file1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every file uses the same field name, attachments[], so the server receives one
            // array: image slots in order, then raw files in order.
            builder.addFormDataPart("attachments[]", file1.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file1));

        }
        if (imageBitmap2 != null) {
            file2 = createTempFile(imageBitmap2);
            tempFile2 = file2;

            try {
                file2 = new Compressor(CreateELetter.this).setQuality(85).compressToFile(file2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file2.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file2));
        }
        if (imageBitmap3 != null) {
            file3 = createTempFile(imageBitmap3);
            tempFile3 = file3;
            try {
                file3 = new Compressor(CreateELetter.this).setQuality(85).compressToFile(file3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file3.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file3));
        }

        // Raw files picked in slots 1-3 are sent unchanged. Since a pick clears the other field, a
        // slot never contributes both a bitmap and a raw file.
        if (attachmentFile1 != null) {
            builder.addFormDataPart("attachments[]", attachmentFile1.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile1));
        }
        if (attachmentFile2 != null) {
            builder.addFormDataPart("attachments[]", attachmentFile2.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile2));
        }
        if (attachmentFile3 != null) {
            builder.addFormDataPart("attachments[]", attachmentFile3.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile3));
        }


        MultipartBody multipartBody = builder.build();
        apiInterface.createEletter(multipartBody).enqueue(new Callback<createEletter>() {
            @Override
            public void onResponse(Call<createEletter> call, Response<createEletter> response) {
                // Dismissed first, so no branch below leaves the loading dialog on screen.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                createEletter createRepo = response.body();
                if (createRepo != null) {
                    // The status code in the body must read 200. Any other value counts as a
                    // failure, even when the HTTP call itself succeeded.
                    if (createRepo.getStatusCode().toString().equalsIgnoreCase("200")) {
                        // Temp files are deleted only after the server accepts the letter. The
                        // bitmaps stay in memory until the activity finishes.
                        deleteImage();
                        Toast.makeText(CreateELetter.this, createRepo.getStatusDetail(), Toast.LENGTH_LONG).show();
                        // The new letter is posted on EventBus for any subscribers, and result
                        // code 999 is returned to the starting activity before the screen closes.
                        EventBus.getDefault().post(createRepo.getSuccess());
                        Intent intent = new Intent();
                        setResult(999, intent);
                        finish();

                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                        } catch (JSONException e) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            e.printStackTrace();
                        }

                        // A reply with a status other than 200 opens the dialog that offers
                        // offline saving or a resend, and the send button is re-enabled.
                        alertDialogOfflineMode(CreateELetter.this);
                        btnKirim.setEnabled(true);
                    }
                } else {
                    try {
                        // On an HTTP error the offline dialog opens and the server's status_detail
                        // from the error body is shown. If that body is not valid JSON, only a
                        // toast with the raw body appears.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        alertDialogOfflineMode(CreateELetter.this);
                        String message = jsonObject.get("status_detail").toString();
                        Toast.makeText(CreateELetter.this, message, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateELetter.this, "Laporan Gagal Disimpan, " + response.errorBody().string(), Toast.LENGTH_LONG).show();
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
            public void onFailure(Call<createEletter> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On a network failure the temp files are deleted now. An offline save or a resend
                // from the dialog rebuilds its data from the bitmaps still held in the slots.
                alertDialogOfflineMode(CreateELetter.this);
                deleteImage();
                btnKirim.setEnabled(true);
                call.cancel();
            }
        });
    }

    /**
     * Decodes the given bytes and re-encodes them as JPEG at quality 12, returning the new bytes.
     * decodeByteArray returns null for bytes it cannot decode, and compress then throws a
     * NullPointerException.
     */
    public static byte[] compressCapture(byte[] image, int size) {
        Bitmap mapCapture = BitmapFactory.decodeByteArray(image, 0, image.length);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        mapCapture.compress(Bitmap.CompressFormat.JPEG, 12, stream);
        return stream.toByteArray();
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into the app's external pictures folder, named
     * <current millis>_image.jpeg. On an IOException the trace is printed and the File is still
     * returned.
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

    /**
     * Binds the general form, sets its defaults, and wires the send button and the three
     * attachment slots. Send checks run in a fixed order: the text fields, then at least one
     * attachment, then a location fix.
     */
    private void initGeneralReport() {
        img1 = layoutGeneralReport.findViewById(R.id.img1);
        img2 = layoutGeneralReport.findViewById(R.id.img2);
        img3 = layoutGeneralReport.findViewById(R.id.img3);
        btnKirim = layoutGeneralReport.findViewById(R.id.btnKirim);
        // Bottom Sheet
        mBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        txtTanggal = layoutGeneralReport.findViewById(R.id.txtTanggal);
        txtPerihal = layoutGeneralReport.findViewById(R.id.txtPerihal);
        txtKeterangan = layoutGeneralReport.findViewById(R.id.txtKeterangan);
        labelTxtTanggal = layoutGeneralReport.findViewById(R.id.labelTxtTanggal);
        cbDanruOnly = (CheckBox) layoutGeneralReport.findViewById(R.id.checbox_danru_only);
        txtCountChar = layoutGeneralReport.findViewById(R.id.tvCountChar);
        Tools.textCount(txtPerihal, txtCountChar, 191);


        cbDanruOnly.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                generalReportTo = "1";
            } else {
                generalReportTo = "0";
            }
            Timber.e("generalReportTo : %s", generalReportTo);
        });

        // When the personnel record has an RO user, only the checkbox text changes; the checkbox
        // still drives danru_only.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            cbDanruOnly.setText(getResources().getString(R.string.branch_manager_only));
        }

        // Hidden for DANRU positions, so their letters always keep generalReportTo at "0".
        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("DANRU")){
            cbDanruOnly.setVisibility(View.GONE);
        }

        // strDate, the value sent as date, is fixed here at build time. txtTanggal shows the same
        // moment in display format.
        long date = Calendar.getInstance().getTimeInMillis();
        strDate = Tools.getFormattedDateCalvito2(date);
        txtTanggal.setText(Tools.getFormattedDateCalvito3(date));

        txtTanggal.setOnClickListener(view -> {
            dialogDatePickerLight();
        });

        // The date row is hidden, and only this method sets strDate, so the date sent is the time
        // this form was built.
        txtTanggal.setVisibility(View.GONE);
        labelTxtTanggal.setVisibility(View.GONE);

        // Click Listener
        btnKirim.setOnClickListener(view -> {
            // Disabled at once to block double sends. Each outcome below re-enables the button or
            // finishes the activity.
            btnKirim.setEnabled(false);

            // Counts filled slots, whether image or raw file. Because a slot holds one or the
            // other, the total is between 0 and 3.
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

            if (imageBitmap1 != null) {
                totalImageReport++;
            }
            if (imageBitmap2 != null) {
                totalImageReport++;
            }
            if (imageBitmap3 != null) {
                totalImageReport++;
            }

            if (attachmentFile1 != null)
                totalImageReport++;

            if (attachmentFile2 != null)
                totalImageReport++;

            if (attachmentFile3 != null)
                totalImageReport++;


            // sb stays empty when all three text fields are filled. Any message makes it longer
            // than one character, and the missing fields are listed in a dialog.
            if (sb.toString().length() > 1) {


                new EZDialog.Builder(CreateELetter.this)
                        .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                        .setMessage(sb.toString())
                        .setPositiveBtnText("OK")
                        .setHeaderColor(Color.parseColor("#ff0000"))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(() -> {
                            btnKirim.setEnabled(true);
                        })
                        .build();


            } else if (totalImageReport == 0) {


                new EZDialog.Builder(CreateELetter.this)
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
                // If a location fix is already known, it is refreshed and the letter is sent. If
                // not, one retry is made; when it still fails the user is told to enable GPS and
                // must press send again.
                if (latitude != null) {
                    setGPS();
                    uploadMultiFile();
                } else {
                    setGPS();
                    if (latitude == null) {
                        Toast.makeText(this, "Aktifkan GPS anda", Toast.LENGTH_LONG).show();
                    }
                    btnKirim.setEnabled(true);
                }


            }
        });


        // Each slot opens either the camera directly or the camera-or-file sheet, as
        // takeImageAttachment decides.
        img1.setOnClickListener(view -> takeImageAttachment(CAMERA1_REQUEST));

        img2.setOnClickListener(view -> takeImageAttachment(CAMERA2_REQUEST));

        img3.setOnClickListener(view -> takeImageAttachment(CAMERA3_REQUEST));
    }

    /**
     * Replaces the stored coordinates only when the tracker reports it can get a location.
     * Otherwise the previous values, possibly null, remain.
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
     * Binds and reloads the team-response form again on every switch, so its listeners and project
     * list are rebuilt each time.
     */
    private void showTeamResponseReport() {
        layoutGeneralReport.setVisibility(View.GONE);
        layoutTeamResponseReport.setVisibility(View.VISIBLE);
        initTeamResponseReport();
    }

    /**
     * Binds the team-response form, starts the project load that fills spProject, and wires the
     * two photo slots, the send button and the five yes/no radio groups.
     */
    private void initTeamResponseReport() {
        spProject = findViewById(R.id.spProject);
        spGroup = findViewById(R.id.spGroup);
        teamReponseLayout = findViewById(R.id.constraintLayout);
        labelGroup = findViewById(R.id.labelGroup);
        // The form and the group spinner stay hidden until a project's groups reach
        // initGroupSpinner.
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

        // Checks run photos first, then text. When both are missing, only the attachment message
        // is shown.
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
            // Only the two photo slots count here, and the form needs at least one of them.
            if (imageBitmap4 != null) {
                totalImageTeamReport++;
            }
            if (imageBitmap5 != null) {
                totalImageTeamReport++;
            }

            if (totalImageTeamReport == 0) {


                new EZDialog.Builder(CreateELetter.this)
                        .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                        .setMessage(getResources().getString(R.string.minimal_1_attachment))
                        .setPositiveBtnText("OK")
                        .setHeaderColor(Color.parseColor("#ff0000"))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(() -> {
                            btnKirimTeamResponse.setEnabled(true);
                        })
                        .build();


            } else if (sb.toString().length() > 1) {

                new EZDialog.Builder(CreateELetter.this)
                        .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                        .setMessage(sb.toString())
                        .setPositiveBtnText("OK")
                        .setHeaderColor(Color.parseColor("#ff0000"))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(() -> {
                            btnKirimTeamResponse.setEnabled(true);
                        })
                        .build();


            } else {
                // Same location rule as the general form: an existing fix is refreshed before
                // sending, and a missing one is retried once, after which the user must press send
                // again.
                if (latitude != null) {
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

        // Each radio group maps its two buttons to 1 or 0; for example, rbNotOnPlace gives 1 and
        // rbOnPlace gives 0. Any other id leaves the value unchanged.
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

    // Offline Mode
    private void saveTeamResponseOffline() {
        // Saves the current team-response form to the local database on a background thread
        // through SaveReportTeamResponseToDB.
        new SaveReportTeamResponseToDB().execute();
    }

    /**
     * Sends the team-response report as a multipart form: the category, the area text, the five
     * checklist answers, the free-text fields, optional location and up to two compressed photos.
     */
    private void sendTeamResponseReport() {
        progressDialog =
                new LottieAlertDialog.Builder(CreateELetter.this, 0)
                        .setTitle(getResources().getString(R.string.loading))
                        .setDescription(getResources().getString(R.string.menunggu))
                        .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        areaPenjagaan = "";
        sbAreaPenjagaan.setLength(0);
        // area_penjagaan is "project (group)". For example, strProject "North" and strGroup "Shift
        // 1" give "North (Shift 1)"; with nothing chosen it is " ()".
        areaPenjagaan = sbAreaPenjagaan.append(strProject).append(" (").append(strGroup).append(")").toString();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // The category comes from the spinner's current position, as in uploadMultiFile.
        PermissionCategory kategori = permissionCategoryHashMap.get(spinner.getSelectedItemPosition());
        builder.addFormDataPart("category_id", String.valueOf(kategori.getId().intValue()));
        builder.addFormDataPart("area_penjagaan", areaPenjagaan);
        // Checklist answers are sent as "0" or "1" strings.
        builder.addFormDataPart("keberadaan_petugas_jaga", String.valueOf(intKeberadaanPetugas));
        builder.addFormDataPart("nama_petugas", etGuardianName.getText().toString());
        builder.addFormDataPart("penampilan", String.valueOf(intPenampilan));
        builder.addFormDataPart("kebersihan_ruangan", String.valueOf(intKebersihan));
        builder.addFormDataPart("kondisi_atm", String.valueOf(intAtm));
        builder.addFormDataPart("sikap_petugas", String.valueOf(intSikap));
        builder.addFormDataPart("aktivitas_kantor", etOfficeActivity.getText().toString());
        builder.addFormDataPart("hasil_temuan_keterangan", etDescription.getText().toString());

        // Coordinates are added only when a fix exists, in the same way as the general letter.
        if (latitude != null) {
            builder.addFormDataPart("latitude", latitude);
            builder.addFormDataPart("longitude", longitude);

        }

        // Same two-step write and compress as the general slots. tempFile4 keeps the uncompressed
        // copy for deleteImage.
        if (imageBitmap4 != null) {
            file4 = createTempFile(imageBitmap4);
            tempFile4 = file4;

            try {
                file4 = new Compressor(CreateELetter.this).setQuality(85).compressToFile(file4);
            } catch (Exception e) {
                e.printStackTrace();
            }

            builder.addFormDataPart(
                    "attachments[]",
                    file4.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file4)
            );
        }


        if (imageBitmap5 != null) {
            file5 = createTempFile(imageBitmap5);
            tempFile5 = file5;

            try {
                file5 = new Compressor(CreateELetter.this).setQuality(85).compressToFile(file5);
            } catch (Exception e) {
                e.printStackTrace();
            }

            builder.addFormDataPart(
                    "attachments[]",
                    file5.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file5)
            );
        }

        MultipartBody body = builder.build();


        // Here the body's status code is compared as a number, not as text as in uploadMultiFile.
        apiInterface.sendTeamResponseReport(body).enqueue(new Callback<DTO<CreateReportTeamResponse>>() {
            @Override
            public void onResponse(Call<DTO<CreateReportTeamResponse>> call, Response<DTO<CreateReportTeamResponse>> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The button is re-enabled before the reply is examined, including on success,
                // where finish follows.
                btnKirimTeamResponse.setEnabled(true);
                try {
                    DTO dto = response.body();
                    // Success needs both an HTTP 2xx and a body status code of 200. A 2xx with
                    // another code shows its status detail and keeps the form open.
                    if (response.isSuccessful()) {
                        if (dto.getStatusCode() == 200) {
                            Toast.makeText(CreateELetter.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();

                            EventBus.getDefault().post(response.body().getSuccess());
                            Intent intent = new Intent();
                            setResult(999, intent);
                            finish();
                        } else {
                            Toast.makeText(CreateELetter.this, "Terjadi kesalahan, " + dto.getStatusDetail(), Toast.LENGTH_LONG).show();

                        }
                    } else {
                        // Error replies show status_detail from the error body when it parses, and
                        // otherwise the raw error body.
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String msg = jsonObject.get("status_detail").toString();
                            Toast.makeText(CreateELetter.this, msg, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            try {
                                Toast.makeText(CreateELetter.this, "Terjadi kesalahan" + response.errorBody().string(), Toast.LENGTH_LONG).show();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any exception while reading the reply, such as a null body on a 2xx, ends in
                    // a toast with the exception's message.
                    e.printStackTrace();
                    Toast.makeText(CreateELetter.this, "Terjadi kesalahan, " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<DTO<CreateReportTeamResponse>> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                btnKirimTeamResponse.setEnabled(true);
                // On a network failure there is no offline option, only a message. The form stays
                // filled for another attempt.
                Toast.makeText(CreateELetter.this, "Koneksi Bermasalah, " + t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads a project's groups for the team-response form. The group spinner, the form and the
     * label are hidden while loading, and only initGroupSpinner shows them again.
     */
    private void loadAllGroup(String idProject) {
        progressDialog =
                new LottieAlertDialog.Builder(CreateELetter.this, 0)
                        .setTitle(getResources().getString(R.string.loading))
                        .setDescription(getResources().getString(R.string.menunggu))
                        .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        spGroup.setVisibility(View.GONE);
        teamReponseLayout.setVisibility(View.GONE);
        labelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Group>> groupCall = apiInterface.getAllGroupByProject(idProject);
        Timber.e("idProject : " + idProject);
        groupCall.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only a body with status 200 refills the spinner. Any other reply leaves the form
                // hidden, with the progress dialog gone.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Timber.e("on Success");

                    // Both are cleared here because initGroupSpinner appends to them rather than
                    // replacing them.
                    groups.clear();
                    groupHashMap.clear();

                    List<Group> listGroup = response.body().getSuccess();
                    // initGroupSpinner also shows the form again once the groups list has entries.
                    initGroupSpinner(listGroup);

                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // On failure the shared group state is emptied and the form stays hidden.
                groups.clear();
                groupHashMap.clear();
                t.printStackTrace();
                Toast.makeText(CreateELetter.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                teamReponseLayout.setVisibility(View.GONE);
                labelGroup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the DAOs from the app-wide database. Every background task in this class uses these
     * fields.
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

    /* ########################### WORK MANAGER ############################################### */
    private void workerOn(OneTimeWorkRequest mRequest) {
        // Cancels pending jobs of the same worker class before queueing the new request. Workers
        // of other classes stay queued.
        for (String tag : mRequest.getTags()) {
            AppController.getWorkManager().cancelAllWorkByTag(tag);
        }
        AppController.getWorkManager().enqueue(mRequest);
    }

    /**
     * Stores one team-response attachment row that points at a file URI and is linked to the
     * report row id.
     */
    private void insertAttachment(long id, Uri imageUri) {
        ReportTeamResponseAttachment reportTeamResponseAttachment = new ReportTeamResponseAttachment();
        reportTeamResponseAttachment.setAttachmentUrl(imageUri.toString());
        reportTeamResponseAttachment.setReportId(id);
        reportTeamResponseAttachmentDAO.insert(reportTeamResponseAttachment);
    }

    /**
     * Saves the team-response form as a local row with send status 0. Each photo is copied to a
     * new JPEG and its file URI is stored as an attachment row. onPostExecute then schedules
     * SendTeamResponseReportWorker for when the device is online, returns 999 and closes the
     * screen.
     */
    private class SaveReportTeamResponseToDB extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            sbAreaPenjagaan.setLength(0);
            // Builds the same "project (group)" text that the online send uses.
            areaPenjagaan = sbAreaPenjagaan.append(strProject).append(" (").append(strGroup).append(")").toString();
            PermissionCategory kategori = permissionCategoryHashMap.get(spinner.getSelectedItemPosition());
            int category_id = kategori.getId();
            // Stamped with the save time, in yyyy-MM-dd HH:mm:ss form.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            ReportTeamResponseOffline localData = new ReportTeamResponseOffline();
            // Tied to the signed-in personnel id, so stored reports are kept per user.
            localData.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
            localData.setAktivitasKantor(etOfficeActivity.getText().toString());
            localData.setAreaPenjagaan(areaPenjagaan);
            localData.setCategoryId(category_id);
            localData.setDate(date);
            localData.setHasilTemuan(etDescription.getText().toString());
            localData.setKeberadaanPetugas(intKeberadaanPetugas);
            localData.setKebersihanRuangan(intKebersihan);
            localData.setPenampilan(intPenampilan);
            localData.setKondisiAtm(intAtm);
            localData.setLatitude(latitude);
            localData.setLongitude(longitude);
            localData.setSikapPetugas(intSikap);
            // 0 marks the row as not yet sent.
            localData.setSendStatus(0);
            localData.setNamaPetugas(etGuardianName.getText().toString());
            if (imageBitmap4 != null) {
                // Photos are stored as files on disk and referenced by their file URIs, not
                // written into the row.
                selectedImage4 = Uri.fromFile(createTempFile(imageBitmap4));
            }
            if (imageBitmap5 != null) {
                selectedImage5 = Uri.fromFile(createTempFile(imageBitmap5));
            }
            // insert returns the new row id, which links the attachment rows to this report.
            long reportId = reportTeamResponseDAO.insert(localData);
            if (selectedImage4 != null) {
                insertAttachment(reportId, selectedImage4);
            }
            if (selectedImage5 != null) {
                insertAttachment(reportId, selectedImage5);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Toast.makeText(CreateELetter.this, "Laporan berhasil tersimpan di perangkat anda", Toast.LENGTH_LONG).show();

            // The worker needs a connected network, so the upload runs only once the device is
            // online.
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest mRequest = new OneTimeWorkRequest.Builder(SendTeamResponseReportWorker.class)
                    .setConstraints(constraints)
                    .build();
            workerOn(mRequest);
            // A new Success is posted for subscribers, the caller receives 999 and the screen
            // closes.
            Success success = new Success();
            EventBus.getDefault().post(success);
            Intent intent = new Intent();
            setResult(999, intent);
            finish();
        }
    }

    /**
     * Fetches all projects for the team-response form and passes them to initProjectSpinner when
     * the status is 200. Failures are only logged, and spProject is left as it was.
     */
    private void loadAllProject() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllProject().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    List<Project> listProject = response.body().getSuccess();

                    initProjectSpinner(listProject);
                }
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {

                Log.e("CreateELetter", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Offline counterpart of getCategory: reads the categories stored for one personnel id and
     * binds them to the same spinner, using the same form-switching logic.
     */
    private class loadCategoryFromDb extends AsyncTask<Void, Void, List<String>> {
        int personnelId;

        loadCategoryFromDb(int personnelId) {
            this.personnelId = personnelId;
        }

        @Override
        protected List<String> doInBackground(Void... voids) {

            Timber.e("doinbackground getcategory from db");

            // Rows are filtered by personnel id, so each user sees only the categories saved under
            // their id.
            List<PermissionCategory> fromDB = reportCategoryDAO.getAllReportCategory(personnelId);
            List<String> result = new ArrayList<>();
            int i = 0;
            // The map is replaced only when rows exist. With no rows the old map stays and the
            // spinner is given an empty list.
            if (fromDB.size() > 0) {
                permissionCategoryHashMap = new HashMap<>();
                for (PermissionCategory category : fromDB) {
                    Timber.e("i(%s) : ", i);
                    Timber.e("category id : %s", category.getId());
                    result.add(category.getName());
                    permissionCategoryHashMap.put(i, category);
                    i++;
                }

            }
            return result;
        }

        @Override
        protected void onPostExecute(List<String> fromDB) {
            super.onPostExecute(fromDB);
            Timber.e("onPostExecute permission category");

            spinnerArrayAdapter = new ArrayAdapter<String>(
                    CreateELetter.this, R.layout.spinner_item, fromDB);

            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
            spinner.setAdapter(spinnerArrayAdapter);
            spinner.setTitle(getResources().getString(R.string.pilihKategoriLaporan));
            spinner.setPositiveButton(getResources().getString(R.string.tutup));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    Timber.e("status team response :%s", permissionCategoryHashMap.get(i).getStatus_team_response());
                    // status team response menentukan apakah laporan general atau team response
                    if (permissionCategoryHashMap.get(i).getStatus_team_response() == 1) {
                        showTeamResponseReport();
                    } else {
                        showGeneralReport();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                    // With no selection, the first category's flag decides which form is shown.
                    if (permissionCategoryHashMap.get(0).getStatus_team_response() == 1) {
                        showTeamResponseReport();
                    } else {
                        showGeneralReport();
                    }
                }
            });
        }
    }

    /**
     * Fills the recipient project spinner spProjectEletter. Project names are appended to the
     * shared projects list, followed by an "all projects" entry whose index is stored in
     * ALL_PROJECT and mapped to an empty Project.
     */
    private void loadProject() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllProject().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                Timber.e("onRespone");
                // A null body, as on HTTP errors, leaves the project spinner empty.
                if (response.body() == null) {
                    return;
                }
                Timber.e(String.valueOf(response.body().getStatusCode()));
                if (response.body().getStatusCode() == 200) {
                    Timber.e("status = 200");
                    final List<Project> listProject = response.body().getSuccess();
                    for (int i = 0; i < listProject.size(); i++) {
                        projects.add(listProject.get(i).getName());
                        projectHashMap.put(i, listProject.get(i));
                        Timber.e(listProject.get(i).getName());
                    }
                    // For example, three projects fill positions 0-2 and "all projects" takes
                    // position 3, so ALL_PROJECT becomes 3.
                    projects.add(getResources().getString(R.string.semua_project));
                    ALL_PROJECT = listProject.size();
                    projectHashMap.put(listProject.size(), new Project());

                    com.beloo.widget.chipslayoutmanager.util.log.Log.e("CreateLaporan", String.valueOf(projects.size()));

                    // The adapter is built over the shared projects list. initProjectSpinner also
                    // clears and refills that same list for spProject.
                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(CreateELetter.this, R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProjectEletter.setAdapter(spinnerArrayProjectAdapter);
                    spProjectEletter.setTitle(getResources().getString(R.string.pilihProject));
                    spProjectEletter.setPositiveButton(getResources().getString(R.string.tutup));
                    spProjectEletter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // A real project loads its groups and stores its id in
                            // selectedProject. The extra last entry instead hides the group and
                            // recipient pickers.
                            if (i != listProject.size()) {
                                com.beloo.widget.chipslayoutmanager.util.log.Log.e("CreateLaporan", String.valueOf(i));

                                loadAllGroup(projectHashMap.get(i).getId());
                                selectedProject = projectHashMap.get(i).getId();
                                isAllProject = false;
                            } else {
                                isAllProject = true;

                                spGroupEletter.setVisibility(View.GONE);

                                spinner2.setVisibility(View.GONE);
                                tvlabelPenerima.setVisibility(View.GONE);
                                tvLabelGroup.setVisibility(View.GONE);

                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // With no selection, the groups of the first project are loaded.
                            loadAllGroup(projectHashMap.get(0).getId());
                            selectedProject = projectHashMap.get(0).getId();
                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                com.beloo.widget.chipslayoutmanager.util.log.Log.e("ReguMapsActivity", String.valueOf(t.getLocalizedMessage()));
                com.beloo.widget.chipslayoutmanager.util.log.Log.e("ReguMapsActivity", "onFailure");
            }
        });
    }

    /**
     * Loads a project's groups for the recipient picker and rebuilds spGroupEletter with an extra
     * "all groups" entry at the end, whose index goes to ALL_GROUP.
     */
    private void loadAllGroup(Integer idProject) {
        progressDialog =
                new LottieAlertDialog.Builder(CreateELetter.this, 0)
                        .setTitle(getResources().getString(R.string.loading))
                        .setDescription(getResources().getString(R.string.menunggu))
                        .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Hides spGroup, the team-response group spinner, along with the recipient group label
        // while the call runs.
        spGroup.setVisibility(View.GONE);

        tvLabelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Group>> groupCall = apiInterface.getAllGroupByProject(String.valueOf(idProject));
        groupCall.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {

                // Dismissed unconditionally, because this call showed the dialog at its start.
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatusCode() == 200) {

                    // groups is cleared, while groupHashMap is overwritten from index 0 upward.
                    groups.clear();
                    List<Group> listGroup = response.body().getSuccess();
                    for (int i = 0; i < listGroup.size(); i++) {
                        groups.add(listGroup.get(i).getName());
                        groupHashMap.put(i, listGroup.get(i));
                    }
                    groups.add(getResources().getString(R.string.all_group));
                    groupHashMap.put(listGroup.size(), new Group());
                    // For example, two groups fill positions 0-1 and "all groups" takes position
                    // 2, so ALL_GROUP becomes 2.
                    ALL_GROUP = listGroup.size();

                    if (groups.size() > 0) {

                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(CreateELetter.this, R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroupEletter.setAdapter(spinnerArrayGroupAdapter);
                        spGroupEletter.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroupEletter.setPositiveButton(getResources().getString(R.string.tutup));
                        spGroupEletter.setVisibility(View.VISIBLE);

                        tvLabelGroup.setVisibility(View.VISIBLE);
                        spGroupEletter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                Log.e("CreateLaporan", String.valueOf(i));
                                // A real group stores its id in intGroupId and loads its members.
                                // "All groups" hides the recipient spinner instead.
                                if (i != listGroup.size()) {

                                    intGroupId = groupHashMap.get(i).getId();

                                    getDataByGroupId(groupHashMap.get(i).getId());
                                    isAllGroup = false;
                                } else {
                                    isAllGroup = true;
                                    spinner2.setVisibility(View.GONE);
                                    tvlabelPenerima.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                // With no selection, the first group's members are loaded.
                                intGroupId = groupHashMap.get(0).getId();
                                getDataByGroupId(groupHashMap.get(0).getId());
                            }
                        });
                    } else {
                        Toast.makeText(CreateELetter.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroupEletter.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(CreateELetter.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads the projects stored for the signed-in personnel and binds them through
     * initProjectSpinner, as loadAllProject does with server data.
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

    /**
     * Reads the stored groups for one project and the signed-in personnel, then binds them with
     * initGroupSpinner.
     */
    private class LoadGroupFromDB extends AsyncTask<Void, Void, List<Group>> {
        Integer projectId;

        LoadGroupFromDB(Integer projectId) {
            this.projectId = projectId;
        }

        @Override
        protected List<Group> doInBackground(Void... voids) {
            Timber.e("project ID from db : %s", projectId);
            return groupDAO.getGroup(projectId,
                    AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
        }

        @Override
        protected void onPostExecute(List<Group> groups) {
            super.onPostExecute(groups);

            initGroupSpinner(groups);
        }
    }

    /**
     * Appends the given groups to the shared groups list and map, then binds spGroup. A caller
     * that wants a fresh list clears both first, as loadAllGroup(String) does.
     */
    private void initGroupSpinner(List<Group> listGroup) {
        for (int i = 0; i < listGroup.size(); i++) {
            groups.add(listGroup.get(i).getName());
            groupHashMap.put(i, listGroup.get(i));
        }

        // An empty result shows a message and keeps the form, the group spinner and its label
        // hidden.
        if (groups.size() > 0) {
            spinnerArrayGroupAdapter = new ArrayAdapter<String>(CreateELetter.this, R.layout.spinner_item, groups);
            spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
            spGroup.setAdapter(spinnerArrayGroupAdapter);
            spGroup.setTitle(getResources().getString(R.string.pilihGroup));
            spGroup.setPositiveButton(getResources().getString(R.string.tutup));
            spGroup.setVisibility(View.VISIBLE);
            teamReponseLayout.setVisibility(View.VISIBLE);
            labelGroup.setVisibility(View.VISIBLE);
            spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // The picked group's name becomes strGroup, which goes into area_penjagaan.
                    if (groupHashMap.size() > 0) {
                        strGroup = groupHashMap.get(i).getName();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    if (groupHashMap.size() > 0) {
                        strGroup = groupHashMap.get(0).getName();
                    }
                }
            });
        } else {
            Toast.makeText(CreateELetter.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
            spGroup.setVisibility(View.GONE);
            teamReponseLayout.setVisibility(View.GONE);
            labelGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Stores groups for offline use. Before each insert, the group is stamped with the signed-in
     * personnel id and the given project id.
     */
    private class saveGrupToDB extends AsyncTask<Void, Void, Void> {
        List<Group> groups;
        Integer projectId;

        saveGrupToDB(List<Group> groups, Integer projectId) {
            this.groups = groups;
            this.projectId = projectId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (Group group : groups) {
                group.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                Timber.e("save group by projectId : %s", projectId);
                group.setProjectId(projectId);
                groupDAO.insert(group);
            }
            return null;
        }
    }

    /**
     * Rebuilds spProject from the given projects, replacing the shared projects list and map.
     * Choosing a project loads its groups and sets strProject; no "all" entry is added here.
     */
    private void initProjectSpinner(List<Project> listProject) {
        projectHashMap.clear();
        projects.clear();
        for (int i = 0; i < listProject.size(); i++) {
            projects.add(listProject.get(i).getName());
            projectHashMap.put(i, listProject.get(i));
        }

        spinnerArrayProjectAdapter = new ArrayAdapter<String>(CreateELetter.this, R.layout.spinner_item, projects);
        spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
        spProject.setAdapter(spinnerArrayProjectAdapter);
        spProject.setTitle(getResources().getString(R.string.pilihProject));
        spProject.setPositiveButton(getResources().getString(R.string.tutup));
        spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("CreateELetter", String.valueOf(i));
                // Each selection reloads the group list, which also hides the form until the
                // groups arrive.
                loadAllGroup(String.valueOf(projectHashMap.get(i).getId()));
                strProject = projectHashMap.get(i).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With no selection, the first project is used.
                strProject = projectHashMap.get(0).getName();
                loadAllGroup(String.valueOf(projectHashMap.get(0).getId()));
            }
        });
    }

    /**
     * Stores each project for offline use, then fetches that project's groups and saves them with
     * saveGrupToDB.
     */
    private class saveProjectToDB extends AsyncTask<Void, Void, Void> {
        List<Project> projects;

        saveProjectToDB(List<Project> projects) {
            this.projects = projects;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            for (final Project project : projects) {
                project.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                projectDAO.insert(project);
                // The group call is queued from the background thread, and its callback arrives
                // asynchronously.
                apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
                Call<DTOList<Group>> groupCall = apiInterface.getAllGroupByProject(String.valueOf(project.getId()));
                groupCall.enqueue(new Callback<DTOList<Group>>() {
                    @Override
                    public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                        // progressDialog is the activity's shared dialog. It is dismissed here if
                        // another load left it showing.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response.body() != null && response.body().getStatusCode() == 200) {

                            // groups here is the activity's list that the group spinners read, not
                            // a field of this task.
                            groups.clear();

                            List<Group> listGroup = response.body().getSuccess();
                            // Each group list is saved under the id of the project it was fetched
                            // for.
                            new saveGrupToDB(listGroup, project.getId()).execute();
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
     * Saves the general letter locally for later sending: one ReportOffline row marked unsent and
     * Base64, then one attachment row per image slot. onPostExecute deletes the temp files,
     * schedules SendReportWorker for when the device is online, returns 999 and finishes.
     */
    private class saveReportToDB64 extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            Timber.e("categori id : %s", permissionCategoryHashMap.get(spinner.getSelectedItemPosition()).getId());
            Timber.e("spinner position: %s", spinner.getSelectedItemPosition());
            ReportOffline reportOffline = new ReportOffline();
            PermissionCategory kategori = permissionCategoryHashMap.get(spinner.getSelectedItemPosition());
            reportOffline.setCategoryId(kategori.getId());
            reportOffline.setSubject(txtPerihal.getText().toString());
            reportOffline.setMessage(txtKeterangan.getText().toString());
            // Stamped with the save time rather than strDate.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            reportOffline.setDate(date);
            reportOffline.setSendStatus(0);
            // Flags that the attachment rows point at Base64 text written by insertAttachment
            // below.
            reportOffline.setIsBase64(1);
            reportOffline.setPersonnelId(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
            if (latitude != null) {
                reportOffline.setLatitude(latitude);
                reportOffline.setLongitude(longitude);
            }

            Timber.e("general report to : %s", generalReportTo);
            reportOffline.setDanru_only(generalReportTo);
            // The new row id links the attachment rows written below.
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

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Toast.makeText(CreateELetter.this, "Laporan berhasil tersimpan di perangkat anda", Toast.LENGTH_LONG).show();
            // Temp files from an earlier upload attempt are removed. The attachment data now lives
            // in the files written during doInBackground.
            deleteImage();
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest mRequest = new OneTimeWorkRequest.Builder(SendReportWorker.class)
                    .setConstraints(constraints)
                    .build();
            workerOn(mRequest);
            Success success = new Success();
            Intent intent = new Intent();
            setResult(999, intent);
            finish();
        }

        /**
         * Encodes the bitmap as JPEG at quality 80 and then as Base64 text, writes it through
         * ImageUtil.writeToFile under a name built from the report id, and stores the returned
         * value as the attachment URL. The bitmap is recycled after encoding and cannot be drawn
         * again.
         */
        private void insertAttachment(long id, Bitmap imageBitmap) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            byte byteArray[] = outputStream.toByteArray();
            imageBitmap.recycle();

            String image = Base64.encodeToString(byteArray, Base64.DEFAULT);
            String strImage = ImageUtil.writeToFile(CreateELetter.this , String.valueOf(id) ,image);
            ReportAttachment reportAttachment = new ReportAttachment();
            reportAttachment.setAttachmentUrl(strImage);
            reportAttachment.setReportId(id);
            reportAttachmentDAO.insert(reportAttachment);
        }

        /**
         * Inside this task, this overload hides the activity's insertAttachment(long, Uri), so a
         * call here writes a ReportAttachment row.
         */
        private void insertAttachment(long id, Uri imageUri) {
            ReportAttachment reportAttachment = new ReportAttachment();
            reportAttachment.setAttachmentUrl(imageUri.toString());
            reportAttachment.setReportId(id);
            reportAttachmentDAO.insert(reportAttachment);
        }
    }

    /**
     * When the akpol_type string resource equals globalArrow, ignoring case, a slot opens only the
     * camera. Otherwise the camera-or-file sheet is shown.
     */
    public void takeImageAttachment(int code) {
        if (getString(R.string.akpol_type).equalsIgnoreCase("globalArrow")) {
            openCamera(code);
        } else
            showBottomSheetDialog(code);
    }

    /**
     * Starts CameraActivity for a result under the given code, and also passes the code as the
     * requestCode extra.
     */
    private void openCamera(int code) {
        Intent cameraIntent = new Intent(this, CameraActivity.class);
        cameraIntent.putExtra("requestCode", code);
        startActivityForResult(cameraIntent, code);
    }

    /**
     * Stores the categories for offline use under the signed-in personnel id.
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
     * Draws the given text lines near the bottom-left corner of the image produced by
     * WatermarkBuilder and returns that image. On OutOfMemoryError a toast is shown and null is
     * returned, so the caller's slot bitmap ends up empty.
     */
    private Bitmap addWatermark(Bitmap src, List<String> bitmapWatermark) throws OutOfMemoryError {
        try {
            List<WatermarkText> watermarkTextList = new ArrayList<>();
            int defaultDimen = 1040;
            int width = defaultDimen;

            int textSize;

            try {
                // If src is null, getWidth throws and the sizes below use the 1040 default.
                width = src.getWidth();
            } catch (Exception e) {
            }

            // Text size is width / 52 with a floor of 20, and shadow size is 10 - width / 624. For
            // example, width 1040 gives size 20 and shadow 9, and width 4160 gives size 80 and
            // shadow 4.
            textSize = width / 52;

            if (textSize < 20) {
                textSize = 20;
            }

            int textShadow = 10 - width / 624;

            float yPos = 0f;
            // Lines stack downward from 90% of the height in steps of 3%: 0.90, 0.93, 0.96, and so
            // on.
            for (String text : bitmapWatermark) {
                watermarkTextList.add(new WatermarkText(text)
                        .setPositionX(0.08)
                        .setPositionY(0.9 + yPos)
                        .setTextColor(Color.WHITE)
                        .setTextShadow(textShadow, textShadow, textShadow, Color.BLACK)
                        .setTextAlpha(255)
                        .setTextSize(textSize)
                        .setTextStyle(Paint.Style.FILL));

                yPos += 0.03;
            }

            return WatermarkBuilder.create(CreateELetter.this, src)
                    .loadWatermarkTexts(watermarkTextList)
                    .getWatermark().getOutputImage();
        } catch (OutOfMemoryError e) {
            Toast.makeText(CreateELetter.this, "Anda tidak dapat menambahkan Attachment Foto, error : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            return null;
        }


    }

    /**
     * Deletes the compressed and uncompressed temp JPEGs of each slot whose bitmap is set. Raw
     * attachment files and the bitmaps themselves are left alone.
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
     * After a failed general send, asks whether to save locally, resend or close. Tapping outside
     * does not dismiss it.
     */
    private void alertDialogOfflineMode(Context context) {
        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(context);
        alert_dialog.setCancelable(false);
        alert_dialog.setPositiveButton(
                "Simpan ke dalam offline mode",
                (dialog, title) -> {
                    // Debounce: a tap within 3000 ms of the last accepted one is ignored. For
                    // example, taps at 10000 ms and 11200 ms save only once.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Saving runs on a background thread, and the screen finishes when it is done.
                    new saveReportToDB64().execute();
                });
        alert_dialog.setNegativeButton(
                "Kirim Ulang",
                (dialog, title) -> {
                    // Resend repeats the whole upload, rewriting the temp files from the bitmaps.
                    uploadMultiFile();
                });
        // Close only dismisses the dialog, and the caller re-enables the send button after opening
        // it.
        alert_dialog.setNeutralButton("Tutup", (dialog, which) -> {
        });

        alert_dialog.setTitle(getResources().getString(R.string.send_report_failed));
        alert_dialog.setMessage(getResources().getString(R.string.asking_offline_mode_report));

        alert_dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Deletes every camera file recorded in imagePathList, then any names in imageList under
        // the pictures folder. Deletion errors are logged and skipped.
        deleteImageFromCamera();
        deleteImageFromCameraPath();
        super.onDestroy();
        try {
            if (imageList.size() > 0) {
                for (String image : imageList) {
                    Timber.e("image name : %s", image);
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), image);
                    try {
                        if (file.exists()) {
                            ImageUtil.deleteImageFile(file);
                        }
                    } catch (Exception ex) {
                        Timber.e(ex.getMessage());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes each recorded camera path that still exists. A failure on one file does not stop the
     * rest.
     */
    private void deleteImageFromCameraPath() {
        if (!imagePathList.isEmpty()) {
            for (String path : imagePathList) {

                File file = new File(path);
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

    /**
     * Loads a group's members and rebuilds the recipient multi-select. Names already checked are
     * kept, "Semua" goes first with id 0, and every member except the signed-in user is added with
     * their id.
     */
    private void getDataByGroupId(Integer id) {
        progressDialog = new LottieAlertDialog.Builder(CreateELetter.this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();

        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // Cuts lstOrang down to the names currently checked, so the ids of unchecked members from
        // an earlier group are dropped.
        if (!lstOrang.isEmpty()) {
            lstOrang = getSelectionListOrg(lstOrang);
        }

        Call<ListRegu> call;

        try {
            Timber.e("getIsLeaderOnly : %s", AppController.getUserProfile().getSuccess().getTenant().getIsLeaderOnlyReportLetter());
            // A tenant leader-only flag of 1 selects the leaders-only member list. Any exception
            // while reading the flag falls back to the full list.
            if (AppController.getUserProfile().getSuccess().getTenant().getIsLeaderOnlyReportLetter() == 1) {

                call = apiInterface.getListReguLeaderOnlyByGroupId(id);

            } else {

                call = apiInterface.getListReguByGroupId(id);
            }
        } catch (Exception e) {
            Timber.e(e.getLocalizedMessage());
            call = apiInterface.getListReguByGroupId(id);
        }
        call.enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                progressDialog.dismiss();
                lstRegu = response.body();
                if (lstRegu != null) {
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        try {
                            // Starts from the current selection, so names picked in another group
                            // stay listed.
                            lstRecipient = spinner2.getSelectedStrings();
                        } catch (Exception e) {
                            Timber.e(e.getLocalizedMessage());
                        }
                        // Added only once. With id 0 it is never sent as a personnel id.
                        if (!lstRecipient.contains("Semua")) {
                            lstRecipient.add(0, "Semua");
                            lstOrang.put("Semua", 0);
                        }
                        for (int i = 0; i < lstRegu.getSuccess().getMyGroupMembers().size(); i++) {
                            // the logged-in user is not listed as a recipient
                            if (! lstRegu.getSuccess().getMyGroupMembers().get(i).getUser().getId().equals(AppController.getUserProfile().getSuccess().getUser().getId())) {
                                // Names are the map keys, so two members with the same complete
                                // name share one entry and the later id wins, while the list shows
                                // the name twice.
                                lstRecipient.add(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName());
                                lstOrang.put(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName(), lstRegu.getSuccess().getMyGroupMembers().get(i).getId());
                            }
                        }


                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(CreateELetter.this, R.layout.spinner_item, lstRecipient);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spinner2.setVisibility(View.VISIBLE);
                        tvlabelPenerima.setVisibility(View.VISIBLE);
                        try {
                            if (lstRecipient.size() > 0) {
                                // spinner2 is refilled with the full list and enabled. noReceiver
                                // records whether only the placeholder text was shown.
                                spinner2.setItems(lstRecipient);
                                spinner2.setActivated(true);
                                spinner2.setEnabled(true);
                                noReceiver = false;
                            } else {
                                lstRecipient.add("Unit kerja binaan tidak memiliki anggota");
                                spinner2.setItems(lstRecipient);
                                spinner2.setActivated(false);
                                spinner2.setEnabled(false);
                                noReceiver = true;
                            }
                        } catch (Exception e) {

                        }
                    }
                } else {

                    // Error replies show the raw error body in a toast, and the recipient picker
                    // keeps its previous items.
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);
                        Toast.makeText(CreateELetter.this, "Get data failed ,  " + errorBody, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateELetter.this, "Get data Failed, " + errorBody, Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(CreateELetter.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Returns a new map from each name checked in spinner2 to its id in lstOrang, or null when the
     * given map is empty. For example, with [Semua, member A] checked and lstOrang {Semua=0,
     * member A=17, member B=21}, it returns {Semua=0, member A=17}.
     */
    HashMap<String, Integer> getSelectionListOrg(HashMap<String, Integer> lstOrgSelected) {
        HashMap<String, Integer> hasil = new HashMap<>();
        if (!lstOrgSelected.isEmpty()) {
            for (int i = 0; i < spinner2.getSelectedStrings().size(); i++) {
                hasil.put(spinner2.getSelectedStrings().get(i), lstOrang.get(spinner2.getSelectedStrings().get(i)));
            }
            return hasil;
        } else {
            return null;
        }
    }

    /**
     * True only when both external-storage write and read permissions are granted.
     */
    private boolean permissionGranted() {
        int firstPermissionResult = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int secondPermissionResult = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return firstPermissionResult == PackageManager.PERMISSION_GRANTED
                && secondPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests both storage permissions under request code 1.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                },
                1);

    }
}
