/*
 * Lists the members of a group and shows each one's live online status from Firebase Realtime
 * Database. Binding a row fills the name, photo and a role label derived from the member's
 * ro_user_id and position, and wires a tap to the optional OnItemClickListener. It then attaches a
 * ValueEventListener that queries the user table for the member's user id. Every change on that
 * query rewrites the status text, colour, last-seen line and progress bar of the same holder, so a
 * row starts with a spinner and switches to a status once a result or a cancellation arrives.
 */
package com.calvito.calvito.Regu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class AdapterListRegu extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the list passed to the constructor; the adapter then reads and clears that
     * caller-owned list directly.
     */
    private List<MyGroupMember> items = new ArrayList<>();

    private Context ctx;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Root reference of the default Firebase database, created once and shared by every row's
     * query.
     */
    private DatabaseReference dbFirebase;

    public interface OnItemClickListener {
        void onItemClick(View view, MyGroupMember obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterListRegu(Context context, List<MyGroupMember> items) {
        this.items = items;
        this.ctx = context;
        dbFirebase = FirebaseDatabase.getInstance().getReference();
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView jabatan;
        public TextView status;
        public View lyt_parent;
        public ProgressBar progressBar;
        public TextView lastSeen;

        public OriginalViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.imgPhoto);
            name = v.findViewById(R.id.txtName);
            jabatan = v.findViewById(R.id.txtJabatan);
            status = v.findViewById(R.id.txtStatus);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            progressBar = v.findViewById(R.id.progressBar);
            lastSeen = v.findViewById(R.id.tvLastSeen);

            // The last-seen line starts hidden and is shown only when Firebase reports a status
            // other than online.
            lastSeen.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_regu, parent, false);
        return new OriginalViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Turning off recycling keeps each holder tied to one member, because the Firebase
        // listener attached below keeps writing into this holder's views whenever the data
        // changes.
        holder.setIsRecyclable(false);
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            final MyGroupMember comments = items.get(position);
            view.name.setText(comments.getCompleteName());
            Timber.e("ro_user_id : %s",comments.getRo_user_id());
            // A nonzero ro_user_id picks one of two fixed labels: position id 2 gives the branch
            // manager string and any other id the relationship officer string. With ro_user_id 0
            // the position's own name is shown, so getPosition() must be non-null in both
            // branches.
            if(comments.getRo_user_id() != 0){
                if( comments.getPosition().getId() == 2){
                    view.jabatan.setText(ctx.getResources().getString(R.string.branch_manager));
                } else {
                    view.jabatan.setText(ctx.getResources().getString(R.string.relationship_officer));
                }
            } else {
                view.jabatan.setText(comments.getPosition().getName());
            }
            String photoUrl = comments.getPhotoUrl();

            ImageUtil.displayRoundImage(view.image, photoUrl, null);

            view.lyt_parent.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    // Passes the tapped row view, its member and the position captured when the
                    // row was bound.
                    mOnItemClickListener.onItemClick(view.lyt_parent, comments, position);
                }
            });

            // Matches user-table records whose id child equals the member's user id; the listener
            // stays attached after the first result, so later status changes update the row live.
            dbFirebase.child(AppController.getFirebaseUserTable()).orderByChild("id")
                    .equalTo(comments.getUser().getId())
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            List<UserFirebaseModel> userFirebases = new ArrayList<>();
                            for (DataSnapshot child : dataSnapshot.getChildren())
                            {
                                UserFirebaseModel firebaseUser = child.getValue(UserFirebaseModel.class);
                                userFirebases.add(firebaseUser);

                            }

                            // Only the first matching record counts. A status of "Online" shows
                            // "(Online)" in the primary colour. Any other non-null status, such as
                            // "away", is replaced by "(offline)" plus the last-seen line. A null
                            // status leaves the row untouched, spinner included.
                            if(userFirebases.size() > 0) {
                                if (userFirebases.get(0).getStatus() != null) {
                                    view.status.setText("(" + userFirebases.get(0).getStatus() + ")");
                                    view.lastSeen.setVisibility(View.GONE);
                                    if (userFirebases.get(0).getStatus().equalsIgnoreCase("online"))
                                        view.status.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
                                    else {
                                        view.status.setText("(offline)");
                                        view.lastSeen.setText(String.format(ctx.getResources().getString(R.string.last_seen) + " %s", userFirebases.get(0).getLastSeen()));
                                        view.lastSeen.setVisibility(View.VISIBLE);
                                        view.status.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
                                    }

                                    view.progressBar.setVisibility(View.GONE);
                                    view.status.setVisibility(View.VISIBLE);
                                }
                            } else {
                                view.status.setText("(offline)");
                                view.progressBar.setVisibility(View.GONE);
                                view.status.setVisibility(View.VISIBLE);
                                view.lastSeen.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // A cancelled query also shows offline and hides the spinner, but
                            // lastSeen keeps whatever visibility it already had.
                            view.status.setText("(offline)");

                            view.progressBar.setVisibility(View.GONE);
                            view.status.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
    /**
     * Parses text in the day, full month name, year and 12-hour time pattern, with Indonesian
     * month names and the Asia/Jakarta time zone; any parse failure is printed and yields null.
     */
    private Date convertDate(String dueDate) {

        try
        {
            Locale locale = new Locale("in","ID");
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy hh:mm", locale);
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));

            return sdf.parse(dueDate);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
