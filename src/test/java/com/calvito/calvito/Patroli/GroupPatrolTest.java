/*
 * Drives the leader's side of group patrol through the real screens, starting each test from a
 * Lobi Utama check that the member sends through the API in setUp. The first test walks from the
 * home screen down to that check and sends feedback there, then reads the feedback back from the
 * server. The second test stores feedback through the API and opens the check as the member, the
 * way a notification does. Each screen is reached by launching the intent the previous tap
 * started, so taps and launches must stay in this order.
 */
package com.calvito.calvito.Patroli;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.Patroli.Activity.DetailInfoZona;
import com.calvito.calvito.Patroli.Activity.DetailInfoZonaNotif;
import com.calvito.calvito.Patroli.Activity.DetailListPatroliPersonalDanru;
import com.calvito.calvito.Patroli.Activity.MenuPatroli;
import com.calvito.calvito.Patroli.Fragment.FragmentPatroli;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The group's patrol for the leader: the zones, a member's checks, the leader's feedback; a check opened from a notification. */
@RunWith(RobolectricTestRunner.class)
public class GroupPatrolTest {
    /**
     * The member's check as the server lists it after setUp; both tests use its id to reach that
     * same check again.
     */
    private CheckedTime memberCheck;

    @Before
    public void setUp() throws IOException {
        PatrolHost.start();
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        // Sent as the member, so the leader's lists start with exactly one check, with this
        // subject and duty 1.
        PatrolHost.check("ZQR-0001-LOBBY", "Pintu darurat terbuka", 1);
        memberCheck = PatrolHost.myZone("Lobi Utama").getCheckedTimes().get(0);
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void leaderAnswersMemberCheckFromGroupPatrol() throws IOException {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        MainMenu home = TestHost.launch(MainMenu.class, null);
        // Drains every intent the home screen started on its own, so that after the tap
        // nextStarted returns the patrol menu.
        while (TestHost.nextStarted() != null) {
            // what the home opened by itself
        }
        home.findViewById(R.id.btnPatroli).performClick();
        MenuPatroli menu = TestHost.launch(MenuPatroli.class, TestHost.nextStarted());
        RecyclerView zones = PatrolHost.fragment(menu, FragmentPatroli.class).getView().findViewById(R.id.recyclerView);
        // The group's zones load asynchronously, and two rows are expected before the first is
        // tapped.
        TestHost.waitUntil("group zones", () -> zones.getAdapter() != null && zones.getAdapter().getItemCount() == 2);
        PatrolHost.tapRow(zones, 0);

        DetailListPatroliPersonalDanru members = TestHost.launch(DetailListPatroliPersonalDanru.class, TestHost.nextStarted());
        RecyclerView people = members.findViewById(R.id.listView);
        // Row 1 is the member who sent the setUp check, and the badge on that row counts that one
        // check.
        PatrolHost.tapRow(people, 1);
        View row = people.getLayoutManager().findViewByPosition(1);
        assertEquals("1", ((TextView) row.findViewById(R.id.txtNotif)).getText().toString());

        DetailListPatroliPersonalDanru checks = TestHost.launch(DetailListPatroliPersonalDanru.class, TestHost.nextStarted());
        PatrolHost.tapRow(checks.findViewById(R.id.listView), 0);
        DetailInfoZona info = TestHost.launch(DetailInfoZona.class, TestHost.nextStarted());
        assertEquals("Lobi Utama", text(info, R.id.txtZona));
        assertEquals("Pintu darurat terbuka", text(info, R.id.txtPerihal));
        assertEquals(View.VISIBLE, info.findViewById(R.id.layoutdanru).getVisibility());
        ((EditText) info.findViewById(R.id.txtMessage)).setText("Segera tutup");
        info.findViewById(R.id.btnOk).performClick();
        // The screen finishing is the only sign in the UI that the feedback went out, so the
        // server is asked next.
        TestHost.waitUntil("feedback sent", info::isFinishing);

        // Fetches the check by its setUp id with the leader's token, since the leader is still the
        // signed-in profile.
        CheckedTime answered = PatrolHost.api().getPatrolById(String.valueOf(memberCheck.getId())).execute().body().getSuccess();
        assertEquals("Segera tutup", answered.getFeedbacks().get(0).getMessage());
    }

    @Test
    public void checkOpenedFromNotificationShowsLeaderFeedbackToMember() throws IOException {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        PatrolHost.api().createFeedback(memberCheck.getId(), "1", "Lobi", "Segera tutup").execute();
        // Signing back in as the member makes the next screen show the check from the member's
        // side.
        TestHost.signIn("satpam.a1@example.com", "rahasia2");

        DetailInfoZonaNotif info = TestHost.launch(DetailInfoZonaNotif.class,
                new android.content.Intent().putExtra("id", String.valueOf(memberCheck.getId())));
        // The screen fetches the check by the id extra, so the test waits for the zone name before
        // asserting.
        TestHost.waitUntil("check loaded", () -> text(info, R.id.txtZona).equals("Lobi Utama"));
        assertEquals("Pintu darurat terbuka", text(info, R.id.txtPerihal));
        assertEquals(View.VISIBLE, info.findViewById(R.id.llApprovedBy).getVisibility());
        assertEquals("Segera tutup", text(info, R.id.txtMessageApprovedBy));
        // The member sees the leader's feedback but not the leader's input area.
        assertEquals(View.GONE, info.findViewById(R.id.layoutdanru).getVisibility());
    }
}
