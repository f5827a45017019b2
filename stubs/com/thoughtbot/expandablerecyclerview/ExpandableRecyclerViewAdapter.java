/*
 * Stand-in for thoughtbot expandablerecyclerview (only 1.0, built on the old support library, is
 * served): a RecyclerView adapter over groups, each shown as its title row followed, while
 * expanded, by one row per item. All groups start collapsed; clicking a title row toggles its
 * group.
 */
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The view type of item rows and of title rows. */
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    protected final List<? extends ExpandableGroup> groups;
    private final boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP : CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == CHILD ? onCreateChildViewHolder(parent, viewType) : createGroupViewHolder(parent, viewType);
    }

    protected GVH createGroupViewHolder(ViewGroup parent, int viewType) {
        GVH holder = onCreateGroupViewHolder(parent, viewType);
        holder.setOnGroupClickListener(this::toggleGroup);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    /** Shows or hides the items of the group whose title is at flatPosition; returns whether they now show. */
    private boolean toggleGroup(int flatPosition) {
        int index = locate(flatPosition)[0];
        int count = groups.get(index).getItemCount();
        expanded[index] = !expanded[index];
        if (expanded[index]) {
            notifyItemRangeInserted(flatPosition + 1, count);
        } else {
            notifyItemRangeRemoved(flatPosition + 1, count);
        }
        return expanded[index];
    }

    /** The group index and the item index in it (-1 for the title row) at a flat position. */
    private int[] locate(int flatPosition) {
        int position = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            if (position == 0) {
                return new int[]{i, -1};
            }
            position--;
            int shown = expanded[i] ? groups.get(i).getItemCount() : 0;
            if (position < shown) {
                return new int[]{i, position};
            }
            position -= shown;
        }
        throw new IndexOutOfBoundsException("no row at " + flatPosition);
    }
}
