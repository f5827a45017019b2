/*
 * Holds one photo attached to an attendance entry: the attend_for, photo_url and description
 * strings that Gson maps from JSON. It is parcelled so that Details can carry its photo list
 * through writeTypedList and createTypedArrayList.
 */
package com.calvito.calvito.ModelService.Attendence.AttendenceService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotoAttendance implements Parcelable, Serializable
{

    @SerializedName("attend_for")
    @Expose
    private String attendFor;
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Reads the three strings in the order writeToParcel writes them, and null strings come back
     * as null. As the only constructor it needs a Parcel, and CREATOR exposes it publicly.
     */
    protected PhotoAttendance(Parcel in) {
        attendFor = in.readString();
        photoUrl = in.readString();
        description = in.readString();
    }

    /**
     * Details passes this CREATOR to createTypedArrayList, which calls createFromParcel once per
     * photo.
     */
    public static final Creator<PhotoAttendance> CREATOR = new Creator<PhotoAttendance>() {
        @Override
        public PhotoAttendance createFromParcel(Parcel in) {
            return new PhotoAttendance(in);
        }

        @Override
        public PhotoAttendance[] newArray(int size) {
            return new PhotoAttendance[size];
        }
    };

    public String getAttendFor() {
        return attendFor;
    }

    public void setAttendFor(String attendFor) {
        this.attendFor = attendFor;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The order must match the Parcel constructor. All three values are Strings, so swapping two
     * writes would silently swap their values rather than fail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attendFor);
        dest.writeString(photoUrl);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
