/*
 * Reads the saved report from the intent once in onCreate and keeps it in a field that the text
 * fields, the sent label and the picture pager all read. Each pager page decodes its picture
 * according to imageType: either base64 text read from an app file, or a Uri. A tap on a page
 * passes the same path and type to the full-screen viewer so it can decode the picture the same
 * way. The copy and map buttons of the shared layout are hidden here.
 */
package com.calvito.calvito.Laporan.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.FullScreenImageOffline;
import com.calvito.calvito.Utility.ImageUtil;
import com.calvito.calvito.Utility.Tools;

/**
 * One report saved on the device (the "data" extra, a Laporan from LaporanOffline): its texts,
 * whether SendReportWorker has sent it, and its pictures, which open in FullScreenImageOffline.
 * Its imageType is the report's isBase64.
 */
public class DetailLaporanOffline extends AppCompatActivity {

    /**
     * Set once in onCreate. The text setters and the pager adapter all read from this field.
     */
    private Laporan laporan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_laporan);
        // getParcelableExtra returns null when the "data" extra is missing, and every later read
        // of the field expects a report.
        laporan = getIntent().getParcelableExtra("data");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("LAPORAN OFFLINE");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView) findViewById(R.id.txtKategori)).setText(laporan.getKategori());
        ((TextView) findViewById(R.id.txtPerihal)).setText(laporan.getPerihal());
        ((TextView) findViewById(R.id.txtKeterangan)).setText(laporan.getKeterangan());
        ((TextView) findViewById(R.id.txtTanggal)).setText(laporan.getTanggal());
        ((TextView) findViewById(R.id.txtBulan)).setText(laporan.getBulan());
        ((TextView) findViewById(R.id.txtJam)).setText(laporan.getJam());
        ((TextView) findViewById(R.id.txtPengirim)).setText(laporan.getPengirim());
        ((TextView) findViewById(R.id.txtProject)).setText(laporan.getProjectName());
        ((TextView) findViewById(R.id.txtGroup)).setText(laporan.getGroupName());
        ((TextView) findViewById(R.id.tvTerkirim)).setText(laporan.getSendedInfo() == 1
                ? "Terkirim " + laporan.getSendedTime() : "Belum terkirim");
        // The detail layout is shared with other report screens. An offline report has no copy or
        // map action, so both buttons are removed from the layout flow.
        findViewById(R.id.ibCopy).setVisibility(View.GONE);
        findViewById(R.id.btShowMap).setVisibility(View.GONE);
        findViewById(R.id.btnOk).setOnClickListener(view -> finish());

        // Shows one page per stored picture path, in the order the report lists them.
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is read from the report on each call, so it follows the size of
                // the image list.
                return laporan.getImage().size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own root view, because instantiateItem returns
                // that view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                String picture = laporan.getImage().get(position);
                View v = getLayoutInflater().inflate(R.layout.item_slider_image, container, false);
                ImageView image = v.findViewById(R.id.image);
                // With imageType 1, the path names an app file whose contents are base64 text that
                // ImageUtil reads and Tools decodes. Any other value, such as 0, treats the path
                // as a Uri string.
                if (laporan.getImageType() == 1) {
                    Tools.displayImageBase64(DetailLaporanOffline.this, image, ImageUtil.readFromFile(DetailLaporanOffline.this, picture));
                } else {
                    Tools.displayImageOriginal(DetailLaporanOffline.this, image, Uri.parse(picture));
                }
                v.findViewById(R.id.lyt_parent).setOnClickListener(view -> {
                    Intent intent = new Intent(DetailLaporanOffline.this, FullScreenImageOffline.class);
                    // The viewer gets the raw path and the same type flag, not a decoded image,
                    // and decodes it itself.
                    intent.putExtra("picture", picture);
                    intent.putExtra("urlType", laporan.getImageType());
                    startActivity(intent);
                });
                // PagerAdapter expects each page to be added to the container here, and
                // destroyItem removes it again when the page leaves the window.
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, just like the OK button.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
