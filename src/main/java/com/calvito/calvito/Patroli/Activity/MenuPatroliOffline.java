/*
 * Builds a one-page ViewPager whose only page is a FragmentPatroliOffline, and ties the tab bar to
 * it. The toolbar's up arrow finishes the activity. The fragment interaction callback is
 * implemented with an empty body.
 */
package com.calvito.calvito.Patroli.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calvito.calvito.Patroli.Fragment.FragmentPatroliOffline;
import com.calvito.calvito.R;

/**
 * The offline patrol menu, opened from the patrol menu's "Patroli Offline" item: hosts the zones
 * stored on the device (FragmentPatroliOffline) in the same tabbed pager as the patrol menu.
 */
public class MenuPatroliOffline extends AppCompatActivity implements FragmentPatroliOffline.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the tabbed menu layout, so the view_pager, tab_layout and toolbar ids come from
        // there.
        setContentView(R.layout.activity_menu_regu);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.patroli_offline));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // With this behaviour only the visible fragment reaches the resumed state; with a single
        // page, that page is always the one resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The position is ignored. The pager calls this only when no fragment for the page
                // exists yet in the fragment manager.
                return FragmentPatroliOffline.newInstance("", "");
            }

            @Override
            public int getCount() {
                // A single page, so the tab bar shows exactly one tab.
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The tab title matches the toolbar title set in onCreate.
                return getString(R.string.patroli_offline);
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only the home arrow is handled here; every other item goes to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // The fragment sends no interaction that this menu acts on.
    }
}
