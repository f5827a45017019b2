/*
 * Opens the human-capital screen the way a user does, by tapping the position row on the profile
 * screen. It then walks the screen's three tabs (reviews, career and syllabus), waiting on each
 * for the backend's data. open is public and static and returns the launched screen for any
 * signed-in user. The tall-screen qualifier keeps the position row and short lists laid out, so
 * their views can be found and tapped.
 */
package com.calvito.calvito.HumanCapital;

import static com.calvito.calvito.Instruksi.InstructionJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.HumanCapital.Activity.MenuHumanCapital;
import com.calvito.calvito.Menu.Activity.ProfileMenuActivity;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The human-capital pages of the signed-in user, opened from the position in their profile. */
// A tall screen, so that every row of a short list is laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class HumanCapitalTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Opens human capital from my profile, as a member. */
    public static MenuHumanCapital open(String email, String password) {
        TestHost.signIn(email, password);
        ProfileMenuActivity profile = TestHost.launch(ProfileMenuActivity.class, null);
        // The position row, laid out under its caption, is what a user taps.
        assertTrue(profile.findViewById(R.id.layoutPosition).getHeight() > 0);
        profile.findViewById(R.id.layoutPosition).performClick();
        // The tap only starts an intent, and the screen is launched from that same intent so it
        // gets the extras the profile put in.
        Intent next = TestHost.nextStarted();
        assertEquals(MenuHumanCapital.class.getName(), next.getComponent().getClassName());
        return TestHost.launch(MenuHumanCapital.class, next);
    }

    @Test
    public void myReviewsCareerAndSyllabusAreShown() {
        // Tab 0, shown first, lists the reviews this user received along with their category and
        // giver.
        MenuHumanCapital hc = open("satpam.a1@example.com", "rahasia2");
        TestHost.waitUntil("my reviews", () -> shows(hc, "Hadir tepat waktu bulan November"));
        assertTrue(shows(hc, "PENGHARGAAN") && shows(hc, "Budi Santoso"));

        TabLayout tabs = hc.findViewById(R.id.result_tabs);
        // Tab 1 loads the career records, and its header shows position and start date.
        tabs.getTabAt(1).select();
        TestHost.waitUntil("my career", () -> shows(hc, "Kontrak"));
        assertEquals("Satpam", hc.<TextView>findViewById(R.id.txtPosition).getText().toString());
        assertEquals("2021-05-01", hc.<TextView>findViewById(R.id.txtStartDate).getText().toString());

        // Tab 2 lists courses. The first row's syllabus button opens a dialog describing that
        // course.
        tabs.getTabAt(2).select();
        TestHost.waitUntil("the syllabus", () -> shows(hc, "Gada Pratama"));
        RecyclerView courses = hc.findViewById(R.id.listView);
        courses.getChildAt(0).findViewById(R.id.btSyllabus).performClick();
        // The latest dialog is the one the tap opened, and it is searched through its own decor
        // view.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(shows(about.getWindow().getDecorView(), "Pelatihan dasar satpam"));
    }

    @Test
    public void careerHeaderShowsTheCurrentPlacementOfSeveral() {
        // This user has several careers, and the header must show the current placement, the one
        // starting 2022-01-01, with its note.
        MenuHumanCapital hc = open("danru.a@example.com", "rahasia1");
        hc.<TabLayout>findViewById(R.id.result_tabs).getTabAt(1).select();
        TestHost.waitUntil("my careers", () -> shows(hc, "Kontrak") && shows(hc, "Tetap"));
        assertEquals("Danru", hc.<TextView>findViewById(R.id.txtPosition).getText().toString());
        assertEquals("2022-01-01", hc.<TextView>findViewById(R.id.txtStartDate).getText().toString());
        assertEquals("Promosi menjadi danru", hc.<TextView>findViewById(R.id.txtKeterangan).getText().toString());
    }
}
