/*
 * Drives the CCTV screens against the backend replacement: each test signs in a seeded account,
 * opens the camera list and checks the page counter, the grid-size buttons, the RO account's
 * project and group spinners, and the screens a camera tile opens. The counter reads page/pages,
 * so with one camera per page "1/3" means three cameras, and a bigger grid puts those three on
 * "1/1". Each test starts a fresh backend in setUp and stops it in tearDown, so every test begins
 * from the same seeded accounts and cameras.
 */
package com.calvito.calvito.cctv;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ModelService.Cctv.CctvBean;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** CCTV: my group's cameras in pages of 1, 4, 9 or 16, the RO selector, one camera played and zoomed. */
@RunWith(RobolectricTestRunner.class)
public class CctvTest {

    @Before
    public void setUp() {
        // Each test gets a freshly started backend, with the app's url settings pointed at it.
        TestHost.start();
    }

    @After
    public void tearDown() {
        // Stopping also waits for the app's calls still in flight, so their callbacks land on this
        // test's looper.
        TestHost.stop();
    }

    /**
     * Waits until the adapter holds exactly count cameras, then measures and lays the list out in
     * a 1000 by 4000 box; without a layout pass RecyclerView binds no rows and
     * findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView grid(CctvActivity screen, int count) {
        RecyclerView grid = screen.findViewById(R.id.gridView1);
        TestHost.waitUntil(count + " cameras", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == count);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 4000);
        return grid;
    }

    @Test
    public void myCamerasArePagedAndOneOpensItsStream() {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        CctvActivity screen = TestHost.launch(CctvActivity.class, null);
        TextView pageInfo = screen.findViewById(R.id.txtPageInfo);
        RecyclerView grid = grid(screen, 1);
        // The default page holds one camera, so three cameras make three pages.
        assertEquals("1/3", pageInfo.getText().toString());
        screen.findViewById(R.id.ivNextPage).performClick();
        assertEquals("2/3", pageInfo.getText().toString());
        assertEquals(1, grid.getAdapter().getItemCount());

        // With four per page the same three cameras fit on one page, so the counter falls back to
        // 1/1.
        screen.findViewById(R.id.max4).performClick();
        grid(screen, 3);
        assertEquals("1/1", pageInfo.getText().toString());
        // After 1 and then 9 the last choice wins: nine per page still holds all three cameras on
        // one page.
        screen.findViewById(R.id.max1).performClick();
        screen.findViewById(R.id.max9).performClick();
        grid = grid(screen, 3);
        assertEquals("1/1", pageInfo.getText().toString());

        // An RTSP tile's surface opens the stream screen; Robolectric only records the intent, so
        // it is taken from the queue and launched by hand.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.surfaceViewCctv).performClick();
        Intent open = TestHost.nextStarted();
        assertEquals(CctvRtspDetailActivity.class.getName(), open.getComponent().getClassName());
        CctvRtspDetailActivity detail = TestHost.launch(CctvRtspDetailActivity.class, open);
        // Once launched, the stream screen has hidden its progress bar.
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void theChosenGridIsMarkedAndKeptOnComingBack() {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        ActivityController<CctvActivity> opened = Robolectric.buildActivity(CctvActivity.class).setup();
        CctvActivity screen = opened.get();
        grid(screen, 1);
        screen.findViewById(R.id.max4).performClick();
        screen.findViewById(R.id.max9).performClick();
        // The chosen button is drawn white and the one it replaced goes back to the purple text
        // colour.
        assertEquals(TestHost.app().getColor(R.color.white), screen.<Button>findViewById(R.id.max9).getCurrentTextColor());
        assertEquals(TestHost.app().getColor(R.color.colorfontsiapppurple), screen.<Button>findViewById(R.id.max4).getCurrentTextColor());
        // Back from a camera's screen, the list loads again in the chosen grid.
        opened.pause().resume();
        // Nine per page survives the pause and resume: with the default of one per page the
        // counter would read 1/3, not 1/1.
        grid(screen, 3);
        assertEquals("1/1", ((TextView) screen.findViewById(R.id.txtPageInfo)).getText().toString());
    }

    @Test
    public void roUserPicksTheGroupWhoseCamerasShow() {
        TestHost.signIn("ro@example.com", "rahasia7");
        CctvActivity screen = TestHost.launch(CctvActivity.class, null);
        SearchableSpinner projects = screen.findViewById(R.id.spProject);
        SearchableSpinner groups = screen.findViewById(R.id.spGroup);
        // Waiting for both groups makes sure they have arrived before one is selected.
        TestHost.waitUntil("groups", () -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
        grid(screen, 1);
        groups.setSelection(1);
        // Picking the second group reloads the cameras, which fit on a single page.
        TestHost.waitUntil("Regu B's camera", () -> "1/1".contentEquals(((TextView) screen.findViewById(R.id.txtPageInfo)).getText()));
        projects.setSelection(1);
        // Changing the project reloads the list again, this time over two pages.
        TestHost.waitUntil("the second project's cameras", () -> "1/2".contentEquals(((TextView) screen.findViewById(R.id.txtPageInfo)).getText()));
    }

    @Test
    public void snapshotCameraOpensZoomedAndRecords() {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        CctvActivity screen = TestHost.launch(CctvActivity.class, null);
        grid(screen, 1);
        screen.findViewById(R.id.max4).performClick();
        RecyclerView grid = grid(screen, 3);
        // Scrolling to position 2 and laying out again makes sure the third tile is bound before
        // it is tapped.
        grid.scrollToPosition(2);
        grid.layout(0, 0, 1000, 4000);
        // This tile is a web-view camera; tapping it opens the zoom screen with the camera passed
        // as a parcelable "cctv" extra.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.webViewCctv).performClick();
        Intent open = TestHost.nextStarted();
        assertEquals(CctvZoomActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Pos Satpam", ((CctvBean) open.getParcelableExtra("cctv")).getDescription());

        CctvZoomActivity zoom = TestHost.launch(CctvZoomActivity.class, open);
        assertEquals("Pos Satpam", ((TextView) zoom.findViewById(R.id.txtDescription)).getText().toString());
        View record = zoom.findViewById(R.id.btRecord);
        // The condition clicks record on every pass until the start toast appears, so clicks made
        // before the screen is ready to record are retried while the looper keeps running.
        TestHost.waitUntil("recording", () -> {
            record.performClick();
            return "start Recording".equals(ShadowToast.getTextOfLatestToast());
        });
        // The last click started recording, so one more click stops it.
        record.performClick();
        assertEquals("stop recording", ShadowToast.getTextOfLatestToast());
    }
}
