/*
 * End-to-end tests of e-letters, each starting from ReportHost.start and ending with
 * TestHost.stop. A screen reached by a click is launched from the intent TestHost.nextStarted
 * returns, and the server's state is then checked through ReportHost.api. A test may sign in again
 * as another account, so a letter one user writes is looked for in another user's menu. The fill
 * helper sets up the form with the recipient, subject, text and photo that the sending tests
 * share, and later tests vary the recipients, the attachment, the connection and the session
 * around it.
 */
package com.calvito.calvito.ELetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ELetter.MultiSelectionSpinner.MultiSelectionSpinnerEletter;
import com.calvito.calvito.FirebaseUtils.MyFirebaseMessagingService;
import com.calvito.calvito.Instruksi.InstructionJobsTest;
import com.calvito.calvito.Laporan.Activity.DetailLaporan;
import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.Laporan.ReportHost;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.ModelService.Eletter.getEletter.Eletter;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;


/** E-letters: written to chosen recipients from the letter menu, listed by and to me, read from a notification. */
@RunWith(RobolectricTestRunner.class)
public class ELetterTest {

    @Before
    public void setUp() {
        ReportHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    private static RecyclerView tab(MenuELetter menu, int position) {
        ((TabLayout) menu.findViewById(R.id.result_tabs)).getTabAt(position).select();
        return menu.findViewById(R.id.recyclerView);
    }

    /** Fills the letter form with Dewi Lestari as its recipient, a subject, a text and a photo. */
    private static void fill(CreateELetter form, String subject) {
        Spinner category = form.findViewById(R.id.spinner);
        MultiSelectionSpinnerEletter recipients = form.findViewById(R.id.spinner2);
        // The categories are loaded after the form opens, so the helper waits for the spinner's
        // adapter before it touches the recipients.
        TestHost.waitUntil("categories", () -> category.getAdapter() != null);
        // ticks Dewi Lestari once the group's members are offered
        TestHost.waitUntil("the group's members", () -> {
            // Selects positions 0 to 9 in turn and stops once Dewi Lestari is among the selected
            // names; returning false makes waitUntil retry while the member list is still loading.
            for (int i = 0; i < 10; i++) {
                recipients.setSelection(i);
                if (recipients.getSelectedStrings().contains("Dewi Lestari")) {
                    return true;
                }
            }
            return false;
        });
        ((EditText) form.findViewById(R.id.txtPerihal)).setText(subject);
        ((EditText) form.findViewById(R.id.txtKeterangan)).setText("Mulai Senin");
        // The photo goes into the first attachment slot, img1.
        ReportHost.takePhoto(form, form.findViewById(R.id.img1));
    }

    @Test
    public void letterWithARecipientAndAPhotoIsListedForBothAndReadByTheRecipient() throws Exception {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        MainMenu home = TestHost.launch(MainMenu.class, null);
        home.findViewById(R.id.btneletter).performClick();
        // The menu was opened by the click, so it is launched from the captured intent and keeps
        // that intent's extras.
        MenuELetter menu = TestHost.launch(MenuELetter.class, TestHost.nextStarted());
        menu.findViewById(R.id.btnPengajuanIjin).performClick();
        CreateELetter form = TestHost.launch(CreateELetter.class, TestHost.nextStarted());
        fill(form, "Jadwal piket baru");
        form.findViewById(R.id.btnKirim).performClick();
        // The form finishing itself is taken as the sign that the send completed.
        TestHost.waitUntil("the letter sent", form::isFinishing);

        RecyclerView sent = tab(TestHost.launch(MenuELetter.class, null), 0);
        // Waits for exactly two rows, and row 1 is then opened as the letter just sent.
        TestHost.waitUntil("my letters", () -> sent.getAdapter().getItemCount() == 2);
        ReportHost.tapRow(sent, 1);
        DetailLaporan outgoing = TestHost.launch(DetailLaporan.class, TestHost.nextStarted());
        assertEquals("Penerima", ((TextView) outgoing.findViewById(R.id.labelPengirim)).getText().toString());
        assertEquals("Dewi Lestari", ((TextView) outgoing.findViewById(R.id.txtPengirim)).getText().toString());
        // The id of the newest letter on page 1 of my sent letters is kept to prove that the
        // recipient later opens this same letter.
        int id = ReportHost.api().getEletterByMe(1).execute().body().getSuccess().getReport().get(0).getId();

        TestHost.signIn("satpam.a2@example.com", "rahasia3");
        MenuELetter inbox = TestHost.launch(MenuELetter.class, null);
        RecyclerView received = tab(inbox, 1);
        TestHost.waitUntil("letters to me", () -> received.getAdapter().getItemCount() == 2);
        ReportHost.tapRow(received, 1);
        Intent opened = TestHost.nextStarted();
        // the detail marks the letter read on the server by this id
        assertEquals(id, ((Laporan) opened.getParcelableExtra("data")).getId());
        DetailLaporan letter = TestHost.launch(DetailLaporan.class, opened);
        assertEquals("Jadwal piket baru", ((TextView) letter.findViewById(R.id.txtPerihal)).getText().toString());
        // Now read by the recipient, the name field shows the sender, Andi Wijaya, instead of a
        // recipient.
        assertEquals("Andi Wijaya", ((TextView) letter.findViewById(R.id.txtPengirim)).getText().toString());
        assertEquals("Surat Perintah", ((TextView) letter.findViewById(R.id.txtKategori)).getText().toString());
    }

    @Test
    public void letterToSemuaReachesEachMemberListed() {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        CreateELetter form = TestHost.launch(CreateELetter.class, null);
        fill(form, "Apel gabungan");
        MultiSelectionSpinnerEletter recipients = form.findViewById(R.id.spinner2);
        // Clears the tick that fill set on Dewi Lestari, so only the "Semua" choice decides who
        // receives the letter.
        recipients.clearSelection();
        // After "Semua" is ticked, position 1 being Budi Santoso and checked shows that the choice
        // also ticks the individual members.
        AlertDialog pick = InstructionJobsTest.tick(recipients, "Semua");
        assertEquals("Budi Santoso", pick.getListView().getItemAtPosition(1));
        assertTrue(pick.getListView().isItemChecked(1));
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.btnKirim).performClick();
        TestHost.waitUntil("the letter sent", form::isFinishing);

        // Each listed member signs in in turn and must find the subject in row 1 of their incoming
        // tab.
        for (String[] member : new String[][] {{"danru.a@example.com", "rahasia1"}, {"satpam.a2@example.com", "rahasia3"}}) {
            TestHost.signIn(member[0], member[1]);
            RecyclerView received = tab(TestHost.launch(MenuELetter.class, null), 1);
            TestHost.waitUntil("the letter in Surat Masuk of " + member[0],
                    () -> "Apel gabungan".equals(ReportHost.text(received, 1, R.id.txtPerihal)));
        }
    }

