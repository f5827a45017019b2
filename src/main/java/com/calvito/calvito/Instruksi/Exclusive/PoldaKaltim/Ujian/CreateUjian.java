/*
 * Lets a user compose a dated message with a subject, text, recipients and up to three
 * attachments, then posts it as one multipart request. Recipients come from one of three sources
 * chosen in onCreate: a single member passed in the launching intent, a
 * project-then-group-then-member cascade for profiles with an RO user, or the user's own group
 * loaded by getRegu. The network callbacks fill spinner2 and lstOrang and set the all-project,
 * all-group and no-receiver flags that the submit check reads. Each attachment slot is filled from
 * CameraActivity or a file picker through onActivityResult and holds either a bitmap or a plain
 * file. uploadMultiFile turns this form state into the request, and onDestroy deletes the camera
 * images recorded along the way.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Ujian;

import abhishekti7.unicorn.filepicker.UnicornFilePicker;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.labters.lottiealertdialoglibrary.DialogTypes;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Instruksi.Adapter.MultiSelectionSpinner;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Instruksi.CreateInstruction.CreateInstruction;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksiCategory.InstructionCategory;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksiCategory.ListInstruksiCategory;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.ImageUtil;
import com.calvito.calvito.Utility.Tools;
import com.calvito.calvito.Utility.camera.CameraActivity;
import com.calvito.calvito.Utility.camera.CameraPreview;
import com.calvito.calvito.Utility.camera.CameraPreviewListener;
import com.squareup.picasso.Picasso;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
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
import spencerstudios.com.ezdialoglib.EZDialogListener;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * View listeners, Retrofit callbacks and onActivityResult all read and write these fields on the
 * main thread, so the form state at submit time is whatever the most recent callback left behind.
 */
public class CreateUjian extends AppCompatActivity {
    CheckBox chkFeedback;
    APIInterfacesRest apiInterface;
    EditText txtTanggal, txtTanggal2, txtPerihal;
    SearchableSpinner spProject, spGroup;
    EditText txtKeterangan;
    Button btnKirim;
    ImageButton img1, img2, img3;
    MultiSelectionSpinner spinner2;
    Spinner spinner;
    /**
     * Holds the body of the latest submit response, read in the success branch to post its payload
     * on EventBus.
     */
    CreateInstruction createReport;
    ListRegu lstRegu;
    /**
     * Maps each recipient name shown in spinner2 to the member id sent as personnels[]. It is
     * rebuilt on every member load. Two members with the same complete name share one key, so the
     * later id overwrites the earlier one.
     */
    HashMap<String, Integer> lstOrang;
    /**
     * Category name to id, filled from the category response; the request sends the fixed
     * ID_CATEGORY_PENUGASAN instead of a value from this map.
     */
    HashMap<String, Integer> lstKategori;
    ArrayAdapter<String> spinnerArrayAdapter;
    private ArrayAdapter<String> spinnerArrayProjectAdapter, spinnerArrayGroupAdapter;
    /**
     * Position of the appended all-projects entry, which equals the number of projects loaded; for
     * example, three projects put it at position 3. Stays -1 until projects arrive.
     */
    private int ALL_PROJECT = -1;
    private int ALL_GROUP = -1;
    /**
     * Id of the last real project picked in spProject. It is sent as all_groups_by_project_id when
     * the all-groups entry is chosen.
     */
    private int selectedProject = 0;
    /**
     * Set by the project and group spinners when their appended "all" entry is picked. Either flag
     * waives the recipient and no-receiver checks on submit, and each adds its own form part to
     * the request.
     */
    private boolean isAllProject = false;
    private boolean isAllGroup = false;
    ListInstruksiCategory kategori;
    LinearLayout llInstruksi;
    /**
     * Parcelable "data" extra from the launching intent; when present it becomes the only
     * recipient and the RO selector is hidden.
     */
    private MyGroupMember member;
    View llroLayout;
    TextView tvLabelGroup;

    /**
     * Number of filled attachment slots. It is reset and recounted on every submit tap, so taps do
     * not accumulate.
     */
    private int totalImageAttachment;
    LottieAlertDialog progressDialog;
    /**
     * One bitmap per attachment slot. A non-null bitmap is written to a temporary JPEG and
     * uploaded; picking a non-image file for the same slot sets it back to null.
     */
    Bitmap imageBitmap1, imageBitmap2, imageBitmap3;
    String tanggal1 = "", tanggal2 = "";
    /**
     * Spinner position to Project. The last position holds an empty Project standing for the
     * all-projects entry.
     */
    HashMap<Integer, Project> projectHashMap = new HashMap<>();
    /**
     * Spinner position to Group, overwritten by position on each group load, with an empty Group
     * at the position of the all-groups entry.
     */
    HashMap<Integer, Group> groupHashMap = new HashMap<>();
    private HashMap<Integer, InstructionCategory> instructionCategoryHashMap = new HashMap<>();
    /**
     * Backing list of the project adapter: project names in response order followed by the
     * all-projects label.
     */
    List<String> projects = new ArrayList<>();
    /**
     * Backing list of the group adapter, cleared at the start of each successful group response.
     */
    List<String> groups = new ArrayList<>();
    /**
     * True when the last group member load returned nobody; it blocks submission unless all groups
     * or all projects are chosen.
     */
    private boolean noReceiver = false;
    /**
     * Every path returned by CameraActivity, accepted or not, so onDestroy can delete them all;
     * imagesFromCamera holds only the paths accepted in the preview dialog.
     */
    private List<String> imagePathList = new ArrayList<>();
    private List<String> imagesFromCamera = new ArrayList<>();

