/*
 * An Android screen where a user writes an instruction and sends it to chosen recipients as one
 * multipart form post. The form has a date range, a subject, a message, a recipient list and up to
 * three attachment slots. onCreate wires the fields and picks where recipients come from: a single
 * member passed in the intent, a project → group → member cascade for users with an RO profile, or
 * the user's own group through getRegu. Every network call is an asynchronous Retrofit request,
 * and its callback fills the shared maps that turn spinner positions and names into server ids.
 * Each slot holds either a bitmap (from the camera or a picked image) or a raw file, and filling
 * one kind clears the other. The send button validates the form, counts the filled slots and calls
 * uploadMultiFile, which on success posts the result on EventBus and finishes with result code
 * 999.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Penugasan;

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
 * Retrofit callbacks and UI listeners all change the fields below, so the send path reads whatever
 * the most recent callback wrote: lstOrang, the all-project and all-group flags, selectedProject
 * and the six slot fields.
 */
public class CreatePenugasan extends AppCompatActivity {
    APIInterfacesRest apiInterface;
    /**
     * Sent as category_id on every post, whatever the category spinner holds; that spinner is
     * hidden in onCreate.
     */
    private static final String ID_CATEGORY_PENUGASAN = "4";
    /**
     * Sent as need_feedback on every post; the feedback checkbox is hidden, so the user cannot
     * change this.
     */
    private static final int DEFAULT_FEEDBACK = 1;
    private static int intGroupId;
    /**
     * Maps a project spinner position to its Project. loadProject also stores an empty Project at
     * the last position for the "all projects" entry.
     */
    HashMap<Integer, Project> projectHashMap = new HashMap<>();
    /**
     * Maps a category spinner position to its InstructionCategory. getInstruktionCategory fills it
     * in list order.
     */
    private HashMap<Integer, InstructionCategory> instructionCategoryHashMap = new HashMap<>();
    /**
     * Maps a group spinner position to its Group. Each loadAllGroup overwrites the keys by index
     * instead of clearing the map, and puts an empty Group at the "all groups" position.
     */
    HashMap<Integer, Group> groupHashMap = new HashMap<>();

    LottieAlertDialog progressDialog;
    /**
     * Filled with category names from the server but hidden, because the category sent is fixed by
     * ID_CATEGORY_PENUGASAN.
     */
    Spinner spinner;//Kategori
    private ImageButton img1, img2, img3;
    Button btnKirim;
    /**
     * Multi-select list of recipient display names. At send time each selected string is looked up
     * in lstOrang to get the id that is posted.
     */
    MultiSelectionSpinner spinner2;
    CheckBox chkFeedback;
    /**
     * Category name → category id, rebuilt whenever categories load.
     */
    HashMap<String, Integer> lstKategori;
    /**
     * Recipient display name → member id. The "Semua" entry maps to 0. It is rebuilt on every
     * member load, so it only matches the current list. Two members with the same complete name
     * share one key, and the later id wins.
     */
    HashMap<String, Integer> lstOrang;
    /**
     * txtTanggal and txtTanggal2 show dates in display format. Their tags let the shared date
     * picker know which of tanggal1 or tanggal2 to update.
     */
    EditText txtTanggal, txtTanggal2, txtKeterangan, txtPerihal;
    ListRegu lstRegu;
    CreateInstruction createReport;
    ListInstruksiCategory kategori;
    /**
     * Camera request codes 101–103, one per slot. The file-picker codes for the same slots are
     * these values plus 3.
     */
    public static int CAMERA1_REQUEST = 101;
    public static int CAMERA2_REQUEST = 102;
    public static int CAMERA3_REQUEST = 103;
    /**
     * One decoded image per attachment slot. A non-null value makes that slot an image attachment,
     * which is re-encoded and compressed at send time.
     */
    Bitmap imageBitmap1, imageBitmap2, imageBitmap3;
    /**
     * Parcelable from the "data" intent extra. When it is present, the recipient is fixed to this
     * one member and no recipient lists are loaded.
     */
    private MyGroupMember member;


    //BottomSheet
    private BottomSheetDialog mBottomSheetDialog;
    private View bottom_sheet;
    private BottomSheetBehavior mBehavior;

    /**
     * Recomputed from zero on each send click. It counts every non-null bitmap and file slot, so
     * it ranges from 0 to 3 because a slot never holds both.
     */
    private int totalImageAttachment;
    /**
     * Picker request codes 104–106. showBottomSheetDialog derives them as camera code + 3, e.g.
     * 101 → 104 for slot 1.
     */
    public static int FOLDER1_REQUEST = 104;
    public static int FOLDER2_REQUEST = 105;
    public static int FOLDER3_REQUEST = 106;
    /**
     * Non-image files picked from storage, uploaded unchanged. Picking an image or taking a photo
     * for the same slot sets the matching field back to null.
     */
    private File attachmentFile1, attachmentFile2, attachmentFile3;

    LinearLayout llInstruksi;
    /**
     * Position of the "all" entry appended to the project list, equal to the number of real
     * projects (three projects → 3). It stays -1 until a list arrives.
     */
    private int ALL_PROJECT = -1;
    /**
     * Same as ALL_PROJECT, but for the group list.
     */
    private int ALL_GROUP = -1;
    /**
     * Id of the last real project picked. It is posted as all_groups_by_project_id when isAllGroup
     * is set.
     */
    private int selectedProject = 0;
    /**
     * True while the "all projects" entry is selected. It removes the need to pick recipients and
     * makes the post send all_projects=true.
     */
    private boolean isAllProject = false;
    /**
     * True while the "all groups" entry is selected. It removes the need to pick recipients and
     * adds the project-wide field to the post.
     */
    private boolean isAllGroup = false;

