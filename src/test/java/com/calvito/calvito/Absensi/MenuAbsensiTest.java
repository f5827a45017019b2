/*
 * Tests which tabs and toolbar entries the attendance menu builds for each role. The leader
 * reaches the menu through the main menu's attendance button and gets six pages plus a toolbar
 * entry that opens the QR screen. A plain member gets four pages and no such entry. Toolbar
 * entries appear after the menu has started, so both tests wait for them before checking.
 */
package com.calvito.calvito.Absensi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The attendance menu: the tabs every user gets and the leader's extra tabs and entries. */
@RunWith(RobolectricTestRunner.class)
public class MenuAbsensiTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    private static Menu toolbarMenu(MenuAbsensi menu) {
        return ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void leaderGetsApprovalTabsAndGroupEntries() {
        Support.signIn("danru.a@example.com", "rahasia1");
        // The main menu's button only starts an intent; the attendance menu is then launched from
        // that intent.
        TestHost.launch(MainMenu.class, null).findViewById(R.id.btnAbsen).performClick();
        MenuAbsensi menu = TestHost.launch(MenuAbsensi.class, TestHost.nextStarted());
        ViewPager pager = menu.findViewById(R.id.view_pager);
        // Six pages for the leader, against four for a plain member in the test below.
        assertEquals(6, pager.getAdapter().getCount());
        // The leader's toolbar entries are added after launch, so the test waits for the QR entry
        // before clicking it.
        TestHost.waitUntil("the leader's entries", () -> toolbarMenu(menu).findItem(R.id.showQr) != null);
        Shadows.shadowOf(menu).clickMenuItem(R.id.showQr);
        Intent next = TestHost.nextStarted();
        // The target is compared by class name, so the test only checks which screen the entry
        // starts.
        assertEquals("com.calvito.calvito.Absensi.Activity.ShowQR", next.getComponent().getClassName());
    }

    @Test
    public void memberGetsOnlyOwnTabs() {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        MenuAbsensi menu = TestHost.launch(MenuAbsensi.class, null);
        ViewPager pager = menu.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Waiting for the toolbar menu first means the missing QR entry reflects the member's
        // role, not a menu that has not been built yet.
        TestHost.waitUntil("the menu", () -> toolbarMenu(menu) != null);
        assertNull(toolbarMenu(menu).findItem(R.id.showQr));
    }
}
