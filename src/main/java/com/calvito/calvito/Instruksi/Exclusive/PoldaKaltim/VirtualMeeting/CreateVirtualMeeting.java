/*
 * Collects an instruction's date range, subject, message, recipients and attachments, and posts
 * them as one multipart form through the app's REST client. Recipients come from one of three
 * paths chosen in onCreate: a single member passed in the intent, the RO chain of project, then
 * group, then members (loadProject, loadAllGroup, getDataByGroupId), or the user's own group list
 * from getRegu. Each attachment slot is filled through a bottom sheet that starts either the
 * camera activity or a file picker, and onActivityResult stores the result in that slot as a
 * bitmap or as a raw file. The send button validates the form, counts filled slots and calls
 * uploadMultiFile, which re-enables the button when the request ends and finishes the screen with
 * result code 999 on a 200 status.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.VirtualMeeting;

import abhishekti7.unicorn.filepicker.UnicornFilePicker;

import android.Manifest;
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
import com.calvito.calvito.Utility.Tools;
import com.calvito.calvito.Utility.camera.CameraActivity;
import com.calvito.calvito.Utility.camera.CameraPreview;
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

/**
 * Screen for composing and sending an instruction with a date range, subject, message, recipients
 * and up to three slots. Each slot holds an image or a file.
 */
public class CreateVirtualMeeting extends AppCompatActivity {

    //Deklarasi Variable Global-----------------------------------
    APIInterfacesRest apiInterface;
    /**
     * Category spinner. getInstruktionCategory fills it, but onCreate hides it, and
     * uploadMultiFile always sends the fixed ID_CATEGORY_PENUGASAN instead of reading a selection
     * from it.
     */
    Spinner spinner;
    /**
     * Multi-select recipient list. On upload, each selected display string is looked up in
     * lstOrang to produce one personnels[] id.
     */
    MultiSelectionSpinner spinner2;
    ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Rebuilt by loadAllGroup for the group spinner, and assigned again in getDataByGroupId for
     * the member list of the chosen group.
     */
    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    private ArrayAdapter<String> spinnerArrayProjectAdapter;

    Button btnKirim;
    EditText txtTanggal;
    EditText txtTanggal2;
    EditText txtPerihal;
    EditText txtKeterangan;
    /**
     * Reassigned by every loading call. Each response callback dismisses whichever dialog the
     * field holds when that callback runs.
     */
    LottieAlertDialog progressDialog;
    /**
     * The RO project/group selector container. onCreate hides it for the passed-member path and
     * for non-RO users, and initComponentRO shows it.
     */
    View llroLayout;


    /**
     * Latest member-list response, written by either getRegu or getDataByGroupId, whichever
     * answered last.
     */
    ListRegu lstRegu;
    CreateInstruction createReport;
    /**
     * Temporary JPEG files that uploadMultiFile writes from the slot bitmaps just before sending.
     */
    File file1;
    File file2;
    File file3;
    /**
     * Image content of a slot, set by the camera or by picking a jpg, jpeg or png file. Every pick
     * branch in onActivityResult nulls the matching attachmentFile, so a slot holds at most one of
     * the two kinds.
     */
    Bitmap imageBitmap1;
    Bitmap imageBitmap2;
    Bitmap imageBitmap3;
    /**
     * Wraps the recipient list. The RO path hides it while groups load and shows it only when the
     * chosen project has at least one group.
     */
    LinearLayout llInstruksi;

    /**
     * Non-image slot content, set when the picked file's extension is not jpg, jpeg or png. It is
     * uploaded as is, without re-encoding.
     */
    private File attachmentFile1;
    private File attachmentFile2;
    private File attachmentFile3;

    /**
     * Number of filled slots, rebuilt on every send tap from the three bitmaps and the three
     * files. A value of 0 triggers the attachment rule in the send handler.
     */
    private int totalImageAttachment;

    /**
     * Category name to id, filled by getInstruktionCategory. A repeated name keeps the id of its
     * last occurrence.
     */
    HashMap<String, Integer> lstKategori;
    /**
     * Recipient display name to member id. The "Semua" entry maps to 0, and two members with the
     * same complete name share one key, so the later member's id wins.
     */
    HashMap<String, Integer> lstOrang;

    ListInstruksiCategory kategori;

    CheckBox chkFeedback;
    /**
     * Sent as need_feedback. The feedback checkbox is hidden in onCreate, so this constant is the
     * value posted.
     */
    private static final int DEFAULT_FEEDBACK = 0;

    /**
     * Camera request codes for the three slots. They are also passed to openCamera as the extra
     * "requestCode".
     */
    public static int CAMERA1_REQUEST = 101;
    public static int CAMERA2_REQUEST = 102;
    public static int CAMERA3_REQUEST = 103;

    /**
     * File-picker request codes. Each equals its camera code plus 3, and showBottomSheetDialog
     * relies on that when it calls forResult(data + 3). Example: slot 2 uses camera code 102, so
     * its picker uses 105.
     */
    public static int FOLDER1_REQUEST = 104;
    public static int FOLDER2_REQUEST = 105;
    public static int FOLDER3_REQUEST = 106;

    //button dan image
    private ImageButton img1;
    private ImageButton img2;
    private ImageButton img3;

    //penanda unit kerja tanpa anggota
    private boolean noReceiver = false;

    //variable json obj
    private static final String ID_CATEGORY_PENUGASAN = "6";

    //variable komponen RO
    //view bawahan RO yang single select
    SearchableSpinner spProject;
    /**
     * Group picker of the RO path, filled per project by loadAllGroup.
     */
    SearchableSpinner spGroup;

