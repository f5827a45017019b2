package com.calvito.calvito.Absensi.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Permission.CreatePermission.CreatePermission;
import com.calvito.calvito.ModelService.Permission.CreatePermission.Permission;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;
import com.calvito.calvito.Utility.Tools;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A new leave request (izin): category, subject, message, the day it is for and up to three
 * pictures, sent to api/create_permission. On success the list of my requests is told to reload.
 */
public class CreateIjin extends AppCompatActivity {

    private static final int[] IMAGE_REQUEST = {101, 102, 103};
    private final Uri[] images = new Uri[3];
    private List<PermissionCategory> categories = new ArrayList<>();
    private Spinner spinner;
    private EditText txtPerihal, txtKeterangan, txtTanggal;
    private ImageButton[] imageButtons;
    private Button btnKirim;
    private String permissionDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ijin);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.izin));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        spinner = findViewById(R.id.spinner);
        txtPerihal = findViewById(R.id.txtPerihal);
        txtKeterangan = findViewById(R.id.txtKeterangan);
        txtTanggal = findViewById(R.id.txtTanggal);
        btnKirim = findViewById(R.id.btnKirim);
        Tools.textCount(txtKeterangan, findViewById(R.id.tvCountChar), 191);

        long today = System.currentTimeMillis();
        txtTanggal.setText(Tools.getFormattedDateCalvito3(today));
        permissionDate = Tools.getFormattedDateCalvito2(today);
        txtTanggal.setFocusable(false);
        txtTanggal.setOnClickListener(view -> dialogDatePicker());

        imageButtons = new ImageButton[]{findViewById(R.id.img1), findViewById(R.id.img2), findViewById(R.id.img3)};
        for (int i = 0; i < imageButtons.length; i++) {
            imageButtons[i].setImageResource(R.drawable.photo_camera);
            int request = IMAGE_REQUEST[i];
            imageButtons[i].setOnClickListener(view -> ImagePicker.Companion.with(this).galleryOnly().compress(1024).start(request));
        }
        btnKirim.setOnClickListener(view -> sendPermission());
        loadCategories();
    }

    private APIInterfacesRest api() {
        return APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
    }

    private void loadCategories() {
        api().getPermissionCategory().enqueue(new Callback<List<PermissionCategory>>() {
            @Override
            public void onResponse(Call<List<PermissionCategory>> call, Response<List<PermissionCategory>> response) {
                if (response.body() == null) {
                    Toast.makeText(CreateIjin.this, Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_LONG).show();
                    return;
                }
                categories = response.body();
                List<String> names = new ArrayList<>();
                for (PermissionCategory category : categories) {
                    names.add(category.getName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(CreateIjin.this, R.layout.spinner_item, names);
                adapter.setDropDownViewResource(R.layout.spinner_item);
                spinner.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<PermissionCategory>> call, Throwable t) {
                Toast.makeText(CreateIjin.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void dialogDatePicker() {
        Calendar cal = Calendar.getInstance();
        DatePickerDialog datePicker = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            txtTanggal.setText(Tools.getFormattedDateCalvito3(calendar.getTimeInMillis()));
            permissionDate = Tools.getFormattedDateCalvito2(calendar.getTimeInMillis());
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePicker.setThemeDark(false);
        datePicker.setAccentColor(getResources().getColor(R.color.colorfontsiapblue));
        datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (int i = 0; i < IMAGE_REQUEST.length; i++) {
            if (requestCode == IMAGE_REQUEST[i] && resultCode == RESULT_OK && data != null && data.getData() != null) {
                images[i] = data.getData();
                imageButtons[i].setImageURI(images[i]);
            }
        }
    }

    private void sendPermission() {
        if (spinner.getSelectedItem() == null || txtPerihal.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getString(R.string.lengkapi_izin), Toast.LENGTH_LONG).show();
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("category_id", String.valueOf(categories.get(spinner.getSelectedItemPosition()).getId()));
        builder.addFormDataPart("subject", txtPerihal.getText().toString());
        builder.addFormDataPart("message", txtKeterangan.getText().toString());
        builder.addFormDataPart("permission_for_date", permissionDate);
        for (int i = 0; i < images.length; i++) {
            if (images[i] != null) {
                try (InputStream in = getContentResolver().openInputStream(images[i])) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    builder.addFormDataPart("attachments[]", "izin_" + (i + 1) + ".jpg",
                            RequestBody.create(MediaType.parse("image/jpeg"), bytes.toByteArray()));
                } catch (IOException e) {
                    Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        btnKirim.setEnabled(false);
        api().sendPermission(builder.build()).enqueue(new Callback<CreatePermission>() {
            @Override
            public void onResponse(Call<CreatePermission> call, Response<CreatePermission> response) {
                btnKirim.setEnabled(true);
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Toast.makeText(CreateIjin.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new Permission());
                    finish();
                } else {
                    // A refusal comes as an error body, or as a body whose status is not 200.
                    Toast.makeText(CreateIjin.this, response.body() != null ? response.body().getStatusDetail()
                            : Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CreatePermission> call, Throwable t) {
                btnKirim.setEnabled(true);
                Toast.makeText(CreateIjin.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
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
