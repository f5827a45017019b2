/*
 * Binds the user's MyGuard posts to item_patroli rows, showing the name of each post's zone and
 * the number of its checks. A tap hands the post and its position to the listener, if one is set.
 * clear() empties the caller's list and redraws the list.
 */
package com.calvito.calvito.Patroli.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyGuard;
import com.calvito.calvito.R;

import java.util.List;

/**
 * The user's own guard posts: one row per post with its zone name and how many checks it has.
 */
public class AdapterListGuard extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so changes the owner makes show at the next bind or notify.
     */
    private List<MyGuard> items;

    /**
     * Stays null until set, and taps are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, MyGuard obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterListGuard(Context context, List<MyGuard> items) {
        // The caller's list is kept, so clear() also empties it.
        this.items = items;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtLokasi;
        public TextView txtCheck;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            txtLokasi = v.findViewById(R.id.txtLokasi);
            txtCheck = v.findViewById(R.id.txtCheck);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shared row layout; this adapter fills txtCheck, not txtOrang.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patroli, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            final MyGuard p = items.get(position);
            // The zone name comes through getZone(), so a post without a zone would fail here.
            view.txtLokasi.setText(p.getZone().getName());
            // Converted to text because setText(int) would look up a string resource. Five checks
            // show as "5".
            view.txtCheck.setText(String.valueOf(p.getCheckedTimes().size()));
            view.lyt_parent.setOnClickListener(view1 -> {
                if (mOnItemClickListener != null) {
                    // The post handed on is read when the row is tapped, using the bound position.
                    mOnItemClickListener.onItemClick(view1, items.get(position), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero after clear(), because the list is shared.
        return items.size();
    }

    public void clear() {
        items.clear();
        // All rows have gone, so the whole list is redrawn.
        notifyDataSetChanged();
    }
}
