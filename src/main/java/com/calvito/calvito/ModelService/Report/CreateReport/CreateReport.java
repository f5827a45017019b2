/*
 * Holds a response's status code, status detail, errors and success payload, each bound to a JSON
 * key through Gson's SerializedName and Expose annotations. An instance can be passed on as
 * Serializable or as Parcelable. On the Parcel path, writeToParcel writes all four fields with
 * writeValue, and the Parcel constructor reads them back with readValue in the same order.
 */
package com.calvito.calvito.ModelService.Report.CreateReport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateReport implements Serializable, Parcelable {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status_detail")
    @Expose
    private String statusDetail;
    @SerializedName("errors")
    @Expose
    private Object errors;
    @SerializedName("success")
    @Expose
    private Success success;
    /**
     * A fixed serialVersionUID keeps Java-serialized forms readable; changing it makes existing
     * serialized instances fail with InvalidClassException.
     */
    private final static long serialVersionUID = -1784927077098922666L;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. readValue returns null
     * wherever writeValue wrote null, so any field may come back null.
     */
    protected CreateReport(Parcel in) {
        statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        statusDetail = (String) in.readValue(String.class.getClassLoader());
        errors = in.readValue(Object.class.getClassLoader());
        success = (Success) in.readValue(Success.class.getClassLoader());
    }

    /**
     * Android finds this static field by its name when rebuilding instances from a Parcel.
     */
    public static final Creator<CreateReport> CREATOR = new Creator<CreateReport>() {
        @Override
        public CreateReport createFromParcel(Parcel in) {
            return new CreateReport(in);
        }

        @Override
        public CreateReport[] newArray(int size) {
            return new CreateReport[size];
        }
    };

    /**
     * No args constructor for use in serialization
     *
     */
    public CreateReport() {
    }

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

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes must match the reads in the Parcel constructor.
        parcel.writeValue(statusCode);
        parcel.writeValue(statusDetail);
        parcel.writeValue(errors);
        parcel.writeValue(success);
    }
}