    TextView tvlabelPenerima;
    TextView tvLabelGroup;
    /**
     * Index of the trailing "all" entry in the project list, or -1 until loadProject succeeds.
     * Example: with 3 projects, it becomes 3.
     */
    private int ALL_PROJECT = -1;
    private int ALL_GROUP = -1;
    /**
     * Id of the project last chosen in spProject. It is posted as all_groups_by_project_id when
     * the "all groups" entry is picked.
     */
    private int selectedProject = 0;
    /**
     * These flags mark the trailing "all" entries of the RO spinners. Either one lifts the
     * recipient requirement in the send handler.
     */
    private boolean isAllProject = false;
    private boolean isAllGroup = false;
    /**
     * Static, so its value is shared by every instance of this screen and outlives any single one.
     */
    private static int intGroupId;

    //Tanggal Map ke API
    String tanggal1 = "";
    String tanggal2= "";

    //RO component-----------------------------------------------
    HashMap<Integer, Project> projectHashMap = new HashMap<>();
    HashMap<Integer, Group> groupHashMap = new HashMap<>();
    /**
     * Position to category object, filled alongside lstKategori.
     */
    private HashMap<Integer, InstructionCategory> instructionCategoryHashMap = new HashMap<>();
    List<String> projects = new ArrayList<>();
    List<String> groups = new ArrayList<>();

    /**
     * Camera photo paths, recorded so onDestroy can delete them. imagePathList gets every returned
     * path, while imagesFromCamera gets only the accepted ones.
     */
    private List<String> imagePathList = new ArrayList<>();
    private List<String> imagesFromCamera = new ArrayList<>();

