/*
 * Tests the member's attendance history tab. A QR check-in is recorded through the API, and the
 * tab's list then shows the current month as one row. Tapping that row opens a dialog showing how
 * the member checked in and the status. Stepping back one month empties the list.
 */
package com.calvito.calvito.Absensi;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.Absensi.Fragment.FragmentAbsen;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My attendance by month, with the detail of a day. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void aDayIAttendedIsListedWithItsDetail() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        // The coordinates are passed as strings, exactly as the scan screen would send them.
        Support.call(Support.api().forceabsenQRInByDanru("PQR-0001-DANRUA", "-6.2088", "106.8456"));
        MenuAbsensi menu = TestHost.launch(MenuAbsensi.class, null);
        View page = Support.fragment(menu, FragmentAbsen.class).getView();
        RecyclerView list = page.findViewById(R.id.listView);
        TestHost.waitUntil("my month", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Support.laidOut runs first because findViewHolderForAdapterPosition only finds holders
        // after the list has been laid out.
        Support.tap(Support.laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent));
        assertEquals("QR", Support.dialogText(R.id.txtpresentby));
        assertEquals(menu.getString(R.string.hadir), Support.dialogText(R.id.txtStatus));

        // The left arrow moves the tab back one month. Since the only record is from this month,
        // the list must drop to zero rows.
        page.findViewById(R.id.imgLeft).performClick();
        TestHost.waitUntil("last month", () -> list.getAdapter().getItemCount() == 0);
    }
}
