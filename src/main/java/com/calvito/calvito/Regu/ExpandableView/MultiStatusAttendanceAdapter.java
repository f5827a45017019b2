/*
 * Binds an expandable list whose headers show a status title with a member count, and whose
 * children use one of two layouts: a single member row or a nested list. For a member row, each
 * bind detaches the Firebase listener that was attached for that holder earlier. It then queries
 * the user table by the member's user id and writes the online, offline or never-online state into
 * the row as data arrives. For a nested row, the group's members are split into two groups by
 * whether they have attendance today, and a new instance of this adapter shows them inside the
 * row's own RecyclerView.
 */
package com.calvito.calvito.Regu.ExpandableView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.R;
import com.calvito.calvito.Regu.ActionButton.DialogActionButton;
import com.calvito.calvito.Utility.ImageUtil;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiStatusAttendanceAdapter extends MultiTypeExpandableRecyclerViewAdapter<StatusViewHolder, ChildViewHolder> {

    /**
     * Used to inflate child holders, look up resources and colors, and open the member action
     * dialog; it is also handed to the nested adapter built in the nested-list branch.
     */
    private Context ctx;
    /**
     * Holds the query and listener attached for each member row holder, in two maps under the same
     * key so the pair can be detached together; an entry is only replaced, on the next bind of
     * that holder.
     */
    private final Map<GroupMemberViewHolder, Query> memberQueries = new HashMap<>();
    private final Map<GroupMemberViewHolder, ValueEventListener> memberListeners = new HashMap<>();

    /**
     * Child view types accepted by onCreateChildViewHolder and isChild: 3 gives the nested-list
     * row and 4 the single member row, and any other type makes onCreateChildViewHolder throw.
     */
    public final static int WFH_TYPE = 3;
    public final static int STANDAR_TYPE = 4;

    public MultiStatusAttendanceAdapter(Context context,List<? extends ExpandableGroup> groups) {
        super(groups);
        ctx = context;
    }

    public void clearItems() {

    }

    @Override
    public StatusViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View group = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_attendance_status, parent, false);
        return new StatusViewHolder(group);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View child;
        ChildViewHolder holder;
        switch (viewType) {
            case STANDAR_TYPE:
                child = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_regu, parent, false);
                holder = new GroupMemberViewHolder(ctx, child);
                break;
            case WFH_TYPE:
                child = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.wfo_wfh_item, parent, false);
                holder = new GroupWorkStatusViewHolder(ctx, child);
                break;
            default:
                throw new IllegalArgumentException("Invalid viewType");
        }
        return holder;
    }

    @Override
    public boolean isChild(int viewType) {
        // Only the two constants count as child types.
        return (viewType == WFH_TYPE || viewType == STANDAR_TYPE);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, final int flatPosition,
                                             ExpandableGroup group, int childIndex) {
        // The type is read from the flat position, so the cast below matches the layout created
        // for that same type in onCreateChildViewHolder.
        final int viewType = getItemViewType(flatPosition);
        StatusAttendance status = (StatusAttendance) group;
        final MyGroupMember member = status.getItems().get(childIndex);

        switch (viewType) {
            case STANDAR_TYPE:
                GroupMemberViewHolder holderChild = (GroupMemberViewHolder) holder;

                holderChild.name.setText(member.getCompleteName());

                // Relabelling happens only when either pkss type resource matches. Then only a
                // nonzero ro_user_id with level/name 1/"danru" or 2/"satpam" gets a
                // string-resource label. Any other nonzero ro_user_id shows the position name.
                if ("globalArrow".equalsIgnoreCase(ctx.getResources().getString(R.string.pkss_type))
                        || ("globalArrow".equalsIgnoreCase(ctx.getResources().getString(R.string.pkss_do_type)))) {
                    if (member.getRo_user_id() != 0) {
                        if (member.getPosition().getLevel_id() == 1 && member.getPosition().getName().equalsIgnoreCase("danru")) {
                            holderChild.jabatan.setText(ctx.getResources().getString(R.string.branch_manager));
                        } else if (member.getPosition().getLevel_id() == 2 && member.getPosition().getName().equalsIgnoreCase("satpam")) {
                            holderChild.jabatan.setText(ctx.getResources().getString(R.string.relationship_officer));
                        } else {
                            holderChild.jabatan.setText(member.getPosition().getName());
                        }
                    } else {
                        holderChild.jabatan.setText(member.getPosition().getName());
                    }
                } else {
                    holderChild.jabatan.setText(member.getPosition().getName());
                }

                // The listener is set again on every bind, so a recycled row opens the dialog for
                // the member it shows now.
                holderChild.lyt_parent.setOnClickListener(view -> {
                    DialogActionButton actionButton = new DialogActionButton(ctx);
                    actionButton.showActionDialog(member);
                });

                ImageUtil.displayRoundImage(holderChild.image, member.getPhotoUrl(), null);
                // Runs after the static fields are filled and swaps this holder's Firebase
                // listener for one tied to the current member.
                setGroupMember(holderChild,member);
                break;
            case WFH_TYPE:
                GroupWorkStatusViewHolder holderWorkStatus = (GroupWorkStatusViewHolder) holder;
                // The nested list is rebuilt on each bind: change animations are turned off, a
                // fresh vertical LinearLayoutManager is set, and a new adapter replaces the old
                // one.
                holderWorkStatus.recyclerView.setVisibility(View.VISIBLE);
                RecyclerView.ItemAnimator animator1 = holderWorkStatus.recyclerView.getItemAnimator();
                if (animator1 instanceof DefaultItemAnimator) {
                    ((DefaultItemAnimator) animator1).setSupportsChangeAnimations(false);
                }
                holderWorkStatus.recyclerView.setLayoutManager(new LinearLayoutManager(ctx));

                List<MyGroupMember> masterMember = status.getItems();
                List<StatusAttendance> statusAttendance = new ArrayList<>();
                List<MyGroupMember> hadir = new ArrayList<>();
                List<MyGroupMember> notHadir = new ArrayList<>();

                // Each member is stamped ATTENDANCE or NOT_ATTENDANCE by whether
                // getAttendandceToday is non-null, and lands in exactly one list; five members
                // with two attendance records give groups of two and three. The stamp stays on the
                // shared member objects and is what StatusAttendanceAdapter reads back.
                for (MyGroupMember memberItem : masterMember) {
                    if (memberItem.getAttendandceToday()!= null) {
                        memberItem.setTypeAttendanceStatus(StatusAttendance.ATTENDANCE);
                        hadir.add(memberItem);
                    } else {
                        memberItem.setTypeAttendanceStatus(StatusAttendance.NOT_ATTENDANCE);
                        notHadir.add(memberItem);
                    }
                }
                // The group order is fixed, with attended members first and then not-yet-attended,
                // each carrying its matching type constant.
                statusAttendance.add(new StatusAttendance("Hadir", hadir, StatusAttendance.ATTENDANCE));
                statusAttendance.add(new StatusAttendance("Belum Hadir", notHadir,StatusAttendance.NOT_ATTENDANCE));
                MultiStatusAttendanceAdapter adapter = new MultiStatusAttendanceAdapter(ctx,statusAttendance);
                holderWorkStatus.recyclerView.setAdapter(adapter);
                break;
        }
    }

    @Override
    public void onBindGroupViewHolder(StatusViewHolder holder, int flatPosition,
                                      ExpandableGroup group) {
        holder.setStatusAttendance(group);
    }

    /**
     * Detaches the listener this holder registered for a previous member before adding a new one;
     * without this, a recycled row would keep receiving updates for its old member and mix two
     * people's states.
     */
    private void setGroupMember(GroupMemberViewHolder holder, final MyGroupMember member) {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference();

        ValueEventListener previous = memberListeners.remove(holder);
        Query previousQuery = memberQueries.remove(holder);
        if (previous != null && previousQuery != null) {
            previousQuery.removeEventListener(previous);
        }
        // The table name comes from AppController, and records are matched on their id child
        // against the member's user id as an int; the query can return several children, but only
        // the first is read.
        Query query = ref.child(AppController.getFirebaseUserTable()).orderByChild("id").equalTo(member.getUser().getId().intValue());
        ValueEventListener listener = query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // get userFirebase by User ID
                List<UserFirebaseModel> users = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    UserFirebaseModel userFirebase = child.getValue(UserFirebaseModel.class);
                    users.add(userFirebase);
                }
                // No matching record shows the never-online text in red, and a record with a null
                // status shows (offline) in red. A status of online in any letter case shows
                // (online) in green. Any other status, for example away, is replaced by (offline)
                // in red, with the last-seen line shown.
                if (users.size() > 0) {
                    if (users.get(0).getStatus() != null) {
                        holder.status.setText("(" + users.get(0).getStatus() + ")");
                        holder.lastSeen.setVisibility(View.GONE);
                        if (users.get(0).getStatus().equalsIgnoreCase("online")) {
                            holder.status.setTextColor(ctx.getResources().getColor(R.color.green_900));
                        } else {
                            holder.status.setText("(offline)");
                            // The last-seen line is the last_seen resource text, a space, and the
                            // record's lastSeen value.
                            holder.lastSeen.setText(String.format(ctx.getResources().getString(R.string.last_seen) + " %s", users.get(0).getLastSeen()));
                            holder.lastSeen.setVisibility(View.VISIBLE);
                            holder.status.setTextColor(ctx.getResources().getColor(R.color.red_A700));
                        }
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.VISIBLE);
                    } else {
                        holder.status.setText("(offline)");
                        holder.status.setTextColor(ctx.getResources().getColor(R.color.red_A700));
                        holder.lastSeen.setVisibility(View.GONE);
                    }
                } else {
                    holder.status.setText(ctx.getResources().getString(R.string.neverOnline));
                    holder.status.setTextColor(ctx.getResources().getColor(R.color.red_A700));
                    holder.progressBar.setVisibility(View.GONE);
                    holder.status.setVisibility(View.VISIBLE);
                    holder.lastSeen.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled query shows (offline) and hides the spinner but leaves the text
                // color unchanged.
                holder.status.setText("(offline)");
                holder.progressBar.setVisibility(View.GONE);
                holder.status.setVisibility(View.VISIBLE);
            }
        });
        // Stored after the listener is attached, so the next bind of this holder finds both
        // entries and can detach them.
        memberQueries.put(holder, query);
        memberListeners.put(holder, listener);
    }
}
