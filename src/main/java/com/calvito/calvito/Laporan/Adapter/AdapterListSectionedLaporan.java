/*
 * Backs a RecyclerView that shows one flat list of Laporan, where entries flagged as sections
 * become date headers and the rest become report rows. getItemViewType picks the view type from
 * the section flag, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * the holder from the item at that position. Clicks on rows go to an optional listener. The
 * adapter keeps the caller's list object itself, so insertItem, addItem and clearItems also change
 * the list the caller holds.
 */
package com.calvito.calvito.Laporan.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class AdapterListSectionedLaporan extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder; sections are 0
     * and rows are 1.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_SECTION = 0;
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;
    /**
     * This empty list is replaced by the constructor argument, so it is never the one in use.
     */
    private List<Laporan> items = new ArrayList<>();

    public AdapterListSectionedLaporan (Context context, List<Laporan> items){
        this.items = items;
        ctx = context;
    }

    /**
     * Receives the clicked view, the item at the row's position when it was tapped, and that
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Laporan obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * Holds the header text for a section entry.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title_section;

        public SectionViewHolder(View v) {
            super(v);
            title_section = (TextView) v.findViewById(R.id.title_section);
        }
    }

    /**
     * Holds the views of one report row; lyt_parent is the area that takes clicks.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtKategori, txtPerihal, txtKeterangan, txtBulan, txtTanggal, txtJam, txtPengirim;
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
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;

        // Any view type other than VIEW_ITEM gets the section layout.
        if (viewType == VIEW_ITEM) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_laporan,parent, false);
            viewHolder = new OriginalViewHolder(itemView);
        }else{
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_laporan,parent, false);
            viewHolder = new SectionViewHolder(itemView);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Laporan o = items.get(position);
        Long currentTimeMillis = DateTime.now().getMillis();
        long offset = DateTimeZone.getDefault().getOffset(currentTimeMillis);
        String offsetHour = Long.toString(TimeUnit.MILLISECONDS.toHours(offset));
        // The holder's class, not the item, decides which fields are bound.
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder vItem = (OriginalViewHolder) holder;

            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("HH:mm");
            // For "09:05", the parsed time's toString is "09:05:00.000". If jam does not parse,
            // the error is logged, txtJam is cleared, and the other fields still bind.
            try {
                // keep only "HH:mm" of the parsed time
                String time = dateTimeFormatter.parseLocalTime(o.jam).toString().substring(0, 5);
                vItem.txtJam.setText(time);
            } catch (Exception e) {
                e.printStackTrace();
                vItem.txtJam.setText("");
            }

            vItem.txtKategori.setText(o.kategori);
            vItem.txtPerihal.setText(o.perihal);
            vItem.txtKeterangan.setText(o.keterangan);
            vItem.txtTanggal.setText(o.tanggal);
            vItem.txtBulan.setText(o.bulan);
            // The sender is shown after the fixed label "Pengirim : ".
            vItem.txtPengirim.setText("Pengirim : " + o.getPengirim());
            ((OriginalViewHolder) holder).lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than taken from the bind, so a row
                    // moved by a later insertItem still reports its current item. NO_POSITION
                    // means the row is being removed or not yet laid out, and such taps are
                    // ignored.
                    int pos = vItem.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, items.get(pos), pos);
                    }
                }
            });
        } else {
            ((SectionViewHolder) holder).title_section.setText(o.tanggal + " " + o.bulan + " " + o.tahun);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Sections are stored as ordinary entries in the same list, so positions count headers and
        // rows alike.
        Laporan o = this.items.get(position);
        if (o.section) {
            return VIEW_SECTION;
        } else {
            return VIEW_ITEM;
        }
    }

    /**
     * Only position i is announced, so RecyclerView can animate the shift of the later rows; i
     * must lie between 0 and the current size.
     */
    public void insertItem(int i, Laporan people) {
        this.items.add(i, people);
        notifyItemInserted(i);
    }

    /**
     * Appends at the end and redraws the whole list.
     */
    public void addItem(Laporan people) {
        this.items.add(people);
        notifyDataSetChanged();
    }

    /**
     * Failures while clearing or notifying are logged and not passed on.
     */
    public void clearItems() {
        try {
            this.items.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
