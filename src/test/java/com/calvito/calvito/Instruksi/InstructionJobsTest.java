/*
 * Runs the instruction jobs through the screens that start them. A leader gives an instruction, a
 * member reads and answers one, a leader reads one given to him and sees who read and answered,
 * and long lists page on scroll. Static helpers find text in view trees (shows, row), talk to the
 * server as another user (as, give, firstToMe), and drive the shared instruction form (tick, send,
 * submit). AssignmentScreensTest and HumanCapitalTest use them too. Server-side checks go through
 * a separate client holding its own token.
 */
package com.calvito.calvito.Instruksi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Instruksi.Activity.CreateInstruksi;
import com.calvito.calvito.Instruksi.Activity.DetailInstruksi;
import com.calvito.calvito.Instruksi.Activity.DetailInstruksiFromPushNotif;
import com.calvito.calvito.Instruksi.Activity.InstructionToMeActivity;
import com.calvito.calvito.Instruksi.Activity.MenuItruksiDanru;
import com.calvito.calvito.Instruksi.Adapter.MultiSelectionSpinner;
import com.calvito.calvito.Instruksi.ListInstructionPersonnel.ListInstructionActivity;
import com.calvito.calvito.Laporan.ReportHost;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.InstruksiToMe;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MultipartBody;