     TextView tvlabelPenerima;
    /**
     * Camera request codes, one per slot. The file picker for a slot uses its camera code plus 3,
     * so 101, 102 and 103 map to 104, 105 and 106.
     */
    public static int CAMERA1_REQUEST = 101;
    public static int CAMERA2_REQUEST = 102;
    public static int CAMERA3_REQUEST = 103;

    public static int FOLDER1_REQUEST = 104;
    public static int FOLDER2_REQUEST = 105;
    public static int FOLDER3_REQUEST = 106;

    /**
     * Temporary compressed JPEGs built from the slot bitmaps during uploadMultiFile.
     */
    File file1, file2, file3;
    private BottomSheetBehavior mBehavior;
    private BottomSheetDialog mBottomSheetDialog;
    private View bottom_sheet;
    /**
     * Non-image files picked for a slot and uploaded unchanged; a slot holds either one of these
     * or a bitmap, never both.
     */
    private File attachmentFile1, attachmentFile2, attachmentFile3;
    /**
     * Sent as category_id on every submission, whatever the hidden category spinner holds.
     */
    private static final String ID_CATEGORY_PENUGASAN = "5";
    /**
     * Sent as need_feedback; the feedback checkbox is hidden in onCreate and is not read.
     */
    private static final int DEFAULT_FEEDBACK = 0;
    /**
     * Static, so it keeps the last picked group id across instances of this activity in the same
     * process.
     */
    private static int intGroupId;

