package com.calvito.calvito.Patroli.Plotting.CheckInModel;

import android.os.Parcel;

/**
 * The group of a checked-in personnel. It is the same server record as the attendance model's
 * Group; this name only adds its own CREATOR so that a Parcel rebuilds this type.
 */
public class Group extends com.calvito.calvito.ModelService.Attendence.AttendenceService.Group {

    protected Group(Parcel in) {
        super(in);
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
