package com.calvito.calvito.Patroli.Plotting.CheckInModel;

import android.os.Parcel;

/**
 * The guard zone of a check-in: the same server record as the patrol model's Zone. It adds its own
 * CREATOR so that a Parcel rebuilds this type.
 */
public class Zone extends com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone {

    protected Zone(Parcel in) {
        super(in);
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
}
