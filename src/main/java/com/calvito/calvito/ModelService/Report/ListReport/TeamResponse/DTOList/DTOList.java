package com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope whose "success" payload is a list of T; the list variant of
 * ModelService.Report.TeamResponse.DTO.
 */
public class DTOList<T> {
    @SerializedName("status_code")
    @Expose
    private Integer statusCode = 0;
    @SerializedName("status_detail")
    @Expose
    private String statusDetail;
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("success")
    @Expose
    private List<T> success;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public String getErrors() {
        return errors;
    }

    public List<T> getSuccess() {
        return success;
    }

    /**
     * The envelope as JSON, so that a caller can read status_detail back out of it.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
