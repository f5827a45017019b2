/*
 * Shows one locally stored patrol check entry while the device works offline; the entry arrives as
 * a Parcelable under the "data" extra. onCreate binds the views, wires the map button from the
 * entry's coordinates and fills the text fields. It then starts two AsyncTasks that read the local
 * database through DAOs: one loads the zone name and the entry's duty list, the other loads its
 * photo attachments. Their results come back on the main thread, where they build read-only
 * checkboxes and an image pager. The pager advances itself every three seconds until onDestroy
 * removes the repeating callback. The entry object laporan and the DAO fields are shared by all of
 * these steps.
 */
package com.calvito.calvito.Patroli.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.maps.model.LatLng;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.LocalDB.ModelDB.CheckedTimeAttachment;
import com.calvito.calvito.LocalDB.ModelDB.CheckedTimeDutyList;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeAttachmentDAO;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeDutyListDAO;
import com.calvito.calvito.LocalDB.PatroliDB.PatrolZoneDAO;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.FullScreenImageOffline;
import com.calvito.calvito.Utility.ImageUtil;
import com.calvito.calvito.Utility.MapDialog;
import com.calvito.calvito.Utility.Tools;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DetailInfoZonaOffline extends AppCompatActivity {

    TextView txtZona, txtPerihal, txtKeterangan2, txtTanggal, txtBulan, txtJam, txtApprovedBy;
    TextView txtMessageApprovedBy;
    LinearLayout llApprovedBy, patrolilist;
    TextView txtChecklist;
    /**
     * The entry being shown. It is set once from the intent and read by initComponent, the map
     * click and the duty-list task, so it must be set before any of them run.
     */
    private CheckedTime laporan;
    Button btnMaps;
    /* progress view slider */
    private LinearLayout layout_dots,linearLayout;
    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and the auto-slide callback calls setCurrentItem on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Stays null unless startAutoSlider ran; onDestroy checks for that before removing callbacks.
     */
    private Runnable runnable = null;

    private PatrolZoneDAO patrolZoneDAO;
    private CalvitoDatabase calvitoDatabase;
    private CheckedTimeAttachmentDAO checkedTimeAttachmentDAO;
    private CheckedTimeDutyListDAO dutyListDAO;
    private ViewPager viewPager;
    private AdapterImageSlider adapterImageSlider;
    private TextView tvStatusSync;
    private TextView tvDateSync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_info_zona);
        // The DAOs must exist before initComponent starts the background tasks that use them.
        initDBlocal();
        // Expects a Parcelable CheckedTime under "data", which is how DetailListPatroliOffline
        // sends it.
        laporan = getIntent().getParcelableExtra("data");

        txtZona = (TextView) findViewById(R.id.txtZona);
        txtPerihal = (TextView) findViewById(R.id.txtPerihal);
        txtKeterangan2 = (TextView) findViewById(R.id.txtKeterangan2);
        txtTanggal = (TextView) findViewById(R.id.txtTanggal);
        txtBulan = (TextView) findViewById(R.id.txtBulan);
        txtJam = (TextView) findViewById(R.id.txtJam);
        txtApprovedBy = (TextView) findViewById(R.id.txtApprovedBy);
        txtMessageApprovedBy = (TextView) findViewById(R.id.txtMessageApprovedBy);
        llApprovedBy = (LinearLayout) findViewById(R.id.llApprovedBy);
        patrolilist = (LinearLayout) findViewById(R.id.patrolilist);
        txtChecklist = (TextView) findViewById(R.id.textView8);
        btnMaps = (Button) findViewById(R.id.btnMaps);
        layout_dots = (LinearLayout) findViewById(R.id.layout_dots);
        viewPager =(ViewPager) findViewById(R.id.pager);
        linearLayout=(LinearLayout)findViewById(R.id.layout_offline_mode);
        // Shows the panel holding the sync status and sync date that initComponent fills.
        linearLayout.setVisibility(View.VISIBLE);
        tvDateSync=(TextView)findViewById(R.id.tgl_sync);
        tvStatusSync=(TextView)findViewById(R.id.statusTerkirim);


        initToolbar();

        // Coordinates are strings, and an empty latitude or longitude hides the map button. A null
        // value throws on isEmpty and is caught below with the same result. Parsing to double
        // happens only later, when the button is clicked.
        try {

            if (laporan.getLatitude().isEmpty() || laporan.getLongitude().isEmpty()) {

                btnMaps.setVisibility(View.GONE);

            } else {

                btnMaps.setOnClickListener(v -> {
                    MapDialog mapDialog = new MapDialog(DetailInfoZonaOffline.this);
                    // The strings are parsed here, at click time, into the LatLng handed to the
                    // map dialog together with the location label.
                    LatLng target1 = new LatLng(Double.parseDouble(laporan.getLatitude()), Double.parseDouble(laporan.getLongitude()));
                    mapDialog.showMapDialog(target1, getResources().getString(R.string.lokasiAnda));
                });

            }

        } catch (Exception ee) {

            btnMaps.setVisibility(View.GONE);

            Timber.e(ee.getLocalizedMessage());

        }


        // Runs after the toolbar and map setup; it reads laporan and launches the database tasks.
        initComponent();

        findViewById(R.id.btnOk).setOnClickListener(v -> finish());
        // The confirm button, the layoutdanru block and the approval block are hidden, so the
        // screen only displays data.
        findViewById(R.id.btnOk).setVisibility(View.GONE);
        findViewById(R.id.layoutdanru).setVisibility(View.GONE);
        llApprovedBy.setVisibility(View.GONE);
    }

    /**
     * Takes the shared database from AppController and obtains the three DAOs that the background
     * tasks use.
     */
    private void initDBlocal() {
        calvitoDatabase = AppController.getAppDataBase();
        patrolZoneDAO = calvitoDatabase.getPatrolZoneDAO();
        checkedTimeAttachmentDAO = calvitoDatabase.getCheckedTimeAttachmentDAO();
        dutyListDAO = calvitoDatabase.getCheckedTimeDutyListDAO();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; every other item falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("INFO ZONA");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Fills the subject and message, then splits the checked-at timestamp string into day, short
     * month and hour fields, each formatted by AppUtil from the same string.
     */
    private void initComponent() {
        txtPerihal.setText(laporan.getSubject());
        txtKeterangan2.setText(laporan.getMessage());
        txtTanggal.setText(AppUtil.getDateFromStringFormat(laporan.getZoneCheckedAt()));
        txtBulan.setText(AppUtil.getMonthFromStringFormatMMM(laporan.getZoneCheckedAt()));
        txtJam.setText(AppUtil.getSimpleHourtimeFromStringFormat(laporan.getZoneCheckedAt()));

        // A status of 1 means synced: the label switches and the sync timestamp is shown in full
        // form. A formatting failure is caught and printed, so the date view keeps whatever text
        // it had. Any other status shows the not-synced label and leaves the date view untouched.
        if (laporan.getStatusSync() == 1) {
            tvStatusSync.setText(getResources().getString(R.string.offline_has_sync));
            try {
                tvDateSync.setText(AppUtil.getLengkapDatetimeFromStringFormat(laporan.getSync()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvStatusSync.setText(getResources().getString(R.string.offline_not_sync));
        }

        // Two independent tasks run here. The zone id drives the zone lookup, while the entry's
        // local id keys both its duty list (read inside the task from laporan) and its
        // attachments.
        new getFromDBTask(laporan.getZoneId()).execute();
        new getAttachmentFromDBTask(laporan.getLocal_id()).execute();


    }

    /**
     * Builds the slider from attachment strings. The display mode comes from the first
     * attachment's isBase64 value and is applied to every image in the list. With an empty list,
     * the pager and dots are hidden and no auto-slide starts, so runnable stays null.
     */
    private void showAttachment(List<CheckedTimeAttachment> checkedTimeAttachmentList) {
        if (checkedTimeAttachmentList.size() > 0) {
            /*=== progress view slider ===*/

            adapterImageSlider = new AdapterImageSlider(DetailInfoZonaOffline.this, new ArrayList<>(), checkedTimeAttachmentList.get(0).getIsBase64());
            // Collects each attachment's URL or path in list order; this order becomes the page
            // order.
            List<String> s = new ArrayList<>();
            for (CheckedTimeAttachment c : checkedTimeAttachmentList) {
                s.add(c.getAttachmentUrl());
            }
            adapterImageSlider.setItems(s);

            // A tapped page opens the full-screen viewer, passing the page's string under
            // "picture" and the shared mode value under "urlType".
            adapterImageSlider.setOnItemClickListener((v, uri, uriType) -> {
                Intent intent = new Intent(this, FullScreenImageOffline.class);
                intent.putExtra("picture", uri);
                intent.putExtra("urlType", uriType);
                startActivity(intent);
            });

            viewPager.setAdapter(adapterImageSlider);
            viewPager.setCurrentItem(0);

            // displaying selected image first
            addBottomDots(layout_dots, adapterImageSlider.getCount(), 0);

            // Redraws the dots on every page change, so the filled dot follows both manual swipes
            // and the auto-slider.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    addBottomDots(layout_dots, adapterImageSlider.getCount(), i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // The count is fixed at this moment, and the slider wraps using that value.
            startAutoSlider(adapterImageSlider.getCount());
        } else {
            layout_dots.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Each duty becomes a pre-checked checkbox that cannot be toggled. It is tagged with the duty
     * id and appended after any views already in patrolilist. An empty list hides the checklist
     * heading instead.
     */
    private void showDutylist(List<DutyList> dutyLists) {
        if (dutyLists.size() > 0) {

            List<Object> c = new ArrayList<>();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            for (int i = 0; i < dutyLists.size(); i++) {
                // Create the read-only checkboxes
                final AppCompatCheckBox checkBox = new AppCompatCheckBox(this);

                checkBox.setText(dutyLists.get(i).getDescription());
                checkBox.setLayoutParams(layoutParams);
                checkBox.setTag(dutyLists.get(i).getId());
                checkBox.setChecked(true);
                checkBox.setClickable(false);

                patrolilist.addView(checkBox);
                c.add(dutyLists.get(i).getId());
            }

        } else {
            txtChecklist.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the zone on a background thread and attaches the entry's duty list to it. The result
     * returns to the UI thread, which sets the zone name and builds the checkboxes.
     */
    private class getFromDBTask extends AsyncTask<Void, Void, Zone> {
        private Integer zoneId ;

        getFromDBTask(Integer id){
            this.zoneId = id;
        }


         @Override
         protected Zone doInBackground(Void... voids) {
             Zone z =patrolZoneDAO.getPatrolZoneById(zoneId);

             // Duty rows are looked up by the entry's local id, not by zone, so only duties
             // recorded with this check appear. Each row is copied into a DutyList with its
             // description, duty name and id.
             List<CheckedTimeDutyList> checkedTimeDutyLists = dutyListDAO.getCheckedTimeDutyListById(laporan.getLocal_id());
             List<DutyList> dutyLists = new ArrayList<>();
             for (CheckedTimeDutyList c: checkedTimeDutyLists) {
                 DutyList dutyList = new DutyList();
                 dutyList.setDescription(c.getDescription());
                 dutyList.setDutyName(c.getDutyName());
                 dutyList.setId(c.getId());
                 dutyLists.add(dutyList);
             }
             z.setDutyLists(dutyLists);
             return z;
         }

         @Override
         protected void onPostExecute(Zone zone) {
             super.onPostExecute(zone);
             showDutylist(zone.getDutyLists());
             txtZona.setText(zone.getName());
        }
    }


    /**
     * Fetches the attachment rows for the entry's local id off the main thread and hands them to
     * showAttachment.
     */
    private class getAttachmentFromDBTask extends AsyncTask<Void,Void,List<CheckedTimeAttachment>>{
         long localId;

         getAttachmentFromDBTask(long id){
             this.localId = id;
        }


        @Override
        protected List<CheckedTimeAttachment> doInBackground(Void... voids) {

            return checkedTimeAttachmentDAO.getCheckedTimeAttachmentByCheckedId(localId);

        }

        @Override
        protected void onPostExecute(List<CheckedTimeAttachment> checkedTimeAttachments) {
             super.onPostExecute(checkedTimeAttachments);
            showAttachment(checkedTimeAttachments);
        }


    }



    /**
     * Rebuilds every dot on each call. All dots get the outline circle at 30 by 30 pixels with
     * 10-pixel side margins, then the dot at current is swapped to a filled circle. Both shapes
     * use the same grey tint, so only the shape marks the selection. The length check skips the
     * selection step when size is 0; otherwise current must be below size.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current) {
        ImageView[] dots = new ImageView[size];

        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(30, 30));
            lp.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(lp);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            dots[i].setColorFilter(ContextCompat.getColor(this, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
            layout_dots.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
            dots[current].setColorFilter(ContextCompat.getColor(this, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Every 3000 ms this moves the pager one page forward and reposts itself. With count 3,
     * positions go 0, 1, 2, then 2 + 1 = 3 reaches count and wraps to 0.
     */
    private void startAutoSlider(final int count) {
        runnable = new Runnable() {
            public void run() {
                int pos = viewPager.getCurrentItem();
                pos = pos + 1;
                if (pos >= count) pos = 0;
                viewPager.setCurrentItem(pos);
                handler.postDelayed(runnable, 3000);
            }
        };
        handler.postDelayed(runnable, 3000);
    }

    @Override
    public void onDestroy() {
        // Removing the callback ends the repost loop, which would otherwise keep moving the pager
        // of a destroyed activity. runnable stays null when there are no images.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }

        super.onDestroy();
    }

    /**
     * Pager adapter over image strings. A urlType of 0 treats each string as a URI displayed
     * through Tools.displayImageOriginal. Any other value treats it as a file path, whose contents
     * ImageUtil.readFromFile returns as a string for Tools.displayImageBase64.
     */
    private static class AdapterImageSlider extends PagerAdapter {

        private Activity act;
        private List<String> items;
        private OnItemClickListener onItemClickListener;
        private int urlType;

        // constructor
        private AdapterImageSlider(Activity activity, List<String> items, int urlType) {
            this.act = activity;
            this.items = items;
            this.urlType = urlType;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        public String getItem(int pos) {
            return items.get(pos);
        }

        /**
         * Replaces the list reference and tells the pager to refresh its pages.
         */
        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * instantiateItem returns the inflated root view as the page key. Both this check and
         * destroyItem cast that key to RelativeLayout, so the root of item_slider_image must be a
         * RelativeLayout.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((RelativeLayout) object);
        }

        /**
         * Inflates one page, loads its image in the adapter's mode and wires the ripple
         * container's click. It then adds the view to the pager itself, because the view it
         * returns is the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) act.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.item_slider_image, container, false);

            ImageView image = (ImageView) v.findViewById(R.id.image);
            MaterialRippleLayout lyt_parent = (MaterialRippleLayout) v.findViewById(R.id.lyt_parent);
            String item = "";
            if (urlType == 0) {
                Uri uri = Uri.parse(items.get(position));

                Tools.displayImageOriginal(act, image, uri);
                item = uri.toString();
            } else {
                String urls = items.get(position);
                item = urls;
                String base64 = ImageUtil.readFromFile(act, urls);
                Tools.displayImageBase64(act, image, base64);
            }

            // Copied into an effectively final local so the click lambda can capture it; it is the
            // string the viewer receives.
            String uri = item;
            lyt_parent.setOnClickListener(v1 -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v1, uri, urlType);
                }
            });

            ((ViewPager) container).addView(v);

            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }

        public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
            this.onItemClickListener = mItemClickListener;
        }

        private interface OnItemClickListener {
            void onItemClick(View view, String obj, int urlType);
        }
    }

}
