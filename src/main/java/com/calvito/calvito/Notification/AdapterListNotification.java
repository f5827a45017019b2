/*
 * Shows notifications as a scrolling list, one inflated item_notification row per Notification,
 * and marks each row as read or unread. The list passed to the constructor is held by reference,
 * so addItem, clearItems, setRead and setReadAll change the caller's list as well, and each of
 * them calls notifyDataSetChanged so the whole list is rebound. Row taps go to the single
 * OnItemClickListener set through setOnItemClickListener, with the tapped Notification and its
 * position.
 */
package com.calvito.calvito.Notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.DateUtil;

import java.util.List;

import timber.log.Timber;

public class AdapterListNotification extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context ctx;
    /**
     * Stays null until setOnItemClickListener is called; until then, taps on rows do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * The same list object the creating screen passed in, not a copy, so changes made here are
     * seen by that screen too.
     */
    private List<Notification> items;

    public interface OnItemClickListener {
        void onItemClick(View view, Notification websites, int position);
    }


    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    AdapterListNotification(Context context, List<Notification> items) {
        this.items = items;

        this.ctx = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        vh = new AdapterListNotification.OriginalViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item is read before the holder type is checked, so a position outside the list
        // throws here.
        Notification websites = items.get(position);
        if (holder instanceof AdapterListNotification.OriginalViewHolder) {
            final AdapterListNotification.OriginalViewHolder view = (AdapterListNotification.OriginalViewHolder) holder;
            view.txtMessage.setText(websites.getMessage());
            view.txtTitle.setText(websites.getTitle());
            // DateUtil.toLocalDate turns the item's createdAt value into the text shown in the
            // time field.
            String timerequest = DateUtil.toLocalDate(websites.getCreatedAt());
            view.txtTime.setText(timerequest);
            Timber.e("sender image : %s", websites.getSenderPhotoUrl());
            // default_pic is shown while the sender photo loads and also when the load fails.
            Glide.with(ctx).load(websites.getSenderPhotoUrl())
                    .placeholder(R.drawable.default_pic)
                    .error(R.drawable.default_pic).into(view.senderImage);

            // A read status of exactly 0 draws a blue-grey background; any other value, including
            // the 1 written by setRead and setReadAll, draws white.
            if (websites.getReadStatus() == 0) {
                view.lyt_parent.setBackgroundColor(ctx.getResources().getColor(R.color.blue_grey_100));
            } else {
                view.lyt_parent.setBackgroundColor(ctx.getResources().getColor(R.color.white));
            }
            // The listener is set on the whole row and keeps the position from bind time;
            // items.get(position) then looks up the current item at that index when the row is
            // tapped.
            view.parent.setOnClickListener(view1 -> {
                if (mOnItemClickListener != null) {
                    Timber.e("adapter item on click: mOnItemClickListener != null");
                    mOnItemClickListener.onItemClick(view1, items.get(position), position);
                }
            });
        } else {
            Toast.makeText(ctx, "else", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up every child view once, when the row is created, so binding only sets values; parent
     * keeps the row root so that taps anywhere on the row count.
     */
    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView txtTime, txtMessage;
        LinearLayout lyt_parent;
        TextView txtTitle;
        CircularImageView senderImage;
        View parent;
        public OriginalViewHolder(View v) {
            super(v);
            txtTime = (TextView) v.findViewById(R.id.txtTime);
            txtMessage = (TextView) v.findViewById(R.id.txtMessage);
            lyt_parent = v.findViewById(R.id.linear_parent);
            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            senderImage = (CircularImageView) v.findViewById(R.id.senderImage);
            parent = v;

        }
    }

    /**
     * Each call rebinds the whole list, so adding N items one by one causes N full refreshes.
     */
    public void addItem(Notification notification) {
        items.add(notification);
        notifyDataSetChanged();
    }

    public void clearItems() {
        try {
            items.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets read status 1 so the row draws with a white background; an index outside the list
     * throws, and the exception is caught and printed, leaving the list unchanged.
     */
    public void setRead(int position) {
        try {
            items.get(position).setReadStatus(1);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks every loaded item read, then rebinds once after the loop; only items already in the
     * list are changed.
     */
    public void setReadAll() {
        try {
            for (Notification notification : items) {
                notification.setReadStatus(1);
            }
            notifyDataSetChanged();
        }catch (Exception e){
            Timber.e(e.getLocalizedMessage());
        }

    }

}
