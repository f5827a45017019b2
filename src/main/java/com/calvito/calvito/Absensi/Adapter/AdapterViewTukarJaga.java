/*
 * Lists shift-swap records in a RecyclerView, reusing the item_list_absen row to show the
 * attendance date, clock-in and clock-out times, shift name and a person's complete name. A mode
 * chosen at construction decides whether the time columns are shown. Row clicks go to an optional
 * listener together with the bound record. The adapter keeps the caller's list by reference, and
 * its mutators redraw the whole list.
 */
package com.calvito.calvito.Absensi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.ModelService.TukarJaga.ViewTukarJaga;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterViewTukarJaga extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ViewTukarJaga> items = new ArrayList<>();
    /**
     * These mode flags are compared against type in onBindViewHolder; only TYPE_DIGANTIKAN changes
     * the layout, while TYPE_MENGGANTIKAN and the default 0 both leave every column visible.
     */
    public final static int TYPE_DIGANTIKAN = 0x0001;
    public final static int TYPE_MENGGANTIKAN = 0x0002;
    private int type = 0x0000;

    OnItemClickListener mOnItemClickListener;


    /**
     * Leaves type at 0, so rows show both time columns.
     */
    public AdapterViewTukarJaga(Context context, List<ViewTukarJaga> items) {
        this.context = context;
        this.items = items;
    }

    public AdapterViewTukarJaga(Context context, List<ViewTukarJaga> items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_absen, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rows are not recycled, so the GONE visibility set below for one mode never has to be
        // reset to VISIBLE for another row.
        holder.setIsRecyclable(false);
        if(holder instanceof OriginalViewHolder){
            OriginalViewHolder view = (OriginalViewHolder) holder;
            final ViewTukarJaga msg = items.get(position);
            view.txtTanggal.setText(AppUtil.getSimpleDatetimeFromStringFormat3(msg.getAttendanceForDateTime()));
            view.txtMasuk.setText(AppUtil.getTimeFromStringFormat(msg.getPresentAt()));
            view.txtPulang.setText(AppUtil.getTimeFromStringFormat(msg.getLeavingAt()));
            view.txtShift.setText(msg.getShiftName());
            view.txtLembur.setText(msg.getCompleteName());
            // The listener gets the record captured at bind time, and nothing happens if no
            // listener has been set.
            view.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, msg, position);
                    }
                }
            });
            // In TYPE_DIGANTIKAN mode the clock-in and clock-out times are still formatted and
            // set, but they are hidden, leaving only date, shift and name on screen.
            if(type == TYPE_DIGANTIKAN){
                view.txtMasuk.setVisibility(View.GONE);
                view.txtPulang.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewTukarJaga obj, int pos);
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTimezone, txtTanggal, txtShift, txtMasuk, txtPulang, txtLembur;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);

            txtTanggal = v.findViewById(R.id.txtTanggal);
            txtShift = v.findViewById(R.id.txtShift);
            txtMasuk = v.findViewById(R.id.txtMasuk);
            txtPulang = v.findViewById(R.id.txtPulang);
            txtLembur = v.findViewById(R.id.txtLembur);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }

    }

    /**
     * Clears the caller's list in place, because the field holds the constructor's reference.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void add(ViewTukarJaga item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field, so the loop reads the argument list while add appends each
     * element to the adapter's own list, redrawing once per element.
     */
    public void addAll(List<ViewTukarJaga> items) {
        for (ViewTukarJaga item : items) {
            add(item);
        }
    }


}
