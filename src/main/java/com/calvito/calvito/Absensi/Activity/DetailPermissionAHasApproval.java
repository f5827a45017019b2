package com.calvito.calvito.Absensi.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.calvito.calvito.ModelService.Attendence.AttendenceGroupService.Personnel;
import com.calvito.calvito.ModelService.Permission.ListGroupPermission.MyGroupPermission;
import com.calvito.calvito.R;

/**
 * A group member's leave request (the "data" extra) from the leader's lists, with who decided it:
 * the approver when "isApproved" is 1, the one who declined it otherwise.
 */
public class DetailPermissionAHasApproval extends AppCompatActivity {

    protected MyGroupPermission data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_permission);
        DetailPermission.initToolbar(this);
        data = getIntent().getParcelableExtra("data");
        Personnel decidedBy = getIntent().getIntExtra("isApproved", 0) == 1 ? data.getApprovedBy() : data.getDeclinedBy();
        DetailPermission.show(this, data.getCreatedBy() == null ? "" : data.getCreatedBy().getCompleteName(),
                data.getSubject(), data.getCategory() == null ? "" : data.getCategory().getName(),
                data.getPermissionForDate(), data.getMessage(), data.getApprovedAt(), data.getDeclinedAt(),
                decidedBy == null ? null : decidedBy.getCompleteName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
