/*
 * Shows Panic rows in a RecyclerView with the same fields as the paged adapter but no loading row:
 * type name and icon, report subject, panic date, sender name and an animation for active panics.
 * Every position uses one layout and one holder type, and each holder is marked not recyclable
 * when it is bound. add, addAll and clear change the shared list and refresh the whole view. Row
 * taps go to the listener set through setOnItemClickListener.
 */
package com.calvito.calvito.Panic.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.ModelService.Panic.MyGroupPanic.Panic;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterListSignalPanicNew extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list by reference, so add, remove and clear
     * also change the caller's list.
     */
    List<Panic> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, Panic panic, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterListSignalPanicNew(Context context, List<Panic> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is no view type switch, so every position gets the item_detail_list_panic layout
        // and an OriginalViewHolder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_list_panic, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Marking the holder not recyclable keeps RecyclerView from reusing this row's views for
        // another position.
        holder.setIsRecyclable(false);
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            final Panic g = items.get(position);

            view.txtPanic.setText(g.getType().getName());

            // Ids 1, 2 and 3 choose the icon; any other id leaves the background untouched.
            switch (g.getType().getId()) {
                case (1):
                    view.imgQr.setBackground(ContextCompat.getDrawable(this.context, R.drawable.panik_medispng));
                    break;
                case (2):
                    view.imgQr.setBackground(ContextCompat.getDrawable(this.context, R.drawable.panik_kebakaran));
                    break;
                case (3):
                    view.imgQr.setBackground(ContextCompat.getDrawable(this.context, R.drawable.panik_keamanan));
                    break;
            }
            if (g.getReport() != null) {
                if (g.getReport().getSubject() != null) {
                    view.txtPerihal.setText(g.getReport().getSubject());
                } else
                    view.txtPerihal.setText("-");
                // Always overwritten just below by the personnel name or "-".
                view.txtPengirim.setText(g.getReport().getSubject());
                // Uses the panic's own createdAt with the MMM format, and only when a report exists;
                // without a report txtPerihal and txtTanggal show "-".
                view.txtTanggal.setText(AppUtil.getLengkapDatetimeFromStringFormatMMM(g.getCreatedAt()));
            } else {
                view.txtPerihal.setText("-");
                view.txtTanggal.setText("-");
            }
            if (g.getPersonnel() != null) {
                view.txtPengirim.setText(g.getPersonnel().getCompleteName());
            } else
                view.txtPengirim.setText("-");


            // The animation is shown only for active panics and hidden otherwise.
            if (!g.getIsActive()) {
                view.seru.setVisibility(View.GONE);
            } else {
                view.seru.setVisibility(View.VISIBLE);
            }

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (mOnItemClickListener != null) {
                        // Passes the position captured at bind time and the item found at that
                        // index when the tap happens.
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });


        }


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {

        public TextView txtPanic, txtPerihal, txtTanggal, txtPengirim;
        public ImageView imgQr;
        LottieAnimationView seru;
        public View lyt_parent;
        public OriginalViewHolder(View v) {
            super(v);


            txtPanic = v.findViewById(R.id.txtPanic);
            txtPerihal = v.findViewById(R.id.txtPerihal);
            txtTanggal = v.findViewById(R.id.txtTanggal);
            imgQr = v.findViewById(R.id.imgQr);
            txtPengirim = v.findViewById(R.id.txtPengirim);

            seru = v.findViewById(R.id.paniclist_ongoing);

            lyt_parent = v.findViewById(R.id.lyt_parent);

        }
    }


    public void add(Panic response) {
        items.add(response);
        // Every single add refreshes all rows, so addAll with n items triggers n full refreshes.
        notifyDataSetChanged();
    }

    public void addAll(List<Panic> postItems) {
        for (Panic response : postItems) {
            add(response);
        }
    }


    /**
     * Removes the first item equal to the given panic and announces only that index; nothing
     * happens if the panic is absent.
     */
    private void remove(Panic postItems) {
        int position = items.indexOf(postItems);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Empties the list and notifies the adapter, so rows on screen are removed at once.
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * No bounds check is made, so an out-of-range position throws from the list.
     */
    Panic getItem(int position) {
        return items.get(position);
    }

}
