package com.calvito.calvito.ModelService.Attendence.AttendenceService;

import android.os.Parcel;

/**
 * The project of an attendance record. It is the same server record as the plotting model's
 * Project; this name only adds its own CREATOR so that a Parcel rebuilds this type.
 */
public class Project extends com.calvito.calvito.Patroli.Plotting.PlottingZoneModel.Project {

    protected Project(Parcel in) {
        super(in);
    }

    public static final Creator<Project> CREATOR = new Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel in) {
            return new Project(in);
        }

        @Override
        public Project[] newArray(int size) {
            return new Project[size];
        }
    };
}
