package com.calvito.calvito.ModelService.Permission.CreatePermission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a new permission request: status code and detail, and the created permission.
 */
public class CreatePermission {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status_detail")
    @Expose
    private String statusDetail;
    @SerializedName("success")
    @Expose
    private Permission success;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public Permission getSuccess() {
        return success;
    }
}
