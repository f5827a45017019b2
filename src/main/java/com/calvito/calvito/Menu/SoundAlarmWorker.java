/*
 * WorkManager worker that plays the default alarm ringtone through the static
 * MainMenu.ringtoneAlarm and brings MainMenu to the front when the app process is foreground or
 * visible. A ringtone already playing in that field is stopped before the field is replaced. On
 * API 28 and later the new ringtone loops at full volume until something stops
 * MainMenu.ringtoneAlarm. doWork reports success on every path.
 */
package com.calvito.calvito.Menu;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calvito.calvito.Menu.Activity.MainMenu;

import timber.log.Timber;

public class SoundAlarmWorker extends Worker {

  /**
   * Context passed in by WorkManager, kept for getRingtone and startActivity.
   */
  Context context;

  public SoundAlarmWorker(Context context, WorkerParameters workerParams) {
    super(context, workerParams);
    this.context = context;
  }

  @Override
  public Result doWork() {
    Timber.e("Sound Alarm Worker");
    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
    if (MainMenu.ringtoneAlarm != null && MainMenu.ringtoneAlarm.isPlaying()) {
      MainMenu.ringtoneAlarm.stop();
    }
    MainMenu.ringtoneAlarm = RingtoneManager.getRingtone(context, alarmSound);
    // Looping and volume control exist on Ringtone only from API 28, so older versions play the
    // sound once at the stream's volume.
    if (Build.VERSION.SDK_INT >= 28) {
      MainMenu.ringtoneAlarm.setLooping(true);
      MainMenu.ringtoneAlarm.setVolume(1f);
    }
    if (!MainMenu.ringtoneAlarm.isPlaying()) {
      MainMenu.ringtoneAlarm.play();
    }
    if (foregrounded()) {
      Intent dialogIntent = new Intent(context, MainMenu.class);
      // started from a non-activity context
      dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(dialogIntent);
    }
    return Result.success();
  }

  public boolean foregrounded() {
    ActivityManager.RunningAppProcessInfo appProcessInfo =
            new ActivityManager.RunningAppProcessInfo();
    ActivityManager.getMyMemoryState(appProcessInfo);
    // getMyMemoryState fills the record for this process, and only FOREGROUND or VISIBLE
    // importance, meaning an app screen is showing, leads doWork to open MainMenu.
    return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
  }
}
