package com.calvito.calvito.Patroli.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.CheckedTime;
import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.PersonnelsInZone;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Same row layout as the group-jaga list, but for PersonnelsInZone items. Clicks also pass the
 * personnel's complete name.
 */
public class AdapterListPersonalGroupPatroli extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PersonnelsInZone> items = new ArrayList<>();

    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * name is the clicked personnel's complete name, read from the list when the click
         * happens.
         */
        void onItemClick(View view, PersonnelsInZone obj, int position, String name);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public AdapterListPersonalGroupPatroli(Context context, List<PersonnelsInZone> items) {
        this.items = items;
        ctx = context;
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPersonelCode;
        public TextView txtPersonelName;
        public ImageView imgQr;
        public TextView txtNotif;
        public TextView txtMinimum;
        public TextView txtNotCheck;
        public TextView txtCheck;
        public TextView txtOrang;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            // The shared item_patroli_personal layout is reused: the code goes in txtJam and the
            // name goes in txtLokasi.
            txtPersonelCode = v.findViewById(R.id.txtJam);
            txtPersonelName = v.findViewById(R.id.txtLokasi);
            imgQr = v.findViewById(R.id.imgQr);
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

            final PersonnelsInZone p = items.get(position);
            view.txtPersonelName.setText(p.getPersonnel().getCompleteName());
            // The code is shown as a String with one trailing space.
            view.txtPersonelCode.setText(p.getPersonnel().getCode()+" ");

            // count checked times that already have feedback; the rest still need it
            int cek = 0, belum = 0;
            for (CheckedTime w : p.getCheckedTimes()) {
                if (w.getFeedbacks().size() > 0) {
                    cek++;
                }
            }
            // For example, 4 checked times with 1 having feedback shows a badge of 3. When every
            // checked time has feedback, the badge is hidden.
            belum = p.getCheckedTimes().size() - cek;

            // Visibility is set both ways because holders are recycled and would otherwise keep an
            // old count.
            if(belum > 0){
                view.txtNotif.setVisibility(View.VISIBLE);
                view.txtNotif.setText(String.valueOf(belum));
            }else {
                view.txtNotif.setVisibility(View.GONE);
            }

            ImageUtil.displayRoundImage(view.imgQr, p.getPersonnel().getPhotoUrl(), null);
            view.lyt_parent.setOnClickListener(view1 -> {
                if (mOnItemClickListener != null) {
                    // The list is indexed again here, so the name always comes from the same entry
                    // as the item passed.
                    mOnItemClickListener.onItemClick(view1, items.get(position), position, items.get(position).getPersonnel().getCompleteName());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
