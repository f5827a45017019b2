package com.calvito.calvito.Patroli.Plotting.CheckInModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "success" payload of a guard check-in or check-out: the check-in record.
 */
public class Success {

    @SerializedName("check_in")
    @Expose
    private CheckIn checkIn;

    public CheckIn getCheckIn() {
        return checkIn;
    }
}
