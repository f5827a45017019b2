package com.calvito.calvito.Patroli.Plotting.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Patroli.Plotting.PlottingZoneModel.ZoneItem;
import com.calvito.calvito.R;

import java.util.List;

import timber.log.Timber;

/**
 * Lists zones by name. Each row holds its own RecyclerView of the personnel currently in that
 * zone.
 */
public class AdapterListPlottingZone extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ZoneItem> items;
    /**
     * Holds only the child adapter of the most recently bound row.
     */
    private AdapterListPersonnelOnZone adapterListPersonnelOnZone;

    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, ZoneItem obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public AdapterListPlottingZone(Context context, List<ZoneItem> items) {
        // The list is kept by reference, so clear() empties the caller's list too.
        this.items = items;
        ctx = context;
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView tvZoneName;
        public RecyclerView rvListPersonnels;

        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            tvZoneName = v.findViewById(R.id.zone_name);

            rvListPersonnels = v.findViewById(R.id.rvListPesonnel);

            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        android.view.View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_zone_plotting, parent, false);

        return new OriginalViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;

            final ZoneItem p = items.get(position);
            view.tvZoneName.setText(p.getName());

            // A fresh layout manager and child adapter are set on every bind. This replaces
            // whatever a recycled holder showed for its previous zone.
            view.rvListPersonnels.setLayoutManager(new LinearLayoutManager(ctx));
            // Tells the child list that its own size does not change when its contents change.
            view.rvListPersonnels.setHasFixedSize(true);

            // Logged at error level on every bind.
            Timber.e("Live personnels : %s", p.getLivePersonnels().size());

            // nested list of personnels currently in this zone
            adapterListPersonnelOnZone = new AdapterListPersonnelOnZone(ctx, p.getLivePersonnels());
            view.rvListPersonnels.setAdapter(adapterListPersonnelOnZone);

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

    /**
     * Empties the shared list and redraws all rows.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
