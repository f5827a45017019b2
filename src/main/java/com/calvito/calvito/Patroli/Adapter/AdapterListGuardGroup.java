/*
 * Binds the group's MyGuard posts to item_patroli rows, showing each post's name and how many
 * personnel are in its zone. A tap hands the post and its position to the listener, if set.
 * clear() empties the caller's list and redraws the list.
 */
package com.calvito.calvito.Patroli.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.MyGuard;
import com.calvito.calvito.R;

import java.util.List;

/**
 * The group's guard posts as a leader sees them: one row per post with its name and how many
 * personnel guard it.
 */
public class AdapterListGuardGroup extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The owner's list itself, so edits made elsewhere show at the next bind or notify.
     */
    private List<MyGuard> items;

    /**
     * Null until a listener is set; taps do nothing until then.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, MyGuard obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterListGuardGroup(Context context, List<MyGuard> items) {
        // The caller's list is kept, so clear() also empties it.
        this.items = items;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtLokasi;
        public TextView txtOrang;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            txtLokasi = v.findViewById(R.id.txtLokasi);
            txtOrang = v.findViewById(R.id.txtOrang);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as the other list adapters; here txtOrang carries the personnel count.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patroli, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            final MyGuard p = items.get(position);
            // Unlike the user's own posts, the group post's name is read from the record itself,
            // not from a zone.
            view.txtLokasi.setText(p.getName());
            // Wrapped in String.valueOf because setText(int) reads an int as a resource id. Two
            // guards show as "2".
            view.txtOrang.setText(String.valueOf(p.getPersonnelsInZone().size()));
            view.lyt_parent.setOnClickListener(view1 -> {
                if (mOnItemClickListener != null) {
                    // The post is fetched at tap time from the position this row was bound to.
                    mOnItemClickListener.onItemClick(view1, items.get(position), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's size, so it is zero after clear().
        return items.size();
    }

    public void clear() {
        items.clear();
        // Every row has gone, so a full redraw is signalled.
        notifyDataSetChanged();
    }
}
