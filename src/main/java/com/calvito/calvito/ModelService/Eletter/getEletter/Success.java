/*
 * Holds the list of Eletter records that a fetch reply returns and parcels it as a typed list of
 * Eletter.
 */
package com.calvito.calvito.ModelService.Eletter.getEletter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Success implements Serializable, Parcelable{

    /**
     * Gson matches on the plural "reports" key, not on the singular field name, so the two can
     * differ.
     */
    @Expose
    @SerializedName("reports")
    private List<Eletter> report;

    private static final long serialVersionUID = -9177153869865122269L;
    public static final Creator<Success> CREATOR = new Creator<Success>() {
    @Override
    public Success createFromParcel(Parcel in) {
        return new Success(in);
    }

    @Override
    public Success[] newArray(int size) {
        return new Success[size];
    }
    };

    protected Success(Parcel in) {
        // writeTypedList stores no class name per item, so reading has to go through
        // Eletter.CREATOR, the same type that was written.
        report = in.createTypedArrayList(Eletter.CREATOR);
    }

    public Success(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(report);
    }

    public List<Eletter> getReport() {
        return report;
    }

    public void setReport(List<Eletter> report) {
        this.report = report;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
