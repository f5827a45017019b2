/*
 * Gson fills both fields from the status_code and status_detail keys. They are boxed types, so
 * either one is null when its key is absent, and it must be checked before unboxing.
 */
package com.calvito.calvito.ModelService.ForgotPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a password change: status code and detail.
 */
public class ForgotPassword {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status_detail")
    @Expose
    private String statusDetail;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusDetail() {
        return statusDetail;
    }
}
