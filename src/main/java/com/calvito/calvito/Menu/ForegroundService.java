/*
 * Foreground service that, on each start command, posts its persistent notification and then sets
 * or clears a repeating alarm that fires SoundAlarm. The on/off flag and interval come from the
 * group returned by getMyListRegu, called with the token from AppController's user profile. When
 * that call fails or its body has a non-200 status, the group cached in AppController is used
 * instead. startSound and stopSound build the same broadcast PendingIntent, so a cancel matches an
 * alarm set earlier and a new start replaces it rather than adding another.
 */
package com.calvito.calvito.Menu;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Login.Activity.SplashScreen;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.R;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ForegroundService extends Service {

  /**
   * The channel id must be the same in createNotificationChannel and in the notification builder
   * for the notification to show on API 26 and later.
   */
  public static final String CHANNEL_ID = "ForegroundServiceChannel";

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // The channel has to exist before startForeground posts a notification on it, so this runs
    // first.
    createNotificationChannel();
    Intent notificationIntent = new Intent(this, SplashScreen.class);
    PendingIntent pendingIntent =
            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
    Notification notification =
            new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(getString(R.string.application_name))
                    .setContentText(getString(R.string.foregroundtext))
                    .setSmallIcon(R.drawable.logosiapp)
                    .setContentIntent(pendingIntent)
                    .build();
    // Runs before the asynchronous request, so the service is in the foreground while it waits for
    // the reply.
    startForeground(1, notification);
    APIInterfacesRest apiInterfacesRest =
            APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken())
                    .create(APIInterfacesRest.class);
    Call<ListRegu> listReguCall = apiInterfacesRest.getMyListRegu();
    listReguCall.enqueue(
            new Callback<ListRegu>() {
              @Override
              public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                if (response.isSuccessful()) {
                  if (response.body().getStatusCode() == 200) {
                    // An alarm is scheduled only when the reminder flag is 1. Otherwise an alarm
                    // set earlier is cancelled.
                    if (response.body().getSuccess().getMyGroup().getIsReporterReminderOn() == 1) {
                      // The same minutes value serves as both the first delay and the repeat
                      // interval in startSound.
                      long delayBetweenAlarms =
                              response.body().getSuccess().getMyGroup().getReportReminderInMinutes();
                      startSound(delayBetweenAlarms);
                    } else {
                      stopSound();
                    }
                  } else {
                    // On a non-200 status, an HTTP error or a failure, the interval comes from the
                    // cached group in AppController. The cached reminder flag is checked on these
                    // paths too.
                    startCachedReminder();
                  }
                } else {
                  startCachedReminder();
                }
              }

              @Override
              public void onFailure(Call<ListRegu> call, Throwable t) {
                startCachedReminder();
              }
            });
    // START_STICKY asks the system to recreate the service after it is killed, which runs
    // onStartCommand again and refreshes the alarm.
    return START_STICKY;
  }

  private void startSound(long delayInMinutes) {
    Intent intent = new Intent(this, SoundAlarm.class);
    intent.setAction("SoundAlarm");
    PendingIntent pendingIntent =
            PendingIntent.getBroadcast(this, 1465, intent, PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
    // Converts minutes to milliseconds, so 15 minutes gives 15 × 60 × 1000 = 900,000 ms. The
    // product is computed as long because delayInMinutes is long.
    long delayInMilliseconds = delayInMinutes * 60 * 1000;
    // Removes any alarm already set with this PendingIntent, so repeated start commands leave a
    // single schedule.
    alarm.cancel(pendingIntent);
    Timber.e("startSoundAlarm activated");
    // The alarm is inexact, so the system may shift each firing to batch alarms. The first one is
    // due one interval after the current wall-clock time, and RTC_WAKEUP wakes the device for it.
    alarm.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            Calendar.getInstance().getTimeInMillis() + delayInMilliseconds,
            delayInMilliseconds,
            pendingIntent);
  }

  /** Starts the cached group's reminder, when its flag is 1. */
  private void startCachedReminder() {
    // Unlike the fresh-response path, a cached flag other than 1 leaves any earlier alarm in place
    // instead of cancelling it.
    if (AppController.getListRegu().getSuccess().getMyGroup().getIsReporterReminderOn() == 1) {
      startSound(AppController.getListRegu().getSuccess().getMyGroup().getReportReminderInMinutes());
    }
  }

  private void stopSound() {
    Intent intent = new Intent(this, SoundAlarm.class);
    intent.setAction("SoundAlarm");
    // Intent class, action, request code and flags must equal those in startSound for cancel to
    // find the alarm.
    PendingIntent pendingIntent =
            PendingIntent.getBroadcast(this, 1465, intent, PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
    alarm.cancel(pendingIntent);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not offered, so clients can only start the service.
    return null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  private void createNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel serviceChannel =
              new NotificationChannel(
                      CHANNEL_ID, "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
      NotificationManager manager = getSystemService(NotificationManager.class);
      manager.createNotificationChannel(serviceChannel);
    }
  }
}
