/*
 * Sends the signed-in user's position on each run of a repeating background job while GPS tracking
 * is on. It checks sign-in and the profile's tracking flag, schedules the next run and reads a
 * fix. It then writes the cached Firebase record, with the new coordinates, to the GPS table and
 * posts the same fields to the server. The job stays open until the server call answers, whether
 * it succeeds or fails.
 */
package com.calvito.calvito.FirebaseUtils;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;

import com.google.firebase.database.FirebaseDatabase;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Utility.GPSTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Job 2, scheduled while the profile's GPS tracking is on: puts the signed-in user's current
 * position into the Firebase GPS table and sends it to the server
 * (api/store_personnel_gps_tracking) with the user's record, then schedules itself again until
 * tracking is turned off or the user signs out. Without a position nothing is sent.
 */
public class MyGPSService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        // Either failed check returns false without scheduling again, which ends the chain of
        // runs.
        if (!AppUtil.getSetting(this, "isLogin", "0").equalsIgnoreCase("1")
                || AppController.getUserProfile().getSuccess().getStatusGPSTrackking() != 1) {
            return false;
        }
        // This comes before the location check, so a run without a fix still keeps the chain
        // going.
        new StartReceiver().startGPSBackgroundTask(this, (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE));
        GPSTracker gpsTracker = new GPSTracker(this);
        if (!gpsTracker.canGetLocation() || gpsTracker.getLocation() == null) {
            return false;
        }
        UserFirebaseModel user = AppController.getUserFirebase();
        user.setLatitude("" + gpsTracker.getLatitude());
        user.setLongitude("" + gpsTracker.getLongitude());
        FirebaseDatabase.getInstance().getReference().child(AppController.getFirebaseGpsTable())
                .child(String.valueOf(user.getId())).setValue(user);
        // Storing the record back means later writers of the cached record carry these coordinates
        // too.
        AppController.setUserFirebase(user);
        // Null personnel, tenant and category ids are sent as 0.
        APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class)
                .sendGpsTracking(gpsTracker.getLatitude(), gpsTracker.getLongitude(), user.getEmail(), user.getIdGrup(),
                        user.getGroupName(), user.getHp(), user.getPersonnel_id() == null ? 0 : user.getPersonnel_id(),
                        user.getName(), user.getPicture(), user.getProject_id(), user.getProjectName(), user.getStatus(),
                        user.getUsername(), user.getTenant() == null ? 0 : user.getTenant(), user.getTenantName(),
                        user.getAppVersion(), user.getCategoryUser() == null ? 0 : user.getCategoryUser(),
                        user.getAndroidVersion())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Timber.e("gps tracking sent : %s", response.code());
                        // Passing false asks for no retry; success and failure both close the job
                        // the same way.
                        jobFinished(params, false);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Timber.e("gps tracking failed : %s", t.getLocalizedMessage());
                        jobFinished(params, false);
                    }
                });
        // Returning true keeps the job alive until one of the callbacks calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job the system stops early is not rescheduled from here; the
        // next run was already scheduled before the location was read.
        return false;
    }
}
