/*
 * Shows the education entries of a registration as a list, one row per EducationModel with level,
 * school name and entry and exit years. Each row's button removes that entry from the list and
 * writes the shortened list back into the registration data held by AppController. The list object
 * passed to the constructor is kept, not copied, so the caller's list shrinks as well.
 */
package com.calvito.calvito.Registration.SecondPage;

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
import com.calvito.calvito.Registration.Model.EducationModel;
import com.calvito.calvito.Registration.Model.RegistrationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds EducationModel entries to item_list_education rows; there is one view type, so every
 * holder is an OriginalViewHolder.
 */
public class AdapterListEducation extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Success obj, int position);
    }

    /**
     * Holds the caller's own list once the constructor runs, so removals here also change that
     * list.
     */
    private List<EducationModel> items = new ArrayList<>();
    private Context context;

    /**
     * Looks up the row's views once when the holder is created, so binding only sets text and
     * listeners.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {

        public TextView txtEducation,txtSchoolName,txtYearOut,txtYearIn;
        public ImageButton btEdit;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            txtEducation = (TextView) v.findViewById(R.id.txtPendidikan);
            txtSchoolName = (TextView) v.findViewById(R.id.txtSchoolNameEducation);
            txtYearOut = (TextView) v.findViewById(R.id.txtYearOut);
            txtYearIn = (TextView) v.findViewById(R.id.txtYearIn);
            btEdit = (ImageButton) v.findViewById(R.id.btEdit);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    public AdapterListEducation(Context context, List<EducationModel> items) {
        this.items = items;
        this.context = context;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_education, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders bound here are marked not recyclable, so RecyclerView will not reuse them for
        // other rows.
        holder.setIsRecyclable(false);
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            EducationModel penghasilanService = items.get(position);
            view.txtSchoolName.setText(penghasilanService.getSchool_or_university_name());
            // The years are ints, so they are turned into strings before setText; otherwise
            // setText(int) would treat them as resource ids.
            view.txtYearIn.setText(String.valueOf(penghasilanService.getYear_in()));
            view.txtYearOut.setText(String.valueOf(penghasilanService.getYear_out()));
            view.txtEducation.setText(penghasilanService.getEducation());
            view.btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when clicked, and clicks are ignored while a rebind is pending.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        deleteItem(pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the entry at position, so position must be between 0 and size minus 1, or
     * List.remove throws. The same list is then stored in the registration model and saved back,
     * and every row is redrawn. For example, with three entries, deleting position 1 leaves two
     * entries, and the stored list also has two.
     */
    public void deleteItem(int position){
        RegistrationModel registrationModel = AppController.getRegistrationData();
        items.remove(position);
        registrationModel.setEducationModelList(items);
        AppController.setRegistrationData(registrationModel);
        notifyDataSetChanged();

    }
}
