package com.calvito.calvito.Absensi.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calvito.calvito.Absensi.Activity.AbsenApproval.FragmentHasApprovalHost;
import com.calvito.calvito.Absensi.Activity.AbsenApproval.FragmentNeedApproval;
import com.calvito.calvito.Absensi.Activity.HistoryMangkir.ShowHistoryMangkir;
import com.calvito.calvito.Absensi.Fragment.FragmentAbsen;
import com.calvito.calvito.Absensi.Fragment.FragmentAbsenFoto;
import com.calvito.calvito.Absensi.Fragment.FragmentIjin;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.LoginService.Personnel;
import com.calvito.calvito.R;
import com.calvito.cleaningService.Absensi.FragmentAbsensiQR;

import java.util.ArrayList;
import java.util.List;

/**
 * The attendance menu: my attendance history, selfie and QR attendance and my leave requests as
 * tabs. Group leaders (level 1) and RO users also get the leave approval tabs and the menu entries
 * for the group's attendance, the leader's QR code and the absences they recorded.
 */
public class MenuAbsensi extends AppCompatActivity implements FragmentAbsen.OnFragmentInteractionListener,
        FragmentAbsenFoto.OnFragmentInteractionListener, FragmentIjin.OnFragmentInteractionListener,
        FragmentAbsensiQR.OnFragmentInteractionListener {

    /** The result code the QR scanner (BarcodeReaderVer2Activity) returns with a scanned code. */
    public static int QR_RESULT_OK = 88;
    private ViewPager view_pager;
    private TabLayout tab_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_regu);
        initToolbar();
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(FragmentAbsen.newInstance("", ""), getString(R.string.tab_riwayat_absen));
        adapter.addFragment(FragmentAbsenFoto.newInstance("", ""), getString(R.string.tab_absen_foto));
        adapter.addFragment(FragmentAbsensiQR.newInstance("", ""), getString(R.string.fromQR));
        adapter.addFragment(FragmentIjin.newInstance("", ""), getString(R.string.izin));
        if (isLeader()) {
            adapter.addFragment(FragmentNeedApproval.newInstance("", ""), getString(R.string.tab_perlu_persetujuan));
            adapter.addFragment(FragmentHasApprovalHost.newInstance(), getString(R.string.tab_riwayat_persetujuan));
        }
        view_pager.setAdapter(adapter);
        // Every page is kept alive, so a page is created before it is first shown.
        view_pager.setOffscreenPageLimit(adapter.getCount());
        tab_layout.setupWithViewPager(view_pager);
    }

    /** The home's rule for the leader's entries: position level 1 or an RO user. */
    private boolean isLeader() {
        Personnel me = AppController.getUserProfile().getSuccess().getUser().getPersonnel();
        return me.getPosition().getLevelId() == 1 || me.getRoUser() != null;
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.absensi));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isLeader()) {
            getMenuInflater().inflate(R.menu.menu_absensi, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.absenRegu) {
            startActivity(new Intent(this, AbsenRegu.class));
        } else if (item.getItemId() == R.id.showQr) {
            startActivity(new Intent(this, ShowQR.class));
        } else if (item.getItemId() == R.id.historyMangkir) {
            startActivity(new Intent(this, ShowHistoryMangkir.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /** Parallel lists of pages and their tab titles. */
    private static class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
