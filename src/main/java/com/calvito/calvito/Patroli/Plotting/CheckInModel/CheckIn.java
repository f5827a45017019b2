/*
 * Holds one check-in record that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable or a Serializable. Gson maps each field from the JSON key named in
 * its @SerializedName. The Parcel constructor and writeToParcel move the same fifteen fields in
 * one fixed order, and Android rebuilds an instance through CREATOR. The nested zone and personnel
 * objects and each attachment item are written in their own parcel formats, so those types must
 * keep their own read and write order in step.
 */
package com.calvito.calvito.Patroli.Plotting.CheckInModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a CheckIn also serializes the attachments list and the nested Zone and
 * Personnel objects, so any non-null one of these whose class is not Serializable makes writing
 * throw NotSerializableException.
 */
public class CheckIn implements Serializable, Parcelable {

	@SerializedName("attachments")
	@Expose
	private List<AttachmentsItem> attachments;

	@SerializedName("check_in_at_project_date")
	@Expose
	private String checkInAtProjectDate;

	@SerializedName("check_out_at_project_time")
	@Expose
	private String checkOutAtProjectTime;

	@SerializedName("check_in_at_project_date_time")
	@Expose
	private String checkInAtProjectDateTime;

	/**
	 * Coordinates are kept as the strings received, and nothing in this class parses them.
	 */
	@SerializedName("check_in_latitude")
	@Expose
	private String checkInLatitude;

	@SerializedName("check_out_longitude")
	@Expose
	private String checkOutLongitude;

	@SerializedName("check_out_at_project_date")
	@Expose
	private String checkOutAtProjectDate;

	@SerializedName("check_out_at_project_date_time")
	@Expose
	private String checkOutAtProjectDateTime;

	@SerializedName("check_out_at")
	@Expose
	private String checkOutAt;

	@SerializedName("check_in_longitude")
	@Expose
	private String checkInLongitude;

	@SerializedName("zone")
	@Expose
	private Zone zone;

	@SerializedName("personnel")
	@Expose
	private Personnel personnel;

	@SerializedName("check_in_at")
	@Expose
	private String checkInAt;

	@SerializedName("check_in_at_project_time")
	@Expose
	private String checkInAtProjectTime;

	@SerializedName("check_out_latitude")
	@Expose
	private String checkOutLatitude;

	/**
	 * A Parcel holds no field names, so this constructor must read in exactly the order
	 * writeToParcel writes. Swapping two string reads silently puts each value in the other's
	 * field, and a type mismatch shifts every read after it.
	 */
	protected CheckIn(Parcel in) {
		// When writeTypedList was given a null list it writes a length of -1, and
		// createTypedArrayList then returns null, so a null attachments list comes back null and
		// not empty.
		attachments = in.createTypedArrayList(AttachmentsItem.CREATOR);
		checkInAtProjectDate = in.readString();
		checkOutAtProjectTime = in.readString();
		checkInAtProjectDateTime = in.readString();
		checkInLatitude = in.readString();
		checkOutLongitude = in.readString();
		checkOutAtProjectDate = in.readString();
		checkOutAtProjectDateTime = in.readString();
		checkOutAt = in.readString();
		checkInLongitude = in.readString();
		// readParcelable reads the class name that writeParcelable stored and loads that class
		// with the given loader; a zone written as null is read back as null.
		zone = in.readParcelable(Zone.class.getClassLoader());
		personnel = in.readParcelable(Personnel.class.getClassLoader());
		checkInAt = in.readString();
		checkInAtProjectTime = in.readString();
		checkOutLatitude = in.readString();
	}

	/**
	 * Any field added to the class must be written here and read in the constructor at the same
	 * position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(attachments);
		dest.writeString(checkInAtProjectDate);
		dest.writeString(checkOutAtProjectTime);
		dest.writeString(checkInAtProjectDateTime);
		dest.writeString(checkInLatitude);
		dest.writeString(checkOutLongitude);
		dest.writeString(checkOutAtProjectDate);
		dest.writeString(checkOutAtProjectDateTime);
		dest.writeString(checkOutAt);
		dest.writeString(checkInLongitude);
		dest.writeParcelable(zone, flags);
		dest.writeParcelable(personnel, flags);
		dest.writeString(checkInAt);
		dest.writeString(checkInAtProjectTime);
		dest.writeString(checkOutLatitude);
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this public static field named CREATOR by reflection when it unparcels a
	 * CheckIn. createFromParcel hands the Parcel to the protected constructor, and newArray serves
	 * typed array reads.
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

	/**
	 * Stores the caller's list reference, so later changes to that list show through
	 * getAttachments and are picked up by the next writeToParcel.
	 */
	public void setAttachments(List<AttachmentsItem> attachments){
		this.attachments = attachments;
	}

	public List<AttachmentsItem> getAttachments(){
		return attachments;
	}

	public void setCheckInAtProjectDate(String checkInAtProjectDate){
		this.checkInAtProjectDate = checkInAtProjectDate;
	}

	public String getCheckInAtProjectDate(){
		return checkInAtProjectDate;
	}

	public void setCheckOutAtProjectTime(String checkOutAtProjectTime){
		this.checkOutAtProjectTime = checkOutAtProjectTime;
	}

	public String getCheckOutAtProjectTime(){
		return checkOutAtProjectTime;
	}

	public void setCheckInAtProjectDateTime(String checkInAtProjectDateTime){
		this.checkInAtProjectDateTime = checkInAtProjectDateTime;
	}

	public String getCheckInAtProjectDateTime(){
		return checkInAtProjectDateTime;
	}

	public void setCheckInLatitude(String checkInLatitude){
		this.checkInLatitude = checkInLatitude;
	}

	public String getCheckInLatitude(){
		return checkInLatitude;
	}

	public void setCheckOutLongitude(String checkOutLongitude){
		this.checkOutLongitude = checkOutLongitude;
	}

	public String getCheckOutLongitude(){
		return checkOutLongitude;
	}

	public void setCheckOutAtProjectDate(String checkOutAtProjectDate){
		this.checkOutAtProjectDate = checkOutAtProjectDate;
	}

	public String getCheckOutAtProjectDate(){
		return checkOutAtProjectDate;
	}

	public void setCheckOutAtProjectDateTime(String checkOutAtProjectDateTime){
		this.checkOutAtProjectDateTime = checkOutAtProjectDateTime;
	}

	public String getCheckOutAtProjectDateTime(){
		return checkOutAtProjectDateTime;
	}

	public void setCheckOutAt(String checkOutAt){
		this.checkOutAt = checkOutAt;
	}

	public String getCheckOutAt(){
		return checkOutAt;
	}

	public void setCheckInLongitude(String checkInLongitude){
		this.checkInLongitude = checkInLongitude;
	}

	public String getCheckInLongitude(){
		return checkInLongitude;
	}

	public void setZone(Zone zone){
		this.zone = zone;
	}

	public Zone getZone(){
		return zone;
	}

	public void setPersonnel(Personnel personnel){
		this.personnel = personnel;
	}

	public Personnel getPersonnel(){
		return personnel;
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

	public void setCheckOutLatitude(String checkOutLatitude){
		this.checkOutLatitude = checkOutLatitude;
	}

	public String getCheckOutLatitude(){
		return checkOutLatitude;
	}
}
