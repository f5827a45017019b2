/*
 * Drives the patrol menu's plotting tab against the test backend as a signed-in guard. plottingTab
 * moves the pager to the tab and waits for the scan label, checkInAtTheGate taps the scan button
 * and hands a zone QR result to the scanner activity that was started, and checkOut taps the same
 * button again and confirms. Check-out depends on a prior check-in, because one button scans when
 * no zone is live and asks to check out when one is. Each test confirms the outcome dialog on
 * screen and also reads the personnel's live zones back through the API.
 */
package com.calvito.calvito.Patroli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.Patroli.Activity.MenuPatroli;
import com.calvito.calvito.Patroli.Fragment.FragmentPlotting;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Zone plotting: the project's zones, a check in by a zone's QR code and the check out. */
@RunWith(RobolectricTestRunner.class)
public class PlottingTest {

    @Before
    public void setUp() {
        PatrolHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** The dialog that offers the given button (a loading dialog shown meanwhile offers none). */
    private static AlertDialog dialog(String what, int button) {
        // A loading dialog can be the latest dialog while a request runs, so the wait goes on
        // until the latest dialog is a showing AlertDialog whose given button exists and is
        // visible.
        TestHost.waitUntil(what, () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest instanceof AlertDialog && latest.isShowing() && ((AlertDialog) latest).getButton(button) != null
                    && ((AlertDialog) latest).getButton(button).getVisibility() == View.VISIBLE;
        });
        // The dialog is read again after the wait; the cast holds because the condition just saw
        // an AlertDialog as the latest dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The patrol menu's plotting tab, once its scan button shows. */
    private static FragmentPlotting plottingTab(MenuPatroli menu) {
        ((ViewPager) menu.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The fragment is looked up only after the pager has been moved to page 2, the plotting
        // tab.
        FragmentPlotting plotting = PatrolHost.fragment(menu, FragmentPlotting.class);
        TextView button = plotting.getView().findViewById(R.id.tvTextScanButton);
        // The scanqr_guard label means no zone is live; once checked in, the label becomes
        // checkout_guard instead.
        TestHost.waitUntil("scan button", () -> button.getText().toString().equals(menu.getString(R.string.scanqr_guard)));
        return plotting;
    }

    /** Checks in at the gate post by its zone code and gives the dialog that answers. */
    private static AlertDialog checkInAtTheGate(MenuPatroli menu, FragmentPlotting plotting) {
        // With no live zone, the tap starts the scanner activity; nextStarted gives its intent so
        // that a result can be sent back to it.
        plotting.getView().findViewById(R.id.btScanGuard).performClick();
        // The result arrives as a scan would: the QR_RESULT_OK code with the zone code in
        // "barcode" and "PLOTTING" as the "source".
        shadowOf(menu).receiveResult(TestHost.nextStarted(), MenuAbsensi.QR_RESULT_OK,
                new Intent().putExtra("barcode", "ZQR-0003-POS1").putExtra("source", "PLOTTING"));
        // The dialog with a neutral button is the check-in outcome, not the loading dialog shown
        // before it.
        return dialog("checked in", DialogInterface.BUTTON_NEUTRAL);
    }

    /** Checks out, answering yes, and gives the dialog that answers. */
    private static AlertDialog checkOut(FragmentPlotting plotting) {
        // With a zone live, the same button asks a yes/no question instead of starting a scan.
        plotting.getView().findViewById(R.id.btScanGuard).performClick();
        // The positive button answers yes, and the outcome dialog then comes up with a neutral
        // button.
        dialog("check-out question", DialogInterface.BUTTON_POSITIVE).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog("checked out", DialogInterface.BUTTON_NEUTRAL);
    }

    @Test
    public void checkInByZoneQrThenCheckOut() throws IOException {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        MenuPatroli menu = TestHost.launch(MenuPatroli.class, null);
        FragmentPlotting plotting = plottingTab(menu);
        RecyclerView zones = plotting.getView().findViewById(R.id.rvZonePlotting);
        TextView button = plotting.getView().findViewById(R.id.tvTextScanButton);
        // The rows are counted first: the project has four zones, so the zone list has loaded
        // before the check-in.
        TestHost.waitUntil("project zones", () -> zones.getAdapter().getItemCount() == 4);

        AlertDialog checkedIn = checkInAtTheGate(menu, plotting);
        // The check-in answer names the zone that the scanned code belongs to.
        assertTrue(((TextView) checkedIn.findViewById(android.R.id.message)).getText().toString().contains("Pos Jaga Gerbang"));
        checkedIn.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // the row shows again once the live zone (the one checked out) is read back
        TestHost.waitUntil("check-out button", () -> button.isShown() && button.getText().toString().equals(menu.getString(R.string.checkout_guard)));
        // The backend reports the gate post as the first check-in of personnel 2, so the check-in
        // was stored and is not just shown.
        assertEquals("Pos Jaga Gerbang", PatrolHost.api().getPersonnelLiveZones(2).execute().body().getSuccess().getCheckIns().get(0).getZone().getName());

        // After the outcome dialog is closed, the button goes back to scanning and the backend
        // lists no live check-in.
        checkOut(plotting).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestHost.waitUntil("scan button again", () -> button.getText().toString().equals(menu.getString(R.string.scanqr_guard)));
        assertTrue(PatrolHost.api().getPersonnelLiveZones(2).execute().body().getSuccess().getCheckIns().isEmpty());
    }

    @Test
    public void checkOutWorksAfterTheCheckInDialogIsClosedWithBack() throws IOException {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        MenuPatroli menu = TestHost.launch(MenuPatroli.class, null);
        FragmentPlotting plotting = plottingTab(menu);
        // cancel closes the dialog the way Back does, without its neutral button, and the
        // check-out that follows must still find the live zone.
        checkInAtTheGate(menu, plotting).cancel();

        AlertDialog checkedOut = checkOut(plotting);
        // The check-out outcome is the exact success message, and the backend afterwards lists no
        // live check-in.
        assertEquals("Check out berhasil.", ((TextView) checkedOut.findViewById(android.R.id.message)).getText().toString());
        assertTrue(PatrolHost.api().getPersonnelLiveZones(2).execute().body().getSuccess().getCheckIns().isEmpty());
    }
}
