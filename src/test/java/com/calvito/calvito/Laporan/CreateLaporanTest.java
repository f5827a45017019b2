/*
 * Robolectric tests for the report forms, the plain CreateLaporan and the type-bound
 * CreateLaporanTkc. They check the online send, which the leader's group list then shows with its
 * photo, and the offline path. On that path the report is kept in the device database, listed and
 * searchable in MenuEmemo's offline tab, and later sent and marked sent once
 * TestHost.network(true) restores the network. They also check the form's refusals. Server state
 * is read back through ReportHost.api(), and the device state through TestHost.db.
 */
package com.calvito.calvito.Laporan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.Activity.CreateLaporan;
import com.calvito.calvito.Laporan.Activity.DetailLaporanOffline;
import com.calvito.calvito.Laporan.CustomTKC.CreateLaporanTkc;
import com.calvito.calvito.Laporan.CustomTKC.ListReport;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.calvito.calvito.Utility.FullScreenImageOffline;
import com.calvito.calvito.cleaningservice.ememo.historyememo.MenuEmemo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The report form (CreateLaporan): sent online, or kept on the device and sent by SendReportWorker. */
@RunWith(RobolectricTestRunner.class)
public class CreateLaporanTest {

    @Before
    public void setUp() {
        ReportHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Opens the report form and fills it with the cleaning category, a subject, a text and a photo. */
    private static CreateLaporan fill(String subject) {
        CreateLaporan form = TestHost.launch(CreateLaporan.class, null);
        Spinner category = form.findViewById(R.id.spinner);
        TestHost.waitUntil("the categories", () -> category.getAdapter() != null);
        // Index 3 is the category that the first test reads back as "Kebersihan".
        category.setSelection(3);
        // Idling lets the spinner's selection listener run before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.txtPerihal)).setText(subject);
        ((EditText) form.findViewById(R.id.txtKeterangan)).setText("Lorong lantai 2 gelap");
        // Fills the first photo slot, because a report needs at least one attachment to pass the
        // form's check.
        ReportHost.takePhoto(form, form.findViewById(R.id.img1));
        return form;
    }

    @Test
    public void reportIsSentWithItsPhotoAndListedForTheLeader() throws Exception {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        CreateLaporan form = fill("Lampu lorong mati");
        form.findViewById(R.id.btnKirim).performClick();
        TestHost.waitUntil("the report sent", form::isFinishing);

        TestHost.signIn("danru.a@example.com", "rahasia1");
        com.calvito.calvito.ModelService.Report.ListReport.ListReport group = ReportHost.api().getMyGroupReport(1, null, null, null).execute().body();
        assertEquals("Lampu lorong mati", group.getSuccess().get(0).getSubject());
        assertEquals("Kebersihan", group.getSuccess().get(0).getCategory().getName());
        // Exactly one attachment arrives, which shows the photo travelled with the report.
        assertEquals(1, group.getSuccess().get(0).getAttachments().size());
    }

    @Test
    public void reportWithoutConnectionIsKeptListedAndSentByTheWorker() throws Exception {
        // a tenant that works offline, on a device that has lost its network
        UserModel user = TestHost.signIn("satpam.a1@example.com", "rahasia2");
        user.getSuccess().setStatusOfflineMode(1);
        // The changed profile must be stored back in AppController, or the form would still read
        // the online setting.
        AppController.setUserProfile(user);
        CreateLaporan form = fill("Pintu darurat macet");
        ReportHost.sendAndKeep(form, R.id.btnKirim);
        TestHost.waitUntil("the report kept", form::isFinishing);

        // The offline list shows it, not sent yet, with its photo kept on the device.
        MenuEmemo menu = TestHost.launch(MenuEmemo.class, null);
        RecyclerView list = ReportHost.tab(menu, 4);
        // The list already has two items before filtering. The "hujan" search then empties it, and
        // the "pintu" search brings it back to two, so the kept report is among the matches.
        TestHost.waitUntil("the offline list", () -> list.getAdapter().getItemCount() == 2);
        ReportHost.search(menu, list, "hujan", 0);
        ReportHost.search(menu, list, "pintu", 2);
        ReportHost.tapRow(list, 1);
        DetailLaporanOffline detail = TestHost.launch(DetailLaporanOffline.class, TestHost.nextStarted());
        assertEquals("Pintu darurat macet", ((TextView) detail.findViewById(R.id.txtPerihal)).getText().toString());
        // The detail reports the kept report as not sent yet.
        assertEquals("Belum terkirim", ((TextView) detail.findViewById(R.id.tvTerkirim)).getText().toString());
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.pager);
        pager.getChildAt(0).findViewById(R.id.image).performClick();
        // Its photo opens in the offline full-screen viewer, reading the copy kept on the device.
        assertEquals(FullScreenImageOffline.class.getName(), TestHost.nextStarted().getComponent().getClassName());

        // The network comes back: the worker sends it, and the device marks it sent.
        TestHost.network(true);
        // Waits until the DAO's not-yet-sent query is empty, which happens only after the worker
        // has sent the report.
        TestHost.waitUntil("the worker's send", () -> TestHost.db(d -> d.getReportOfflineDAO().getNotYetSendedReport(2)).isEmpty());
        com.calvito.calvito.ModelService.Report.ListReport.ListReport mine = ReportHost.api().getMyListReport(1, null, null, null).execute().body();
        assertEquals("Pintu darurat macet", mine.getSuccess().get(0).getSubject());
        assertEquals(1, mine.getSuccess().get(0).getAttachments().size());
        // After the send, the stored row carries a send time.
        assertTrue(TestHost.db(d -> d.getReportOfflineDAO().getAllReport(2)).get(0).getSendTime() != null);
    }

