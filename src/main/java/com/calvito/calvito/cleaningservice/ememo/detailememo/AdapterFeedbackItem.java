/*
 * Shows feedback responses in a RecyclerView, one row each, with a reformatted date, the message,
 * the sender name and a grid of attachment thumbnails. onBindViewHolder fills the text at once.
 * Thumbnails wait for the grid's next layout pass, where a one-shot global-layout listener reads
 * the measured size and hands it to setViews. Each thumbnail loads through Glide and opens
 * FullScreenImage when tapped. The adapter keeps the list it was given, so outside changes to that
 * list show up only after the adapter is notified.
 */
package com.calvito.calvito.cleaningservice.ememo.detailememo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.FullScreenImage;
import com.calvito.calvito.cleaningservice.ememo.model.AttachmentsItem;
import com.calvito.calvito.cleaningservice.ememo.model.ResponsesItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class AdapterFeedbackItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    List<ResponsesItem> listFeedback;

    AdapterFeedbackItem(Context context, List<ResponsesItem> listFeedback) {
        this.listFeedback = listFeedback;
        this.context = context;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_ememo_item, parent, false);
        return new FeedbackViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Each item must have non-null personnel and a non-null attachment list, because both are
        // dereferenced below.
        final ResponsesItem feedbackItem = listFeedback.get(position);
        if (holder instanceof FeedbackViewHolder) {

            final FeedbackViewHolder view = (FeedbackViewHolder) holder;

            String rawDateAndTime = feedbackItem.getCreatedAtProjectDateTime();
            Timber.e("AdapterFeedbackItem created at : %s", rawDateAndTime);
            // Both formats use the default locale, so the month name in the output follows the
            // device language. The output is day, full month name, year, then hours and minutes.
            SimpleDateFormat sdfFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdfTo = new SimpleDateFormat("dd MMMM yyyy HH:mm");

            // If parsing fails, the stack trace is printed and the date text is left as it was.
            try {
                Date date = sdfFrom.parse(rawDateAndTime);
                String formattedDate = sdfTo.format(date);
                view.txtDateAndTime.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            view.txtMessage.setText(feedbackItem.getMessage());

            view.txtSenderName.setText(feedbackItem.getPersonnel().getCompleteName());

            // An empty attachment list hides the grid entirely, so the row takes no space for it.
            if (feedbackItem.getAttachments().size() < 1) {
                view.gridLayout.setVisibility(View.GONE);
            } else {
                view.gridLayout.setVisibility(View.VISIBLE);
                // Lay out the attachment thumbnails once the grid has been measured
                view.gridLayout.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {

                                // The listener removes itself before doing any work, so it runs
                                // only once per bind. Below API 16 only the older-named removal
                                // method exists.
                                if (Build.VERSION.SDK_INT < 16) {
                                    //noinspection deprecation
                                    view.gridLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                } else {
                                    view.gridLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }

                                // The measured size is known only after layout, which is why this
                                // work waits for the listener.
                                int gridWidth = view.gridLayout.getMeasuredWidth();
                                int gridHeight = view.gridLayout.getMeasuredHeight();

                                setViews(gridHeight, gridWidth, view.gridLayout, feedbackItem.getAttachments());
                            }
                        });
            }
        }
    }

    @Override
    public int getItemCount() {
        return listFeedback.size();
    }

    /**
     * Caches the row's three text views and its attachment grid, so binding does not repeat
     * findViewById.
     */
    static public class FeedbackViewHolder extends RecyclerView.ViewHolder {


        TextView txtMessage, txtDateAndTime, txtSenderName;

        GridLayout gridLayout;


        public FeedbackViewHolder(View itemView) {
            super(itemView);
            gridLayout = (GridLayout) itemView.findViewById(R.id.gridLayout);
            txtMessage = (TextView) itemView.findViewById(R.id.txtMessage);
            txtDateAndTime = (TextView) itemView.findViewById(R.id.txtfeedbackDate);
            txtSenderName = (TextView) itemView.findViewById(R.id.txtSenderName);

        }
    }

    /**
     * Each thumbnail is one third of the grid's width and the grid's full height, with a 5 px
     * right margin. For example, a 900 px wide grid gives thumbnails 300 px wide.
     */
    private void setViews(int height, int width, GridLayout gridLayout, List<AttachmentsItem> attachmentsItemList) {
        final int imageWidth = width / 3;

        final List<String> list = new ArrayList<>();

        list.clear();
        // Clearing the grid first stops a recycled row from keeping thumbnails from an earlier
        // bind.
        gridLayout.removeAllViews();

        for (int i = 0; i < attachmentsItemList.size(); i++) {
            ImageView imageView = new ImageView(context);

            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = imageWidth;
            lp.height = height;
            lp.rightMargin = 5;


            imageView.setLayoutParams(lp);
            // The URL is final so the click listener below can capture it for this thumbnail.
            final String url = attachmentsItemList.get(i).getAttachmentUrl();


            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped image's URL is passed under the "picture" extra.
                    Intent intent = new Intent(context, FullScreenImage.class);
                    intent.putExtra("picture", url);
                    context.startActivity(intent);
                }
            });
            // Adding at index i keeps the thumbnails in attachment order.
            gridLayout.addView(imageView, i);
        }


    }
}
