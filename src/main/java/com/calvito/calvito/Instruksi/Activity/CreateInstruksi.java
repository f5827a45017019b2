/*
 * Collects an instruction (date range, Perihal, Keterangan, category, recipients and up to three
 * attachments) and posts it to the server as one multipart form. onCreate wires the views and
 * starts the network loads: categories always, and recipients from one of three sources. Those
 * sources are the member passed in the intent, the user's own group list (getRegu), or a project,
 * then group, then member cascade (loadProject, loadAllGroup, getDataByGroupId) for users whose
 * personnel record has an RO user. Fields shared across the callbacks carry the selection state:
 * lstOrang maps the names shown to ids, position-keyed maps turn spinner positions into model
 * objects, and the isAll flags mark the extra "all" entry at the end of each list.
 * onActivityResult fills the attachment slots from the camera or the file picker, and the send
 * button validates the form before uploadMultiFile posts it, publishes the result on EventBus and
 * finishes with result code 999.
 */
package com.calvito.calvito.Instruksi.Activity;

import abhishekti7.unicorn.filepicker.UnicornFilePicker;

import android.Manifest;
import android.app.Activity;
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
import com.calvito.calvito.Utility.Parser;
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

public class CreateInstruksi extends AppCompatActivity {

    /**
     * Slot n uses 100+n for the camera and 103+n for the file picker, and onActivityResult
     * dispatches on these exact values, so the two sets must keep their offset of 3 for the picker
     * code computed in showBottomSheetDialog to reach the right slot.
     */
    public static int CAMERA1_REQUEST = 101;
    public static int CAMERA2_REQUEST = 102;
    public static int CAMERA3_REQUEST = 103;
    public static int FOLDER1_REQUEST = 104;
    public static int FOLDER2_REQUEST = 105;
    public static int FOLDER3_REQUEST = 106;

    /**
     * The three attachment buttons: each opens the camera-or-file sheet for its own slot and later
     * shows that slot's image thumbnail or a file icon.
     */
    ImageButton img3,img1,img2;


