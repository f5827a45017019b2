/*
 * Creates and lists assignments, exams and virtual meetings through their own screens, then checks
 * the results in the app or through the server as another user. Helpers from InstructionJobsTest
 * do the shared steps: send fills and submits a form, give and as call the server directly, and
 * firstToMe reads a user's first listed instruction. createFrom covers the round trip from menu to
 * form and back. loaded waits out the server calls that a spinner pick starts.
 */
package com.calvito.calvito.Instruksi;

import static com.calvito.calvito.Instruksi.InstructionJobsTest.as;
import static com.calvito.calvito.Instruksi.InstructionJobsTest.firstToMe;
import static com.calvito.calvito.Instruksi.InstructionJobsTest.give;
import static com.calvito.calvito.Instruksi.InstructionJobsTest.row;
import static com.calvito.calvito.Instruksi.InstructionJobsTest.send;
import static com.calvito.calvito.Instruksi.InstructionJobsTest.shows;
import static com.calvito.calvito.Instruksi.InstructionJobsTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Instruksi.Activity.DetailInstruksi;
import com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Penugasan.CreatePenugasan;
import com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Penugasan.PenugasanToMeActivity;
import com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Ujian.CreateUjian;
import com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Ujian.MenuUjian;
import com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.VirtualMeeting.CreateVirtualMeeting;
import com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.VirtualMeeting.MenuVirtualMeeting;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import backend.BackendServer;
import backend.Groups;


/** Assignments, exams and virtual meetings: instructions of their own category, on the same calls. */
@RunWith(RobolectricTestRunner.class)
public class AssignmentScreensTest {
    /**
     * Kept from TestHost.start so a test can seed extra data, such as the group added in the
     * group-picking test.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Creates from a menu's button, as its result comes back to the menu. */
    private static void createFrom(Activity menu, Class<? extends Activity> form, String receiver, String subject) {
        // The menu's seeded list must load before its create button is used.
        TestHost.waitUntil("the menu's list", () -> shows(menu, "Apel pagi"));
        menu.findViewById(R.id.btnCreate).performClick();
        Intent create = TestHost.nextStarted();
        assertEquals(form.getName(), create.getComponent().getClassName());
        Activity sent = TestHost.launch(form, create);
        send(sent, receiver, subject);
        // The form's result code and intent are handed back to the menu as its activity result, as
        // they would be on returning from the form.
        shadowOf(menu).receiveResult(create, shadowOf(sent).getResultCode(), shadowOf(sent).getResultIntent());
    }

    @Test
    public void assignmentReachesTheMembersAssignmentList() {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        // The leader's form sends an assignment to one member. Signing in as that member then
        // shows it in their list.
        send(TestHost.launch(CreatePenugasan.class, null), "Dewi Lestari", "Patroli parkir");

        TestHost.signIn("satpam.a2@example.com", "rahasia3");
        PenugasanToMeActivity mine = TestHost.launch(PenugasanToMeActivity.class, null);
        TestHost.waitUntil("my assignments", () -> shows(mine, "Patroli parkir"));
        // The assignment list holds assignments only, so the seeded instruction is not among them.
        assertFalse(shows(mine, "Apel pagi"));
    }

    @Test
    public void assignmentsPastTheFirstPageAreListed() throws IOException {
        APIInterfacesRest leader = as("danru.a@example.com", "rahasia1");
        // Twelve assignments to personnel 3, more than the first page shows.
        for (int i = 1; i <= 12; i++) {
            // Zero-padding keeps the contains-matching in shows exact. "Tugas 1" would also match
            // "Tugas 10" to "Tugas 12" on the first page, while "Tugas 01" matches only the
            // oldest.
            give(leader, 4, 3, String.format("Tugas %02d", i), "Jaga pos");
        }

        TestHost.signIn("satpam.a2@example.com", "rahasia3");
        PenugasanToMeActivity mine = TestHost.launch(PenugasanToMeActivity.class, null);
        TestHost.waitUntil("the first page", () -> shows(mine, "Tugas 12"));
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Each poll scrolls to the end again, because rows of a newly loaded page extend the list
        // past the last scroll.
        TestHost.waitUntil("the oldest assignment", () -> {
            list.scrollBy(0, 100000);
            return shows(mine, "Tugas 01");
        });
    }

