/*
 * Lists group permission requests in a RecyclerView, mixed with section header rows.
 * getItemViewType reads each entry's section flag, onCreateViewHolder inflates a header or request
 * layout for that type, and onBindViewHolder fills the matching holder. Headers show the month and
 * year of the entry's permission date. Request rows show category, subject, message, day, month
 * and sender, and colour an urgency strip by decision state. Request clicks go to the optional
 * listener with the entry and its position, and clear() empties the caller's own list.
 */
package com.calvito.calvito.Absensi.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.ModelService.Permission.ListGroupPermission.MyGroupPermission;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Tools;
import com.calvito.calvito.Utility.ViewAnimation;

import java.util.ArrayList;
import java.util.List;

public class AdapterListAttendenceGroupApproval extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MyGroupPermission> items = new ArrayList<>();
    private Context ctx;

    /**
     * View type codes: getItemViewType returns only these two values and onCreateViewHolder
     * switches on them, so the null holder default is never returned.
     */
    public final int VIEW_ITEM     = 1;
    public final int VIEW_SECTION  = 0;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, MyGroupPermission obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMessage, txtBulan, txtTanggal, txtJam, txtCategoryPermission, txtSubject, txtName;
        public View lyt_parent;
        public LinearLayout urgency;
        /**
         * The urgency strip's background from the inflated layout, saved once so a reused holder
         * can return to it when its new entry has no decision.
         */
        private Drawable urgencyDefault;


        public OriginalViewHolder(View v) {
            super(v);
            txtCategoryPermission = (TextView) v.findViewById(R.id.txtCategoryDescription);
            txtSubject = (TextView) v.findViewById(R.id.txtSubject);
            txtMessage = (TextView) v.findViewById(R.id.txtMessage);
            txtBulan = (TextView) v.findViewById(R.id.txtBulan);
            txtTanggal = (TextView) v.findViewById(R.id.txtTanggal);
            txtJam = (TextView) v.findViewById(R.id.txtHour);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            urgency = (LinearLayout)v.findViewById(R.id.urgency);
            urgencyDefault = urgency.getBackground();
            // The hour field is hidden when the holder is built, and nothing in this adapter shows
            // it again.
            txtJam.setVisibility(View.GONE);
            txtName = (TextView)v.findViewById(R.id.txtSender);
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title_section;

        public SectionViewHolder(View v) {
            super(v);
            title_section = (TextView) v.findViewById(R.id.title_section);
        }
    }

    public AdapterListAttendenceGroupApproval(Context context, List<MyGroupPermission> items) {
        this.items = items;
        ctx = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View v;
        switch (viewType) {
            case VIEW_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false);
                vh = new AdapterListAttendenceGroupApproval.OriginalViewHolder(v);
                break;
            case VIEW_SECTION:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_ijin, parent, false);
                vh = new AdapterListAttendenceGroupApproval.SectionViewHolder(v);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The entry is read before the type check because header and request rows both use its
        // permission date.
        final MyGroupPermission mp = items.get(position);
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder vItem = (OriginalViewHolder) holder;

            // getCategory and getCreatedBy must be non-null, because a null throws out of the bind
            // and nothing here catches it.
            vItem.txtCategoryPermission.setText(mp.getCategory().getDescription());
            vItem.txtSubject.setText(mp.getSubject());
            vItem.txtMessage.setText(mp.getMessage());
            vItem.txtTanggal.setText(AppUtil.getDateFromStringFormat2(mp.getPermissionForDate()));
            vItem.txtBulan.setText(AppUtil.getMonthFromStringFormat2(mp.getPermissionForDate()));
            vItem.txtName.setText(mp.getCreatedBy().getCompleteName());

            // A declined request shows red even if it also has an approval time. Both fields must
            // be non-null strings, and an empty string means not set. With neither set, the
            // layout's original background is restored.
            if(!mp.getDeclinedAt().isEmpty()){
                vItem.urgency.setBackground(ctx.getResources().getDrawable(R.drawable.btn_rounded_calvito_red_instruction));
            }else if(!mp.getApprovedAt().isEmpty()){
                vItem.urgency.setBackground(ctx.getResources().getDrawable(R.drawable.btn_rounded_calvito_green_instruction));
            }else{
                vItem.urgency.setBackground(vItem.urgencyDefault);
            }

            vItem.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        } else {
            // Any holder that is not a request holder is treated as a header. Its text is the
            // month and year of the section entry's own permission date.
            SectionViewHolder vItem2 = (SectionViewHolder) holder;
            vItem2.title_section.setText(AppUtil.getMonthYearFromStringFormatMMMMYYY(mp.getPermissionForDate()));
        }
    }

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
        // A list passed in as null makes size() throw. The exception is printed and the count is
        // 0, so no rows are shown.
        try {
            return items.size();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Empties the caller's list and redraws. If the list is null or rejects clear, the exception
     * is printed and the display is left unchanged.
     */
    public void clear(){
        try {
            items.clear();
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A true section flag gives the header type 0, and false gives the request type 1. Flags
        // of true, false, false yield types 0, 1, 1: one header followed by two requests.
        return (!items.get(position).getSection()) ? VIEW_ITEM : VIEW_SECTION;
    }
}
