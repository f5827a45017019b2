package com.calvito.calvito.Patroli.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.CheckedTime_;
import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.PersonnelsInZone_;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each personnel in a zone with their code, name and photo, plus a badge counting checked
 * times that still have no feedback.
 */
public class AdapterListPersonalGroupJaga extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PersonnelsInZone_> items = new ArrayList<>();

    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, PersonnelsInZone_ obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public AdapterListPersonalGroupJaga(Context context, List<PersonnelsInZone_> items) {
        // The caller's list is kept by reference, not copied, so later changes to it show here
        // once the adapter is notified.
        this.items = items;
        ctx = context;
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtJam;
        public TextView txtLokasi;
        public ImageView imgQr;
        public TextView txtMinimum;
        public TextView txtNotCheck;
        public TextView txtCheck;
        public TextView txtOrang;
        public TextView txtNotif;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            txtJam = v.findViewById(R.id.txtJam);
            txtLokasi = v.findViewById(R.id.txtLokasi);
            imgQr = v.findViewById(R.id.imgQr);
            txtMinimum = v.findViewById(R.id.txtMinimum);
            txtNotCheck = v.findViewById(R.id.txtNotCheck);
            txtCheck = v.findViewById(R.id.txtCheck);
            txtOrang = v.findViewById(R.id.txtOrang);
            txtNotif = v.findViewById(R.id.txtNotif);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        android.view.View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_patroli_personal, parent, false);

        return new OriginalViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;

            final PersonnelsInZone_ p = items.get(position);
            view.txtLokasi.setText(p.getPersonnel().getCompleteName());
            // Concatenating with "" makes a String, so setText shows the code as text instead of
            // treating it as a resource id.
            view.txtJam.setText(p.getPersonnel().getCode()+"");
            ImageUtil.displayRoundImage(view.imgQr, p.getPersonnel().getPhotoUrl(), null);

            // count checked times that already have feedback; the rest still need it
            int cek = 0, belum = 0;
            for (CheckedTime_ w : p.getCheckedTimes()) {
                if (w.getFeedbacks().size() > 0) {
                    cek++;
                }
            }
            // For example, 5 checked times with 3 having feedback gives 2. An empty list gives 0,
            // which hides the badge.
            belum = p.getCheckedTimes().size() - cek;
            // Both branches set visibility because holders are recycled. Without the GONE branch,
            // a reused row would keep the previous person's badge.
            if(belum > 0){
                view.txtNotif.setVisibility(View.VISIBLE);
                view.txtNotif.setText(String.valueOf(belum));
            }else {
                view.txtNotif.setVisibility(View.GONE);
            }


            // The listener is set again on every bind so a recycled row reports its current item.
            // If no listener is set, clicks are ignored.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, items.get(position), position);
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