    @Test
    public void aDocumentReplacedByAPhotoIsNotSentWithIt() throws Exception {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        CreateELetter form = TestHost.launch(CreateELetter.class, null);
        // A PDF is picked into img1 first; fill then takes a photo into the same slot, which
        // replaces it.
        ReportHost.pickDocument(form, form.findViewById(R.id.img1), "denah.pdf");
        fill(form, "Denah baru");
        // The document's name label is hidden once a photo takes the slot.
        assertFalse(form.findViewById(R.id.textImg1).isShown());
        form.findViewById(R.id.btnKirim).performClick();
        TestHost.waitUntil("the letter sent", form::isFinishing);
        Eletter sent = ReportHost.api().getEletterByMe(1).execute().body().getSuccess().getReport().get(0);
        assertEquals("Denah baru", sent.getSubject());
        // The stored letter has a single attachment, the photo, so the replaced PDF was not
        // uploaded.
        assertEquals(1, sent.getAttachments().size());
    }

    @Test
    public void letterWithoutConnectionIsKeptAndSentByTheWorker() throws Exception {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        CreateELetter form = TestHost.launch(CreateELetter.class, null);
        fill(form, "Rapat regu");
        // sendAndKeep presses send while there is no connection, so the form stores the letter
        // locally instead of sending it.
        ReportHost.sendAndKeep(form, R.id.btnKirim);
        TestHost.waitUntil("the letter kept", form::isFinishing);
        // The kept row in the offline table still carries the subject typed into the form.
        assertEquals("Rapat regu", TestHost.db(d -> d.getReportOfflineDAO().getNotYetSendedReport(2)).get(0).getSubject());

        // The network comes back: the worker the form queued sends what it kept.
        TestHost.network(true);
        // Polls until the offline table is empty again, meaning the worker sent the letter and
        // removed its row.
        TestHost.waitUntil("the worker's send", () -> TestHost.db(d -> d.getReportOfflineDAO().getNotYetSendedReport(2)).isEmpty());
        // The newest report on page 1 of the server's list is then the letter that was kept.
        assertEquals("Rapat regu", ReportHost.api().getMyListReport(1, null, null, null).execute().body().getSuccess().get(0).getSubject());
    }

    @Test
    public void formOpenedAfterTheSessionEndedStaysOpen() throws Exception {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        // Signed out on the server, so the form's project list is answered with 401 and no body.
        ReportHost.api().clearFirebaseToken("").execute();
        CreateELetter form = TestHost.launch(CreateELetter.class, null);
        // Ten rounds of 100 ms main-looper time plus 100 ms of real sleep give the background
        // answer and any posted UI work about a second to act before the check.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // The 401 answer must not close the form.
        assertFalse(form.isFinishing());
    }

    @Test
    public void letterNamedByANotificationOpensForItsRecipient() throws Exception {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        // The letter is created directly through the API as a multipart form, without the form
        // screen.
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("category_id", "2").addFormDataPart("subject", "Berita acara")
                .addFormDataPart("message", "Kunci gudang hilang").addFormDataPart("personnel_ids[]", "3").build();
        // Success is read from the status code in the response body, which must be 200.
        assertEquals(200, (int) ReportHost.api().createEletter(body).execute().body().getStatusCode());

        TestHost.signIn("satpam.a2@example.com", "rahasia3");
        // The service is set up after the recipient signs in, so the message is handled in the
        // recipient's session.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle message = new Bundle();
        message.putString("TYPE", "ELETTER");
        message.putString("ID", "1");
        message.putString("TITLE", "E-Letter");
        message.putString("BODY", "Berita acara");
        // The data message is handed straight to onMessageReceived with TYPE "ELETTER" and ID "1".
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager notifications = (NotificationManager) TestHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until exactly one notification has been posted.
        TestHost.waitUntil("the notification", () -> shadowOf(notifications).size() == 1);
        android.app.PendingIntent tap = shadowOf(notifications).getAllNotifications().get(0).contentIntent;
        // The saved intent of the notification's tap action is launched as if the user had opened
        // the notification.
        DetailLaporan letter = TestHost.launch(DetailLaporan.class, shadowOf(tap).getSavedIntent());
        assertEquals("Berita acara", ((TextView) letter.findViewById(R.id.txtPerihal)).getText().toString());
        assertEquals("Kunci gudang hilang", ((TextView) letter.findViewById(R.id.txtKeterangan)).getText().toString());
    }
}