/** The instruction jobs, each from where the program starts it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class InstructionJobsTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Whether a shown TextView under the view holds the text. */
    public static boolean shows(View v, String text) {
        // A matching TextView counts only if it is shown. A hidden match returns false, and the
        // search goes on through that view's siblings.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v.isShown();
        }
        // The search is depth-first over the children, and the first shown match ends it.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean shows(Activity a, String text) {
        // Starts from the window's decor view, so the whole window is searched, toolbar included.
        return shows(a.getWindow().getDecorView(), text);
    }

    /** The row of the list that shows the text. */
    public static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of the list is not found and
        // the call throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The server as another signed-in user sees it. */
    static APIInterfacesRest as(String email, String password) throws IOException {
        // Logs in through the plain client under a separate device name. The token from the answer
        // then authorises every call made through the returned client.
        String token = APIClient.getClient().create(APIInterfacesRest.class).getLogin(email, password, "other-device")
                .execute().body().getSuccess().getToken();
        return APIClient.getClientWithApi(token).create(APIInterfacesRest.class);
    }

    /** Gives an instruction of a category to one personnel, as the given user, through the server. */
    static void give(APIInterfacesRest from, int category, int personnelId, String subject, String message) throws IOException {
        // personnels[] carries the single receiver id. The call's response is not checked.
        from.createInstruction(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("category_id", String.valueOf(category)).addFormDataPart("subject", subject)
                .addFormDataPart("message", message).addFormDataPart("personnels[]", String.valueOf(personnelId)).build()).execute();
    }

    /** Opens a receiver picker and taps the row of one name; gives the dialog, still open. */
    public static AlertDialog tick(MultiSelectionSpinner receivers, String name) {
        // Clicking the spinner opens its picker dialog, which then is the latest dialog.
        receivers.performClick();
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < pick.getListView().getCount(); i++) {
            // Every row whose item equals the name is clicked, so duplicates are all ticked and an
            // absent name ticks none.
            if (name.equals(pick.getListView().getItemAtPosition(i))) {
                pick.getListView().performItemClick(null, i, i);
            }
        }
        return pick;
    }

    /** Fills an instruction form (this layout serves every kind) for one receiver and sends it. */
    static void send(Activity form, String receiver, String subject) {
        MultiSelectionSpinner receivers = form.findViewById(R.id.spinner2);
        // The receiver picker fills from the group's members and the other spinner from the
        // categories. Both loads must finish before a pick.
        TestHost.waitUntil("the categories and the group's members",
                () -> receivers.getCount() > 0 && form.<Spinner>findViewById(R.id.spinner).getCount() > 0);
        // The positive button confirms the ticked receivers before the form is sent.
        tick(receivers, receiver).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        submit(form, subject);
    }

    /** Fills an instruction form's subject and text and sends it. */
    static void submit(Activity form, String subject) {
        form.<EditText>findViewById(R.id.txtPerihal).setText(subject);
        // The message text is the same for every form; only the subject differs.
        form.<EditText>findViewById(R.id.txtKeterangan).setText("Mulai pukul 22.00");
        form.findViewById(R.id.btnKirim).performClick();
        // The form finishing is taken as the sign that the send went through.
        TestHost.waitUntil("the instruction sent", form::isFinishing);
    }

    static InstruksiToMe.SuccessBean.InstructionsBean firstToMe(APIInterfacesRest api) throws IOException {
        // Asks for page 1 with 10 items and empty filters, and takes index 0. An empty list makes
        // get(0) throw IndexOutOfBoundsException.
        return api.getInstruksiToMe(10, 1, "", "", "").execute().body().getSuccess().getInstructions().get(0);
    }

    @Test
    public void leaderGivesAnInstructionToAMember() throws IOException {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        MenuItruksiDanru menu = TestHost.launch(MenuItruksiDanru.class, null);
        // The seeded instruction shows once the leader's own list has loaded.
        TestHost.waitUntil("the instructions by me", () -> shows(menu, "Apel pagi"));

        menu.findViewById(R.id.btnCreate).performClick();
        Intent create = TestHost.nextStarted();
        assertEquals(CreateInstruksi.class.getName(), create.getComponent().getClassName());
        // The form is launched from the very intent the create button started.
        CreateInstruksi form = TestHost.launch(CreateInstruksi.class, create);
        // a document attached through the file picker
        ReportHost.pickDocument(form, form.findViewById(R.id.img1), "denah.pdf");
        send(form, "Andi Wijaya", "Jaga pintu timur");

        TestHost.waitUntil("the new instruction in my list", () -> shows(menu, "Jaga pintu timur"));
        // The receiver sees the new instruction unread, with the one attached document.
        InstruksiToMe.SuccessBean.InstructionsBean got = firstToMe(as("satpam.a1@example.com", "rahasia2"));
        assertEquals("Jaga pintu timur", got.getInstruction().getSubject());
        assertEquals(0, got.getRead());
        assertEquals(1, got.getInstruction().getAttachments().size());
    }

    @Test
    public void memberReadsAndStartsAnInstruction() throws IOException {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        InstructionToMeActivity list = TestHost.launch(InstructionToMeActivity.class, null);
        TestHost.waitUntil("the instructions to me", () -> shows(list, "Apel pagi"));

        // Tapping the row opens the detail. The read mark reaches the server asynchronously, so it
        // is polled below.
        row(list.findViewById(R.id.recyclerView), "Apel pagi").findViewById(R.id.lyt_parent).performClick();
        Intent open = TestHost.nextStarted();
        assertEquals(DetailInstruksi.class.getName(), open.getComponent().getClassName());
        APIInterfacesRest server = as("satpam.a1@example.com", "rahasia2");
        TestHost.waitUntil("marked read", () -> {
            try {
                return firstToMe(server).getRead() == 1;
            } catch (IOException e) {
                // An IOException inside the poll fails the test at once instead of being retried.
                throw new AssertionError(e);
            }
        });

        DetailInstruksi detail = TestHost.launch(DetailInstruksi.class, open);
        assertTrue(shows(detail, "Seluruh anggota regu apel"));
        detail.<EditText>findViewById(R.id.etMessage).setText("Siap, menuju lobi");
        // Sending a message starts the instruction: start is set, end stays empty, and the message
        // becomes the first feedback.
        detail.findViewById(R.id.ibSendMessage).performClick();
        TestHost.waitUntil("the answer sent", detail::isFinishing);
        // The toast text includes a trailing newline.
        assertEquals("Kirim respon instruksi berhasil\n", ShadowToast.getTextOfLatestToast());
        InstruksiToMe.SuccessBean.InstructionsBean mine = firstToMe(server);
        assertTrue(!mine.getStart().isEmpty() && mine.getEnd().isEmpty());
        assertEquals("Siap, menuju lobi", mine.getFeedbacks().get(0).getMessage());
    }

    @Test
    public void leaderReadsAnInstructionToHimInHisSecondTab() throws IOException {
        // Another user gives category 2 to personnel 1, the leader who signs in next.
        give(as("ro@example.com", "rahasia7"), 2, 1, "Audit pos jaga", "Siapkan buku mutasi");
        TestHost.signIn("danru.a@example.com", "rahasia1");
        MenuItruksiDanru menu = TestHost.launch(MenuItruksiDanru.class, null);
        // The second tab lists instructions to the leader, so the seeded one he gave does not
        // appear there.
        menu.<TabLayout>findViewById(R.id.result_tabs).getTabAt(1).select();
        TestHost.waitUntil("the instructions to me", () -> shows(menu, "Audit pos jaga"));
        assertFalse(shows(menu, "Apel pagi"));

        row(menu.findViewById(R.id.recyclerView), "Audit pos jaga").findViewById(R.id.lyt_parent).performClick();
        assertEquals(DetailInstruksi.class.getName(), TestHost.nextStarted().getComponent().getClassName());
        APIInterfacesRest server = as("danru.a@example.com", "rahasia1");
        TestHost.waitUntil("marked read", () -> {
            try {
                return firstToMe(server).getRead() == 1;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void leaderSeesWhoReadAndAnswered() throws IOException {
        // Answers the seeded instruction as its first receiver, with action start and a feedback
        // message.
        MultipartBody answer = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("instruction_personnel_id", "1").addFormDataPart("action", "start")
                .addFormDataPart("feedback_message", "Siap, menuju lobi").build();
        as("satpam.a1@example.com", "rahasia2").proceedInstruction(answer).execute();
        TestHost.signIn("danru.a@example.com", "rahasia1");
        MenuItruksiDanru menu = TestHost.launch(MenuItruksiDanru.class, null);
        TestHost.waitUntil("the instructions by me", () -> shows(menu, "Apel pagi"));

        row(menu.findViewById(R.id.recyclerView), "Apel pagi").findViewById(R.id.lyt_parent).performClick();
        Intent open = TestHost.nextStarted();
        // For the leader's own instruction, the row opens the list of receivers rather than the
        // detail.
        assertEquals(ListInstructionActivity.class.getName(), open.getComponent().getClassName());
        ListInstructionActivity receivers = TestHost.launch(ListInstructionActivity.class, open);
        TestHost.waitUntil("the recipients", () -> shows(receivers, "Andi Wijaya") && shows(receivers, "Dewi Lestari"));
        RecyclerView rows = receivers.findViewById(R.id.rvInstructionReceiver);
        // The marker letter differs between the receiver who answered and the one who did not.
        assertEquals("R", row(rows, "Andi Wijaya").<TextView>findViewById(R.id.txtNotif).getText().toString());
        assertEquals("D", row(rows, "Dewi Lestari").<TextView>findViewById(R.id.txtNotif).getText().toString());

        // Tapping a receiver's name opens that receiver's detail, which shows the answer.
        row(rows, "Andi Wijaya").findViewById(R.id.txtName).performClick();
        DetailInstruksi detail = TestHost.launch(DetailInstruksi.class, TestHost.nextStarted());
        assertTrue(shows(detail, "Siap, menuju lobi"));
    }

    @Test
    public void memberScrollsOnToHisSecondPageOfInstructions() throws IOException {
        APIInterfacesRest leader = as("danru.a@example.com", "rahasia1");
        // Eleven instructions to personnel 2, the member who signs in next, which together with
        // the seed is more than one page.
        for (int i = 1; i <= 11; i++) {
            give(leader, 1, 2, "Ronda " + i, "Pos " + i);
        }
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        InstructionToMeActivity list = TestHost.launch(InstructionToMeActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestHost.waitUntil("the first page", () -> rows.getAdapter().getItemCount() > 0);
        // One long scroll reaches the end of the loaded rows and starts the next load.
        rows.scrollBy(0, 100000);
        // 12 instructions (11 new and the seed's "Apel pagi"); view type 1 is a row, 0 a date header
        TestHost.waitUntil("every instruction", () -> {
            int instructions = 0;
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                instructions += rows.getAdapter().getItemViewType(i) == 1 ? 1 : 0;
            }
            return instructions == 12;
        });
    }

    @Test
    public void pushedInstructionOpensByIdAndIsRead() throws IOException {
        TestHost.signIn("satpam.a2@example.com", "rahasia3");
        // Opened by its id alone, as a push notification opens it.
        DetailInstruksiFromPushNotif detail = TestHost.launch(DetailInstruksiFromPushNotif.class,
                new Intent().putExtra("detailid", 1));
        TestHost.waitUntil("the instruction", () -> shows(detail, "Seluruh anggota regu apel"));
        APIInterfacesRest server = as("satpam.a2@example.com", "rahasia3");
        // Opening the instruction this way also marks it read for this receiver on the server.
        TestHost.waitUntil("marked read", () -> {
            try {
                return firstToMe(server).getRead() == 1;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}
