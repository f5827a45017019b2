/*
 * Holds a status envelope that Gson decodes from JSON: a status code, a detail string, a loosely
 * typed errors value and a nested Success payload. The object can also move between Android
 * components as a Parcelable, or through Java serialization. writeToParcel writes the four fields
 * with writeValue, and the CREATOR hands the parcel to the protected constructor, which reads them
 * back in the same order. Parcel values carry no field names, so the writer and the reader must
 * keep one order.
 */
package com.calvito.calvito.ModelService.Patroli.MyGroupPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MyGroupPatrol implements Serializable, Parcelable
{

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status_detail")
    @Expose
    private String statusDetail;
    /**
     * Typed as Object, so Gson stores whatever the JSON holds: null, a String, a Double for a
     * number, a List or a Map. writeValue must be able to marshal that value, or writeToParcel
     * throws a RuntimeException.
     */
    @SerializedName("errors")
    @Expose
    private Object errors;
    @SerializedName("success")
    @Expose
    private Success success;
    private final static long serialVersionUID = -688851547758371779L;

    /**
     * Each readValue returns null where writeValue wrote null, so fields that were absent from the
     * JSON stay null after parceling.
     */
    protected MyGroupPatrol(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.statusDetail = ((String) in.readValue((String.class.getClassLoader())));
        this.errors = in.readValue((Object.class.getClassLoader()));
        // Success is Parcelable, so writeValue stores its class name with it, and this class
        // loader lets readValue find Success.CREATOR and rebuild it.
        this.success = ((Success) in.readValue((Success.class.getClassLoader())));
    }

    public MyGroupPatrol() {
    }

    /**
     * @return The statusCode
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    /**
     * @param statusCode The status_code
     */
    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return The statusDetail
     */
    public String getStatusDetail() {
        return statusDetail;
    }

    /**
     * @param statusDetail The status_detail
     */
    public void setStatusDetail(String statusDetail) {
        this.statusDetail = statusDetail;
    }

    /**
     * @return The errors
     */
    public Object getErrors() {
        return errors;
    }

    /**
     * @param errors The errors
     */
    public void setErrors(Object errors) {
        this.errors = errors;
    }

    /**
     * @return The success
     */
    public Success getSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(Success success) {
        this.success = success;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeValue(statusDetail);
        dest.writeValue(errors);
        dest.writeValue(success);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this public static field up by name when it rebuilds the object from a parcel.
     */
    public static final Parcelable.Creator<MyGroupPatrol> CREATOR = new Parcelable.Creator<MyGroupPatrol>() {
        @Override
        public MyGroupPatrol createFromParcel(Parcel in) {
            return new MyGroupPatrol(in);
        }

        public MyGroupPatrol[] newArray(int size) {
            return (new MyGroupPatrol[size]);
        }

    };

}
