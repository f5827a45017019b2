package com.calvito.calvito.Absensi.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvito.calvito.ModelService.Permission.ListMyPermission.MyPermission;
import com.calvito.calvito.R;

/**
 * One of my leave requests (the "data" extra): subject, category, day, message and where it
 * stands (approved, declined or still being processed).
 */
public class DetailPermission extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_permission);
        initToolbar(this);
        MyPermission data = getIntent().getParcelableExtra("data");
        show(this, data.getName(), data.getSubject(), data.getCategory() == null ? "" : data.getCategory().getName(),
                data.getPermissionForDate(), data.getMessage(), data.getApprovedAt(), data.getDeclinedAt(), null);
    }

    static void initToolbar(AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle(activity.getString(R.string.detail_izin));
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /** Fills the detail views; decidedBy names who approved or declined, when known. */
    static void show(AppCompatActivity activity, String name, String subject, String category, String date,
                     String message, String approvedAt, String declinedAt, String decidedBy) {
        ((TextView) activity.findViewById(R.id.txtName)).setText(name);
        ((TextView) activity.findViewById(R.id.txtPerihal)).setText(subject);
        ((TextView) activity.findViewById(R.id.txtKategori)).setText(category);
        ((TextView) activity.findViewById(R.id.txtTanggal)).setText(date);
        ((TextView) activity.findViewById(R.id.txtKeterangan)).setText(message);
        String status;
        if (approvedAt != null && !approvedAt.isEmpty()) {
            status = activity.getString(R.string.permission_approved) + " " + approvedAt;
        } else if (declinedAt != null && !declinedAt.isEmpty()) {
            status = activity.getString(R.string.permission_rejected) + " " + declinedAt;
        } else {
            status = activity.getString(R.string.permission_on_process);
        }
        ((TextView) activity.findViewById(R.id.txtStatus)).setText(decidedBy == null ? status : status + " - " + decidedBy);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
