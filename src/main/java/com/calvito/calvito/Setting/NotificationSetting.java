/*
 * Shows five switches. Each starts from its stored AppController flag and writes that flag back as
 * soon as it is toggled, so there is no separate save step and leaving the screen keeps every
 * change. The back arrow in the toolbar closes the screen.
 */
package com.calvito.calvito.Setting;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.R;

/**
 * Notification settings, the home menu's hidden settings entry: one switch for each kind of pushed
 * notification (panic, report, e-letter, patrol, instruction). Each switch keeps its AppController
 * flag, which MyFirebaseMessagingService reads before it shows a notification of that kind.
 */
public class NotificationSetting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.Setting));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SwitchCompat swPanic = (SwitchCompat) findViewById(R.id.swPanic);
        // The state is set before the listener is attached, so showing the stored value does not
        // write it back.
        swPanic.setChecked(AppController.getPanicNotification());
        // Each toggle is stored at once; the four switches below follow the same order of steps:
        // find the view, set its state, then attach the listener.
        swPanic.setOnCheckedChangeListener((button, checked) -> AppController.setPanicNotification(checked));

        SwitchCompat swReport = (SwitchCompat) findViewById(R.id.swReport);
        swReport.setChecked(AppController.getReportNotification());
        swReport.setOnCheckedChangeListener((button, checked) -> AppController.setReportNotification(checked));

        SwitchCompat swELetter = (SwitchCompat) findViewById(R.id.swELetter);
        swELetter.setChecked(AppController.getELetterNotification());
        swELetter.setOnCheckedChangeListener((button, checked) -> AppController.setELetterNotification(checked));

        SwitchCompat swPatrol = (SwitchCompat) findViewById(R.id.swPatrol);
        swPatrol.setChecked(AppController.getPatrolNotification());
        swPatrol.setOnCheckedChangeListener((button, checked) -> AppController.setPatrolNotification(checked));

        SwitchCompat swInstruction = (SwitchCompat) findViewById(R.id.swInstruction);
        swInstruction.setChecked(AppController.getInstructionNotification());
        swInstruction.setOnCheckedChangeListener((button, checked) -> AppController.setInstructionNotification(checked));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the call still goes on to the superclass, which handles
        // any other item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
