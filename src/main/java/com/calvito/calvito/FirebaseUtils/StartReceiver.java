/*
 * Reacts to a broadcast whose action equals the string in `name`. It first clears every job this
 * app has pending in JobScheduler. It then schedules job 1 for MyService and, when the user
 * profile's GPS tracking status is 1, job 2 for MyGPSService. Finally it enqueues one
 * SendPatroliWorker run through WorkManager. The componentName and jobInfo fields are overwritten
 * by each scheduling call, so they only hold the last job built.
 */
package com.calvito.calvito.FirebaseUtils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Patroli.Worker.SendPatroliWorker;

import timber.log.Timber;

public class StartReceiver extends BroadcastReceiver {
    /**
     * Action the incoming intent must carry; a broadcast with any other action does nothing.
     */
    public static final String name = "StartReceiver";
    private JobScheduler jobScheduler;
    private ComponentName componentName;
    private JobInfo jobInfo;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (name.equals(intent.getAction())) {
            jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Cancelling first means a GPS job (id 2) left from an earlier run is gone when
            // tracking is now off, since the branch below will not reschedule it.
            jobScheduler.cancelAll();
            startBackgroundTask(context, jobScheduler);
            // Only a status of exactly 1 schedules GPS tracking; any other value leaves job 2
            // cancelled.
            if(AppController.getUserProfile().getSuccess().getStatusGPSTrackking() == 1) {
                startGPSBackgroundTask(context, jobScheduler);
            }
            workerOn();
        }
    }

    public void startBackgroundTask(Context context, JobScheduler jobScheduler) {
        componentName = new ComponentName(context, MyService.class);
        // Job id 1 waits at least 30 * 1000 ms = 30 s, needs any network, survives a reboot
        // because it is persisted, and runs whether charging or not.
        jobInfo = new JobInfo.Builder(1, componentName)
                .setMinimumLatency(30 * 1000)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresCharging(false)
                .build();
        jobScheduler.schedule(jobInfo);
    }

    public void startGPSBackgroundTask(Context context, JobScheduler jobScheduler) {
        componentName = new ComponentName(context, MyGPSService.class);
        // A separate id (2) lets this job sit beside job 1 instead of replacing it.
        jobInfo = new JobInfo.Builder(2, componentName)
                .setMinimumLatency(30 * 1000)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresCharging(false)
                .build();

        jobScheduler.schedule(jobInfo);
    }

    /**
     * Each call enqueues a new request rather than replacing a queued one, so two broadcasts queue
     * two SendPatroliWorker runs; the worker waits for a connected network.
     */
    private void workerOn() {
        Timber.e("bootReceiver, workerOn");
        WorkManager instance = AppController.getWorkManager();
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SendPatroliWorker.class)
                .setConstraints(constraints)
                .build();
        instance.enqueue(request);
    }
}
