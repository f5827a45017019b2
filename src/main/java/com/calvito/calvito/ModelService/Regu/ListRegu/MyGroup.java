/*
 * Gson fills every annotated field from the group object of a group reply, and only the shift has
 * a setter, so callers can swap in another shift after parsing. Latitude and longitude arrive as
 * text and must be parsed before use as coordinates. The numeric fields are boxed and stay null
 * when their keys are missing.
 */
package com.calvito.calvito.ModelService.Regu.ListRegu;

import com.calvito.calvito.ModelService.Attendence.AttendenceService.AttendanceShift;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A group (regu): its project, place and geofence radius, current shift and report reminder.
 */
public class MyGroup {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("project_id")
    private Integer projectId;
    @Expose
    @SerializedName("group_category")
    private Integer groupCategory;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * Boxed, so null when the reply omits it; unboxing it straight into an int would throw.
     */
    @Expose
    @SerializedName("radius")
    private Integer radius;
    @Expose
    @SerializedName("status_geofencing")
    private Integer status_geofencing;
    /**
     * Kept as the server's integer, not a boolean; null when the key is absent.
     */
    @Expose
    @SerializedName("is_reporter_reminder_on")
    private Integer isReporterReminderOn;
    @Expose
    @SerializedName("report_reminder_in_minutes")
    private Integer reportReminderInMinutes;
    @Expose
    @SerializedName("project")
    private Project project;
    @Expose
    @SerializedName("shift")
    private AttendanceShift shift;

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public Integer getGroupCategory() {
        return groupCategory;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Integer getRadius() {
        return radius;
    }

    public Integer getStatus_geofencing() {
        return status_geofencing;
    }

    public Integer getIsReporterReminderOn() {
        return isReporterReminderOn;
    }

    public Integer getReportReminderInMinutes() {
        return reportReminderInMinutes;
    }

    public Project getProject() {
        return project;
    }

    public AttendanceShift getShift() {
        return shift;
    }

    /**
     * Replaces the parsed shift; the change lives only in this object.
     */
    public void setShift(AttendanceShift shift) {
        this.shift = shift;
    }
}
