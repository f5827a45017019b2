/*
 * Tests the group leader's approval of leave requests end to end under Robolectric, with TestHost
 * started before each test and stopped after it. In each test a member signs in and files a
 * request through the API. Then the leader, or the ro user, signs in and works through the
 * attendance menu's screens. Because signIn switches the acting user partway through, the order of
 * signIn and API calls decides who sends each request and whose list each call returns. The
 * leader's decision is made on the detail screen, and the result is checked both in the
 * decided-requests tab and in the member's own record.
 */
package com.calvito.calvito.Absensi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Absensi.Activity.AbsenApproval.FragmentHasApproval;
import com.calvito.calvito.Absensi.Activity.AbsenApproval.FragmentHasApprovalDenied;
import com.calvito.calvito.Absensi.Activity.AbsenApproval.FragmentHasApprovalHost;
import com.calvito.calvito.Absensi.Activity.AbsenApproval.FragmentNeedApproval;
import com.calvito.calvito.Absensi.Activity.AbsenApproval.MenuAbsensiApproval;
import com.calvito.calvito.Absensi.Activity.DetailPermissionNeedApproval;
import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.ModelService.Permission.ListMyPermission.MyPermission;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MultipartBody;

/** The leader's approval of the group's leave requests. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** The signed-in member asks for leave today, as CreateIjin sends it. */
    static void request(String subject) {
        // Sends the same multipart form the create screen sends: category 1, a fixed dash as the
        // message, and today's date formatted as year-month-day, so the request always falls in
        // the current month.
        Support.call(Support.api().sendPermission(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("category_id", "1").addFormDataPart("subject", subject)
                .addFormDataPart("message", "-").addFormDataPart("permission_for_date",
                        new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())).build()));
    }

    /**
     * Waits until the list has an adapter holding exactly count rows, so passing 0 waits for the
     * list to be emptied by a reload. It then returns the list laid out, so view holders can be
     * looked up by position.
     */
    private static RecyclerView list(View page, int id, int count) {
        RecyclerView list = page.findViewById(id);
        TestHost.waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return Support.laidOut(list);
    }

    /** Opens the waiting request's detail from the leader's list and decides it there. */
    private void decide(MenuAbsensi menu, int button) {
        View waiting = Support.fragment(menu, FragmentNeedApproval.class).getView();
        // Two rows means the month header plus the single waiting request, so position 1 is the
        // request and position 0 is the header.
        Support.tap(list(waiting, R.id.recyclerView, 2).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lyt_parent));
        // The tap only starts an intent; the detail screen is launched here from the intent that
        // was captured.
        DetailPermissionNeedApproval detail = TestHost.launch(DetailPermissionNeedApproval.class, TestHost.nextStarted());
        assertEquals("Andi Wijaya", ((TextView) detail.findViewById(R.id.txtName)).getText().toString());
        detail.findViewById(button).performClick();
        // The detail screen finishing marks the decision as answered. The wait that follows
        // expects the leader's waiting list to reload to zero rows.
        TestHost.waitUntil("the decision", detail::isFinishing);
        list(waiting, R.id.recyclerView, 0);
    }

    /** Picks a list in the decided-requests tab; it holds a month header and the request. */
    private void decidedList(MenuAbsensi menu, int item, Class<? extends Fragment> type) {
        FragmentHasApprovalHost host = Support.fragment(menu, FragmentHasApprovalHost.class);
        BottomNavigationView tabs = host.getView().findViewById(R.id.bn_main);
        // Selecting the other tab first makes the selection of the wanted tab always a change,
        // whichever tab was showing before.
        tabs.setSelectedItemId(item == R.id.approved ? R.id.denied : R.id.approved);
        tabs.setSelectedItemId(item);
        // The list is read only after the container holds a fragment of the expected type, so the
        // rows counted belong to the right tab.
        TestHost.waitUntil("the list", () -> type.isInstance(host.getChildFragmentManager().findFragmentById(R.id.fl_container)));
        // Two rows here means a month header plus the one decided request.
        list(host.getChildFragmentManager().findFragmentById(R.id.fl_container).getView(), R.id.recyclerView, 2);
    }

    /**
     * Signs the member in again, so that getMyListApproval returns that member's own requests.
     * Element 0 is the only request the test filed.
     */
    private MyPermission mine() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        return Support.call(Support.api().getMyListApproval()).getSuccess().getMyPermissions().get(0);
    }

    @Test
    public void anApprovedRequestMovesToTheApprovedList() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        request("Sakit demam");
        Support.signIn("danru.a@example.com", "rahasia1");
        MenuAbsensi menu = TestHost.launch(MenuAbsensi.class, null);
        decide(menu, R.id.btnApprove);

        decidedList(menu, R.id.approved, FragmentHasApproval.class);
        // A non-empty approval time on the member's side shows that the decision reached the
        // stored request, not just the leader's screen.
        assertFalse(mine().getApprovedAt().isEmpty());
    }

    @Test
    public void aDeclinedRequestMovesToTheDeniedList() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        request("Urusan keluarga");
        Support.signIn("danru.a@example.com", "rahasia1");
        MenuAbsensi menu = TestHost.launch(MenuAbsensi.class, null);
        decide(menu, R.id.btnReject);
        decidedList(menu, R.id.denied, FragmentHasApprovalDenied.class);
        assertFalse(mine().getDeclinedAt().isEmpty());
    }

    @Test
    public void aLeaderOnlySeesTheRequestsOfHisGroup() {
        Support.signIn("satpam.b1@example.com", "rahasia5");
        request("Sakit");
        Support.signIn("danru.a@example.com", "rahasia1");
        // The request comes from a member of another group, so the leader's API list is empty and
        // his approval screen also settles at zero rows.
        assertTrue(Support.call(Support.api().getListApprovalGroup()).getSuccess().getMyGroupPermissions().isEmpty());
        MenuAbsensiApproval screen = TestHost.launch(MenuAbsensiApproval.class, null);
        list(screen.findViewById(android.R.id.content), R.id.recyclerView, 0);
    }

    @Test
    public void anRoUserPicksTheProjectAndGroupFirst() {
        Support.signIn("satpam.b1@example.com", "rahasia5");
        request("Sakit");
        Support.signIn("ro@example.com", "rahasia7");
        MenuAbsensi menu = TestHost.launch(MenuAbsensi.class, null);
        View waiting = Support.fragment(menu, FragmentNeedApproval.class).getView();
        // The ro user gets the project and group selector on the waiting tab, which the leader
        // does not see.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.roSelector).getVisibility());
        Spinner group = waiting.findViewById(R.id.spGroup);
        // Waits for the first project's groups to load into the spinner as two entries. Selecting
        // position 1 then loads that group's waiting list: a header and the request.
        TestHost.waitUntil("the first project's groups", () -> group.getAdapter() != null && group.getCount() == 2);
        group.setSelection(1);
        list(waiting, R.id.recyclerView, 2);
    }
}
