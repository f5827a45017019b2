/*
 * Holds the reply to creating a permission request: a status code and a detail text read by Gson.
 */
package com.calvito.calvito.ModelService.Permission.CreatePermission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a new permission request: status code and detail.
 */
public class CreatePermission {

    /**
     * Boxed, so it is null when the reply has no status_code.
     */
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
