/*
 * Holds the list of education entries from the education lookup. Gson fills it from the
 * "educations" JSON key, and Android can pass it between components as a Parcelable or a
 * Serializable.
 */
package com.calvito.calvito.Registration.SecondPage.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Educations implements Parcelable, Serializable {
	
	/**
	 * Reads the list back with the EducationsItem creator. It must mirror writeToParcel, which
	 * writes that typed list as its only value.
	 */
	protected Educations(Parcel in) {
		educations = in.createTypedArrayList(EducationsItem.CREATOR);
	}
	
	public static final Creator<Educations> CREATOR = new Creator<Educations>() {
		@Override
		public Educations createFromParcel(Parcel in) {
			return new Educations(in);
		}
		
		@Override
		public Educations[] newArray(int size) {
			return new Educations[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(educations);
	}
	
	@Expose
	@SerializedName("educations")
	private List<EducationsItem> educations;
	
	public void setEducations(List<EducationsItem> educations) {
		this.educations = educations;
	}
	
	public List<EducationsItem> getEducations() {
		return educations;
	}
	
	@Override
	public String toString() {
		return
				"Educations{" +
						"educations = '" + educations + '\'' +
						"}";
	}
}
