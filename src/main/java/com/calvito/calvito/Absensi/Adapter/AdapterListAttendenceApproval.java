/*
 * Shows attendance records in the same item_list_absen rows for an approval list, one record per
 * row, and passes clicks to an optional listener. onBindViewHolder reads the status and the
 * record's JSON details directly. Attendance rows show the shift id and the time part of the
 * present and leaving stamps, and absence rows show the description. No exception is caught here,
 * so a null status, shift or absence description, or malformed JSON, throws out of the bind.
 */
package com.calvito.calvito.Absensi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Absent;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Details;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Success;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterListAttendenceApproval extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Success> items = new ArrayList<>();
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Success obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTanggal, txtShift, txtMasuk,txtPulang,txtLembur;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            txtTanggal = (TextView) v.findViewById(R.id.txtTanggal);
            txtShift = (TextView) v.findViewById(R.id.txtShift);
            txtMasuk = (TextView) v.findViewById(R.id.txtMasuk);
            txtPulang = (TextView) v.findViewById(R.id.txtPulang);
            txtLembur = (TextView) v.findViewById(R.id.txtLembur);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    public AdapterListAttendenceApproval(Context context, List<Success> items) {
        this.items = items;
        ctx = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_absen, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AdapterListAttendenceApproval.OriginalViewHolder) {
            final AdapterListAttendenceApproval.OriginalViewHolder vItem = (AdapterListAttendenceApproval.OriginalViewHolder) holder;

            final Success item = items.get(position);

            if (item.getDate()==null){
                vItem.txtTanggal.setText("-");
            }else vItem.txtTanggal.setText(item.getDate());

            // Null details turn every column into a dash, whatever the status. The time columns
            // use a space-padded dash.
            if (item.getDetails() == null){
                vItem.txtShift.setText("-");
                vItem.txtMasuk.setText("   -    ");
                vItem.txtPulang.setText("   -    ");
                vItem.txtLembur.setText("-");
            } else if (item.getStatus().equalsIgnoreCase("ATTENDANCE")){
                Details details = new Gson().fromJson(item.getDetails(), Details.class);
                if (details.getAttendanceShift().getId()==null){
                    vItem.txtShift.setText("-");
                }else vItem.txtShift.setText(""+details.getAttendanceShift().getId());

                if (details.getPresentAt() == null){
                    vItem.txtMasuk.setText("   -    ");
                }else if (details.getPresentAt().length() > 10){
                    vItem.txtMasuk.setText(details.getPresentAt().substring(11));
                }else vItem.txtMasuk.setText("   -    ");

                if (details.getLeavingAt() == null){
                    vItem.txtPulang.setText("   -    ");
                }else if (details.getLeavingAt().length() > 10){
                    vItem.txtPulang.setText(details.getLeavingAt().substring(11));
                }else vItem.txtPulang.setText("   -    ");

                // Overtime in hours is shown as its string form, and null shows a dash.
                if (details.getOvertimeInHours() == null){
                    vItem.txtLembur.setText("-");
                }else vItem.txtLembur.setText(""+details.getOvertimeInHours());
            } else if (item.getStatus().equalsIgnoreCase("ABSENT")){
                Absent absent = new Gson().fromJson(item.getDetails(), Absent.class);
                vItem.txtShift.setText("-");
                vItem.txtLembur.setText("-");
                vItem.txtMasuk.setText(absent.getDescription().toUpperCase());
                vItem.txtPulang.setText(absent.getDescription().toUpperCase());
            }

            vItem.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fetches the item at the position captured during the bind at the moment the
                    // row is clicked.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
