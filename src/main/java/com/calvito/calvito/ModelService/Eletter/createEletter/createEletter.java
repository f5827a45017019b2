/*
 * Models the full reply to a create-Eletter request: a numeric status, a status text, an errors
 * value of no fixed shape, and a success block wrapping the created record. Gson maps the
 * snake_case JSON keys onto the fields, and the Parcelable side lets the reply be put into an
 * Intent or Bundle. writeToParcel and the Parcel constructor are a matched pair that move the four
 * fields in one fixed order.
 */
package com.calvito.calvito.ModelService.Eletter.createEletter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class createEletter implements Serializable, Parcelable{

    @Expose
    @SerializedName("status_code")
    private Integer statusCode;
    @Expose
    @SerializedName("status_detail")
    private String statusDetail;
    /**
     * Typed as Object because the JSON shape of errors varies; Gson gives it a map, list, string,
     * number or boolean, and writeValue later encodes whatever runtime type is there.
     */
    @Expose
    @SerializedName("errors")
    private Object errors;
    @Expose
    @SerializedName("success")
    private Success success;

    private static final long serialVersionUID = -1784927077098922666L;
    public static final Creator<createEletter> CREATOR = new Creator<createEletter>() {
    @Override
    public createEletter createFromParcel(Parcel in) {
        return new createEletter(in);
    }

    @Override
    public createEletter[] newArray(int size) {
        return new createEletter[size];
    }
    };

    protected createEletter(Parcel in) {
        // Reads must follow the write order exactly, status code first and success last; any
        // mismatch yields wrong values or a ClassCastException on these casts.
        statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        statusDetail = (String) in.readValue(String.class.getClassLoader());
        errors = in.readValue(Object.class.getClassLoader());
        success = (com.calvito.calvito.ModelService.Eletter.createEletter.Success) in.readValue(com.calvito.calvito.ModelService.Eletter.createEletter.Success.class.getClassLoader());
    }

    public createEletter(){}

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
        // writeValue stores the Success together with its class name, which is why the constructor
        // passes that class's loader to readValue.
        dest.writeValue(success);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
