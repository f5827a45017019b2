package com.calvito.calvito.ModelService.Patroli.MyGroupPatrol;

import android.os.Parcel;

/**
 * A check made by a group member in a patrol zone, as the leader sees it: the same server record
 * as the member's own check. The leader's screens count a check as answered when it has at least
 * one feedback. This name only adds its own CREATOR so that a Parcel rebuilds this type.
 */
public class CheckedTime extends com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime {

    public CheckedTime() {
    }

    protected CheckedTime(Parcel in) {
        super(in);
    }

    public static final Creator<CheckedTime> CREATOR = new Creator<CheckedTime>() {
        @Override
        public CheckedTime createFromParcel(Parcel in) {
            return new CheckedTime(in);
        }

        @Override
        public CheckedTime[] newArray(int size) {
            return new CheckedTime[size];
        }
    };
}
