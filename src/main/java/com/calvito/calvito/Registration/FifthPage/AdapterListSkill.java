package com.calvito.calvito.Registration.FifthPage;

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
import com.calvito.calvito.Registration.Model.SkillModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the caller's list by reference, so deleting here also removes the item from the list the
 * fragment holds.
 */
public class AdapterListSkill extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private List<SkillModel> items = new ArrayList<>();
    private Context ctx;
    public interface OnItemClickListener {
        void onItemClick(View view, Success success, int pos);
    }

    // Provide a reference to the views for each data item, Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSkillName;
        public TextView txtSkillDesc;
        public ImageButton btEdit;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            txtSkillName = (TextView)v.findViewById(R.id.txtSkillName);
            txtSkillDesc = (TextView) v.findViewById(R.id.txtSkillDesc);
            btEdit = (ImageButton) v.findViewById(R.id.btEdit);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }


    public AdapterListSkill(Context context, List<SkillModel> items) {
        this.items = items;
        ctx = context;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_skill, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders are never recycled, so each bound row keeps its own listener. The position
        // is read when clicked, and clicks are ignored while a rebind is pending.
        holder.setIsRecyclable(false);
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            final SkillModel p = items.get(position);
           view.txtSkillName.setText(p.getSkill_name());
           view.txtSkillDesc.setText(p.getSkill_description());

            // The edit button removes the item rather than opening an editor.
            view.btEdit.setOnClickListener(v -> {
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

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the item, writes the shortened list back into the cached registration data and
     * redraws every row. The cached data must already exist, since it is dereferenced without a
     * null check. A position outside the list throws.
     */
    public void deleteItem(int position){
        RegistrationModel registrationModel = AppController.getRegistrationData();
        items.remove(position);
        registrationModel.setSkillModelList(items);
        AppController.setRegistrationData(registrationModel);
        notifyDataSetChanged();
    }
}
