package com.calvito.calvito.Patroli.Plotting.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvito.calvito.Patroli.Plotting.PlottingZoneModel.LivePersonnels;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Nested list of the personnel currently in one zone, showing name and photo. Rows have no click
 * handling.
 */
public class AdapterListPersonnelOnZone extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LivePersonnels> items = new ArrayList<>();

    private Context ctx;

    // Provide a suitable constructor (depends on the kind of dataset)
    public AdapterListPersonnelOnZone(Context context, List<LivePersonnels> items) {
        // The list is kept by reference; clear() empties the caller's list as well.
        this.items = items;
        ctx = context;
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCompleteName;
        public ImageView ivProfilePhoto;

        public OriginalViewHolder(View v) {
            super(v);
            tvCompleteName = v.findViewById(R.id.profile_name);
            ivProfilePhoto = v.findViewById(R.id.profile_image);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        android.view.View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_zona_plottingan_personel, parent, false);

        return new OriginalViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;

            final LivePersonnels p = items.get(position);
            view.tvCompleteName.setText(p.getPersonnel().getCompleteName());

            // Glide loads the photo into the row, showing default_pic while the load is in
            // progress.
            Glide.with(ctx).load(p.getPersonnel().getPhotoUrl())
                    .placeholder(R.drawable.default_pic).into(view.ivProfilePhoto);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties the shared list and redraws the whole adapter.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