    /**
     * Holds the attachment chooser while it is shown. Its dismiss listener sets the field back to
     * null.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior mBehavior;
    private View bottom_sheet;

    /**
     * Member passed in the intent extra "data". When present, the recipient is locked to this one
     * person.
     */
    private MyGroupMember member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_instruksi);



        // Reads the parcelable extra, or null when the screen was opened without a preselected
        // member.
        member = getIntent().getParcelableExtra("data");

        spinner = findViewById(R.id.spinner);
        spinner2 = findViewById(R.id.spinner2);

        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);

        chkFeedback = (CheckBox) findViewById(R.id.feedback);

        btnKirim = findViewById(R.id.btnKirim);
        bottom_sheet = findViewById(R.id.bottom_sheet);
        mBehavior = BottomSheetBehavior.from(bottom_sheet);

        llInstruksi = findViewById(R.id.llInstruksi);
        tvlabelPenerima = findViewById(R.id.labelPenerima);

        // A single timestamp seeds both the shown dates and the sent dates, so both fields start
        // on the same day.
        Calendar mcurrentTime = Calendar.getInstance();
        long date = mcurrentTime.getTimeInMillis();


        // The category spinner and feedback checkbox stay hidden. Category and feedback are then
        // fixed by the constants posted in uploadMultiFile.
        chkFeedback.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);

        txtTanggal = (EditText) findViewById(R.id.txtTanggal);
        // The tags let dialogDatePickerLight tell which of tanggal1 or tanggal2 a picked date
        // belongs to.
        txtTanggal.setTag("tanggal1");

        txtTanggal2 = (EditText) findViewById(R.id.txtTanggal2);
        txtTanggal2.setTag("tanggal2");

        txtPerihal = (EditText) findViewById(R.id.txtPerihal);
        txtKeterangan = (EditText) findViewById(R.id.txtKeterangan);

        txtTanggal.setText(Tools.getFormattedDateCalvito3(date));
        txtTanggal2.setText(Tools.getFormattedDateCalvito3(date));

        // The fields show the Calvito3 format, while tanggal1/tanggal2 hold the Calvito2 format that
        // is sent. Both start at today, so the empty-date checks only fail if the text is cleared.
        tanggal1 = Tools.getFormattedDateCalvito2(date);
        tanggal2 = Tools.getFormattedDateCalvito2(date);


        // Both fields open the same picker. The picker writes the display text into the tapped
        // field and the send-format value into the matching variable.
        txtTanggal.setOnClickListener(view -> dialogDatePickerLight(txtTanggal));
        txtTanggal2.setOnClickListener(view -> dialogDatePickerLight(txtTanggal2));


        btnKirim.setOnClickListener(v -> {
            // Disabled at once so a second tap cannot start a second upload. The validation
            // dialogs' OK buttons, and both upload callbacks, turn it back on.
            btnKirim.setEnabled(false);
            // The count is rebuilt on every tap. Each filled slot counts once, so it ranges from 0
            // to 3.
            totalImageAttachment = 0;


            StringBuilder a = new StringBuilder();

            // The checks below append one line per problem instead of stopping at the first, so
            // the dialog lists every missing field together.
            if (txtTanggal.getText().toString().equalsIgnoreCase("")) {

                a.append("Masukan tanggal mulai  \n");
            }
            if (txtTanggal2.getText().toString().equalsIgnoreCase("")) {

                a.append("Masukan tanggal berakhir " + "\n");
            }

            if (txtPerihal.getText().toString().equalsIgnoreCase("")) {

                a.append("Masukan Perihal " + "\n");
            }

            if (txtKeterangan.getText().toString().equalsIgnoreCase("")) {

                a.append("Masukan Keterangan " + "\n");
            }

            // The recipient is not required when an "all projects" or "all groups" entry is
            // picked, because those are sent as flags instead of personnels[] ids.
            if (spinner2.getSelectedStrings().size() < 1 && !isAllGroup && !isAllProject ) {

                a.append("Masukan nama penerima  \n");
            }




            //count image attachment available
            if (imageBitmap1 != null) {
                totalImageAttachment = totalImageAttachment + 1;
            }

            if (imageBitmap2 != null) {
                totalImageAttachment = totalImageAttachment + 1;

            }

            if (imageBitmap3 != null) {
                totalImageAttachment = totalImageAttachment + 1;
            }

            //count file attachment available
            if(attachmentFile1 != null){
                // Raw files are counted the same as images. Since a slot never holds both, the
                // total stays between 0 and 3.
                totalImageAttachment = totalImageAttachment + 1;
            }

            if(attachmentFile2 != null){
                totalImageAttachment = totalImageAttachment + 1;
            }

            if(attachmentFile3 != null){
                totalImageAttachment = totalImageAttachment + 1;
            }

            // A group whose only entry is the placeholder text sets noReceiver. This blocks
            // sending even though the placeholder looks selectable, unless no recipient is needed.
            if (noReceiver && !isAllGroup && !isAllProject){
                a.append(getResources().getString(R.string.group_tidak_memiliki_anggota));
            }



            // Any appended message makes the length exceed 1. Example: an empty subject alone
            // gives "Masukan Perihal \n", which is well over 1 character, so the dialog is shown
            // and no upload starts.
            if (a.toString().length() > 1) {
                new EZDialog.Builder(CreateVirtualMeeting.this)
                        .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                        .setMessage(a.toString())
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
            }else if(totalImageAttachment == 0){
                // The send goes ahead without attachments only when one of these two string
                // resources matches the literal compared here. Otherwise a dialog asks for at
                // least one attachment and re-enables the button.
                if("globalArrow".equalsIgnoreCase(getResources().getString(R.string.septimpti_type)) || "UMUM".equalsIgnoreCase(getResources().getString(R.string.polisi))) {
                    uploadMultiFile();
                }else {
                    new EZDialog.Builder(CreateVirtualMeeting.this)
                            .setTitle(getResources().getString(R.string.data_tidak_lengkap))
                            .setMessage(getResources().getString(R.string.minimal_1_attachment))
                            .setPositiveBtnText("OK")
                            .setHeaderColor(Color.parseColor("#ff0000"))
                            .setCancelableOnTouchOutside(false)
                            .OnPositiveClicked(() -> btnKirim.setEnabled(true))
                            .build();
                }
            }else {
                // Reached when validation passed and at least one slot is filled.
                uploadMultiFile();
            }
        });

        // get InstruktionCategory
        getInstruktionCategory();

        // Passed-member path: the list holds just this member's name, mapped to their id,
        // preselected and disabled so it cannot be changed.
        if(member != null){
            spinner2.setEnabled(false);
            ArrayList<String> listItems = new ArrayList<String>();
            lstOrang = new HashMap<>();

            listItems.add(member.getCompleteName());
            lstOrang.put(member.getCompleteName(), member.getId());

            spinner2.setItems(listItems);
            spinner2.setSelection(0);
            llroLayout = findViewById(R.id.roSelector);
            llroLayout.setVisibility(View.GONE);
        }else{
            // An RO user gets the project/group chain. Any other user gets the flat list of their
            // own group from getRegu.
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
                //user adalah RO , load
                initComponentRO();
            } else {
                llroLayout = findViewById(R.id.roSelector);
                llroLayout.setVisibility(View.GONE);
                // user bukan ro, diberikan list regu
                getRegu();
            }
        }



        // Built after the listeners, and the toolbar's home button finishes the screen through
        // onOptionsItemSelected.
        initToolbar();

        // Each slot passes its camera request code, and the chooser derives the folder code from
        // it.
        img1.setOnClickListener(view -> showBottomSheetDialog(CAMERA1_REQUEST));
        img2.setOnClickListener(view -> showBottomSheetDialog(CAMERA2_REQUEST));
        img3.setOnClickListener(view -> showBottomSheetDialog(CAMERA3_REQUEST));

    }

    //RO component func------------------------------------------------------------------------------------------------------------------

    private void initComponentRO() {
        //menampilkan select project dan group

        llroLayout = findViewById(R.id.roSelector);

        // The group spinner and its label stay hidden until loadAllGroup finds groups for a chosen
        // project.
        spProject = findViewById(R.id.spProject);
        spGroup = findViewById(R.id.spGroup);

        tvLabelGroup = findViewById(R.id.labelGroup);

        // The recipient area is hidden until a project with groups is chosen.
        llInstruksi.setVisibility(View.GONE);
        //disable spinner regu dan set visible linearlayout group/project
        llroLayout.setVisibility(View.VISIBLE);


        // Starts the chain loadProject, then loadAllGroup, then getDataByGroupId, each started
        // from the previous step's selection listener.
        loadProject();


    }

    private void loadProject(){
        // A client is built with the current user's token for every request this screen makes.
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                Log.e("CreateLaporan", "onRespone");
                // A missing body, for example on an HTTP error, returns silently, and the project
                // spinner stays empty.
                if (response.body() == null) return;
                Log.e("CreateLaporan", String.valueOf(response.body().getStatusCode()));
                if (response.body().getStatusCode() == 200){
                    Log.e("CreateLaporan", "status = 200");
                    List<Project> listProject = response.body().getSuccess();

                    // List position and map key use the same index, so the selection listener can
                    // turn a position back into a Project.
                    for (int i = 0; i < listProject.size(); i++){
                        projects.add(listProject.get(i).getName());
                        projectHashMap.put(i, listProject.get(i));
                        Log.e("CreateLaporan", listProject.get(i).getName());
                    }

                    // The "all projects" entry is appended last, so its position equals
                    // listProject.size().
                    projects.add(getResources().getString(R.string.semua_project));
                    ALL_PROJECT = listProject.size();
                    projectHashMap.put(listProject.size(), new Project());

                    Log.e("CreateLaporan", String.valueOf(projects.size()));
                    spinnerArrayProjectAdapter = new ArrayAdapter<>(CreateVirtualMeeting.this, R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);

                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));

                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Any real project loads that project's groups and clears the "all"
                            // flag. The trailing entry instead hides the group and recipient views
                            // and sets isAllProject.
                            if (position != listProject.size()){
                                Log.e("CreateLaporan", String.valueOf(position));
                                loadAllGroup(projectHashMap.get(position).getId());
                                selectedProject = projectHashMap.get(position).getId();
                                isAllProject = false;
                            }else{
                                // Hides the group and recipient views, because the upload then
                                // sends all_projects=true and does not need to name people.
                                isAllProject = true;
                                spGroup.setVisibility(View.GONE);
                                spinner2.setVisibility(View.GONE);
                                tvlabelPenerima.setVisibility(View.GONE);
                                tvLabelGroup.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            // Falls back to the first project when nothing is selected.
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
                Toast.makeText(CreateVirtualMeeting.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }


    private void loadAllGroup(Integer idProject){

        // Modal, not cancelable, and dismissed in both callbacks.
        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Hides the group and recipient views while loading, so a stale list from the previous
        // project is not shown.
        spGroup.setVisibility(View.GONE);
        llInstruksi.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);


        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllGroupByProject(String.valueOf(idProject)).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                progressDialog.dismiss();
                // Any response without a body or without status 200 leaves the views hidden.
                if (response.body() != null && response.body().getStatusCode() == 200){
                    // Only the name list is cleared. groupHashMap is overwritten for keys 0 to
                    // listGroup.size(), which covers every position the new spinner can report.
                    groups.clear();
                    List<Group> listGroup = response.body().getSuccess();
                    for (int i = 0; i < listGroup.size(); i++){
                        groups.add(listGroup.get(i).getName());
                        groupHashMap.put(i, listGroup.get(i));
                    }

                    // The "all groups" entry is appended last, at position listGroup.size().
                    // Example: with 2 groups it sits at position 2.
                    groups.add(getResources().getString(R.string.all_group));
                    groupHashMap.put(listGroup.size(), new Group());
                    ALL_GROUP = listGroup.size();
                    // With no groups, only the "all" entry would remain, so the spinner is not
                    // shown and a toast reports it instead.
                    if (listGroup.size() > 0){
                        spinnerArrayGroupAdapter = new ArrayAdapter<>(CreateVirtualMeeting.this, R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spGroup.setAdapter(spinnerArrayGroupAdapter);

                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));

                        spGroup.setVisibility(View.VISIBLE);
                        llInstruksi.setVisibility(View.VISIBLE);
                        tvLabelGroup.setVisibility(View.VISIBLE);

                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                android.util.Log.e("CreateLaporan", String.valueOf(position));
                                // A real group loads its members and clears the "all" flag. The
                                // trailing entry hides the recipient list and sets isAllGroup,
                                // which makes the upload send all_groups_by_project_id.
                                if (position != listGroup.size()){

                                    intGroupId = groupHashMap.get(position).getId();

                                    getDataByGroupId(groupHashMap.get(position).getId());
                                    isAllGroup = false;
                                }else{
                                    isAllGroup = true;
                                    spinner2.setVisibility(View.GONE);
                                    tvlabelPenerima.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                                // Falls back to the first group when nothing is selected.
                                intGroupId = groupHashMap.get(0).getId();

                                getDataByGroupId(groupHashMap.get(0).getId());
                            }
                        });


                    }else{
                        Toast.makeText(CreateVirtualMeeting.this, "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                        spGroup.setVisibility(View.GONE);
                        llInstruksi.setVisibility(View.GONE);
                        tvLabelGroup.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                // On a network failure the group area is hidden again, so no selection survives
                // from an earlier project.
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(CreateVirtualMeeting.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                llInstruksi.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }


    private void getDataByGroupId(Integer id) {


        progressDialog = new LottieAlertDialog.Builder(this, 0)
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
                // Shares lstRegu with getRegu. Whichever response arrives last is the list kept.
                lstRegu = response.body();
                if (lstRegu != null) {
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        ArrayList<String> listItems = new ArrayList<String>();
                        lstOrang = new HashMap<>();
                        // "Semua", with id 0, is offered only when the group has members at all.
                        if (lstRegu.getSuccess().getMyGroupMembers().size() > 0) {
                            listItems.add("Semua");
                            lstOrang.put("Semua", 0);
                        }

                        for (int i = 0; i < lstRegu.getSuccess().getMyGroupMembers().size(); i++) {

                            // The current user is left out of their own recipient list.
                            if (!lstRegu.getSuccess().getMyGroupMembers().get(i).getUser().getId().equals(AppController.getUserProfile().getSuccess().getUser().getId())) {
                                listItems.add(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName());
                                lstOrang.put(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName(), lstRegu.getSuccess().getMyGroupMembers().get(i).getId());
                            }

                        }
                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(CreateVirtualMeeting.this, R.layout.spinner_item, listItems);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);

                        spinner2.setVisibility(View.VISIBLE);
                        tvlabelPenerima.setVisibility(View.VISIBLE);

                        try {
                            // The list is non-empty whenever the group had members, because
                            // "Semua" was added. It is empty only when the group itself is empty.
                            if (listItems.size() > 0){

                                spinner2.setItems(listItems);
                                spinner2.setActivated(true);
                                spinner2.setEnabled(true);
                                noReceiver = false;
                                // Clears the previous selection so recipients of another group are
                                // not sent by mistake.
                                spinner2.clearSelection();
                            }else{
                                // An empty group shows one placeholder entry, empties the id map
                                // and sets noReceiver. The send handler then refuses unless an
                                // "all" flag is set.
                                listItems.add( "Unit kerja binaan tidak memiliki anggota");
                                lstOrang.clear();
                                spinner2.setItems(listItems);
                                spinner2.setActivated(false);
                                spinner2.setEnabled(false);
                                noReceiver = true;
                            }
                        }catch (Exception e){

                        }
                    }
                } else {

                    // Parsing the text as JSON only checks its form. Both paths toast the raw
                    // error body, and the catch path reads the body again only when the first read
                    // failed.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorText);
                        Toast.makeText(CreateVirtualMeeting.this, "Terjadi Kesalahan ,  " + errorText, Toast.LENGTH_LONG).show();

                    } catch (Exception exception) {

                        try {
                            Toast.makeText(CreateVirtualMeeting.this, "Terjadi Kesalahan, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                // The progress dialog is dismissed first so the screen is not left blocked after a
                // network failure.
                progressDialog.dismiss();
                Toast.makeText(CreateVirtualMeeting.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });

    }









    //----------------------------------------------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen without sending anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // The title joins a fixed "BUAT " prefix with the INSTRUCTION string resource.
        getSupportActionBar().setTitle("BUAT "+ getResources().getString(R.string.INSTRUCTION));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void dialogDatePickerLight(EditText viewCalendar) {
        // Both the initial selection and the minimum date are today. The field's current value is
        // not used as the starting point.
        Calendar cur_calender = Calendar.getInstance();
        DatePickerDialog datePicker = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Starts from the current time and replaces only the year, month and day, so
                    // the formatted values take the picked day with the time of day of the tap.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, monthOfYear);
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    long date_ship_millis = cal.getTimeInMillis();
                    viewCalendar.setText(Tools.getFormattedDateCalvito3(date_ship_millis));

                    // The tag decides which send-format variable is updated. A field with any
                    // other tag would change only its displayed text.
                    if(viewCalendar.getTag().toString().equalsIgnoreCase("tanggal1")){
                        tanggal1 = Tools.getFormattedDateCalvito2(date_ship_millis);

                    }

                    if(viewCalendar.getTag().toString().equalsIgnoreCase("tanggal2")){
                        tanggal2 = Tools.getFormattedDateCalvito2(date_ship_millis);
                    }
                },
                cur_calender.get(Calendar.YEAR),
                cur_calender.get(Calendar.MONTH),
                cur_calender.get(Calendar.DAY_OF_MONTH)
        );
        // set dark light
        datePicker.setThemeDark(false);
        datePicker.setAccentColor(getResources().getColor(R.color.colorfontsiapblue));
        // disable dates before today
        datePicker.setMinDate(cur_calender);
        // The minimum date set above keeps both dates from being earlier than today. The order
        // between start and end date is not checked here.
        datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
    }


    private void showBottomSheetDialog(int data) {
        // Collapses the layout's persistent bottom sheet before the modal chooser is shown over
        // it.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){

            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // A new chooser view and dialog are built on every tap, and `data` is the slot's camera
        // request code.
        View view = getLayoutInflater().inflate(R.layout.pickimageblue, null);
        ImageView button = view.findViewById(R.id.btnCamera);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the camera for this slot, and the result returns to onActivityResult with
                // the same request code.
                openCamera(data);
                mBottomSheetDialog.dismiss();
            }
        });
        ImageView button2 = view.findViewById(R.id.btnFolder);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker only when both storage permissions are granted. Accepted
                // extensions are pdf, png, jpeg, jpg, doc, docx, xls and xlsx, and single
                // selection means onActivityResult reads just the first path.
                if (permissionGranted()){
                    String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    String[] filters = {"pdf", "png","jpeg","jpg","doc","docx","xls","xlsx"};
                    // folder request code = camera request code + 3
                    UnicornFilePicker.from(CreateVirtualMeeting.this)
                            .addConfigBuilder()
                            .selectMultipleFiles(false)
                            .setRootDirectory(rootPath)
                            .setFilters(filters)
                            .addItemDivider(true)
                            .theme(R.style.UnicornFilePicker_Dracula)
                            .build()
                            .forResult(data + 3);
                }else{
                    // Requesting permission does not open the picker in this tap, so the user must
                    // tap again once access is granted.
                    requestPermission();
                }

                mBottomSheetDialog.dismiss();
            }
        });
        // The dialog is assigned before show(), because both click handlers above dismiss it
        // through this field.
        mBottomSheetDialog = new BottomSheetDialog(CreateVirtualMeeting.this);
        mBottomSheetDialog.setContentView(view);
        // Translucent status bar flag for the dialog window, applied only from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mBottomSheetDialog.show();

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
        // Cancelled or failed results are ignored, and the slot keeps its previous content.
        if (resultCode == RESULT_OK) {
            List<String> watermark= new ArrayList<>();
            // One timestamp line, formatted as dd-MM-yyyy HH:mm, is captured when the result
            // arrives and drawn onto whichever camera photo is accepted.
            watermark.add(new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date()));
            // The three camera branches match the three slots and differ only in the fields they
            // write.
            if (requestCode == CAMERA1_REQUEST) {
                try {
                    // CameraActivity returns the photo's file path in the "data" extra.
                    String imagePath = data.getStringExtra("data");
                    // Recorded before the preview, so even a retaken photo's file is deleted in
                    // onDestroy.
                    imagePathList.add(imagePath);
                    // The preview asks the user to keep the photo. Keeping it fills the slot,
                    // while rejecting reopens the camera with the same code, which comes back
                    // through this method.
                    new CameraPreview(this).showPreviewDialog(imagePath, isDone -> {
                        if(isDone){
                            try{
                                // A decode failure is only printed, and the watermark step below
                                // then runs on whatever value the field holds.
                                imageBitmap1 = ImageUtil.getBitmapFromFile(imagePath);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            imagesFromCamera.add(imagePath);
                            try {
                                // The watermarked bitmap replaces the plain one, and this is what
                                // uploadMultiFile encodes and sends.
                                imageBitmap1 =  ImageUtil.addWatermark(this,imageBitmap1,watermark);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // Clearing the file keeps the slot to a single kind, so the upload
                            // does not send both the old file and the new photo.
                            attachmentFile1 = null;
                            findViewById(R.id.textImg1).setVisibility(View.GONE);
                            // The thumbnail is loaded from the file on disk, so it shows the photo
                            // without the watermark.
                            Glide.with(CreateVirtualMeeting.this)
                                    .load(new File(imagePath))
                                    .asBitmap()
                                    .into(img1);
                        } else{
                            // Retake: the same request code reopens the camera for this slot.
                            openCamera(requestCode);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }if (requestCode == CAMERA2_REQUEST) {
                try {
                    String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, isDone -> {
                        if(isDone){
                            try{
                                imageBitmap2 = ImageUtil.getBitmapFromFile(imagePath);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            imagesFromCamera.add(imagePath);
                            try {
                                imageBitmap2 =  ImageUtil.addWatermark(this,imageBitmap2,watermark);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            attachmentFile2 = null;
                            findViewById(R.id.textImg2).setVisibility(View.GONE);
                            Glide.with(CreateVirtualMeeting.this)
                                    .load(new File(imagePath))
                                    .asBitmap()
                                    .into(img2);
                        } else{
                            openCamera(requestCode);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }if (requestCode == CAMERA3_REQUEST) {
                try {
                    String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    new CameraPreview(this).showPreviewDialog(imagePath, isDone -> {
                        if(isDone){
                            try{
                                imageBitmap3 = ImageUtil.getBitmapFromFile(imagePath);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            imagesFromCamera.add(imagePath);
                            try {
                                imageBitmap3 =  ImageUtil.addWatermark(this,imageBitmap3,watermark);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            attachmentFile3 = null;
                            findViewById(R.id.textImg3).setVisibility(View.GONE);
                            Glide.with(CreateVirtualMeeting.this)
                                    .load(new File(imagePath))
                                    .asBitmap()
                                    .into(img3);
                        } else{
                            openCamera(requestCode);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == FOLDER1_REQUEST) {


                // The picker returns a list of paths. With single selection, only the first one is
                // used.
                ArrayList<String> fileData = data.getStringArrayListExtra("filePaths");
                String[] splitPath = fileData.get(0).split("/");
                // The file type comes from the last dot-separated piece of the last path
                // segment. For "/sdcard/scan.jpg" that piece is "jpg".
                String[] splitFile = splitPath[splitPath.length-1].split("\\.");
                // The type comes from the text after the last dot of the file name. Example:
                // "/sdcard/scan.jpg" gives "jpg", so it becomes a bitmap. "report.pdf" gives "pdf"
                // and stays a raw file, and a name with no dot is compared as a whole.
                if (splitFile[splitFile.length - 1].equalsIgnoreCase("jpeg") || splitFile[splitFile.length - 1].equalsIgnoreCase("jpg") ||  splitFile[splitFile.length - 1].equalsIgnoreCase("png")){
                    try {

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A picked image is decoded into the slot bitmap, so on upload it is
                        // re-encoded as JPEG like a camera photo instead of sent as the original
                        // file.
                        imageBitmap1 = BitmapFactory.decodeFile((fileData.get(0)), options);

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The slot's file is cleared, and Picasso shows a 180 by 180 thumbnail with a
                    // camera placeholder while loading.
                    Uri imageUri = Uri.fromFile(new File(fileData.get(0)));
                    attachmentFile1 = null;
                    findViewById(R.id.textImg1).setVisibility(View.GONE);
                    Picasso.get().load(imageUri).resize(180,180).placeholder(R.drawable.photo_camera).into(img1);

                }else{
                    // Any other type is kept as a File, the slot bitmap is cleared, and the slot
                    // shows an attach icon with the full path beneath it.
                    attachmentFile1 = new File(fileData.get(0));
                    imageBitmap1 = null;
                    img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));

                    TextView textPath = findViewById(R.id.textImg1);
                    textPath.setText(fileData.get(0));
                    textPath.setVisibility(View.VISIBLE);
                }


            } else if (requestCode == FOLDER2_REQUEST) {

                // Same handling as slot 1, writing the slot 2 fields and views.
                ArrayList<String> fileData = data.getStringArrayListExtra("filePaths");
                String[] splitPath = fileData.get(0).split("/");
                String[] splitFile = splitPath[splitPath.length-1].split("\\.");
                if (splitFile[splitFile.length - 1].equalsIgnoreCase("jpeg") || splitFile[splitFile.length - 1].equalsIgnoreCase("jpg") ||  splitFile[splitFile.length - 1].equalsIgnoreCase("png")){
                    try {

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        imageBitmap2 = BitmapFactory.decodeFile((fileData.get(0)), options);

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    Uri imageUri = Uri.fromFile(new File(fileData.get(0)));
                    attachmentFile2 = null;
                    findViewById(R.id.textImg2).setVisibility(View.GONE);
                    Picasso.get().load(imageUri).resize(180,180).placeholder(R.drawable.photo_camera).into(img2);

                }else{
                    attachmentFile2 = new File(fileData.get(0));
                    imageBitmap2 = null;
                    img2.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));

                    TextView textPath = findViewById(R.id.textImg2);
                    textPath.setText(fileData.get(0));
                    textPath.setVisibility(View.VISIBLE);
                }



            }else if (requestCode == FOLDER3_REQUEST) {
                // Same handling as slot 1, writing the slot 3 fields and views.
                ArrayList<String> fileData = data.getStringArrayListExtra("filePaths");
                String[] splitPath = fileData.get(0).split("/");
                String[] splitFile = splitPath[splitPath.length-1].split("\\.");
                if (splitFile[splitFile.length - 1].equalsIgnoreCase("jpeg") || splitFile[splitFile.length - 1].equalsIgnoreCase("jpg") ||  splitFile[splitFile.length - 1].equalsIgnoreCase("png")){
                    try {

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        imageBitmap3 = BitmapFactory.decodeFile((fileData.get(0)), options);

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    Uri imageUri = Uri.fromFile(new File(fileData.get(0)));
                    attachmentFile3 = null;
                    findViewById(R.id.textImg3).setVisibility(View.GONE);
                    Picasso.get().load(imageUri).resize(180,180).placeholder(R.drawable.photo_camera).into(img3);

                }else{
                    attachmentFile3 = new File(fileData.get(0));
                    imageBitmap3 = null;
                    img3.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_attach_file_24));

                    TextView textPath = findViewById(R.id.textImg3);
                    textPath.setText(fileData.get(0));
                    textPath.setVisibility(View.VISIBLE);
                }



            }
        }

    }

    private void getInstruktionCategory(){

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getInstructionCategory().enqueue(new Callback<ListInstruksiCategory>() {
            @Override
            public void onResponse(Call<ListInstruksiCategory> call, Response<ListInstruksiCategory> response) {
                // The local variable shadows the kategori field, and the field itself is not
                // written here.
                ListInstruksiCategory kategori = response.body();
                if(kategori != null) {

                    ArrayList<String> listItems = new ArrayList<String>();
                    lstKategori = new HashMap<>();

                    // Fills the name list, the name-to-id map and the position map in one pass, so
                    // the indices of all three agree.
                    for (int i = 0; i < kategori.getSuccess().getInstructionCategory().size(); i++) {
                        listItems.add(kategori.getSuccess().getInstructionCategory().get(i).getName());
                        lstKategori.put(kategori.getSuccess().getInstructionCategory().get(i).getName(), kategori.getSuccess().getInstructionCategory().get(i).getId());
                        instructionCategoryHashMap.put(i, kategori.getSuccess().getInstructionCategory().get(i));
                    }

                    spinnerArrayAdapter = new ArrayAdapter<String>(CreateVirtualMeeting.this, R.layout.spinner_item, listItems);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);

                    spinner.setAdapter(spinnerArrayAdapter);

                } else {

                    // Same error handling as the member lists: the raw error text is toasted
                    // whether or not it parses as JSON.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorText);
                        Toast.makeText(CreateVirtualMeeting.this, "Failed retreive data ,  " + errorText, Toast.LENGTH_LONG).show();

                    } catch (Exception exception) {

                        try {
                            Toast.makeText(CreateVirtualMeeting.this, "Failed retreive data, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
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

    private void uploadMultiFile() {

        // Modal and not cancelable, and dismissed in both upload callbacks.
        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // The dates are the send-format strings kept by onCreate and the date picker, not the text
        // shown in the fields.
        builder.addFormDataPart("for_from_date",  tanggal1);
        builder.addFormDataPart("for_to_date",  tanggal2);
        // Category and feedback are fixed values here rather than read from the hidden spinner and
        // checkbox.
        builder.addFormDataPart("category_id",  ID_CATEGORY_PENUGASAN);
        builder.addFormDataPart("subject",  txtPerihal.getText().toString());
        builder.addFormDataPart("message",  txtKeterangan.getText().toString());

        builder.addFormDataPart("need_feedback",   String.valueOf(DEFAULT_FEEDBACK));

        // One personnels[] part per selected name, resolved through lstOrang. Choosing "Semua"
        // sends the id 0, and "all" selections usually leave no names selected.
        for (int a = 0; a < spinner2.getSelectedStrings().size(); a++) {
            builder.addFormDataPart("personnels[]", String.valueOf(lstOrang.get(spinner2.getSelectedStrings().get(a).toString())));
        }

        // Bitmap slots are written to a temporary JPEG, then passed through Compressor, and the
        // compressed file is the one attached.
        if (imageBitmap1 != null) {
            file1 = createTempFile(imageBitmap1);
            try {
                // If compression throws, the uncompressed temporary file from createTempFile is
                // attached instead.
                file1 = new Compressor(this).compressToFile(file1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Every attachment uses the same field name attachments[], with the file's own name as
            // the part's file name.
            builder.addFormDataPart("attachments[]", file1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file1));
        }


        if (imageBitmap2 != null) {
            file2 = createTempFile(imageBitmap2);
            try {
                file2 = new Compressor(this).compressToFile(file2);
            } catch (IOException e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file2));
        }



        if (imageBitmap3 != null) {
            file3 = createTempFile(imageBitmap3);
            try {
                file3 = new Compressor(this).compressToFile(file3);
            } catch (IOException e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachments[]", file3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file3));
        }

        // Raw files follow the image parts and are sent unchanged from their picked location.
        if (attachmentFile1 != null) {
            builder.addFormDataPart("attachments[]", attachmentFile1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile1));
        }

        if(attachmentFile2 != null){
            builder.addFormDataPart("attachments[]", attachmentFile2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile2));
        }

        if(attachmentFile3 != null){
            builder.addFormDataPart("attachments[]", attachmentFile3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile3));
        }

        // all_projects is always posted, as "true" or "false".
        if (isAllProject) {
            builder.addFormDataPart("all_projects", "true");
        }else{
            builder.addFormDataPart("all_projects", "false");
        }

        // Posted only for the "all groups" entry, and it carries the project id, not a group id.
        if (isAllGroup){
            builder.addFormDataPart("all_groups_by_project_id", String.valueOf(selectedProject));
        }

        MultipartBody requestBody = builder.build();
            // The request is sent asynchronously. All UI work happens in the callbacks.
            apiInterface.createInstruction(requestBody).enqueue(new Callback<CreateInstruction>() {
                @Override
                public void onResponse(Call<CreateInstruction> call, Response<CreateInstruction> response) {
                    progressDialog.dismiss();
                    // Re-enabled on every response, so a rejected send can be retried from the
                    // same screen.
                    btnKirim.setEnabled(true);
                    createReport = response.body();
                    if (createReport != null) {
                        // Success is decided by the body's status code, not the HTTP code alone.
                        if (createReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                            Toast.makeText(CreateVirtualMeeting.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();
                            // The created instruction is broadcast on the default EventBus, and
                            // the caller gets result code 999 before the screen finishes.
                            EventBus.getDefault().post(createReport.getSuccess());
                            Intent i = new Intent();
                            setResult(999, i);

                            finish();


                        } else {

                            try {
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(CreateVirtualMeeting.this, createReport.getStatusDetail(), Toast.LENGTH_LONG).show();
                        }
                    } else {

                        // No body: the error body is read and its status_detail field is shown. If
                        // reading or parsing fails, the raw text is shown with a "Send Failed"
                        // prefix.
                        String errorText = null;
                        try {
                            errorText = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorText);
                            String msg = jsonObject.get("status_detail").toString();

                            Toast.makeText(CreateVirtualMeeting.this, msg, Toast.LENGTH_LONG).show();


                        } catch (Exception exception) {

                            try {
                                Toast.makeText(CreateVirtualMeeting.this, "Send Failed, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();

                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<CreateInstruction> call, Throwable t) {
                    // On a network failure the dialog is closed and the button re-enabled, so the
                    // form stays filled for another try.
                    progressDialog.dismiss();
                    btnKirim.setEnabled(true);
                    Toast.makeText(CreateVirtualMeeting.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                    call.cancel();

                }
            });
    }

    /**
     * Decodes the bytes and re-encodes them once as JPEG at the fixed quality 12, returning the
     * new bytes.
     */
    public static byte[] compressCapture(byte[] capture, int maxSizeKB){
        Bitmap mBitmap = BitmapFactory.decodeByteArray(capture,0,capture.length);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 12;
        mBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        return bos.toByteArray();
    }

    private File createTempFile(Bitmap bitmap) {
        // The name uses the current time in milliseconds, so each call writes a new file in the
        // app's external Pictures directory.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() +  "_image.jpeg");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Encoded at JPEG quality 80 before Compressor runs on the file in uploadMultiFile.
        bitmap.compress(Bitmap.CompressFormat.JPEG,80, bos);
        byte[] bitmapData = bos.toByteArray();
//write the bytes in file
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // A write failure is only printed, and the file object is returned anyway.
            fos.write(bitmapData);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Recipient list for non-RO users, taken from the user's own group.
     */
    private void getRegu() {

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getMyListRegu().enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                lstRegu = response.body();
                if (lstRegu != null) {
                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                        ArrayList<String> listItems = new ArrayList<String>();
                        lstOrang = new HashMap<>();
                        // Unlike getDataByGroupId, "Semua" with id 0 is added even when the group
                        // has no other members.
                        listItems.add("Semua");
                        lstOrang.put("Semua", 0);
                        for (int i = 0; i < lstRegu.getSuccess().getMyGroupMembers().size(); i++) {

                            // The current user is skipped, so they are not offered as their own
                            // recipient.
                            if (!lstRegu.getSuccess().getMyGroupMembers().get(i).getUser().getId().equals(AppController.getUserProfile().getSuccess().getUser().getId())) {
                                listItems.add(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName());
                                lstOrang.put(lstRegu.getSuccess().getMyGroupMembers().get(i).getCompleteName(), lstRegu.getSuccess().getMyGroupMembers().get(i).getId());
                            }

                        }
                        spinnerArrayAdapter = new ArrayAdapter<String>(CreateVirtualMeeting.this, R.layout.spinner_item, listItems);
                        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);

                        // Loads the names into the multi-select and clears any selection, so the
                        // recipient check in the send handler fails until one is picked.
                        spinner2.setItems(listItems);
                        spinner2.clearSelection();
                    }
                } else {

                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorText);
                        Toast.makeText(CreateVirtualMeeting.this, "Terjadi Kesalahan ,  " + errorText, Toast.LENGTH_LONG).show();

                    } catch (Exception exception) {

                        try {
                            Toast.makeText(CreateVirtualMeeting.this, "Terjadi Kesalahan, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                Toast.makeText(CreateVirtualMeeting.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });




    }



    /**
     * The request code is passed both as an extra and as the result code, so onActivityResult can
     * tell which slot the photo belongs to.
     */
    private void openCamera(int data){
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("requestCode",data);
        startActivityForResult(intent, data);
    }

    @Override
    protected void onDestroy() {
        // Deletes every camera photo the screen produced when it is destroyed, including rejected
        // retakes from imagePathList.
        ImageUtil.deleteImageFromPathDirectoryPicture(this,imagePathList);
        ImageUtil.deleteImageFromCameraPath(imagesFromCamera);
        super.onDestroy();
    }

    /**
     * True only when both read and write external storage permissions are granted.
     */
    private boolean permissionGranted() {
        int permisionCheckWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permisionCheckRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permisionCheckWrite == PackageManager.PERMISSION_GRANTED && permisionCheckRead == PackageManager.PERMISSION_GRANTED ){
            return true;
        }else {
            return false;
        }
    }

    private void requestPermission() {
        // Asks for both storage permissions together, with request code 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

}
