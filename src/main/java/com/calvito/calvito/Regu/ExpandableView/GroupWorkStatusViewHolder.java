/*
 * Child view holder that shows a group's attendance statuses in a nested RecyclerView.
 */
package com.calvito.calvito.Regu.ExpandableView;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.util.List;

public class GroupWorkStatusViewHolder extends ChildViewHolder {
    private Context ctx;

    public RecyclerView recyclerView;

    public GroupWorkStatusViewHolder(Context context, View itemView) {
        super(itemView);
        this.ctx = context;
        recyclerView = itemView.findViewById(R.id.recyclerView);
    }

    /**
     * Builds a fresh StatusAttendanceAdapter over the given list on every call and swaps it in, so
     * the nested list shows the most recently passed statuses.
     */
    public void setRecyclerView(List<StatusAttendance> statusGroup){
        StatusAttendanceAdapter adapterNews = new StatusAttendanceAdapter(ctx, statusGroup);
        recyclerView.setAdapter(adapterNews);
    }
}
