/*
 * Feeds server push messages straight into MyFirebaseMessagingService.onMessageReceived and checks
 * what follows. That covers the notification on the shadowed NotificationManager, the screen it
 * leads to or the activity started at once, the per-type counters kept in AppController, and the
 * stored token. push builds the data every message shares. posted takes the single notification
 * off the shade, so the next message starts from none. opens reads where a notification leads.
 * setUp signs in one user and has Robolectric create and start the service.
 */
package com.calvito.calvito.FirebaseUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.calvito.calvito.Absensi.Activity.AbsenApproval.MenuAbsensiApproval;
import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.HumanCapital.Activity.MenuHumanCapital;
import com.calvito.calvito.Instruksi.Activity.DetailInstruksiFromPushNotif;
import com.calvito.calvito.Laporan.Activity.DetailLaporan;
import com.calvito.calvito.Laporan.Activity.DetailLaporanTeamResponseFromNotification;
import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.Login.Activity.SplashScreen;
import com.calvito.calvito.Panic.MapsNotification;
import com.calvito.calvito.Patroli.Activity.DetailInfoZonaNotif;
import com.calvito.calvito.TestHost;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Messages pushed by the server: the notification each type posts, the screen it opens, the token. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Created in setUp only after signing in, and replaced for each test.
     */
    private MyFirebaseMessagingService service;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        TestHost.start();
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        notifications = TestHost.app().getSystemService(NotificationManager.class);
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Hands in a message as Firebase delivers it: TYPE, ID, TITLE and BODY, then the extra pairs. */
    private void push(String type, String id, String... more) {
        Bundle data = new Bundle();
        data.putString("TYPE", type);
        data.putString("ID", id);
        data.putString("TITLE", "Judul " + type);
        data.putString("BODY", "Isi " + type);
        // The extra arguments are key-value pairs taken two at a time. An odd count would read
        // more[i + 1] past the end and throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < more.length; i += 2) {
            data.putString(more[i], more[i + 1]);
        }
        // Called on the service directly, as Firebase would on receipt, with the bundle as the
        // message data.
        service.onMessageReceived(new RemoteMessage(data));
        // The device's uptime, which numbers the notifications, moves on between messages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** The one notification the last message posted, taken off the shade. */
    private Notification posted() {
        // Asserts exactly one notification, so a message that posts none or several fails here.
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        assertEquals(1, all.size());
        // Clearing the shade makes the next posted call see only the next message's notification.
        notifications.cancelAll();
        return all.get(0);
    }

    private Intent opens(Notification n) {
        // The intent Robolectric saved for the content PendingIntent shows which screen a tap
        // would open.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void instructionMessageNotifiesAndOpensTheInstruction() {
        // ID arrives as the string "5" and is expected back as the int extra detailid 5.
        push("INSTRUCTION", "5");
        Notification n = posted();
        assertEquals("generic", n.getChannelId());
        assertEquals("Judul INSTRUCTION", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(DetailInstruksiFromPushNotif.class.getName(), opens(n).getComponent().getClassName());
        assertEquals(5, opens(n).getIntExtra("detailid", 0));
        // One instruction message raises the instruction counter from 0 to 1.
        assertEquals(1, AppController.getInstructionNotificationNumber());
    }

    @Test
    public void eachMessageTypeOpensItsScreen() {
        // Each row holds a message type, its ID and the activity its notification must open. The
        // same profile extras are sent with every type.
        Object[][] cases = {
                {"FEEDBACK", "42;7", DetailInstruksiFromPushNotif.class},
                {"IJIN", "3", MenuAbsensiApproval.class},
                {"PATROLI", "11", DetailInfoZonaNotif.class},
                {"TEAM_RESPONSE", "12", DetailLaporanTeamResponseFromNotification.class},
                {"OFFLINEMODE", "0", SplashScreen.class},
                {"MUTATION", "0", SplashScreen.class},
                {"REPLACEMENT", "0", MenuAbsensi.class},
                {"REWARD", "0", MenuHumanCapital.class},
        };
        Intent[] opened = new Intent[cases.length];
        for (int i = 0; i < cases.length; i++) {
            // Once the OFFLINEMODE message has been handled, its STATUS of "1" shows up as the
            // profile's offline-mode status asserted after the loop.
            push((String) cases[i][0], (String) cases[i][1], "STATUS", "1", "GROUP_ID", "1", "POSITION_ID", "2",
                    "POSITION_NAME", "Satpam", "POSITION_CODE", "SATPAM");
            opened[i] = opens(posted());
            // The message type is the assertion message, so a failure names the row that broke.
            assertEquals((String) cases[i][0], ((Class<?>) cases[i][2]).getName(), opened[i].getComponent().getClassName());
        }
        // The FEEDBACK ID "42;7" splits at the semicolon into detailid 42 and senderId 7.
        assertEquals(42, opened[0].getIntExtra("detailid", 0));
        assertEquals(7, opened[0].getIntExtra("senderId", 0));
        // The PATROLI row, index 2, passes its ID on as the string extra id "11", not as an int.
        assertEquals("11", opened[2].getStringExtra("id"));
        assertEquals(Integer.valueOf(1), AppController.getUserProfile().getSuccess().getStatusOfflineMode());
        // Only the single PATROLI message counts toward the patrol counter.
        assertEquals(1, AppController.getPatrolNotificationNumber());
    }

    @Test
    public void panicMessageRingsItsOwnSoundAndOpensTheMap() {
        // Each row holds the CODE id, the code name, and the numeric raw resource id that the
        // channel's sound URI must end with.
        String[][] sounds = {{"1", "MEDIS", "2131886080"}, {"2", "KEBAKARAN", "2131886102"}, {"3", "KEAMANAN", "2131886106"}};
        for (String[] s : sounds) {
            // CODE carries a JSON object such as {"id":1,"code":"MEDIS"}.
            push("PANIC", "9", "CODE", "{\"id\":" + s[0] + ",\"code\":\"" + s[1] + "\"}");
            Notification n = posted();
            // Each code gets its own channel, named by the code, whose sound is that code's raw
            // resource.
            assertEquals(s[1], n.getChannelId());
            assertTrue(notifications.getNotificationChannel(s[1]).getSound().toString().endsWith("/" + s[2]));
            // FLAG_INSISTENT makes the alert sound repeat until the user acts on the notification.
            assertNotEquals(0, n.flags & Notification.FLAG_INSISTENT);
            // Besides posting the notification, a panic message starts the map at once, carrying
            // ID 9 as the int extra panicid.
            Intent map = TestHost.nextStarted();
            assertEquals(MapsNotification.class.getName(), map.getComponent().getClassName());
            assertEquals(9, map.getIntExtra("panicid", 0));
        }
        // Three panic messages give three on the panic counter.
        assertEquals(3, AppController.getPanicNotificationNumber());
        // The raw sounds keep the numeric ids the messages name.
        assertEquals("panik_medis", TestHost.app().getResources().getResourceEntryName(2131886080));
    }

    @Test
    public void reportMessageFetchesTheReportBeforeNotifying() {
        push("REPORT", "1");
        // The report is fetched from the server before the notification is posted, so the test
        // polls the shade instead of reading it at once.
        TestHost.waitUntil("the report notification", () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Intent open = opens(posted());
        assertEquals(DetailLaporan.class.getName(), open.getComponent().getClassName());
        // The notification carries the fetched report as a Parcelable under data, with the subject
        // the server holds.
        assertEquals("Serah terima shift", ((Laporan) open.getParcelableExtra("data")).getPerihal());
        assertEquals(1, AppController.getReportNotificationNumber());
    }

    @Test
    public void settingsSignOutAndCountMessagesRuleWhatIsShown() {
        // With instruction notifications switched off, the message still counts but posts nothing.
        AppController.setInstructionNotification(false);
        push("INSTRUCTION", "5");
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertEquals(1, AppController.getInstructionNotificationNumber());
        // Two reads after a count of 1 leave the counter at 0, not below it.
        push("READ_NOTIFICATION", "8");
        push("READ_NOTIFICATION", "8");
        assertEquals(0, AppController.getInstructionNotificationNumber());
        AppController.setPatrolNotificationNumber(4);
        // CLEAR_NOTIFICATION resets the patrol counter from 4 to 0.
        push("CLEAR_NOTIFICATION", "9");
        assertEquals(0, AppController.getPatrolNotificationNumber());
        // GPSTRACKING with STATUS "1" leaves a pending JobScheduler job with id 2.
        push("GPSTRACKING", "0", "STATUS", "1");
        assertNotNull(TestHost.app().getSystemService(JobScheduler.class).getPendingJob(2));
        // KICK signs the user out and opens the start; later messages are dropped.
        push("KICK", "0");
        // Signing out stores isLogin as "0" in the app settings.
        assertEquals("0", AppUtil.getSetting(TestHost.app(), "isLogin", ""));
        assertEquals(SplashScreen.class.getName(), TestHost.nextStarted().getComponent().getClassName());
        // posted is never called in this test, so the shade is never cleared. The count of one
        // covers every message pushed here.
        push("IJIN", "3");
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void newTokenIsStoredWithTheServer() {
        // The token is handed in as Firebase does when it issues a new one.
        service.onNewToken("token-baru-1");
        // The test polls the firebase_pref preferences until the token key holds the new value,
        // rather than reading it once.
        TestHost.waitUntil("the token stored", () -> "token-baru-1".equals(TestHost.app()
                .getSharedPreferences("firebase_pref", 0).getString(MyFirebaseMessagingService.FIREBASE_TOKEN, null)));
    }
}
