/*
 * Gson fills this shift from the group reply; it has no setters, and the times stay as text for
 * callers to parse.
 */
package com.calvito.calvito.ModelService.Regu.ListRegu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shift a personnel is scheduled on today: name, times ("HH:mm:ss") and length in minutes.
 */
public class PersonelShift {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("start_time")
    private String start_time;
    @Expose
    @SerializedName("end_time")
    private String end_time;
    /**
     * Primitive int, so a missing or null duration reads as 0 minutes rather than null.
     */
    @Expose
    @SerializedName("duration_in_minutes")
    private int duration_in_minutes;

    public String getName() {
        return name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getDuration_in_minutes() {
        return duration_in_minutes;
    }
}
