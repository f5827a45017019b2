/*
 * Shows three fragment tabs in a ViewPager and keeps a notification badge in the toolbar current.
 * onCreate registers with EventBus and fills the pager adapter before the TabLayout is linked,
 * because the tabs are taken from the adapter. Each time the menu is prepared, the badge view is
 * looked up and a count of type 9 and 10 notifications is fetched. That count is stored in
 * AppController and announced as a type-9 Notification event, which onNotificationEvent turns back
 * into the badge value. The public static fields are not read or written by this class.
 */
package com.calvito.cleaningService.Checklist.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfaceNotification;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.CheckedTime_;
import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.MyGuard;
import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.MyPatrol;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Notification.Notification;
import com.calvito.calvito.Notification.NotificationActivity;
import com.calvito.calvito.Patroli.Activity.MenuPatroliOffline;
import com.calvito.calvito.Patroli.Fragment.FragmentJaga;
import com.calvito.calvito.Patroli.Fragment.FragmentPatroli;
import com.calvito.calvito.Patroli.Fragment.FragmentPlotting;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.nikartm.support.ImageBadgeView;

import timber.log.Timber;

/**
 * Hosts the patrol, guard-post and plotting screens as a tabbed pager. The toolbar menu and the
 * notification badge depend on the user's offline-mode status and on the notification count from
 * the server.
 */
public class MenuChecklist extends AppCompatActivity implements FragmentPatroli.OnFragmentInteractionListener, FragmentJaga.OnFragmentInteractionListener, FragmentPlotting.OnFragmentInteractionListener {

    /**
     * These static holders live for the whole process, independent of any instance of this
     * activity, and nothing in this class uses them.
     */
    public static CheckedTime_ checkedTime;
    public static MyGuard myGuard;
    public static MyPatrol myPatrol;
    public static CheckedTime checkedTime_;
    public static com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime_ checkedTime__;
    public static com.calvito.calvito.ModelService.Patroli.MyPatrol.MyGuard myGuard_;
    public static com.calvito.calvito.ModelService.Patroli.MyPatrol.MyPatrol myPatrol_;
    public static com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.CheckedTime checkedTimes;
    public static int SEND_PATROLI_OK = 77;
    public static String ZONA;
    /**
     * Stays null until onPrepareOptionsMenu runs, which is why the event handler checks it before
     * use.
     */
    ImageBadgeView badgeView;
    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_regu);
        EventBus.getDefault().register(this);
        initComponent();
        initToolbar();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity to go back; every branch still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.offlineMode) {
            Intent intent = new Intent(MenuChecklist.this, MenuPatroliOffline.class);
            startActivity(intent);
        }else if (item.getItemId() == R.id.notification_badge) {

        }

        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.patroli));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initComponent() {
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // Tabs 0 to 2 exist only because setupViewPager added three fragments before
        // setupWithViewPager. With an empty adapter, getTabAt(0) returns null.
        tab_layout.getTabAt(0).setIcon(R.drawable.torch);
        tab_layout.getTabAt(1).setIcon(R.drawable.checkout_guard);
        tab_layout.getTabAt(2).setIcon(R.drawable.ic_location_grey);
        // Only tab 0 is tinted here because it is selected at start, and the listener fires only
        // on later selection changes.
        tab_layout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.colorfontsiapblue), PorterDuff.Mode.SRC_IN);

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text comes from getPageTitle, so the toolbar title shows the title
                // passed to addFragment for that position.
                getSupportActionBar().setTitle(tab.getText().toString());
                tab.getIcon().setColorFilter(getResources().getColor(R.color.colorfontsiapblue), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.colorfontsiapblue), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The order of these calls fixes tab positions 0 to 2, which the icon setup in
        // initComponent relies on.
        viewPagerAdapter.addFragment(FragmentPatroli.newInstance("", ""), getString(R.string.patroli));
        viewPagerAdapter.addFragment(FragmentJaga.newInstance("", ""), getString(R.string.jaga));
        viewPagerAdapter.addFragment(FragmentPlotting.newInstance("", ""), getString(R.string.plotting));
        // The adapter has to be set before setupWithViewPager, which runs right after this method
        // returns.
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Requires a loaded user profile with a non-null success part; status 1 selects the
        // offline menu, any other value the notification menu.
        if (AppController.getUserProfile().getSuccess().getStatusOfflineMode() == 1) {
            getMenuInflater().inflate(R.menu.menu_patroli_offline, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_notification, menu);

        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Whichever menu was inflated must hold notification_badge with an action view containing
        // ibv_icon, otherwise the following lines throw a NullPointerException.
        MenuItem item = menu.findItem(R.id.notification_badge);
        View view = item.getActionView();
        badgeView = (ImageBadgeView) view.findViewById(R.id.ibv_icon);
        // This runs every time the menu is prepared, so each run sends a new count request and
        // sets a new click listener.
        getNotificationNumber(badgeView);
        badgeView.setOnClickListener(v -> {
            Intent intent = new Intent(MenuChecklist.this, NotificationActivity.class);
            intent.putExtra("multiple", 1);
            int[] types = {9, 10};
            // Passes the same two type ids that the count request uses.
            intent.putExtra("type_id", types);
            startActivity(intent);
        });

        return super.onPrepareOptionsMenu(menu);
    }

    private void getNotificationNumber(ImageBadgeView badgeView) {
        // Notifications of types 9 and 10 are counted together into one badge number.
        int[] types = {9, 10};
        APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).
                create(APIInterfaceNotification.class).
                getCountMultipeNotification(types).
                enqueue(new Callback<DTO<Integer>>() {
                    @Override
                    public void onResponse(Call<DTO<Integer>> call, Response<DTO<Integer>> response) {
                        // Both the HTTP status and the status code inside the body must pass; for
                        // example, HTTP 200 with a body status of 500 leaves the badge unchanged.
                        if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                            int badgeNumber = response.body().getSuccess();
                            badgeView.setBadgeValue(badgeNumber);
                            // Storing the count lets the event handler, and any other subscriber,
                            // read it without another request.
                            AppController.setPatrolNotificationNumber(badgeNumber);
                            Notification notification = new Notification();
                            notification.setMTypeMobileNotificationId(9);
                            // This activity receives the event too and sets the badge again from
                            // the stored count, which gives the same value; other registered
                            // subscribers are updated as well.
                            EventBus.getDefault().post(notification);
                        }
                    }

                    @Override
                    public void onFailure(Call<DTO<Integer>> call, Throwable t) {
                        // On failure only a log line is written, and the badge keeps its previous
                        // value.
                        Timber.e(t.getLocalizedMessage());
                    }
                });

    }


    /**
     * MAIN mode keeps badge updates on the UI thread. Only type 9 is handled. badgeView is
     * assigned in onPrepareOptionsMenu, so events before the menu is prepared are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(Notification notification) {
        Timber.e("onNotification event : %s", notification.getMTypeMobileNotificationId());
        if (notification.getMTypeMobileNotificationId() == 9) {
            Timber.e("CheckIn event");
            int badgeNumber = AppController.getPatrolNotificationNumber();
            if (badgeView != null) {
                badgeView.setBadgeValue(badgeNumber);
            }
            Timber.e("notification number patrol : %s", badgeNumber);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate; without it the bus would keep
        // delivering events to, and holding, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so index i of
     * each refers to the same tab.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for
            // the position yet; after recreation the restored fragments are shown, not the
            // instances held in this list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }
}
