package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import android.os.Parcel;

/**
 * A check made at one of the personnel's guard posts: the same server record as a patrol check.
 * This name only adds its own CREATOR so that a Parcel rebuilds this type.
 */
public class CheckedTime_ extends CheckedTime {

    public CheckedTime_() {
    }

    protected CheckedTime_(Parcel in) {
        super(in);
    }

    public static final Creator<CheckedTime_> CREATOR = new Creator<CheckedTime_>() {
        @Override
        public CheckedTime_ createFromParcel(Parcel in) {
            return new CheckedTime_(in);
        }

        @Override
        public CheckedTime_[] newArray(int size) {
            return new CheckedTime_[size];
        }
    };
}
