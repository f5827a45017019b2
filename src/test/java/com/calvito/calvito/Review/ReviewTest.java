/*
 * A leader opens their group, expands the first status section and opens Andi Wijaya's action
 * dialog. From there they open the review form, which comes with that member already chosen, and
 * send a review. Then the member signs in, opens the Human Capital menu and finds the review with
 * its type shown in red. The row and shows helpers from InstructionJobsTest find rows and texts in
 * the lists.
 */
package com.calvito.calvito.Review;

import static com.calvito.calvito.Instruksi.InstructionJobsTest.row;
import static com.calvito.calvito.Instruksi.InstructionJobsTest.shows;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.HumanCapital.Activity.MenuHumanCapital;
import com.calvito.calvito.HumanCapital.HumanCapitalTest;
import com.calvito.calvito.R;
import com.calvito.calvito.Regu.Activity.ReguMapsActivity;
import com.calvito.calvito.Review.CreateReview.CreateReviewActivity;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A leader reviews a member from the member's actions; the member finds it among their reviews. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void leaderReviewsAMemberWhoSeesItInRed() {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        ReguMapsActivity group = TestHost.launch(ReguMapsActivity.class, null);
        RecyclerView members = group.findViewById(R.id.recyclerView);
        // The first section row has to be bound before it can be tapped to expand.
        TestHost.waitUntil("status sections", () -> members.getAdapter() != null && members.getAdapter().getItemCount() > 0
                && members.findViewHolderForAdapterPosition(0) != null);
        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The expanded section has to lay out a row at position 2 before Andi Wijaya's row can be
        // searched for.
        TestHost.waitUntil("members", () -> members.getAdapter().getItemCount() > 1 && members.findViewHolderForAdapterPosition(2) != null);
        // The row is a MaterialRippleLayout, which hands its click listener to its content.
        ((ViewGroup) row(members, "Andi Wijaya")).getChildAt(0).performClick();
        RecyclerView actions = null;
        // Of the dialogs shown, the last one still showing with the action grid gives the actions.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.gridView1) != null) {
                actions = shown.findViewById(R.id.gridView1);
            }
        }
        // An effectively final copy is needed for the lambda below, since actions is assigned in
        // the loop.
        RecyclerView grid = actions;
        // Review is the last action; the grid scrolls to it as a user would.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        TestHost.waitUntil("the review action", () -> shows(grid, TestHost.app().getString(R.string.review)));
        // The click goes to the row's parent view, where the action's listener is set.
        row(actions, TestHost.app().getString(R.string.review)).findViewById(R.id.parent).performClick();
        Intent open = TestHost.nextStarted();
        assertEquals(CreateReviewActivity.class.getName(), open.getComponent().getClassName());

        CreateReviewActivity form = TestHost.launch(CreateReviewActivity.class, open);
        // The form opens with the member from the intent already selected as the reviewed user.
        assertEquals("Andi Wijaya", form.<Spinner>findViewById(R.id.spinnerUserReviewed).getSelectedItem());
        // Type index 1 is the type the member later sees as "PELANGGARAN".
        form.<Spinner>findViewById(R.id.spinnerTypeReview).setSelection(1);
        form.<EditText>findViewById(R.id.etdetailReview).setText("Terlambat apel pagi");
        form.findViewById(R.id.btnSendReview).performClick();
        // The form finishes once the review is saved, then shows the saved toast.
        TestHost.waitUntil("the review sent", form::isFinishing);
        assertEquals("Review tersimpan.", ShadowToast.getTextOfLatestToast());

        // Signing in as the member opens Human Capital, where the member's reviews are listed.
        MenuHumanCapital hc = HumanCapitalTest.open("satpam.a1@example.com", "rahasia2");
        TestHost.waitUntil("my new review", () -> shows(hc, "Terlambat apel pagi"));
        TextView type = row(hc.findViewById(R.id.listView), "Terlambat apel pagi").findViewById(R.id.txtTanggal);
        assertEquals("PELANGGARAN", type.getText().toString());
        // The type label of this review is drawn in the red_900 colour.
        assertEquals(TestHost.app().getColor(R.color.red_900), type.getCurrentTextColor());
    }
}
