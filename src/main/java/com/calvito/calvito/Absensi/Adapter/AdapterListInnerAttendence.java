/*
 * Lists the members of one day's group attendance, one row per record, showing name, check-in,
 * check-out and overtime. Row taps are forwarded to a listener. AdapterListExpandAttendence
 * creates one of these per outer row and uses the tap to open its detail dialog.
 */
package com.calvito.calvito.Absensi.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.ModelService.Attendence.AttendenceGroupService.MyGroupAttendanceList;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterListInnerAttendence extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The constructor replaces this with the caller's list, which is used directly without
     * copying.
     */
    private List<MyGroupAttendanceList> items = new ArrayList<>();
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, MyGroupAttendanceList obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterListInnerAttendence(Context context, List<MyGroupAttendanceList> items) {
        this.items = items;
        ctx = context;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtNama, txtMasuk, txtPulang, txtLembur;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            txtNama = v.findViewById(R.id.txtNama);
            txtMasuk = v.findViewById(R.id.txtMasuk);
            txtPulang = v.findViewById(R.id.txtPulang);
            txtLembur = v.findViewById(R.id.txtLembur);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder layout;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_inner_absen_regu, parent, false);
        layout = new AdapterListInnerAttendence.OriginalViewHolder(v);
        return layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AdapterListInnerAttendence.OriginalViewHolder) {
            final OriginalViewHolder view = (AdapterListInnerAttendence.OriginalViewHolder) holder;
            MyGroupAttendanceList d = items.get(position);

            view.txtNama.setText(d.getPersonnel().getCompleteName());

            // For a status of "MANGKIR" or "IJIN" (any case), the status text itself is shown;
            // otherwise the check-in datetime is formatted as a time.
            if(d.getPresentAt().equalsIgnoreCase("MANGKIR") ||
                    d.getPresentAt().equalsIgnoreCase("IJIN"))
                view.txtMasuk.setText(d.getPresentAt());
            else
                view.txtMasuk.setText(AppUtil.getSimpleHourtimeFromStringFormat(d.getPresentAtProjectDateTime()));

            // Check-out follows the same rule, using the leaving-at status and the leaving
            // datetime.
            if(d.getLeavingAt().equalsIgnoreCase("MANGKIR") ||
                    d.getLeavingAt().equalsIgnoreCase("IJIN"))
                view.txtPulang.setText(d.getLeavingAt());
            else
                view.txtPulang.setText(AppUtil.getSimpleHourtimeFromStringFormat(d.getLeavingAtProjectDateTime()));

            // A null overtime shows a dash instead of a formatted duration.
            if(d.getOvertimeInMinutes() != null)
            view.txtLembur.setText(TimeUtil.MinutesToHoursMinutesString(d.getOvertimeInMinutes().intValue()));
            else
            view.txtLembur.setText("-");

            // Captures the bind-time position, reads the item at that index again when tapped, and
            // does nothing without a listener.
            view.lyt_parent.setOnClickListener(view1 -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view1, items.get(position), position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
