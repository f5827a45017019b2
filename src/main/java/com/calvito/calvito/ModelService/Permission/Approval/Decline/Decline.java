package com.calvito.calvito.ModelService.Permission.Approval.Decline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to declining a permission request; the approval screens only check its status code.
 */
public class Decline {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;

    public Integer getStatusCode() {
        return statusCode;
    }
}
