/*
 * Holds the name of a placement's group, read from JSON by Gson and passed between screens as a
 * Parcelable or Serializable.
 */
package com.calvito.calvito.HumanCapital.Placement.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * DTO for the group (regu) of a placement: its name.
 */
public class GroupDTO implements Serializable, Parcelable {

    private static final long serialVersionUID = -1618033988749894848L;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Rebuilds the object by reading the name that writeToParcel wrote; both sides must keep the
     * same order if fields are added.
     */
    protected GroupDTO(Parcel in) {
        name = in.readString();
    }

    /**
     * Android looks up this public CREATOR to unparcel the type.
     */
    public static final Creator<GroupDTO> CREATOR = new Creator<GroupDTO>() {
        @Override
        public GroupDTO createFromParcel(Parcel in) {
            return new GroupDTO(in);
        }

        @Override
        public GroupDTO[] newArray(int size) {
            return new GroupDTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }
}
