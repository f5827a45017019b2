package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One duty of a patrol zone, read from the API (a zone's duty_lists, the zone duty-list calls) and
 * cached in Room (patrol_zone_dutylist) for patrols made offline.
 */
@SuppressWarnings("serial")
@Entity(tableName = "patrol_zone_dutylist")
public class DutyList implements Serializable, Parcelable {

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
    @ColumnInfo(name = "zone_id")
    @SerializedName("zone_id")
    @Expose
    private Integer zoneId;
    private final static long serialVersionUID = 6108391747012859341L;

    public DutyList() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    @Ignore
    protected DutyList(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.dutyName = ((String) in.readValue((String.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.zoneId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(dutyName);
        dest.writeValue(description);
        dest.writeValue(zoneId);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DutyList> CREATOR = new Parcelable.Creator<DutyList>() {
        @Override
        public DutyList createFromParcel(Parcel in) {
            return new DutyList(in);
        }

        public DutyList[] newArray(int size) {
            return (new DutyList[size]);
        }

    };

}
