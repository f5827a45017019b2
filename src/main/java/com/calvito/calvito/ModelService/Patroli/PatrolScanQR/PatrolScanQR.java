package com.calvito.calvito.ModelService.Patroli.PatrolScanQR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a sent patrol check (online, or synced later from the offline store): status code,
 * and the recorded check in "success".
 */
public class PatrolScanQR {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("success")
    @Expose
    private Success success;

    public Integer getStatusCode() {
        return statusCode;
    }

    public Success getSuccess() {
        return success;
    }
}
