/*
 * Binds a list of permission records, mixed with section header entries, into a RecyclerView.
 * getItemViewType picks a header or a row from each item's section flag, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it. Rows show category, subject,
 * message, day, month and sender, and tint a status strip from the declined and approved
 * timestamps. A row tap gives the tapped item to the registered listener after overwriting its
 * photo and name with the signed-in user's profile. The adapter keeps the exact list it was given,
 * and insertItem, addItem and clear change that list directly.
 */
package com.calvito.calvito.Absensi.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Permission.ListMyPermission.MyPermission;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Tools;
import com.calvito.calvito.Utility.ViewAnimation;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AdapterListAttendenceMyApproval extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so caller and adapter share one list
     * and the mutators below change it for both.
     */
    private List<MyPermission> items = new ArrayList<>();

    private Context ctx;
    /**
     * Stays null until setOnItemClickListener is called; row taps do nothing while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Only these two values are returned by getItemViewType and handled by the switch in
     * onCreateViewHolder, so they must stay in step.
     */
    public final int VIEW_ITEM = 1;
    public final int VIEW_SECTION = 0;


    public interface OnItemClickListener {
        void onItemClick(View view, MyPermission obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterListAttendenceMyApproval(Context context, List<MyPermission> items) {
        this.items = items;
        ctx = context;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCategoryPermission, txtSubject, txtMessage, txtBulan, txtTanggal, txtJam;
        public View lyt_parent;
        public TextView tvSender;
        public LinearLayout urgency;
        /**
         * Captured from the freshly inflated layout before any binding, so a recycled holder can
         * be reset to it when a permission has neither timestamp.
         */
        private Drawable urgencyDefault;

        public OriginalViewHolder(View v) {
            super(v);
            txtCategoryPermission = v.findViewById(R.id.txtCategoryDescription);
            txtSubject = v.findViewById(R.id.txtSubject);
            txtMessage = v.findViewById(R.id.txtMessage);
            txtBulan = v.findViewById(R.id.txtBulan);
            txtTanggal = v.findViewById(R.id.txtTanggal);
            txtJam = v.findViewById(R.id.txtHour);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            urgency = v.findViewById(R.id.urgency);
            urgencyDefault = urgency.getBackground();
            // Hidden once per holder; nothing in this adapter makes the hour field visible again.
            txtJam.setVisibility(View.GONE);
            tvSender = v.findViewById(R.id.txtSender);
        }

    }


    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title_section;

        public SectionViewHolder(View v) {
            super(v);
            title_section = v.findViewById(R.id.title_section);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than VIEW_SECTION or VIEW_ITEM.
        RecyclerView.ViewHolder layout = null;
        View v;
        switch (viewType) {
            case VIEW_SECTION:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_ijin, parent, false);
                layout = new AdapterListAttendenceMyApproval.SectionViewHolder(v);
                break;
            case VIEW_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false);
                layout = new AdapterListAttendenceMyApproval.OriginalViewHolder(v);
                break;
        }
        return layout;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The same item is read for both kinds of holder; a section entry contributes only its
        // permission date.
        final MyPermission d = items.get(position);
        if (holder instanceof AdapterListAttendenceMyApproval.OriginalViewHolder) {
            final AdapterListAttendenceMyApproval.OriginalViewHolder view = (AdapterListAttendenceMyApproval.OriginalViewHolder) holder;

            view.txtCategoryPermission.setText(d.getCategory().getDescription());
            view.txtSubject.setText(d.getSubject());
            view.txtMessage.setText(d.getMessage());
            // Day and month are both cut from the same permission date string by two AppUtil
            // helpers.
            view.txtTanggal.setText(AppUtil.getDateFromStringFormat2(d.getPermissionForDate()));
            view.txtBulan.setText(AppUtil.getMonthFromStringFormat2(d.getPermissionForDate()));
            view.tvSender.setText(d.getName());
            Timber.e("approved at : %s", d.getApprovedAt());
            Timber.e("decline at : %s", d.getDeclinedAt());
            // Declined is tested first, so a permission with both timestamps shows red. With
            // neither set, the layout's original background is restored. Both getters must return non-null
            // strings; an empty string means "not set".
            if(!d.getDeclinedAt().isEmpty()) {
                view.urgency.setBackground(ctx.getResources().getDrawable(R.drawable.btn_rounded_calvito_red_instruction));
            } else
            if(!d.getApprovedAt().isEmpty()){
                view.urgency.setBackground(ctx.getResources().getDrawable(R.drawable.btn_rounded_calvito_green_instruction));
            } else {
                view.urgency.setBackground(view.urgencyDefault);
            }
            // The item is fetched when the click happens, using the holder's current adapter
            // position. Its photo and name are replaced in place with the signed-in user's profile
            // before it reaches the listener, so the list entry itself changes.
            view.lyt_parent.setOnClickListener(view1 -> {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    MyPermission permission = items.get(pos);
                    permission.setPhoto(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl());
                    permission.setName(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName());
                    mOnItemClickListener.onItemClick(view1, permission, pos);
                }
            });
        } else {
            AdapterListAttendenceMyApproval.SectionViewHolder v = (AdapterListAttendenceMyApproval.SectionViewHolder) holder;
            // The header text is the month and year of the section entry's own permission date, so
            // every section entry needs a date AppUtil can parse.
            v.title_section.setText(AppUtil.getMonthYearFromStringFormatMMMMYYY(d.getPermissionForDate()));
        }
    }

    /**
     * Flips the arrow on view, animates lyt_expand open or closed, and returns show unchanged so a
     * caller can store the new state.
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
    public int getItemViewType(int position) {
        // Entries whose getSection() is true become headers; every other entry becomes a
        // permission row.
        return (!items.get(position).getSection() ? VIEW_ITEM : VIEW_SECTION);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inserts at the given index and notifies only that position, so RecyclerView can animate a
     * single insertion instead of rebinding every row.
     */
    public void insertItem(int position, MyPermission data) {
        items.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Appends at the end but forces a full refresh, unlike insertItem.
     */
    public void addItem(MyPermission data) {
        items.add(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list itself, so the caller's list is emptied too.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

}
