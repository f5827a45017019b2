package com.calvito.calvito.ModelService.Regu.ListRegu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of a group (regu): the group, its members and the user's shift today. The app
 * keeps the last one as JSON in its settings.
 */
public class ListRegu {
    @Expose
    @SerializedName("status_code")
    private Integer statusCode;
    @Expose
    @SerializedName("errors")
    private Object errors;
    @Expose
    @SerializedName("success")
    private Success success;

    public Integer getStatusCode() {
        return statusCode;
    }

    public Object getErrors() {
        return errors;
    }

    public Success getSuccess() {
        return success;
    }
}
