/*
 * Re-creates the app's background work after the device finishes booting, but only for a logged-in
 * user. Logged in means the stored "isLogin" setting is "1", in any letter case. The steps match
 * the other start receiver: cancel every pending job, schedule job 1 for MyService, and schedule
 * job 2 for MyGPSService if the profile's GPS tracking status is 1. Last, it enqueues a
 * SendPatroliWorker run that needs a connected network. Any exception on this path is printed and
 * swallowed, so the receiver itself does not crash.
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

import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Patroli.Worker.SendPatroliWorker;

import timber.log.Timber;

public class StartUpBootReceiver extends BroadcastReceiver {
    /**
     * Scratch fields reused by both scheduling methods; after onReceive they hold only the last
     * job built.
     */
    private JobScheduler jobScheduler;
    private ComponentName componentName;
    private JobInfo jobInfo;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Any action other than boot-completed is ignored.
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                // Only a stored value equal to "1", ignoring case, lets scheduling go ahead; any
                // other value schedules nothing.
                if(AppUtil.getSetting(context, "isLogin", "").equalsIgnoreCase("1")) {
                    jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    // Removes a stale GPS job when tracking is now off, since job 2 is only
                    // scheduled again inside the branch below.
                    jobScheduler.cancelAll();
                    startBackgroundTask(context, jobScheduler);
                    if (AppController.getUserProfile().getSuccess().getStatusGPSTrackking() == 1) {
                        startGPSBackgroundTask(context, jobScheduler);
                    }

                    //RUN WORK IN WORKER MANAGER
                    workerOn();
                }
            }
        }catch (Exception e){
            // If a step throws after cancelAll, for example a null anywhere in the profile chain,
            // the jobs already cancelled stay cancelled and the later steps are skipped.
            e.printStackTrace();
        }
    }

    public void startBackgroundTask(Context context, JobScheduler jobScheduler) {
        componentName = new ComponentName(context, MyService.class);
        // Same ids (1 and 2) and settings as the other start receiver, so whichever runs later
        // replaces the jobs the first one scheduled.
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
        jobInfo = new JobInfo.Builder(2, componentName)
                .setMinimumLatency(30 * 1000)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresCharging(false)
                .build();

        jobScheduler.schedule(jobInfo);
    }

    private void workerOn() {
        // Both receivers log this same text, so the log line alone does not show which one ran.
        Timber.e("bootReceiver, workerOn");
        WorkManager instance = AppController.getWorkManager();
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // NetworkType.CONNECTED holds the work until some network connection exists; there is no
        // retry or backoff policy set here.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SendPatroliWorker.class)
                .setConstraints(constraints)
                .build();
        instance.enqueue(request);
    }

}
