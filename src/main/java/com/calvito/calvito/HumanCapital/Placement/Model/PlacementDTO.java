/*
 * Wraps the "personnel_careers" JSON array as a list of PersonnelCareersDTO. Parcelling writes the
 * whole list as a typed list, so each element goes through that class's own writeToParcel and
 * Parcel constructor. A null list is written as a count of -1 and read back as null.
 */
package com.calvito.calvito.HumanCapital.Placement.Model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressLint("ParcelCreator")
public class PlacementDTO implements Serializable, Parcelable {

	@Expose
	@SerializedName("personnel_careers")
	private List<PersonnelCareersDTO> personnelCareers;

	protected PlacementDTO(Parcel in) {
		// Uses the element type's CREATOR for each entry; an empty list comes back as an empty
		// ArrayList.
		personnelCareers = in.createTypedArrayList(PersonnelCareersDTO.CREATOR);
	}

	public static final Creator<PlacementDTO> CREATOR = new Creator<PlacementDTO>() {
		@Override
		public PlacementDTO createFromParcel(Parcel in) {
			return new PlacementDTO(in);
		}

		@Override
		public PlacementDTO[] newArray(int size) {
			return new PlacementDTO[size];
		}
	};

	public void setPersonnelCareers(List<PersonnelCareersDTO> personnelCareers){
		this.personnelCareers = personnelCareers;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up here.
	 */
	public List<PersonnelCareersDTO> getPersonnelCareers(){
		return personnelCareers;
	}

	@Override
 	public String toString(){
		return 
			"PlacementDTO{" + 
			"personnel_careers = '" + personnelCareers + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int i) {
		// writeTypedList writes the element count, then each element; this pairs with
		// createTypedArrayList in the Parcel constructor.
		parcel.writeTypedList(personnelCareers);
	}
}
