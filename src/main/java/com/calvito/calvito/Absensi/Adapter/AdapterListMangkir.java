/*
 * Shows absence records in a RecyclerView, one item_list_mangkir row per entry, filling in
 * description, group, project, personnel name, and a month and day taken from the absence date.
 * The adapter holds the caller's list by reference, so clear and add change that same list and
 * then redraw the whole view. A click on a row's parent layout goes to an optional listener along
 * with the record and its position.
 */
package com.calvito.calvito.Absensi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.ModelService.Attendence.Mangkir.MyAbsentCreatedBean;
import com.calvito.calvito.R;

import java.util.List;

public class AdapterListMangkir extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context ctx;
    /**
     * This is the same List instance given to the constructor and is never copied, so changes made
     * here by clear or add are visible to the caller, and the caller's changes are visible here.
     */
    private List<MyAbsentCreatedBean> items;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterListMangkir(Context context, List<MyAbsentCreatedBean> items) {
        this.items = items;
        ctx = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_mangkir, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders are kept out of the recycle pool, so each bound row keeps its own views and no
        // state from another position can carry over.
        holder.setIsRecyclable(false);
        if(holder instanceof OriginalViewHolder){
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            final MyAbsentCreatedBean o = items.get(position);

            view.txtDescription.setText(o.getDescription());
            view.txtGroupName.setText(o.getGroupName());
            view.txtProjectName.setText(o.getProjectName());
            view.txtPersonilName.setText(o.getPersonnelName());
            // The month label and the day label both come from the same absent date string, split
            // by the two AppUtil helpers.
            view.txtMonth.setText(AppUtil.getMonthFromStringFormat2(o.getAbsentDate()));
            view.txtDate.setText(AppUtil.getDateFromStringFormat2(o.getAbsentDate()));
            // The record is looked up again at click time, using the position captured when the
            // row was bound; clicks are ignored while no listener is set.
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

    public interface OnItemClickListener {
        void onItemClick(View view, MyAbsentCreatedBean item, int pos);
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public View lyt_parent;
        TextView txtDate, txtMonth, txtHour,txtPersonilName,txtProjectName,txtGroupName,txtDescription;

        public OriginalViewHolder(View v) {
            super(v);
            txtDate = v.findViewById(R.id.txtDate);
            txtMonth = v.findViewById(R.id.txtMonth);
            txtHour= v.findViewById(R.id.txtHour);
            txtPersonilName = v.findViewById(R.id.txtPersonilName);
            txtProjectName = v.findViewById(R.id.txtProjectName);
            txtGroupName = v.findViewById(R.id.txtGroupName);
            txtDescription = v.findViewById(R.id.txtDescription);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }

    }

    /**
     * Empties the shared list itself, not a copy, then redraws everything.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends in order and calls notifyDataSetChanged after every appended record; an empty
     * argument list leaves both the data and the view untouched.
     */
    public void add(List<MyAbsentCreatedBean> addItems) {
        for(MyAbsentCreatedBean item: addItems) {
            items.add(item);
            notifyDataSetChanged();
        }

    }
}
