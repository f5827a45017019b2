/*
 * Shows instructions under date headers, from one list that mixes header entries (section true)
 * with instruction entries. getItemViewType reads the section flag of each item to pick the header
 * layout or the instruction layout. Instruction rows show the category with an urgency color, the
 * subject, description, date, month and sender, and convert the "jam" time by the device's
 * time-zone offset. Header rows join the day, month and year into one title. Taps on a row go to
 * the registered OnItemClickListener with the item at the holder's current position.
 */
package com.calvito.calvito.Instruksi.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class AdapterListSectionedInstruction extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list object, so the mutators
     * below change the caller's list.
     */
    private List<InstruksiModelDummy> items = new ArrayList<>();
    private Context ctx;

    /**
     * VIEW_SECTION marks date header rows and VIEW_ITEM marks instruction rows, as getItemViewType
     * returns them.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_SECTION = 0;


    private AdapterListSectionedInstruction.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, InstruksiModelDummy item, int position);
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public AdapterListSectionedInstruction(Context context, List<InstruksiModelDummy> items) {
        this.items = items;
        ctx = context;
    }

    public void setOnItemClickListener(final AdapterListSectionedInstruction.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtKategori;
        public TextView txtTanggal;
        public TextView txtBulan;
        public TextView txtPerihal;
        public TextView txtKeterangan;
        public View lyt_parent;
        public LinearLayout urgency;
        public TextView txtPengirim;
        public TextView txtJam;

        public OriginalViewHolder(View v) {
            super(v);
            txtKategori = v.findViewById(R.id.txtKategori);
            txtPerihal = v.findViewById(R.id.txtPerihal);
            txtKeterangan = v.findViewById(R.id.txtKeterangan);
            txtBulan = v.findViewById(R.id.txtBulan);
            txtTanggal = v.findViewById(R.id.txtTanggal);
            txtJam = v.findViewById(R.id.txtJam);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            urgency = v.findViewById(R.id.urgency);
            txtPengirim = v.findViewById(R.id.txtPengirim);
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
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_instruksi, parent, false);
            vh = new AdapterListSectionedInstruction.OriginalViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_instruksi, parent, false);
            vh = new AdapterListSectionedInstruction.SectionViewHolder(v);
        }

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        InstruksiModelDummy instruksiModelDummy = items.get(position);
        // Gets the default zone's offset at this moment in whole hours, truncated toward zero. For
        // example, +07:00 is 25200000 ms and gives "7", and +05:30 is 19800000 ms and gives "5".
        long offset = DateTimeZone.getDefault().getOffset(java.lang.Long.valueOf(DateTime.now().getMillis()));
        String getHours = Long.toString(TimeUnit.MILLISECONDS.toHours(offset));
        if (holder instanceof AdapterListSectionedInstruction.OriginalViewHolder) {
            AdapterListSectionedInstruction.OriginalViewHolder view = (AdapterListSectionedInstruction.OriginalViewHolder) holder;
            // The jam value must parse as HH:mm, otherwise parseLocalTime throws
            // IllegalArgumentException and binding fails.
            String strTime = instruksiModelDummy.jam;
            DateTimeFormatter timeFormat = DateTimeFormat.forPattern("HH:mm");
            // LocalTime.plusHours wraps past midnight, and toString gives "HH:mm:ss.SSS", so the
            // first five characters are kept. For example, "20:00" plus 7 gives "03:00:00.000" and
            // then "03:00".
            String utcTime = timeFormat.parseLocalTime(strTime).plusHours(Integer.valueOf(getHours)).toString().substring(0, 5);
            view.txtJam.setText(utcTime);
            // The converted time is set but the view is hidden, so the parsing above still runs on
            // every bind.
            view.txtJam.setVisibility(View.GONE);
            // kategori must be non-null. "High Urgent" gets red with white date text, "Mid Urgent"
            // gets yellow with black text, and any other value gets the default drawable with
            // white text. Every branch sets both the background and the colors, so recycled views
            // don't keep old ones.
            if (instruksiModelDummy.kategori.equalsIgnoreCase("High Urgent")) {
                view.urgency.setBackground(ContextCompat.getDrawable(ctx, R.drawable.btn_rounded_calvito_red));
                view.txtBulan.setTextColor(Color.WHITE);
                view.txtTanggal.setTextColor(Color.WHITE);
            } else if (instruksiModelDummy.kategori.equalsIgnoreCase("Mid Urgent")) {
                view.urgency.setBackground(ContextCompat.getDrawable(ctx, R.drawable.btn_rounded_calvito_yellow));
                view.txtBulan.setTextColor(Color.BLACK);
                view.txtTanggal.setTextColor(Color.BLACK);
            } else {
                view.urgency.setBackground(ContextCompat.getDrawable(ctx, R.drawable.btn_rounded_calvito));
                view.txtBulan.setTextColor(Color.WHITE);
                view.txtTanggal.setTextColor(Color.WHITE);
            }
            view.txtKategori.setText(instruksiModelDummy.kategori);
            view.txtPerihal.setText(instruksiModelDummy.perihal);
            view.txtKeterangan.setText(instruksiModelDummy.keterangan);
            view.txtTanggal.setText(instruksiModelDummy.tanggal);
            // The sender is shown after a fixed "Pengirim : " label.
            view.txtPengirim.setText("Pengirim : " + instruksiModelDummy.pengirim);
            view.txtBulan.setText(instruksiModelDummy.bulan);
            // Reads the item at tap time using the holder's current adapter position. Nothing
            // happens if no listener was set.
            view.lyt_parent.setOnClickListener(U -> {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(U, items.get(pos), pos);
                }

            });

        } else {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;

            // A header entry joins its day, month and year with spaces; for example "5", "Jan" and
            // "2021" give "5 Jan 2021".
            sectionViewHolder.title_section.setText(instruksiModelDummy.tanggal + " " + instruksiModelDummy.bulan + " " + instruksiModelDummy.tahun);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's section flag alone decides whether a position is a header or an instruction
        // row.
        if (items.get(position).section) {
            return VIEW_SECTION;
        } else {
            return VIEW_ITEM;
        }

    }

    /**
     * The position must be between 0 and the list size inclusive, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void insertItem(int position, InstruksiModelDummy data) {
        items.add(position, data);
        notifyItemInserted(position);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
        // Every clear is logged at error level through Timber.
        Timber.e("adapterListInstruction clearItems");
    }

    /**
     * Appends to the end and refreshes the whole list.
     */
    public void addItem(InstruksiModelDummy instruksiModelDummy) {
        items.add(instruksiModelDummy);
        notifyDataSetChanged();
    }


}
