/*
 * Stand-in for thoughtbot expandablerecyclerview (only 1.0, built on the old support library, is
 * served): the title row of a group. A click on it shows or hides the group's items, then calls
 * expand or collapse, which subclasses override to show the new state.
 */
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    /** Shows or hides the items of the group at a flat position; returns whether they now show. */
    public interface OnGroupClickListener {
        boolean onGroupClick(int flatPosition);
    }

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (listener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener.onGroupClick(position)) {
                expand();
            } else {
                collapse();
            }
        });
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public void expand() {
    }

    public void collapse() {
    }
}
