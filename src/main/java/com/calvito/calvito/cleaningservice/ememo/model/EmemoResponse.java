/*
 * Gson maps the JSON envelope onto these fields by their serialized names, and Success nests the
 * list of ResponsesItem.
 */
package com.calvito.calvito.cleaningservice.ememo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope of the responses (feedback) given to one e-memo.
 */
public class EmemoResponse {
    /**
     * Left at 0 if the key is absent.
     */
    @Expose
    @SerializedName("status_code")
    private int statusCode;
    @Expose
    @SerializedName("status_detail")
    private String statusDetail;
    /**
     * Stays null when the reply has no "success" object, so check getSuccess before reading
     * responses.
     */
    @Expose
    @SerializedName("success")
    private Success success;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public Success getSuccess() {
        return success;
    }

    /**
     * The responses, oldest first.
     */
    public static class Success {
        @Expose
        @SerializedName("responses")
        private List<ResponsesItem> responses;

        public List<ResponsesItem> getResponses() {
            return responses;
        }
    }
}
