/*
 * Holds the list of qualification items read from the "qualifications" JSON key, and can be passed
 * between Android components as a Parcelable or Serializable; the parcel carries only that one
 * list, written and read back as a typed list.
 */
package com.calvito.calvito.Registration.ThirdPage.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Qualification implements Parcelable, Serializable {

	@SerializedName("qualifications")
	@Expose
	private List<QualificationsItem> qualifications;

	protected Qualification(Parcel in) {
		// Reads the list with QualificationsItem.CREATOR, mirroring writeToParcel, so both sides
		// must keep the same single field in the same order.
		qualifications = in.createTypedArrayList(QualificationsItem.CREATOR);
	}

	public static final Creator<Qualification> CREATOR = new Creator<Qualification>() {
		@Override
		public Qualification createFromParcel(Parcel in) {
			return new Qualification(in);
		}

		@Override
		public Qualification[] newArray(int size) {
			return new Qualification[size];
		}
	};

	public void setQualifications(List<QualificationsItem> qualifications){
		this.qualifications = qualifications;
	}

	public List<QualificationsItem> getQualifications(){
		return qualifications;
	}

	@Override
 	public String toString(){
		return 
			"Qualification{" + 
			"qualifications = '" + qualifications + '\'' + 
			"}";
		}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(qualifications);
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds no file descriptors.
		return 0;
	}
}
