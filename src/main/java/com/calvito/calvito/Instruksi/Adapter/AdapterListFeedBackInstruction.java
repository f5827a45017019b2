/*
 * Shows a list of instruction feedback messages in a RecyclerView. getItemViewType always returns
 * VIEW_ITEM, so every row inflates feedback_item and binds through OriginalViewHolder, which shows
 * the created-at value as an hour string and the message with tappable links. The adapter keeps
 * the caller's list object itself. insertItem, clearItems and addItem change that list and then
 * call a notify method so the RecyclerView redraws.
 */
package com.calvito.calvito.Instruksi.Adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.InstructionFeedBack;
import com.calvito.calvito.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AdapterListFeedBackInstruction extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same list object the constructor received, not a copy. Changes made here show in
     * the caller's list, and direct changes by the caller only appear after a notify call.
     */
    private List<InstructionFeedBack> items;
    private Context ctx;

    /**
     * These view type codes are compared in onCreateViewHolder; this adapter only ever reports
     * VIEW_ITEM.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_SECTION = 0;


    private AdapterListFeedBackInstruction.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, InstruksiModelDummy item, int position);
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public AdapterListFeedBackInstruction(Context context, List<InstructionFeedBack> items) {
        this.items = items;
        ctx = context;
    }

    public void setOnItemClickListener(final AdapterListFeedBackInstruction.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMessage;
        public TextView txtDate;
        public View lyt_parent;
        public LinearLayout urgency;

        public OriginalViewHolder(View v) {
            super(v);
            // Both ids must exist in feedback_item, or findViewById returns null and binding
            // throws a NullPointerException.
            txtMessage = v.findViewById(R.id.txtMessage);
            txtDate = v.findViewById(R.id.txtfeedbackDate);

        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title_section;

        public SectionViewHolder(View v) {

            super(v);
            title_section = v.findViewById(R.id.title_section);


        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // create a new view
        RecyclerView.ViewHolder vh;
        // Any type other than VIEW_ITEM gets the section layout, but with getItemViewType fixed at
        // VIEW_ITEM that branch is not reached.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.feedback_item, parent, false);
            vh = new AdapterListFeedBackInstruction.OriginalViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_instruksi, parent, false);
            vh = new AdapterListFeedBackInstruction.SectionViewHolder(v);
        }

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The position indexes the list directly, so it must be below the size that getItemCount
        // last reported.
        InstructionFeedBack instruksiModelDummy = items.get(position);
        long offset = DateTimeZone.getDefault().getOffset(java.lang.Long.valueOf(DateTime.now().getMillis()));
        String getHours = Long.toString(TimeUnit.MILLISECONDS.toHours(offset));
        if (holder instanceof AdapterListFeedBackInstruction.OriginalViewHolder) {
            AdapterListFeedBackInstruction.OriginalViewHolder view = (AdapterListFeedBackInstruction.OriginalViewHolder) holder;
            // The date field shows only what AppUtil's hour formatter returns for the created-at
            // value, not the raw string.
            String jam = AppUtil.getSimpleHourtimeFromStringFormat(instruksiModelDummy.getCreatedAtProjectDateTime());
            view.txtDate.setText(jam);

            view.txtMessage.setText(instruksiModelDummy.getMessage());

            // LinkMovementMethod makes clickable spans in the message respond to taps; without it,
            // links are drawn but do nothing when tapped.
            view.txtMessage.setMovementMethod(LinkMovementMethod.getInstance());


        } else {
            AdapterListFeedBackInstruction.SectionViewHolder sectionViewHolder = (AdapterListFeedBackInstruction.SectionViewHolder) holder;

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is a feedback row, so no section headers appear.
        return VIEW_ITEM;
    }

    /**
     * The position must be between 0 and the list size inclusive, or List.add throws
     * IndexOutOfBoundsException. notifyItemInserted redraws only the new row.
     */
    public void insertItem(int position, InstructionFeedBack data) {
        items.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Every row is gone, so the whole data set is reported as changed.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();

    }

    /**
     * Appends to the end but refreshes the whole list instead of only the inserted row.
     */
    public void addItem(InstructionFeedBack instruksiModelDummy) {
        items.add(instruksiModelDummy);
        notifyDataSetChanged();
    }
}
