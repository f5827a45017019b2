/*
 * Tests QR attendance. The leader signs in and reads two QR bitmaps from the ShowQR and
 * ShowQRDetail screens. The member then scans them in the attendance menu's QR tab. Each scan
 * starts the scanner for a result, feeds it a bitmap through onFrame, and returns the scanner's
 * result to the menu, which sends the attendance to the server. The tests check the refusal toasts
 * for a wrong code, for a code that is not the leader's, and for checking out before checking in.
 * They then check that the stored day records the QR method.
 */
package com.calvito.calvito.Absensi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.Absensi.Activity.ShowQR;
import com.calvito.calvito.Absensi.Activity.ShowQRDetail;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Details;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.calvito.calvito.barcode_reader.BarcodeReaderVer2Activity;
import com.calvito.cleaningService.Absensi.FragmentAbsensiQR;
import com.google.gson.Gson;

import net.glxn.qrgen.android.QRCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** QR attendance: the member scans the code the group leader shows. */
@RunWith(RobolectricTestRunner.class)
public class QrAttendanceTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Presses a QR button of the attendance menu's QR tab and lets the scanner see the code. */
    private void scan(MenuAbsensi menu, int button, Bitmap code) {
        Support.fragment(menu, FragmentAbsensiQR.class).getView().findViewById(button).performClick();
        // The button starts the scanner for a result. That intent is reused to build the scanner,
        // so it gets the same extras the menu sent.
        ShadowActivity.IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
        BarcodeReaderVer2Activity scanner = Robolectric.buildActivity(BarcodeReaderVer2Activity.class, asked.intent).setup().get();
        // The menu is set as the calling activity so the scanner's result code and intent can be
        // read back after it finishes.
        shadowOf(scanner).setCallingActivity(new ComponentName(menu, MenuAbsensi.class));
        scanner.onFrame(code);
        assertTrue(scanner.isFinishing());
        // Returning the scanner's result to the menu, as the system would, is what makes the menu
        // send the attendance.
        shadowOf(menu).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private Details today() {
        // Parses the details JSON of element 0, the first day in the signed-in member's month.
        return new Gson().fromJson(Support.myMonth().getSuccess().get(0).getDetails(), Details.class);
    }

    /** The QR code the leader's screen shows for one button: ShowQR, then ShowQRDetail. */
    private Bitmap leadersCode(int button) {
        ShowQR showQr = TestHost.launch(ShowQR.class, null);
        // The button gains its click listener only once the leader's code is available, so the
        // test waits for that before clicking.
        TestHost.waitUntil("the leader's code", () -> showQr.findViewById(button).hasOnClickListeners());
        showQr.findViewById(button).performClick();
        ShowQRDetail detail = TestHost.launch(ShowQRDetail.class, TestHost.nextStarted());
        // Reads the bitmap drawn into the detail screen's image, which is what a member's camera
        // would see.
        return ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.imgQR)).getDrawable()).getBitmap();
    }

    @Test
    public void scanningTheCodesTheLeaderShowsChecksInAndOut() {
        Support.signIn("danru.a@example.com", "rahasia1");
        // The leader has two buttons with two codes: the first is used for check-in and the second
        // for check-out.
        Bitmap in = leadersCode(R.id.btnKeamanan);
        Bitmap out = leadersCode(R.id.btnKebakaran);

        Support.signIn("satpam.a1@example.com", "rahasia2");
        MenuAbsensi menu = TestHost.launch(MenuAbsensi.class, null);
        // The check-out code scanned with the check-in button is refused with a toast, and no
        // attendance is recorded.
        scan(menu, R.id.btnQrIn, out);
        TestHost.waitUntil("the wrong code refused", () -> "QR Code ini bukan untuk jenis absen ini.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        scan(menu, R.id.btnQrIn, in);
        TestHost.waitUntil("the check-in dialog", () -> "Scan QR Code Apel Pagi Berhasil".equals(Support.dialogText(R.id.txtKeterangan)));
        // The check-in is stored with "qr" as the way the member was present.
        assertEquals("qr", today().getPresentBy());

        scan(menu, R.id.btnQrOut, out);
        TestHost.waitUntil("the check-out dialog", () -> "Absen pulang berhasil.".equals(Support.dialogText(R.id.txtPilihAbsen)));
        assertEquals("qr", today().getLeavingBy());
    }

    @Test
    public void aCodeThatIsNoLeadersIsRefused() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        MenuAbsensi menu = TestHost.launch(MenuAbsensi.class, null);
        // This code does not belong to the member's own leader, so the scan is refused and the
        // month stays empty.
        scan(menu, R.id.btnQrIn, QRCode.from("iPQR-0003-SATPAMA2").bitmap());
        TestHost.waitUntil("the refusal", () -> "QR Code bukan milik danru regu Anda.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(Support.myMonth().getSuccess().isEmpty());
    }

    @Test
    public void checkingOutBeforeCheckingInIsRefused() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        MenuAbsensi menu = TestHost.launch(MenuAbsensi.class, null);
        // Even with the leader's check-out code, checking out is refused while there is no
        // check-in.
        scan(menu, R.id.btnQrOut, QRCode.from("oPQR-0001-DANRUA").bitmap());
        TestHost.waitUntil("the refusal", () -> "Anda belum absen masuk.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theScannerHandsThePatrolCodeBackWithItsSource() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        // Only the "from" extra is set, to check what the scanner returns for that source without
        // going through the menu.
        Intent intent = new Intent(TestHost.app(), BarcodeReaderVer2Activity.class).putExtra("from", "PATROLI");
        BarcodeReaderVer2Activity scanner = Robolectric.buildActivity(BarcodeReaderVer2Activity.class, intent).setup().get();
        shadowOf(scanner).setCallingActivity(new ComponentName(TestHost.app(), MenuAbsensi.class));
        scanner.onFrame(QRCode.from("ZONE-LOBBY").bitmap());
        // The scanner hands back the decoded text as "barcode" and the source it was given as
        // "source", with QR_RESULT_OK as the result code.
        assertEquals(MenuAbsensi.QR_RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("ZONE-LOBBY", shadowOf(scanner).getResultIntent().getStringExtra("barcode"));
        assertEquals("PATROLI", shadowOf(scanner).getResultIntent().getStringExtra("source"));
    }
}
