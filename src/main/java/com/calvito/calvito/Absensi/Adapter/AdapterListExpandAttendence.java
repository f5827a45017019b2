/*
 * Shows group attendance grouped by day. Each outer row holds a date title, an expandable panel
 * and a nested RecyclerView fed by AdapterListInnerAttendence with that day's member records.
 * Tapping a member row opens showDetailDialog, which fills dates, name, status, check-in and
 * check-out times, and may open further dialogs for a selfie photo or a map location. Each
 * ModelAbsenGroup item holds its own expanded state: bt_expand writes it and every bind reads it
 * back. The project and group names passed to the constructor are used only as text in the detail
 * dialog.
 */
package com.calvito.calvito.Absensi.Adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calvito.calvito.Absensi.ModelDummy.ModelAbsenGroup;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceGroupService.MyGroupAttendanceList;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.PhotoAttendance;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Tools;
import com.calvito.calvito.Utility.ViewAnimation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

@SuppressLint("InflateParams")
public class AdapterListExpandAttendence extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned the caller's list in the constructor, so clear() empties the caller's list as well.
     */
    private List<ModelAbsenGroup> items = new ArrayList<>();
    private String projectName;
    private String groupName;
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, ModelAbsenGroup obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterListExpandAttendence(Context context, List<ModelAbsenGroup> items, String project, String group) {
        this.items = items;
        ctx = context;
        this.projectName = project;
        this.groupName = group;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView name,txtLembur;
        public ImageButton bt_expand;
        public View lyt_parent;
        public View lyt_expand;
        public RecyclerView innerRecycleView;

        public OriginalViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            txtLembur = v.findViewById(R.id.txtLembur);
            bt_expand = v.findViewById(R.id.bt_expand);
            lyt_expand = v.findViewById(R.id.lyt_expand);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            innerRecycleView = v.findViewById(R.id.innerRecycleView);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder layout;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_expand_attendence, parent, false);
        layout = new AdapterListExpandAttendence.OriginalViewHolder(v);
        return layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof AdapterListExpandAttendence.OriginalViewHolder) {

            final OriginalViewHolder view = (AdapterListExpandAttendence.OriginalViewHolder) holder;
            ModelAbsenGroup d = items.get(position);
            view.name.setText(d.date);

            // A new layout manager and inner adapter are created on every bind, so a recycled
            // holder shows the current day's members rather than the previous ones.
            view.innerRecycleView.setLayoutManager(new LinearLayoutManager(ctx));
            view.innerRecycleView.setHasFixedSize(true);

            AdapterListInnerAttendence adapter = new AdapterListInnerAttendence(ctx, d.getGroupAttendance());
            // Member taps go straight to the detail dialog, not to the outer listener.
            adapter.setOnItemClickListener((view1, obj, position1) -> showDetailDialog(obj));
            view.innerRecycleView.setAdapter(adapter);

            // Uses the position captured at bind time and reads the item at that index when
            // tapped.
            view.lyt_parent.setOnClickListener(view1 -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view1, items.get(position), position);
                }
            });

            view.bt_expand.setOnClickListener(v -> {
                // The new state is the negation of the stored flag. toggleLayoutExpand animates
                // it, and it is written back to the item so later binds restore it.
                boolean show = toggleLayoutExpand(!d.expanded, v, view.lyt_expand);
                items.get(position).expanded = show;
            });

            // Visibility is set without animation because a recycled holder may still show another
            // item's panel state.
            if (d.expanded) {
                view.lyt_expand.setVisibility(View.VISIBLE);
            } else {
                view.lyt_expand.setVisibility(View.GONE);
            }

            // Resyncs the arrow with the stored state on every bind.
            Tools.toggleArrow(d.expanded, view.bt_expand, false);
        }
    }

    /**
     * Builds and shows a one-off dialog for one member's attendance record. Optional fields start
     * hidden and are revealed step by step. The check-in block needs a status other than "MANGKIR"
     * or "IJIN" and a check-in time longer than one character. The check-out block needs only a
     * non-null check-out time longer than one character. Photos are wired only for statuses other
     * than those two literals. Window size is copied from the window before show() and applied
     * after it.
     */
    private void showDetailDialog(MyGroupAttendanceList data){
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_detail_absen);
        dialog.setCancelable(true);
        // Full width and content height; these parameters are applied only after dialog.show() at
        // the end.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView txtTanggal = dialog.findViewById(R.id.txtTanggal);
        TextView txtBulan = dialog.findViewById(R.id.txtBulan);
        TextView txtDanruRegu = dialog.findViewById(R.id.txtDanruRegu);
        TextView txtNoTransaction = dialog.findViewById(R.id.txtNoTransaction);
        TextView labelNoTransaction = dialog.findViewById(R.id.labelNoTransaction);
        TextView txtProject = dialog.findViewById(R.id.txtProject);
        TextView txtGroup = dialog.findViewById(R.id.txtGroup);
        TextView txtShift = dialog.findViewById(R.id.txtShift);
        TextView txtTahun = dialog.findViewById(R.id.txtTahun);
        TextView txtStatus = dialog.findViewById(R.id.txtStatus);
        TextView txtJamMasuk = dialog.findViewById(R.id.txtJamMasuk);
        TextView txtJamPulang = dialog.findViewById(R.id.txtJamPulang);
        TextView txtJamUpdate = dialog.findViewById(R.id.txtJamUpdate);
        ImageView iconMasuk = dialog.findViewById(R.id.iconmasuk);
        TextView txtPresentBy = dialog.findViewById(R.id.txtpresentby);
        ImageView iconKeluar = dialog.findViewById(R.id.iconkeluar);
        TextView txtLeavingBy = dialog.findViewById(R.id.txtleavingby);
        ImageButton ibLocation = dialog.findViewById(R.id.ibLocation);
        ImageButton ibOutLocation = dialog.findViewById(R.id.ibOutLocation);

        // Both map buttons start hidden; each is shown only when its latitude is non-empty and its
        // entry was not made by QR.
        ibLocation.setVisibility(View.GONE);
        ibOutLocation.setVisibility(View.GONE);

        txtTanggal.setText(AppUtil.getDateFromStringFormat(data.getAttendanceForDateTime()));
        txtBulan.setText(AppUtil.getMonthFromStringFormat(data.getAttendanceForDateTime()));
        txtTahun.setText(AppUtil.getYearFromStringFormat(data.getAttendanceForDateTime()));
        ((TextView)dialog.findViewById(R.id.txtName)).setText(data.getPersonnel().getCompleteName());
        ((TextView)dialog.findViewById(R.id.txtNik)).setText(data.getPersonnel().getNik());
        final TextView labelDanru = dialog.findViewById(R.id.labelDanru);
        final TextView labelShift = dialog.findViewById(R.id.labelShift);

        // Scans the cached group members for the position code "DANRU", ignoring case. If several
        // members match, the last match wins; if none match, the name stays an empty string.
        String cari = "";
        for (MyGroupMember member : AppController.getListRegu().getSuccess().getMyGroupMembers()) {
            if(member.getPosition().getCode().equalsIgnoreCase("DANRU"))
                cari = member.getCompleteName();
        }
        txtDanruRegu.setText(cari);
        // The name is set, but the view is hidden along with the shift and transaction-number
        // fields.
        txtDanruRegu.setVisibility(View.GONE);
        labelShift.setVisibility(View.GONE);
        txtShift.setVisibility(View.GONE);
        labelNoTransaction.setVisibility(View.GONE);
        txtNoTransaction.setVisibility(View.GONE);

        // Compares two string resources with fixed literals and hides the shift fields again when
        // either matches.
        if("globalArrow".equalsIgnoreCase(ctx.getResources().getString(R.string.septimpti_type)) ||
            "UMUM".equalsIgnoreCase(ctx.getResources().getString(R.string.polisi))) {
            labelShift.setVisibility(View.GONE);
            txtShift.setVisibility(View.GONE);
        }

        txtProject.setText(projectName);
        txtGroup.setText(groupName);
        // Status starts as the raw present-at value. It is overwritten with the hadir resource
        // when a qualifying check-in or check-out time exists.
        txtStatus.setText(data.getPresentAt());

        // A check-in time of length 0 or 1 counts as absent; both literal comparisons ignore case.
        if(!data.getPresentAt().equalsIgnoreCase("MANGKIR") &&
            !data.getPresentAt().equalsIgnoreCase("IJIN") &&
            data.getPresentAtProjectDateTime().length() > 1){

            txtJamMasuk.setText(AppUtil.getHourFromStringFormat(data.getPresentAtProjectDateTime()));
            txtStatus.setText(ctx.getResources().getString(R.string.hadir));
            txtNoTransaction.setText(data.getNoTransaction());
            labelNoTransaction.setVisibility(View.VISIBLE);
            txtNoTransaction.setVisibility(View.VISIBLE);

            // The latitude getter must return a non-null string; an empty one keeps the check-in
            // map button hidden.
            if(!data.getPresentLatitude().isEmpty()){
                ibLocation.setVisibility(View.VISIBLE);
                ibLocation.setOnClickListener(v -> {
                    showLocation(data.getPresentLatitude(), data.getPresentLongitude(), data.getPersonnel().getCompleteName());
                });
            }

            // A QR check-in replaces the icon and label and hides the map button, even when a
            // latitude was set just above.
            if(data.getPresentBy().equalsIgnoreCase(ctx.getResources().getString(R.string.fromQR))){
                txtPresentBy.setText(ctx.getResources().getString(R.string.fromQR));
                iconMasuk.setImageResource(R.drawable.qr_code_besar);
                ibLocation.setVisibility(View.GONE);
            }
        }

        // Runs independently of the check-in block, so a check-out time alone still sets the
        // status and shows the transaction number.
        if(data.getLeavingAtProjectDateTime() != null && data.getLeavingAtProjectDateTime().length() > 1){
            txtJamPulang.setText(AppUtil.getHourFromStringFormat(data.getLeavingAtProjectDateTime()));
            txtStatus.setText(ctx.getResources().getString(R.string.hadir));
            txtNoTransaction.setText(data.getNoTransaction());
            labelNoTransaction.setVisibility(View.VISIBLE);
            txtNoTransaction.setVisibility(View.VISIBLE);

            if(!data.getLeavingLatitude().isEmpty()){
                ibOutLocation.setVisibility(View.VISIBLE);
                ibOutLocation.setOnClickListener(v -> {
                    showLocation(data.getLeavingLatitude(), data.getLeavingLongitude(), data.getPersonnel().getCompleteName());
                });
            }

            // Applies the same QR rule as check-in to the check-out label, icon and map button.
            if(data.getLeavingBy().equalsIgnoreCase(ctx.getResources().getString(R.string.fromQR))){
                txtLeavingBy.setText(ctx.getResources().getString(R.string.fromQR));
                iconKeluar.setImageResource(R.drawable.qr_code_besar);
                ibOutLocation.setVisibility(View.GONE);
            }
        }

        // Records whose status is "MANGKIR" or "IJIN" skip photo wiring entirely.
        if(data.getPresentAt().equalsIgnoreCase("MANGKIR") ||
            data.getPresentAt().equalsIgnoreCase("IJIN")){}
        else
        {
            // Each photo tagged "in" or "out" (any case) wires the matching label and icon to open
            // the selfie. If several photos share a direction, the later listener replaces the
            // earlier one, so the last URL is shown.
            if(data.getPhotoAttendanceList().size()>0)
                for (PhotoAttendance photo : data.getPhotoAttendanceList()) {
                    if(photo.getAttendFor().equalsIgnoreCase("in")){
                        txtPresentBy.setText(ctx.getResources().getString(R.string.kamera));
                        iconMasuk.setImageResource(R.drawable.photo_camera);
                        txtPresentBy.setOnClickListener(v -> showPhotoSelfie(photo.getPhotoUrl()));
                        iconMasuk.setOnClickListener(v -> showPhotoSelfie(photo.getPhotoUrl()));
                    } else if(photo.getAttendFor().equalsIgnoreCase("out")){
                        txtLeavingBy.setText(ctx.getResources().getString(R.string.kamera));
                        iconKeluar.setImageResource(R.drawable.photo_camera);
                        txtLeavingBy.setOnClickListener(v -> showPhotoSelfie(photo.getPhotoUrl()));
                        iconKeluar.setOnClickListener(v -> showPhotoSelfie(photo.getPhotoUrl()));
                    }
                }
        }

        dialog.findViewById(R.id.btnOk).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Opens a dialog with a zoomable PhotoView and has Picasso load the URL into it. The progress
     * bar is hidden before loading starts, and the window is resized to wrap its content after
     * show().
     */
    private void showPhotoSelfie(String url) {
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_full_screen_image);
        dialog.setCancelable(true);

        PhotoView ivPhoto = dialog.findViewById(R.id.iv_photo);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        Picasso.get().load(url).into(ivPhoto);

        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Shows a map dialog centred on the given coordinates at zoom 16, with a marker titled by
     * name. The MapView lifecycle is driven by hand: onCreate and onResume run at creation, and
     * onPause and onDestroy run when the dialog is dismissed, by the close button or otherwise.
     * lat and lng go through Double.parseDouble, which throws NumberFormatException for
     * non-numeric text before the dialog is shown.
     */
    private void showLocation(String lat, String lng, String name){
        Dialog mapDialog = new Dialog(ctx);
        mapDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(mapDialog.getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mapDialog.setContentView(R.layout.map_dialog);
        MapView mapView = mapDialog.findViewById(R.id.map);
        // Initialised before CameraUpdateFactory is used in the map-ready callback.
        MapsInitializer.initialize(ctx);

        // The dialog's saved-instance bundle serves as the MapView's creation state.
        mapView.onCreate(mapDialog.onSaveInstanceState());
        mapView.onResume();
        mapDialog.setOnDismissListener(d -> {
            mapView.onPause();
            mapView.onDestroy();
        });

        final LatLng myLocation = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        // Camera and marker are set once the map is ready, which can happen after show().
        mapView.getMapAsync(googleMap -> {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 16));
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.addMarker(new MarkerOptions().position(myLocation).title(name));
        });

        Button btTutup = mapDialog.findViewById(R.id.btTutup);
        btTutup.setOnClickListener(v -> {
            mapDialog.dismiss();
        });

        mapDialog.show();

    }

    /**
     * Flips the arrow, animates the panel open or closed, and returns show so the click handler
     * can store it on the item.
     */
    private boolean toggleLayoutExpand(boolean show, View view, View lyt_expand) {
        Tools.toggleArrow(show, view);
        if (show) {
            ViewAnimation.expand(lyt_expand);
        } else {
            ViewAnimation.collapse(lyt_expand);
        }
        return show;
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw; the exception is caught here so the count becomes 0.
        try {
            return items.size();
        }catch (Exception e){
            return 0;
        }
    }

    public void clear() {
        // Any exception here, such as one from a null list, is logged instead of thrown.
        try {
            items.clear();
            notifyDataSetChanged();
        }catch (Exception e){
            Timber.e("AdapterListExpandAttendence : "+e.getLocalizedMessage());
        }
    }
}
