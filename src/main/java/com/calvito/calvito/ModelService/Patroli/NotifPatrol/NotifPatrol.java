package com.calvito.calvito.ModelService.Patroli.NotifPatrol;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply carrying a patrol check opened from a notification: status code, detail and the check.
 */
public class NotifPatrol {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status_detail")
    @Expose
    private String statusDetail;
    @SerializedName("success")
    @Expose
    private CheckedTime success;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public CheckedTime getSuccess() {
        return success;
    }
}
