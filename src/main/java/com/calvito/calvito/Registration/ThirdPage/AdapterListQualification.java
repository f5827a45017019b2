/*
 * Shows the qualification entries collected on the third registration page in a RecyclerView, one
 * item_list_education row each. The adapter works on the caller's list itself. Deleting a row
 * removes it from that same list, writes the list back into the registration data held by
 * AppController, and redraws the whole view.
 */
package com.calvito.calvito.Registration.ThirdPage;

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
import com.calvito.calvito.Registration.Model.QualificationModel;
import com.calvito.calvito.Registration.Model.RegistrationModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterListQualification extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	private Context ctx;
	/**
	 * The constructor replaces this empty list with its argument, so the adapter and its caller
	 * share one list object.
	 */
	private List<QualificationModel> items = new ArrayList<>();
	
	public interface OnItemClickListener {
		void onItemClick(View view, Success obj, int pos);
	}
	
	public AdapterListQualification(Context ctx, List<QualificationModel> items) {
		this.items = items;
		this.ctx = ctx;
	}
	
	public class OriginalViewHolder extends RecyclerView.ViewHolder {
		public TextView txtQualification;
		public TextView txtSchoolName;
		public TextView txtCity;
		public TextView txtYear;
		public ImageButton btEdit;
		public View lyt_parent;
		
		public OriginalViewHolder(View v) {
			super(v);
			txtQualification = (TextView) v.findViewById(R.id.txtPendidikan);
			txtSchoolName = (TextView) v.findViewById(R.id.txtSchoolNameEducation);
			txtYear = (TextView) v.findViewById(R.id.txtYearOut);
			// txtCity is bound to the view with id txtYearIn, and onBindViewHolder writes the city
			// name into it.
			txtCity = (TextView) v.findViewById(R.id.txtYearIn);
			btEdit = v.findViewById(R.id.btEdit);
			lyt_parent = v.findViewById(R.id.lyt_parent);
		}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_education, parent, false);
		RecyclerView.ViewHolder vh;
		vh = new OriginalViewHolder(v);
		return vh;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// A holder marked non-recyclable is not reused by RecyclerView for another position.
		holder.setIsRecyclable(false);
		if (holder instanceof OriginalViewHolder) {
			OriginalViewHolder view = (OriginalViewHolder) holder;
			final QualificationModel current = items.get(position);
			
			view.txtSchoolName.setText(current.getAgency_company_name());
			view.txtCity.setText(String.valueOf(current.getCityName()));
			view.txtYear.setText(String.valueOf(current.getYear()));
			view.txtQualification.setText(current.getQualificationDesc());
			
			// Tapping btEdit removes the row through deleteItem rather than opening an editor.
			view.btEdit.setOnClickListener(view1 -> {
				// The position is read when clicked, and clicks are ignored while a rebind is pending.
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
	 * Removes the entry by adapter position, then stores the shortened list in the cached
	 * RegistrationModel so the cache matches the rows on screen. Example: with three entries,
	 * deleting pos 1 keeps entries 0 and 2, which are redrawn at positions 0 and 1. The call
	 * expects AppController to already hold a registration model.
	 */
	public void deleteItem(int pos) {
		RegistrationModel data = AppController.getRegistrationData();
		items.remove(pos);
		data.setQualificationModelList(items);
		AppController.setRegistrationData(data);
		notifyDataSetChanged();
	}
}
