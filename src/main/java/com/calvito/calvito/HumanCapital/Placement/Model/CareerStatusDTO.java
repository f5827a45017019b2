/*
 * Holds the description of a career status, read from JSON by Gson and carried between screens as
 * a Parcelable or Serializable.
 */
package com.calvito.calvito.HumanCapital.Placement.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * DTO for the career status of a placement (hired, promoted, moved ...): its description.
 */
public class CareerStatusDTO implements Serializable, Parcelable {

    private static final long serialVersionUID = 2718281828459045235L;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Reads the single field back from a parcel that writeToParcel wrote; any field added later
     * must be read and written in the same order.
     */
    protected CareerStatusDTO(Parcel in) {
        description = in.readString();
    }

    /**
     * Android needs this public CREATOR to rebuild the object from a parcel.
     */
    public static final Creator<CareerStatusDTO> CREATOR = new Creator<CareerStatusDTO>() {
        @Override
        public CareerStatusDTO createFromParcel(Parcel in) {
            return new CareerStatusDTO(in);
        }

        @Override
        public CareerStatusDTO[] newArray(int size) {
            return new CareerStatusDTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        // Zero, since the parcel holds no file descriptors.
        return 0;
    }

    public String getDescription() {
        return description;
    }
}
