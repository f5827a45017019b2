package com.calvito.calvito.ModelService.Attendence.AbsenQRService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a photo or QR attendance: status code and detail, and in "success" the date and time
 * the attendance was recorded.
 */
public class AbsenQR {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status_detail")
    @Expose
    private String statusDetail;
    @SerializedName("success")
    @Expose
    private String success;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public String getSuccess() {
        return success;
    }
}
