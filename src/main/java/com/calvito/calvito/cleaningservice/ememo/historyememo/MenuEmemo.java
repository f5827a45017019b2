/*
 * Hosts a scrollable tab strip over one frame and swaps a freshly built list fragment into that
 * frame whenever a tab is selected. TABS supplies the titles in order, and tabAt maps a tab's
 * position back to the fragment for it, so the two must stay aligned. Selection is the only tab
 * event acted on. The e-memo tab also records its fragment in the inherited historyEmemoFragment.
 */
package com.calvito.calvito.cleaningservice.ememo.historyememo;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calvito.calvito.Laporan.Fragment.LaporanKhusus;
import com.calvito.calvito.Laporan.Fragment.LaporanOffline;
import com.calvito.calvito.Laporan.Fragment.LaporanRegu;
import com.calvito.calvito.Laporan.Fragment.LaporanSaya;
import com.calvito.calvito.Laporan.Fragment.LaporanTeamResponse;
import com.calvito.calvito.Laporan.Fragment.LaporanTeamResponseOffline;
import com.calvito.calvito.R;
import com.calvito.calvito.databinding.FixtureNewTabsBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Where the home's report button leads: the e-memo history host, with the report lists beside it
 * as tabs (fixture_new_tabs). The selected tab's list replaces the one in the frame, so only one
 * list at a time listens to the filter events.
 */
public class MenuEmemo extends ActivityHistoryEmemo implements HistoryEmemo.OnFragmentInteractionListener,
        LaporanSaya.OnFragmentInteractionListener, LaporanRegu.OnFragmentInteractionListener,
        LaporanKhusus.OnFragmentInteractionListener, LaporanOffline.OnFragmentInteractionListener,
        LaporanTeamResponse.OnFragmentInteractionListener, LaporanTeamResponseOffline.OnFragmentInteractionListener {

    /**
     * Titles by tab position. Index 3, "Laporan Khusus", is served by case 3 in tabAt, so
     * reordering here needs the same change there.
     */
    private static final String[] TABS = {"E-Memo", "Laporan Saya", "Laporan Regu", "Laporan Khusus",
            "Laporan Offline", "Team Response", "Team Response Offline"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FixtureNewTabsBinding binding = FixtureNewTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.resultTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The listener is attached before any tab exists because adding the first tab to an empty
        // TabLayout selects it and fires onTabSelected. If it were registered afterwards, that
        // first selection would be missed and the frame would start empty.
        binding.resultTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // replace drops whatever list was in the frame. commit runs the swap later on the
                // main thread, not before this returns.
                getSupportFragmentManager().beginTransaction().replace(R.id.viewpager, tabAt(tab.getPosition())).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (String title : TABS) {
            binding.resultTabs.addTab(binding.resultTabs.newTab().setText(title));
        }
    }

    private Fragment tabAt(int position) {
        switch (position) {
            case 1:
                return LaporanSaya.newInstance("", "");
            case 2:
                return LaporanRegu.newInstance("", "");
            case 3:
                return LaporanKhusus.newInstance("", "");
            case 4:
                return LaporanOffline.newInstance("", "");
            case 5:
                return LaporanTeamResponse.newInstance("", "");
            case 6:
                return LaporanTeamResponseOffline.newInstance("", "");
            // Position 0 lands here, as would any position outside 1 to 6.
            default:
                historyEmemoFragment = HistoryEmemo.newInstance("", "");
                return historyEmemoFragment;
        }
    }

    /**
     * Required by every fragment interface listed above; the events are ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
