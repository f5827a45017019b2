/*
 * Exercises the team-response part of the report form, from filling it through to the leader's
 * lists and detail screens, both online and through the device database when the network is down.
 * fill() opens the form, selects spinner position 2, sets the radio buttons and text fields and
 * attaches a photo through ReportHost.takePhoto. The tests then send the response as one user and
 * read it back as the group leader, or as the sender from the kept list. The menu tabs at
 * positions 5 and 6 hold the group's team responses and the kept offline ones.
 */
package com.calvito.calvito.Laporan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.Activity.CreateLaporan;
import com.calvito.calvito.Laporan.Activity.DetailLaporanTeamResponse;
import com.calvito.calvito.Laporan.Activity.DetailLaporanTeamResponseFromNotification;
import com.calvito.calvito.Laporan.Activity.DetailLaporanTeamResponseOffline;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.ListTeamResponse;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.calvito.calvito.cleaningservice.ememo.historyememo.MenuEmemo;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;



/** Team-response reports: the form inside the report form, the lists, the details, and the offline ones sent by their worker. */
@RunWith(RobolectricTestRunner.class)
public class TeamResponseTest {

    @Before
    public void setUp() {
        ReportHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the report form and fills its team-response part for the first project's first group, with a photo. */
    private static CreateLaporan fill() {
        CreateLaporan form = TestHost.launch(CreateLaporan.class, null);
        Spinner category = form.findViewById(R.id.spinner);
        // The category spinner is filled from the network, so it is awaited before position 2 is
        // selected.
        TestHost.waitUntil("the categories", () -> category.getAdapter() != null);
        category.setSelection(2);
        Spinner group = form.findViewById(R.id.spGroup);
        // After that category is chosen, the form loads the first project's groups into spGroup;
        // the idle lets its selection callbacks settle before the fields are set.
        TestHost.waitUntil("the groups of the first project", () -> group.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) form.findViewById(R.id.rbNotOnPlace)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rbNotBersih)).setChecked(true);
        ((EditText) form.findViewById(R.id.etGuardName)).setText("Joko");
        ((EditText) form.findViewById(R.id.etKeterangan)).setText("Pos jaga kosong");
        ((EditText) form.findViewById(R.id.etActivity)).setText("Layanan nasabah");
        // The photo fills the first team-response image slot; the offline test later expects
        // exactly one attachment on the sent report.
        ReportHost.takePhoto(form, form.findViewById(R.id.teamResponseImg1));
        return form;
    }

    @Test
    public void teamResponseIsSentListedForTheLeaderAndOpenedFromANotification() {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        CreateLaporan form = fill();
        form.findViewById(R.id.submitReportResponseTeam).performClick();
        // The form finishes itself once the send completes, so isFinishing marks the send as done.
        TestHost.waitUntil("the team response sent", form::isFinishing);

        TestHost.signIn("danru.a@example.com", "rahasia1");
        RecyclerView list = ReportHost.tab(TestHost.launch(MenuEmemo.class, null), 5);
        // The single row is the response itself, with no header, hence the tap at position 0.
        TestHost.waitUntil("the group's team responses", () -> list.getAdapter().getItemCount() == 1);
        ReportHost.tapRow(list, 0);
        DetailLaporanTeamResponse detail = TestHost.launch(DetailLaporanTeamResponse.class, TestHost.nextStarted());
        assertEquals("Menara Sentral (Regu A)", text(detail, R.id.txtAreaPenjagaan));
        assertEquals("Not On Place", text(detail, R.id.txtKeberadaanPetugasJaga));
        assertEquals("Not Bersih", text(detail, R.id.txtKebersihanRuangan));
        assertEquals("Pos jaga kosong", text(detail, R.id.txtHasilTemuan));

        // The notification screen receives only the id extra and must load the rest from the
        // server; the guard and sender names checked come from that read.
        DetailLaporanTeamResponseFromNotification pushed = TestHost.launch(DetailLaporanTeamResponseFromNotification.class,
                new Intent().putExtra("id", "1"));
        TestHost.waitUntil("the report read by its id", () -> "Joko".equals(text(pushed, R.id.txtPetugasJaga)));
        assertEquals("Andi Wijaya", text(pushed, R.id.txtNamaPengirim));
    }

    @Test
    public void leaderSignedOutElsewhereIsToldTheServersReason() {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        // The leader's token is then refused, so the group tab's request fails with 401 and the
        // toast repeats the raw error body after its fixed prefix.
        TestHost.signOutElsewhere("danru.a@example.com", "rahasia1", 101);
        ReportHost.tab(TestHost.launch(MenuEmemo.class, null), 5);
        TestHost.waitUntil("the server's reason", () -> ShadowToast.showedToast("Terjadi Kesalahan ,  "
                + "{\"status_code\":401,\"status_detail\":\"Unauthenticated.\",\"errors\":{\"Code\":0,\"message\":\"Unauthenticated.\"}}"));
    }

    @Test
    public void projectsAnsweredAfterTheRoLeftAreDropped() {
        TestHost.signIn("ro@example.com", "rahasia7");
        // Built through a controller instead of TestHost.launch so that the screen can be torn
        // down right after the tab starts its requests.
        ActivityController<MenuEmemo> menu = Robolectric.buildActivity(MenuEmemo.class).setup();
        ((TabLayout) menu.get().findViewById(R.id.result_tabs)).getTabAt(5).select();
        menu.pause().stop().destroy();
        // Answers that arrive after destroy are delivered by idling the looper; the test has no
        // assertion and fails only if handling them throws.
        TestHost.awaitCalls();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teamResponseWithoutConnectionIsKeptListedAndSentByItsWorker() throws Exception {
        // a tenant that works offline, on a device that has lost its network
        UserModel user = TestHost.signIn("satpam.a1@example.com", "rahasia2");
        // Offline mode is switched on in the stored profile so that the form offers to keep the
        // report when sending fails.
        user.getSuccess().setStatusOfflineMode(1);
        AppController.setUserProfile(user);
        CreateLaporan form = fill();
        ReportHost.sendAndKeep(form, R.id.submitReportResponseTeam);
        TestHost.waitUntil("the team response kept", form::isFinishing);

        MenuEmemo menu = TestHost.launch(MenuEmemo.class, null);
        RecyclerView list = ReportHost.tab(menu, 6);
        TestHost.waitUntil("the kept team response", () -> list.getAdapter().getItemCount() == 1);
        // A word absent from the kept response leaves no rows; the guard's name typed in fill()
        // brings the one row back.
        ReportHost.search(menu, list, "hujan", 0);
        ReportHost.search(menu, list, "joko", 1);
        ReportHost.tapRow(list, 0);
        Intent opened = TestHost.nextStarted();
        // Without the app's class loader, the parcelable ListTeamResponse extra in the started
        // intent cannot be read back in the detail screen.
        opened.setExtrasClassLoader(ListTeamResponse.class.getClassLoader());
        DetailLaporanTeamResponseOffline detail = TestHost.launch(DetailLaporanTeamResponseOffline.class, opened);
        assertEquals("Joko", text(detail, R.id.txtPetugasJaga));
        assertEquals("Not On Place", text(detail, R.id.txtKeberadaanPetugasJaga));

        // The network comes back: the worker the form queued sends it.
        TestHost.network(true);
        // The wait polls the device database until its unsent list for id 2 is empty once the
        // network is back.
        TestHost.waitUntil("the worker's send", () -> TestHost.db(d -> d.getReportTeamResponseDAO().getNotYetSendedReport(2)).isEmpty());

        TestHost.signIn("danru.a@example.com", "rahasia1");
        // Read as the leader straight from the API to check that the worker's send carried the
        // same fields and the photo.
        ListTeamResponse sent = ReportHost.api().getMyTeamResponseReport(1, null, null, null).execute().body().getSuccess().get(0);
        assertEquals("Pos jaga kosong", sent.getHasilTemuanKeterangan());
        assertEquals("Menara Sentral (Regu A)", sent.getAreaPenjagaan());
        assertEquals(1, sent.getAttachments().size());
    }
}
