/*
 * Models the reply to a fetch-Eletter request with the same four-part envelope as the create
 * reply: status code, status detail, an errors value, and a success block that here holds a list
 * of records. Gson fills the fields from the JSON, and the Parcel constructor undoes writeToParcel
 * field by field in the same order. All four fields are object types, so any of them is null when
 * its key is absent, and readValue and writeValue carry that null through a parcel.
 */
package com.calvito.calvito.ModelService.Eletter.getEletter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class getEletter implements Serializable, Parcelable{

    @Expose
    @SerializedName("status_code")
    private Integer statusCode;
    @Expose
    @SerializedName("status_detail")
    private String statusDetail;
    /**
     * Left as Object so any JSON form of errors is accepted; writeValue can parcel it only if that
     * runtime type is one that Parcel supports.
     */
    @Expose
    @SerializedName("errors")
    private Object errors;
    @Expose
    @SerializedName("success")
    private Success success;

    private static final long serialVersionUID = -1784927077098922666L;
    public static final Creator<getEletter> CREATOR = new Creator<getEletter>() {
    @Override
    public getEletter createFromParcel(Parcel in) {
        return new getEletter(in);
    }

    @Override
    public getEletter[] newArray(int size) {
        return new getEletter[size];
    }
    };

    protected getEletter(Parcel in) {
        // Same order as writeToParcel: status code, detail, errors, success. The success value is
        // read with its own class loader so that the Parcelable class name written by writeValue
        // can be found.
        statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        statusDetail = (String) in.readValue(String.class.getClassLoader());
        errors = in.readValue(Object.class.getClassLoader());
        success = (com.calvito.calvito.ModelService.Eletter.getEletter.Success) in.readValue(com.calvito.calvito.ModelService.Eletter.getEletter.Success.class.getClassLoader());
    }

    public getEletter(){}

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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeValue(statusDetail);
        dest.writeValue(errors);
        dest.writeValue(success);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
