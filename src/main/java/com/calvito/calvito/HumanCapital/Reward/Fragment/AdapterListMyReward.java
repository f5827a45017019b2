/*
 * Shows a list of MyReviewsItem records in a RecyclerView, one item_list_reward row each: the
 * review type, coloured by kind, plus the description, the author's full name and the creation
 * time. The list passed to the constructor is used directly, so clear() empties the caller's list
 * too.
 */
package com.calvito.calvito.HumanCapital.Reward.Fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.HumanCapital.Reward.Model.MyReviewsItem;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Success;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AdapterListMyReward extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context ctx;
    private List<MyReviewsItem> items = new ArrayList<>();



    public interface OnItemClickListener {

        void onItemClick(View view, Success obj, int position);

    }

    public AdapterListMyReward(Context context, List<MyReviewsItem> items) {
        this.items = items;
        ctx = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_reward, parent, false);
        return new AdapterListMyReward.OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Marking the holder non-recyclable keeps it out of the reuse pool once it scrolls away,
        // so new rows are inflated instead.
        holder.setIsRecyclable(false);
        if (holder instanceof AdapterListMyReward.OriginalViewHolder) {
            AdapterListMyReward.OriginalViewHolder view = (AdapterListMyReward.OriginalViewHolder) holder;
            MyReviewsItem mC = items.get(position);
            Timber.e("MyReviews : %s", mC.toString());
            // getMasterReview().getType() must not be null: setText would accept it, but the
            // equalsIgnoreCase call below would throw.
            view.txtTanggal.setText(mC.getMasterReview().getType());
            // The size is in scaled pixels (sp), the TextView default unit.
            view.txtTanggal.setTextSize(10);
            // Matched case-insensitively, so "pelanggaran" also turns red; every other type,
            // including an empty one, shows green.
            if (mC.getMasterReview().getType().equalsIgnoreCase("PELANGGARAN")){
                view.txtTanggal.setTextColor(ctx.getResources().getColor(R.color.red_900));
            }
            else {
                view.txtTanggal.setTextColor(ctx.getResources().getColor(R.color.green_700));
            }
            view.txtShift.setText(mC.getDescription());
            // The name comes through createdBy and its personnel, so both must be non-null.
            view.txtPulang.setText(mC.getCreatedBy().getPersonnel().getCompleteName());
            view.txtLembur.setText(mC.getCreatedAtProjectDateTime());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears the shared list and redraws every row, leaving an empty list.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views by id once per inflated row, so binding does not search the layout
     * again.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {

        public View lyt_parent;
        public TextView txtTanggal, txtShift, txtMasuk, txtLembur, txtPulang, txtTimezone;

        public OriginalViewHolder(View v) {
            super(v);
            txtTanggal = (TextView) v.findViewById(R.id.txtTanggal);
            txtShift = (TextView) v.findViewById(R.id.txtShift);
            txtPulang = (TextView) v.findViewById(R.id.txtPulang);
            txtLembur = (TextView) v.findViewById(R.id.txtLembur);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }
}
