/*
 * Models the reply to a create-instruction request: a status code, a status detail, an errors
 * value and a success block of this package's Success type. Gson binds each field to its
 * snake_case JSON key. The class also implements Parcelable, with writeToParcel and the protected
 * Parcel constructor moving the four fields in one shared order, and Serializable for plain Java
 * serialization.
 */
package com.calvito.calvito.ModelService.Instruksi.CreateInstruction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateInstruction implements Serializable, Parcelable{

    @Expose
    @SerializedName("status_code")
    private Integer statusCode;
    @Expose
    @SerializedName("status_detail")
    private String statusDetail;
    /**
     * Declared as Object so that Gson accepts an errors value of any JSON shape; writeValue then
     * parcels it by its runtime type.
     */
    @Expose
    @SerializedName("errors")
    private Object errors;
    @Expose
    @SerializedName("success")
    private Success success;

    private static final long serialVersionUID = -348271876617178554L;
    public static final Creator<CreateInstruction> CREATOR = new Creator<CreateInstruction>() {
    @Override
    public CreateInstruction createFromParcel(Parcel in) {
        return new CreateInstruction(in);
    }

    @Override
    public CreateInstruction[] newArray(int size) {
        return new CreateInstruction[size];
    }
    };

    protected CreateInstruction(Parcel in) {
        // The order is status code, detail, errors, success, matching writeToParcel; the casts
        // fail with a ClassCastException if the two orders drift apart.
        statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        statusDetail = (String) in.readValue(String.class.getClassLoader());
        errors = in.readValue(Object.class.getClassLoader());
        // The Success class loader lets readValue find the Parcelable class whose name writeValue
        // stored.
        success = (com.calvito.calvito.ModelService.Instruksi.CreateInstruction.Success) in.readValue(com.calvito.calvito.ModelService.Instruksi.CreateInstruction.Success.class.getClassLoader());
    }

    public CreateInstruction(){}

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
