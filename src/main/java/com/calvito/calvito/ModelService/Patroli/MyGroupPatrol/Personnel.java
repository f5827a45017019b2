package com.calvito.calvito.ModelService.Patroli.MyGroupPatrol;

import android.os.Parcel;

/**
 * A group member assigned to a patrol zone. It is the same server record as the check-in model's
 * Personnel; this name only adds its own CREATOR so that a Parcel rebuilds this type.
 */
public class Personnel extends com.calvito.calvito.Patroli.Plotting.CheckInModel.Personnel {

    protected Personnel(Parcel in) {
        super(in);
    }

    public static final Creator<Personnel> CREATOR = new Creator<Personnel>() {
        @Override
        public Personnel createFromParcel(Parcel in) {
            return new Personnel(in);
        }

        @Override
        public Personnel[] newArray(int size) {
            return new Personnel[size];
        }
    };
}
