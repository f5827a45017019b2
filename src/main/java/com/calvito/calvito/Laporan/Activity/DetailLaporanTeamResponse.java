/*
 * onCreate sets up the toolbar and the OK button and then calls load, which decides where the
 * report comes from. Here load takes it from the intent. The notification subclass instead fetches
 * it through the presenter, which drives showLoading, hideLoading, showError and showDetail.
 * showDetail fills every text from the one report, hides the map button when a coordinate is
 * missing and builds a picture pager. Taps in the pager go through openPicture, which the offline
 * subclass overrides to use the offline viewer.
 */
package com.calvito.calvito.Laporan.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Laporan.Activity.contract.DetailLaporanTeamResponseContract;
import com.calvito.calvito.ModelService.Report.CreateReport.Attachment;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.ListTeamResponse;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.FullScreenImage;
import com.calvito.calvito.Utility.MapDialog;
import com.calvito.calvito.databinding.ActivityDetailLaporanTResponseBinding;
import com.google.android.gms.maps.model.LatLng;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;

import java.util.List;

/**
 * One team-response report, handed whole in the "data" extra by LaporanTeamResponse: the guard's
 * presence and appearance, the room, the ATM, the guard's attitude, the office activity and the
 * findings, with the reporter, the time, the place on the map and the pictures.
 */
public class DetailLaporanTeamResponse extends AppCompatActivity implements DetailLaporanTeamResponseContract.view {

    /**
     * Inflated in onCreate before load runs, so showDetail can always write to its views.
     */
    private ActivityDetailLaporanTResponseBinding binding;
    /**
     * Each showLoading call builds a new dialog into this field, and hideLoading dismisses
     * whichever dialog is stored here.
     */
    private LottieAlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailLaporanTResponseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("LAPORAN TEAM RESPONSE");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.btnOk.setOnClickListener(view -> finish());
        // load runs last, after the content view and toolbar exist, because showDetail writes into
        // the bound views.
        load();
    }

    /**
     * Subclasses override this to change where the report comes from. This version reads it
     * straight from the intent, with no network call.
     */
    protected void load() {
        // The extras are unparcelled with the class loader of ListTeamResponse, so the report and
        // its nested parcelables can be rebuilt.
        getIntent().setExtrasClassLoader(ListTeamResponse.class.getClassLoader());
        // A missing "data" extra passes null to showDetail.
        showDetail(getIntent().getParcelableExtra("data"));
    }

    /** Opens one picture on the whole screen. */
    protected void openPicture(String url) {
        // Online pictures are opened by URL in FullScreenImage, with no type flag. The offline
        // subclass overrides this method.
        Intent intent = new Intent(this, FullScreenImage.class);
        intent.putExtra("picture", url);
        startActivity(intent);
    }

    @Override
    public void showDetail(ListTeamResponse detail) {
        binding.txtNamaPengirim.setText(detail.getPersonnelCompleteName());
        // Date, month and hour are three separate pieces that AppUtil cuts from the same createdAt
        // string.
        binding.txtTanggal.setText(AppUtil.getDateFromStringFormat(detail.getCreatedAt()));
        binding.txtBulan.setText(AppUtil.getMonthFromStringFormat(detail.getCreatedAt()));
        binding.txtJam.setText(AppUtil.getHourFromStringFormat(detail.getCreatedAt()));
        binding.txtAreaPenjagaan.setText(detail.getAreaPenjagaan());
        binding.txtPetugasJaga.setText(detail.getNamaPetugas());
        // The values are the radio choices of the form: 0 for its first answer, 1 for the second.
        binding.txtKeberadaanPetugasJaga.setText(detail.getKeberadaanPetugasJaga() == 0 ? "On Place" : "Not On Place");
        binding.txtPenampilan.setText(detail.getPenampilan() == 0 ? "Clean" : "Not Clean");
        binding.txtKebersihanRuangan.setText(detail.getKebersihanRuangan() == 0 ? "Bersih" : "Not Bersih");
        // Any value other than 0 shows the second label. For example, a kondisiAtm of 1 shows
        // "Offline", and so would any other nonzero code.
        binding.txtkondisiAtm.setText(detail.getKondisiAtm() == 0 ? "Online" : "Offline");
        binding.txtSikapPetugas.setText(detail.getSikapPetugas() == 0 ? "Aktif Responsif" : "Tidak Aktif");
        binding.txtAktivitasKantor.setText(detail.getAktivitasKantor());
        binding.txtHasilTemuan.setText(detail.getHasilTemuanKeterangan());
        // With no photo URL, the sender image keeps whatever the layout shows.
        if (detail.getPhotoUrl() != null && !detail.getPhotoUrl().isEmpty()) {
            Glide.with(this).load(detail.getPhotoUrl()).placeholder(R.drawable.default_pic).into(binding.ivSenderImage);
        }
        // Both coordinates must be present. They are strings and are parsed to doubles only when
        // the button is tapped.
        if (detail.getLatitude() != null && detail.getLongitude() != null) {
            binding.btShowMap.setOnClickListener(view -> new MapDialog(this).showMapDialog(
                    new LatLng(Double.parseDouble(detail.getLatitude()), Double.parseDouble(detail.getLongitude())),
                    getResources().getString(R.string.lokasiLaporan)));
        } else {
            binding.btShowMap.setVisibility(View.GONE);
        }
        // Captured by the adapter below. A null list gives a pager with zero pages.
        List<Attachment> attachments = detail.getAttachments();
        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return attachments == null ? 0 : attachments.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page loads its attachment URL through Glide. A tap on the page sends the
                // same URL to openPicture.
                String url = attachments.get(position).getAttachmentUrl();
                View v = getLayoutInflater().inflate(R.layout.item_slider_image, container, false);
                Glide.with(DetailLaporanTeamResponse.this).load(url).into((ImageView) v.findViewById(R.id.image));
                v.findViewById(R.id.lyt_parent).setOnClickListener(view -> openPicture(url));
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
    public void showLoading() {
        // The dialog cannot be cancelled by the user, so it stays on screen until hideLoading
        // dismisses it.
        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // The checks make hideLoading do nothing when no dialog was shown or it was already
        // dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        // The presenter's error message is shown as a long toast; the screen stays open.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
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
