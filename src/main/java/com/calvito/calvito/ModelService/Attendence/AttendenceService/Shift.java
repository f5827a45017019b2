package com.calvito.calvito.ModelService.Attendence.AttendenceService;

import android.os.Parcel;

/**
 * The shift of an attendance record. It is the same server record as AttendanceShift; this name
 * only adds its own CREATOR so that a Parcel rebuilds a Shift.
 */
public class Shift extends AttendanceShift {

    protected Shift(Parcel in) {
        super(in);
    }

    public static final Creator<Shift> CREATOR = new Creator<Shift>() {
        @Override
        public Shift createFromParcel(Parcel in) {
            return new Shift(in);
        }

        @Override
        public Shift[] newArray(int size) {
            return new Shift[size];
        }
    };
}