    EditText txtTanggal, txtTanggal2, txtPerihal, txtKeterangan;
    APIInterfacesRest apiInterface;
    /**
     * For each slot, each pick path clears the other field, so a camera photo or an image file
     * leaves the bitmap set and the file null, and any other file type does the reverse; the
     * bitmap can still end up null if decoding fails.
     */
    Bitmap imageBitmap1, imageBitmap2, imageBitmap3;
    /**
     * Hold the JPEG temp files that uploadMultiFile builds from the bitmaps and then compresses;
     * they are rebuilt on every send.
     */
    File file1, file2, file3;
    File attachmentFile1, attachmentFile2, attachmentFile3;
    ArrayAdapter<String> spinnerArrayAdapter;
    Spinner spinner;
    MultiSelectionSpinner spinner2;
    SearchableSpinner spProject, spGroup;
    ListRegu lstRegu;
    Button btnKirim;
    CheckBox chkFeedback;
    CreateInstruction createReport;
    /**
     * Maps each name shown in spinner2 to the id sent as personnels[], with "Semua" mapped to 0;
     * because names are the keys, two members with the same complete name end up as one entry
     * holding the id put last.
     */
    HashMap<String, Integer> lstOrang;
    HashMap<String, Integer> lstKategori;
    ListInstruksiCategory kategori;
    LottieAlertDialog progressDialog;
    LinearLayout llInstruksi;
    View llroLayout;
    TextView tvLabelGroup,tvlabelPenerima;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    /**
     * Both hold the position of the appended "all" entry, which equals the size of the server
     * list; they stay -1 until the matching list has loaded.
     */
    private int ALL_PROJECT = -1;
    private int ALL_GROUP = -1;
    /**
     * Id of the project last chosen in spProject; uploadMultiFile sends it as
     * all_groups_by_project_id when the "all groups" entry is selected.
     */
    private int selectedProject = 0;
    /**
     * The spinner listeners set these when the last ("all") entry is chosen; they relax the
     * recipient checks on send and add the all_projects and all_groups_by_project_id form fields.
     */
    private boolean isAllProject = false;
    private boolean isAllGroup = false;
    /**
     * Dates in the format made by Tools.getFormattedDateCalvito2, which is what gets uploaded; the
     * EditTexts show the getFormattedDateCalvito3 form of the same day, so the field text itself
     * is never sent.
     */
    String tanggal1 = "";
    String tanggal2 = "";
    /**
     * Keyed by spinner position: 0 up to size-1 hold the server items and key size holds an empty
     * Project or Group standing for the "all" entry.
     */
    HashMap<Integer, Project> projectHashMap = new HashMap<>();
    HashMap<Integer, Group> groupHashMap = new HashMap<>();
    private HashMap<Integer, InstructionCategory> instructionCategoryHashMap = new HashMap<>();
    List<String> projects = new ArrayList<>();
    List<String> groups = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this screen; it is set to the chosen group's id
     * just before that group's members are fetched.
     */
    private static int intGroupId;
    /**
     * True when the chosen group returned no members at all, in which case spinner2 shows only a
     * disabled placeholder line.
     */
    private boolean noReceiver = false;
    private MyGroupMember member;
    private BottomSheetBehavior mBehavior;
    private BottomSheetDialog mBottomSheetDialog;
    private View bottom_sheet;
    private int totalImageAttachment;
    /**
     * imagePathList gets every path the camera returns, including shots rejected in the preview,
     * while imagesFromCamera gets only accepted ones; onDestroy passes each list to a different
     * ImageUtil cleanup call.
     */
    private List<String> imagePathList = new ArrayList<>();
    private List<String> imagesFromCamera = new ArrayList<>();
    private ArrayAdapter<String> spinnerArrayProjectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_instruksi);

        // When a member is passed under "data", the recipient is fixed to that single person and
        // the group and project pickers are skipped.
        member = getIntent().getParcelableExtra("data");

        spinner = findViewById(R.id.spinner);
        spinner2 = findViewById(R.id.spinner2);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        chkFeedback = findViewById(R.id.feedback);
        btnKirim = findViewById(R.id.btnKirim);
        bottom_sheet = findViewById(R.id.bottom_sheet);
        // The behavior of the in-layout bottom_sheet is used only to collapse that sheet before
        // the separate picker dialog opens.
        mBehavior = BottomSheetBehavior.from(bottom_sheet);

        llInstruksi = findViewById(R.id.llInstruksi);
        tvlabelPenerima = findViewById(R.id.labelPenerima);

        Calendar c = Calendar.getInstance();
        long today = c.getTimeInMillis();

        txtTanggal = findViewById(R.id.txtTanggal);
        // The tags let the single date-picker callback tell the two fields apart and update
        // tanggal1 or tanggal2 to match.
        txtTanggal.setTag("tanggal1");

        txtTanggal2 = findViewById(R.id.txtTanggal2);
        txtTanggal2.setTag("tanggal2");

        txtPerihal = findViewById(R.id.txtPerihal);
        txtKeterangan = findViewById(R.id.txtKeterangan);

        // Both dates start at today, so the empty-date checks on send fail only if the text has
        // been removed.
        txtTanggal.setText(Tools.getFormattedDateCalvito3(today));
        txtTanggal2.setText(Tools.getFormattedDateCalvito3(today));

        tanggal1 = Tools.getFormattedDateCalvito2(today);
        tanggal2 = Tools.getFormattedDateCalvito2(today);

        txtTanggal.setOnClickListener(view -> dialogDatePickerLight(txtTanggal));

        txtTanggal2.setOnClickListener(view -> dialogDatePickerLight(txtTanggal2));

        // The button is disabled at once so a second tap cannot start a second upload; each path
        // that does not close the screen re-enables it, namely the OK buttons of both error
        // dialogs and both upload callbacks.
        btnKirim.setOnClickListener(view -> {
            btnKirim.setEnabled(false);
            totalImageAttachment = 0;
            StringBuilder builder = new StringBuilder();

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
            // The category map is keyed by spinner position; before the categories arrive the
            // spinner has no adapter, its position is -1 and the lookup returns null, so the form
            // counts as missing a category.
            if (instructionCategoryHashMap.get(spinner.getSelectedItemPosition()) == null) {
                builder.append("Masukan Kategori \n");
            }
            // Recipients are required only when neither "all" entry is chosen; in the member case
            // spinner2 already holds one pre-selected name, so this check passes.
            if (spinner2.getSelectedStrings().size() < 1) {
                if (!isAllGroup && !isAllProject) {
                    builder.append("Masukan nama penerima  \n");
                }
            }

            // This counts filled slots: each holds a bitmap from the camera or a picked image, or a
            // non-image file, giving 0 to 3. Below, only whether the count is zero matters.
            if (imageBitmap1 != null) {
                totalImageAttachment = totalImageAttachment + 1;
            }
            if (imageBitmap2 != null) {
                totalImageAttachment = totalImageAttachment + 1;
            }
            if (imageBitmap3 != null) {
                totalImageAttachment = totalImageAttachment + 1;
            }

            if (attachmentFile1 != null) {
                totalImageAttachment = totalImageAttachment + 1;
            }
            if (attachmentFile2 != null) {
                totalImageAttachment = totalImageAttachment + 1;
            }
            if (attachmentFile3 != null) {
                totalImageAttachment = totalImageAttachment + 1;
            }

            // noReceiver is set when the chosen group has no members at all, and it blocks
            // sending unless all groups or all projects are chosen.
            if (noReceiver && !isAllGroup && !isAllProject) {
                builder.append(getResources().getString(R.string.group_tidak_memiliki_anggota));
            }

            // Every message appended above is longer than one character, so a length above 1 means
            // at least one check failed.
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
                        })
                        .build();
            } else {
                // With no attachment, sending still goes ahead only when the septimpti_type
                // resource equals "globalArrow" or the polisi resource equals "UMUM", ignoring
                // case; otherwise a dialog asks for at least one attachment and re-enables the
                // button.
                if (totalImageAttachment == 0) {
                    if(getResources().getString(R.string.septimpti_type).equalsIgnoreCase("globalArrow") || getResources().getString(R.string.polisi).equalsIgnoreCase("UMUM")){
                        uploadMultiFile();
                    }else{
                        new EZDialog.Builder(this)
                                .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                                .setMessage(getResources().getString(R.string.minimal_1_attachment))
                                .setPositiveBtnText("OK")
                                .setHeaderColor(Color.parseColor("#ff0000"))
                                .setCancelableOnTouchOutside(false)
                                .OnPositiveClicked(() -> btnKirim.setEnabled(true))
                                .build();
                    }
                } else {
                    uploadMultiFile();
                }
            }
        });

        // The category request runs on its own, alongside whichever recipient source the branch
        // below picks.
        getInstruktionCategory();

        // Member case: spinner2 gets a one-item list mapped to the member's id and is disabled, so
        // uploadMultiFile sends exactly that id in personnels[].
        if (member != null) {
            spinner2.setEnabled(false);

            ArrayList arrayList = new ArrayList();
            lstOrang = new HashMap();
            arrayList.add(member.getCompleteName());
            lstOrang.put(member.getCompleteName(), member.getId());
            spinner2.setItems(arrayList);
            spinner2.setSelection(0);

            llroLayout = findViewById(R.id.roSelector);
            llroLayout.setVisibility(View.GONE);

        } else {
            // Users with an RO user get the project, then group, then member cascade; everyone
            // else gets their own group's members from getRegu and never sees the project and
            // group selectors.
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                initComponentRO();
            } else {
                llroLayout = findViewById(R.id.roSelector);
                llroLayout.setVisibility(View.GONE);
                getRegu();
            }
        }

        initToolbar();

        img1.setOnClickListener(view -> showBottomSheetDialog(CAMERA1_REQUEST));

        img2.setOnClickListener(view -> showBottomSheetDialog(CAMERA2_REQUEST));

        img3.setOnClickListener(view -> showBottomSheetDialog(CAMERA3_REQUEST));
    }

    /**
     * llInstruksi stays hidden until loadAllGroup succeeds and shows it again together with the
     * group spinner.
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

    private void loadProject() {
        // Each request builds a new Retrofit client with the current token and stores it in the
        // shared apiInterface field; nothing else reuses it between calls.
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                Log.e("CreateLaporan", "onRespone");
                // With no body the user gets a toast and the project spinner stays without an
                // adapter, so no group or recipient list is ever loaded.
                if (response.body() == null) {
                    Toast.makeText(CreateInstruksi.this, "Terjadi Kesalahan", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.e("CreateLaporan", String.valueOf(response.body().getStatusCode()));
                // Only status 200 fills the spinner; any other status code leaves it empty without
                // a message.
                if (response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan", "status = 200");
                    List<Project> listProject = response.body().getSuccess();
                    // Example: three projects fill positions 0 to 2 with their names and put the
                    // "semua project" string at position 3, so ALL_PROJECT becomes 3 and
                    // projectHashMap.get(3) is an empty Project.
                    for (int i = 0; i < listProject.size(); i++) {
                        projects.add(listProject.get(i).getName());
                        projectHashMap.put(i, listProject.get(i));
                        Log.e("CreateLaporan", listProject.get(i).getName());
                    }
                    projects.add(getResources().getString(R.string.semua_project));
                    ALL_PROJECT = listProject.size();
                    projectHashMap.put(listProject.size(), new Project());
                    Log.e("CreateLaporan", String.valueOf(projects.size()));
                    spinnerArrayProjectAdapter = new ArrayAdapter<>(CreateInstruksi.this, R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));

                    // Android spinners report their initial selection to this listener once laid
                    // out, so the first project's groups start loading as soon as the adapter is
                    // set.
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Any position other than the last is a real project; the last one
                            // sets isAllProject and hides the group and recipient controls, and
                            // selectedProject keeps whatever value it held before.
                            if (i != listProject.size()) {
                                Log.e("CreateLaporan", String.valueOf(i));
                                loadAllGroup(projectHashMap.get(i).getId());
                                selectedProject = projectHashMap.get(i).getId();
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
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // Falls back to position 0, the first project when the list has any.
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
                Toast.makeText(CreateInstruksi.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Each call shows a new blocking progress dialog, stored in the shared progressDialog field,
     * and hides the group UI until the response decides what to show.
     */
    private void loadAllGroup(Integer idProject) {
        progressDialog = new LottieAlertDialog.Builder(CreateInstruksi.this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        spGroup.setVisibility(View.GONE);

        llInstruksi.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllGroupByProject(String.valueOf(idProject)).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                progressDialog.dismiss();
                // A null body or a non-200 status only dismisses the dialog, leaving the group
                // spinner, its label and llInstruksi hidden.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    // groups is reused across project changes, so it is cleared here; groupHashMap
                    // is not cleared, but positions 0 to size are overwritten and the spinner
                    // reaches only those.
                    groups.clear();
                    List<Group> listGroup = response.body().getSuccess();
                    for (int i = 0; i < listGroup.size(); i++) {
                        groups.add(listGroup.get(i).getName());
                        groupHashMap.put(i, listGroup.get(i));
                    }
                    groups.add(getResources().getString(R.string.all_group));
                    groupHashMap.put(listGroup.size(), new Group());
                    ALL_GROUP = listGroup.size();
                    if (groups.size() > 0) {
                        spinnerArrayGroupAdapter = new ArrayAdapter<>(CreateInstruksi.this, R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                        spGroup.setVisibility(View.VISIBLE);
                        llInstruksi.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);

                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                android.util.Log.e("CreateLaporan", String.valueOf(i));

                                // Same layout as the project list: the last position is "all
                                // groups", which sets isAllGroup and hides the recipient spinner,
                                // while any other position loads that group's members.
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
                                // Falls back to position 0, mirroring the project listener.
                                intGroupId = groupHashMap.get(0).getId();
                                getDataByGroupId(groupHashMap.get(0).getId());
                            }
                        });
                    } else {
                        Toast.makeText(CreateInstruksi.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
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
                Toast.makeText(CreateInstruksi.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                llInstruksi.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the members of one group and rebuilds spinner2 and lstOrang from them, dropping any
     * names picked for the group chosen before.
     */
    private void getDataByGroupId(Integer id) {
        progressDialog = new LottieAlertDialog.Builder(CreateInstruksi.this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getListReguByGroupId(id).enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                progressDialog.dismiss();
                lstRegu = response.body();
                if (lstRegu != null) {
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        ArrayList arrayList = new ArrayList();
                        lstOrang = new HashMap();
                        // "Semua" is added only when the server returned at least one member; for
                        // example, a group whose only member is the logged-in user still yields
                        // ["Semua"], while a group with no members yields an empty list and the
                        // placeholder below.
                        if (lstRegu.getSuccess().getMyGroupMembers().size() > 0) {
                            arrayList.add("Semua");
                            lstOrang.put("Semua", 0);
                        }


                        for (int o = 0; o < lstRegu.getSuccess().getMyGroupMembers().size(); o++) {
                            // The logged-in user is filtered out by comparing user ids, so their
                            // own name never appears among the recipients.
                            if (!lstRegu.getSuccess().getMyGroupMembers().get(o).getUser().getId().equals(AppController.getUserProfile().getSuccess().getUser().getId())) {
                                arrayList.add(lstRegu.getSuccess().getMyGroupMembers().get(o).getCompleteName());
                                lstOrang.put(lstRegu.getSuccess().getMyGroupMembers().get(o).getCompleteName(), lstRegu.getSuccess().getMyGroupMembers().get(o).getId());
                            }
                        }

                        spinnerArrayGroupAdapter = new ArrayAdapter<>(CreateInstruksi.this, R.layout.spinner_item, arrayList);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);

                        spinner2.setVisibility(View.VISIBLE);
                        tvlabelPenerima.setVisibility(View.VISIBLE);

                        // Any exception thrown while filling spinner2 is swallowed, which leaves
                        // the spinner and noReceiver as they were before this response.
                        try {
                            if (arrayList.size() > 0) {
                                spinner2.setItems(arrayList);
                                spinner2.setActivated(true);
                                spinner2.setEnabled(true);
                                noReceiver = false;
                                // Clears the selection so names picked for an earlier group are
                                // not sent with the new one.
                                spinner2.clearSelection();
                            } else {
                                // The only item is a fixed message and lstOrang is emptied;
                                // noReceiver then blocks sending unless an "all" entry is chosen.
                                arrayList.add("Unit kerja binaan tidak memiliki anggota");
                                lstOrang.clear();
                                spinner2.setItems(arrayList);
                                spinner2.setActivated(false);
                                spinner2.setEnabled(false);
                                noReceiver = true;
                            }
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // The error body can be read only once, so its text is kept in errorText; if
                    // it parses as JSON the raw text is shown, otherwise the fallback shows
                    // errorText or, if that read itself failed, tries reading again.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(CreateInstruksi.this, "Terjadi Kesalahan ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateInstruksi.this, "Terjadi Kesalahan, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(CreateInstruksi.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("BUAT " + getResources().getString(R.string.INSTRUCTION));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Both date fields share this picker; it opens on today and setMinDate stops earlier days from
     * being chosen. Only year, month and day are replaced in the new Calendar, so the time of day
     * stays the current one.
     */
    private void dialogDatePickerLight(EditText viewCalendar) {
        Calendar cur_calender = Calendar.getInstance();
        DatePickerDialog datePicker = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DATE, dayOfMonth);
                    long date = calendar.getTimeInMillis();
                    viewCalendar.setText(Tools.getFormattedDateCalvito3(date));
                    if (viewCalendar.getTag().toString().equalsIgnoreCase("tanggal1")) {
                        tanggal1 = Tools.getFormattedDateCalvito2(date);
                    }
                    if (viewCalendar.getTag().toString().equalsIgnoreCase("tanggal2")) {
                        tanggal2 = Tools.getFormattedDateCalvito2(date);
                    }
                },
                cur_calender.get(Calendar.YEAR),
                cur_calender.get(Calendar.MONTH),
                cur_calender.get(Calendar.DAY_OF_MONTH)
        );
        //set dark light
        datePicker.setThemeDark(false);
        // Resources.getColor(int) without a theme argument is deprecated on newer Android versions
        // but still returns the color.
        datePicker.setAccentColor(getResources().getColor(R.color.colorfontsiapblue));
        datePicker.setMinDate(cur_calender);
        datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * requestCode is the camera code of the slot that was tapped; a new bottom-sheet dialog is
     * inflated on every tap and dropped again when dismissed.
     */
    private void showBottomSheetDialog(int requestCode) {
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        View view = getLayoutInflater().inflate(R.layout.pickimageblue, null);

        ImageView btnCamera = view.findViewById(R.id.btnCamera);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera(requestCode);
                mBottomSheetDialog.dismiss();
            }
        });

        ImageView btnFolder = view.findViewById(R.id.btnFolder);
        btnFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission the sheet only requests it and closes, so the user
                // has to tap the folder button again after granting it before the picker opens.
                if (permissionGranted()) {
                    // folder request codes follow the camera ones by 3
                    UnicornFilePicker.from(CreateInstruksi.this)
                            .addConfigBuilder()
                            .selectMultipleFiles(false)
                            .setRootDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
                            .setFilters(new String[]{"pdf", "png", "jpeg", "jpg", "doc", "docx", "xls", "xlsx"})
                            .addItemDivider(true)
                            .theme(R.style.UnicornFilePicker_Dracula)
                            .build()
                            .forResult(requestCode + 3);
                } else requestPermission();
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mBottomSheetDialog.show();
        // The listener is attached after show() and clears the field on dismiss; the two button
        // handlers dismiss through this field, which the next tap replaces anyway.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps whatever it held before.
        if (resultCode == Activity.RESULT_OK) {

            // A single watermark line holding the current time as day-month-year hours:minutes in
            // the device locale.
            List<String> watermark = new ArrayList<>();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
            Date now = new Date();
            String date = sdf.format(now);
            watermark.add(date);

            if (requestCode == CAMERA1_REQUEST) {
                try {
                    // CameraActivity returns the saved photo's path in the "data" extra; it is
                    // added to imagePathList before the preview, so even a rejected shot is
                    // cleaned up later.
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);

                    CameraPreview cameraPreview = new CameraPreview(CreateInstruksi.this);
                    // Accepting the preview fills slot 1; rejecting it reopens the camera with the
                    // same request code, so the retake comes back through this branch.
                    cameraPreview.showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {
                                attachmentFile1 = null;
                                findViewById(R.id.textImg1).setVisibility(View.GONE);
                                try {
                                    // If loading or watermarking throws, imageBitmap1 stays null
                                    // or unwatermarked; the thumbnail is loaded by Glide from the
                                    // file on disk, so it shows the photo without the watermark
                                    // either way.
                                    imageBitmap1 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //save path for delete after destroy
                                imagesFromCamera.add(imagePath);
                                try {
                                    imageBitmap1 = ImageUtil.addWatermark(CreateInstruksi.this, imageBitmap1, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(CreateInstruksi.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .into(img1);
                            } else {
                                //tetap di camera
                                openCamera(requestCode);
                            }

                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            if (requestCode == CAMERA2_REQUEST) {

                try {
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);

                    CameraPreview cameraPreview = new CameraPreview(CreateInstruksi.this);
                    cameraPreview.showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {
                                attachmentFile2 = null;
                                findViewById(R.id.textImg2).setVisibility(View.GONE);
                                try {
                                    imageBitmap2 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //save path for delete after destroy
                                imagesFromCamera.add(imagePath);
                                try {
                                    imageBitmap2 = ImageUtil.addWatermark(CreateInstruksi.this, imageBitmap2, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(CreateInstruksi.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .into(img2);
                            } else {
                                //tetap di camera
                                openCamera(requestCode);
                            }

                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // The folder branches hang off this slot-3 test through else-if, while the slot-1 and
            // slot-2 tests are plain ifs; each request code still matches exactly one branch.
            if (requestCode == CAMERA3_REQUEST) {

                try {
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);

                    CameraPreview cameraPreview = new CameraPreview(CreateInstruksi.this);
                    cameraPreview.showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {
                                attachmentFile3 = null;
                                findViewById(R.id.textImg3).setVisibility(View.GONE);
                                try {
                                    imageBitmap3 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //save path for delete after destroy
                                imagesFromCamera.add(imagePath);
                                try {
                                    imageBitmap3 = ImageUtil.addWatermark(CreateInstruksi.this, imageBitmap3, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(CreateInstruksi.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .into(img3);
                            } else {
                                //tetap di camera
                                openCamera(requestCode);
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (requestCode == FOLDER1_REQUEST) {
                // The picker is set to single selection, so only the first path is used; the type
                // comes from the text after the last dot, e.g. "scan.final.PDF" gives "PDF" and is
                // sent as a file, while "photo.JPG" is treated as an image.
                ArrayList<String> paths = data.getStringArrayListExtra("filePaths");
                String[] splt = paths.get(0).split("/");
                String getOnlyFileName = splt[splt.length - 1];
                String[] format = getOnlyFileName.split("\\.");
                if (format[format.length - 1].equalsIgnoreCase("jpeg") || format[format.length - 1].equalsIgnoreCase("jpg") || format[format.length - 1].equalsIgnoreCase("png")) {
                    attachmentFile1 = null;
                    findViewById(R.id.textImg1).setVisibility(View.GONE);
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // decodeFile loads the image at full size and returns null instead of
                        // throwing when the file cannot be decoded, which leaves this slot with
                        // neither a bitmap nor a file.
                        imageBitmap1 = BitmapFactory.decodeFile(paths.get(0), options);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Uri imgUri = Uri.fromFile(new File(paths.get(0)));
                    // Picasso shows a 180 by 180 thumbnail straight from the file; the bitmap kept
                    // for upload is a separate full-size decode.
                    Picasso.get().load(imgUri).resize(180, 180).placeholder(R.drawable.photo_camera).into(img1);
                } else {
                    imageBitmap1 = null;
                    attachmentFile1 = new File(paths.get(0));
                    // A non-image file gets a generic attach icon, and its full path is shown in
                    // the slot's text view so the user can see which file was chosen.
                    img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));

                    TextView textImg = findViewById(R.id.textImg1);
                    textImg.setText(paths.get(0));
                    textImg.setVisibility(View.VISIBLE);

                }


            } else if (requestCode == FOLDER2_REQUEST) {
                ArrayList<String> paths = data.getStringArrayListExtra("filePaths");
                String[] splt = paths.get(0).split("/");
                String getOnlyFileName = splt[splt.length - 1];
                String[] format = getOnlyFileName.split("\\.");
                if (format[format.length - 1].equalsIgnoreCase("jpeg") || format[format.length - 1].equalsIgnoreCase("jpg") || format[format.length - 1].equalsIgnoreCase("png")) {
                    attachmentFile2 = null;
                    findViewById(R.id.textImg2).setVisibility(View.GONE);
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        imageBitmap2 = BitmapFactory.decodeFile(paths.get(0), options);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Uri imgUri = Uri.fromFile(new File(paths.get(0)));
                    Picasso.get().load(imgUri).resize(180, 180).placeholder(R.drawable.photo_camera).into(img2);
                } else {
                    imageBitmap2 = null;
                    attachmentFile2 = new File(paths.get(0));
                    img2.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));
                    TextView textImg = findViewById(R.id.textImg2);
                    textImg.setText(paths.get(0));
                    textImg.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == FOLDER3_REQUEST) {
                ArrayList<String> paths = data.getStringArrayListExtra("filePaths");
                String[] splt = paths.get(0).split("/");
                String getOnlyFileName = splt[splt.length - 1];
                String[] format = getOnlyFileName.split("\\.");
                if (format[format.length - 1].equalsIgnoreCase("jpeg") || format[format.length - 1].equalsIgnoreCase("jpg") || format[format.length - 1].equalsIgnoreCase("png")) {
                    attachmentFile3 = null;
                    findViewById(R.id.textImg3).setVisibility(View.GONE);
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        imageBitmap3 = BitmapFactory.decodeFile(paths.get(0), options);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Uri imgUri = Uri.fromFile(new File(paths.get(0)));
                    Picasso.get().load(imgUri).resize(180, 180).placeholder(R.drawable.photo_camera).into(img3);
                } else {
                    imageBitmap3 = null;
                    attachmentFile3 = new File(paths.get(0));
                    img3.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));

                    TextView textImg = findViewById(R.id.textImg3);
                    textImg.setText(paths.get(0));
                    textImg.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Fills the category spinner in server order and maps each position to its
     * InstructionCategory, which is what validation and upload read back through
     * spinner.getSelectedItemPosition().
     */
    private void getInstruktionCategory() {

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getInstructionCategory().enqueue(new Callback<ListInstruksiCategory>() {
            @Override
            public void onResponse(Call<ListInstruksiCategory> call, Response<ListInstruksiCategory> response) {
                ListInstruksiCategory kategori = response.body();
                // A null body goes to the error-body handling below, and the spinner stays without
                // an adapter, so every send is blocked with the missing-category message.
                if (kategori != null) {
                    ArrayList arrayList = new ArrayList();
                    lstKategori = new HashMap();
                    for (int o = 0; o < kategori.getSuccess().getInstructionCategory().size(); o++) {
                        arrayList.add(kategori.getSuccess().getInstructionCategory().get(o).getName());
                        lstKategori.put(kategori.getSuccess().getInstructionCategory().get(o).getName(), kategori.getSuccess().getInstructionCategory().get(o).getId());
                        instructionCategoryHashMap.put(o, kategori.getSuccess().getInstructionCategory().get(o));
                    }

                    spinnerArrayAdapter = new ArrayAdapter<>(CreateInstruksi.this, R.layout.spinner_item, arrayList);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);

                    spinner.setAdapter(spinnerArrayAdapter);
                } else {
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(CreateInstruksi.this, "Failed retreive data ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateInstruksi.this, "Failed retreive data, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ex) {
                            ex.printStackTrace();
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
     * Builds the whole form in memory, compressing the image attachments on the calling thread,
     * and only then enqueues the request; the progress dialog is shown first and is dismissed in
     * each callback.
     */
    private void uploadMultiFile() {

        progressDialog = new LottieAlertDialog.Builder(CreateInstruksi.this, 0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("for_from_date", tanggal1);
        builder.addFormDataPart("for_to_date", tanggal2);
        // Validation has already checked that this position maps to a category, so the lookup is
        // not null here.
        builder.addFormDataPart("category_id", String.valueOf(instructionCategoryHashMap.get(spinner.getSelectedItemPosition()).getId()));
        builder.addFormDataPart("subject", txtPerihal.getText().toString());
        builder.addFormDataPart("message", txtKeterangan.getText().toString());
        if (chkFeedback.isChecked()) {
            builder.addFormDataPart("need_feedback", String.valueOf(1));
        } else {
            builder.addFormDataPart("need_feedback", String.valueOf(0));
        }

        // One personnels[] part per selected name; for example picking "Semua" and one member
        // sends 0 and that member's id as two separate parts.
        for (int i = 0; i < spinner2.getSelectedStrings().size(); i++) {
            builder.addFormDataPart("personnels[]", String.valueOf(lstOrang.get(spinner2.getSelectedStrings().get(i).toString())));
        }

        // Each image slot is re-encoded as a JPEG at quality 80 into a temp file and then passed
        // through Compressor; if compression throws, the uncompressed temp file is sent instead.
        if (imageBitmap1 != null) {
            file1 = createTempFile(imageBitmap1);
            try {
                file1 = new Compressor(CreateInstruksi.this).compressToFile(file1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file1));
        }
        if (imageBitmap2 != null) {
            file2 = createTempFile(imageBitmap2);
            try {
                file2 = new Compressor(CreateInstruksi.this).compressToFile(file2);
            } catch (IOException e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file2));
        }
        if (imageBitmap3 != null) {
            file3 = createTempFile(imageBitmap3);
            try {
                file3 = new Compressor(CreateInstruksi.this).compressToFile(file3);
            } catch (IOException e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file3));
        }
        // Non-image files are sent as they are under the same attachments[] field name, and every
        // part carries the multipart/form-data media type.
        if (attachmentFile1 != null) {
            builder.addFormDataPart("attachments[]", attachmentFile1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile1));
        }
        if (attachmentFile2 != null) {
            builder.addFormDataPart("attachments[]", attachmentFile2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile2));
        }
        if (attachmentFile3 != null) {
            builder.addFormDataPart("attachments[]", attachmentFile3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile3));
        }
        // all_projects is always sent as "true" or "false", while all_groups_by_project_id is
        // added only for "all groups" and carries the project id chosen last.
        if (isAllProject) {
            builder.addFormDataPart("all_projects", "true");
        } else {
            builder.addFormDataPart("all_projects", "false");
        }

        if (isAllGroup) {
            builder.addFormDataPart("all_groups_by_project_id", String.valueOf(selectedProject));
        }
        final MultipartBody requestBody = builder.build();

        Call<CreateInstruction> call = apiInterface.createInstruction(requestBody);
        call.enqueue(new Callback<CreateInstruction>() {
            @Override
            public void onResponse(Call<CreateInstruction> call, Response<CreateInstruction> response) {
                progressDialog.dismiss();
                btnKirim.setEnabled(true);
                createReport = response.body();
                // A 200 in the body shows the server's detail, posts the created instruction on
                // EventBus, returns result code 999 and closes the screen; any other status keeps
                // the screen open with a toast.
                if (createReport != null) {
                    if (createReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        Toast.makeText(CreateInstruksi.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(createReport.getSuccess());
                        Intent intent = new Intent();
                        setResult(999, intent);
                        finish();
                    } else {
                        Toast.makeText(CreateInstruksi.this, "Send Failed, " + createReport.getStatusDetail(), Toast.LENGTH_LONG).show();
                        try {
                            JSONObject jObjError = new JSONObject(response.body().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                } else if (response.isSuccessful()) {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String getMsg = jObjError.get("status_detail").toString();
                        Toast.makeText(CreateInstruksi.this, getMsg, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateInstruksi.this, "Send Failed, " + response.errorBody().string(), Toast.LENGTH_LONG).show();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }
                }

                // Non-2xx responses have a null body, so the branches above are skipped and
                // Parser.apiErrorParser builds the message from the error body.
                if (!response.isSuccessful()) {
                    String message = Parser.apiErrorParser(response.errorBody());
                    Toast.makeText(CreateInstruksi.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CreateInstruction> call, Throwable t) {
                progressDialog.dismiss();
                btnKirim.setEnabled(true);
                Toast.makeText(CreateInstruksi.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }


    /**
     * Decodes the bytes into a bitmap and re-encodes them as JPEG at a fixed quality of 12, so the
     * output size depends only on the image content.
     */
    public static byte[] compressCapture(byte[] rawindata, int reqKb) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(rawindata, 0, rawindata.length);
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 12, baos);
        return baos.toByteArray();
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 to a file named from the current time in
     * milliseconds inside the app's own pictures directory; if the write fails, the file is still
     * returned and may be missing or partly written.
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
     * Loads the logged-in user's own group members for the non-RO case and always puts "Semua"
     * first, even when no other member remains after filtering.
     */
    private void getRegu() {

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getMyListRegu().enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                lstRegu = response.body();
                if (lstRegu != null) {
                    // Only status 200 fills spinner2; other codes leave it empty and the send
                    // checks then ask for a recipient.
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        ArrayList arrayList = new ArrayList();
                        lstOrang = new HashMap();
                        arrayList.add("Semua");
                        lstOrang.put("Semua", 0);
                        for (int o = 0; o < lstRegu.getSuccess().getMyGroupMembers().size(); o++) {
                            if (!lstRegu.getSuccess().getMyGroupMembers().get(o).getUser().getId().equals(AppController.getUserProfile().getSuccess().getUser().getId())) {
                                arrayList.add(lstRegu.getSuccess().getMyGroupMembers().get(o).getCompleteName());
                                lstOrang.put(lstRegu.getSuccess().getMyGroupMembers().get(o).getCompleteName(), lstRegu.getSuccess().getMyGroupMembers().get(o).getId());
                            }
                        }
                        spinnerArrayAdapter = new ArrayAdapter<>(CreateInstruksi.this, R.layout.spinner_item, arrayList);
                        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);

                        // Items are set directly on spinner2 and the selection is cleared, so the
                        // user must pick at least one name before sending.
                        spinner2.setItems(arrayList);
                        spinner2.clearSelection();
                    }
                } else {
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(CreateInstruksi.this, "Terjadi Kesalahan ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreateInstruksi.this, "Terjadi Kesalahan, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }


            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                Toast.makeText(CreateInstruksi.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }

        });
    }

    /**
     * The request code goes both into the intent extra and into startActivityForResult, so
     * onActivityResult can tell which slot the photo belongs to.
     */
    private void openCamera(int requestCode) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("requestCode", requestCode);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Removes both sets of camera files when the screen is destroyed, which includes after a
     * successful send, since finish() leads here.
     */
    @Override
    protected void onDestroy() {
        //delete image from picture directory
        ImageUtil.deleteImageFromPathDirectoryPicture(CreateInstruksi.this, imagePathList);
        //delete camera path
        ImageUtil.deleteImageFromCameraPath(imagesFromCamera);
        super.onDestroy();
    }

    /**
     * The file picker is opened only when both read and write storage permissions are granted.
     */
    private boolean permissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Asks for both storage permissions together under request code 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }
}
