/*
 * Holds one of the personnel's patrol assignments: the assignment id, the zone id, the zone object
 * and the checks made there. Gson fills it from the API, and a Parcel carries it between screens.
 * writeToParcel writes the four members in a fixed order and the Parcel constructor reads them
 * back in that order. The checks come back as CheckedTime entries.
 */
package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the personnel's patrol assignments: the zone to patrol and the checks made there.
 */
public class MyPatrol implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("zone_id")
    @Expose
    private Integer zoneId;
    @SerializedName("zone")
    @Expose
    private Zone zone;
    @SerializedName("checked_times")
    @Expose
    private List<CheckedTime> checkedTimes = new ArrayList<>();

    protected MyPatrol(Parcel in) {
        // readValue keeps a null id or zone id as null; both are boxed Integers, written with
        // writeValue.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        zoneId = (Integer) in.readValue(Integer.class.getClassLoader());
        // The zone is a Parcelable of its own. Its duty lists are not part of its Parcel, so a
        // parcelled zone returns with null duty lists.
        zone = in.readParcelable(Zone.class.getClassLoader());
        // Appends the parcelled checks into the initialised list, rebuilding each one through the
        // CREATOR of its written class.
        in.readList(checkedTimes, CheckedTime.class.getClassLoader());
    }

    public static final Creator<MyPatrol> CREATOR = new Creator<MyPatrol>() {
        @Override
        public MyPatrol createFromParcel(Parcel in) {
            return new MyPatrol(in);
        }

        @Override
        public MyPatrol[] newArray(int size) {
            return new MyPatrol[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, zone id, zone, checks; the constructor depends on exactly this sequence.
        dest.writeValue(id);
        dest.writeValue(zoneId);
        dest.writeParcelable(zone, flags);
        dest.writeList(checkedTimes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public Zone getZone() {
        return zone;
    }

    public List<CheckedTime> getCheckedTimes() {
        return checkedTimes;
    }
}
