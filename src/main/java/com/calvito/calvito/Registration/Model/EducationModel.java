/*
 * Holds one education record of a registration, mapped to JSON keys through Gson annotations, and
 * passed between Android components either as a Parcel or by Java serialization. The parcel
 * constructor and writeToParcel must handle the same five values in the same order, because a
 * Parcel carries no field names.
 */
package com.calvito.calvito.Registration.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EducationModel implements Serializable, Parcelable {

	@SerializedName("education_id")
	@Expose
	int education_id;
	/**
	 * The JSON key school_or_university maps to a field with a longer name, so Gson renames it in
	 * both directions.
	 */
	@SerializedName("school_or_university")
	@Expose
	String school_or_university_name;
	@SerializedName("year_in")
	@Expose
	int year_in;
	@SerializedName("year_out")
	@Expose
	int year_out;
	@SerializedName("education")
	@Expose
	String education;

	public EducationModel() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes: int, string, int, int, string. Any mismatch
	 * shifts values into the wrong fields without an error.
	 */
	protected EducationModel(Parcel in) {
		education_id = in.readInt();
		school_or_university_name = in.readString();
		year_in = in.readInt();
		year_out = in.readInt();
		education = in.readString();
	}

	/**
	 * Android finds this static field by name to rebuild single instances and arrays when
	 * unparcelling.
	 */
	public static final Creator<EducationModel> CREATOR = new Creator<EducationModel>() {
		@Override
		public EducationModel createFromParcel(Parcel in) {
			return new EducationModel(in);
		}

		@Override
		public EducationModel[] newArray(int size) {
			return new EducationModel[size];
		}
	};

	public int getEducation_id() {
		return education_id;
	}

	public void setEducation_id(int education_id) {
		this.education_id = education_id;
	}

	public String getSchool_or_university_name() {
		return school_or_university_name;
	}

	public void setSchool_or_university_name(String school_or_university_name) {
		this.school_or_university_name = school_or_university_name;
	}

	public int getYear_in() {
		return year_in;
	}

	public void setYear_in(int year_in) {
		this.year_in = year_in;
	}

	public int getYear_out() {
		return year_out;
	}

	public void setYear_out(int year_out) {
		this.year_out = year_out;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	@Override
	public String toString() {
		return "EducationModel{" +
				"education_id=" + education_id +
				", school_or_university_name='" + school_or_university_name + '\'' +
				", year_in=" + year_in +
				", year_out=" + year_out +
				", education='" + education + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(education_id);
		dest.writeString(school_or_university_name);
		dest.writeInt(year_in);
		dest.writeInt(year_out);
		dest.writeString(education);
	}
}
