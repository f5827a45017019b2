package com.calvito.calvito.ModelService.Panic.MyGroupPanic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope of one page of panic signals (the user's own, or a group's).
 */
public class MyGroupPanic {
    @Expose
    @SerializedName("status_code")
    private Integer statusCode;
    @Expose
    @SerializedName("success")
    private Success success;

    public Integer getStatusCode() {
        return statusCode;
    }

    public Success getSuccess() {
        return success;
    }

    /**
     * The page of panic signals.
     */
    public static class Success {
        @Expose
        @SerializedName("panics")
        private List<Panic> panics;

        public List<Panic> getPanics() {
            return panics;
        }
    }
}