    @Test
    public void unreadAssignmentOpensAfterTheSessionEnded() throws IOException {
        give(as("danru.a@example.com", "rahasia1"), 4, 3, "Patroli parkir", "Jaga pos");
        TestHost.signIn("satpam.a2@example.com", "rahasia3");
        PenugasanToMeActivity mine = TestHost.launch(PenugasanToMeActivity.class, null);
        TestHost.waitUntil("my assignments", () -> shows(mine, "Patroli parkir"));
        // signing in on another device ends this one's session, so the read request is refused
        TestHost.signOutElsewhere("satpam.a2@example.com", "rahasia3", 103);

        // The row is tapped after the session has ended, and the detail screen still starts.
        row(mine.findViewById(R.id.recyclerView), "Patroli parkir").findViewById(R.id.lyt_parent).performClick();
        assertEquals(DetailInstruksi.class.getName(), TestHost.nextStarted().getComponent().getClassName());
        // No assertion follows. The test waits 1.5 seconds of real time so the refused read
        // request is answered and handled before teardown.
        long answered = System.currentTimeMillis() + 1500;
        TestHost.waitUntil("the read request's answer", () -> System.currentTimeMillis() > answered);
    }

    /** Waits until every load that a pick started has answered, as the form's loading dialog makes the user do. */
    private static void loaded() {
        // awaitCalls lets the pending server calls finish. idle then runs their callbacks on the
        // main looper, so the form's pickers update.
        TestHost.awaitCalls();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void roAssignsEveryGroupAfterPickingOneWithoutMembers() throws IOException {
        // The added group in project 1 brings the group picker to four entries.
        Groups.add(backend, 1, "Regu Baru");
        TestHost.signIn("ro@example.com", "rahasia7");
        CreatePenugasan form = TestHost.launch(CreatePenugasan.class, null);
        Spinner picker = form.findViewById(R.id.spGroup);
        // Both pickers must load before any pick, since each pick starts new loads.
        TestHost.waitUntil("the first project's groups and the first group's members",
                () -> picker.getCount() == 4 && form.<Spinner>findViewById(R.id.spinner2).getCount() > 0);
        loaded();
        // Position 2 is a group with no members, so the receiver picker ends up disabled.
        picker.setSelection(2);
        TestHost.waitUntil("no members offered", () -> !form.findViewById(R.id.spinner2).isEnabled());
        loaded();
        // Position 3 hides the receiver picker. The instruction sent then reaches a member of
        // another group, which is checked through the server.
        picker.setSelection(3);
        TestHost.waitUntil("receivers hidden", () -> !form.findViewById(R.id.spinner2).isShown());
        submit(form, "Patroli gabungan");
        assertEquals("Patroli gabungan", firstToMe(as("satpam.b1@example.com", "rahasia5")).getInstruction().getSubject());
    }

    @Test
    public void examIsCreatedFromItsMenuAndListed() throws IOException {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        MenuUjian menu = TestHost.launch(MenuUjian.class, null);
        // The exam goes from the menu's button to the form and back to the menu through
        // createFrom.
        createFrom(menu, CreateUjian.class, "Andi Wijaya", "Ujian tertulis");
        TestHost.waitUntil("the exam in my list", () -> shows(menu, "Ujian tertulis"));
        // The receiver's first listed instruction carries the exam category, so exams travel on
        // the instruction calls.
        assertEquals("Ujian", firstToMe(as("satpam.a1@example.com", "rahasia2")).getInstruction().getCategory().getName());
    }

    @Test
    public void meetingIsCreatedFromItsMenuAndListed() throws IOException {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        MenuVirtualMeeting menu = TestHost.launch(MenuVirtualMeeting.class, null);
        createFrom(menu, CreateVirtualMeeting.class, "Andi Wijaya", "Rapat daring");
        TestHost.waitUntil("the meeting in my list", () -> shows(menu, "Rapat daring"));
        // Meetings likewise arrive as instructions, under their own category.
        assertEquals("Virtual Meeting", firstToMe(as("satpam.a1@example.com", "rahasia2")).getInstruction().getCategory().getName());
    }

    @Test
    public void meetingMenuCountsInstructionNotifications() throws IOException {
        // Category 2 goes to personnel 2, the member who signs in next.
        give(as("danru.a@example.com", "rahasia1"), 4, 2, "Rapat daring", "Jaga pos");
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        TestHost.launch(MenuVirtualMeeting.class, null);
        // Opening the meeting menu brings in the instruction count while the patrol count stays at
        // 0.
        TestHost.waitUntil("the instruction count", () -> AppController.getInstructionNotificationNumber() > 0);
        assertEquals(0, AppController.getPatrolNotificationNumber());
    }
}
