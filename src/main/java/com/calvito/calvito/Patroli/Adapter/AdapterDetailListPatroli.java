/*
 * Binds each CheckedTime in the list to one item_detail_patroli row. The same zone name goes into
 * every row, and the row's time and subject come from the check. A tap reports the check and its
 * position to an optional listener. The list stays protected so that the offline subclass can
 * append pages to it.
 */
package com.calvito.calvito.Patroli.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.R;

import java.util.List;

/**
 * The checks of one patrol: each row shows the zone name passed in, the time the zone was checked
 * and the check's subject.
 */
public class AdapterDetailListPatroli extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept, not copied. DetailListPatroliPersonalDanru passes a fresh copy;
     * the offline subclass grows this list in place.
     */
    protected List<CheckedTime> items;
    /**
     * Given once and shown unchanged in every row, for example MenuPatroli.ZONA.
     */
    private String zona;
    /**
     * Null until setOnItemClickListener is called, and row taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, CheckedTime obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterDetailListPatroli(Context context, List<CheckedTime> items, String zona) {
        this.items = items;
        this.zona = zona;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtLokasi;
        public TextView txtJam;
        public TextView txtNama;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            txtLokasi = v.findViewById(R.id.txtLokasi);
            txtJam = v.findViewById(R.id.txtJam);
            txtNama = v.findViewById(R.id.txtNama);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_patroli, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only makes OriginalViewHolder, so this check always passes.
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            final CheckedTime c = items.get(position);
            view.txtLokasi.setText(zona);
            view.txtJam.setText(c.getZoneCheckedAt());
            view.txtNama.setText(c.getSubject());
            view.lyt_parent.setOnClickListener(view1 -> {
                if (mOnItemClickListener != null) {
                    // Reads the item at the position captured when the row was bound, at the
                    // moment of the tap.
                    mOnItemClickListener.onItemClick(view1, items.get(position), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }
}