    @Test
    public void reportMissingATextOrAPhotoIsNotSent() throws Exception {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        CreateLaporan form = TestHost.launch(CreateLaporan.class, null);
        Spinner category = form.findViewById(R.id.spinner);
        TestHost.waitUntil("the categories", () -> category.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.txtKeterangan)).setText("Tanpa perihal");
        form.findViewById(R.id.btnKirim).performClick();
        // Only the subject message appears, ending in a space and a newline, because the text is
        // filled. The photo check has not run yet, which shows it comes after the field checks.
        assertEquals("Masukan Perihal \n", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) form.findViewById(R.id.txtPerihal)).setText("Tanpa foto");
        form.findViewById(R.id.btnKirim).performClick();
        // With the subject filled, the attachment check is the one that refuses.
        assertEquals(form.getString(R.string.minimal_1_attachment), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // The server list still holds one report, so neither refused click sent anything.
        assertEquals(1, ReportHost.api().getMyListReport(1, null, null, null).execute().body().getSuccess().size());
    }

    @Test
    public void customFormSendsTheReportTypeChosenInTheReportList() throws Exception {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        ListReport types = TestHost.launch(ListReport.class, null);
        types.findViewById(R.id.btnKebakaran).performClick();
        CreateLaporanTkc form = TestHost.launch(CreateLaporanTkc.class, TestHost.nextStarted());
        Spinner category = form.findViewById(R.id.spinner);
        TestHost.waitUntil("the category of the type", () -> category.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // The type chosen in ListReport fixes the category and disables the spinner, so it cannot
        // be changed.
        assertEquals("Laporan Temuan", category.getSelectedItem());
        assertFalse(category.isEnabled());
        ((EditText) form.findViewById(R.id.txtPerihal)).setText("Kabel terkelupas");
        ((EditText) form.findViewById(R.id.txtKeterangan)).setText("Panel listrik lantai 3");
        ReportHost.takePhoto(form, form.findViewById(R.id.img1));
        form.findViewById(R.id.btnKirim).performClick();
        TestHost.waitUntil("the report sent", form::isFinishing);

        com.calvito.calvito.ModelService.Report.ListReport.ListReport mine = ReportHost.api().getMyListReport(1, null, null, null).execute().body();
        assertEquals("Kabel terkelupas", mine.getSuccess().get(0).getSubject());
        // The sent report keeps the category that the type fixed.
        assertEquals("Laporan Temuan", mine.getSuccess().get(0).getCategory().getName());
    }
}
