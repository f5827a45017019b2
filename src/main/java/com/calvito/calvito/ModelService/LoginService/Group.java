/*
 * Holds one group as Gson reads it from the login payload, with setters so the app can build or
 * change a group after mapping. Every field is a boxed type, so a key missing from the JSON reads
 * back as null rather than 0, and callers must check before unboxing.
 */
package com.calvito.calvito.ModelService.LoginService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The group (regu) of a personnel: its project, category, and the geofence that attendance must
 * be taken in when status_geofencing is 1 (centre latitude and longitude, radius in metres).
 */
public class Group {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("project_id")
    @Expose
    private Integer project_id;
    @SerializedName("group_category")
    @Expose
    private Integer group_category;
    /**
     * Latitude and longitude arrive as strings, so they must be parsed to numbers before any
     * distance check, and a blank or malformed value fails at that parse, not here.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * Whole metres: for example, 50 with a centre of -6.2, 106.8 puts any position more than 50 m
     * from that point outside the geofence.
     */
    @SerializedName("radius")
    @Expose
    private Integer radius;
    /**
     * Boxed, so a missing key gives null, and unboxing it in a comparison such as == 1 throws
     * NullPointerException.
     */
    @SerializedName("status_geofencing")
    @Expose
    private Integer status_geofencing;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getProject_id() {
        return project_id;
    }

    public void setProject_id(Integer project_id) {
        this.project_id = project_id;
    }

    public Integer getGroup_category() {
        return group_category;
    }

    public void setGroup_category(Integer group_category) {
        this.group_category = group_category;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public Integer getStatus_geofencing() {
        return status_geofencing;
    }

    public void setStatus_geofencing(Integer status_geofencing) {
        this.status_geofencing = status_geofencing;
    }
}
