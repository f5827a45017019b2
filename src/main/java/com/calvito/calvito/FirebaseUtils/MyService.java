package com.calvito.calvito.FirebaseUtils;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;

import com.google.firebase.database.FirebaseDatabase;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Utility.GPSTracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Job 1, scheduled by the home, the boot receiver and StartReceiver: keeps the signed-in user's
 * record in the Firebase user table online, with the time last seen and, while location is on,
 * the current position, and schedules itself again as long as the user stays signed in.
 */
public class MyService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        if (AppUtil.getSetting(this, "isLogin", "0").equalsIgnoreCase("1")) {
            // As on each return to the foreground, a stored record without a status is skipped.
            UserFirebaseModel userFirebaseModel = AppController.getUserFirebase();
            if (userFirebaseModel.getStatus() != null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm", new Locale("in", "ID"));
                dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
                GPSTracker gpsTracker = new GPSTracker(this);
                if (gpsTracker.canGetLocation() && gpsTracker.getLocation() != null) {
                    userFirebaseModel.setLatitude("" + gpsTracker.getLatitude());
                    userFirebaseModel.setLongitude("" + gpsTracker.getLongitude());
                }
                userFirebaseModel.setStatus("online");
                userFirebaseModel.setLastSeen(dateFormat.format(new Date()));
                FirebaseDatabase.getInstance().getReference().child(AppController.getFirebaseUserTable())
                        .child(String.valueOf(userFirebaseModel.getId())).setValue(userFirebaseModel);
                AppController.setUserFirebase(userFirebaseModel);
                Timber.e("user online : %s", userFirebaseModel.getId());
            }
            new StartReceiver().startBackgroundTask(this, (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE));
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
