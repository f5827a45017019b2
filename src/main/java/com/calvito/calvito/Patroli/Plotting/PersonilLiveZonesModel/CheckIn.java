/*
 * Holds one check-in record that Gson fills from the JSON keys named in each @SerializedName. The
 * record can move between Android components as a Parcelable or through Java serialization.
 * Getters and setters only copy values. The Parcel constructor and writeToParcel form the two
 * halves of one positional format, and CREATOR links them when the framework rebuilds an instance.
 */
package com.calvito.calvito.Patroli.Plotting.PersonilLiveZonesModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckIn implements Parcelable, Serializable {

	@SerializedName("check_in_at_project_date")
	@Expose
	private String checkInAtProjectDate;

	@SerializedName("latitude")
	@Expose
	private String latitude;

	/**
	 * This is a primitive int, so a record whose JSON lacks this key, or carries null for it,
	 * keeps the default 0 rather than null.
	 */
	@SerializedName("max_check_in_duration_in_minutes")
	@Expose
	private int maxCheckInDurationInMinutes;

	@SerializedName("check_in_at_project_date_time")
	@Expose
	private String checkInAtProjectDateTime;

	@SerializedName("check_in_at")
	@Expose
	private String checkInAt;

	@SerializedName("check_in_at_project_time")
	@Expose
	private String checkInAtProjectTime;

	@SerializedName("longitude")
	@Expose
	private String longitude;

	public void setCheckInAtProjectDate(String checkInAtProjectDate){
		this.checkInAtProjectDate = checkInAtProjectDate;
	}

	public String getCheckInAtProjectDate(){
		return checkInAtProjectDate;
	}

	public void setLatitude(String latitude){
		this.latitude = latitude;
	}

	public String getLatitude(){
		return latitude;
	}

	public void setMaxCheckInDurationInMinutes(int maxCheckInDurationInMinutes){
		this.maxCheckInDurationInMinutes = maxCheckInDurationInMinutes;
	}

	public int getMaxCheckInDurationInMinutes(){
		return maxCheckInDurationInMinutes;
	}

	public void setCheckInAtProjectDateTime(String checkInAtProjectDateTime){
		this.checkInAtProjectDateTime = checkInAtProjectDateTime;
	}

	public String getCheckInAtProjectDateTime(){
		return checkInAtProjectDateTime;
	}

	public void setCheckInAt(String checkInAt){
		this.checkInAt = checkInAt;
	}

	public String getCheckInAt(){
		return checkInAt;
	}

	public void setCheckInAtProjectTime(String checkInAtProjectTime){
		this.checkInAtProjectTime = checkInAtProjectTime;
	}

	public String getCheckInAtProjectTime(){
		return checkInAtProjectTime;
	}

	public void setLongitude(String longitude){
		this.longitude = longitude;
	}

	public String getLongitude(){
		return longitude;
	}

	/**
	 * Rebuilds an instance by reading values by position, so the six string reads and one int read
	 * must keep the exact order and types that writeToParcel uses. Moving or retyping one field on
	 * only one side shifts every value read after it.
	 */
	protected CheckIn(Parcel in) {
		checkInAtProjectDate = in.readString();
		latitude = in.readString();
		maxCheckInDurationInMinutes = in.readInt();
		checkInAtProjectDateTime = in.readString();
		checkInAt = in.readString();
		checkInAtProjectTime = in.readString();
		longitude = in.readString();
	}

	/**
	 * The Android framework looks up this field by its exact name to recreate CheckIn objects and
	 * arrays from a Parcel.
	 */
	public static final Creator<CheckIn> CREATOR = new Creator<CheckIn>() {
		@Override
		public CheckIn createFromParcel(Parcel in) {
			return new CheckIn(in);
		}

		@Override
		public CheckIn[] newArray(int size) {
			return new CheckIn[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the values in the order the Parcel constructor reads them back. Null strings are
		// allowed, because writeString records null and readString returns it.
		dest.writeString(checkInAtProjectDate);
		dest.writeString(latitude);
		dest.writeInt(maxCheckInDurationInMinutes);
		dest.writeString(checkInAtProjectDateTime);
		dest.writeString(checkInAt);
		dest.writeString(checkInAtProjectTime);
		dest.writeString(longitude);
	}
}
