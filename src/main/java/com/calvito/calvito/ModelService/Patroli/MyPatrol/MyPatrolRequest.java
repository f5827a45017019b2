/*
 * Holds the reply envelope that Gson decodes from JSON: a status code, a detail string, a loosely
 * typed errors value and a nested Success payload. The reply can travel between Android components
 * as a Parcelable, or through Java serialization. writeToParcel writes the four fields with
 * writeValue, and the CREATOR hands the parcel to the protected constructor, which reads them back
 * in the same order. Parcel values are positional, so both methods must keep that order.
 */
package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MyPatrolRequest implements Serializable, Parcelable
{

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status_detail")
    @Expose
    private String statusDetail;
    /**
     * Gson puts whatever JSON shape arrives into this Object field: null, a String, a Double, a
     * List or a Map. writeToParcel throws a RuntimeException if writeValue cannot marshal the
     * value.
     */
    @SerializedName("errors")
    @Expose
    private Object errors;
    /**
     * Without an import, Success here is this package's own Success class, which holds the
     * my_patrol and my_guard lists.
     */
    @SerializedName("success")
    @Expose
    private Success success;
    private final static long serialVersionUID = -7132367876278758776L;

    protected MyPatrolRequest(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.statusDetail = ((String) in.readValue((String.class.getClassLoader())));
        this.errors = in.readValue((Object.class.getClassLoader()));
        // Success is Parcelable, so readValue uses this class loader to find Success.CREATOR; a
        // field written as null reads back as null.
        this.success = ((Success) in.readValue((Success.class.getClassLoader())));
    }

    public MyPatrolRequest() {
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
     * Android finds this public static field by name when it unparcels the object.
     */
    public static final Parcelable.Creator<MyPatrolRequest> CREATOR = new Parcelable.Creator<MyPatrolRequest>() {
        @Override
        public MyPatrolRequest createFromParcel(Parcel in) {
            return new MyPatrolRequest(in);
        }

        public MyPatrolRequest[] newArray(int size) {
            return (new MyPatrolRequest[size]);
        }

    };

}
