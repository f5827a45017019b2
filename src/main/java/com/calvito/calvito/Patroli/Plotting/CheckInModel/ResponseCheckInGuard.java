/*
 * Holds the server's reply to a guard check-in: a status code, a Success payload, an errors string
 * and a status detail, all filled by Gson from the named JSON keys. The Parcel constructor and
 * writeToParcel move these four fields in the same order, and CREATOR rebuilds an instance from a
 * Parcel.
 */
package com.calvito.calvito.Patroli.Plotting.CheckInModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseCheckInGuard implements Parcelable, Serializable {

	@SerializedName("status_code")
	@Expose
	private Integer statusCode;

	@SerializedName("success")
	@Expose
	private Success success;

	@SerializedName("errors")
	@Expose
	private String errors;

	@SerializedName("status_detail")
	@Expose
	private String statusDetail;

	/**
	 * The status code is guarded by a presence byte. For example, 200 was written as byte 1
	 * followed by 200, while null was written as byte 0 alone, so readInt runs only when the byte
	 * is nonzero.
	 */
	protected ResponseCheckInGuard(Parcel in) {
		if (in.readByte() == 0) {
			statusCode = null;
		} else {
			statusCode = in.readInt();
		}
		// Must stay directly after the status code slot. A null success is read back as null.
		success = in.readParcelable(Success.class.getClassLoader());
		errors = in.readString();
		statusDetail = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The null check must come before writeInt, because unboxing a null statusCode would throw
		// NullPointerException.
		if (statusCode == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(statusCode);
		}
		dest.writeParcelable(success, flags);
		dest.writeString(errors);
		dest.writeString(statusDetail);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android reaches the protected constructor through this CREATOR field when it unparcels a
	 * ResponseCheckInGuard.
	 */
	public static final Creator<ResponseCheckInGuard> CREATOR = new Creator<ResponseCheckInGuard>() {
		@Override
		public ResponseCheckInGuard createFromParcel(Parcel in) {
			return new ResponseCheckInGuard(in);
		}

		@Override
		public ResponseCheckInGuard[] newArray(int size) {
			return new ResponseCheckInGuard[size];
		}
	};

	public void setStatusCode(Integer statusCode){
		this.statusCode = statusCode;
	}

	public Integer getStatusCode(){
		return statusCode;
	}

	public void setSuccess(Success success){
		this.success = success;
	}

	public Success getSuccess(){
		return success;
	}

	public void setErrors(String errors){
		this.errors = errors;
	}

	public String getErrors(){
		return errors;
	}

	public void setStatusDetail(String statusDetail){
		this.statusDetail = statusDetail;
	}

	public String getStatusDetail(){
		return statusDetail;
	}
}
