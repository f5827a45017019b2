package com.calvito.calvito.Patroli.Adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists zones by name. Each row shows how many of this user's checked times in that zone are not
 * yet synced, read from the local database.
 */
public class AdapterListZoneOffline extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Zone> items = new ArrayList<>();

    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Zone obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public AdapterListZoneOffline(Context context, List<Zone> items) {
        // The list is shared with the caller, so clear() also empties the caller's list.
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
        public TextView txtNotSync;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            txtJam = v.findViewById(R.id.txtJam);
            txtLokasi = v.findViewById(R.id.txtLokasi);
            imgQr = v.findViewById(R.id.imgQr);
            // The unsynced count is shown in the layout's txtMinimum view.
            txtNotSync = v.findViewById(R.id.txtMinimum);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        android.view.View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_patroli_offline, parent, false);

        return new OriginalViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;

            final Zone zoneItem = items.get(position);
            view.txtLokasi.setText(zoneItem.getName());

            // A new task starts on every bind, so the database read runs off the UI thread. The
            // count appears once the task finishes.
            new checkDataNotYetSync(view, zoneItem.getId()).execute();

            view.lyt_parent.setOnClickListener(view1 -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view1, items.get(position), position);
                }
            });
        }
    }

    // Loads the number of this zone's checked times not yet synced and shows it in the holder
    private class checkDataNotYetSync extends AsyncTask<Void, Void, List<CheckedTime>> {

        OriginalViewHolder view;
        Integer zoneId;
        checkDataNotYetSync(OriginalViewHolder view, Integer zoneId) {
            this.view = view;
            this.zoneId = zoneId;
        }

        @Override
        protected List<CheckedTime> doInBackground(Void... voids) {
            // Only rows for the logged-in personnel and this zone are counted.
            return AppController.getAppDataBase().getCheckTimeDAO().getCheckTimeByZoneNotSync(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId(),zoneId);
        }

        @Override
        protected void onPostExecute(List<CheckedTime> checkedTimes) {
            super.onPostExecute(checkedTimes);
            // onPostExecute runs on the UI thread, so the view can be updated here. An empty
            // result shows "0".
            view.txtNotSync.setText(""+checkedTimes.size());
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties the list shared with the caller, then redraws everything.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
