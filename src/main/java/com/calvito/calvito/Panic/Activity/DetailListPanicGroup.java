/*
 * Paints the panic type, subject and date right away from the static handoff field. It then
 * fetches the same panic by id and replaces the subject, message and photos with what that report
 * holds. The photo pager and the dot row both read the shared pictures list: loadReport refills
 * the list, notifies the adapter, then redraws the dots. A page swipe redraws the dots through the
 * page-change listener.
 */
package com.calvito.calvito.Panic.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Panic.GetPanicById.GetPanicById;
import com.calvito.calvito.ModelService.Panic.GetPanicById.Panic;
import com.calvito.calvito.ModelService.Report.ListReport.Attachment;
import com.calvito.calvito.Panic.MapsNotification;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.FullScreenImage;
import com.calvito.calvito.Utility.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A finished panic signal and its report: type, subject, message, when it was sent and the photos
 * of the report. The signal is handed over in ListSignalPanicGroupRedesign.myPanic; its report is
 * read by id.
 */
public class DetailListPanicGroup extends AppCompatActivity {

    private TextView txtKategori, txtPerihal, txtKeterangan, txtTanggal, txtBulan, txtJam;
    private ViewPager pager;
    private LinearLayout layoutDots;
    /**
     * The only data source for both the adapter count and the dot count. It is changed only in
     * loadReport, just before notifyDataSetChanged.
     */
    private final List<String> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list_panic);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Detail Sinyal Panik");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtKategori = findViewById(R.id.txtKategori);
        txtPerihal = findViewById(R.id.txtPerihal);
        txtKeterangan = findViewById(R.id.txtKeterangan);
        txtTanggal = findViewById(R.id.txtTanggal);
        txtBulan = findViewById(R.id.txtBulan);
        txtJam = findViewById(R.id.txtJam);
        pager = findViewById(R.id.pager);
        layoutDots = findViewById(R.id.layout_dots);
        // The adapter is attached while pictures is still empty, so the pager starts with zero
        // pages until the report arrives.
        pager.setAdapter(new AttachmentAdapter());
        // Keeps the filled dot on the page currently shown.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }
        });

        // Static field read once. The launching screen has to set it before startActivity, as
        // ListSignalPanicSayaRedesign does, or this line throws.
        com.calvito.calvito.ModelService.Panic.MyGroupPanic.Panic panic = ListSignalPanicGroupRedesign.myPanic;
        txtKategori.setText(panic.getType().getName());
        // A provisional subject from the list item; loadReport overwrites it if the fetched panic
        // has a report.
        txtPerihal.setText(panic.getReport().getSubject());
        showDate(panic.getCreatedAt());

        findViewById(R.id.btShowMap).setOnClickListener(view -> {
            Intent intent = new Intent(this, MapsNotification.class);
            // The map screen gets only the panic id and looks up the rest itself.
            intent.putExtra("panicid", panic.getId());
            startActivity(intent);
        });
        findViewById(R.id.btnOk).setOnClickListener(view -> finish());
        // Called last, after every view is bound, because the callback writes to those views.
        loadReport(panic.getId());
    }

    private void loadReport(int panicId) {
        // Builds a fresh client with the token stored in the user profile.
        APIInterfacesRest apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getPanicById(panicId).enqueue(new Callback<GetPanicById>() {
            @Override
            public void onResponse(Call<GetPanicById> call, Response<GetPanicById> response) {
                // Retrofit leaves body null for non-2xx replies, so this one check covers HTTP
                // errors as well as a status_code other than 200. Both cases keep the list-item
                // values shown.
                if (response.body() == null || response.body().getStatusCode() != 200) {
                    Toast.makeText(DetailListPanicGroup.this, "Sinyal panik tidak ditemukan", Toast.LENGTH_LONG).show();
                    return;
                }
                Panic panic = response.body().getSuccess();
                // With no report, the message stays empty and the pager stays at zero pages.
                if (panic.getReport() == null) {
                    return;
                }
                txtPerihal.setText(panic.getReport().getSubject());
                txtKeterangan.setText(panic.getReport().getMessage());
                // Cleared before refilling, so a second load does not duplicate photos.
                pictures.clear();
                if (panic.getReport().getAttachments() != null) {
                    for (Attachment attachment : panic.getReport().getAttachments()) {
                        pictures.add(attachment.getAttachmentUrl());
                    }
                }
                // Together with POSITION_NONE in the adapter, this makes every existing page be
                // rebuilt from the new list.
                pager.getAdapter().notifyDataSetChanged();
                // With no photos, the pager is hidden instead of left as a blank area.
                pager.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
                // Resets the dots to the first page; with zero pictures it just leaves the row
                // empty.
                showDots(0);
            }

            @Override
            public void onFailure(Call<GetPanicById> call, Throwable t) {
                Toast.makeText(DetailListPanicGroup.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * All four labels are cut from the same timestamp string by AppUtil helpers. The month and
     * year share one label, separated by a space.
     */
    private void showDate(String createdAt) {
        txtTanggal.setText(AppUtil.getDateFromStringFormat(createdAt));
        txtBulan.setText(AppUtil.getMonthFromStringFormat(createdAt) + " " + AppUtil.getYearFromStringFormat(createdAt));
        txtJam.setText(AppUtil.getHourFromStringFormat(createdAt));
    }

    private void showDots(int current) {
        // The row is rebuilt from scratch on each call. For example, 3 pictures with current 1
        // gives outline, filled, outline, each 30×30 pixels.
        layoutDots.removeAllViews();
        for (int i = 0; i < pictures.size(); i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(i == current ? R.drawable.shape_circle : R.drawable.shape_circle_outline);
            layoutDots.addView(dot, new LinearLayout.LayoutParams(30, 30));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The report's photos; a tap shows one full screen.
     */
    private class AttachmentAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Read live from the shared list, so it is only correct after notifyDataSetChanged
            // follows each change to that list.
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so identity comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Captured in a local so the click listener opens this page's URL.
            String picture = pictures.get(position);
            // Inflated with attachToRoot false and then added explicitly, because the PagerAdapter
            // contract requires instantiateItem to add the page to the container itself.
            View v = getLayoutInflater().inflate(R.layout.item_slider_image, container, false);
            Tools.displayImageOriginal(DetailListPanicGroup.this, (ImageView) v.findViewById(R.id.image), picture);
            v.findViewById(R.id.lyt_parent).setOnClickListener(view -> {
                Intent intent = new Intent(DetailListPanicGroup.this, FullScreenImage.class);
                intent.putExtra("picture", picture);
                startActivity(intent);
            });
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Tells ViewPager that no page keeps its place, so every page is destroyed and
            // recreated after a data change.
            return POSITION_NONE;
        }
    }
}
