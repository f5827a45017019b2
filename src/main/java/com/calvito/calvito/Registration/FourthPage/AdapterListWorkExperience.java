/*
 * Shows the cached work-experience entries in a RecyclerView, one row per entry with company,
 * position and the in and out dates. The adapter keeps the list reference passed to its
 * constructor, so a removal also changes the caller's list. Deleting a row removes it from that
 * list, writes the list back into AppController's registration data and refreshes every row.
 */
package com.calvito.calvito.Registration.FourthPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Success;
import com.calvito.calvito.R;
import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.Registration.Model.WorkExperienceModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterListWorkExperience extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context ctx;
    /**
     * Replaced by the constructor argument, so the adapter and its caller share one list object.
     */
    private List<WorkExperienceModel> items = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(View view, Success obj, int position);
    }

    public AdapterListWorkExperience(Context context, List<WorkExperienceModel> items) {
        this.items = items;
        ctx = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_education, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are never reused, and every change calls notifyDataSetChanged. The click
        // listener reads the position when tapped.
        holder.setIsRecyclable(false);
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            WorkExperienceModel p = items.get(position);

            view.txtCompanyName.setText(p.getCompany_name());
            view.txtPosition.setText(p.getPosition());
            // String.valueOf turns a null date into the text "null" instead of throwing.
            view.txtYearIn.setText( String.valueOf(p.getMonth_and_year_in()));
            view.txtYearOut.setText( String.valueOf(p.getMonth_and_year_out()));

            // Tapping this button deletes the entry at the row's current position.
            view.btEdit.setOnClickListener(view1 -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    deleteItem(pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties the shared list itself, so the caller's list is emptied as well.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCompanyName;
        public TextView txtPosition;
        public TextView txtYearIn;
        public TextView txtYearOut;
        public View lyt_parent;
        public ImageButton btEdit;

        public OriginalViewHolder(View v) {
            super(v);
            txtPosition =  v.findViewById(R.id.txtPendidikan);
            txtCompanyName =  v.findViewById(R.id.txtSchoolNameEducation);
            txtYearOut =  v.findViewById(R.id.txtYearOut);
            txtYearIn =  v.findViewById(R.id.txtYearIn);
            btEdit = (ImageButton) v.findViewById(R.id.btEdit);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Removes the entry at index i, stores the shortened list in the registration data held by
     * AppController and redraws all rows. For example, removing index 1 from three items moves the
     * third entry to index 1.
     */
    public void deleteItem(int i) {
        RegistrationModel registrationModel = AppController.getRegistrationData();

        items.remove(i);
        registrationModel.setWorkExperienceModelList(items);

        AppController.setRegistrationData(registrationModel);
        notifyDataSetChanged();
    }

}
