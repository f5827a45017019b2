/*
 * Envelope that Gson fills from one page of the report list.
 */
package com.calvito.calvito.ModelService.Report.ListReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope of one page of reports.
 */
public class ListReport {
    /**
     * Integer rather than int, so it is null when the response lacks status_code.
     */
    @Expose
    @SerializedName("status_code")
    private Integer statusCode;
    @Expose
    @SerializedName("success")
    private List<Success> success;

    public Integer getStatusCode() {
        return statusCode;
    }

    public List<Success> getSuccess() {
        return success;
    }
}
