/*
 * Gson fills checkIn from the "check_in" key. The Parcelable methods write and read that one
 * CheckIn, so the payload can pass between screens.
 */
package com.calvito.calvito.Patroli.Plotting.CheckInModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "success" payload of a guard check-in or check-out: the check-in record.
 */
public class Success implements Parcelable {

    /**
     * Stays null when the response has no "check_in" key.
     */
    @SerializedName("check_in")
    @Expose
    private CheckIn checkIn;

    protected Success(Parcel in) {
        // Must mirror writeToParcel. The CheckIn class loader lets the nested object be rebuilt; a
        // null written there reads back as null.
        checkIn = in.readParcelable(CheckIn.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(checkIn, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Success> CREATOR = new Creator<Success>() {
        @Override
        public Success createFromParcel(Parcel in) {
            return new Success(in);
        }

        @Override
        public Success[] newArray(int size) {
            return new Success[size];
        }
    };

    public CheckIn getCheckIn() {
        // Returns the parsed record as it is; it may be null.
        return checkIn;
    }
}
