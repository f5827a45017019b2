/*
 * Holds one of the personnel's guard posts: the zone read from JSON and the checks made there. It
 * travels between screens in a Parcel, with the zone written first and the check list second. The
 * checks come back as CheckedTime_ objects, using CheckedTime_'s own CREATOR.
 */
package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the personnel's guard posts: the zone to guard and the checks made there.
 */
public class MyGuard implements Parcelable {

    @SerializedName("zone")
    @Expose
    private Zone zone;
    @SerializedName("checked_times")
    @Expose
    private List<CheckedTime_> checkedTimes = new ArrayList<>();

    protected MyGuard(Parcel in) {
        // readParcelable uses the class name stored by writeParcelable; a zone written as null
        // comes back as null.
        zone = in.readParcelable(Zone.class.getClassLoader());
        // Each entry was written with its class name, so it is rebuilt through
        // CheckedTime_.CREATOR and keeps that type.
        in.readList(checkedTimes, CheckedTime_.class.getClassLoader());
    }

    public static final Creator<MyGuard> CREATOR = new Creator<MyGuard>() {
        @Override
        public MyGuard createFromParcel(Parcel in) {
            return new MyGuard(in);
        }

        @Override
        public MyGuard[] newArray(int size) {
            return new MyGuard[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(zone, flags);
        // Kept after the zone to match the read order in the constructor.
        dest.writeList(checkedTimes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Zone getZone() {
        return zone;
    }

    public List<CheckedTime_> getCheckedTimes() {
        return checkedTimes;
    }
}
