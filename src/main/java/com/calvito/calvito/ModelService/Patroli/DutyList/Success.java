package com.calvito.calvito.ModelService.Patroli.DutyList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A patrol zone as the patrol form shows it: name, description, position, the geofence that the
 * patrol must be sent from when status_geofencing is 1 (radius in metres), and the duties to tick.
 */
public class Success {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("radius")
    @Expose
    private Integer radius;
    @SerializedName("status_geofencing")
    @Expose
    private Integer statusGeofencing;
    @SerializedName("patrol_zone_duty_lists")
    @Expose
    private List<com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList> patrolZoneDutyLists;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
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

    public Integer getStatusGeofencing() {
        return statusGeofencing;
    }

    public List<com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList> getPatrolZoneDutyLists() {
        return patrolZoneDutyLists;
    }
}
