/*
 * Gson fills the status code and the nested success payload of this reply; each stays null when
 * its key is absent, so callers check both before reading the list.
 */
package com.calvito.calvito.ModelService.Permission.ListMyPermission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply listing the personnel's own permission requests.
 */
public class ListMyPermission {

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
