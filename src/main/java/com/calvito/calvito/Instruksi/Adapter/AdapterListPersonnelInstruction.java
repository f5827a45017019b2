/*
 * Lists the personnel assigned to an instruction, one row per InstructionPersonnelDetailsBean.
 * Each row shows the person's name, a read badge, start and end times, a photo loaded with Glide,
 * and a live online status read from the Firebase Realtime Database. Tapping most parts of a row
 * goes through openDetailAt to openDetail, which writes this person's feedbacks into the static
 * ListInstructionActivity.selectionInstruction and starts DetailInstruksi with it. The more button
 * dials the person's phone instead. Each row's Firebase listener is stored in the status
 * TextView's tag, so a recycled view drops its old listener before a new one is added.
 */
package com.calvito.calvito.Instruksi.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.Instruksi.Activity.DetailInstruksi;
import com.calvito.calvito.Instruksi.ListInstructionPersonnel.ListInstructionActivity;
import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.ModelService.Instruksi.InstructionById.InstructionPersonnelDetailsBean;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterListPersonnelInstruction extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself. The mutators below change it and notify the RecyclerView;
     * changes the caller makes directly do not redraw the rows.
     */
    private List<InstructionPersonnelDetailsBean> items;
    private Context ctx;

    /**
     * These view type codes are compared in onCreateViewHolder; getItemViewType only returns
     * VIEW_ITEM.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_SECTION = 0;
    private int hiddenSetting = -10051988;


    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, InstructionPersonnelDetailsBean item, int position);
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public AdapterListPersonnelInstruction(Context context, List<InstructionPersonnelDetailsBean> items) {
        this.items = items;
        ctx = context;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtStart, txtEnd;
        ImageView ivPeople, moreButton;
        TextView txtReadStatus;
        LinearLayout parentLayout;
        TextView txtStatus;
        ProgressBar progressBar;
        MaterialRippleLayout materialRippleLayout;

        public OriginalViewHolder(View v) {
            super(v);
            txtName = v.findViewById(R.id.txtName);
            txtStart = v.findViewById(R.id.txtStart);
            txtEnd = v.findViewById(R.id.txtEnd);
            ivPeople = v.findViewById(R.id.imgPeople);
            txtReadStatus = v.findViewById(R.id.txtNotif);
            parentLayout = v.findViewById(R.id.layoutParent);
            txtStatus = v.findViewById(R.id.txtStatus);
            progressBar = v.findViewById(R.id.progressBar);
            moreButton = v.findViewById(R.id.more);
            materialRippleLayout = v.findViewById(R.id.materialLayout);
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title_section;

        SectionViewHolder(View v) {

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
        // Only VIEW_ITEM rows get the personnel layout; any other type falls back to the section
        // layout.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_instruction_personal, parent, false);
            vh = new OriginalViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_instruksi, parent, false);
            vh = new SectionViewHolder(v);
        }

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The list is indexed by the bound position, which must be in range of the current list.
        InstructionPersonnelDetailsBean instruksiPersonal = this.items.get(position);

        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            //Setting readStatus
            String readStatus;
            // A read value of 0 shows "D" on a red circle and 1 shows "R" on a green circle. Any
            // other value shows "D" but leaves the badge background as it was from an earlier bind
            // of this view.
            switch (instruksiPersonal.getRead()) {
                case 0:
                    readStatus = "D";
                    view.txtReadStatus.setBackground(ctx.getDrawable(R.drawable.red_circle_24dp));
                    break;
                case 1:
                    readStatus = "R";
                    view.txtReadStatus.setBackground(ctx.getDrawable(R.drawable.green_circle_24dp));
                    break;
                default:
                    readStatus = "D";
            }
            view.txtReadStatus.setText(readStatus);


            // getPersonnel() is dereferenced here and again for the user id, photo and phone, so a
            // null personnel throws during binding.
            view.txtName.setText(instruksiPersonal.getPersonnel().getCompleteName());

            // The lambdas read the holder's current position and items at tap time. Every tap target,
            // except the call button, leads to openDetail.
            view.materialRippleLayout.setOnClickListener(U -> openDetailAt(holder));
            view.txtName.setOnClickListener(U -> openDetailAt(holder));
            view.txtStart.setOnClickListener(U -> openDetailAt(holder));
            view.txtEnd.setOnClickListener(U -> openDetailAt(holder));
            view.txtReadStatus.setOnClickListener(U -> openDetailAt(holder));
            view.txtStatus.setOnClickListener(U -> openDetailAt(holder));
            view.progressBar.setOnClickListener(U -> openDetailAt(holder));

            // An empty start shows "-". A null start or any exception from formatting is printed
            // and also shows "-".
            try {
                if (!instruksiPersonal.getStart().isEmpty()) {
                    String start = AppUtil.getLengkapDatetimeFromStringFormatMMM(instruksiPersonal.getStart());
                    view.txtStart.setText(start);
                } else {
                    view.txtStart.setText("-");
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                view.txtStart.setText("-");
            }

            try {
                if (!instruksiPersonal.getEnd().isEmpty()) {
                    String end = AppUtil.getLengkapDatetimeFromStringFormatMMM(instruksiPersonal.getEnd());
                    view.txtEnd.setText(end);
                } else {
                    view.txtEnd.setText("-");
                }


            } catch (Exception ex) {
                ex.printStackTrace();
                view.txtEnd.setText("-");
            }

            //set Status online
            getStatusOnline(view.txtStatus, view.progressBar, instruksiPersonal.getPersonnel().getUserId());

            // The default_pic drawable is shown while the photo loads and again if the load fails.
            Glide.with(ctx).load(instruksiPersonal.getPersonnel().getPhotoUrl()).
                    placeholder(R.drawable.default_pic)
                    .error(R.drawable.default_pic)
                    .into(view.ivPeople);

            view.parentLayout.setOnClickListener(U -> {

                openDetailAt(holder);

            });
            // The photo opens the detail screen, like the other tap targets.
            view.ivPeople.setOnClickListener(U -> {

                openDetailAt(holder);

            });
            // Unlike openDetailAt, this lambda keeps the instruksiPersonal from this bind, not the
            // item at the holder's position when tapped.
            view.moreButton.setOnClickListener(U -> {

                AppUtil.phoneCall(ctx, instruksiPersonal.getPersonnel().getHp());

            });

        } else {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;

        }
    }

    /**
     * Looks up the Firebase user table for records whose "id" equals userId. addValueEventListener
     * keeps listening, so the callbacks run on every later change to those records, not once, and
     * each bind replaces the listener registered earlier for the same row.
     */
    private void getStatusOnline(TextView txtstatus, ProgressBar progressBar, int userId) {
        // The tag holds the {query, listener} pair from this TextView's last bind. Removing that
        // listener stops a recycled view from being updated with the previous person's status.
        Object previous = txtstatus.getTag();
        if (previous instanceof Object[]) {
            Object[] prev = (Object[]) previous;
            ((Query) prev[0]).removeEventListener((ValueEventListener) prev[1]);
        }
        // The query path goes from the database root to the user table and keeps only children
        // whose "id" equals userId.
        DatabaseReference firebaseRef = FirebaseDatabase.getInstance().getReference();
        DatabaseReference childRef = firebaseRef.child(AppController.getFirebaseUserTable());
        Query query = childRef.orderByChild("id").equalTo(userId);

        ValueEventListener listener = new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each matching child is mapped to UserFirebaseModel, but only the first one
                // decides what is shown.
                List<UserFirebaseModel> listStatus = new ArrayList<>();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    listStatus.add(dataSnapshot.getValue(UserFirebaseModel.class));
                }
                if (listStatus.size() > 0) {
                    // A null status changes nothing, so the progress bar stays as it was and the
                    // status text is not made visible.
                    if (listStatus.get(0).getStatus() != null) {
                        txtstatus.setText("(" + listStatus.get(0).getStatus() + ")");
                        // Only "online", in any letter case, keeps the server's text in green. Any
                        // other status is replaced by "(offline)" in red; for example "away"
                        // becomes "(offline)".
                        if (listStatus.get(0).getStatus().equalsIgnoreCase("online")) {
                            txtstatus.setTextColor(ctx.getResources().getColor(R.color.green_900));
                        } else {
                            txtstatus.setText("(offline)");
                            txtstatus.setTextColor(ctx.getResources().getColor(R.color.red_A700));
                        }
                        progressBar.setVisibility(View.GONE);
                        txtstatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    // No user record matched the id, so the neverOnline string is shown in red and
                    // the spinner is hidden.
                    txtstatus.setText(ctx.getResources().getString(R.string.neverOnline));
                    txtstatus.setTextColor(ctx.getResources().getColor(R.color.red_A700));
                    progressBar.setVisibility(View.GONE);
                    txtstatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The text color is not set here, so the color from an earlier result or bind
                // remains.
                txtstatus.setText("(offline)");
                progressBar.setVisibility(View.GONE);
                txtstatus.setVisibility(View.VISIBLE);
            }
        };
        // The listener is added first and then saved in the tag, so the next bind of this TextView
        // can remove it.
        query.addValueEventListener(listener);
        txtstatus.setTag(new Object[]{query, listener});

    }

    /**
     * getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being removed or a
     * layout is pending. The check keeps items.get from receiving -1.
     */
    private void openDetailAt(RecyclerView.ViewHolder holder) {
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) {
            openDetail(items.get(pos), pos);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a personnel row.
        return VIEW_ITEM;
    }

    /**
     * The position must be between 0 and the list size inclusive, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void insertItem(int position, InstructionPersonnelDetailsBean data) {
        items.add(position, data);
        notifyItemInserted(position);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();

    }

    public void addItem(InstructionPersonnelDetailsBean people) {
        items.add(people);
        notifyDataSetChanged();
    }

    /**
     * Each element goes through addItem, so adding n people triggers n full data set refreshes.
     */
    public void addItems(List<InstructionPersonnelDetailsBean> peo) {
        for (InstructionPersonnelDetailsBean p : peo) {
            addItem(p);
        }
    }

    /**
     * This throws IndexOutOfBoundsException for a position outside the current list.
     */
    public InstructionPersonnelDetailsBean getItem(int position) {
        return items.get(position);
    }

    private void openDetail(InstructionPersonnelDetailsBean instructionPersonnelDetailsBean, int position) {

        final Intent intent = new Intent(ctx, DetailInstruksi.class);
        // The extras are read back with InstruksiModelDummy's class loader.
        intent.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
        // This changes the shared static selectionInstruction before it is put in the intent.
        // needFeedback becomes 0 and the feedback list becomes this person's, so whatever was
        // stored there before is replaced for every reader.
        ListInstructionActivity.selectionInstruction.setNeedFeedback(0);
        ListInstructionActivity.selectionInstruction.setInstructionFeedBackList(instructionPersonnelDetailsBean.getFeedbacks());
        intent.putExtra("data", ListInstructionActivity.selectionInstruction);
        ctx.startActivity(intent);

    }

}
