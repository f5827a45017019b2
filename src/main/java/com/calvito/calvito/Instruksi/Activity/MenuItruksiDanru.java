package com.calvito.calvito.Instruksi.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvito.calvito.Instruksi.Fragment.FragmentInstructionByMe;
import com.calvito.calvito.Instruksi.Fragment.FragmentInstructionToMe;
import com.calvito.calvito.R;
import com.calvito.calvito.databinding.FixtureNewTabsBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * The instruction menu of a group leader or RO user, opened from the home: one tab lists the
 * instructions the user gave (with the create button), the other those given to the user.
 */
public class MenuItruksiDanru extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FixtureNewTabsBinding binding = FixtureNewTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.resultTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab added is selected, which shows its page.
        binding.resultTabs.addTab(binding.resultTabs.newTab().setText(R.string.instruction_by_me));
        binding.resultTabs.addTab(binding.resultTabs.newTab().setText(R.string.instruction_to_me));
    }

    private void showTab(int position) {
        Fragment fragment = position == 0 ? FragmentInstructionByMe.newInstance("", "") : FragmentInstructionToMe.newInstance("", "");
        getSupportFragmentManager().beginTransaction().replace(R.id.viewpager, fragment).commit();
    }
}
