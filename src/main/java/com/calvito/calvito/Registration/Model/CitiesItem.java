package com.calvito.calvito.Registration.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city of a province, by id and name.
 */
public class CitiesItem implements Parcelable, Serializable {

    private static final long serialVersionUID = 5420997210876543210L;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    protected CitiesItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<CitiesItem> CREATOR = new Creator<CitiesItem>() {
        @Override
        public CitiesItem createFromParcel(Parcel in) {
            return new CitiesItem(in);
        }

        @Override
        public CitiesItem[] newArray(int size) {
            return new CitiesItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
