/*
 * Holds a report category's name, read by Gson from the "name" key and carried across a Parcel.
 * There is no setter, so only JSON parsing or a parcel can fill the name.
 */
package com.calvito.calvito.ModelService.Report.CreateReport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The category of a report, by its name.
 */
public class Category implements Parcelable {
    /**
     * Stays null when the JSON has no "name"; the parcel round trip keeps that null.
     */
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Must keep this exact name; the framework finds it reflectively to unparcel a Category.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    /**
     * Read order must match writeToParcel.
     */
    protected Category(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
