package com.calvito.calvito.ModelService.Attendence.AttendenceService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details of a day marked ABSENT, read from the "details" of an attendance entry.
 */
public class Absent {

    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }
}
