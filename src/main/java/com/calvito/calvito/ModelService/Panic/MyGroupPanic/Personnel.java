/*
 * Maps the reporter of a panic signal as id, name and photo URL, and parcels those three so that a
 * Panic carrying it can be passed between Android components.
 */
package com.calvito.calvito.ModelService.Panic.MyGroupPanic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The personnel who raised a panic signal.
 */
public class Personnel implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("complete_name")
    private String completeName;
    @Expose
    @SerializedName("photo_url")
    private String photoUrl;

    /**
     * Android needs this to rebuild a Personnel from a Parcel when a parent Panic reads it with
     * readParcelable.
     */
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

    /**
     * Keeps a no-argument constructor alongside the Parcel one, for Gson and for hand-built
     * instances.
     */
    public Personnel() {
    }

    /**
     * Reads id, name and photo URL in that order, matching writeToParcel. Null strings round-trip
     * as null.
     */
    protected Personnel(Parcel in) {
        id = in.readInt();
        completeName = in.readString();
        photoUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(completeName);
        dest.writeString(photoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getCompleteName() {
        return completeName;
    }

    public void setCompleteName(String completeName) {
        this.completeName = completeName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