    /**
     * Binds views, sets both dates to today, installs the submit handler, starts the category load
     * and then picks one of the three recipient modes before wiring the three attachment buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_instruksi);
        // Null when the activity is started without this extra, which sends control to the RO or
        // own-group branch below.
        member = getIntent().getParcelableExtra("data");
        spinner = findViewById(R.id.spinner);
        spinner2 = findViewById(R.id.spinner2);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        chkFeedback = findViewById(R.id.feedback);
        btnKirim = findViewById(R.id.btnKirim);
        bottom_sheet = findViewById(R.id.bottom_sheet);
        mBehavior = BottomSheetBehavior.from(bottom_sheet);
        llInstruksi = findViewById(R.id.llInstruksi);
        tvlabelPenerima = findViewById(R.id.labelPenerima);
        Calendar cal = Calendar.getInstance();


        // Nonactive first
        chkFeedback.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);


        // One timestamp feeds both date fields, so start and end begin on the same day.
        long dateTime = cal.getTimeInMillis();

        txtTanggal = findViewById(R.id.txtTanggal);
        // The tags let dialogDatePickerLight decide whether a picked date updates tanggal1 or
        // tanggal2.
        txtTanggal.setTag("tanggal1");
        txtTanggal2 = findViewById(R.id.txtTanggal2);
        txtTanggal2.setTag("tanggal2");
        txtPerihal = findViewById(R.id.txtPerihal);
        txtKeterangan = findViewById(R.id.txtKeterangan);
        txtTanggal.setText(Tools.getFormattedDateCalvito3(dateTime));
        txtTanggal2.setText(Tools.getFormattedDateCalvito3(dateTime));

        // The fields show the Calvito3 format while the request sends the Calvito2 format. Both start
        // at today.
        tanggal1 = Tools.getFormattedDateCalvito2(dateTime);
        tanggal2 = Tools.getFormattedDateCalvito2(dateTime);
        txtTanggal.setOnClickListener(v -> dialogDatePickerLight(txtTanggal));
        txtTanggal2.setOnClickListener(v -> dialogDatePickerLight(txtTanggal2));

        // The button is disabled first so repeated taps cannot start a second upload. Every path
        // that does not upload re-enables it from the dialog's OK button, and uploadMultiFile
        // re-enables it when the request ends.
        btnKirim.setOnClickListener(v -> {
            btnKirim.setEnabled(false);
            totalImageAttachment = 0;
            StringBuilder builder = new StringBuilder();
            // Only an empty field fails; a field holding just spaces counts as filled.
            if (txtTanggal.getText().toString().equalsIgnoreCase("")) {
                builder.append("Masukan tanggal mulai  \n");
            }
            if (txtTanggal2.getText().toString().equalsIgnoreCase("")) {
                builder.append("Masukan tanggal berakhir \n");
            }
            if (txtPerihal.getText().toString().equalsIgnoreCase("")) {
                builder.append("Masukan Perihal \n");
            }
            if (txtKeterangan.getText().toString().equalsIgnoreCase("")) {
                builder.append("Masukan Keterangan \n");
            }
            // Recipients are required only when neither "all" option is chosen, because in those
            // cases spinner2 is hidden.
            if (spinner2.getSelectedStrings().size() < 1 && !(isAllGroup || isAllProject)) {
                builder.append("Masukan nama penerima  \n");
            }
            // Counts filled slots.
            if (imageBitmap1 != null) {
                totalImageAttachment++;

            }
            if (imageBitmap2 != null) {
                totalImageAttachment++;

            }
            if (imageBitmap3 != null) {
                totalImageAttachment++;

            }
            if (attachmentFile1 != null) {
                totalImageAttachment++;
            }
            if (attachmentFile2 != null) {
                totalImageAttachment++;
            }
            if (attachmentFile3 != null) {
                totalImageAttachment++;
            }

            // Set when the chosen group returned no members at all; while set, submission cannot
            // pass validation unless all groups or all projects are chosen.
            if (noReceiver && !(isAllGroup || isAllProject)) {
                builder.append(getResources().getString(R.string.group_tidak_memiliki_anggota));
            }
            // Every appended message is longer than one character, so any failed check makes this
            // true and shows all failures together in one dialog.
            if (builder.toString().length() > 1) {
                new EZDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                        .setMessage(builder.toString())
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
                // With no attachment the upload still proceeds when either resource string matches
                // its listed value; otherwise a dialog asks for at least one attachment and
                // re-enables the button.
                if (totalImageAttachment == 0) {
                    if (getResources().getString(R.string.septimpti_type).equalsIgnoreCase("globalArrow") ||
                        getResources().getString(R.string.polisi).equalsIgnoreCase("UMUM")) {
                        uploadMultiFile();
                    } else {
                        new EZDialog.Builder(this)
                                .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                                .setMessage(getResources().getString(R.string.minimal_1_attachment))
                                .setPositiveBtnText("OK")
                                .setHeaderColor(Color.parseColor("#ff0000"))
                                .setCancelableOnTouchOutside(false)
                                .OnPositiveClicked(new EZDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        btnKirim.setEnabled(true);
                                    }
                                }).build();
                    }
                } else {
                    uploadMultiFile();
                }

            }
        });
        // Runs in every recipient mode; it fills only the category spinner, which stays hidden.
        getInstruktionCategory();

        // Fixed-recipient mode: spinner2 gets the single member and is disabled, and
        // setSelection(0) selects it so personnels[] later carries that member's id.
        if (member != null) {
            spinner2.setEnabled(false);
            ArrayList<String> lst = new ArrayList<>();
            lstOrang = new HashMap<>();
            lst.add(member.getCompleteName());
            lstOrang.put(member.getCompleteName(), member.getId());
            spinner2.setItems(lst);
            spinner2.setSelection(0);
            llroLayout = findViewById(R.id.roSelector);
            llroLayout.setVisibility(View.GONE);
        } else {
            // A profile with an RO user gets the project and group cascade; any other profile gets
            // the members of its own group.
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                initComponentRO();
            } else {
                llroLayout = findViewById(R.id.roSelector);
                llroLayout.setVisibility(View.GONE);
                getRegu();
            }
        }

        initToolbar();

        // Each slot opens the same sheet with its own camera code, which later tells
        // onActivityResult which slot to fill.
        img1.setOnClickListener(v -> {
            showBottomSheetDialog(CAMERA1_REQUEST);
        });

        img2.setOnClickListener(v -> {
            showBottomSheetDialog(CAMERA2_REQUEST);
        });

        img3.setOnClickListener(v -> {
            showBottomSheetDialog(CAMERA3_REQUEST);
        });
    }

    /**
     * Shows the project and group selector and hides llInstruksi until a non-empty group list
     * arrives, then starts the project load.
     */
    private void initComponentRO() {
        llroLayout = findViewById(R.id.roSelector);
        spProject = findViewById(R.id.spProject);
        spGroup = findViewById(R.id.spGroup);
        tvLabelGroup = findViewById(R.id.labelGroup);
        llInstruksi.setVisibility(View.GONE);
        llroLayout.setVisibility(View.VISIBLE);
        loadProject();
    }

