/*
 * Walks a new personnel through RegistrationPage, whose fragments take turns in fragmentContainer:
 * account, personal data, education, qualification, work experience and skills, against the
 * backend. onPage waits until a given fragment is current with its view built. click waits for a
 * page's loading dialog to close before tapping. settle moves the main looper clock on while it
 * polls, so spinners get their items and selections. account, personalData and skillsPage chain
 * these helpers to reach a page. The assertions read the registration data kept in AppController,
 * which the pages fill and which survives going back a page; a successful submit clears it.
 */
package com.calvito.calvito.Registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.R;
import com.calvito.calvito.Registration.FifthPage.FifthFragment;
import com.calvito.calvito.Registration.FirstPage.FirstFragment;
import com.calvito.calvito.Registration.FourthPage.FourthFragment;
import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.Registration.Model.SkillModel;
import com.calvito.calvito.Registration.SecondPage.SecondFragment;
import com.calvito.calvito.Registration.ThirdPage.ThirdFragment;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Registration of a new personnel, page by page from RegistrationPage, against the backend. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * A fresh RegistrationPage is launched in setUp for each test and opens on the account
     * fragment.
     */
    private RegistrationPage page;

    @Before
    public void setUp() {
        TestHost.start();
        page = TestHost.launch(RegistrationPage.class, null);
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Waits with the clock running, so that layout passes (and the spinners' selections) happen. */
    private static void settle(String what, BooleanSupplier condition) {
        TestHost.waitUntil(what, () -> {
            // Each poll moves the main looper clock 50 ms ahead, so delayed posts and layout
            // passes run between the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private <T extends Fragment> T onPage(Class<T> cls) {
        settle(cls.getSimpleName(), () -> {
            // The page counts as shown only when the current fragment in the container is of the
            // wanted class and its view has been created; during a fragment transaction either can
            // still be missing.
            Fragment f = page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            return cls.isInstance(f) && f.getView() != null;
        });
        return cls.cast(page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps a view once the page's loading dialog, which holds the page while a list loads, is gone. */
    private static void click(View root, int id) {
        settle("the page loaded", () -> {
            // Only the latest AlertDialog is checked: the tap goes ahead when there is none or
            // when it has been dismissed.
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d == null || !d.isShowing();
        });
        root.findViewById(id).performClick();
    }

    private static void waitForItems(View root, int spinnerId) {
        Spinner spinner = root.findViewById(spinnerId);
        // The spinner is filled once its adapter exists and holds at least one item.
        settle("items of spinner " + spinnerId, () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
        // A further 200 ms of clock after the items arrive gives the spinner time to make its
        // first selection, which the position and city ids depend on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private View account(String email) {
        View v = onPage(RegistrationFragment.class).getView();
        type(v, R.id.txtUsername, "calon1");
        type(v, R.id.txtEmail, email);
        ((android.widget.CheckBox) v.findViewById(R.id.chkIngat)).setChecked(true);
        click(v, R.id.btnLogin);
        // A valid account moves the page on to FirstFragment, whose view is returned for the
        // personal data.
        return onPage(FirstFragment.class).getView();
    }

    private void personalData(View v) {
        waitForItems(v, R.id.spinnerJobPosition);
        type(v, R.id.txtFirstName, "Budi");
        type(v, R.id.txtBirthLocation, "Bandung");
        type(v, R.id.txtBirthDate, "05-09-2001");
        type(v, R.id.txtHeightBody, "170");
        type(v, R.id.txtWeightBody, "65");
        type(v, R.id.txtNoHp, "08123456789");
        type(v, R.id.txtAddress, "Jl. Merdeka 1");
        // Every required field on this page is filled; the page test further down lists the fields
        // that are marked when left empty.
        type(v, R.id.txtNik, "3201010101010001");
        type(v, R.id.txtCodePost, "40111");
        type(v, R.id.txtNpwp, "01.234.567.8-901.000");
        click(v, R.id.btnNext);
    }

    /** Goes on from the personal data to the skills page, leaving the pages between empty. */
    private View skillsPage(String email) {
        personalData(account(email));
        // Each page's loading dialog holds the page until its lists have arrived.
        View v = onPage(SecondFragment.class).getView();
        waitForItems(v, R.id.spinnerJenjangPendidikan);
        click(v, R.id.btnNext);
        v = onPage(ThirdFragment.class).getView();
        waitForItems(v, R.id.spinnerCity);
        click(v, R.id.btnNext);
        // The fourth page has no spinner to wait for; click still waits for any loading dialog
        // before the tap.
        click(onPage(FourthFragment.class).getView(), R.id.btnNext);
        return onPage(FifthFragment.class).getView();
    }

    private static void addSkill(View v, String name) {
        type(v, R.id.editTextKeahlian, name);
        type(v, R.id.txtDeskripsiKeahlian, "Bersertifikat");
        click(v, R.id.btAddSkill);
    }

    /** The delete button of the first skill row, once the list shows the given number of skills. */
    private static View firstDeleteButton(View v, int skills) {
        // The skills page lists its skills in the view with id rvDataPendidikan.
        RecyclerView list = v.findViewById(R.id.rvDataPendidikan);
        // The count has to match exactly and the first row has to be bound; otherwise a stale
        // row's button could be the one tapped.
        settle(skills + " skills listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == skills
                && list.findViewHolderForAdapterPosition(0) != null);
        // In a skill row, btEdit is the button that deletes that skill.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btEdit);
    }

    private static List<String> keptSkills() {
        List<String> names = new ArrayList<>();
        // The names come from the kept registration data, not the screen, so they are what the
        // submit would send.
        for (SkillModel skill : AppController.getRegistrationData().getSkillModelList()) {
            names.add(skill.getSkill_name());
        }
        return names;
    }

    @Test
    public void skillsKeptFromAnEarlierVisitStayWhenOneIsAdded() {
        View v = skillsPage("budi.calon@example.com");
        // Two skills are added before the visit is left with txtPrevious and the fourth page is
        // passed again.
        addSkill(v, "Bela diri");
        addSkill(v, "Menembak");
        click(v, R.id.txtPrevious);
        click(onPage(FourthFragment.class).getView(), R.id.btnNext);
        v = onPage(FifthFragment.class).getView();
        // Coming back, the list still shows the two skills; deleting the first one ("Bela diri")
        // leaves "Menembak", and "Renang" is appended after it, giving the expected two names in
        // that order.
        firstDeleteButton(v, 2).performClick();
        addSkill(v, "Renang");
        assertEquals(Arrays.asList("Menembak", "Renang"), keptSkills());
    }

    @Test
    public void aDoubleTapOnDeleteRemovesOneSkill() {
        View v = skillsPage("budi.calon@example.com");
        addSkill(v, "Bela diri");
        addSkill(v, "Menembak");
        View delete = firstDeleteButton(v, 2);
        // The second tap comes before the list is drawn again.
        delete.performClick();
        delete.performClick();
        // Two taps on one row's button remove only "Bela diri"; "Menembak", which would move into
        // position 0, is kept.
        assertEquals(Arrays.asList("Menembak"), keptSkills());
    }

    @Test
    public void newPersonnelFillsEveryPageAndIsRegistered() throws Exception {
        personalData(account("budi.calon@example.com"));

        View v = onPage(SecondFragment.class).getView();
        waitForItems(v, R.id.spinnerJenjangPendidikan);
        type(v, R.id.txtSchoolName, "SMA 1 Bandung");
        type(v, R.id.txtTahunMasuk, "2016");
        type(v, R.id.txtTahunLulus, "2019");
        // Only the education entry added with btTambahPendidikan is kept; the assertion further
        // down expects exactly one.
        click(v, R.id.btTambahPendidikan);
        click(v, R.id.btnNext);

        ThirdFragment third = onPage(ThirdFragment.class);
        v = third.getView();
        waitForItems(v, R.id.spinnerCity);
        // The gallery hands back the member card picked for the qualification.
        File kta = File.createTempFile("kta", ".jpg");
        // The file is given three bytes, so the picked member card is a real, non-empty file.
        Files.write(kta.toPath(), new byte[]{1, 2, 3});
        // Both storage permissions are granted on the page's shadow before the browse button is
        // tapped.
        shadowOf(page).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(v, R.id.btBrowse);
        // The browse button starts an activity for result; the result sent back carries the file's
        // Uri as its data.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(kta)));
        // The picked file's path is shown in the KTA field and later kept as the qualification's
        // kta.
        assertEquals(kta.getPath(), ((TextView) v.findViewById(R.id.editTextKTA)).getText().toString());
        // On this page the field ids txtSchoolName and txtTahunLulus take the qualification's
        // entry.
        type(v, R.id.txtSchoolName, "Polda Jabar");
        type(v, R.id.txtTahunLulus, "2020");
        click(v, R.id.btTambahPendidikan);
        click(v, R.id.btnNext);

        v = onPage(FourthFragment.class).getView();
        type(v, R.id.txtCompanyName, "PT Aman Sentosa");
        type(v, R.id.editTextPosition, "Satpam");
        // The work dates are typed as month and year.
        type(v, R.id.txtTahunMasukKerja, "01-2020");
        type(v, R.id.txtTahunKeluarKerja, "12-2022");
        type(v, R.id.txtResponsibility, "Jaga gerbang");
        click(v, R.id.btaddWorkExperience);
        click(v, R.id.btnNext);

        v = onPage(FifthFragment.class).getView();
        type(v, R.id.editTextKeahlian, "Bela diri");
        type(v, R.id.txtDeskripsiKeahlian, "Sabuk hitam");
        click(v, R.id.btAddSkill);
        // By this point every page's add button has run, so the kept model holds one entry of each
        // kind.
        RegistrationModel kept = AppController.getRegistrationData();
        assertEquals("budi.calon@example.com", kept.getEmail());
        assertEquals(1, kept.getEducationModelList().size());
        assertEquals(kta.getPath(), kept.getQualificationModelList().get(0).getKta());
        assertEquals(1, kept.getWorkExperienceModelList().size());
        assertEquals("Bela diri", kept.getSkillModelList().get(0).getSkill_name());
        // The position and city ids are positive only if the spinners selected an item; this is
        // why waitForItems lets the clock run.
        assertTrue(kept.getPosition_id() > 0 && kept.getCity_id() > 0);

        // On the skills page btnNext submits; success shows up as the page finishing, with a
        // toast.
        click(v, R.id.btnNext);
        settle("the registration answer", page::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Pendaftaran anda berhasil"));
        // After success the kept registration data is reset, so its email reads null.
        assertEquals(null, AppController.getRegistrationData().getEmail());
    }

    @Test
    public void accountPageNeedsNamesTermsAndAValidEmail() {
        View v = onPage(RegistrationFragment.class).getView();
        type(v, R.id.txtUsername, "calon1");
        type(v, R.id.txtEmail, "bukan-email");
        // The first tap, with the terms box unticked, stops at the terms toast before the email is
        // judged.
        click(v, R.id.btnLogin);
        assertEquals("Anda belum menyetujui syarat dan ketentuan yang berlaku", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) v.findViewById(R.id.chkIngat)).setChecked(true);
        click(v, R.id.btnLogin);
        // With the terms accepted, the malformed email is marked with an error on its field.
        assertNotNull(((TextView) v.findViewById(R.id.txtEmail)).getError());
        // The looper is run dry so that any pending fragment change would have happened; the
        // account fragment must still be current.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof RegistrationFragment);
    }

    @Test
    public void backOnThePersonalDataPageLeavesRegistration() {
        account("budi.calon@example.com");
        // Back on the personal data page finishes the whole page rather than returning to the
        // account fragment.
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void personalDataPageMarksEveryEmptyRequiredField() {
        View v = account("budi.calon@example.com");
        waitForItems(v, R.id.spinnerJobPosition);
        type(v, R.id.txtFirstName, "Budi");
        // Only the first name is filled, so the tap must stop on this page.
        click(v, R.id.btnNext);
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.txtBirthLocation, R.id.txtBirthDate, R.id.txtNoHp, R.id.txtAddress, R.id.txtNik,
                R.id.txtCodePost, R.id.txtNpwp}) {
            // Each empty required field gets its own error; the check does not stop at the first
            // one.
            assertNotNull(((TextView) v.findViewById(id)).getError());
        }
        // Height and weight start from the kept form's 0, which counts as filled.
        assertEquals("0", ((TextView) v.findViewById(R.id.txtHeightBody)).getText().toString());
        // The filled first name carries no error, and FirstFragment is still the current fragment.
        assertEquals(null, ((TextView) v.findViewById(R.id.txtFirstName)).getError());
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof FirstFragment);
    }

    @Test
    public void registrationOfATakenEmailShowsTheServersRefusal() {
        // The email already belongs to an account that other tests sign in with, so the submit
        // from the skills page is refused.
        click(skillsPage("danru.a@example.com"), R.id.btnNext);
        settle("the refusal", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The refusal arrives in an AlertDialog whose message contains the server's "sudah
            // terdaftar".
            return d != null && d.isShowing() && String.valueOf(shadowOf(d).getMessage()).contains("sudah terdaftar");
        });
        assertFalse(page.isFinishing());
        // The page stays open and keeps the entered email, so the registration can be corrected
        // and sent again.
        assertEquals("danru.a@example.com", AppController.getRegistrationData().getEmail());
    }
}
