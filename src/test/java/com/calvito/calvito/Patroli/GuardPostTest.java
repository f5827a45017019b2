/*
 * Covers the guard-post tab of the patrol menu, once for a member and once for the leader. In
 * setUp the member sends one check of post ZQR-0003-POS1 through the API, so every list below
 * expects that single check. Both tests reach the post list through posts() and then follow the
 * intent that each tap starts.
 */
package com.calvito.calvito.Patroli;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvito.calvito.Patroli.Activity.DetailListJaga;
import com.calvito.calvito.Patroli.Activity.DetailListJagaPersonalDanru;
import com.calvito.calvito.Patroli.Activity.MenuPatroli;
import com.calvito.calvito.Patroli.Fragment.FragmentJaga;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** Guard posts: my posts with their checks, and the leader's view of a post's members. */
@RunWith(RobolectricTestRunner.class)
public class GuardPostTest {

    @Before
    public void setUp() throws IOException {
        PatrolHost.start();
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        PatrolHost.check("ZQR-0003-POS1", "Buku tamu lengkap", 5);
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /**
     * Switches the pager to its second page, where the guard-post fragment lives, and waits until
     * the list holds exactly one post before returning it.
     */
    private static RecyclerView posts(MenuPatroli menu) {
        ((ViewPager) menu.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView list = PatrolHost.fragment(menu, FragmentJaga.class).getView().findViewById(R.id.recyclerView);
        TestHost.waitUntil("guard posts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return list;
    }

    @Test
    public void myGuardPostListsItsChecks() {
        RecyclerView list = posts(TestHost.launch(MenuPatroli.class, null));
        PatrolHost.tapRow(list, 0);
        // The row is read after tapRow has waited for it, so it is laid out by then.
        assertEquals("Pos Jaga Gerbang", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.txtLokasi)).getText().toString());

        DetailListJaga checks = TestHost.launch(DetailListJaga.class, TestHost.nextStarted());
        RecyclerView rows = checks.findViewById(R.id.listView);
        PatrolHost.tapRow(rows, 0);
        // The post's check list shows the subject that was sent in setUp.
        assertEquals("Buku tamu lengkap", ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.txtNama)).getText().toString());
    }

    @Test
    public void leaderSeesPostMembersAndTheirChecks() {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        // For the leader, the tap opens a members list instead of the checks list the member gets.
        PatrolHost.tapRow(posts(TestHost.launch(MenuPatroli.class, null)), 0);

        DetailListJagaPersonalDanru members = TestHost.launch(DetailListJagaPersonalDanru.class, TestHost.nextStarted());
        RecyclerView people = members.findViewById(R.id.listView);
        // Row 1 is the member from setUp, whose badge counts one check.
        PatrolHost.tapRow(people, 1);
        assertEquals("1", ((TextView) people.getLayoutManager().findViewByPosition(1).findViewById(R.id.txtNotif)).getText().toString());

        // Tapping a member opens the same activity class again, this time listing that member's
        // checks.
        DetailListJagaPersonalDanru checks = TestHost.launch(DetailListJagaPersonalDanru.class, TestHost.nextStarted());
        RecyclerView rows = checks.findViewById(R.id.listView);
        PatrolHost.tapRow(rows, 0);
        assertEquals("Buku tamu lengkap", ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.txtNama)).getText().toString());
    }
}
