/*
 * Runs one offline patrol end to end and one offline refusal. The order matters: the zones must be
 * kept on the device while still online, the check must be stored before the offline screens can
 * list it, and the network returns only at the end so the worker's send can be watched. Device
 * state is read through TestHost.db with the key in SATPAM_A1, and server state through
 * PatrolHost.
 */
package com.calvito.calvito.Patroli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.ReportHost;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.Patroli.Activity.CreatePatroli;
import com.calvito.calvito.Patroli.Activity.DetailInfoZonaOffline;
import com.calvito.calvito.Patroli.Activity.DetailListPatroliOffline;
import com.calvito.calvito.Patroli.Activity.MenuPatroli;
import com.calvito.calvito.Patroli.Activity.MenuPatroliOffline;
import com.calvito.calvito.Patroli.Fragment.FragmentPatroliOffline;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * Offline patrol: with the tenant's offline mode on, a patrol made without a connection is kept in
 * the device database, shown in the offline menu, and sent by SendPatroliWorker once the network
 * is back, then cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePatrolTest {
    /**
     * The personnel key that the device tables use for satpam.a1 in every DAO query here.
     */
    private static final int SATPAM_A1 = 2;

    @Before
    public void setUp() {
        PatrolHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /**
     * Returns the member's checks kept on the device and not yet synced; the send is confirmed
     * once this list is empty.
     */
    private List<CheckedTime> stored() {
        return TestHost.db(d -> d.getCheckTimeDAO().getAllCheckTimeNotSync(SATPAM_A1));
    }

    @Test
    public void patrolWithoutConnectionIsStoredThenSentAndCleared() throws IOException {
        UserModel me = TestHost.signIn("satpam.a1@example.com", "rahasia2");
        // Offline mode is a flag on the signed-in profile; setting it and storing the profile
        // again makes the app treat offline mode as on.
        me.getSuccess().setStatusOfflineMode(1);
        AppController.setUserProfile(me);
        // Opening the patrol menu online keeps my zones and their duties on the device.
        MenuPatroli menu = TestHost.launch(MenuPatroli.class, null);
        // Waits until both of the member's zones are written to the device tables, where the
        // offline CreatePatroli below reads its duties.
        TestHost.waitUntil("zones kept", () -> TestHost.db(d -> d.getPatrolPersonnelDAO().getAllPatrolPersonnelById(SATPAM_A1)).size() == 2);

        // From here on, CreatePatroli has no connection and works from the device tables.
        TestHost.network(false);
        CreatePatroli create = TestHost.launch(CreatePatroli.class,
                new Intent().putExtra("barcode", "ZQR-0001-LOBBY").putExtra("source", "PATROLI"));
        LinearLayout duties = create.findViewById(R.id.patrolilist);
        TestHost.waitUntil("duties kept on the device", () -> duties.getChildCount() == 2);
        ((CheckBox) duties.getChildAt(0)).setChecked(true);
        ((EditText) create.findViewById(R.id.txtPerihal)).setText("Lampu mati");
        ((EditText) create.findViewById(R.id.txtKeterangan)).setText("Sinyal hilang");
        // Takes two photos, so the stored check and its offline detail carry two pictures.
        ReportHost.takePhoto(create, create.findViewById(R.id.img1));
        ReportHost.takePhoto(create, create.findViewById(R.id.img2));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        create.findViewById(R.id.btnKirim).performClick();
        // Without a connection, sending asks a question first instead of finishing the screen.
        TestHost.waitUntil("offline question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the question stores the check on the device as unsynced.
        TestHost.waitUntil("stored", () -> stored().size() == 1);
        assertEquals("Lampu mati", stored().get(0).getSubject());

        // The offline menu lists the kept zone and its stored check.
        shadowOf(menu).clickMenuItem(R.id.offlineMode);
        MenuPatroliOffline offline = TestHost.launch(MenuPatroliOffline.class, TestHost.nextStarted());
        RecyclerView zones = PatrolHost.fragment(offline, FragmentPatroliOffline.class).getView().findViewById(R.id.recyclerView);
        PatrolHost.tapRow(zones, 0);
        DetailListPatroliOffline checks = TestHost.launch(DetailListPatroliOffline.class, TestHost.nextStarted());
        RecyclerView rows = checks.findViewById(R.id.listView);
        TestHost.waitUntil("stored check", () -> rows.getAdapter().getItemCount() == 1);
        PatrolHost.tapRow(rows, 0);
        assertEquals("Lobi Utama", ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.txtLokasi)).getText().toString());
        // Built through Robolectric instead of TestHost.launch so that the controller is kept and
        // the screen can be paused, stopped and destroyed below.
        ActivityController<DetailInfoZonaOffline> shown = Robolectric.buildActivity(DetailInfoZonaOffline.class, TestHost.nextStarted()).setup();
        DetailInfoZonaOffline info = shown.get();
        // The stored check is marked as not yet sent.
        assertEquals(info.getString(R.string.offline_not_sync), ((TextView) info.findViewById(R.id.statusTerkirim)).getText().toString());
        // Its two photos slide by themselves, and stop once the screen is closed.
        ViewPager photos = info.findViewById(R.id.pager);
        TestHost.waitUntil("the photos", () -> photos.getAdapter() != null && photos.getAdapter().getCount() == 2);
        shown.pause().stop().destroy();
        // Reads the current page after the screen is destroyed, so any later move would show up as
        // a different page.
        int shownLast = photos.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(shownLast, photos.getCurrentItem());

        // With the network back, the worker sends the stored check, and the test waits for the
        // unsynced list to empty.
        TestHost.network(true);
        TestHost.waitUntil("sent and cleared", () -> stored().isEmpty());
        CheckedTime sent = PatrolHost.myZone("Lobi Utama").getCheckedTimes().get(0);
        assertEquals("Lampu mati", sent.getSubject());
        assertEquals(1, sent.getDutyLists().size());
        // The by-zone query also comes back empty, so the record is removed from the device and
        // not only marked as sent.
        assertTrue(TestHost.db(d -> d.getCheckTimeDAO().getCheckTimeByZone(SATPAM_A1, 1)).isEmpty());
    }

    @Test
    public void codeWithoutDashWithoutConnectionIsNotListed() {
        UserModel me = TestHost.signIn("satpam.a1@example.com", "rahasia2");
        me.getSuccess().setStatusOfflineMode(1);
        AppController.setUserProfile(me);
        TestHost.network(false);
        // Offline, a code without a dash is refused with the same alert as an unknown zone gets
        // online.
        TestHost.launch(CreatePatroli.class, new Intent().putExtra("barcode", "LOBBY").putExtra("source", "PATROLI"));
        TestHost.waitUntil("refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("PATROLI Tidak Terdaftar", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
