/*
 * Turns a list of attendance records into rows of the item_list_absen layout for a RecyclerView,
 * one row per record. onBindViewHolder fills the date and shift columns, then reads the record's
 * status and decodes its JSON details with Gson to fill the check-in, check-out and overtime
 * columns. Each row's click goes to the listener set through setOnItemClickListener, if one is
 * set, along with the record and its position. The adapter keeps the caller's list object itself,
 * so clear() empties that same list before refreshing the view.
 */
package com.calvito.calvito.Absensi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Absent;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Details;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Success;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class AdapterListAttendence  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's argument, so the adapter reads and clears the caller's list
     * rather than a copy.
     */
    private List<Success> items = new ArrayList<>();
    private Context ctx;
    private AdapterListAttendence.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Success obj, int position);
    }

    public void setOnItemClickListener(final AdapterListAttendence.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTanggal, txtShift, txtMasuk,txtPulang,txtLembur,txtTimezone;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            txtTanggal = (TextView) v.findViewById(R.id.txtTanggal);
            txtShift = (TextView) v.findViewById(R.id.txtShift);
            txtMasuk = (TextView) v.findViewById(R.id.txtMasuk);
            txtPulang = (TextView) v.findViewById(R.id.txtPulang);
            txtLembur = (TextView) v.findViewById(R.id.txtLembur);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    public AdapterListAttendence(Context context, List<Success> items) {
        this.items = items;
        ctx = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_absen, parent, false);
        return new AdapterListAttendence.OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Marks each bound holder as not recyclable, so it is not put back in the pool and reused
        // for another row; text and visibility set here stay with this row.
        holder.setIsRecyclable(false);
        if (holder instanceof AdapterListAttendence.OriginalViewHolder) {
            final AdapterListAttendence.OriginalViewHolder vItem = (AdapterListAttendence.OriginalViewHolder) holder;

            final Success item = items.get(position);

            DateTimeZone zone = DateTimeZone.getDefault();
            long currentTimeMillis = DateTime.now().getMillis();
            long millis = zone.getOffset(currentTimeMillis);
            String timezone = Long.toString (TimeUnit.MILLISECONDS.toHours (millis));

            vItem.txtShift.setText(ctx.getResources().getString(R.string.no_shift));

            // When the akpol_type string resource equals "globalArrow", ignoring case, the shift
            // and overtime columns are hidden for every row, though values are still written to
            // them below.
            if("globalArrow".equalsIgnoreCase(ctx.getString(R.string.akpol_type))){
                vItem.txtShift.setVisibility(View.GONE);
                vItem.txtLembur.setVisibility(View.GONE);
            }

            if (item.getDate()==null){
                vItem.txtTanggal.setText("-");
            }else vItem.txtTanggal.setText(item.getDate());

            // Without a shift object the time columns start as dashes, and the status handling
            // below may overwrite them. In both branches the shift column shows the record's shift
            // name, replacing the no_shift text set above.
            if (item.getShift()  == null){
                vItem.txtShift.setText(item.getShiftName());
                vItem.txtMasuk.setText("-");
                vItem.txtPulang.setText("-");
                vItem.txtLembur.setText("-");
            }else if (item.getShift() != null){
                // Both branches show the shift name, but the string concatenation in the second
                // turns a null name into the text "null".
                if (item.getShift().getId()==null){
                    vItem.txtShift.setText(item.getShiftName());
                }else vItem.txtShift.setText(""+item.getShiftName());
            }

            // Any exception thrown while reading the status or details is printed, and the row
            // keeps the text already set above. Examples are a null status, malformed JSON or a
            // time string that does not fit the pattern. The click listener below is still
            // attached.
            try {
                // Status is compared ignoring case. A value other than the four handled here
                // leaves the time columns as set above.
                if (item.getStatus().equalsIgnoreCase("ATTENDANCE")){
                    Timber.e("on attendance");
                    Gson gson = new Gson();
                    // Gson returns null for a null details string, so the check below then leaves
                    // all three time columns as they were.
                    Details details = gson.fromJson(item.getDetails(), Details.class);

                    if (details != null) {
                        if(details.getPresentAtProjectDateTime() == null) {
                            vItem.txtMasuk.setText("-");
                        } else if (details.getPresentAtProjectDateTime().length() > 10) {
                            String dateStr = details.getPresentAtProjectDateTime();
                            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                            LocalTime dateTime = formatter.parseLocalTime(dateStr);
                            // drop the milliseconds part of HH:mm:ss.SSS
                            String x = dateTime.toString();
                            String y = x.substring(0, x.lastIndexOf('.'));
                            vItem.txtMasuk.setText(y);
                        } else  vItem.txtMasuk.setText("-");

                        if(details.getLeavingAtProjectDateTime() == null) {
                            vItem.txtPulang.setText("-");
                        } else if (details.getLeavingAtProjectDateTime().length() > 10){
                            String dateStr = details.getLeavingAtProjectDateTime();
                            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                            LocalTime dateTime = formatter.parseLocalTime(dateStr);
                            String x = dateTime.toString();
                            String y = x.substring(0, x.lastIndexOf('.'));
                            vItem.txtPulang.setText(y);
                        } else vItem.txtPulang.setText("-");

                        Timber.e("not careguard & careguardmonitoring");
                        // Here overtime is a minute count formatted by TimeUtil, and a null count
                        // shows a dash.
                        if (details.getOvertimeInMinutes() == null){
                            vItem.txtLembur.setText("-");
                        } else vItem.txtLembur.setText(TimeUtil.MinutesToHoursMinutesString(details.getOvertimeInMinutes()));
                    }
                }else if (item.getStatus().equalsIgnoreCase("ABSENT")){
                    // An absence puts its upper-cased description in both the check-in and
                    // check-out columns. The overtime column is not touched in this branch.
                    Absent absent = new Gson().fromJson(item.getDetails(), Absent.class);
                    vItem.txtMasuk.setText(absent.getDescription().toUpperCase());
                    vItem.txtPulang.setText(absent.getDescription().toUpperCase());
                } else if (item.getStatus().equalsIgnoreCase("PERMISSION")){
                    // A permission shows the izin string resource in both time columns.
                    vItem.txtMasuk.setText(ctx.getResources().getString(R.string.izin));
                    vItem.txtPulang.setText(ctx.getResources().getString(R.string.izin));
                }
                else if (item.getStatus().equalsIgnoreCase("REPLACEMENT")){
                    // A replacement is shown like an attendance, except that overtime comes from
                    // getOvertimeInHours and is printed as its raw string form.
                    Details details = new Gson().fromJson(item.getDetails(), Details.class);

                    if (details != null) {
                        if(details.getPresentAtProjectDateTime() == null) {
                            vItem.txtMasuk.setText("-");
                        } else if (details.getPresentAtProjectDateTime().length() > 10) {
                            String dateStr = details.getPresentAtProjectDateTime();
                            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                            LocalTime dateTime = formatter.parseLocalTime(dateStr);
                            String x = dateTime.toString();
                            String y = x.substring(0, x.lastIndexOf('.'));
                            vItem.txtMasuk.setText(y);
                        } else  vItem.txtMasuk.setText("-");

                        if(details.getLeavingAtProjectDateTime() == null) {
                            vItem.txtPulang.setText("-");
                        } else if (details.getLeavingAtProjectDateTime().length() > 10){
                            String dateStr = details.getLeavingAtProjectDateTime();
                            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                            LocalTime dateTime = formatter.parseLocalTime(dateStr);
                            String x = dateTime.toString();
                            String y = x.substring(0, x.lastIndexOf('.'));
                            vItem.txtPulang.setText(y);
                        } else vItem.txtPulang.setText("-");

                        if (details.getOvertimeInHours() == null){
                            vItem.txtLembur.setText("-");
                        }else vItem.txtLembur.setText(""+details.getOvertimeInHours());
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            // On click, the listener fetches the element now at the position captured during this
            // bind and passes it on.
            vItem.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties the list passed to the constructor, which the caller also holds, then redraws every
     * row.
     */
    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }
}
