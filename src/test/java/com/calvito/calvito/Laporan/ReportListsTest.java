/*
 * Drives the report menu screen as different signed-in users, after sending reports straight to
 * the API with ReportHost.report, and checks row counts, row subjects and the detail screen that a
 * tapped row opens. Each test starts from ReportHost.start() and ends with TestHost.stop(). The
 * last sign-in before a report or a launch decides whose reports and lists are used. Row counts
 * include day header rows, so a list holding one report on one day has two rows and that report
 * sits at position 1.
 */
package com.calvito.calvito.Laporan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvito.calvito.Laporan.Activity.DetailLaporan;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.calvito.calvito.Utility.FullScreenImage;
import com.calvito.calvito.cleaningservice.ememo.historyememo.MenuEmemo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The report lists hosted by the home's report entry: mine, my group's and, for an RO user, a chosen group's. */
@RunWith(RobolectricTestRunner.class)
public class ReportListsTest {

    @Before
    public void setUp() {
        ReportHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /**
     * Counts every adapter item, day headers included, not only the report rows.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void myReportsByCategoryAndKeywordOpenWithTheirPhoto() throws Exception {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        // Two reports dated today, in categories 4 and 1; together with the seeded report these
        // make the five rows waited for below.
        ReportHost.report(4, "Kran bocor", "0");
        ReportHost.report(1, "Tamu malam", "0");
        MenuEmemo menu = TestHost.launch(MenuEmemo.class, null);
        RecyclerView list = ReportHost.tab(menu, 1);
        // today's header, two reports, the seeded report's day header and that report
        TestHost.waitUntil("my reports", () -> rows(list) == 5);

        // The category filter opens as a dialog whose spinner is filled from the network, so its
        // adapter is awaited before a selection is made.
        menu.findViewById(R.id.btnFilterCategory).performClick();
        TestHost.waitUntil("the categories", () -> ShadowDialog.getLatestDialog() != null
                && ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spCategoryReportList)).getAdapter() != null);
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spCategoryReportList)).setSelection(3);
        // Idling runs the spinner's selection callback before the dialog's show button reads the
        // choice.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btShowFilter).performClick();
        // Two rows: one day header and the single report left in the chosen category, which the
        // detail below shows as Kebersihan.
        TestHost.waitUntil("the cleaning reports", () -> rows(list) == 2);

        // Clearing the category brings back the full five-row list, so the keyword search that
        // follows is not also narrowed by category.
        menu.findViewById(R.id.ibClearSearchCategory).performClick();
        TestHost.waitUntil("all my reports again", () -> rows(list) == 5);
        EditText search = menu.findViewById(R.id.etSearch);
        search.setText("kran");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword matches one report's subject; row 0 is its day header, which is why the tap
        // below goes to position 1.
        TestHost.waitUntil("the found report", () -> rows(list) == 2);

        ReportHost.tapRow(list, 1);
        DetailLaporan detail = TestHost.launch(DetailLaporan.class, TestHost.nextStarted());
        assertEquals("Kran bocor", ((TextView) detail.findViewById(R.id.txtPerihal)).getText().toString());
        assertEquals("Kebersihan", ((TextView) detail.findViewById(R.id.txtKategori)).getText().toString());
        ViewPager pager = detail.findViewById(R.id.pager);
        // The pager's first child holds the attached photo, and tapping its image must start the
        // full-screen viewer.
        pager.getChildAt(0).findViewById(R.id.image).performClick();
        assertEquals(FullScreenImage.class.getName(), TestHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void leaderOnlyReportsReachTheLeaderButNotTheOtherMembers() throws Exception {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        // This report is sent with danru_only set to 1, unlike the reports in the other tests.
        ReportHost.report(2, "Orang mencurigakan", "1");

        TestHost.signIn("satpam.a2@example.com", "rahasia3");
        RecyclerView memberList = ReportHost.tab(TestHost.launch(MenuEmemo.class, null), 2);
        // The second member still sees 2 rows in the group tab while the leader below sees 4, so
        // the new report adds rows only to the leader's list.
        TestHost.waitUntil("the member's group list", () -> rows(memberList) == 2);

        TestHost.signIn("danru.a@example.com", "rahasia1");
        RecyclerView leaderList = ReportHost.tab(TestHost.launch(MenuEmemo.class, null), 2);
        TestHost.waitUntil("the leader's group list", () -> rows(leaderList) == 4);
    }

    /**
     * The RO user's group tab with Regu B chosen, after a member of Regu B has reported. Robolectric's
     * spinner tells the listener of a selection twice, so the list may be filled twice.
     */
    private static MenuEmemo roMenuOnGroupB() throws Exception {
        TestHost.signIn("satpam.b1@example.com", "rahasia5");
        ReportHost.report(1, "Gerbang B aman", "0");

        TestHost.signIn("ro@example.com", "rahasia7");
        MenuEmemo menu = TestHost.launch(MenuEmemo.class, null);
        RecyclerView list = ReportHost.tab(menu, 3);
        Spinner group = menu.findViewById(R.id.spGroup);
        // For the first project the group spinner holds two groups; position 0 is loaded first,
        // and row 1 then shows group A's report.
        TestHost.waitUntil("the groups of the first project", () -> group.getAdapter() != null && group.getAdapter().getCount() == 2);
        TestHost.waitUntil("group A's reports", () -> "Serah terima shift".equals(ReportHost.text(list, 1, R.id.txtPerihal)));
        // Choosing position 1 reloads the list; the wait passes only once row 1 carries the
        // subject that group B's member sent.
        group.setSelection(1);
        TestHost.waitUntil("group B's reports", () -> "Gerbang B aman".equals(ReportHost.text(list, 1, R.id.txtPerihal)));
        return menu;
    }

    @Test
    public void roUserReadsTheReportsOfTheGroupChosen() throws Exception {
        MenuEmemo menu = roMenuOnGroupB();
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        // Each row is scrolled to so that its view holder exists; header rows have no subject
        // view, so their subject is compared as null, which never equals group A's subject.
        for (int i = 0; i < rows(list); i++) {
            int position = i;
            list.scrollToPosition(position);
            TestHost.waitUntil("row " + position + " shown", () -> list.findViewHolderForAdapterPosition(position) != null);
            TextView subject = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtPerihal);
            assertNotEquals("Serah terima shift", subject == null ? null : subject.getText().toString());
        }
    }