    /**
     * Display names in the project spinner, in server order, with the "all projects" label last.
     */
    List<String> projects = new ArrayList<>();

    /*Selector RO*/
    View llroLayout;
    /**
     * Display names in the group spinner. loadAllGroup clears them first, so only the current
     * project's groups appear.
     */
    List<String> groups = new ArrayList<>();
    SearchableSpinner spProject, spGroup;
    TextView tvLabelGroup,tvlabelPenerima;

    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    /*end selector RO*/

    String tanggal1 = "", tanggal2 = "";

    /**
     * Set by getDataByGroupId when the chosen group has no members, and cleared when it has
     * members.
     */
    private boolean noReceiver = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById below can find a view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_instruksi);
        // Null when the screen is opened without a member. That choice picks one of the three
        // recipient modes further down.
        member = getIntent().getParcelableExtra("data");
        spinner = findViewById(R.id.spinner);
        spinner2 = findViewById(R.id.spinner2);

        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        chkFeedback = findViewById(R.id.feedback);
        btnKirim = findViewById(R.id.btnKirim);

        bottom_sheet = findViewById(R.id.bottom_sheet);
        // The persistent bottom sheet's behaviour. showBottomSheetDialog collapses it before
        // showing the picker dialog.
        mBehavior = BottomSheetBehavior.from(bottom_sheet);
        llInstruksi = (LinearLayout) findViewById(R.id.llInstruksi);
        tvlabelPenerima = findViewById(R.id.labelPenerima);


        Calendar calendar = Calendar.getInstance();
        // Hidden because the feedback flag and the category are fixed by constants and not taken
        // from these widgets.
        chkFeedback.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);

        // The current time in millis, used to set both dates to today in both formats.
        long dateText = calendar.getTimeInMillis();

        txtTanggal = (EditText) findViewById(R.id.txtTanggal);
        txtTanggal.setTag("tanggal1");
        txtTanggal2 = (EditText) findViewById(R.id.txtTanggal2);
        txtTanggal2.setTag("tanggal2");
        txtPerihal = (EditText) findViewById(R.id.txtPerihal);
        txtKeterangan = (EditText) findViewById(R.id.txtKeterangan);

        // Both fields start at today, in the display format from getFormattedDateCalvito3. The
        // matching server strings come from getFormattedDateCalvito2 on the next lines.
        txtTanggal.setText(Tools.getFormattedDateCalvito3(dateText));
        txtTanggal2.setText(Tools.getFormattedDateCalvito3(dateText));
        tanggal1 = Tools.getFormattedDateCalvito2(dateText);
        tanggal2 = Tools.getFormattedDateCalvito2(dateText);
        // Both fields share one picker routine, which tells them apart by the tag set above.
        txtTanggal.setOnClickListener(v -> dialogDatePickerLight(txtTanggal));
        txtTanggal2.setOnClickListener(v -> dialogDatePickerLight(txtTanggal2));


        // Send handler: validate, count attachments, apply the attachment rule, then upload.
        btnKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled to stop a second post while one is in flight. It is enabled again by
                // the OK button of either error dialog, or by the upload callbacks.
                btnKirim.setEnabled(false);
                totalImageAttachment = 0;

                //validasi
                StringBuilder sbReason = new StringBuilder();

                // Each empty field adds one line to sbReason, so a single dialog lists every
                // missing item at once.
                if (txtTanggal.getText().toString().equalsIgnoreCase("")) {
                    sbReason.append("Masukan tanggal mulai  \n");
                }
                if (txtTanggal2.getText().toString().equalsIgnoreCase("")) {
                    sbReason.append("Masukan tanggal berakhir \n");
                }

                if (txtPerihal.getText().toString().equalsIgnoreCase("")) {
                    sbReason.append("Masukan Perihal \n");
                }

                if (txtKeterangan.getText().toString().equalsIgnoreCase("")) {
                    sbReason.append("Masukan Keterangan \n");
                }


                // A recipient is only required when neither "all" flag is set. In member mode the
                // single entry is preselected, so this check passes.
                if (spinner2.getSelectedStrings().size() < 1 && !isAllGroup && !isAllProject) {
                    sbReason.append("Masukan nama penerima  \n");
                }

                // Bitmaps and raw files are counted together, because either one fills a slot.
                if (imageBitmap1 != null) {
                    totalImageAttachment += 1;
                }
                if (imageBitmap2 != null) {
                    totalImageAttachment += 1;
                }
                if (imageBitmap3 != null) {
                    totalImageAttachment += 1;
                }

                if (attachmentFile1 != null) {
                    totalImageAttachment += 1;
                }
                if (attachmentFile2 != null) {
                    totalImageAttachment += 1;
                }
                if (attachmentFile3 != null) {
                    totalImageAttachment += 1;
                }

                // getDataByGroupId sets this flag when the chosen group has no members, and the
                // send is then refused with this reason, unless no recipient is needed.
                if(noReceiver && !isAllGroup && !isAllProject)
                {
                    sbReason.append(getResources().getString(R.string.group_tidak_memiliki_anggota));
                }

                // Any reason appended is longer than one character, so a single failed check is
                // enough to show the dialog instead of sending.
                if (sbReason.toString().length() > 1) {
                    new EZDialog.Builder(CreatePenugasan.this)
                            .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                            .setMessage(sbReason.toString())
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
                    // With no attachment, the send proceeds only when either of the two string
                    // resources matches its listed value. Otherwise at least one attachment is
                    // demanded.
                    if(totalImageAttachment == 0){
                        if(!getResources().getString(R.string.septimpti_type).equalsIgnoreCase("globalArrow") && !getResources().getString(R.string.polisi).equalsIgnoreCase("UMUM")){
                            new EZDialog.Builder(CreatePenugasan.this)
                                    .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                                    .setMessage(getResources().getString(R.string.minimal_1_attachment))
                                    .setPositiveBtnText("OK")
                                    .setHeaderColor(Color.parseColor("#ff0000"))
                                    .setCancelableOnTouchOutside(false)
                                    .OnPositiveClicked(() -> btnKirim.setEnabled(true))
                                    .build();
                        } else {
                            uploadMultiFile();
                        }
                    } else {
                        uploadMultiFile();
                    }
                }
            }
        });

        // Categories are requested in every recipient mode, in parallel with the recipient
        // requests below.
        getInstruktionCategory();


        // Member mode: the list holds one locked entry and lstOrang maps that name to the member's
        // id. The RO selector is hidden.
        if (member != null) {
            spinner2.setEnabled(false);
            ArrayList<String> fasilitas = new ArrayList<>();
            lstOrang = new HashMap<>();
            fasilitas.add(member.getCompleteName());
            lstOrang.put(member.getCompleteName(), member.getId());

            spinner2.setItems(fasilitas);
            // Preselecting the only entry lets the recipient check pass and makes uploadMultiFile
            // post this member's id.
            spinner2.setSelection(0);
            llroLayout = findViewById(R.id.roSelector);
            llroLayout.setVisibility(View.GONE);

        } else {
            // A user whose personnel record has an RO profile gets the project → group → member
            // cascade. Everyone else gets the members of their own group.
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                initComponentRO();
            } else {
                llroLayout = findViewById(R.id.roSelector);
                llroLayout.setVisibility(View.GONE);
                getRegu();

            }


        }

        initToolbar();


        // Each slot opens the source chooser with its own camera code, which also fixes the slot
        // that the result fills.
        img1.setOnClickListener(view -> showBottomSheetDialog(CAMERA1_REQUEST));

        img2.setOnClickListener(view -> showBottomSheetDialog(CAMERA2_REQUEST));

        img3.setOnClickListener(view -> showBottomSheetDialog(CAMERA3_REQUEST));

    }

    /**
     * Shows the RO selector and hides the recipient block (llInstruksi) until a group list
     * arrives, then starts the project request.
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
     * Requests every project the RO user can see, then builds the project spinner. Choosing a
     * project loads its groups through loadAllGroup.
     */
    private void loadProject() {

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        Call<DTOList<Project>> projectCall = apiInterface.getAllProjectRO();
        projectCall.enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                Log.e("CreateLaporan", "onRespone");
                // A null body stops here with nothing logged or shown, and the project spinner
                // stays empty.
                if (response.body() == null) return;
                Log.e("CreateLaporan", String.valueOf(response.body().getStatusCode()));
                if (response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan", "status = 200");
                    List<Project> listProject = response.body().getSuccess();

                    // Names and the position map are filled with the same index, so a spinner
                    // position leads straight to its Project.
                    for (int i = 0; i < listProject.size(); i++) {
                        projects.add(listProject.get(i).getName());
                        projectHashMap.put(i, listProject.get(i));
                        Log.e("CreateLaporan", listProject.get(i).getName());
                    }
                    // menambahkan item semua project
                    projects.add(getResources().getString(R.string.semua_project));
                    ALL_PROJECT = listProject.size();
                    // The empty Project at the "all" position is never asked for its id, because
                    // the selection listener checks the position first.
                    projectHashMap.put(listProject.size(), new Project());

                    Log.e("CreateLaporan", String.valueOf(projects.size()));

                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(CreatePenugasan.this,
                            R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));
                    // An Android Spinner normally reports its first position once the adapter is
                    // laid out, so the first project's groups load without any tap.
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // With three projects, positions 0–2 load that project's groups and
                            // record its id, and position 3 is "all projects".
                            if (i != listProject.size()) {
                                Log.e("CreateLaporan", String.valueOf(i));
                                loadAllGroup(projectHashMap.get(i).getId());
                                selectedProject = projectHashMap.get(i).getId();
                                isAllProject = false;
                            } else {
                                // Choosing "all projects" hides the group and recipient pickers,
                                // so no recipient has to be picked. isAllGroup keeps its last
                                // value.
                                isAllProject = true;
                                spGroup.setVisibility(View.GONE);
                                spinner2.setVisibility(View.GONE);
                                tvlabelPenerima.setVisibility(View.GONE);
                                tvLabelGroup.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // With no selection, the code falls back to the first project.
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
                // The user only gets a toast. The selector stays visible but empty, and nothing
                // retries.
                Toast.makeText(CreatePenugasan.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Loads the groups of one project behind a loading dialog the user cannot cancel. The group
     * picker and the recipient block stay hidden until a usable list arrives.
     */
    private void loadAllGroup(Integer idProject) {
        progressDialog = new LottieAlertDialog.Builder(CreatePenugasan.this, DialogTypes.TYPE_LOADING)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        spGroup.setVisibility(View.GONE);
        llInstruksi.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Group>> groupCall = apiInterface.getAllGroupByProject(String.valueOf(idProject));

        groupCall.enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                progressDialog.dismiss();
                // A null body or a status other than 200 closes the dialog and leaves the pickers
                // hidden.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    // Cleared first so that switching projects does not add to the previous
                    // project's names.
                    groups.clear();
                    List<Group> listGroup = response.body().getSuccess();
                    for (int i = 0; i < listGroup.size(); i++) {
                        groups.add(listGroup.get(i).getName());
                        groupHashMap.put(i, listGroup.get(i));
                    }
                    // menambahkan item semua group
                    groups.add(getResources().getString(R.string.all_group));
                    // The empty Group at the last position stands for "all groups", the same way
                    // the project list does it.
                    groupHashMap.put(listGroup.size(), new Group());
                    ALL_GROUP = listGroup.size();
                    // The count is taken before the "all" label was appended. A project with no
                    // groups gets a toast and keeps the pickers hidden, even though the list holds
                    // that one label.
                    if(listGroup.size()>0){
                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(CreatePenugasan.this,
                                R.layout.spinner_item, groups);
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
                                // With two groups, positions 0–1 load that group's members, and
                                // position 2 sets isAllGroup and hides the recipient list.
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
                                // With no selection, the code falls back to the first group.
                                intGroupId = groupHashMap.get(0).getId();
                                getDataByGroupId(groupHashMap.get(0).getId());
                            }
                        });
                    }else{
                        Toast.makeText(CreatePenugasan.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        llInstruksi.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                // On a network failure the error text is shown and the group and recipient widgets
                // are hidden again.
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(CreatePenugasan.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                llInstruksi.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Loads the members of one group into the recipient list behind a loading dialog, and sets
     * noReceiver when the group is empty.
     */
    private void getDataByGroupId(Integer groupId) {
        progressDialog = new LottieAlertDialog.Builder(CreatePenugasan.this, DialogTypes.TYPE_LOADING)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<ListRegu> call4 = apiInterface.getListReguByGroupId(groupId);
        call4.enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                progressDialog.dismiss();
                lstRegu = response.body();
                // A null body means an error response, which is handled in the else branch below.
                if (lstRegu != null) {
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        ArrayList<String> fasilitas = new ArrayList<>();
                        lstOrang = new HashMap<>();
                        // "Semua" (id 0) is offered only when the group has at least one member.
                        if(lstRegu.getSuccess().getMyGroupMembers().size()>0){
                            fasilitas.add("Semua");
                            lstOrang.put("Semua", 0);
                        }

                        for (int i = 0; i < lstRegu.getSuccess().getMyGroupMembers().size(); i++) {
                            // The signed-in user is left out. A group of the user and two others
                            // gives "Semua" plus two names.
                            if (!lstRegu.getSuccess().getMyGroupMembers().get(i).getUser().getId().equals(AppController.getUserProfile().getSuccess().getUser().getId())) {
                                fasilitas.add(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName());
                                lstOrang.put(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName(), lstRegu.getSuccess().getMyGroupMembers().get(i).getId());
                            }
                        }


                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(CreatePenugasan.this,
                                R.layout.spinner_item, fasilitas);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spinner2.setVisibility(View.VISIBLE);
                        tvlabelPenerima.setVisibility(View.VISIBLE);
                        try{
                            // The list is empty only when the group had no members at all. If the
                            // user is the only member, the list is just "Semua" and noReceiver
                            // stays false.
                            if(fasilitas.size()>0){
                                spinner2.setItems(fasilitas);
                                spinner2.setActivated(true);
                                spinner2.setEnabled(true);
                                noReceiver = false;
                                // Selections from the previous group are cleared, so recipients
                                // must be picked again for the new group.
                                spinner2.clearSelection();
                            } else {
                                // A single text entry takes the list's place. lstOrang is cleared
                                // and the list disabled, and noReceiver makes the send check
                                // refuse the post.
                                fasilitas.add("Unit kerja binaan tidak memiliki anggota");
                                lstOrang.clear();
                                spinner2.setItems(fasilitas);
                                spinner2.setActivated(false);
                                spinner2.setEnabled(false);
                                noReceiver = true;
                            }

                        } catch (Exception e){

                        }
                    }
                } else {
                    // The JSON parse only decides which toast to show. If the body isn't JSON, the
                    // catch shows the raw text instead.
                    String errorText = null;
                    try
                    {
                        // An OkHttp body can be read only once, so the fallback reuses errorText
                        // when this first read already worked.
                        errorText = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorText);
                        Toast.makeText(CreatePenugasan.this,"Terjadi Kesalahan ,  "+errorText, Toast.LENGTH_LONG).show();
                    }
                    catch (Exception e){
                        try{
                            Toast.makeText(CreatePenugasan.this,"Terjadi Kesalahan, "+(errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ioException){
                            ioException.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(CreatePenugasan.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                // Cancelling the failed call leaves the recipient list as it was before.
                call.cancel();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow closes the screen without sending anything.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes the toolbar the action bar with a back arrow. The title is the resource text after a
     * fixed prefix.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("BUAT "+getResources().getString(R.string.INSTRUCTION));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Opens a date picker starting at today, where no earlier date can be chosen. The picked date
     * is written to the given field in display format and to tanggal1 or tanggal2 in server
     * format.
     */
    private void dialogDatePickerLight(final EditText viewCalendar) {
        Calendar cur_calender = Calendar.getInstance();
        DatePickerDialog datePicker = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {

                    // Starts from now and replaces only year, month and day, so the millis keep
                    // the current time of day.
                    Calendar sStartDate = Calendar.getInstance();
                    sStartDate.set(Calendar.YEAR, year);
                    sStartDate.set(Calendar.MONTH, monthOfYear);
                    sStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    long startDate = sStartDate.getTimeInMillis();


                    viewCalendar.setText(Tools.getFormattedDateCalvito3(startDate));
                    // The tags set in onCreate decide which server-format string to update. A
                    // field with another tag would only get its display text.
                    if (viewCalendar.getTag().toString().equalsIgnoreCase("tanggal1")) {
                        tanggal1 = Tools.getFormattedDateCalvito2(startDate);
                    }
                    if (viewCalendar.getTag().toString().equalsIgnoreCase("tanggal2")) {
                        tanggal2 = Tools.getFormattedDateCalvito2(startDate);
                    }

                }, cur_calender.get(Calendar.YEAR), cur_calender.get(Calendar.MONTH),
                cur_calender.get(Calendar.DAY_OF_MONTH)
        );
        //set dark light
        datePicker.setThemeDark(false);
        datePicker.setAccentColor(getResources().getColor(R.color.colorfontsiapblue));
        // Days before today are disabled. Nothing checks the end date against the start date.
        datePicker.setMinDate(cur_calender);
        datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Shows a new chooser dialog on every call. data is the slot's camera code, and the folder
     * route uses data + 3, e.g. 102 → 105 for slot 2.
     */
    private void showBottomSheetDialog(final int data) {
        // The persistent sheet is collapsed first, so it does not stay expanded behind the dialog.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        View view = getLayoutInflater().inflate(R.layout.pickimageblue, null);

        ImageView btnCamera = view.findViewById(R.id.btnCamera);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chooser is closed once the camera activity has been started for this slot's
                // code.
                openCamera(data);
                mBottomSheetDialog.dismiss();
            }
        });
        ImageView btnFolder = view.findViewById(R.id.btnFolder);
        btnFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both storage permissions are needed. If either is missing, the code only asks
                // for them, and the user must tap the folder button again after granting.
                if (permissionGranted()) {
                    // One file at a time, starting at the root of external storage and limited to
                    // the listed extensions. The result code is data + 3, which routes it to the
                    // matching FOLDER branch.
                    UnicornFilePicker.from(CreatePenugasan.this)
                            .addConfigBuilder()
                            .selectMultipleFiles(false)
                            .setRootDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
                            .setFilters(new String[]{"pdf", "png", "jpeg", "jpg", "doc", "docx", "xls", "xlsx"})
                            .addItemDivider(true)
                            .theme(R.style.UnicornFilePicker_Dracula)
                            .build()
                            .forResult((data + 3));
                } else {
                    requestPermission();
                }
                // The chooser closes in both cases, whether the picker opened or permissions were
                // requested.
                mBottomSheetDialog.dismiss();
            }


        });


        mBottomSheetDialog = new BottomSheetDialog(CreatePenugasan.this);
        mBottomSheetDialog.setContentView(view);

        // FLAG_TRANSLUCENT_STATUS exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mBottomSheetDialog.show();
        // The field is cleared on dismiss, so each later tap builds a fresh dialog.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mBottomSheetDialog = null;
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled. A cancelled camera or picker leaves the slot as
        // it was.
        if (resultCode == RESULT_OK) {
            // The time of the result, formatted as day-month-year hours:minutes, which is drawn
            // onto camera photos as the watermark.
            List<String> timeStamps = new ArrayList<>();
            timeStamps.add(new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date()));

            // The camera returns the photo path in the "data" extra. The path is recorded for
            // deletion in onDestroy before the user has even accepted it.
            if (requestCode == CAMERA1_REQUEST) {
                try {
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    // Accepting the preview decodes and watermarks the photo into slot 1.
                    // Rejecting it reopens the camera with the same code, so the retake fills the
                    // same slot.
                    new CameraPreview(CreatePenugasan.this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean callback) {
                            if (callback) {
                                try {
                                    // Decode and watermark failures are only logged, so the slot
                                    // keeps whatever bitmap the failed step left behind.
                                    imageBitmap1 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Accepted photos are tracked apart from all returned paths, and
                                // onDestroy deletes both lists.
                                imagesFromCamera.add(imagePath);
                                try {
                                    imageBitmap1 = ImageUtil.addWatermark(CreatePenugasan.this, imageBitmap1, timeStamps);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // Clears any raw file in this slot, so the slot sends the photo
                                // only.
                                attachmentFile1 = null;
                                findViewById(R.id.textImg1).setVisibility(View.GONE);
                                // The thumbnail comes from the original file, so it shows no
                                // watermark, while the upload uses the watermarked bitmap.
                                Glide.with(CreatePenugasan.this).load(new File(imagePath)).asBitmap().into(img1);

                            } else {
                                // requestCode is the outer method's parameter, captured by the
                                // listener, so a retake routes back to this same branch.
                                openCamera(requestCode);
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Same flow as slot 1, writing imageBitmap2 and clearing attachmentFile2.
            if (requestCode == CAMERA2_REQUEST) {
                try {
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    new CameraPreview(CreatePenugasan.this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean callback) {
                            if (callback) {
                                try {
                                    imageBitmap2 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imagesFromCamera.add(imagePath);
                                try {
                                    imageBitmap2 = ImageUtil.addWatermark(CreatePenugasan.this, imageBitmap2, timeStamps);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                attachmentFile2 = null;
                                findViewById(R.id.textImg2).setVisibility(View.GONE);
                                Glide.with(CreatePenugasan.this).load(new File(imagePath)).asBitmap().into(img2);

                            } else {
                                openCamera(requestCode);
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Same flow for slot 3. The folder checks chain onto this if, so at most one folder
            // branch runs for a given code.
            if (requestCode == CAMERA3_REQUEST) {
                try {
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    new CameraPreview(CreatePenugasan.this).showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean callback) {
                            if (callback) {
                                try {
                                    imageBitmap3 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imagesFromCamera.add(imagePath);
                                try {
                                    imageBitmap3 = ImageUtil.addWatermark(CreatePenugasan.this, imageBitmap3, timeStamps);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                attachmentFile3 = null;
                                findViewById(R.id.textImg3).setVisibility(View.GONE);
                                Glide.with(CreatePenugasan.this).load(new File(imagePath)).asBitmap().into(img3);

                            } else {
                                openCamera(requestCode);
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == FOLDER1_REQUEST) {
                // The picker is single-select, so only the first path is read.
                final ArrayList<String> filePath = data.getStringArrayListExtra("filePaths");
                // The slot type comes from the file name: the last "/" segment is split on "." and
                // the last piece is compared. For "/storage/doc/foto.jpg" the pieces are "foto"
                // and "jpg", so the file becomes a bitmap; "laporan.pdf" is kept as a raw file.
                String[] imagenamearray = filePath.get(0).split("/");

                String[] imagename = imagenamearray[(imagenamearray.length - 1)].split("\\.");

                if (imagename[imagename.length - 1].equalsIgnoreCase("jpeg") || imagename[imagename.length - 1].equalsIgnoreCase("jpg") || imagename[imagename.length - 1].equalsIgnoreCase("png")) {

                    try {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // BitmapFactory returns null for a file it cannot decode. The slot then
                        // holds neither a bitmap nor a file and is not counted.
                        imageBitmap1 = BitmapFactory.decodeFile(filePath.get(0), opts);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Uri image = Uri.fromFile(new File(filePath.get(0)));
                    attachmentFile1 = null;
                    findViewById(R.id.textImg1).setVisibility(View.GONE);
                    // Picasso loads an 180×180 thumbnail, showing the camera icon until the image
                    // arrives.
                    Picasso.get().load(image).resize(180, 180).placeholder(R.drawable.photo_camera).into(img1);
                } else {
                    // Anything that is not jpeg, jpg or png is kept as a raw file. The bitmap is
                    // cleared and the file icon and path are shown instead of a preview.
                    attachmentFile1 = new File(filePath.get(0));
                    imageBitmap1 = null;
                    img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));
                    TextView textView = findViewById(R.id.textImg1);
                    textView.setText(filePath.get(0));
                    textView.setVisibility(View.VISIBLE);
                }

            } else if (requestCode == FOLDER2_REQUEST) {
                // Slot 2 picker result, handled the same way as slot 1.
                final ArrayList<String> filePath = data.getStringArrayListExtra("filePaths");
                String[] imagenamearray = filePath.get(0).split("/");

                String[] imagename = imagenamearray[(imagenamearray.length - 1)].split("\\.");
                // Extensions are compared without regard to case, so "SCAN.PNG" is treated as an
                // image. A name with no dot never matches and is kept as a raw file.
                if (imagename[imagename.length - 1].equalsIgnoreCase("jpeg") || imagename[imagename.length - 1].equalsIgnoreCase("jpg") || imagename[imagename.length - 1].equalsIgnoreCase("png")) {
                    try {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        imageBitmap2 = BitmapFactory.decodeFile(filePath.get(0), opts);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Uri image = Uri.fromFile(new File(filePath.get(0)));
                    attachmentFile2 = null;
                    findViewById(R.id.textImg2).setVisibility(View.GONE);
                    Picasso.get().load(image).resize(180, 180).placeholder(R.drawable.photo_camera).into(img2);
                } else {
                    attachmentFile2 = new File(filePath.get(0));
                    imageBitmap2 = null;
                    img2.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));
                    TextView textView = findViewById(R.id.textImg2);
                    textView.setText(filePath.get(0));
                    textView.setVisibility(View.VISIBLE);
                }

            } else if (requestCode == FOLDER3_REQUEST) {
                // Slot 3 picker result, handled the same way as slot 1.
                final ArrayList<String> filePath = data.getStringArrayListExtra("filePaths");
                String[] imagenamearray = filePath.get(0).split("/");

                String[] imagename = imagenamearray[(imagenamearray.length - 1)].split("\\.");
                if (imagename[imagename.length - 1].equalsIgnoreCase("jpeg") || imagename[imagename.length - 1].equalsIgnoreCase("jpg") || imagename[imagename.length - 1].equalsIgnoreCase("png")) {
                    try {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        imageBitmap3 = BitmapFactory.decodeFile(filePath.get(0), opts);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Uri image = Uri.fromFile(new File(filePath.get(0)));
                    attachmentFile3 = null;
                    findViewById(R.id.textImg3).setVisibility(View.GONE);
                    Picasso.get().load(image).resize(180, 180).placeholder(R.drawable.photo_camera).into(img3);
                } else {
                    attachmentFile3 = new File(filePath.get(0));
                    imageBitmap3 = null;
                    img3.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));
                    TextView textView = findViewById(R.id.textImg3);
                    textView.setText(filePath.get(0));
                    textView.setVisibility(View.VISIBLE);
                }

            }

        }

    }

    /**
     * Adapter shared by getInstruktionCategory and getRegu. When getRegu reassigns it, the
     * category spinner keeps the adapter it was given earlier.
     */
    ArrayAdapter<String> spinnerArrayAdapter;

    /**
     * Loads the instruction categories into the hidden category spinner, the name → id map and the
     * position map.
     */
    private void getInstruktionCategory() {


        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<ListInstruksiCategory> call10 = apiInterface.getInstructionCategory();
        call10.enqueue(new Callback<ListInstruksiCategory>() {
            @Override
            public void onResponse(Call<ListInstruksiCategory> call, Response<ListInstruksiCategory> response) {

                ListInstruksiCategory kategori = response.body();

                // A null body means an error response. Its text is shown through the error-body
                // branch below.
                if (kategori != null) {
                    ArrayList<String> fasilitas = new ArrayList<>();
                    lstKategori = new HashMap<>();
                    // Each category is added to all three stores under the same index i.
                    for (int i = 0; i < kategori.getSuccess().getInstructionCategory().size(); i++) {
                        fasilitas.add(kategori.getSuccess().getInstructionCategory().get(i).getName());
                        lstKategori.put(kategori.getSuccess().getInstructionCategory().get(i).getName(), kategori.getSuccess().getInstructionCategory().get(i).getId());
                        instructionCategoryHashMap.put(i, kategori.getSuccess().getInstructionCategory().get(i));
                    }
                    spinnerArrayAdapter = new ArrayAdapter<String>(CreatePenugasan.this,
                            R.layout.spinner_item, fasilitas);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spinner.setAdapter(spinnerArrayAdapter);
                } else {
                    String errorText = null;
                    try {
                        // As with the other error bodies, the raw text is kept after the first
                        // read so the fallback toast doesn't read the body again.
                        errorText = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorText);
                        Toast.makeText(CreatePenugasan.this, "Failed retreive data ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreatePenugasan.this, "Failed retreive data, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ListInstruksiCategory> call, Throwable t) {
                // The application context is used for the toast here, unlike the other callbacks,
                // which use the activity.
                Toast.makeText(getApplicationContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    //convert image bitmap to file untuk upload multiple file
    File file1, file2, file3;

    /**
     * Builds the multipart form from the current fields and slots, posts it, and handles the
     * reply. The loading dialog and the disabled send button stay until a callback runs.
     */
    private void uploadMultiFile() {
        progressDialog = new LottieAlertDialog.Builder(CreatePenugasan.this, DialogTypes.TYPE_LOADING)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The dates are sent in the server format held in tanggal1 and tanggal2, not as the text
        // shown in the fields.
        builder.addFormDataPart("for_from_date", tanggal1);
        builder.addFormDataPart("for_to_date", tanggal2);
        builder.addFormDataPart("category_id", ID_CATEGORY_PENUGASAN);
        builder.addFormDataPart("subject", txtPerihal.getText().toString());
        builder.addFormDataPart("message", txtKeterangan.getText().toString());
        builder.addFormDataPart("need_feedback", String.valueOf(DEFAULT_FEEDBACK));

        // Each selected name becomes one personnels[] value. Selecting only "Semua" sends 0, and
        // String.valueOf turns a name missing from lstOrang into the text null.
        for (int i = 0; i < spinner2.getSelectedStrings().size(); i++) {
            builder.addFormDataPart("personnels[]", String.valueOf(lstOrang.get(spinner2.getSelectedStrings().get(i).toString())));
        }

        if (imageBitmap1 != null) {

            // The bitmap is written to a JPEG temp file, then shrunk with Compressor. If
            // compression throws, the uncompressed temp file is sent instead.
            file1 = createTempFile(imageBitmap1);
            try{
                file1 = new Compressor(this).compressToFile(file1);
            } catch (IOException ioException)
            {
                ioException.printStackTrace();
            }
            // Every attachment uses the same repeated part name attachments[], so the server gets
            // them as one list.
            builder.addFormDataPart("attachments[]", file1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file1));
        }

        if (imageBitmap2 != null) {
            file2 = createTempFile(imageBitmap2);
            try{
                file2 = new Compressor(this).compressToFile(file2);
            } catch (IOException ioException)
            {
                ioException.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file2));
        }
        if (imageBitmap3 != null) {
            file3 = createTempFile(imageBitmap3);
            try{
                file3 = new Compressor(this).compressToFile(file3);
            } catch (IOException ioException)
            {
                ioException.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file3));
        }

        // Raw files are streamed from their original paths, without re-encoding or compression.
        if (attachmentFile1 != null) {
            builder.addFormDataPart("attachments[]", attachmentFile1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile1));
        }
        if (attachmentFile2 != null) {
            builder.addFormDataPart("attachments[]", attachmentFile2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile2));
        }
        if (attachmentFile3 != null) {
            builder.addFormDataPart("attachments[]", attachmentFile3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile3));
        }

        // all_projects is always sent, as "true" or "false".
        if (isAllProject) {
            builder.addFormDataPart("all_projects", "true");
        } else {
            builder.addFormDataPart("all_projects", "false");
        }

        // The project-wide group flag carries the last real project id. With no project picked, it
        // stays 0.
        if (isAllGroup) {
            builder.addFormDataPart("all_groups_by_project_id", String.valueOf(selectedProject));
        }

        MultipartBody requestBodyPhotos1 = builder.build();
        apiInterface.createInstruction(requestBodyPhotos1).enqueue(new Callback<CreateInstruction>() {
            @Override
            public void onResponse(Call<CreateInstruction> call, Response<CreateInstruction> response) {
                progressDialog.dismiss();
                // Runs before the status check, so the user can send again after any reply.
                btnKirim.setEnabled(true);
                createReport = response.body();
                if (createReport != null) {
                    // On success the returned payload goes to EventBus subscribers, the caller
                    // gets result code 999, and the screen closes.
                    if (createReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        Toast.makeText(CreatePenugasan.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(createReport.getSuccess());
                        Intent intent = new Intent();
                        setResult(999, intent);
                        finish();
                    } else {
                        try {
                            // Any parse failure is only logged. The toast below shows the server's
                            // status detail either way.
                            JSONObject jsonObject = new JSONObject(response.body().toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(CreatePenugasan.this, createReport.getStatusDetail(), Toast.LENGTH_LONG).show();

                    }
                } else {
                    String errorText = null;
                    try {
                        // For an error body, the toast shows the status_detail field of the JSON
                        // reply. When the body can't be parsed, it falls back to the raw text.
                        errorText = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorText);
                        String err = jsonObject.get("status_detail").toString();
                        Toast.makeText(CreatePenugasan.this, err, Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        try {
                            Toast.makeText(CreatePenugasan.this, "Send Failed, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<CreateInstruction> call, Throwable t) {
                // A network failure re-enables sending and keeps all form input for a retry.
                progressDialog.dismiss();
                btnKirim.setEnabled(true);
                Toast.makeText(CreatePenugasan.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });


    }

    public static byte[] compressCapture(byte[] capture, int maxSizeKB) {
        Bitmap originalImage = BitmapFactory.decodeByteArray(capture, 0, capture.length);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        originalImage.compress(Bitmap.CompressFormat.JPEG, 12, baos);
        return baos.toByteArray();
    }

    /**
     * Encodes the bitmap as JPEG at quality 80 into a new file named from the current millis in
     * the app's external Pictures directory. A write failure is only logged, and the File is
     * returned anyway.
     */
    private File createTempFile(Bitmap bitmap) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + "_image.jpeg");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] bitmapdata = bos.toByteArray();
        // try-with-resources closes the stream even when the write fails.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bitmapdata);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Loads the members of the user's own group for users without an RO profile. "Semua" is always
     * offered here, even when there are no other members, and noReceiver is left untouched.
     */
    private void getRegu() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<ListRegu> call4 = apiInterface.getMyListRegu();
        call4.enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {

                lstRegu = response.body();
                if (lstRegu != null) {
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        ArrayList<String> fasilitas = new ArrayList<>();
                        lstOrang = new HashMap<>();
                        fasilitas.add("Semua");
                        lstOrang.put("Semua", 0);
                        for (int i = 0; i < lstRegu.getSuccess().getMyGroupMembers().size(); i++) {
                            // The signed-in user is left out, just as in getDataByGroupId.
                            if (!lstRegu.getSuccess().getMyGroupMembers().get(i).getUser().getId().equals(AppController.getUserProfile().getSuccess().getUser().getId())) {
                                fasilitas.add(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName());
                                lstOrang.put(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName(), lstRegu.getSuccess().getMyGroupMembers().get(i).getId());
                            }
                        }
                        // The adapter is built, but spinner2 gets its entries through setItems on
                        // the next lines.
                        spinnerArrayAdapter = new ArrayAdapter<String>(CreatePenugasan.this,
                                R.layout.spinner_item, fasilitas);
                        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spinner2.setItems(fasilitas);
                        // No entry starts selected, so the user must choose at least one before
                        // the send check passes.
                        spinner2.clearSelection();
                    }
                } else {
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorText);
                        Toast.makeText(CreatePenugasan.this,"Terjadi Kesalahan ,  "+errorText, Toast.LENGTH_LONG).show();
                    }
                    catch (Exception e){
                        try{
                            Toast.makeText(CreatePenugasan.this,"Terjadi Kesalahan, "+(errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ioException){
                            ioException.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                Toast.makeText(CreatePenugasan.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }



    /**
     * The request code goes in as an extra and as the activity request code, so the result comes
     * back to the same slot branch.
     */
    private void openCamera(int requestCode){
        Intent cameraIntent = new Intent(this , CameraActivity.class);
        cameraIntent.putExtra("requestCode",requestCode);
        startActivityForResult(cameraIntent,requestCode);
    }
    /**
     * Every path the camera returns, accepted or not, kept for deletion when the screen closes.
     */
    private List<String> imagePathList = new ArrayList<>();
    /**
     * Paths of photos the user accepted in the preview.
     */
    private List<String> imagesFromCamera = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // Both lists are cleaned up before the activity is destroyed. Files taken from the picker
        // are not in either list.
        ImageUtil.deleteImageFromPathDirectoryPicture(CreatePenugasan.this,imagePathList);
        ImageUtil.deleteImageFromCameraPath(imagesFromCamera);
        super.onDestroy();
    }

    /**
     * True only when both write and read access to external storage are granted.
     */
    private boolean permissionGranted() {
        int writePermissionResult = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        int readExternalResult = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);

        return writePermissionResult == PackageManager.PERMISSION_GRANTED && readExternalResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both storage permissions with request code 1. The answer is not handled in this
     * class, so the user taps the folder button again after granting.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, 1);
    }


}
