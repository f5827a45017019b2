/*
 * Tests the group leader's attendance tools: the group's daily attendance, recording a member as
 * absent, and swapping one member's shift to a member of another group. Each test signs users in
 * and out to set up data through the API, then drives the screens. The helper that picks a spinner
 * entry by text also serves as a wait condition, so the tests can wait for a group's members to
 * reload before choosing one. Results are checked through the API from the affected member's side.
 */
package com.calvito.calvito.Absensi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Absensi.Activity.AbsenRegu;
import com.calvito.calvito.Absensi.Activity.CreateMangkir;
import com.calvito.calvito.Absensi.Activity.HistoryMangkir.ShowHistoryMangkir;
import com.calvito.calvito.Absensi.Activity.tukarJaga.TukarJagaActivity;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Success;
import com.calvito.calvito.ModelService.LoginService.Personnel;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The group leader's attendance tools: the group's attendance, absences and shift swaps. */
@RunWith(RobolectricTestRunner.class)
public class LeaderToolsTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    private static int rows(RecyclerView list) {
        // Returns -1 while no adapter is attached, so a wait for zero rows cannot pass before the
        // list has loaded at all.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Selects the entry with that text; false while the spinner has none. */
    private static boolean select(Spinner spinner, String text) {
        // Compares the text with each item using equals, so it matches only when the spinner's
        // items are the strings themselves. Each call starts from position 0 and stops at the
        // first match.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                return true;
            }
        }
        return false;
    }

    private MyGroupMember member(String name) {
        // Reads the signed-in leader's group members from the API and returns the first one whose
        // full name matches. If none matches, it throws an AssertionError carrying the name, which
        // fails the test.
        for (MyGroupMember m : Support.call(Support.api().getMyListRegu()).getSuccess().getMyGroupMembers()) {
            if (m.getCompleteName().equals(name)) {
                return m;
            }
        }
        throw new AssertionError(name);
    }

    private List<Success> monthOf(String email, String password) {
        // Signing in here changes the acting user for the rest of the test, so any call that
        // follows runs as this member.
        Support.signIn(email, password);
        return Support.myMonth().getSuccess();
    }

    @Test
    public void theGroupsAttendanceIsShownByDay() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        // Empty coordinates are sent for both check-ins; the test only needs the two attendance
        // records.
        Support.call(Support.api().forceabsenQRInByDanru("PQR-0001-DANRUA", "", ""));
        Support.signIn("satpam.a2@example.com", "rahasia3");
        Support.call(Support.api().forceabsenQRInByDanru("PQR-0001-DANRUA", "", ""));
        Support.signIn("danru.a@example.com", "rahasia1");
        AbsenRegu screen = TestHost.launch(AbsenRegu.class, null);
        RecyclerView list = screen.findViewById(R.id.listView);
        // one day, with both members under it
        TestHost.waitUntil("the group's day", () -> rows(list) == 1);
    }

    @Test
    public void anAbsenceTheLeaderRecordsIsInHisHistoryAndTheMembersMonth() {
        Support.signIn("danru.a@example.com", "rahasia1");
        ShowHistoryMangkir history = TestHost.launch(ShowHistoryMangkir.class, null);
        RecyclerView list = history.findViewById(R.id.listView);
        // Waiting for 0 rows, rather than just for an adapter, makes sure the empty history has
        // loaded before the button is tapped.
        TestHost.waitUntil("the empty history", () -> rows(list) == 0);
        Support.tap(history.findViewById(R.id.button));
        CreateMangkir create = TestHost.launch(CreateMangkir.class, TestHost.nextStarted());
        Spinner who = create.findViewById(R.id.spinner);
        TestHost.waitUntil("the group's members", () -> who.getAdapter() != null);
        // The result of select is not checked, so if the member is missing, the absence is sent
        // for whichever entry stays selected.
        select(who, "Dewi Lestari");
        create.findViewById(R.id.btnKirimMangkir).performClick();
        TestHost.waitUntil("the absence sent", create::isFinishing);

        RecyclerView listed = TestHost.launch(ShowHistoryMangkir.class, null).findViewById(R.id.listView);
        TestHost.waitUntil("the history", () -> rows(listed) == 1);
        // The absent member's month holds only this day, so element 0 is the day the leader
        // recorded.
        assertEquals("ABSENT", monthOf("satpam.a2@example.com", "rahasia3").get(0).getStatus());
    }

    /** The leader's shift-swap form opened from Dewi's actions, once the first group's members are shown. */
    private TukarJagaActivity swapFormForDewi() {
        Support.signIn("danru.a@example.com", "rahasia1");
        // The member object comes from the API and is passed as the "data" extra, the way the
        // members' actions screen hands it over.
        Intent intent = new Intent().putExtra("data", member("Dewi Lestari"));
        TukarJagaActivity swap = TestHost.launch(TukarJagaActivity.class, intent);
        Spinner replacer = swap.findViewById(R.id.spMenggantikan);
        // The first group's members load as soon as the groups are shown; choose another after that.
        TestHost.waitUntil("the first group's members", () -> replacer.getAdapter() != null);
        return swap;
    }

    /** Chooses Eko Prasetyo of Regu B as the replacement and sends the swap. */
    private static void sendWithEkoReplacing(TukarJagaActivity swap) {
        Spinner replacer = swap.findViewById(R.id.spMenggantikan);
        select(swap.findViewById(R.id.spGroup), "Regu B");
        // Repeating select inside the wait means the replacement is picked only once the new
        // group's members have loaded. Until then, the first group's adapter has no entry with
        // that name, so select returns false and the wait continues.
        TestHost.waitUntil("Regu B's members", () -> replacer.getAdapter() != null && select(replacer, "Eko Prasetyo"));
        swap.findViewById(R.id.btnKirim).performClick();
        TestHost.waitUntil("the swap sent", swap::isFinishing);
    }

    @Test
    public void aShiftSwapFromTheMembersActionsIsKept() {
        sendWithEkoReplacing(swapFormForDewi());

        // The replacement member's own month shows the swap as a REPLACEMENT day.
        assertEquals("REPLACEMENT", monthOf("satpam.b1@example.com", "rahasia5").get(0).getStatus());
    }

    @Test
    public void aDatePickedKeepsTheMemberFromTheActionsAsTheOneReplaced() {
        TukarJagaActivity swap = swapFormForDewi();
        // today is picked again in the date dialog
        swap.findViewById(R.id.txtTanggal).performClick();
        // The date picker is shown as a dialog fragment under this tag, so it can only be found
        // once it is attached.
        TestHost.waitUntil("the date dialog", () -> swap.getSupportFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        DialogFragment picker = (DialogFragment) swap.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // Pressing OK without changing anything keeps the preset date, which is today.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        TestHost.waitUntil("the date set", () -> !ShadowDialog.getLatestDialog().isShowing());
        sendWithEkoReplacing(swap);

        // The test fails if the replaced member appears in the absent list. That shows the date
        // change kept the replaced member from the intent rather than resetting the choice.
        for (Personnel p : Support.call(Support.api().getPersonnelWhoAbsentList(null, 0)).getSuccess()) {
            assertNotEquals("Dewi Lestari", p.getCompleteName());
        }
    }

    @Test
    public void anRoUsersSwapFormTellsOfAnEndedSession() {
        Support.signIn("ro@example.com", "rahasia7");
        // Clearing the token with an empty string ends the ro user's session. The form is then
        // opened with no intent extra, and the test waits for the server's "Unauthenticated."
        // message to appear as a toast.
        Support.call(Support.api().clearFirebaseToken(""));
        TestHost.launch(TukarJagaActivity.class, null);
        TestHost.waitUntil("the error", () -> "Unauthenticated.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
