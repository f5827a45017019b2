/*
 * Describes a patrol zone that Gson reads from the API, Room caches in patrol_zone, and a Parcel
 * carries between screens. The Parcel and the table both hold only the id, name, description and
 * coordinates. The duty list is filled from JSON or set by a caller through setDutyLists. Room
 * uses the no-argument constructor, while the Parcel constructor is hidden from Room with @Ignore.
 */
package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A patrol zone: name, description, position and its duty list. The zones of the personnel's
 * patrols are cached in the "patrol_zone" table for offline patrols; their duty lists are stored
 * apart, in patrol_zone_dutylist, and are not carried in a Parcel.
 */
@Entity(tableName = "patrol_zone")
public class Zone implements Parcelable {

    /**
     * The server id serves as the key, with no auto-generation. Saving two zones with the same id
     * therefore collides, and the DAO's conflict strategy decides the outcome.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private Integer id;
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
    /**
     * Not a column, and with no initializer it is null after Room or a Parcel builds the zone;
     * callers have to check for null or set it themselves.
     */
    @Ignore
    @SerializedName("duty_lists")
    @Expose
    private List<DutyList> dutyLists;

    /**
     * Room builds rows through this constructor and then fills the fields with the setters.
     */
    public Zone() {
    }

    @Ignore
    protected Zone(Parcel in) {
        // The id goes through readValue so a null id survives; the strings use readString, which
        // also returns null for a written null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    public static final Creator<Zone> CREATOR = new Creator<Zone>() {
        @Override
        public Zone createFromParcel(Parcel in) {
            return new Zone(in);
        }

        @Override
        public Zone[] newArray(int size) {
            return new Zone[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five values in the order the constructor reads them; dutyLists is left out, so it
        // never crosses a Parcel.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public List<DutyList> getDutyLists() {
        return dutyLists;
    }

    public void setDutyLists(List<DutyList> dutyLists) {
        this.dutyLists = dutyLists;
    }
}
