package com.calvito.calvito.ModelService.Panic.SendPanic;

import com.calvito.calvito.ModelService.Panic.MyGroupPanic.Panic;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of sending a panic signal: the signal as stored, whose id finishes it later. It is
 * also posted on the event bus so the home shows the active-panic banner.
 */
public class SendPanic {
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
     * The panic just sent.
     */
    public static class Success {
        @Expose
        @SerializedName("panic")
        private Panic panic;

        public Panic getPanic() {
            return panic;
        }
    }
}
