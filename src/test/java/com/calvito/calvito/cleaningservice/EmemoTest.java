/*
 * Drives the e-memo screens end to end: a client account files memos, a cleaning-team account
 * lists and answers them, and the history is filtered or refused by the server. Robolectric only
 * records the intents one screen uses to start another, so the tests take each one from
 * TestHost.nextStarted and launch it themselves. Server answers arrive on the main looper, so the
 * tests wait for row counts, toasts and dialogs with TestHost.waitUntil instead of reading them at
 * once. Spinner selections and clicks whose work is posted are followed by an idle of the main
 * looper.
 */
package com.calvito.calvito.cleaningservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Laporan.ReportHost;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.calvito.calvito.cleaningservice.ememo.CreateEmemo;
import com.calvito.calvito.cleaningservice.ememo.detailememo.DetailEmemo;
import com.calvito.calvito.cleaningservice.ememo.historyememo.MenuEmemo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** E-memos: the history in the report menu, written by the client, read and answered by the team. */
@RunWith(RobolectricTestRunner.class)
public class EmemoTest {

    @Before
    public void setUp() {
        // ReportHost starts each test; teardown goes through TestHost.stop, which stops the
        // backend and waits for unfinished calls.
        ReportHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /**
     * Assumes the adapter is already set; callers that may run before the first load check
     * getAdapter() for null first.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void clientWritesAMemoThatTheTeamReadsAndAnswers() {
        TestHost.signIn("klien@example.com", "rahasia8");
        MainMenu home = TestHost.launch(MainMenu.class, null);
        // The report button on the client's home starts the memo history, whose intent is launched
        // on the next line.
        home.findViewById(R.id.btnLaporan).performClick();
        MenuEmemo menu = TestHost.launch(MenuEmemo.class, TestHost.nextStarted());
        RecyclerView history = menu.findViewById(R.id.recyclerView);
        // The empty history is reached once no rows are listed and a dialog has been shown.
        TestHost.waitUntil("the empty history", () -> rows(history) == 0 && ShadowDialog.getLatestDialog() != null);
        menu.findViewById(R.id.btnPengajuanIjin).performClick();
        CreateEmemo form = TestHost.launch(CreateEmemo.class, TestHost.nextStarted());
        Spinner category = form.findViewById(R.id.spinner);
        TestHost.waitUntil("the categories", () -> category.getAdapter() != null);
        // The memo is filed under category index 3; the idle lets the spinner's selection callback
        // run before the form is filled.
        category.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.txtPerihal)).setText("Toilet lantai 5");
        ((EditText) form.findViewById(R.id.txtKeterangan)).setText("Mohon dibersihkan sebelum jam 10");
        ReportHost.takePhoto(form, form.findViewById(R.id.img1));
        form.findViewById(R.id.btnKirim).performClick();
        // The form finishes once the memo has been sent.
        TestHost.waitUntil("the memo sent", form::isFinishing);
        // the history hears of the memo and reloads
        TestHost.waitUntil("the memo in the history", () -> rows(history) == 2);

        // Signing in again replaces the stored profile, so the screens launched next act as the
        // team member.
        TestHost.signIn("cleaner@example.com", "rahasia9");
        MenuEmemo team = TestHost.launch(MenuEmemo.class, null);
        // The button that creates a memo is hidden for the team.
        assertEquals(View.GONE, team.findViewById(R.id.btnPengajuanIjin).getVisibility());
        RecyclerView teamHistory = team.findViewById(R.id.recyclerView);
        TestHost.waitUntil("the team's history", () -> rows(teamHistory) == 2);
        // Row 1 is the memo just written, as the subject checked on the detail screen shows.
        ReportHost.tapRow(teamHistory, 1);
        DetailEmemo memo = TestHost.launch(DetailEmemo.class, TestHost.nextStarted());
        assertEquals("Toilet lantai 5", ((TextView) memo.findViewById(R.id.txtPerihal)).getText().toString());
        ((EditText) memo.findViewById(R.id.etMessage)).setText("Siap, segera");
        memo.findViewById(R.id.ibSendMessage).performClick();
        RecyclerView answers = memo.findViewById(R.id.rview);
        // The answer list gets its adapter only when answers load, so the null check guards
        // rows().
        TestHost.waitUntil("the answer listed", () -> answers.getAdapter() != null && rows(answers) == 1);
        assertEquals("Siap, segera", ReportHost.text(answers, 0, R.id.txtMessage));
        assertEquals("Nina Rahayu", ReportHost.text(answers, 0, R.id.txtSenderName));
    }

    @Test
    public void historyRefusedByTheServerShowsItsReason() {
        TestHost.signIn("klien@example.com", "rahasia8");
        // Ending the session from another device makes the server refuse the history, and the
        // screen shows the server's message as a toast.
        TestHost.signOutElsewhere("klien@example.com", "rahasia8", 108);
        TestHost.launch(MenuEmemo.class, null);
        TestHost.waitUntil("the server's reason", () -> ShadowToast.showedToast("Unauthenticated."));
    }

    @Test
    public void aMemoWhoseCategoriesDidNotLoadAsksForOne() {
        TestHost.signIn("klien@example.com", "rahasia8");
        // With the network down the api url points at a closed port, so the categories fail to
        // load and the form shows the connection error toast.
        TestHost.network(false);
        CreateEmemo form = TestHost.launch(CreateEmemo.class, null);
        TestHost.waitUntil("the failed load", () -> "Maaf koneksi bermasalah".equals(ShadowToast.getTextOfLatestToast()));
        // Bringing the network back does not reload the categories, so no category is chosen when
        // the memo is sent.
        TestHost.network(true);
        ((EditText) form.findViewById(R.id.txtPerihal)).setText("Toilet lantai 5");
        ((EditText) form.findViewById(R.id.txtKeterangan)).setText("Mohon dibersihkan sebelum jam 10");
        ReportHost.takePhoto(form, form.findViewById(R.id.img1));
        form.findViewById(R.id.btnKirim).performClick();
        // The idle runs the click's posted work, which shows the alert asking for a category.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains(TestHost.app().getString(R.string.pilihKategoriLaporan)));
        // Nothing was sent, so the form stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void aSecondAnswerDoesNotCarryTheFirstOnesPhoto() throws Exception {
        TestHost.signIn("klien@example.com", "rahasia8");
        // Files a memo as the client without going through the screens, so the team has one to
        // answer.
        ReportHost.report(4, "Kaca jendela kotor", "0");
        TestHost.signIn("cleaner@example.com", "rahasia9");
        MenuEmemo team = TestHost.launch(MenuEmemo.class, null);
        RecyclerView teamHistory = team.findViewById(R.id.recyclerView);
        TestHost.waitUntil("the team's history", () -> rows(teamHistory) == 2);
        ReportHost.tapRow(teamHistory, 1);
        DetailEmemo memo = TestHost.launch(DetailEmemo.class, TestHost.nextStarted());
        RecyclerView answers = memo.findViewById(R.id.rview);
        // A photo is taken only before the first answer.
        ReportHost.takePhoto(memo, memo.findViewById(R.id.img1));
        ((EditText) memo.findViewById(R.id.etMessage)).setText("Sedang dibersihkan");
        memo.findViewById(R.id.ibSendMessage).performClick();
        TestHost.waitUntil("the first answer", () -> answers.getAdapter() != null && rows(answers) == 1);
        ((EditText) memo.findViewById(R.id.etMessage)).setText("Sudah bersih");
        memo.findViewById(R.id.ibSendMessage).performClick();
        // The second answer goes out with no new photo taken.
        TestHost.waitUntil("the second answer", () -> rows(answers) == 2);
        // Rows are matched by their text, not their position, so the check holds in either order:
        // only the first answer shows its photo grid.
        for (int i = 0; i < 2; i++) {
            boolean withPhoto = "Sedang dibersihkan".equals(ReportHost.text(answers, i, R.id.txtMessage));
            View photos = answers.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.gridLayout);
            assertEquals(withPhoto ? View.VISIBLE : View.GONE, photos.getVisibility());
        }
    }

    @Test
    public void historyFiltersByCategoryAndKeyword() throws Exception {
        TestHost.signIn("klien@example.com", "rahasia8");
        ReportHost.report(4, "Kaca jendela kotor", "0");
        // With these two memos the history lists three rows.
        ReportHost.report(1, "Parkir penuh", "0");
        MenuEmemo menu = TestHost.launch(MenuEmemo.class, null);
        RecyclerView history = menu.findViewById(R.id.recyclerView);
        TestHost.waitUntil("the history", () -> rows(history) == 3);

        menu.findViewById(R.id.btnFilterCategory).performClick();
        TestHost.waitUntil("the categories", () -> ShadowDialog.getLatestDialog() != null
                && ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spCategoryReportList)).getAdapter() != null);
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spCategoryReportList)).setSelection(0);
        // The idle lets the spinner register category 0 before the filter is applied.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btShowFilter).performClick();
        // The filter takes the three rows down to two, with the parking memo second.
        TestHost.waitUntil("the general ones", () -> rows(history) == 2 && "Parkir penuh".equals(ReportHost.text(history, 1, R.id.txtPerihal)));

        EditText search = menu.findViewById(R.id.etSearch);
        search.setText("kaca");
        // The search is started through the editor's search action, as the keyboard would start
        // it.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // the keyword and the category both hold
        TestHost.waitUntil("nothing left", () -> rows(history) == 0);
        // The category label stays filled, so the category filter is still in force alongside the
        // keyword.
        assertFalse(((TextView) menu.findViewById(R.id.tvSearchCategory)).getText().toString().isEmpty());
    }
}
