/*
 * Binds a list of MessagepdpModel items to RecyclerView rows inflated from the messagepdp layout,
 * each row showing the model's text and image.
 */
package com.calvito.cleaningService.Menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.calvito.calvito.R;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<com.calvito.cleaningService.Menu.MessageAdapter.MyViewHolder> {

    private List<MessagepdpModel> messagepdpModelList;

    /**
     * Stores the caller's list itself, so later changes to it appear only after the adapter is
     * notified.
     */
    public MessageAdapter(List<MessagepdpModel> messagepdpList) {
        messagepdpModelList = messagepdpList;
    }

    @Override
    public com.calvito.cleaningService.Menu.MessageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.messagepdp,
                parent, false);
        return new com.calvito.cleaningService.Menu.MessageAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(com.calvito.cleaningService.Menu.MessageAdapter.MyViewHolder holder, int position) {
        MessagepdpModel messagepdpModel = messagepdpModelList.get(position);
        holder.message.setText(messagepdpModel.getText());
        // getImage must return a drawable resource id, since setImageResource expects one.
        holder.imageView.setImageResource(messagepdpModel.getImage());
    }

    @Override
    public int getItemCount() {
        // A null list would throw here.
        return messagepdpModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView message;
        CircularImageView imageView;

        /**
         * Views are looked up once per holder, so binding a recycled row skips repeated
         * findViewById calls.
         */
        public MyViewHolder(View view) {
            super(view);
            message = view.findViewById(R.id.textView);
            imageView = view.findViewById(R.id.imageView);

        }
    }

}
