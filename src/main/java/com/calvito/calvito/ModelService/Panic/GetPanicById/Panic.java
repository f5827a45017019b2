/*
 * Maps one panic signal for a lookup by id, reusing the Personnel and Report classes of the group
 * panic list, so the reporter and the report share one mapping with that list. It is plain Gson
 * data, without the Parcelable support of the list's Panic.
 */
package com.calvito.calvito.ModelService.Panic.GetPanicById;

import com.calvito.calvito.ModelService.Panic.MyGroupPanic.Personnel;
import com.calvito.calvito.ModelService.Panic.MyGroupPanic.Report;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One panic signal read by id: who raised it, its type, where and when, whether it is still
 * active, and its report once finished.
 */
public class Panic {
    /**
     * Primitive id: when it is absent or null in the JSON, it stays 0.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * The JSON key is is_active, and a missing or null value leaves false, so an unknown state
     * reads as inactive.
     */
    @Expose
    @SerializedName("is_active")
    private boolean active;
    @Expose
    @SerializedName("emergency_contact_phone_number")
    private String emergencyContactPhoneNumber;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("type")
    private Type type;
    @Expose
    @SerializedName("personnel")
    private Personnel personnel;
    /**
     * Parsed through the shared Report class, so its attachments list is filled here. Only that
     * class's parcel form leaves the attachments out.
     */
    @Expose
    @SerializedName("report")
    private Report report;

    public int getId() {
        return id;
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

    public boolean getActive() {
        return active;
    }

    public String getEmergencyContactPhoneNumber() {
        return emergencyContactPhoneNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Type getType() {
        return type;
    }

    public Personnel getPersonnel() {
        return personnel;
    }

    public Report getReport() {
        return report;
    }
}
