/*
 * Follows the report reminder from the home screen to its notification. setUp registers media info
 * for the default alarm ringtone with ShadowMediaPlayer, so the player can prepare and play that
 * tone under Robolectric. The test picks out the ForegroundService intent that MainMenu started
 * and runs the service with that intent. It then waits for the repeating alarm, fires it, and
 * checks that the static MainMenu.mediaPlayer plays and that the reminder notification opens
 * SplashScreen.
 */
package com.calvito.calvito.FirebaseUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;

import com.calvito.calvito.Login.Activity.SplashScreen;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.Menu.ForegroundService;
import com.calvito.calvito.Menu.SoundAlarm;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/** The foreground service's report reminder, started by the home: the alarm it sets, the sound and the notification. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private AlarmManager alarms;

    @Before
    public void setUp() {
        TestHost.start();
        // Kept in a field so that the test can inspect and fire the alarms scheduled through this
        // manager.
        alarms = TestHost.app().getSystemService(AlarmManager.class);
        // The device has its alarm tone and the ringer turned up.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestHost.app(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        TestHost.app().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void reminderRingsAndItsNotificationOpensTheApp() {
        // Regu Gudang has the reminder on, every 120 minutes; the home starts the service.
        TestHost.signIn("danru.c@example.com", "rahasia10");
        // The home may start other services too; only the intent naming ForegroundService is kept,
        // and without one the test fails with a message.
        Intent started = shadowOf(TestHost.launch(MainMenu.class, null)).getAllStartedServices().stream()
                .filter(i -> ForegroundService.class.getName().equals(i.getComponent().getClassName()))
                .findFirst().orElseThrow(() -> new AssertionError("the home started no reminder service"));
        // The service is built with the very intent the home sent, so it sees the same extras, and
        // then runs onCreate and onStartCommand with flags 0 and startId 1.
        ForegroundService service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1).get();
        // A notification passed to startForeground is required, so the service has entered the
        // foreground before the alarm is checked.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The alarm shows up only once the group's settings have arrived, hence the wait.
        TestHost.waitUntil("the group settings", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(alarms).peekNextScheduledAlarm();
        // Worked value: 120 minutes × 60 s × 1000 ms = 7,200,000 ms between rings.
        assertEquals(120 * 60 * 1000L, reminder.getIntervalMs());
        // The alarm's PendingIntent must target the SoundAlarm component that plays the tone.
        assertEquals(SoundAlarm.class.getName(), shadowOf(reminder.operation).getSavedIntent().getComponent().getClassName());

        shadowOf(alarms).fireAlarm(reminder);
        // Idling the main looper delivers the fired alarm to its receiver before the player is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainMenu.mediaPlayer.isPlaying());
        List<Notification> posted = shadowOf(TestHost.app().getSystemService(NotificationManager.class)).getAllNotifications();
        String title = TestHost.app().getString(R.string.title_reminder_report);
        // Other notifications, such as the foreground one, are posted as well, so the reminder is
        // picked out by its title.
        Notification n = posted.stream().filter(p -> title.equals(p.extras.getString(Notification.EXTRA_TITLE)))
                .findFirst().orElseThrow(() -> new AssertionError("no reminder notification"));
        assertEquals(SplashScreen.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
