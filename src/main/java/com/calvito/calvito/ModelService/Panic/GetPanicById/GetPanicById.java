/*
 * Gson fills the status pair and the panic object. statusCode is a primitive int, so a reply
 * lacking status_code reads as 0, while a missing success gives a null Panic.
 */
package com.calvito.calvito.ModelService.Panic.GetPanicById;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of one panic signal read by id.
 */
public class GetPanicById {
    @Expose
    @SerializedName("status_code")
    private int statusCode;
    @Expose
    @SerializedName("status_detail")
    private String statusDetail;
    @Expose
    @SerializedName("success")
    private Panic success;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public Panic getSuccess() {
        return success;
    }
}
