/*
 * Describes one province record as it arrives in JSON, including fields for who created, updated
 * or deleted it and when. Gson fills every field through the annotations. The parcel path carries
 * only the seven int and String fields, so a parcelled copy keeps id, name, country and status but
 * loses the others.
 */
package com.calvito.calvito.Registration.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProvincesItem implements Parcelable, Serializable {

	/**
	 * Fields typed Object accept whatever JSON value arrives, such as null, a string or a number,
	 * which Gson turns into its own matching Java type; for example, a number becomes a Double.
	 */
	@SerializedName("deleted_by_user_id")
	@Expose
	private Object deletedByUserId;

	@SerializedName("code")
	@Expose
	private Object code;

	@SerializedName("updated_by_user_id")
	@Expose
	private Object updatedByUserId;

	@SerializedName("general_id")
	@Expose
	private int generalId;

	@SerializedName("description")
	@Expose
	private Object description;

	/**
	 * Kept as the raw string from JSON; this class does no date parsing.
	 */
	@SerializedName("created_at")
	@Expose
	private String createdAt;

	@SerializedName("created_by_user_id")
	@Expose
	private int createdByUserId;

	@SerializedName("deleted_at")
	@Expose
	private Object deletedAt;

	@SerializedName("updated_at")
	@Expose
	private Object updatedAt;

	@SerializedName("name")
	@Expose
	private String name;

	@SerializedName("id")
	@Expose
	private int id;

	@SerializedName("country_id")
	@Expose
	private int countryId;

	/**
	 * Stored as the plain int sent in JSON; this class gives no meaning to its values.
	 */
	@SerializedName("status")
	@Expose
	private int status;

	// Only the typed fields travel through the parcel; the Object fields are left out.
	protected ProvincesItem(Parcel in) {
		// Reads must follow the write order: generalId, createdAt, createdByUserId, name, id,
		// countryId, status.
		generalId = in.readInt();
		createdAt = in.readString();
		createdByUserId = in.readInt();
		name = in.readString();
		id = in.readInt();
		countryId = in.readInt();
		status = in.readInt();
	}

	public static final Creator<ProvincesItem> CREATOR = new Creator<ProvincesItem>() {
		@Override
		public ProvincesItem createFromParcel(Parcel in) {
			return new ProvincesItem(in);
		}

		@Override
		public ProvincesItem[] newArray(int size) {
			return new ProvincesItem[size];
		}
	};

	public Object getDeletedByUserId() {
		return deletedByUserId;
	}

	public Object getCode() {
		return code;
	}

	public Object getUpdatedByUserId() {
		return updatedByUserId;
	}

	public int getGeneralId() {
		return generalId;
	}

	public Object getDescription() {
		return description;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public int getCreatedByUserId() {
		return createdByUserId;
	}

	public Object getDeletedAt() {
		return deletedAt;
	}

	public Object getUpdatedAt() {
		return updatedAt;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public int getCountryId() {
		return countryId;
	}

	public int getStatus() {
		return status;
	}

	public void setDeletedByUserId(Object deletedByUserId) {
		this.deletedByUserId = deletedByUserId;
	}

	public void setCode(Object code) {
		this.code = code;
	}

	public void setUpdatedByUserId(Object updatedByUserId) {
		this.updatedByUserId = updatedByUserId;
	}

	public void setGeneralId(int generalId) {
		this.generalId = generalId;
	}

	public void setDescription(Object description) {
		this.description = description;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setCreatedByUserId(int createdByUserId) {
		this.createdByUserId = createdByUserId;
	}

	public void setDeletedAt(Object deletedAt) {
		this.deletedAt = deletedAt;
	}

	public void setUpdatedAt(Object updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// After a round trip through createFromParcel, getCode, getDescription, getDeletedAt,
		// getUpdatedAt, getDeletedByUserId and getUpdatedByUserId return null, whatever the
		// original object held.
		dest.writeInt(generalId);
		dest.writeString(createdAt);
		dest.writeInt(createdByUserId);
		dest.writeString(name);
		dest.writeInt(id);
		dest.writeInt(countryId);
		dest.writeInt(status);
	}
}