    /**
     * Builds an authenticated client from the stored token on each call, like the other loaders
     * here.
     */
    private void loadProject() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Project>> call = apiInterface.getAllProjectRO();
        call.enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                Log.e("CreateLaporan", "onRespone");
                // A missing body ends the callback without a message, leaving the project spinner
                // without an adapter.
                if (response.body() == null) return;
                Log.e("CreateLaporan", String.valueOf(response.body().getStatusCode()));
                if (response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan", "status = 200");
                    List<Project> listProject = response.body().getSuccess();
                    // Positions 0 to n-1 map to the returned projects in order, which keeps
                    // spinner positions and projectHashMap keys aligned.
                    for (int i = 0; i < listProject.size(); i++) {
                        projects.add(listProject.get(i).getName());
                        projectHashMap.put(i, listProject.get(i));
                        Log.e("CreateLaporan", listProject.get(i).getName());
                    }
                    projects.add(getResources().getString(R.string.semua_project));


                    ALL_PROJECT = listProject.size();
                    // The empty Project fills the map slot of the all-projects entry; its id is
                    // never read, because picking that position takes the other branch.
                    projectHashMap.put(listProject.size(), new Project());
                    Log.e("CreateLaporan", String.valueOf(projects.size()));
                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(CreateUjian.this, R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));
                    // A real project loads its groups and records its id as selectedProject. The
                    // all-projects entry instead hides the group spinner, the recipient spinner
                    // and both labels, so no group or member needs to be picked.
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (position != listProject.size()) {
                                Log.e("CreateLaporan", String.valueOf(position));
                                loadAllGroup(projectHashMap.get(position).getId());
                                selectedProject = projectHashMap.get(position).getId();
                                isAllProject = false;
                            } else {
                                isAllProject = true;
                                spGroup.setVisibility(View.GONE);
                                spinner2.setVisibility(View.GONE);
                                tvlabelPenerima.setVisibility(View.GONE);
                                tvLabelGroup.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            loadAllGroup(projectHashMap.get(0).getId());
                            selectedProject = projectHashMap.get(0).getId();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                Log.e("ReguMapsActivity", String.valueOf(t.getLocalizedMessage()));
                Log.e("ReguMapsActivity", "onFailure");
                Toast.makeText(CreateUjian.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Shows a non-cancelable loading dialog and hides the group selector and llInstruksi until the
     * response decides whether they reappear.
     */
    private void loadAllGroup(Integer idProject) {
        progressDialog = new LottieAlertDialog.Builder(CreateUjian.this, DialogTypes.TYPE_LOADING).setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        spGroup.setVisibility(View.GONE);
        llInstruksi.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Group>> call = apiInterface.getAllGroupByProject(String.valueOf(idProject));
        call.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                // The dialog is dismissed first in both callbacks, so it never stays on screen
                // after the request ends.
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    groups.clear();
                    List<Group> listGroup = response.body().getSuccess();
                    for (int i = 0; i < listGroup.size(); i++) {
                        groups.add(listGroup.get(i).getName());
                        groupHashMap.put(i, listGroup.get(i));
                    }
                    // The all-groups entry is appended after the real groups at position
                    // listGroup.size(); for example, two groups put it at position 2.
                    groups.add(getResources().getString(R.string.all_group));
                    groupHashMap.put(listGroup.size(), new Group());

                    ALL_GROUP = listGroup.size();
                    // With no real groups the list would hold only the all-groups entry, so a
                    // toast is shown and the selector stays hidden.
                    if (listGroup.size() > 0) {
                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(CreateUjian.this, R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                        spGroup.setVisibility(View.VISIBLE);
                        llInstruksi.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);

                        // A real group loads its members into spinner2 and clears isAllGroup; the
                        // all-groups entry hides the recipient spinner and label instead.
                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                android.util.Log.e("CreateLaporan", String.valueOf(position));
                                if (position != listGroup.size()) {
                                    intGroupId=(groupHashMap.get(position).getId());
                                    getDataByGroupId(groupHashMap.get(position).getId());
                                    isAllGroup = false;
                                } else {
                                    isAllGroup = true;
                                    spinner2.setVisibility(View.GONE);
                                    tvlabelPenerima.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                intGroupId = (groupHashMap.get(0).getId());
                                getDataByGroupId(groupHashMap.get(0).getId());
                            }
                        });

                    } else {
                        Toast.makeText(CreateUjian.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        llInstruksi.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(CreateUjian.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                llInstruksi.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the members of one group into spinner2 and lstOrang, and sets noReceiver from whether
     * the group has any members.
     */
    private void getDataByGroupId(Integer id) {
        progressDialog = new LottieAlertDialog.Builder(CreateUjian.this, DialogTypes.TYPE_LOADING).setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<ListRegu> call = apiInterface.getListReguByGroupId(id);
        call.enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                // Dismissed before the body is checked, so every outcome closes the loading
                // dialog.
                progressDialog.dismiss();
                lstRegu = response.body();
                if (lstRegu != null) {
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        ArrayList<String> lst = new ArrayList<>();
                        lstOrang = new HashMap<>();
                        // The "Semua" entry, mapped to id 0, is added only when the group has at
                        // least one member.
                        if (lstRegu.getSuccess().getMyGroupMembers().size() > 0) {
                            lst.add("Semua");
                            lstOrang.put("Semua", 0);
                        }
                        for (int i = 0; i < lstRegu.getSuccess().getMyGroupMembers().size(); i++) {

                            // Members whose user id equals the logged-in user's id are left out of
                            // both the list and the map.
                            if (!lstRegu.getSuccess().getMyGroupMembers().get(i).getUser().getId().equals(AppController.getUserProfile().getSuccess().getUser().getId())) {
                                lst.add(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName());
                                lstOrang.put(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName(), lstRegu.getSuccess().getMyGroupMembers().get(i).getId());
                            }
                        }

                        spinnerArrayGroupAdapter = new ArrayAdapter<>(CreateUjian.this, R.layout.spinner_item, lst);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spinner2.setVisibility(View.VISIBLE);
                        tvlabelPenerima.setVisibility(View.VISIBLE);
                        try {
                            // A group whose only member is the current user still yields
                            // ["Semua"], so it counts as having receivers. A group with no members
                            // leaves the list empty and takes the else branch.
                            if (lst.size() > 0) {
                                spinner2.setItems(lst);
                                spinner2.setActivated(true);
                                spinner2.setEnabled(true);
                                noReceiver = false;
                                // Clears any selection carried over from a previously loaded
                                // group.
                                spinner2.clearSelection();
                            } else {
                                // A single disabled placeholder item is shown, and noReceiver
                                // makes the submit check fail unless an "all" option is chosen.
                                lst.add("Unit kerja binaan tidak memiliki anggota");
                                lstOrang.clear();
                                spinner2.setItems(lst);
                                spinner2.setActivated(false);
                                spinner2.setEnabled(false);
                                noReceiver = true;
                            }
                        } catch (Exception ignored) {

                        }

                    }
                } else {
                    // The error text is kept in errorText so the fallback does not read the
                    // one-shot error body again; a second read happens only when the first one
                    // threw.
                    JSONObject jObjError = null;
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        jObjError = new JSONObject(errorText);
                        Toast.makeText(CreateUjian.this, "Terjadi Kesalahan ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateUjian.this, "Terjadi Kesalahan, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(CreateUjian.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * The toolbar's up arrow closes the activity without a result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the back arrow, makes the toolbar the action bar and enables the up arrow that
     * onOptionsItemSelected handles.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("BUAT " + getResources().getString(R.string.INSTRUCTION));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Opens a date picker on today with earlier days blocked. The chosen date is shown in the
     * field in the Calvito3 format and stored in tanggal1 or tanggal2 in the Calvito2 format,
     * chosen by the field's tag.
     */
    private void dialogDatePickerLight(EditText viewCalendar) {
        Calendar cur_calender = Calendar.getInstance();
        DatePickerDialog datePicker = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Only the year, month and day are replaced, so the stored time keeps the
                    // current time of day.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, monthOfYear);
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    long dateTime = cal.getTimeInMillis();
                    viewCalendar.setText(Tools.getFormattedDateCalvito3(dateTime));
                    if (viewCalendar.getTag().toString().equalsIgnoreCase("tanggal1")) {
                        tanggal1 = Tools.getFormattedDateCalvito2(dateTime);
                    }
                    if (viewCalendar.getTag().toString().equalsIgnoreCase("tanggal2")) {
                        tanggal2 = Tools.getFormattedDateCalvito2(dateTime);
                    }
                }, cur_calender.get(Calendar.YEAR),
                cur_calender.get(Calendar.MONTH),
                cur_calender.get(Calendar.DAY_OF_MONTH)
        );
        //set dark light
        datePicker.setThemeDark(false);
        datePicker.setAccentColor(getResources().getColor(R.color.colorfontsiapblue));
        // Earlier days cannot be picked, for both the start and the end field.
        datePicker.setMinDate(cur_calender);
        datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /*Handle Camera*/
    private void showBottomSheetDialog(int data) {
        // Collapses the layout's own bottom sheet, if expanded, before the dialog sheet is shown.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        View view = getLayoutInflater().inflate(R.layout.pickimageblue, null);
        ImageView btnCamera = view.findViewById(R.id.btnCamera);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera(data);
                mBottomSheetDialog.dismiss();
            }
        });
        ImageView btnFolder = view.findViewById(R.id.btnFolder);
        btnFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker needs both storage permissions. Without them this tap only asks for
                // permission, and the user must tap the folder button again to open the picker.
                if (permissionGranted()) {
                    UnicornFilePicker.from(CreateUjian.this)
                            .addConfigBuilder()
                            .selectMultipleFiles(false)
                            .setRootDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
                            .setFilters(new String[]{"pdf", "png", "jpeg", "jpg", "doc", "docx", "xls","xlsx"})
                            .addItemDivider(true)
                            .theme(R.style.UnicornFilePicker_Dracula)
                            .build()
                            .forResult(data + 3);
                } else {
                    requestPermission();
                }
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Make the status bar translucent while the dialog is shown
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mBottomSheetDialog.show();

        // Clears the field when the sheet closes; each call builds a new dialog.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or picker leaves the slot unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            List<String> watermark = new ArrayList<>();
            // Every accepted camera image gets the current time, formatted as day-month-year
            // hours:minutes, added as its watermark text.
            String timestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date());
            watermark.add(timestamp);
            // The path is recorded for cleanup before the preview. Accepting decodes the file,
            // watermarks the bitmap, clears the slot's file and shows a thumbnail from the file on
            // disk, so only the uploaded bitmap carries the watermark. Declining reopens the
            // camera for the same slot.
            if (requestCode == CAMERA1_REQUEST) {
                try {
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean uploadPhoto) {
                            if (uploadPhoto) {
                                try {
                                    imageBitmap1 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                imagesFromCamera.add(imagePath);
                                try {
                                    imageBitmap1 = ImageUtil.addWatermark(CreateUjian.this, imageBitmap1, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                    attachmentFile1 = null;
                                    findViewById(R.id.textImg1).setVisibility(View.GONE);
                                    Glide.with(CreateUjian.this).load(new File(imagePath)).asBitmap().into(img1);

                            } else {
                                // requestCode is the value this onActivityResult call received, so
                                // the retake returns to the same slot.
                                openCamera(requestCode);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Same flow as slot 1, filling imageBitmap2, attachmentFile2 and img2.
            if (requestCode == CAMERA2_REQUEST) {
                try {
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean uploadPhoto) {
                            if (uploadPhoto) {
                                try {
                                    imageBitmap2 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                imagesFromCamera.add(imagePath);
                                try {
                                    imageBitmap2 = ImageUtil.addWatermark(CreateUjian.this, imageBitmap2, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                attachmentFile2 = null;
                                findViewById(R.id.textImg2).setVisibility(View.GONE);
                                Glide.with(CreateUjian.this).load(new File(imagePath)).asBitmap().into(img2);

                            } else {
                                openCamera(requestCode);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            // Same flow for slot 3. The folder codes are tested in the else branch of this check,
            // and since all codes differ, each result matches at most one branch.
            if (requestCode == CAMERA3_REQUEST) {
                try {
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean uploadPhoto) {
                            if (uploadPhoto) {
                                try {
                                    imageBitmap3 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                imagesFromCamera.add(imagePath);
                                try {
                                    imageBitmap3 = ImageUtil.addWatermark(CreateUjian.this, imageBitmap3, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                attachmentFile3 = null;
                                findViewById(R.id.textImg3).setVisibility(View.GONE);
                                Glide.with(CreateUjian.this).load(new File(imagePath)).asBitmap().into(img3);

                            } else {
                                openCamera(requestCode);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == FOLDER1_REQUEST) {
                ArrayList<String> filePaths = data.getStringArrayListExtra("filePaths");
                // The extension is the last piece of the file name split on dots. For example,
                // /storage/doc/scan.pdf gives scan.pdf, then [scan, pdf]. Images are decoded into
                // the bitmap slot and re-encoded as JPEG on upload; any other type is sent as the
                // file itself.
                String[] fileTypes = filePaths.get(0).split("/");
                String fileExtention = fileTypes[fileTypes.length - 1];
                String[] fileX = fileExtention.split("\\.");
                // The comparison ignores case, so "photo.JPG" takes the image branch. A name
                // without a dot, such as "README", is compared as a whole.
                if (fileX[fileX.length - 1].equalsIgnoreCase("jpeg") || fileX[fileX.length - 1].equalsIgnoreCase("jpg") || fileX[fileX.length - 1].equalsIgnoreCase("png")){
                    try {
                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                        // decodeFile returns null when the file cannot be decoded. The slot then
                        // holds neither a bitmap nor a file and counts as empty on submit.
                        imageBitmap1 = BitmapFactory.decodeFile(filePaths.get(0), bmOptions);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }

                    Uri uri = Uri.fromFile(new File(filePaths.get(0)));

                    attachmentFile1 = null;
                    findViewById(R.id.textImg1).setVisibility(View.GONE);
                    // The picked image is previewed at 180 by 180, with the camera icon shown
                    // while it loads.
                    Picasso.get().load(uri).resize(180, 180).placeholder(R.drawable.photo_camera).into(img1);
                } else {
                    // Choosing a non-image file clears an earlier bitmap in this slot, so one slot
                    // contributes either a bitmap or a file to the upload and to
                    // totalImageAttachment.
                    attachmentFile1 = new File(filePaths.get(0));
                    imageBitmap1 = null;
                    img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));
                    TextView textImg1 = findViewById(R.id.textImg1);
                    textImg1.setText(filePaths.get(0));
                    textImg1.setVisibility(View.VISIBLE);
                }

            } else if (requestCode == FOLDER2_REQUEST) {
                // Same extension check as slot 1, filling imageBitmap2 or attachmentFile2.
                ArrayList<String> filePaths = data.getStringArrayListExtra("filePaths");
                String[] fileTypes = filePaths.get(0).split("/");
                String fileExtention = fileTypes[fileTypes.length - 1];
                String[] fileX = fileExtention.split("\\.");
                if (fileX[fileX.length - 1].equalsIgnoreCase("jpeg") || fileX[fileX.length - 1].equalsIgnoreCase("jpg") || fileX[fileX.length - 1].equalsIgnoreCase("png")){
                    try {
                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                        imageBitmap2 = BitmapFactory.decodeFile(filePaths.get(0), bmOptions);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }

                    Uri uri = Uri.fromFile(new File(filePaths.get(0)));

                    attachmentFile2 = null;
                    findViewById(R.id.textImg2).setVisibility(View.GONE);
                    Picasso.get().load(uri).resize(180, 180).placeholder(R.drawable.photo_camera).into(img2);
                } else {
                    attachmentFile2 = new File(filePaths.get(0));
                    imageBitmap2 = null;
                    img2.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));
                    TextView textImg2 = findViewById(R.id.textImg2);
                    textImg2.setText(filePaths.get(0));
                    textImg2.setVisibility(View.VISIBLE);

                }
            } else if (requestCode == FOLDER3_REQUEST) {
                // Same extension check as slot 1, filling imageBitmap3 or attachmentFile3.
                ArrayList<String> filePaths = data.getStringArrayListExtra("filePaths");
                String[] fileTypes = filePaths.get(0).split("/");
                String fileExtention = fileTypes[fileTypes.length - 1];
                String[] fileX = fileExtention.split("\\.");
                if (fileX[fileX.length - 1].equalsIgnoreCase("jpeg") || fileX[fileX.length - 1].equalsIgnoreCase("jpg") || fileX[fileX.length - 1].equalsIgnoreCase("png")){
                    try {
                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                        imageBitmap3 = BitmapFactory.decodeFile(filePaths.get(0), bmOptions);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }

                    Uri uri = Uri.fromFile(new File(filePaths.get(0)));

                    attachmentFile3 = null;
                    findViewById(R.id.textImg3).setVisibility(View.GONE);
                    Picasso.get().load(uri).resize(180, 180).placeholder(R.drawable.photo_camera).into(img3);
                } else {
                    attachmentFile3 = new File(filePaths.get(0));
                    imageBitmap3 = null;
                    img3.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));
                    TextView textImg3 = findViewById(R.id.textImg3);
                    textImg3.setText(filePaths.get(0));
                    textImg3.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fills the hidden category spinner, lstKategori and instructionCategoryHashMap from the
     * category list; the submission itself sends a fixed category.
     */
    private void getInstruktionCategory() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<ListInstruksiCategory> call = apiInterface.getInstructionCategory();
        call.enqueue(new Callback<ListInstruksiCategory>() {
            @Override
            public void onResponse(Call<ListInstruksiCategory> call, Response<ListInstruksiCategory> response) {
                // This local variable shadows the field of the same name, so the field is not
                // assigned here.
                ListInstruksiCategory kategori = response.body();
                if (kategori != null) {
                    ArrayList<String> lst = new ArrayList<>();
                    lstKategori = new HashMap<>();
                    for (int i = 0; i < kategori.getSuccess().getInstructionCategory().size(); i++) {
                        lst.add(kategori.getSuccess().getInstructionCategory().get(i).getName());
                        lstKategori.put(kategori.getSuccess().getInstructionCategory().get(i).getName(), kategori.getSuccess().getInstructionCategory().get(i).getId());
                        instructionCategoryHashMap.put(i, kategori.getSuccess().getInstructionCategory().get(i));
                    }

                    spinnerArrayAdapter = new ArrayAdapter<>(CreateUjian.this, R.layout.spinner_item, lst);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spinner.setAdapter(spinnerArrayAdapter);
                } else {
                    // Same error reporting as the member loads: the JSON parse only decides
                    // between the two toasts, which both show the raw error text.
                    JSONObject jObjError = null;
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        jObjError = new JSONObject(errorText);
                        Toast.makeText(CreateUjian.this, "Failed retreive data ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateUjian.this, "Failed retreive data, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListInstruksiCategory> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Builds one form request from the current fields: the two dates, the fixed category, subject,
     * message, feedback flag, one personnels[] part per selected name, one attachments[] part per
     * filled slot and the all_projects flag.
     */
    private void uploadMultiFile() {
        progressDialog = new LottieAlertDialog.Builder(CreateUjian.this, DialogTypes.TYPE_LOADING).setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        requestBody.addFormDataPart("for_from_date", tanggal1);
        requestBody.addFormDataPart("for_to_date", tanggal2);
        requestBody.addFormDataPart("category_id", ID_CATEGORY_PENUGASAN);
        requestBody.addFormDataPart("subject", txtPerihal.getText().toString());
        requestBody.addFormDataPart("message", txtKeterangan.getText().toString());
        requestBody.addFormDataPart("need_feedback", String.valueOf(DEFAULT_FEEDBACK));
        // Each selected name is turned back into an id through lstOrang; selecting "Semua" sends
        // 0.
        for (int i = 0; i < spinner2.getSelectedStrings().size(); i++) {
            requestBody.addFormDataPart("personnels[]", String.valueOf(lstOrang.get(spinner2.getSelectedStrings().get(i).toString())));
        }

        // Bitmap slots are first written as JPEG at quality 80, then passed through Compressor. If
        // compression throws, the uncompressed temporary file is sent instead.
        if (imageBitmap1 != null) {
            file1 = createTempFile(imageBitmap1);
            try {
                file1 = new Compressor(this).compressToFile(file1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Each attachment part takes its file's name and uses the multipart/form-data media
            // type.
            requestBody.addFormDataPart("attachments[]", file1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file1));
        }

        if (imageBitmap2 != null) {
            file2 = createTempFile(imageBitmap2);
            try {
                file2 = new Compressor(this).compressToFile(file2);
            } catch (IOException e) {
                e.printStackTrace();
            }
            requestBody.addFormDataPart("attachments[]", file2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file2));
        }

        if (imageBitmap3 != null) {
            file3 = createTempFile(imageBitmap3);
            try {
                file3 = new Compressor(this).compressToFile(file3);
            } catch (IOException e) {
                e.printStackTrace();
            }
            requestBody.addFormDataPart("attachments[]", file3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file3));
        }

        // Non-image files are attached as picked, without compression.
        if (attachmentFile1 != null) {
            requestBody.addFormDataPart("attachments[]", attachmentFile1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile1));
        }

        if (attachmentFile2 != null) {
            requestBody.addFormDataPart("attachments[]", attachmentFile2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile2));
        }

        if (attachmentFile3 != null)
            requestBody.addFormDataPart("attachments[]", attachmentFile3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile3));

        // all_projects is always sent as "true" or "false"; all_groups_by_project_id is sent only
        // when all groups are chosen, carrying selectedProject.
        if (isAllProject) requestBody.addFormDataPart("all_projects","true");
        else {
            requestBody.addFormDataPart("all_projects","false");

        }

        if (isAllGroup) requestBody.addFormDataPart("all_groups_by_project_id",String.valueOf(this.selectedProject));
        MultipartBody formBody = requestBody.build();
        Call<CreateInstruction> call = apiInterface.createInstruction(formBody);
        call.enqueue(new Callback<CreateInstruction>() {
            @Override
            public void onResponse(Call<CreateInstruction> call, Response<CreateInstruction> response) {
                // Both callbacks close the loading dialog and re-enable the button before looking
                // at the result.
                progressDialog.dismiss();
                btnKirim.setEnabled(true);
                createReport = response.body();
                if (createReport != null) {
                    // On status 200 the success payload is posted on the default EventBus and the
                    // activity finishes with result code 999.
                    if (createReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        Toast.makeText(CreateUjian.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(createReport.getSuccess());
                        Intent intent = new Intent();
                        setResult(999, intent);
                        finish();
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.body().toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A body whose status is not 200 shows its status detail as a toast; the
                        // activity stays open for another try.
                        Toast.makeText(CreateUjian.this, createReport.getStatusDetail(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Without a body, the error body is parsed as JSON and its status_detail is
                    // shown; if reading or parsing fails, the raw error text is shown instead.
                    JSONObject jObjError = null;
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        jObjError = new JSONObject(errorText);
                        String message = jObjError.get("status_detail").toString();
                        Toast.makeText(CreateUjian.this, message, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateUjian.this, "Send Failed, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<CreateInstruction> call, Throwable t) {
                progressDialog.dismiss();
                btnKirim.setEnabled(true);
                Toast.makeText(CreateUjian.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Decodes the bytes into a bitmap and returns them re-encoded as JPEG at quality 12.
     */
    public static byte[] compressCapture(byte[] data, int maxKbSize) {

        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

        int quality = 12;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return baos.toByteArray();
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 to the app's external Pictures folder under a name
     * built from the current millisecond and "_image.jpeg". A write failure is only logged, and
     * the File is returned anyway.
     */
    private File createTempFile(Bitmap bitmap) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + "_image" + ".jpeg");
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
     * Loads the logged-in user's own group into spinner2 with "Semua" first, mapped to 0; unlike
     * getDataByGroupId, "Semua" is added even when no other member exists, and noReceiver is never
     * set here.
     */
    private void getRegu() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<ListRegu> call = apiInterface.getMyListRegu();
        call.enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                lstRegu = response.body();
                if (lstRegu != null) {
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        ArrayList<String> lst = new ArrayList<>();
                        lstOrang = new HashMap<>();
                        lst.add("Semua");
                        lstOrang.put("Semua", 0);
                        for (int i = 0; i < lstRegu.getSuccess().getMyGroupMembers().size(); i++) {

                            // The logged-in user is skipped here too, by comparing user ids.
                            if (!lstRegu.getSuccess().getMyGroupMembers().get(i).getUser().getId().equals(AppController.getUserProfile().getSuccess().getUser().getId())) {
                                lst.add(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName());
                                lstOrang.put(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName(), lstRegu.getSuccess().getMyGroupMembers().get(i).getId());
                            }
                        }

                        spinnerArrayAdapter = new ArrayAdapter<>(CreateUjian.this, R.layout.spinner_item, lst);
                        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spinner2.setItems(lst);
                        // Starts with nothing selected, so the recipient check fails until the
                        // user picks someone or "Semua".
                        spinner2.clearSelection();
                    }
                } else {
                    JSONObject jObjError = null;
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        jObjError = new JSONObject(errorText);
                        Toast.makeText(CreateUjian.this, "Terjadi Kesalahan ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateUjian.this, "Terjadi Kesalahan, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                Toast.makeText(CreateUjian.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * The slot's code is used both as the extra and as the request code, so the result reaches the
     * branch of the same slot.
     */
    private void openCamera(int data) {
        Intent i = new Intent(this, CameraActivity.class);
        i.putExtra("requestCode", data);
        startActivityForResult(i, data);
    }

    /**
     * Deletes every camera image recorded in both lists before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        ImageUtil.deleteImageFromPathDirectoryPicture(this, imagePathList);
        ImageUtil.deleteImageFromCameraPath(imagesFromCamera);
        super.onDestroy();
    }

    /**
     * Both the read and the write storage permission must be granted for the picker to open.
     */
    private boolean permissionGranted() {
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both storage permissions with request code 1.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, 1);
    }
}
