package com.calvito.calvito.ModelService.Attendence.ShowQR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "success" payload of the attendance QR reply.
 */
public class Success {

    @SerializedName("danru_attendance_qr_code")
    @Expose
    private String danruAttendanceQrCode;

    public String getDanruAttendanceQrCode() {
        return danruAttendanceQrCode;
    }
}
