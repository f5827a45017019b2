/*
 * Describes one duty of a patrol zone, read by Gson from the API and cached by Room in
 * patrol_zone_dutylist for offline patrols. Room creates rows through the implicit no-argument
 * constructor and fills the private fields through the getter and setter pairs.
 */
package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One duty of a patrol zone, read from the API (a zone's duty_lists, the zone duty-list calls) and
 * cached in Room (patrol_zone_dutylist) for patrols made offline.
 */
@Entity(tableName = "patrol_zone_dutylist")
public class DutyList {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("duty_name")
    @Expose
    private String dutyName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The column is named zone_id, so queries that pick the duties of one zone must use that name.
     */
    @ColumnInfo(name = "zone_id")
    @SerializedName("zone_id")
    @Expose
    private Integer zoneId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }
}
