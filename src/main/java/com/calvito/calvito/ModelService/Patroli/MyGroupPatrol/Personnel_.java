package com.calvito.calvito.ModelService.Patroli.MyGroupPatrol;

import android.os.Parcel;

/**
 * A group member assigned to a guard post. It is the same server record as the check-in model's
 * Personnel; this name only adds its own CREATOR so that a Parcel rebuilds this type.
 */
public class Personnel_ extends com.calvito.calvito.Patroli.Plotting.CheckInModel.Personnel {

    protected Personnel_(Parcel in) {
        super(in);
    }

    public static final Creator<Personnel_> CREATOR = new Creator<Personnel_>() {
        @Override
        public Personnel_ createFromParcel(Parcel in) {
            return new Personnel_(in);
        }

        @Override
        public Personnel_[] newArray(int size) {
            return new Personnel_[size];
        }
    };
}
