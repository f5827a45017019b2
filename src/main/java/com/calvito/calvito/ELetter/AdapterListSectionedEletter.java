/*
 * Shows Laporan records in a RecyclerView, where records flagged as section become date header
 * rows and the others become letter rows with time, category, subject, notes, date, sender and
 * receiver. getItemViewType reads each record's section flag, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it from the same list position. The list passed to
 * the constructor is kept and shared with the insert, add and clear methods, which change it and
 * then notify the RecyclerView. Taps on letter rows go to the listener set through
 * setOnItemClickListener.
 */
package com.calvito.calvito.ELetter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AdapterListSectionedEletter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds a section row for any
     * code other than VIEW_ITEM.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_SECTION = 0;

    private List<Laporan> items = new ArrayList<>();

    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Laporan obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public AdapterListSectionedEletter(Context context, List<Laporan> items) {
        // Keeps the caller's list reference, so changes made through this adapter and changes the
        // caller makes to that list are seen by both.
        this.items = items;
        ctx = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eletter, parent, false);
            vh = new OriginalViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_laporan, parent, false);
            vh = new SectionViewHolder(v);
        }
        return vh;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Laporan article = items.get(position);

        // Offset of the default time zone from UTC right now, in milliseconds; toHours truncates,
        // so 25,200,000 ms gives "7" and a 5.5-hour offset gives "5".
        long milis = DateTimeZone.getDefault().getOffset(DateTime.now().getMillis());
        String gmtTime = Long.toString(TimeUnit.MILLISECONDS.toHours(milis));

        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder passenger = (OriginalViewHolder) holder;

            String date_ = article.jam;

            // If jam is null or not in H:mm form, the exception is caught and txtJam is cleared.
            try {
                DateTimeFormatter conversion = DateTimeFormat.forPattern("HH:mm");
                // LocalTime.toString yields the HH:mm:ss.SSS form, so "14:30" becomes
                // "14:30:00.000" and the substring below trims it back to "14:30".
                date_= conversion.parseLocalTime(date_).toString();
                date_ = date_.substring(0,5);
                passenger.txtJam.setText(date_);
            } catch (Exception e) {
                e.printStackTrace();
                passenger.txtJam.setText("");
            }

            passenger.txtKategori.setText(article.kategori);
            passenger.txtPerihal.setText(article.perihal);
            passenger.txtKeterangan.setText(article.keterangan);
            passenger.txtTanggal.setText(article.tanggal);
            passenger.txtBulan.setText(article.bulan);

            passenger.txtPengirim.setText("Pengirim : " + article.getPengirim());
            passenger.txtPenerima.setText(article.getReceiver());

            // The listener reads the list at the row's current adapter position when tapped.
            passenger.lyt_parent.setOnClickListener(view -> {
                int pos = passenger.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // The position is read at click time rather than captured at bind time, so the
                    // right record is still passed after insertItem shifts rows. NO_POSITION is
                    // skipped because such a row has no valid index.
                    mOnItemClickListener.onItemClick(view, items.get(pos), pos);
                }
            });
        } else {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            // Header rows show only the record's date parts, joined with single spaces.
            sectionViewHolder.title_section.setText(article.tanggal + " " + article.bulan + " " + article.tahun);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title_section;

        public SectionViewHolder(View v) {
            super(v);
            title_section = (TextView) v.findViewById(R.id.title_section);
        }
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtKategori, txtPerihal, txtKeterangan, txtBulan, txtTanggal, txtJam, txtPengirim, txtPenerima;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            txtKategori = (TextView) v.findViewById(R.id.txtKategori);
            txtPerihal = (TextView) v.findViewById(R.id.txtPerihal);
            txtKeterangan = (TextView) v.findViewById(R.id.txtKeterangan);
            txtBulan = (TextView) v.findViewById(R.id.txtBulan);
            txtTanggal = (TextView) v.findViewById(R.id.txtTanggal);
            txtJam = (TextView) v.findViewById(R.id.txtJam);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            txtPengirim = (TextView) v.findViewById(R.id.txtPengirim);
            txtPenerima = (TextView) v.findViewById(R.id.labelPenerima);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // XOR with true negates the flag: a record with section true maps to VIEW_SECTION, any
        // other to VIEW_ITEM.
        boolean isItem = items.get(position).section ^ true;
        return isItem ? VIEW_ITEM : VIEW_SECTION;
    }

    /**
     * Position must be from 0 to the current size inclusive, or List.add throws before any
     * notification is sent.
     */
    public void insertItem(int position, Laporan data) {
        items.add(position, data);
        // Notifies only the inserted position so the RecyclerView can animate that row, unlike
        // addItem and clearItems, which redraw the whole list.
        notifyItemInserted(position);
    }

    public void addItem(Laporan data){
        items.add(data);
        notifyDataSetChanged();
    }

    public void clearItems(){
        // Exceptions from clearing or notifying are printed to the stack trace and not passed on
        // to the caller.
        try {
            items.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
