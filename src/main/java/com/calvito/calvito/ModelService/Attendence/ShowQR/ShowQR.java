package com.calvito.calvito.ModelService.Attendence.ShowQR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply carrying the attendance QR code that the leader shows to the members of a group.
 */
public class ShowQR {

    @SerializedName("success")
    @Expose
    private Success success;

    public Success getSuccess() {
        return success;
    }
}
