package com.calvito.calvito.ModelService.Patroli.MyGroupPatrol;

import android.os.Parcel;

/**
 * A check made by a group member at a guard post, as the leader sees it: the same server record
 * as the member's own check. The leader's screens count a check as answered when it has at least
 * one feedback. This name only adds its own CREATOR so that a Parcel rebuilds this type.
 */
public class CheckedTime_ extends com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime {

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
