/*
 * An education option that Gson fills from JSON by id and name. It can be passed between screens
 * as a Parcelable or through Java serialization. The parcel constructor and writeToParcel must use
 * the same field order: id, then name.
 */
package com.calvito.calvito.Registration.SecondPage.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An education level to pick in the registration, by id and name.
 */
public class EducationsItem implements Parcelable, Serializable {

    /**
     * Fixed so that Java serialization still accepts instances written earlier; changing it makes
     * those unreadable.
     */
    private static final long serialVersionUID = -4123456789012345678L;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Reads in the order writeToParcel writes, the int id and then the name; swapping the two
     * would misread the parcel.
     */
    protected EducationsItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild a single item, or an array of them, from a parcel.
     */
    public static final Creator<EducationsItem> CREATOR = new Creator<EducationsItem>() {
        @Override
        public EducationsItem createFromParcel(Parcel in) {
            return new EducationsItem(in);
        }

        @Override
        public EducationsItem[] newArray(int size) {
            return new EducationsItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Zero, because the item holds no file descriptors.
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
