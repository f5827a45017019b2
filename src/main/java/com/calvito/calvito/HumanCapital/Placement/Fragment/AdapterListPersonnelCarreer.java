/*
 * Shows one row per PersonnelCareersDTO in a RecyclerView. Rows reuse the item_list_absen layout
 * and its text views: the career status description goes into txtTanggal, the position name into
 * txtShift, and the group name into txtMasuk. The project name goes into txtPulang and the
 * effective date into txtLembur. The adapter keeps the caller's list itself, so emptying it
 * through clear() also empties the caller's list.
 */
package com.calvito.calvito.HumanCapital.Placement.Fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.HumanCapital.Placement.Model.PersonnelCareersDTO;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Success;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterListPersonnelCarreer extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Same list object the caller passed in; getItemCount reads its size directly, so a null list
     * throws there.
     */
    private List<PersonnelCareersDTO> items;
    private Context ctx;

    // Create the basic adapter extending from RecyclerView.Adapter
    // Note that we specify the custom ViewHolder which gives us access to our views

    public interface OnItemClickListener {
        void onItemClick(View view, Success obj, int position);
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView  txtTanggal, txtShift, txtMasuk, txtPulang, txtLembur;
        public TextView txtTimezone;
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

    public AdapterListPersonnelCarreer(Context context, List<PersonnelCareersDTO> items) {
        // The empty list is replaced on the next line, so items ends up as the caller's own list.
        this.items = new ArrayList<>();
        this.items = items;
        ctx = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_absen, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Marks the holder as not recyclable, so RecyclerView does not put it back in its pool to
        // be reused for other positions.
        holder.setIsRecyclable(false);

        // onCreateViewHolder only ever returns OriginalViewHolder, so this check always passes as
        // written.
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;

            PersonnelCareersDTO p = items.get(position);
            // Each nested object (career status, position, group, project) must be non-null, or
            // this chain throws a NullPointerException while binding the row.
            view.txtTanggal.setText(p.getCareerStatus().getDescription());
            view.txtShift.setText(p.getPosition().getName());
            view.txtMasuk.setText(p.getGroup().getName());
            view.txtPulang.setText(p.getProject().getName());
            // Effective date is shown exactly as the string received, with no parsing or
            // formatting.
            view.txtLembur.setText(p.getEffectiveDate());

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Empties the shared list and redraws; adding items afterwards needs the same list plus
     * another notify call.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
