/*
 * Wraps an attendance API response, mapped from JSON by Gson: status_code, status_detail, errors
 * and a success list of Success records. It is passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the four fields in the same order.
 */
package com.calvito.calvito.ModelService.Attendence.AttendenceService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttendenceModel implements Serializable, Parcelable
{

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status_detail")
    @Expose
    private String statusDetail;
    @SerializedName("errors")
    @Expose
    private Object errors;
    /**
     * Starts as an empty list. The Parcel constructor depends on this, because readList appends
     * into an existing list rather than creating one.
     */
    @SerializedName("success")
    @Expose
    private List<Success> success = new ArrayList<>();
    private final static long serialVersionUID = -6854600576951423600L;

    public AttendenceModel() {
    }

    /**
     * writeValue and readValue store a type tag with each value, so a null statusCode or
     * statusDetail survives the round trip. readList rebuilds each success element using the
     * Success class loader.
     */
    protected AttendenceModel(Parcel in) {
        statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        statusDetail = (String) in.readValue(String.class.getClassLoader());
        errors = in.readValue(Object.class.getClassLoader());
        in.readList(success, Success.class.getClassLoader());
    }

    public static final Creator<AttendenceModel> CREATOR = new Creator<AttendenceModel>() {
        @Override
        public AttendenceModel createFromParcel(Parcel in) {
            return new AttendenceModel(in);
        }

        @Override
        public AttendenceModel[] newArray(int size) {
            return new AttendenceModel[size];
        }
    };

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public void setStatusDetail(String statusDetail) {
        this.statusDetail = statusDetail;
    }

    public Object getErrors() {
        return errors;
    }

    public void setErrors(Object errors) {
        this.errors = errors;
    }

    public List<Success> getSuccess() {
        return success;
    }

    public void setSuccess(List<Success> success) {
        this.success = success;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeValue(statusDetail);
        // errors is an Object, so when the model is parcelled it must hold a type
        // Parcel.writeValue can marshal, such as a String, Map or List; otherwise the write throws
        // a RuntimeException.
        dest.writeValue(errors);
        dest.writeList(success);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
