package com.calvito.calvito.ModelService.LupaPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the forgotten-password steps (sending the reset token, resetting with it): status code
 * and detail, and a message in "success".
 */
public class LupaPassword {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status_detail")
    @Expose
    private String statusDetail;
    @SerializedName("success")
    @Expose
    private String success;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public String getSuccess() {
        return success;
    }
}
