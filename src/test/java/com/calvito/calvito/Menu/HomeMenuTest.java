/*
 * Exercises the home screen in Robolectric against the backend that TestHost.start returns. Each
 * test signs a seeded account in, opens MainMenu and checks what it shows or where its entries
 * lead. The helpers chain together: home signs in and launches the screen, choose drives the popup
 * behind the "more" view, and changePassword builds on both to submit the password form. Screens
 * the app starts are awaited with LoginTest.waitForStart, and answers that arrive later are polled
 * with TestHost.waitUntil rather than asserted at once.
 */
package com.calvito.calvito.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Login.Activity.ChangePasswordActivity;
import com.calvito.calvito.Login.Activity.LoginActivity;
import com.calvito.calvito.Login.LoginTest;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.Menu.Activity.ProfileMenuActivity;
import com.calvito.calvito.Menu.Activity.UnderConstruction;
import com.calvito.calvito.R;
import com.calvito.calvito.Setting.NotificationSetting;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The home menu: its entries by position level, its counts and banner, and its top menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    /**
     * The backend for the current test; setUp stores its url in the app's "url_update" setting.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestHost.start();
        // Points the app's "url_update" setting at this test's backend, so whatever the app reads
        // from that key goes to the local server.
        AppUtil.setSetting(TestHost.app(), "url_update", backend.url());
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Signs in as the login screen does (a fresh session, nothing cached) and opens the home. */
    static MainMenu home(String email, String password) {
        // Runs before signIn, so the new account replaces the previous session rather than adding
        // to it; entriesFollowThePositionLevel relies on this when it opens three accounts in a
        // row.
        AppController.logoutClearData();
        TestHost.signIn(email, password);
        // A null intent launches the home with no extras, as from the launcher.
        return TestHost.launch(MainMenu.class, null);
    }

    /** Opens the home's top menu and picks the entry with that title. */
    static void choose(MainMenu home, String title) {
        // The click shows a PopupWindow, which Robolectric records on the application's shadow;
        // that is why the latest popup is read back from there and not from the activity's views.
        home.findViewById(R.id.more).performClick();
        PopupWindow popup = shadowOf(TestHost.app()).getLatestPopupWindow();
        // The entries sit in a ListView at some depth inside the popup's content, so findList
        // searches for it.
        ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are matched by their visible title, such as "Keluar" or the R.string.Setting
            // text, so this search depends on the strings' language.
            if (title.equals(((MenuItem) list.getAdapter().getItem(i)).getTitle().toString())) {
                // Passing the adapter's item id makes the list's listener receive the same entry a
                // real tap would.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // Reached only when no title matches; the failure names the missing entry.
        fail("no menu entry " + title);
    }

    /**
     * Depth-first search: returns the view itself if it is a ListView, otherwise the first
     * ListView found among its children in order, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test in the loop condition makes a view that is not a ViewGroup skip the
        // loop and fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE for the view with that id in the home's layout.
     */
    private static int visibility(MainMenu home, int id) {
        return home.findViewById(id).getVisibility();
    }

    @Test
    public void entriesFollowThePositionLevel() {
        // Three accounts of different position levels: the danru sees all four main entries, the
        // satpam loses patrol and report entries with their labels, and the client loses
        // attendance but keeps patrol.
        MainMenu danru = home("danru.a@example.com", "rahasia1");
        for (int id : new int[]{R.id.btnAbsen, R.id.btnLaporan, R.id.btnPatroli, R.id.btnInstruksi}) {
            assertEquals(View.VISIBLE, visibility(danru, id));
        }
        MainMenu satpam = home("satpam.a1@example.com", "rahasia2");
        assertEquals(View.GONE, visibility(satpam, R.id.btnPatroli));
        assertEquals(View.GONE, visibility(satpam, R.id.tvSPA));
        assertEquals(View.GONE, visibility(satpam, R.id.btnLaporan));
        assertEquals(View.GONE, visibility(satpam, R.id.tvEmemo));
        assertEquals(View.VISIBLE, visibility(satpam, R.id.btnAbsen));
        MainMenu client = home("klien@example.com", "rahasia8");
        assertEquals(View.GONE, visibility(client, R.id.btnAbsen));
        assertEquals(View.GONE, visibility(client, R.id.tvAbsensi));
        assertEquals(View.VISIBLE, visibility(client, R.id.btnPatroli));
    }

    @Test
    public void homeShowsCountsPanicBannerSettingAndVersion() throws Exception {
        // A member of danru's group sends a panic: it reaches danru as a notification.
        String satpam = TestHost.signIn("satpam.a1@example.com", "rahasia2").getSuccess().getToken();
        // Sent synchronously with the satpam's own token before danru signs in, so the panic
        // already exists when danru's home loads its counts.
        APIClient.getClientWithApi(satpam).create(APIInterfacesRest.class).SendPanic("1", "-6.2", "106.8").execute();

        MainMenu danru = home("danru.a@example.com", "rahasia1");
        // The three AppController flags turn true once the home's background checks have answered;
        // polling them keeps the counts from being read too early.
        TestHost.waitUntil("counts and tenant info", () -> AppController.getHasCheckAllCountNotification()
                && AppController.getHasCheckTenantInfo() && AppController.getHasCheckPanic());
        // Exactly the one panic sent above reaches danru.
        assertEquals(1, AppController.getPanicNotificationNumber());
        // The banner stays hidden for danru, who received the panic but did not send it; the last
        // check of this test shows the opposite for the sender.
        assertEquals(View.GONE, visibility(danru, R.id.havePanic));
        assertEquals("Versi 1.2.3", ((TextView) danru.findViewById(R.id.tvVersion)).getText().toString());
        // The tenant turns the hidden settings entry on; it opens the notification settings.
        choose(danru, TestHost.app().getString(R.string.Setting));
        // waitForStart gives back the intent once NotificationSetting is started, so non-null
        // means the entry opened it.
        assertNotNull(LoginTest.waitForStart(NotificationSetting.class));

        // The sender opens the home while its own panic is still open.
        MainMenu sender = home("satpam.a1@example.com", "rahasia2");
        // Polled, since the banner only appears after the home's panic check answers.
        TestHost.waitUntil("panic banner", () -> sender.findViewById(R.id.havePanic).getVisibility() == View.VISIBLE);
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() throws Exception {
        MainMenu home = home("danru.a@example.com", "rahasia1");
        // The token is kept before logout so it can be tried against the backend afterwards.
        String token = AppController.getUserProfile().getSuccess().getToken();
        choose(home, "Keluar");
        LoginTest.waitForStart(LoginActivity.class);
        // The default "" would only come back if the setting were missing, which would fail this
        // check; logout must write "0".
        assertEquals("0", AppUtil.getSetting(TestHost.app(), "isLogin", ""));
        assertEquals(null, AppController.getUserProfile().getSuccess());
        // A 401 for the old token shows logout also ended the session on the backend, not only in
        // the app.
        assertEquals(401, APIClient.getClientWithApi(token).create(APIInterfacesRest.class)
                .getTenantInfo().execute().code());
    }

    /**
     * Signs satpam.a2 in, opens the change-password screen from the menu, fills the old, new and
     * confirm fields and submits; the screen is returned so callers can check whether it closed.
     */
    private ChangePasswordActivity changePassword(String old, String fresh, String confirm) {
        choose(home("satpam.a2@example.com", "rahasia3"), "Ganti Password");
        // The intent caught by waitForStart is passed to launch, so the screen gets the same
        // extras the menu gave it.
        ChangePasswordActivity screen = TestHost.launch(ChangePasswordActivity.class,
                LoginTest.waitForStart(ChangePasswordActivity.class));
        ((EditText) screen.findViewById(R.id.txtPasswordLama)).setText(old);
        ((EditText) screen.findViewById(R.id.txtPasswordBaru)).setText(fresh);
        ((EditText) screen.findViewById(R.id.txtKonfirmasi)).setText(confirm);
        // The server's answer arrives asynchronously, so callers wait for its outcome rather than
        // checking at once.
        screen.findViewById(R.id.btnKirim).performClick();
        return screen;
    }

    @Test
    public void changePasswordFromTheMenu() {
        ChangePasswordActivity screen = changePassword("rahasia3", "ganti456", "ganti456");
        // The screen finishes only on success; afterwards the new password signs in with status
        // 200.
        TestHost.waitUntil("screen closed", screen::isFinishing);
        assertEquals(200, (int) TestHost.signIn("satpam.a2@example.com", "ganti456").getStatusCode());
    }

    @Test
    public void changePasswordRefusesAWrongOldPassword() {
        ChangePasswordActivity screen = changePassword("keliru", "ganti456", "ganti456");
        // A wrong old password keeps the screen open with the error in a toast, and the old
        // password still signs in.
        TestHost.waitUntil("error", () -> "Password lama salah.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, screen.isFinishing());
        assertEquals(200, (int) TestHost.signIn("satpam.a2@example.com", "rahasia3").getStatusCode());
    }

    @Test
    public void profileShowsTheUserAndTheNextPayrise() {
        choose(home("danru.a@example.com", "rahasia1"), "Profil");
        ProfileMenuActivity profile = TestHost.launch(ProfileMenuActivity.class,
                LoginTest.waitForStart(ProfileMenuActivity.class));
        // The name comes from the signed-in profile and is there at once.
        assertEquals("Budi Santoso", ((TextView) profile.findViewById(R.id.txtName)).getText().toString());
        // The next payrise is filled by a later request, so it is waited for; tmt must read as a
        // date such as 01-02-2020 (dd-dd-dddd).
        TestHost.waitUntil("next payrise", () -> ((TextView) profile.findViewById(R.id.nextPayRise)).getText().length() > 0);
        assertTrue(((TextView) profile.findViewById(R.id.tmt)).getText().toString().matches("\\d\\d-\\d\\d-\\d{4}"));
    }

    @Test
    public void notificationSettingSwitchesTheFlags() {
        // Each switch click flips one flag in AppController; the report flag stays true because
        // its switch is not touched.
        NotificationSetting setting = TestHost.launch(NotificationSetting.class, null);
        setting.findViewById(R.id.swPanic).performClick();
        setting.findViewById(R.id.swInstruction).performClick();
        assertEquals(false, AppController.getPanicNotification());
        assertEquals(false, AppController.getInstructionNotification());
        assertEquals(true, AppController.getReportNotification());
    }

    @Test
    public void otherEntryIsUnderConstruction() {
        // The "lainlain" entry leads only to the UnderConstruction screen.
        home("danru.a@example.com", "rahasia1").findViewById(R.id.lainlain).performClick();
        assertNotNull(LoginTest.waitForStart(UnderConstruction.class));
    }
}
