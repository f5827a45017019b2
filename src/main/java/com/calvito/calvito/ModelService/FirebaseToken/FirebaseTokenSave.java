/*
 * Models a server reply envelope made of a status code, a status detail text, an errors value, and
 * a success block of this package's Success type. Gson fills it from the snake_case JSON keys, and
 * it can move between Android components either by Java serialization or as a Parcelable. On the
 * parcel path, writeToParcel writes the four fields with writeValue, and the Parcel constructor
 * reads them back with readValue in the same order.
 */
package com.calvito.calvito.ModelService.FirebaseToken;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FirebaseTokenSave implements Serializable, Parcelable{

    @Expose
    @SerializedName("status_code")
    private Integer statusCode;
    @Expose
    @SerializedName("status_detail")
    private String statusDetail;
    /**
     * Kept as Object because the errors JSON has no fixed shape; whatever map, list or primitive
     * Gson produces must be a type that writeValue can encode.
     */
    @Expose
    @SerializedName("errors")
    private Object errors;
    @Expose
    @SerializedName("success")
    private Success success;

    /**
     * A fixed value, so Java serialization does not derive one from the class shape; changing it
     * makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 8420702036696830734L;
    public static final Creator<FirebaseTokenSave> CREATOR = new Creator<FirebaseTokenSave>() {
        @Override
        public FirebaseTokenSave createFromParcel(Parcel in) {
            return new FirebaseTokenSave(in);
        }

        @Override
        public FirebaseTokenSave[] newArray(int size) {
            return new FirebaseTokenSave[size];
        }
    };

    protected FirebaseTokenSave(Parcel in) {
        // Each readValue consumes the next value written by writeToParcel, so adding a field means
        // adding it at the same position in both methods.
        statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        statusDetail = (String) in.readValue(String.class.getClassLoader());
        errors = in.readValue(Object.class.getClassLoader());
        success = (com.calvito.calvito.ModelService.FirebaseToken.Success) in.readValue(com.calvito.calvito.ModelService.FirebaseToken.Success.class.getClassLoader());
    }

    public FirebaseTokenSave(){}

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
