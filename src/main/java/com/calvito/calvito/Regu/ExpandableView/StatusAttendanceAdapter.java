/*
 * Binds an expandable list of attendance groups whose children are all member rows, filling in
 * name, position label, attendance badge, photo and last-seen line. Each child bind builds an API
 * client from the logged-in user's token and stores it in a field. It then requests the member's
 * latest tracking record, and the reply is applied only if the row still shows the same member.
 * The position label and badge depend on the pkss and provost resource strings, and tapping a row
 * opens the action dialog for its member.
 */
package com.calvito.calvito.Regu.ExpandableView;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.Regu.ActionButton.DialogActionButton;
import com.calvito.calvito.Utility.DateUtil;
import com.calvito.calvito.Utility.ImageUtil;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class StatusAttendanceAdapter extends ExpandableRecyclerViewAdapter<StatusViewHolder, GroupMemberViewHolder> {

    private Context ctx;
    /**
     * Replaced on every child bind just before setGroupMemberFromAPI uses it, so each request
     * carries the token read at that bind.
     */
    APIInterfacesRest apiInterfacesRest;

    public StatusAttendanceAdapter(Context context, List<? extends ExpandableGroup> groups) {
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
    public GroupMemberViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Only one child layout exists, so viewType is not consulted.
        View child = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_regu, parent, false);
        return new GroupMemberViewHolder(ctx, child);
    }

    @Override
    public void onBindChildViewHolder(final GroupMemberViewHolder holder, int flatPosition,
                                      ExpandableGroup group, int childIndex) {
        final MyGroupMember member = ((StatusAttendance) group).getItems().get(childIndex);
        // Must be assigned before setGroupMemberFromAPI runs at the end of this method, which
        // reads this field.
        apiInterfacesRest = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        holder.name.setText(member.getCompleteName());
        //check if pkss Type is globalArrow or not
        if ("globalArrow".equalsIgnoreCase(ctx.getResources().getString(R.string.pkss_type)) || "globalArrow".equalsIgnoreCase(ctx.getResources().getString(R.string.pkss_do_type))) {
            // Only a non-zero ro_user_id can get a resource label: level 1 named danru gets
            // branch_manager, level 2 named satpam gets relationship_officer, and anything else
            // gets the plain position name.
            if (member.getRo_user_id() != 0) {
                if (member.getPosition().getLevel_id() == 1 && member.getPosition().getName().equalsIgnoreCase("danru")) {
                    holder.jabatan.setText(ctx.getResources().getString(R.string.branch_manager));
                } else if (member.getPosition().getLevel_id() == 2 && member.getPosition().getName().equalsIgnoreCase("satpam")) {
                    holder.jabatan.setText(ctx.getResources().getString(R.string.relationship_officer));
                } else {
                    holder.jabatan.setText(member.getPosition().getName());
                }
            } else {
                holder.jabatan.setText(member.getPosition().getName());
            }
        }

        //check if provost Type is globalArrow
        if ("globalArrow".equalsIgnoreCase(ctx.getString(R.string.provost_type))) {


            // The badge is made visible only for stamp 1 or 0; any other stamp falls through the
            // switch and leaves the badge untouched.
            if (member.getTypeAttendanceStatus() == StatusAttendance.ATTENDANCE || member.getTypeAttendanceStatus() == StatusAttendance.NOT_ATTENDANCE)
                holder.statusAttendance.setVisibility(View.VISIBLE);

            switch (member.getTypeAttendanceStatus()) {
                case StatusAttendance.ATTENDANCE:
                    holder.statusAttendance.setText(ctx.getText(R.string.hadir));

                    // Context.getColor(int) exists from API 23, so on older devices the badge text
                    // changes but keeps its existing color.
                    if (Build.VERSION.SDK_INT >= 23)
                        holder.statusAttendance.setTextColor(ctx.getColor(R.color.green_500));

                    break;

                case StatusAttendance.NOT_ATTENDANCE:
                    holder.statusAttendance.setText(ctx.getText(R.string.notYetHadir));

                    if (Build.VERSION.SDK_INT >= 23)
                        holder.statusAttendance.setTextColor(ctx.getColor(R.color.red_500));

                    break;

            }

        } else {
            // When the provost check fails, the position name is written here and overrides the
            // pkss label; for example, a level-1 danru with a non-zero ro_user_id first gets
            // branch_manager and ends up showing danru.
            holder.jabatan.setText(member.getPosition().getName());
        }


        holder.lyt_parent.setOnClickListener(view -> {
            DialogActionButton actionButton = new DialogActionButton(ctx);
            actionButton.showActionDialog(member);
            Timber.e("lyt_paren on click");
        });

        ImageUtil.displayRoundImage(holder.image, member.getPhotoUrl(), null);
        // The tracking request starts after the visible fields are set, and its reply only touches
        // the spinner, status and last-seen views.
        setGroupMemberFromAPI(holder, member);
    }

    @Override
    public void onBindGroupViewHolder(StatusViewHolder holder, int flatPosition,
                                      ExpandableGroup group) {
        holder.setStatusAttendance(group);
    }

    private void setGroupMember(GroupMemberViewHolder holder, final MyGroupMember member) {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference();
        //kondisi ini dijalankan ketika tidak menggunaka tracking, maka get status diambil dari firebase
        ref.child(AppController.getFirebaseUserTable()).orderByChild("id").equalTo(member.getUser().getId().intValue()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // get userFirebase by User ID
                List<UserFirebaseModel> users = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    UserFirebaseModel userFirebase = child.getValue(UserFirebaseModel.class);
                    users.add(userFirebase);
                }
                if (users.size() > 0) {
                    if (users.get(0).getStatus() != null) {
                        holder.status.setText("(" + users.get(0).getStatus() + ")");
                        holder.lastSeen.setVisibility(View.GONE);
                        if (users.get(0).getStatus().equalsIgnoreCase("online")) {
                            holder.status.setTextColor(ctx.getResources().getColor(R.color.green_900));
                        } else {
                            holder.status.setText("(offline)");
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
                holder.status.setText("(offline)");
                holder.progressBar.setVisibility(View.GONE);
                holder.status.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Fetches the member's tracking record through getPersonnelTracking, using the member id as a
     * string, and applies it to the holder asynchronously.
     */
    private void setGroupMemberFromAPI(GroupMemberViewHolder holder, MyGroupMember member) {
        //kondisi ini dijalankan ketika pakai tracking
        holder.itemView.setTag(member);
        Call<DTO<UserFirebaseModel>> call = apiInterfacesRest.getPersonnelTracking(member.getId().toString());
        call.enqueue(new Callback<DTO<UserFirebaseModel>>() {
            @Override
            public void onResponse(Call<DTO<UserFirebaseModel>> call, Response<DTO<UserFirebaseModel>> response) {
                if (holder.itemView.getTag() != member) return;
                // HTTP success with body status 200 and a tracking record shows the last-seen
                // line. A 200 with no record and a non-zero neverLogin shows never-online in red,
                // and a 200 with no record and neverLogin 0 only hides the spinner and last-seen
                // line. Any other body status or HTTP error hides the spinner and status.
                if (response.isSuccessful()) {
                    holder.progressBar.setVisibility(View.GONE);
                    if (response.body().getStatusCode() == 200) {
                        holder.lastSeen.setVisibility(View.GONE);
                        if (response.body().getSuccess() != null) {
                            // trackedAt is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown
                            // as dd MMM yyyy HH:mm after the last_seen text.
                            holder.lastSeen.setText(String.format(ctx.getResources().getString(R.string.last_seen) + " %s", DateUtil.convertStringDateToAnotherStringDate(response.body().getSuccess().getTrackedAt(),"yyyy-MM-dd HH:mm:ss","dd MMM yyyy HH:mm")));
                            holder.lastSeen.setVisibility(View.VISIBLE);
                        } else if (member.getNeverLogin() != 0) {
                            holder.status.setText(ctx.getResources().getString(R.string.neverOnline));
                            holder.status.setTextColor(ctx.getResources().getColor(R.color.red_A700));
                            holder.status.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.GONE);
                    }
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.status.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DTO<UserFirebaseModel>> call, Throwable t) {
                // A failure for a row that has since been rebound is ignored just like a stale
                // response; otherwise it hides the spinner and status and logs the message.
                if (holder.itemView.getTag() != member) return;
                holder.progressBar.setVisibility(View.GONE);
                holder.status.setVisibility(View.GONE);
                Timber.e("onFailure when get status caused by : " + t.getLocalizedMessage());
            }
        });
    }
}
