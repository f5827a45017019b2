package com.calvito.calvito.Absensi.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvito.calvito.Absensi.Activity.tukarJaga.TukarJagaActivity;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Attendence.Mangkir.Mangkir;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;
import com.calvito.calvito.Utility.Tools;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The leader records a member as absent (mangkir) for a day, through api/danru_do_absent_personnel.
 * The member comes with the "data" extra (from the group member's actions) or is picked from the
 * leader's group; an RO user first picks the project and the group. With the shift-swap box ticked,
 * the shift swap for that member opens next.
 */
public class CreateMangkir extends AppCompatActivity {

    private final List<MyGroupMember> members = new ArrayList<>();
    private SearchableSpinner spinner;
    private EditText txtTanggal;
    private CheckBox onoffTukarJaga;
    private Button btnKirimMangkir;
    private String absentDate;
    private APIInterfacesRest api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_mangkir);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.make_absent));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        api = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        spinner = findViewById(R.id.spinner);
        txtTanggal = findViewById(R.id.txtTanggal);
        onoffTukarJaga = findViewById(R.id.onoffTukarJaga);
        onoffTukarJaga.setText(getString(R.string.tukar_jaga));
        btnKirimMangkir = findViewById(R.id.btnKirimMangkir);

        long today = System.currentTimeMillis();
        txtTanggal.setText(Tools.getFormattedDateCalvito3(today));
        absentDate = Tools.getFormattedDateCalvito2(today);
        txtTanggal.setFocusable(false);
        txtTanggal.setOnClickListener(view -> dialogDatePicker());
        btnKirimMangkir.setOnClickListener(view -> sendMangkir());

        View roSelector = findViewById(R.id.roSelector);
        MyGroupMember member = getIntent().getParcelableExtra("data");
        if (member != null) {
            roSelector.setVisibility(View.GONE);
            List<MyGroupMember> one = new ArrayList<>();
            one.add(member);
            showMembers(one);
        } else if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
            loadProjects();
        } else {
            roSelector.setVisibility(View.GONE);
            loadMembers(api.getMyListRegu());
        }
    }

    private void showMembers(List<MyGroupMember> list) {
        members.clear();
        members.addAll(list);
        List<String> names = new ArrayList<>();
        for (MyGroupMember m : members) {
            names.add(m.getCompleteName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, names);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(adapter);
        spinner.setTitle(getString(R.string.pilih_personil));
        spinner.setPositiveButton(getString(R.string.tutup));
    }

    private void loadMembers(Call<ListRegu> call) {
        call.enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                if (response.body() != null && response.body().getSuccess() != null) {
                    showMembers(response.body().getSuccess().getMyGroupMembers());
                } else {
                    Toast.makeText(CreateMangkir.this, Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                Toast.makeText(CreateMangkir.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadProjects() {
        SearchableSpinner spProject = findViewById(R.id.spProject);
        api.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                if (response.body() == null || response.body().getSuccess() == null) {
                    Toast.makeText(CreateMangkir.this, Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_LONG).show();
                    return;
                }
                List<Project> projects = response.body().getSuccess();
                List<String> names = new ArrayList<>();
                for (Project p : projects) {
                    names.add(p.getName());
                }
                spProject.setAdapter(new ArrayAdapter<>(CreateMangkir.this, R.layout.spinner_item, names));
                spProject.setTitle(getString(R.string.pilihProject));
                spProject.setOnItemSelectedListener(onSelected(position -> loadGroups(projects.get(position).getId())));
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                Toast.makeText(CreateMangkir.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadGroups(int projectId) {
        SearchableSpinner spGroup = findViewById(R.id.spGroup);
        api.getAllGroupByProject(String.valueOf(projectId)).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                if (response.body() == null || response.body().getSuccess() == null) {
                    Toast.makeText(CreateMangkir.this, Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_LONG).show();
                    return;
                }
                List<Group> groups = response.body().getSuccess();
                List<String> names = new ArrayList<>();
                for (Group g : groups) {
                    names.add(g.getName());
                }
                spGroup.setAdapter(new ArrayAdapter<>(CreateMangkir.this, R.layout.spinner_item, names));
                spGroup.setTitle(getString(R.string.pilihGroup));
                spGroup.setOnItemSelectedListener(onSelected(position -> loadMembers(api.getListReguByGroupId(groups.get(position).getId()))));
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                Toast.makeText(CreateMangkir.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    private interface OnPosition {
        void select(int position);
    }

    private static AdapterView.OnItemSelectedListener onSelected(OnPosition action) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                action.select(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    private void dialogDatePicker() {
        Calendar cal = Calendar.getInstance();
        DatePickerDialog datePicker = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            txtTanggal.setText(Tools.getFormattedDateCalvito3(calendar.getTimeInMillis()));
            absentDate = Tools.getFormattedDateCalvito2(calendar.getTimeInMillis());
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePicker.setThemeDark(false);
        datePicker.setAccentColor(getResources().getColor(R.color.colorfontsiapblue));
        datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    private void sendMangkir() {
        if (spinner.getSelectedItem() == null) {
            Toast.makeText(this, getString(R.string.pilih_personil), Toast.LENGTH_LONG).show();
            return;
        }
        MyGroupMember member = members.get(spinner.getSelectedItemPosition());
        btnKirimMangkir.setEnabled(false);
        api.createMangkir(member.getId(), absentDate, "").enqueue(new Callback<Mangkir>() {
            @Override
            public void onResponse(Call<Mangkir> call, Response<Mangkir> response) {
                btnKirimMangkir.setEnabled(true);
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Toast.makeText(CreateMangkir.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();
                    if (onoffTukarJaga.isChecked()) {
                        Intent intent = new Intent(CreateMangkir.this, TukarJagaActivity.class);
                        intent.putExtra("data", member);
                        startActivity(intent);
                    }
                    finish();
                } else {
                    // A refusal comes as an error body, or as a body whose status is not 200.
                    Toast.makeText(CreateMangkir.this, response.body() != null ? response.body().getStatusDetail()
                            : Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Mangkir> call, Throwable t) {
                btnKirimMangkir.setEnabled(true);
                Toast.makeText(CreateMangkir.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
