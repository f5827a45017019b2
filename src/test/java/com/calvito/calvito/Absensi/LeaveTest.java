/*
 * Tests the member's leave requests. A request written in the create screen shows up under a month
 * header in the leave tab, and its detail shows the subject and the pending status. The other
 * tests cover a form missing its subject, which must send nothing, a list response that arrives
 * after the screen is destroyed, and the state filter after the leader approves one of two
 * requests. Requests are created and approved through the API, and signIn switches between the
 * member and the leader.
 */
package com.calvito.calvito.Absensi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Absensi.Activity.CreateIjin;
import com.calvito.calvito.Absensi.Activity.DetailPermission;
import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.Absensi.Fragment.FragmentIjin;
import com.calvito.calvito.ModelService.Permission.ListMyPermission.MyPermission;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Leave requests: writing one, my list of them by state, and one request's detail. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void aRequestIWriteIsListedAndShown() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        MenuAbsensi menu = TestHost.launch(MenuAbsensi.class, null);
        View page = Support.fragment(menu, FragmentIjin.class).getView();
        Support.tap(page.findViewById(R.id.btnPengajuanIjin));
        CreateIjin create = TestHost.launch(CreateIjin.class, TestHost.nextStarted());
        Spinner category = create.findViewById(R.id.spinner);
        TestHost.waitUntil("the categories", () -> category.getAdapter() != null);
        // Position 1 of the category spinner is the category the test later expects to see named
        // on the sent request.
        category.setSelection(1);
        ((EditText) create.findViewById(R.id.txtPerihal)).setText("Cuti menikah");
        ((EditText) create.findViewById(R.id.txtKeterangan)).setText("Tiga hari");
        create.findViewById(R.id.btnKirim).performClick();
        TestHost.waitUntil("the request sent", create::isFinishing);

        RecyclerView list = page.findViewById(R.id.recyclerView);
        // a month header, then the request
        TestHost.waitUntil("my requests", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Position 1 is the request just sent, since position 0 is the month header.
        Support.tap(Support.laidOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lyt_parent));
        Intent detail = TestHost.nextStarted();
        // The tap starts the detail screen with the request as a parcelable "data" extra, so the
        // chosen category can be read from the intent before the screen is launched.
        MyPermission sent = detail.getParcelableExtra("data");
        assertEquals("Cuti", sent.getCategory().getName());
        DetailPermission shown = TestHost.launch(DetailPermission.class, detail);
        assertEquals("Cuti menikah", ((TextView) shown.findViewById(R.id.txtPerihal)).getText().toString());
        // The request has not been decided yet, so the detail shows the "on process" status
        // string.
        assertEquals(menu.getString(R.string.permission_on_process), ((TextView) shown.findViewById(R.id.txtStatus)).getText().toString());
    }

    @Test
    public void aRequestWithNoSubjectIsNotSent() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        CreateIjin create = TestHost.launch(CreateIjin.class, null);
        TestHost.waitUntil("the categories", () -> ((Spinner) create.findViewById(R.id.spinner)).getAdapter() != null);
        // Nothing is typed into the subject, so the click should stop at the toast. The API check
        // that follows confirms no request was stored.
        create.findViewById(R.id.btnKirim).performClick();
        assertEquals(create.getString(R.string.lengkapi_izin), ShadowToast.getTextOfLatestToast());
        assertTrue(Support.call(Support.api().getMyListApproval()).getSuccess().getMyPermissions().isEmpty());
    }

    @Test
    public void myListAnsweredAfterILeftIsDropped() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        // The menu is built and then paused, stopped and destroyed at once, so its request for the
        // member's list can only be answered after the screen is gone.
        Robolectric.buildActivity(MenuAbsensi.class).setup().pause().stop().destroy();
        // Waiting for the pending calls and then idling the main looper runs the late answer's
        // callback. The test passes if handling it raises nothing.
        TestHost.awaitCalls();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStateFilterShowsOnlyRequestsInThatState() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        ApprovalTest.request("Sakit");
        ApprovalTest.request("Acara keluarga");
        Support.signIn("danru.a@example.com", "rahasia1");
        // The leader approves the first request in his group's list by its id.
        int first = Support.call(Support.api().getListApprovalGroup()).getSuccess().getMyGroupPermissions().get(0).getId();
        Support.call(Support.api().sendApprove(first));

        Support.signIn("satpam.a1@example.com", "rahasia2");
        MenuAbsensi menu = TestHost.launch(MenuAbsensi.class, null);
        View page = Support.fragment(menu, FragmentIjin.class).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Three rows: one month header and both requests.
        TestHost.waitUntil("all my requests", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        Spinner state = page.findViewById(R.id.spinner2);
        // Choosing position 2 of the state spinner should leave two rows: the header and the one
        // approved request.
        state.setSelection(2);
        TestHost.waitUntil("the approved one", () -> list.getAdapter().getItemCount() == 2);
        List<MyPermission> mine = Support.call(Support.api().getMyListApproval()).getSuccess().getMyPermissions();
        // The unfiltered API call still returns both requests, so filtering on the screen left the
        // stored requests as they were.
        assertEquals(2, mine.size());
    }
}
