package com.calvito.calvito.ModelService.Permission.Approval.Approve;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to approving a permission request; the approval screens only check its status code.
 */
public class Approve {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;

    public Integer getStatusCode() {
        return statusCode;
    }
}
