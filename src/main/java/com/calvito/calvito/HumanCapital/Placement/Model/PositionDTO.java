/*
 * Holds the name of a placement's position, read from JSON by Gson and sent between screens as a
 * Parcelable or Serializable.
 */
package com.calvito.calvito.HumanCapital.Placement.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * DTO for the position of a placement: its name.
 */
public class PositionDTO implements Serializable, Parcelable {

    private static final long serialVersionUID = 1414213562373095048L;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Reads back the one string that writeToParcel writes; new fields need the same order on both
     * sides.
     */
    protected PositionDTO(Parcel in) {
        name = in.readString();
    }

    /**
     * Android finds this public CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<PositionDTO> CREATOR = new Creator<PositionDTO>() {
        @Override
        public PositionDTO createFromParcel(Parcel in) {
            return new PositionDTO(in);
        }

        @Override
        public PositionDTO[] newArray(int size) {
            return new PositionDTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Zero, since the parcel holds no file descriptors.
        return 0;
    }

    public String getName() {
        return name;
    }
}
