/*
 * Robolectric tests for the instruction screens' rules: that the create form refuses incomplete
 * input, who receives a sent instruction, how the leader's list filters, how a member's answers
 * change an instruction, and which screen the home entry opens. Each test works in two ways. It
 * seeds or checks server state directly through an APIInterfacesRest from as(), and it drives
 * activities started by TestHost. It then polls with TestHost.waitUntil until the asynchronous
 * loads show up in the views. TestHost.start and TestHost.stop bracket every test, so sign-ins,
 * dialogs and started intents do not carry over from one test to the next.
 */
package com.calvito.calvito.Instruksi;

import static com.calvito.calvito.Instruksi.InstructionJobsTest.as;
import static com.calvito.calvito.Instruksi.InstructionJobsTest.firstToMe;
import static com.calvito.calvito.Instruksi.InstructionJobsTest.give;
import static com.calvito.calvito.Instruksi.InstructionJobsTest.row;
import static com.calvito.calvito.Instruksi.InstructionJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Instruksi.Activity.CreateInstruksi;
import com.calvito.calvito.Instruksi.Activity.DetailInstruksi;
import com.calvito.calvito.Instruksi.Activity.DetailInstruksiFromPushNotif;
import com.calvito.calvito.Instruksi.Activity.InstructionToMeActivity;
import com.calvito.calvito.Instruksi.Activity.MenuItruksiDanru;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The rules the instruction jobs rest on: the form's checks, the receivers, the filters, the answers. */
// A tall screen, so that every row of a short list is laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class InstructionRulesTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /**
     * Posts a feedback form through the member's own API client and runs it synchronously with
     * execute(), ignoring the response. Tests call it before opening a screen so the server
     * already holds an earlier answer. The instruction_personnel_id is always "1".
     */
    private static void answer(APIInterfacesRest member, String action, String message) throws IOException {
        member.proceedInstruction(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("instruction_personnel_id", "1").addFormDataPart("action", action)
                .addFormDataPart("feedback_message", message).build()).execute();
    }

    @Test
    public void incompleteInstructionIsRefusedUntilFilled() throws IOException {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        CreateInstruksi form = TestHost.launch(CreateInstruksi.class, null);
        // The click must wait until the receivers spinner has items; clicking earlier would test
        // an unloaded form rather than its checks.
        TestHost.waitUntil("the form's lists", () -> form.<Spinner>findViewById(R.id.spinner2).getCount() > 0);
        form.findViewById(R.id.btnKirim).performClick();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        String missing = shadowOf(refused).getMessage().toString();
        // Both the subject message and the receiver message appear in one dialog, so the form
        // gathers every missing field before refusing.
        assertTrue(missing.contains("Masukan Perihal") && missing.contains("Masukan nama penerima"));
        // The send button stays disabled while the refusal dialog is open, and only dismissing the
        // dialog re-enables it.
        assertFalse(form.findViewById(R.id.btnKirim).isEnabled());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the dismiss callback, which turns the button back on before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.findViewById(R.id.btnKirim).isEnabled());
        // firstToMe returns a freshly sent instruction, as roUserSendsToEveryGroupOfAProject
        // shows. Seeing the existing "Apel pagi" here proves the refused click created nothing.
        assertEquals("Apel pagi", firstToMe(as("satpam.a1@example.com", "rahasia2")).getInstruction().getSubject());
    }

    @Test
    public void roUserSendsToEveryGroupOfAProject() throws IOException {
        TestHost.signIn("ro@example.com", "rahasia7");
        CreateInstruksi form = TestHost.launch(CreateInstruksi.class, null);
        Spinner groups = form.findViewById(R.id.spGroup);
        // the first group's members are loaded (under a loading dialog) before another pick
        TestHost.waitUntil("the groups of the first project and the first group's members",
                () -> groups.getCount() == 3 && form.<Spinner>findViewById(R.id.spinner2).getCount() > 0);
        // Index 2 is the last of the three groups. Picking it hides the receivers spinner, so the
        // instruction goes to the whole project instead of named members.
        groups.setSelection(2);
        TestHost.waitUntil("receivers hidden", () -> !form.findViewById(R.id.spinner2).isShown());
        InstructionJobsTest.submit(form, "Siaga banjir");
        // Two members checked through separate clients both get the instruction, which shows it
        // went to every group and not just one.
        assertEquals("Siaga banjir", firstToMe(as("satpam.b1@example.com", "rahasia5")).getInstruction().getSubject());
        assertEquals("Siaga banjir", firstToMe(as("satpam.a1@example.com", "rahasia2")).getInstruction().getSubject());
    }

    @Test
    public void myListFiltersByCategorySearchAndDay() {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        CreateInstruksi other = TestHost.launch(CreateInstruksi.class, null);
        Spinner categories = other.findViewById(R.id.spinner);
        TestHost.waitUntil("categories", () -> categories.getCount() > 1);
        // Index 1 selects a non-default category, so the new instruction differs in category from
        // the seeded "Apel pagi". The filter below relies on that difference.
        categories.setSelection(1);
        InstructionJobsTest.send(other, "Andi Wijaya", "Kunjungan direksi");
        MenuItruksiDanru menu = TestHost.launch(MenuItruksiDanru.class, null);
        TestHost.waitUntil("both", () -> shows(menu, "Apel pagi") && shows(menu, "Kunjungan direksi"));

        menu.findViewById(R.id.btnFilterCategory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The category filter opens as a DialogFragment tagged "Category"; its view holds the
        // spinner and the show button.
        View sheet = ((DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("Category")).getView();
        Spinner pick = sheet.findViewById(R.id.spCategoryReportList);
        TestHost.waitUntil("the categories", () -> pick.getCount() > 1);
        pick.setSelection(1);
        sheet.findViewById(R.id.btShowFilter).performClick();
        TestHost.waitUntil("one category", () -> !shows(menu, "Apel pagi") && shows(menu, "Kunjungan direksi"));
        // The label echoes the chosen category name, and the clear button beside it drops the
        // filter.
        assertEquals("Kategori : Pengamanan Khusus", menu.<TextView>findViewById(R.id.tvSearchCategory).getText().toString());
        menu.findViewById(R.id.ibClearSearchCategory).performClick();
        TestHost.waitUntil("all again", () -> shows(menu, "Apel pagi") && shows(menu, "Kunjungan direksi"));

        EditText search = menu.findViewById(R.id.etSearch);
        search.setText("apel");
        // The search runs only on the IME search action, not on text change, so the action must be
        // fired after setText.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.waitUntil("the match", () -> shows(menu, "Apel pagi") && !shows(menu, "Kunjungan direksi"));
        assertEquals("Pencarian : \"apel\"", menu.<TextView>findViewById(R.id.tvSearchKey).getText().toString());
        // The search is cleared so that only the date filter applies to the next check.
        menu.findViewById(R.id.ibClearSearchKey).performClick();

        menu.findViewById(R.id.ibSearchDate).performClick();
        // The date button first shows a choice dialog. Its negative button is the one that opens
        // the DatePickerDialog fetched next.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so index 11 is the twelfth month; that is why the
        // label asserted below reads Desember.
        day.updateDate(2026, 11, 1);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.waitUntil("that day's", () -> shows(menu, "Apel pagi") && !shows(menu, "Kunjungan direksi"));
        assertEquals("Pencarian : Di tanggal 01 Desember 2026", menu.<TextView>findViewById(R.id.tvSearchKey).getText().toString());
    }

    @Test
    public void listToMeHasADateHeaderBeforeEachDay() throws IOException {
        give(as("danru.a@example.com", "rahasia1"), 1, 2, "Cek CCTV", "Lantai 3");
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        InstructionToMeActivity list = TestHost.launch(InstructionToMeActivity.class, null);
        TestHost.waitUntil("both days", () -> shows(list, "Cek CCTV") && shows(list, "Apel pagi"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        int headers = 0;
        // Counts section headers among the laid-out rows. The tall-screen qualifier keeps every
        // row a child here, so the count covers the whole list: one header per distinct day, two
        // for the two instructions.
        for (int i = 0; i < rows.getChildCount(); i++) {
            headers += rows.getChildAt(i).findViewById(R.id.title_section) != null ? 1 : 0;
        }
        assertEquals(2, headers);
    }

    @Test
    public void secondAnswerEndsTheWorkAndClosesTheBox() throws IOException {
        // The first ("start") answer is sent through the API. The answer typed in the screen is
        // then the second, which is the case under test.
        answer(as("satpam.a1@example.com", "rahasia2"), "start", "Siap");
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        InstructionToMeActivity list = TestHost.launch(InstructionToMeActivity.class, null);
        TestHost.waitUntil("the instructions to me", () -> shows(list, "Apel pagi"));
        row(list.findViewById(R.id.recyclerView), "Apel pagi").findViewById(R.id.lyt_parent).performClick();
        DetailInstruksi detail = TestHost.launch(DetailInstruksi.class, TestHost.nextStarted());
        assertTrue(shows(detail, "Siap"));
        detail.<EditText>findViewById(R.id.etMessage).setText("Apel selesai");
        detail.findViewById(R.id.ibSendMessage).performClick();
        // The detail screen finishes once the answer is accepted, so isFinishing marks the send as
        // done.
        TestHost.waitUntil("the answer sent", detail::isFinishing);
        // A non-empty end on the member's instruction shows the second answer closed the work.
        assertFalse(firstToMe(as("satpam.a1@example.com", "rahasia2")).getEnd().isEmpty());

        // The list reloads after the detail finishes. The row is looked up again because the
        // earlier view may have been rebound.
        TestHost.waitUntil("the list reloaded", () -> shows(list, "Apel pagi"));
        row(list.findViewById(R.id.recyclerView), "Apel pagi").findViewById(R.id.lyt_parent).performClick();
        DetailInstruksi ended = TestHost.launch(DetailInstruksi.class, TestHost.nextStarted());
        // Once ended, the detail no longer offers the feedback box.
        assertEquals(View.GONE, ended.findViewById(R.id.llNeedFeedback).getVisibility());
    }

    @Test
    public void feedbackPushShowsTheMembersAnswerWithItsTime() throws IOException {
        answer(as("satpam.a1@example.com", "rahasia2"), "start", "Siap, menuju lobi");
        TestHost.signIn("danru.a@example.com", "rahasia1");
        // as MyFirebaseMessagingService opens a FEEDBACK push "1;2" (instruction 1, from personnel 2)
        DetailInstruksiFromPushNotif detail = TestHost.launch(DetailInstruksiFromPushNotif.class,
                new Intent().putExtra("detailid", 1).putExtra("senderId", 2).putExtra("feedback", true));
        TestHost.waitUntil("the answer", () -> shows(detail, "Siap, menuju lobi"));
        TestHost.waitUntil("laid out", () -> detail.<RecyclerView>findViewById(R.id.rview).getChildCount() > 0);
        View answer = detail.<RecyclerView>findViewById(R.id.rview).getChildAt(0);
        // The answer's time shows as two-digit hours and minutes, for example "08:05", not a full
        // date.
        assertTrue(answer.<TextView>findViewById(R.id.txtfeedbackDate).getText().toString().matches("\\d\\d:\\d\\d"));
        // A detail opened from a feedback push shows no feedback box of its own.
        assertEquals(View.GONE, detail.findViewById(R.id.llNeedFeedback).getVisibility());
    }

    @Test
    public void roUserSignedOutElsewhereIsToldWhenOpeningTheForm() throws IOException {
        TestHost.signIn("ro@example.com", "rahasia7");
        // Ends the session on the server through the API while the app still holds it locally. The
        // form's first load then fails and shows the error toast.
        as("ro@example.com", "rahasia7").forceLogout(107, "kick").execute();
        TestHost.launch(CreateInstruksi.class, null);
        TestHost.waitUntil("the message", () -> ShadowToast.showedToast("Terjadi Kesalahan"));
    }

    @Test
    public void pushedInstructionNoLongerOnTheServerIsToldOf() {
        TestHost.signIn("satpam.a2@example.com", "rahasia3");
        // No instruction with id 99 exists on the server, so the load fails.
        TestHost.launch(DetailInstruksiFromPushNotif.class, new Intent().putExtra("detailid", 99));
        TestHost.waitUntil("the message", () -> ShadowToast.showedToast("Terjadi Kesalahan"));
        // The loading dialog must be dismissed on failure, not left covering the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void attachmentWithoutExtensionOpensAsDocument() throws IOException {
        // The attachment name "denah" has no file extension, which is the case the tap below
        // handles.
        as("danru.a@example.com", "rahasia1").createInstruction(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("category_id", "1").addFormDataPart("subject", "Denah gedung")
                .addFormDataPart("message", "Lantai 3").addFormDataPart("personnels[]", "2")
                .addFormDataPart("attachments[]", "denah", RequestBody.create(MediaType.parse("multipart/form-data"), "denah".getBytes()))
                .build()).execute();
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        InstructionToMeActivity list = TestHost.launch(InstructionToMeActivity.class, null);
        TestHost.waitUntil("the instruction", () -> shows(list, "Denah gedung"));
        row(list.findViewById(R.id.recyclerView), "Denah gedung").findViewById(R.id.lyt_parent).performClick();
        DetailInstruksi detail = TestHost.launch(DetailInstruksi.class, TestHost.nextStarted());
        ViewPager pages = detail.findViewById(R.id.pager);
        TestHost.waitUntil("the attachment", () -> pages.getChildCount() > 0);
        pages.getChildAt(0).findViewById(R.id.image).performClick();
        // Tapping such an attachment starts an ACTION_VIEW intent, handing the file to another app
        // instead of an in-app image view.
        assertEquals(Intent.ACTION_VIEW, TestHost.nextStarted().getAction());
    }

    /** The screen the home's instruction entry opens for the user. */
    private static String entryFor(String email, String password) {
        TestHost.signIn(email, password);
        TestHost.launch(MainMenu.class, null).findViewById(R.id.btnInstruksi).performClick();
        // Returns the class name of the activity the entry button started, so the test compares
        // screens by name.
        return TestHost.nextStarted().getComponent().getClassName();
    }

    @Test
    public void homeEntryOpensTheLeadersMenuOnlyForLeadersAndRoUsers() {
        assertEquals(MenuItruksiDanru.class.getName(), entryFor("danru.a@example.com", "rahasia1"));
        assertEquals(MenuItruksiDanru.class.getName(), entryFor("ro@example.com", "rahasia7"));
        assertEquals(InstructionToMeActivity.class.getName(), entryFor("satpam.a1@example.com", "rahasia2"));
    }
}
