/*
 * A qualification option that Gson fills from JSON by id and name, and that can cross screens as a
 * Parcelable or as a Serializable. The parcel is written and read in one fixed order: id first,
 * then name.
 */
package com.calvito.calvito.Registration.ThirdPage.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A qualification (certificate) to pick in the registration, by id and name.
 */
public class QualificationsItem implements Parcelable, Serializable {

    /**
     * Kept constant so that earlier serialized instances still deserialize; a new value would
     * reject them.
     */
    private static final long serialVersionUID = 3141592653589793238L;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Must mirror writeToParcel exactly. A field added there has to be read here at the same
     * position, or later values shift.
     */
    protected QualificationsItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Used by Android to rebuild items and item arrays from a parcel.
     */
    public static final Creator<QualificationsItem> CREATOR = new Creator<QualificationsItem>() {
        @Override
        public QualificationsItem createFromParcel(Parcel in) {
            return new QualificationsItem(in);
        }

        @Override
        public QualificationsItem[] newArray(int size) {
            return new QualificationsItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the value is zero.
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
