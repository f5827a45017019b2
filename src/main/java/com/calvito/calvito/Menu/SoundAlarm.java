/*
 * Broadcast receiver fired by the repeating alarm that ForegroundService sets. Each broadcast
 * creates a player for the default alarm sound. If the ring stream volume is not zero and
 * AppController's profile has a success part, that player becomes the looping
 * MainMenu.mediaPlayer, starts, and a high-priority reminder notification opening SplashScreen is
 * posted. A player that is not handed over is released in the finally block. Nothing here stops
 * the sound; it plays until the stored player is stopped or released, as the next alarm does
 * before replacing it.
 */
package com.calvito.calvito.Menu;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Login.Activity.SplashScreen;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.R;

import java.io.IOException;

import timber.log.Timber;

public class SoundAlarm extends BroadcastReceiver {
  /**
   * Set at the start of each onReceive and used both as the notification id and as the
   * PendingIntent request code, so each reminder gets its own notification and pending intent.
   */
  int notifyID;

  @Override
  public void onReceive(Context context, Intent intent) {
    Timber.e("sound alarm on receive");
    // The cast keeps only the low 32 bits of the uptime in milliseconds, which still gives
    // different ids to alarms that fire minutes apart.
    notifyID = (int) SystemClock.uptimeMillis();
    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
    // An alarm that plays replaces this static reference and releases the previous player.
    MediaPlayer mediaPlayer = new MediaPlayer();
    try {
      mediaPlayer.setDataSource(context, alarmSound);
      AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      // A ring volume of zero skips both the sound and the notification.
      if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
        // When the stored profile has no success part, nothing plays and no notification is
        // posted.
        if (AppController.getUserProfile().getSuccess() != null) {
          if (MainMenu.mediaPlayer != null) {
            MainMenu.mediaPlayer.release();
          }
          MainMenu.mediaPlayer = mediaPlayer;
          // Clearing the local reference moves ownership to the static field, so the finally block
          // does not release the player now in use.
          mediaPlayer = null;
          MainMenu.mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
          MainMenu.mediaPlayer.setLooping(true);
          // prepare runs synchronously before start, and an IOException from it skips the
          // notification.
          MainMenu.mediaPlayer.prepare();
          MainMenu.mediaPlayer.start();
          sendUserNotification(
                  context,
                  context.getString(R.string.title_reminder_report),
                  context.getString(R.string.message_reminder_report));
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // Only a player that was not handed to MainMenu is non-null here, for example when the
      // volume is zero or setDataSource throws.
      if (mediaPlayer != null) {
        mediaPlayer.release();
      }
    }
  }

  private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
    // Both branches return the same icon, and only API 21 and later also set the accent colour on
    // the builder.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return R.mipmap.ic_launcher;
    }
    notificationBuilder.setColor(0x036085);
    return R.mipmap.ic_launcher;
  }

  private void sendUserNotification(Context context, String title, String mess) {

    Intent notifyIntent = new Intent(context, SplashScreen.class);
    // FLAG_ONE_SHOT lets the pending intent fire once, and the per-call notifyID keeps it from
    // matching an earlier reminder's pending intent.
    PendingIntent notifyPendingIntent =
            PendingIntent.getActivity(
                    context,
                    notifyID,
                    notifyIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

    // The value 0 is kept only before API 24, and it is never read there because the channel is
    // created only on API 26 and later.
    int importance = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      importance = NotificationManager.IMPORTANCE_HIGH;
    }

    String NOTIFICATION_CHANNEL_ID = "CALVITO";
    NotificationCompat.Builder mBuilder =
            new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
    mBuilder.setAutoCancel(true);
    mBuilder.setContentTitle(title);
    // PRIORITY_HIGH applies before API 26, and later versions take importance from the channel
    // instead.
    mBuilder.setPriority(Notification.PRIORITY_HIGH);
    mBuilder.setContentIntent(notifyPendingIntent);
    mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(mess));
    mBuilder.setContentText(mess);
    mBuilder.setSmallIcon(getNotificationIcon(mBuilder));
    mBuilder.setWhen(System.currentTimeMillis());

    NotificationManager mNotificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = mBuilder.build();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel notificationChannel =
              new NotificationChannel(
                      NOTIFICATION_CHANNEL_ID, "Sample one", importance);
      // Creating a channel whose id already exists does not change its importance, so repeating
      // this call on every reminder leaves the first settings in place.
      mNotificationManager.createNotificationChannel(notificationChannel);
    }
    if (mNotificationManager != null) {
      mNotificationManager.notify(notifyID, notification);
    }
  }
}
