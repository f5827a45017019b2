/*
 * Feeds a RecyclerView with Panic rows and an optional loading row at the end for paging. Each
 * panic row shows the type name and icon, the report subject and date, the sender's name, and an
 * animation for active panics. Callers add data with add or addAll, and wrap a page load in
 * addLoading and removeLoading. The loading row is a blank Panic appended to the same list, and
 * isLoaderVisible makes getItemViewType treat the last position as the loader. Row taps go to the
 * listener set through setOnItemClickListener, and clear or clearItems empty the list, one row at
 * a time or all at once.
 */
package com.calvito.calvito.Panic.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.ModelService.Panic.MyGroupPanic.Panic;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterListSignalPanic extends RecyclerView.Adapter<BaseViewHolder> {
    private String zona;
    private Context ctx;
    /**
     * Holds the real panics and, while isLoaderVisible is true, the blank placeholder at its end.
     * The constructor keeps the caller's list by reference, so add and remove change that list
     * too.
     */
    private List<Panic> items = new ArrayList<>();
    /**
     * When true, the last position is drawn with the loading layout instead of a panic row.
     * addLoading sets it and removeLoading clears it.
     */
    private boolean isLoaderVisible = false;
    private OnItemClickListener mOnItemClickListener;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, Panic panic, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterListSignalPanic(Context context, List<Panic> items) {
        this.items = items;
        String zona = this.zona;
        this.ctx = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than the two constants leaves this null.
        BaseViewHolder viewHolder = null;

        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                viewHolder = new OriginalViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_list_panic, parent, false));
                break;
            case VIEW_TYPE_LOADING:
                viewHolder = new FooterHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
                break;
        }
        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // Example: with 11 items and the loader shown, position 10 gets VIEW_TYPE_LOADING and
        // positions 0 to 9 get VIEW_TYPE_NORMAL.
        if (isLoaderVisible) {
            return position == items.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        // Loading rows use FooterHolder, so they skip all binding and the blank placeholder Panic
        // is never read.
        if (holder instanceof OriginalViewHolder) {

            OriginalViewHolder view = (OriginalViewHolder) holder;
            final Panic g = items.get(position);

            view.txtPanic.setText(g.getType().getName());

            // Type ids 1, 2 and 3 pick the icon; any other id leaves imgQr's background as it
            // already was.
            switch (g.getType().getId()) {
                case (1):
                    view.imgQr.setBackground(ContextCompat.getDrawable(ctx, R.drawable.panik_medispng));
                    break;
                case (2):
                    view.imgQr.setBackground(ContextCompat.getDrawable(ctx, R.drawable.panik_kebakaran));
                    break;
                case (3):
                    view.imgQr.setBackground(ContextCompat.getDrawable(ctx, R.drawable.panik_keamanan));
                    break;
            }

            if (g.getReport() != null) {
                if (g.getReport().getSubject() != null) {
                    view.txtPerihal.setText(g.getReport().getSubject());
                } else
                    view.txtPerihal.setText("-");
                // This text is always replaced below by the personnel name or "-", so the subject
                // never stays in txtPengirim.
                view.txtPengirim.setText(g.getReport().getSubject());
                // The date comes from the report; without a report txtTanggal shows "-".
                view.txtTanggal.setText(AppUtil.getLengkapDatetimeFromStringFormat(g.getReport().getCreatedAt()));

            } else {
                view.txtPerihal.setText("-");
                view.txtTanggal.setText("-");
            }
            if (g.getPersonnel() != null) {
                view.txtPengirim.setText(g.getPersonnel().getCompleteName());
            } else
                view.txtPengirim.setText("-");

            // The seru animation shows only for active panics, and it is hidden again when a
            // reused row binds an inactive one.
            if (!g.getIsActive()) {
                view.seru.setVisibility(View.GONE);
            } else {
                view.seru.setVisibility(View.VISIBLE);
            }

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Reports the position captured at bind time and the item found at that
                        // index when the tap happens.
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }

            });
        }
    }

    /**
     * Finds the panic with indexOf, so the first equal item is removed and only its index is
     * announced; a panic not in the list is ignored.
     */
    private void remove(Panic postItems) {
        int position = items.indexOf(postItems);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void add(Panic response) {
        items.add(response);
        // The new row sits at the end, so the insert is announced at size - 1, for example index 5
        // after the sixth item.
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(List<Panic> postItems) {
        for (Panic response : postItems) {
            add(response);
        }
        // Each add has already announced its own insert; this full refresh then rebinds every row
        // as well.
        notifyDataSetChanged();
    }

    public void addLoading() {
        isLoaderVisible = true;
        // The flag is set before the placeholder is appended, so getItemViewType already treats it
        // as the last position when the insert is announced.
        add(new Panic());
    }


    public void removeLoading() {
        // Only the loading row is taken away; with none shown, the last panic stays.
        if (!isLoaderVisible) {
            return;
        }
        try {
            // The flag is cleared first, so it is off even if the removal below fails. The code
            // removes whatever item is last, so nothing may be added between addLoading and this
            // call. On an empty list getItem(-1) throws, and the catch only prints the error.
            isLoaderVisible = false;
            int position = items.size() - 1;
            Panic item = getItem(position);
            if (item != null) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        // Removes index 0 over and over, announcing each removal, until the count reaches zero; an
        // empty list exits at once.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    Panic getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor accepts, counts as zero rows.
        return items == null ? 0 : items.size();
    }

    // ini adalah ketika list sudah tidak ada sama sekali, hapus aja sekalian dari ram
    public void clearItems() {
        // Only a non-empty list is cleared and refreshed, and any exception is printed rather than
        // thrown.
        try {
            if (items.size() > 0) {
                items.clear();
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holder for the trailing loading row; its clear does nothing.
     */
    public class FooterHolder extends BaseViewHolder {
        ProgressBar mProgressBar;

        FooterHolder(View itemView) {
            super(itemView);
            mProgressBar = itemView.findViewById(R.id.progressBar);
        }

        @Override
        protected void clear() {

        }
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets their contents.
     */
    public class OriginalViewHolder extends BaseViewHolder {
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

        @Override
        protected void clear() {

        }
    }


}
