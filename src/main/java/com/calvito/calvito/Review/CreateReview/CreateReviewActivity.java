/*
 * Hosts the review-creation screen. It reads the MyGroupMember passed in the "data" intent extra
 * and hands it to a CreateReviewFragment through the fragment's argument bundle. It also sets up a
 * toolbar whose back arrow closes the screen. The fragment closes the activity through finishTask
 * once a review has been sent.
 */
package com.calvito.calvito.Review.CreateReview;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.R;

import java.util.Objects;

public class CreateReviewActivity extends AppCompatActivity {
    private MyGroupMember member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_review);
        initToolbar();
        // May be null if the launching intent carried no "data" extra; the null is then passed on
        // to the fragment as is.
        member = getIntent().getParcelableExtra("data");
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing fragment with its arguments, and adding again would stack a second
        // copy in R.id.my_fragment.
        if (savedInstanceState == null) {
            Bundle data = new Bundle();
            data.putParcelable("data", member);
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.my_fragment, CreateReviewFragment.class, data)
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the extra on every return to the foreground, so getMember reflects the current
        // intent.
        member = getIntent().getParcelableExtra("data");
    }

    private void initToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // Throws a NullPointerException here if no action bar was installed, before setTitle could
        // fail.
        Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setTitle("PENILAIAN");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public MyGroupMember getMember() {
        return member;
    }

    /**
     * Lets the hosted fragment close this screen, for example after a review is sent.
     */
    public void finishTask(){
        this.finish();
    }
}
