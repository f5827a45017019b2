/*
 * Holds the creator of a record as parsed by Gson, and can travel between screens as a Parcelable
 * or Serializable. Its nested personnel is parcelled as a Parcelable of its own and may be null.
 */
package com.calvito.calvito.HumanCapital.Reward.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user who created a record (a review, an instruction): username, display name, photo and the
 * personnel behind it, which is null for a user without personnel.
 */
public class CreatedBy implements Serializable, Parcelable {

    private static final long serialVersionUID = 7311224983562284931L;

    /**
     * Android uses this public CREATOR to unparcel the type.
     */
    public static final Creator<CreatedBy> CREATOR = new Creator<CreatedBy>() {
        @Override
        public CreatedBy createFromParcel(Parcel in) {
            return new CreatedBy(in);
        }

        @Override
        public CreatedBy[] newArray(int size) {
            return new CreatedBy[size];
        }
    };
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("complete_name")
    @Expose
    private String completeName;
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    @SerializedName("personnel")
    @Expose
    private Personnel personnel;

    public CreatedBy() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: username, complete name, photo,
     * then personnel.
     */
    protected CreatedBy(Parcel in) {
        username = in.readString();
        completeName = in.readString();
        photoUrl = in.readString();
        // Personnel's class loader lets the parcel rebuild that type; a null written by
        // writeParcelable reads back as null.
        personnel = in.readParcelable(Personnel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(completeName);
        dest.writeString(photoUrl);
        // Written last to match the read; the flags pass through to Personnel.
        dest.writeParcelable(personnel, flags);
    }

    @Override
    public int describeContents() {
        // Zero, since there are no file descriptors.
        return 0;
    }

    public String getUsername() {
        return username;
    }

    public String getCompleteName() {
        return completeName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Personnel getPersonnel() {
        return personnel;
    }
}
