/*
 * Turns each broadcast it receives into a high-priority notification that opens
 * CameraAttendanceActivity when tapped. On Android O and later it first registers the
 * "AttendanceOutAlarm" channel with the default alarm sound and vibration, then ties the builder
 * to that channel. Both the PendingIntent request code and the notification id come from uptime,
 * so each broadcast posts a separate notification rather than replacing the previous one.
 */
package com.calvito.calvito.Absensi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.calvito.calvito.Absensi.Camera.CameraAttendanceActivity;
import com.calvito.calvito.R;

import timber.log.Timber;

public class AttendanceOutAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Timber.e("set alarmattendance onreceive");

        Intent resultIntent = new Intent(context, CameraAttendanceActivity.class);

        // The request code comes from uptime, so each alarm gets its own PendingIntent. FLAG_ONE_SHOT lets
        // it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id here must match the channel created below; before Android O channels do
        // not exist and setPriority decides how intrusive the notification is.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "AttendanceOutAlarm");
        builder.setSmallIcon(R.drawable.logosiapp);
        builder.setContentText(context.getString(R.string.content_alarm_attendance));
        builder.setContentTitle(context.getString(R.string.title_alarm_attendance));
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setOnlyAlertOnce(true);
        builder.build().flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_SHOW_LIGHTS;
        builder.setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
            attrBuilder.setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE);
            AudioAttributes attributes = attrBuilder.build();
            // The default alarm ringtone becomes the channel's sound, played with ringtone usage
            // attributes instead of plain notification usage.
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            NotificationChannel channel = new NotificationChannel("AttendanceOutAlarm",
                    "Attendance",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setSound(soundUri, attributes);
            // Register the notification channel.
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("AttendanceOutAlarm");
        }

        Notification notification = builder.build();
        // The uptime cast to int gives a new id per call; two broadcasts in the same millisecond
        // would share an id, and the second would replace the first.
        notificationManager.notify((int) SystemClock.uptimeMillis(), notification);

    }
}
