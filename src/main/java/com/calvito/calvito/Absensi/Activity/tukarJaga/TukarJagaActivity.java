/*
 * Drives a screen for requesting a guard shift swap: the user picks a date, the person to be
 * replaced and a replacement, adds a description and submits it through TukarJagaPresenter. The
 * activity acts as the presenter's view, and each show callback rebuilds a searchable spinner
 * together with a position-to-object map, which that spinner's listener reads to store the chosen
 * id in intDigantikan or intMenggantikan. The replaced person is either fixed by an intent extra
 * or picked from one group's members for the chosen date, where the group is the user's own or one
 * picked in the RO section. The replacement comes from a project-to-group chain. Submitting is
 * refused while either id is still 0.
 */
package com.calvito.calvito.Absensi.Activity.tukarJaga;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.LoginService.Personnel;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Tools;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;

import spencerstudios.com.ezdialoglib.EZDialog;

import timber.log.Timber;

/**
 * Implements TukarJagaContract.view, so the presenter can push loading state, results, errors and
 * list data back into the spinners below.
 */
public class TukarJagaActivity extends AppCompatActivity implements TukarJagaContract.view {
    private SearchableSpinner spProject;
    /**
     * Read from the "data" intent extra and may be null. When set, the replaced person is fixed to
     * this member and date changes no longer reload the replaced list.
     */
    private MyGroupMember member;
    private SearchableSpinner spGroup;
    private SearchableSpinner spDigantikan;
    private SearchableSpinner spMenggantikan;
    /**
     * Maps a position in spDigantikan to its Personnel, filled in the same loop that builds the
     * adapter's name list so that positions match. A placeholder with id 0 at position 0 marks an
     * empty list.
     */
    private HashMap<Integer, Personnel> memberDigantikanHashMap = new HashMap<>();
    /**
     * Same position-to-object scheme as the replaced map, but for spMenggantikan. It is cleared on
     * every reload, so a stale position reads as null.
     */
    private HashMap<Integer, MyGroupMember> memberMenggantikanHashmap = new HashMap<>();
    private ArrayAdapter<String> spinnerArrayDigantikanAdapter;
    private TukarJagaPresenter presenter;
    /**
     * Ids of the replaced and replacing personnel as set by the spinner listeners. The value 0
     * means nothing usable is chosen, and the send button then refuses to submit.
     */
    private int intDigantikan = 0, intMenggantikan = 0;
    private EditText txtDescription;
    /**
     * Both hold the same day in two formats. strDate (Calvito2 format) is used to load group
     * members, and paramDate (Calvito3 format) is sent with the request. Always update them
     * together.
     */
    private String strDate, paramDate;
    private TextView labelGroup, tvProjectPengganti;
    /**
     * Not cancelable, so the user cannot dismiss it by tapping outside while a request is pending.
     * hideLoading only dismisses it when it is showing.
     */
    private LottieAlertDialog progressDialog;
    /**
     * Passed to the API client builder and checked in onStop, which cancels every call on its
     * dispatcher when it is non-null.
     */
    private OkHttpClient client = null;
//    -----------------Para RO setting ------------------------------
    private TextView labelGroupROSelector;
    /**
     * Looked up only in initComponentRO and null otherwise, so showAllProjectsRO and
     * showAllGroupssRO depend on that method having run first.
     */
    private SearchableSpinner spProjectRO, spGroupRO;
    /**
     * Group whose members fill the replaced list. It comes from the user's profile or from the RO
     * group spinner, and the date picker reuses it when it reloads for a new day.
     */
    private int groupId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tukar_jaga);
        // getParcelableExtra returns null when the extra is absent, which selects the non-member
        // branches of init().
        member = getIntent().getParcelableExtra("data");

        spProject = findViewById(R.id.spProject);
        spGroup = findViewById(R.id.spGroup);
        EditText txtTanggal = findViewById(R.id.txtTanggal);
        spDigantikan = findViewById(R.id.spDigantikan);
        spMenggantikan = findViewById(R.id.spMenggantikan);
        Button btnKirim = findViewById(R.id.btnKirim);
        txtDescription = findViewById(R.id.txtDescription);
        labelGroup = findViewById(R.id.labelGroup);
        tvProjectPengganti = findViewById(R.id.tvProjectPengganti);
        initToolbar();

        progressDialog = new LottieAlertDialog.Builder(TukarJagaActivity.this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu)).build();
        progressDialog.setCancelable(false);

        // The chain of calls assumes a logged-in profile whose success part holds a token, because
        // any null link throws before the screen is usable.
        APIInterfacesRest apiInterfacesRest = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), client).create(APIInterfacesRest.class);

        // Must exist before init() runs, because init() calls the presenter straight away.
        presenter = new TukarJagaPresenter(this, apiInterfacesRest, this);

        btnKirim.setOnClickListener(view -> {

            StringBuilder errorMessage = new StringBuilder();
            // Both checks run independently. If neither person is chosen, both lines are appended
            // and the dialog lists them together.
            if (intMenggantikan == 0) {
                errorMessage.append("Anda belum memilih pengganti" + " \n");
            }
            if (intDigantikan == 0) {
                errorMessage.append("Anda belum memilih personil yang akan digantikan" + " \n");
            }
            // Any appended message makes the length greater than 1, so this is true whenever at
            // least one id is still 0.
            if (errorMessage.toString().length() > 1) {

                new EZDialog.Builder(TukarJagaActivity.this)
                        .setTitle("Lengkapi Isian")
                        .setMessage(errorMessage.toString())
                        .setPositiveBtnText("OK")
                        .setHeaderColor(Color.parseColor("#ff0000"))
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(() -> {
                        })
                        .build();
            } else {
                // The description is sent as typed, even when empty. paramDate carries the request
                // date in Calvito3 format.
                presenter.sendTukarJaga(intDigantikan, intMenggantikan, txtDescription.getText().toString(), paramDate);
            }

        });

        // The date defaults to today. The field shows the Calvito3 format, matching paramDate.
        long now = Calendar.getInstance().getTimeInMillis();
        txtTanggal.setText(Tools.getFormattedDateCalvito3(now));
        txtTanggal.setOnClickListener(view -> {
            dialogDatePickerLight();
        });

        // Both date strings must be set before init(), because init() may call
        // loadGrupMember(strDate, ...) immediately, and it would otherwise pass null.
        strDate = Tools.getFormattedDateCalvito2(now);
        paramDate = Tools.getFormattedDateCalvito3(now);

        init();

    }

    private void init() {
        // Requested in every branch, so the replacement side loads whether or not the replaced
        // person is fixed.
        presenter.loadMyProject();
        if (member != null) {
            // The spinner is disabled and given a single entry, so the fixed member cannot be
            // changed.
            spDigantikan.setEnabled(false);

            List<String> spinnerArrayFrom = new ArrayList<>();
            spinnerArrayFrom.add(member.getCompleteName());

            Personnel objEmployee = new Personnel();
            objEmployee.setId(member.getId());
            // Set directly because no selection listener is attached to spDigantikan in this
            // branch. The map entry at 0 keeps the position-to-id scheme consistent.
            intDigantikan = member.getId();
            memberDigantikanHashMap.put(0, objEmployee);

            spinnerArrayDigantikanAdapter = new ArrayAdapter<String>(TukarJagaActivity.this, R.layout.spinner_item, spinnerArrayFrom);
            spinnerArrayDigantikanAdapter.setDropDownViewResource(R.layout.spinner_item);
            spDigantikan.setAdapter(spinnerArrayDigantikanAdapter);
            spDigantikan.setSelection(0);

        } else {
            // A user with a non-null RO record first picks a project and group in the RO section.
            // Other users load their own group's members for today at once.
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                initComponentRO();
            } else {
                groupId = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getId();
                presenter.loadGrupMember(strDate,groupId);
            }

        }
    }


    /**
     * After a new date is picked, both date fields are updated and the members who can be replaced
     * are reloaded for the stored groupId, unless the replaced person came with the intent.
     */
    private void dialogDatePickerLight() {
        Calendar cal = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar calendar = Calendar.getInstance();
                    // Only the year, month and day are overwritten. The time of day stays at the
                    // current moment, which the date formatters receive along with the date.
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DATE, dayOfMonth);
                    long getLong = calendar.getTimeInMillis();

                    EditText txtTanggal = findViewById(R.id.txtTanggal);
                    txtTanggal.setText(Tools.getFormattedDateCalvito3(getLong));

                    strDate = Tools.getFormattedDateCalvito2(getLong);
                    paramDate = Tools.getFormattedDateCalvito3(getLong);
                    // With a fixed member, the replaced list is not reloaded. Otherwise the
                    // loading dialog is shown and the members of groupId are fetched for the new
                    // strDate.
                    if (member == null) {
                        showLoading();
                        presenter.loadGrupMember(strDate,groupId);
                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setThemeDark(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorfontsiap));
        // The minimum is the current moment in cal, so days before today cannot be picked.
        datePickerDialog.setMinDate(cal);
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showResponse(DTO response) {
        // Only status 200 closes the screen. Any other status shows its detail and keeps the form
        // filled so the user can resend.
        if (response.getStatusCode() == 200) {
            Toast.makeText(TukarJagaActivity.this,response.getStatusDetail(),
                    Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(TukarJagaActivity.this,response.getStatusDetail(),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(TukarJagaActivity.this,error,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAllProjects(List<String> listProject, HashMap<Integer, Project> projectHashMap) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(TukarJagaActivity.this, R.layout.spinner_item, listProject);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        spProject.setAdapter(spinnerArrayAdapter);
        spProject.setTitle(getResources().getString(R.string.pilihProject));
        spProject.setPositiveButton(getResources().getString(R.string.tutup));
        // Each selection asks the presenter for the groups of that project. Positions index
        // projectHashMap the same way the list order does.
        spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Project project = projectHashMap.get(i);
                presenter.loadAllGrup(project.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Project project = projectHashMap.get(0);
                presenter.loadAllGrup(project.getId());
            }
        });
    }

    @Override
    public void showAllGroupss(List<String> groups, HashMap<Integer, Group> groupHashMap) {
        // The group label and spinner are made visible only once group data arrives.
        labelGroup.setVisibility(View.VISIBLE);
        spGroup.setVisibility(View.VISIBLE);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(TukarJagaActivity.this, R.layout.spinner_item, groups);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        spGroup.setAdapter(spinnerArrayAdapter);
        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
        spGroup.setPositiveButton(getResources().getString(R.string.tutup));
        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a group requests its members as replacement candidates, and those
                // arrive in showAllMemberChangeGuardian.
                Group group = groupHashMap.get(i);
                presenter.loadGrupPengganti(group.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Group group = groupHashMap.get(0);
                presenter.loadGrupPengganti(group.getId());
            }
        });
    }

    @Override
    public void showAllGroupMember(List<Personnel> memberList) {

        // An empty result takes the else branch, which shows a single disabled placeholder entry
        // instead of names.
        if (memberList.size() > 0) {
            List<String> spinnerArrayFrom = new ArrayList<>();

            for (int i = 0; i < memberList.size(); i++) {
                Personnel objEmployee = memberList.get(i);
                spinnerArrayFrom.add(objEmployee.getCompleteName());
                // This map is not cleared here, so entries from an earlier, longer list can remain
                // at higher positions. Only positions below the new adapter's size are reachable
                // through the listener. For example, ids 12, 7 and 30 become positions 0 to 2, and
                // picking the second name sets intDigantikan to 7.
                memberDigantikanHashMap.put(i, objEmployee);

            }


            if (spinnerArrayFrom.size() < 1) {
                spDigantikan.setEnabled(false);

                spinnerArrayFrom.add(getResources().getString(R.string.group_tidak_memiliki_anggota));
                Personnel obj = new Personnel();
                obj.setId(0);
                memberDigantikanHashMap.put(0, obj);
            } else {
                spDigantikan.setEnabled(true);
            }

            spinnerArrayDigantikanAdapter = new ArrayAdapter<String>(TukarJagaActivity.this, R.layout.spinner_item, spinnerArrayFrom);
            spinnerArrayDigantikanAdapter.setDropDownViewResource(R.layout.spinner_item);
            spDigantikan.setAdapter(spinnerArrayDigantikanAdapter);
            spDigantikan.setTitle(getResources().getString(R.string.pilihDigantikan));
            spDigantikan.setPositiveButton(getResources().getString(R.string.tutup));

            spDigantikan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    Personnel employee = memberDigantikanHashMap.get(i);
                    intDigantikan = employee.getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    Personnel employee = memberDigantikanHashMap.get(0);
                    intDigantikan = employee.getId();

                }
            });
        } else {
            spDigantikan.setEnabled(false);

            List<String> spinnerArrayFrom = new ArrayList<>();
            spinnerArrayFrom.add(getResources().getString(R.string.doesnt_have_personnel_who_absent));
            // The placeholder maps position 0 to id 0, so any listener reading position 0 sets
            // intDigantikan to 0, which the send check treats as not chosen.
            Personnel obj = new Personnel();
            obj.setId(0);
            memberDigantikanHashMap.put(0, obj);

            spinnerArrayDigantikanAdapter = new ArrayAdapter<String>(TukarJagaActivity.this, R.layout.spinner_item, spinnerArrayFrom);
            spinnerArrayDigantikanAdapter.setDropDownViewResource(R.layout.spinner_item);
            spDigantikan.setAdapter(spinnerArrayDigantikanAdapter);
        }
    }

    @Override
    public void showAllMemberChangeGuardian(List<MyGroupMember> memberList) {
        // Cleared first, so every position in the map belongs to the list being shown, or to none
        // if the list is empty.
        memberMenggantikanHashmap.clear();
        if (memberList.size() > 0) {
            List<String> spinnerArrayFrom = new ArrayList<>();

            for (int i = 0; i < memberList.size(); i++) {
                MyGroupMember objEmployee = memberList.get(i);
                spinnerArrayFrom.add(objEmployee.getCompleteName());
                memberMenggantikanHashmap.put(i, objEmployee);
            }

            if (spinnerArrayFrom.size() < 1) {
                spMenggantikan.setEnabled(false);
                spinnerArrayFrom.add(getResources().getString(R.string.group_tidak_memiliki_anggota));
                MyGroupMember obj = new MyGroupMember();
                obj.setId(0);
                memberMenggantikanHashmap.put(0, obj);
            } else {
                spMenggantikan.setEnabled(true);
            }

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(TukarJagaActivity.this, R.layout.spinner_item, spinnerArrayFrom);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
            spMenggantikan.setAdapter(spinnerArrayAdapter);
            spMenggantikan.setTitle(getResources().getString(R.string.pilihMenggantikan));
            spMenggantikan.setPositiveButton(getResources().getString(R.string.tutup));

            spMenggantikan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    MyGroupMember member = memberMenggantikanHashmap.get(i);
                    intMenggantikan = member.getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    MyGroupMember member = memberMenggantikanHashmap.get(0);
                    // After an empty reload clears the map, position 0 has no entry, so the null
                    // check yields 0 instead of throwing.
                    intMenggantikan = member != null ? member.getId() : 0;
                }
            });
        } else {
            // An empty adapter leaves the spinner with no entries. The listener from an earlier
            // non-empty list then reports nothing selected, which resets intMenggantikan to 0.
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(TukarJagaActivity.this, R.layout.spinner_item, new ArrayList<String>());
            spMenggantikan.setAdapter(spinnerArrayAdapter);
            Toast.makeText(TukarJagaActivity.this, getResources().getString(R.string.group) + " pengganti tidak memiliki anggota personil", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAllProjectsRO(List<String> listProject, HashMap<Integer, Project> projectHashMap) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(TukarJagaActivity.this, R.layout.spinner_item, listProject);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        spProjectRO.setAdapter(spinnerArrayAdapter);
        spProjectRO.setTitle(getResources().getString(R.string.pilihProject));
        spProjectRO.setPositiveButton(getResources().getString(R.string.tutup));
        // Mirrors the normal project spinner but requests RO groups, which then arrive in
        // showAllGroupssRO.
        spProjectRO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Project project = projectHashMap.get(i);
                presenter.loadAllGrupRO(project.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Project project = projectHashMap.get(0);
                presenter.loadAllGrupRO(project.getId());
            }
        });

    }

    @Override
    public void showAllGroupssRO(List<String> groups, HashMap<Integer, Group> groupHashMap) {

        labelGroupROSelector.setVisibility(View.VISIBLE);
        spGroupRO.setVisibility(View.VISIBLE);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(TukarJagaActivity.this, R.layout.spinner_item, groups);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        spGroupRO.setAdapter(spinnerArrayAdapter);
        spGroupRO.setTitle(getResources().getString(R.string.pilihGroup));
        spGroupRO.setPositiveButton(getResources().getString(R.string.tutup));
        spGroupRO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Group group = groupHashMap.get(i);
                // Stored before loading, so a later date change reloads the same group's members.
                groupId = group.getId();
                presenter.loadGrupMember(strDate,groupId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Group group = groupHashMap.get(0);
                groupId = group.getId();
                presenter.loadGrupMember(strDate,groupId);
            }
        });
    }

    @Override
    public void showAllMemberGroupSelectedByRO(List<Personnel> memberList) {
        // Cleared on each RO reload, unlike showAllGroupMember, so no entries from a previously
        // chosen group survive.
        memberDigantikanHashMap.clear();
        List<String> spinnerArrayFrom = new ArrayList<>();

        for (int i = 0; i < memberList.size(); i++) {
            Personnel objEmployee = memberList.get(i);
            spinnerArrayFrom.add(objEmployee.getCompleteName());
            memberDigantikanHashMap.put(i, objEmployee);

        }


        // An empty group gets a disabled placeholder whose id is 0, so selecting it leaves
        // intDigantikan at 0 and blocks sending.
        if (spinnerArrayFrom.size() < 1) {
            spDigantikan.setEnabled(false);

            spinnerArrayFrom.add(getResources().getString(R.string.group_tidak_memiliki_anggota));
            Personnel obj = new Personnel();
            obj.setId(0);
            memberDigantikanHashMap.put(0, obj);
        } else {
            spDigantikan.setEnabled(true);
        }

        spinnerArrayDigantikanAdapter = new ArrayAdapter<String>(TukarJagaActivity.this, R.layout.spinner_item, spinnerArrayFrom);
        spinnerArrayDigantikanAdapter.setDropDownViewResource(R.layout.spinner_item);
        spDigantikan.setAdapter(spinnerArrayDigantikanAdapter);
        spDigantikan.setTitle(getResources().getString(R.string.pilihDigantikan));
        spDigantikan.setPositiveButton(getResources().getString(R.string.tutup));
        spDigantikan.setActivated(true);

        spDigantikan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Personnel employee = memberDigantikanHashMap.get(i);
                intDigantikan = employee.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Personnel employee = memberDigantikanHashMap.get(0);
                intDigantikan = employee.getId();

            }
        });
    }

    @Override
    public void showAccessProject(Project project) {
        // Logs the project id at error level through Timber.
        Timber.e("project id : %s",project.getId());
        // Status 1 lets the user choose among all projects through the project spinner. Any other
        // value loads only this project's groups and hides the project spinner and its label.
        if (project.getStatusProjectAcessTj() == 1) {
            presenter.loadAllProject();
        } else {
            presenter.loadAllGrup(project.getId());
            spProject.setVisibility(View.GONE);
            tvProjectPengganti.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any exception from cancelling is printed and not rethrown, so stopping the activity
        // continues.
        try {
            if (client != null) {
                client.dispatcher().cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initComponentRO() {
        spGroupRO = findViewById(R.id.spGroupRO);
        spProjectRO = findViewById(R.id.spProjectRO);
        labelGroupROSelector = findViewById(R.id.labelGroupSelectedByRO);
        LinearLayout layoutRO = findViewById(R.id.layoutRO);
        // Reveals the RO project and group selectors. Loading RO projects starts the chain that
        // ends in showAllMemberGroupSelectedByRO.
        layoutRO.setVisibility(View.VISIBLE);

        presenter.loadAllProjectRO();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);

        // Throws at once if the activity has no support action bar after setSupportActionBar, so a
        // missing toolbar fails here and not later.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());

        actionBar.setTitle("TUKAR JAGA");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen without sending, and the item is still passed
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
