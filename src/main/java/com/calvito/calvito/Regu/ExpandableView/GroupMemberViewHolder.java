/*
 * Child view holder for the expandable member list that renders one group member and tracks that
 * member's online status from Firebase Realtime Database. onBind fills the name, role label and
 * round photo, then calls setGroupMember. setGroupMember queries the user table by the member's
 * user id and keeps a ValueEventListener attached to that query. Each update rewrites the status
 * text, colour, last-seen line and progress bar, following the same rules as AdapterListRegu.
 */
package com.calvito.calvito.Regu.ExpandableView;

import android.content.Context;
import android.view.View;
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
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberViewHolder extends ChildViewHolder {
    private Context ctx;

    public RecyclerView recyclerView;
    public ImageView image;
    public TextView name;
    public TextView jabatan;
    public TextView status;
    public TextView statusAttendance;
    public View lyt_parent;
    public ProgressBar progressBar;
    public TextView lastSeen;


    /**
     * Only this constructor looks up the views and stores the Context that onBind and the Firebase
     * callback use; the one-argument constructor leaves them all null.
     */
    public GroupMemberViewHolder(Context context, View v) {
        super(v);
        this.ctx = context;

        image = v.findViewById(R.id.imgPhoto);
        name = v.findViewById(R.id.txtName);
        jabatan = v.findViewById(R.id.txtJabatan);
        status = v.findViewById(R.id.txtStatus);
        lyt_parent = v.findViewById(R.id.lyt_parent);
        progressBar = v.findViewById(R.id.progressBar);
        lastSeen = v.findViewById(R.id.tvLastSeen);

        lastSeen.setVisibility(View.GONE);

        statusAttendance = v.findViewById(R.id.txtAttendance);
    }

    public GroupMemberViewHolder(View itemView) {
        super(itemView);

    }

    public void onBind(final MyGroupMember comment) {
        name.setText(comment.getCompleteName());
        // A nonzero ro_user_id with position id 2 gives the branch manager label and any other id
        // the relationship officer label; ro_user_id 0 falls back to the position's name, so
        // getPosition() must be non-null.
        if(comment.getRo_user_id() != 0){
            if(comment.getPosition().getId() == 2){
                jabatan.setText(ctx.getResources().getString(R.string.branch_manager));
            } else {
                jabatan.setText(ctx.getResources().getString(R.string.relationship_officer));
            }
        } else {
            jabatan.setText(comment.getPosition().getName());
        }
        String photoUrl = comment.getPhotoUrl();
        ImageUtil.displayRoundImage(image, photoUrl, null);

        setGroupMember(comment);
    }

    private void setGroupMember(MyGroupMember item){

        DatabaseReference dbFirebase = FirebaseDatabase.getInstance().getReference();

        // The listener stays attached after the first result, so each later change for this user
        // id is written into this holder's views.
        dbFirebase.child(AppController.getFirebaseUserTable()).orderByChild("id")
                .equalTo(item.getUser().getId())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        List<UserFirebaseModel> userFirebases = new ArrayList<>();
                        for (DataSnapshot child : dataSnapshot.getChildren())
                        {
                            UserFirebaseModel firebaseUser = child.getValue(UserFirebaseModel.class);
                            userFirebases.add(firebaseUser);

                        }

                        // Only the first matching record is used. A status equal to "online",
                        // ignoring case, is shown as is. Any other non-null value becomes
                        // "(offline)" with the last-seen line, and a null status changes nothing.
                        if(userFirebases.size() > 0) {
                            if (userFirebases.get(0).getStatus() != null) {
                                status.setText("(" + userFirebases.get(0).getStatus() + ")");
                                lastSeen.setVisibility(View.GONE);
                                if (userFirebases.get(0).getStatus().equalsIgnoreCase("online"))
                                    status.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
                                else {
                                    status.setText("(offline)");
                                    lastSeen.setText(String.format(ctx.getResources().getString(R.string.last_seen) + " %s", userFirebases.get(0).getLastSeen()));
                                    lastSeen.setVisibility(View.VISIBLE);
                                    status.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
                                }

                                progressBar.setVisibility(View.GONE);
                                status.setVisibility(View.VISIBLE);
                            }
                        } else {
                            status.setText("(offline)");
                            progressBar.setVisibility(View.GONE);
                            status.setVisibility(View.VISIBLE);
                            lastSeen.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // On cancellation the row falls back to offline and hides the spinner,
                        // leaving lastSeen as it was.
                        status.setText("(offline)");

                        progressBar.setVisibility(View.GONE);
                        status.setVisibility(View.VISIBLE);
                    }
                });
    }
}
