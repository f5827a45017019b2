/*
 * Shows one of three pages in the same container, picked from a tab strip: tab 0 shows the user's
 * reviews, tab 1 the placements and tab 2 the syllabus. Each selection builds a new fragment,
 * which loads its data from the server again.
 */
package com.calvito.calvito.HumanCapital.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvito.calvito.HumanCapital.Placement.Fragment.PlacementFragment;
import com.calvito.calvito.HumanCapital.Reward.Fragment.RewardFragment;
import com.calvito.calvito.HumanCapital.Syllabus.Fragment.SyllabusFragment;
import com.calvito.calvito.R;
import com.calvito.calvito.databinding.FixtureNewTabsBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * The user's human-capital pages, one tab each: the reviews given to the user, the user's
 * placements and career, and the training syllabus. A REWARD notification opens it.
 */
public class MenuHumanCapital extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FixtureNewTabsBinding binding = FixtureNewTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The listener is registered before the tabs are added, so the automatic selection of the
        // first tab reaches showTab.
        binding.resultTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting a tab keeps the current page and does not reload it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab added is selected, which shows its page.
        binding.resultTabs.addTab(binding.resultTabs.newTab().setText(R.string.my_review));
        binding.resultTabs.addTab(binding.resultTabs.newTab().setText(R.string.my_career));
        binding.resultTabs.addTab(binding.resultTabs.newTab().setText(R.string.syllabus));
    }

    private void showTab(int position) {
        Fragment fragment;
        // Any position past 1 falls to the syllabus.
        if (position == 0) {
            fragment = new RewardFragment();
        } else if (position == 1) {
            fragment = new PlacementFragment();
        } else {
            fragment = new SyllabusFragment();
        }
        // replace destroys the previous page's fragment, so its onDestroy cancels that page's
        // request.
        getSupportFragmentManager().beginTransaction().replace(R.id.viewpager, fragment).commit();
    }
}
