/*
 * Holds one group attendance response, mapped by Gson from the JSON keys named in each
 * @SerializedName, that Android can pass between components as a Parcelable or a Serializable.
 * statusCode, statusDetail and errors describe the outcome, and success carries the payload lists.
 * Parcel writing and reading both use writeValue and readValue, so the two sides must keep the
 * same field order.
 */
package com.calvito.calvito.ModelService.Attendence.AttendenceGroupService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calvito.calvito.ModelService.LoginService.Group;
import com.calvito.calvito.ModelService.LoginService.Tenant;

import java.io.Serializable;

public class AttendenceGroupModel  implements Serializable, Parcelable
{

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status_detail")
    @Expose
    private String statusDetail;
    @SerializedName("tenant")
    @Expose
    private Tenant tenant;
    @SerializedName("grup")
    @Expose
    private Group group;
    @SerializedName("errors")
    @Expose
    private Object errors;
    @SerializedName("success")
    @Expose
    private Success success;
    /**
     * Kept fixed so that Java serialization still reads stored instances after compatible changes
     * to the class.
     */
    private final static long serialVersionUID = -8728051187710800101L;

    /**
     * Each readValue reads the type tag that writeValue put before the value, so the casts hold
     * only while the order statusCode, statusDetail, errors, success matches writeToParcel. A null
     * written on either side comes back as null.
     */
    protected AttendenceGroupModel(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.statusDetail = ((String) in.readValue((String.class.getClassLoader())));
        this.errors = in.readValue((Object.class.getClassLoader()));
        this.success = ((Success) in.readValue((Success.class.getClassLoader())));
    }

    public AttendenceGroupModel() {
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeValue(statusDetail);
        dest.writeValue(errors);
        dest.writeValue(success);
    }

    /**
     * Android uses this to rebuild instances from a parcel. newArray returns an array of the
     * requested size with every slot null.
     */
    public final static Creator<AttendenceGroupModel> CREATOR = new Creator<AttendenceGroupModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AttendenceGroupModel createFromParcel(Parcel in) {
            return new AttendenceGroupModel(in);
        }

        public AttendenceGroupModel[] newArray(int size) {
            return (new AttendenceGroupModel[size]);
        }

    }
            ;

}
