/*
 * Shows team-response reports in a RecyclerView as one flat list in which section entries render
 * as date headers and the others as report rows. getItemViewType reads getSection() to choose the
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Every date
 * and time text is worked out from the item's createdAt string through AppUtil helpers. The
 * adapter uses the caller's list object directly, so insertItem, addItem and clearItems change
 * that list too. Row clicks are passed to an optional listener.
 */
package com.calvito.calvito.Laporan.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.ListTeamResponse;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AdapterListSectionedLaporanTeamResponse extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids shared by getItemViewType and onCreateViewHolder; sections are 0 and rows are
     * 1.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_SECTION = 0;
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Overwritten by the constructor argument, so this empty list is never used.
     */
    private List<ListTeamResponse> items = new ArrayList<>();

    public AdapterListSectionedLaporanTeamResponse(Context context, List<ListTeamResponse> items){
        this.items = items;
        ctx = context;
    }

    /**
     * Called with the tapped view, the item now at the row's position, and that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ListTeamResponse obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * Holds the date header text for a section entry.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title_section;

        public SectionViewHolder(View v) {
            super(v);
            title_section = (TextView) v.findViewById(R.id.title_section);
        }
    }

    /**
     * Reuses the report-row layout ids; their names do not match what this adapter puts in them.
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

        // Types other than VIEW_ITEM fall through to the section layout.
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
        final ListTeamResponse o = items.get(position);
        Long currentTimeMillis = DateTime.now().getMillis();
        long offset = DateTimeZone.getDefault().getOffset(currentTimeMillis);
        String offsetHour = Long.toString(TimeUnit.MILLISECONDS.toHours(offset));
        // Binding depends on which holder class onCreateViewHolder produced.
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder vItem = (OriginalViewHolder) holder;

            String dateString = o.getCreatedAt();
            // The time of day shown on the row comes from createdAt.
            vItem.txtJam.setText(AppUtil.getHourFromStringFormat(dateString));

            // The "kategori" slot carries the personnel's full name and the "perihal" slot carries
            // the guard on duty after a fixed label.
            vItem.txtKategori.setText(o.getPersonnelCompleteName());
            vItem.txtPerihal.setText("Petugas Jaga : " + o.getNamaPetugas());
            vItem.txtKeterangan.setText(o.getAktivitasKantor());
            // Day and month boxes come from the same createdAt string as the time.
            vItem.txtTanggal.setText(AppUtil.getDateFromStringFormat(o.getCreatedAt()));
            vItem.txtBulan.setText(AppUtil.getMonthFromStringFormat(o.getCreatedAt()));
            // String.valueOf turns the guard area value into text.
            vItem.txtPengirim.setText(String.valueOf(o.getAreaPenjagaan()));
            ((OriginalViewHolder) holder).lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reading the position at click time keeps the reported item right after
                    // inserts that happen after binding; NO_POSITION taps are dropped.
                    int pos = vItem.getAdapterPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(view, items.get(pos), pos);
                    }
                }
            });
        } else {
            ((SectionViewHolder) holder).title_section.setText(AppUtil.getDateFromStringFormat(o.getCreatedAt()) + " " + AppUtil.getMonthFromStringFormat(o.getCreatedAt()) + " " + AppUtil.getYearFromStringFormat(o.getCreatedAt()));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers and rows share one list, so each position may be either kind.
        ListTeamResponse o = this.items.get(position);
        if (o.getSection()) {
            return VIEW_SECTION;
        } else {
            return VIEW_ITEM;
        }
    }

    /**
     * Announces only index i, which must be between 0 and the current size.
     */
    public void insertItem(int i, ListTeamResponse people) {
        this.items.add(i, people);
        notifyItemInserted(i);
    }

    /**
     * Appends and redraws every row.
     */
    public void addItem(ListTeamResponse people) {
        this.items.add(people);
        notifyDataSetChanged();
    }

    /**
     * Unlike the Laporan adapter, errors here are not caught.
     */
    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }
}
