/*
 * Generic envelope for a response holding a status code, status detail, error text and a success
 * payload of type T, each mapped to a JSON key by Gson. The payload type is chosen per use through
 * the type parameter.
 */
package com.calvito.calvito.ModelService.Report.TeamResponse;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DTO<T> {
    @SerializedName("status_code")
    @Expose
    private Integer statusCode = 0;
    @SerializedName("status_detail")
    @Expose
    private String statusDetail;
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("success")
    @Expose
    private T success;

    /**
     * Reads an int and two strings, in that order, so the parcel must have been written in the
     * same layout. The success payload is not read and stays null.
     */
    protected DTO(Parcel in) {
        statusCode = in.readInt();
        statusDetail = in.readString();
        errors = in.readString();
    }

    /**
     * Returns a primitive int, so the stored Integer is unboxed on every call.
     */
    public int getStatusCode() {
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

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public T getSuccess() {
        return success;
    }

    public void setSuccess(T success) {
        this.success = success;
    }

}
