/*
 * Fills the check detail screen from one CheckedTime and, for a group leader, offers a feedback
 * form. onCreate hides the sync, feedback-form and approved-by blocks and then calls loadCheck,
 * which subclasses override to get the check another way; each path ends in showCheck. showCheck
 * fills the text fields, the map button, the duty checkboxes and the photo pager. It then shows
 * either the latest feedback or, when allowed, the form whose button calls sendFeedback.
 */
package com.calvito.calvito.Patroli.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Patroli.Feedback.Feedback;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList_;
import com.calvito.calvito.ModelService.Report.ListReport.Attachment;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.FullScreenImage;
import com.calvito.calvito.Utility.MapDialog;
import com.calvito.calvito.Utility.Parser;
import com.calvito.calvito.Utility.Tools;
import com.calvito.calvito.databinding.ActivityDetailInfoZonaBinding;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One patrol or guard check as the server holds it: zone, subject, message, time, place, the
 * duties ticked, the photos and the leader's feedback. The check is MenuPatroli.checkedTime_ and
 * the zone name MenuPatroli.ZONA, as the check lists set them before opening this screen. A group
 * leader looking at a member's check that has no feedback yet sends one here
 * (api/danru_patrol_feedback).
 */
public class DetailInfoZona extends AppCompatActivity {

    /**
     * Holds every view of the layout; it is protected so that subclasses share the same views.
     */
    protected ActivityDetailInfoZonaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailInfoZonaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(binding.toolbar);
        // The action bar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setTitle("INFO ZONA");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The sync state belongs to checks stored on the device only.
        binding.layoutOfflineMode.setVisibility(View.GONE);
        // Both blocks start hidden, and showCheck shows at most one of them.
        binding.layoutdanru.setVisibility(View.GONE);
        binding.llApprovedBy.setVisibility(View.GONE);
        // This is called last, after the views are set up; subclasses replace only this step.
        loadCheck();
    }

    /** The check handed over by the list that opened this screen. */
    protected void loadCheck() {
        // Both values are static fields of MenuPatroli, read at this moment rather than taken from
        // the intent.
        showCheck(MenuPatroli.checkedTime_, MenuPatroli.ZONA);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expects non-null duty, attachment and feedback lists, since each one is asked isEmpty
     * without a null check.
     */
    protected void showCheck(CheckedTime check, String zona) {
        binding.txtZona.setText(zona);
        binding.txtPerihal.setText(check.getSubject());
        binding.txtKeterangan2.setText(check.getMessage());
        // One zoneCheckedAt string is formatted three ways: as the day, the short month and the
        // hour.
        binding.txtTanggal.setText(AppUtil.getDateFromStringFormat(check.getZoneCheckedAt()));
        binding.txtBulan.setText(AppUtil.getMonthFromStringFormatMMM(check.getZoneCheckedAt()));
        binding.txtJam.setText(AppUtil.getSimpleHourtimeFromStringFormat(check.getZoneCheckedAt()));

        // The place is shown on the map only when the check was sent with coordinates.
        if (check.getLatitude() == null || check.getLatitude().isEmpty() || check.getLongitude() == null) {
            binding.btnMaps.setVisibility(View.GONE);
        } else {
            // The coordinates are parsed only when the button is tapped, and the map dialog shows
            // them under the "your location" label.
            binding.btnMaps.setOnClickListener(v -> new MapDialog(this).showMapDialog(
                    new LatLng(Double.parseDouble(check.getLatitude()), Double.parseDouble(check.getLongitude())),
                    getResources().getString(R.string.lokasiAnda)));
        }

        showDuties(check.getDutyLists());
        showPhotos(check.getAttachments());

        // The fully qualified name is needed because another Feedback class, the answer of
        // sendFeedback, is imported.
        List<com.calvito.calvito.ModelService.Patroli.MyPatrol.Feedback> feedbacks = check.getFeedbacks();
        if (!feedbacks.isEmpty()) {
            // Only the newest feedback is shown; for example, with three feedbacks the one at
            // index 2 is used.
            com.calvito.calvito.ModelService.Patroli.MyPatrol.Feedback last = feedbacks.get(feedbacks.size() - 1);
            binding.llApprovedBy.setVisibility(View.VISIBLE);
            binding.txtApprovedBy.setText(last.getPersonnel().getCompleteName());
            binding.txtMessageApprovedBy.setText(last.getMessage());
        } else if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId() == 1
                && !AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId().equals(check.getPersonnelId())) {
            // A leader answers a member's check once; his own checks are answered by no one here.
            binding.layoutdanru.setVisibility(View.VISIBLE);
            // The listener captures this check, so the feedback is sent for this check's id.
            binding.btnOk.setOnClickListener(v -> sendFeedback(check));
        }
    }

    /** Each duty ticked becomes a checked, read-only checkbox; with none the checklist label goes. */
    private void showDuties(List<DutyList_> duties) {
        // With no duties only the label is hidden; the loop below then adds nothing.
        if (duties.isEmpty()) {
            binding.textView8.setVisibility(View.GONE);
        }
        for (DutyList_ duty : duties) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(this);
            // String.valueOf turns a null description into the text "null" instead of throwing.
            checkBox.setText(String.valueOf(duty.getDescription()));
            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            checkBox.setChecked(true);
            // Not clickable, so the ticks show what was done and cannot be changed.
            checkBox.setClickable(false);
            binding.patrolilist.addView(checkBox);
        }
    }

    /** The photos page by page; a tap shows one on the whole screen. */
    private void showPhotos(List<Attachment> attachments) {
        // With no photos both the pager and the dots are hidden and no adapter is set.
        if (attachments.isEmpty()) {
            binding.pager.setVisibility(View.GONE);
            binding.layoutDots.setVisibility(View.GONE);
            return;
        }
        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return attachments.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key object of each page is its own ImageView, as instantiateItem returns it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The url is captured per page so that a tap opens that same picture full screen.
                String url = attachments.get(position).getAttachmentUrl();
                ImageView image = new ImageView(DetailInfoZona.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Tools.displayImageOriginal(DetailInfoZona.this, image, url);
                image.setOnClickListener(v -> {
                    Intent intent = new Intent(DetailInfoZona.this, FullScreenImage.class);
                    intent.putExtra("picture", url);
                    startActivity(intent);
                });
                // The page must be in the container before it is returned; destroyItem removes the
                // same view.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    private void sendFeedback(CheckedTime check) {
        // The button stays disabled while the request runs, so a second tap cannot send a second
        // feedback; both callbacks enable it again.
        binding.btnOk.setEnabled(false);
        APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class)
                .createFeedback(check.getId(), "1", binding.txtSubject.getText().toString(), binding.txtMessage.getText().toString())
                .enqueue(new Callback<Feedback>() {
                    @Override
                    public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                        binding.btnOk.setEnabled(true);
                        // A non-2xx answer shows the parsed error body. For a 2xx answer, the
                        // body's status code decides: 200 confirms and closes the screen, anything
                        // else shows the status detail.
                        if (!response.isSuccessful()) {
                            Toast.makeText(DetailInfoZona.this, Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_LONG).show();
                        } else if (response.body().getStatusCode() == 200) {
                            Toast.makeText(DetailInfoZona.this, getString(R.string.feedback_terkirim), Toast.LENGTH_LONG).show();
                            // Closing after success means this screen cannot send the same
                            // feedback twice.
                            finish();
                        } else {
                            Toast.makeText(DetailInfoZona.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Feedback> call, Throwable t) {
                        binding.btnOk.setEnabled(true);
                        // After a failed call the form stays filled, so the leader can tap again.
                        Toast.makeText(DetailInfoZona.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
