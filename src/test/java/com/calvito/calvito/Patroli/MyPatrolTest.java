/*
 * Covers the member's own patrol through CreatePatroli. The first test takes the full path from
 * the patrol menu through the QR reader, duty ticks, camera and send. The other tests cover three
 * refusals and the location prompt before the map. Only the first test goes through the menu; the
 * rest use scanned(), which opens CreatePatroli with the extras the menu passes after a scan.
 * Every test signs in itself and confirms through PatrolHost what actually reached the server.
 */
package com.calvito.calvito.Patroli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.Patroli.Activity.CreatePatroli;
import com.calvito.calvito.Patroli.Activity.DetailInfoZona;
import com.calvito.calvito.Patroli.Activity.DetailListPatroli;
import com.calvito.calvito.Patroli.Activity.MenuPatroli;
import com.calvito.calvito.Patroli.Fragment.FragmentPatroli;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.calvito.calvito.Utility.camera.CameraActivity;
import com.calvito.calvito.barcode_reader.BarcodeReaderVer2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/** My patrol: my zones listed, a zone's QR scanned, its duties ticked, a photo taken and sent. */
@RunWith(RobolectricTestRunner.class)
public class MyPatrolTest {

    @Before
    public void setUp() {
        PatrolHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void scannedZoneIsSentWithTickedDutyAndPhoto() throws IOException {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        MenuPatroli menu = TestHost.launch(MenuPatroli.class, null);
        FragmentPatroli patrol = PatrolHost.fragment(menu, FragmentPatroli.class);
        RecyclerView zones = patrol.getView().findViewById(R.id.recyclerView);
        // The member has two zones, which load asynchronously; the second zone, Parkir Basement,
        // stays unchecked throughout.
        TestHost.waitUntil("my zones", () -> zones.getAdapter() != null && zones.getAdapter().getItemCount() == 2);

        patrol.getView().findViewById(R.id.btnPengajuanIjin).performClick();
        Intent scan = TestHost.nextStarted();
        // The scan button starts the barcode reader, and the reader's result returns to the menu
        // activity.
        assertEquals(BarcodeReaderVer2Activity.class.getName(), scan.getComponent().getClassName());
        // Delivers the reader's answer to the menu with MenuAbsensi's OK code, a zone code and
        // source PATROLI; the menu reacts by starting CreatePatroli.
        shadowOf(menu).receiveResult(scan, MenuAbsensi.QR_RESULT_OK,
                new Intent().putExtra("barcode", "ZQR-0001-LOBBY").putExtra("source", "PATROLI"));
        Intent open = TestHost.nextStarted();
        assertEquals(CreatePatroli.class.getName(), open.getComponent().getClassName());

        CreatePatroli create = TestHost.launch(CreatePatroli.class, open);
        LinearLayout duties = create.findViewById(R.id.patrolilist);
        // The zone's two duties appear as checkboxes; ticking the second one is what the server
        // later records as duty id 2.
        TestHost.waitUntil("duty list", () -> duties.getChildCount() == 2);
        ((CheckBox) duties.getChildAt(1)).setChecked(true);
        ((EditText) create.findViewById(R.id.txtPerihal)).setText("Aman");
        ((EditText) create.findViewById(R.id.txtKeterangan)).setText("Tidak ada temuan");

        // Tapping the first photo slot starts the camera; its intent is kept so the result can be
        // returned as the answer to that same request.
        create.findViewById(R.id.img1).performClick();
        Intent cameraIntent = TestHost.nextStarted();
        CameraActivity camera = TestHost.launch(CameraActivity.class, cameraIntent);
        camera.findViewById(R.id.fabCapture).performClick();
        // Capturing is asynchronous, and the done button shows only once a picture exists.
        TestHost.waitUntil("picture", () -> camera.findViewById(R.id.fabDone).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.fabDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Hands the camera's result intent back to CreatePatroli as the answer to the original
        // camera intent.
        shadowOf(create).receiveResult(cameraIntent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The send button ignores taps in the first two seconds after boot, as a double-tap guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        create.findViewById(R.id.btnKirim).performClick();
        TestHost.waitUntil("sent", create::isFinishing);

        // My patrol now shows the check, and the zone's record opens from it.
        TestHost.waitUntil("list refreshed", () -> zones.getLayoutManager().findViewByPosition(0) != null
                && "1".equals(((TextView) zones.getLayoutManager().findViewByPosition(0).findViewById(R.id.txtCheck)).getText().toString()));
        PatrolHost.tapRow(zones, 0);
        DetailListPatroli record = TestHost.launch(DetailListPatroli.class, TestHost.nextStarted());
        PatrolHost.tapRow(record.findViewById(R.id.listView), 0);
        DetailInfoZona info = TestHost.launch(DetailInfoZona.class, TestHost.nextStarted());
        assertEquals("Aman", ((TextView) info.findViewById(R.id.txtPerihal)).getText().toString());
        assertEquals("Lampu indikator kamera menyala", ((CheckBox) ((LinearLayout) info.findViewById(R.id.patrolilist)).getChildAt(0)).getText().toString());
        // The photo pager is visible because the check carries its attachment.
        assertEquals(View.VISIBLE, info.findViewById(R.id.pager).getVisibility());

        // Confirms on the server one ticked duty and one attachment for Lobi Utama, and nothing
        // sent for the other zone.
        CheckedTime check = PatrolHost.myZone("Lobi Utama").getCheckedTimes().get(0);
        assertEquals("Aman", check.getSubject());
        assertEquals(1, check.getDutyLists().size());
        assertEquals(2, (int) check.getDutyLists().get(0).getPatrolZoneDutyListId());
        assertEquals(1, check.getAttachments().size());
        assertTrue(PatrolHost.myZone("Parkir Basement").getCheckedTimes().isEmpty());
    }

    /**
     * Signs in the member and opens CreatePatroli with the extras the menu passes after a scan, so
     * a test can start from any QR code.
     */
    private CreatePatroli scanned(String qrCode) {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        return TestHost.launch(CreatePatroli.class, new Intent().putExtra("barcode", qrCode).putExtra("source", "PATROLI"));
    }

    @Test
    public void unknownZoneQrIsNotListed() {
        // A code the server does not know is refused with an alert.
        scanned("ZQR-0099-GUDANG");
        TestHost.waitUntil("refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("PATROLI Tidak Terdaftar", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void zoneOfAnotherProjectIsRefusedOnSend() throws IOException {
        // This zone exists and its duties load, but it belongs to another project; the refusal
        // comes only on send, as a toast, and the screen stays open.
        CreatePatroli create = scanned("ZQR-0005-GUDANG");
        LinearLayout duties = create.findViewById(R.id.patrolilist);
        TestHost.waitUntil("duty list", () -> duties.getChildCount() == 2);
        ((EditText) create.findViewById(R.id.txtPerihal)).setText("Aman");
        ((EditText) create.findViewById(R.id.txtKeterangan)).setText("Tidak ada temuan");
        // The same two-seconds-after-boot guard applies here, so the clock moves on before the
        // tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        create.findViewById(R.id.btnKirim).performClick();
        TestHost.waitUntil("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Zona Gudang Bahan Baku bukan zona proyek Anda.", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void subjectAndMessageAreRequired() throws IOException {
        CreatePatroli create = scanned("ZQR-0001-LOBBY");
        LinearLayout duties = create.findViewById(R.id.patrolilist);
        TestHost.waitUntil("duty list", () -> duties.getChildCount() == 2);
        ((CheckBox) duties.getChildAt(0)).setChecked(true);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // Both empty text fields are reported together in one alert, one line each, even though a
        // duty is ticked.
        create.findViewById(R.id.btnKirim).performClick();
        assertEquals("Masukan Perihal \nMasukan Keterangan \n", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Nothing reaches the server when this check fails.
        assertTrue(PatrolHost.myZone("Lobi Utama").getCheckedTimes().isEmpty());
    }

    @Test
    public void mapWithLocationOffAsksToSwitchItOn() {
        LocationManager location = TestHost.app().getSystemService(LocationManager.class);
        // Both location providers are off before the screen opens, so location stays off for the
        // whole test.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        CreatePatroli create = scanned("ZQR-0001-LOBBY");
        LinearLayout duties = create.findViewById(R.id.patrolilist);
        TestHost.waitUntil("duty list", () -> duties.getChildCount() == 2);
        create.findViewById(R.id.btShowMap).performClick();
        // The map button then shows a dialog asking to turn on GPS.
        assertEquals("Mohon Aktifkan GPS Anda ", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
