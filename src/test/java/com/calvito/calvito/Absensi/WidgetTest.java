/*
 * Tests drive the home-screen widget under Robolectric, with a fresh TestHost started and stopped
 * around each test. A widget view is created through the shadow AppWidgetManager, one of its
 * buttons is clicked, and TestHost.nextStarted reports the intent that click started. The first
 * test compares the selfie button's target before and after sign-in, then checks the report and
 * patrol buttons. The second follows the receiver activity's scan intent into the barcode reader,
 * feeds it a rendered QR image and reads the month's attendance back from the server.
 */
package com.calvito.calvito.Absensi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppWidget;
import com.calvito.calvito.Application.AppWidgetReceiverActivity;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Details;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.calvito.calvito.barcode_reader.BarcodeReaderVer2Activity;
import com.google.gson.Gson;

import net.glxn.qrgen.android.QRCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget: its buttons, and the QR scan it starts without a screen behind it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /**
     * Each call creates a new widget of the app_widget layout and returns the view the shadow
     * manager keeps for that new widget id.
     */
    private View widget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(TestHost.app()));
        return widgets.getViewFor(widgets.createWidget(AppWidget.class, R.layout.app_widget));
    }

    /**
     * Returns only the short class name of the started component, for example
     * ".Login.Activity.SplashScreen", so the assertions compare package-relative names.
     */
    private String opened(View widget, int button) {
        widget.findViewById(button).performClick();
        return TestHost.nextStarted().getComponent().getShortClassName();
    }

    @Test
    public void buttonsOpenTheirScreensOnceSignedIn() {
        // Before any sign-in the same selfie button leads to the splash screen instead of the
        // camera.
        assertEquals(".Login.Activity.SplashScreen", opened(widget(), R.id.ibAbsenSelfie));
        Support.signIn("satpam.a1@example.com", "rahasia2");
        // A new widget is created after sign-in, and its buttons are the ones checked against the
        // signed-in targets.
        View widget = widget();
        assertEquals(".Absensi.Camera.CameraAttendanceActivity", opened(widget, R.id.ibAbsenSelfie));
        assertEquals(".Laporan.Activity.CreateLaporan", opened(widget, R.id.ibCreateReport));
        // The patrol button is checked by its extra rather than by its target class: its intent
        // carries typeWidget "PATROLI".
        widget.findViewById(R.id.ibCreatePatrol).performClick();
        Intent patrol = TestHost.nextStarted();
        assertEquals("PATROLI", patrol.getStringExtra("typeWidget"));
    }

    @Test
    public void aQrScanFromTheWidgetChecksIn() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        // Here typeWidget is the int 1, while the patrol button's intent carries it as the string
        // "PATROLI".
        TestHost.launch(AppWidgetReceiverActivity.class, new Intent().putExtra("typeWidget", 1));
        Intent scan = TestHost.nextStarted();
        assertEquals("absen", scan.getStringExtra("from"));
        BarcodeReaderVer2Activity scanner = TestHost.launch(BarcodeReaderVer2Activity.class, scan);
        // QRGen renders the text into a real QR bitmap, so the reader decodes an image exactly as
        // it would a camera frame.
        scanner.onFrame(QRCode.from("iPQR-0001-DANRUA").bitmap());
        // The result shows up after onFrame returns, so the test polls for the dialog text instead
        // of asserting at once.
        TestHost.waitUntil("the check-in dialog", () -> "Absen masuk berhasil.".equals(Support.dialogText(R.id.txtPilihAbsen)));
        // Details arrives as a JSON string inside the month's first entry and is parsed separately
        // with Gson.
        Details day = new Gson().fromJson(Support.myMonth().getSuccess().get(0).getDetails(), Details.class);
        assertEquals("qr", day.getPresentBy());
    }
}