    @Test
    public void roUserKeepsTheChosenGroupWhenTheKeywordIsCleared() throws Exception {
        MenuEmemo menu = roMenuOnGroupB();
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        // The second answer to the spinner's repeated selection is let in before the search, as a
        // user waits for the list before typing.
        long[] changed = {System.currentTimeMillis(), rows(list)};
        // changed holds the time of the last change in row count and that count; a count going
        // from 2 to 4 at time t ends the wait only after t plus 1000 ms, and a further change
        // restarts that window.
        TestHost.waitUntil("the group's list settled", () -> {
            if (rows(list) != changed[1]) {
                changed[0] = System.currentTimeMillis();
                changed[1] = rows(list);
            }
            return System.currentTimeMillis() - changed[0] > 1000;
        });
        EditText search = menu.findViewById(R.id.etSearch);
        search.setText("gerbang");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // One day header and the one report matching the keyword.
        TestHost.waitUntil("the found report", () -> rows(list) == 2);

        // Clearing the keyword must reload group B rather than the first group, so row 1 shows
        // group B's subject again.
        menu.findViewById(R.id.ibClearSearchKey).performClick();
        TestHost.waitUntil("the list again", () -> rows(list) > 0);
        assertEquals("Gerbang B aman", ReportHost.text(list, 1, R.id.txtPerihal));
    }

    @Test
    public void aReportWhosePhotoNameHasNoDotOpens() throws Exception {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        // Built by hand instead of with ReportHost.report: the photo's file name has no extension,
        // and no latitude or longitude parts are sent.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("category_id", "4")
                .addFormDataPart("subject", "Kran bocor")
                .addFormDataPart("message", "Kran bocor di lantai 2")
                .addFormDataPart("danru_only", "0")
                .addFormDataPart("attachments[]", "foto", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
        assertEquals(200, (int) ReportHost.api().sendReport(body.build()).execute().body().getStatusCode());
        RecyclerView list = ReportHost.tab(TestHost.launch(MenuEmemo.class, null), 1);
        TestHost.waitUntil("my report", () -> "Kran bocor".equals(ReportHost.text(list, 1, R.id.txtPerihal)));

        ReportHost.tapRow(list, 1);
        DetailLaporan detail = TestHost.launch(DetailLaporan.class, TestHost.nextStarted());
        assertEquals("Kran bocor", ((TextView) detail.findViewById(R.id.txtPerihal)).getText().toString());
    }
}
