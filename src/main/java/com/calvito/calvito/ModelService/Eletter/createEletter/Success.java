/*
 * Carries the one Eletter record that a create reply returns under the "report" key, so Gson can
 * fill it and Android components can pass it on as a Parcelable or Serializable. The parcel form
 * holds only that nested record: writeToParcel hands it to Eletter's own parcelling, and the
 * Parcel constructor reads it back.
 */
package com.calvito.calvito.ModelService.Eletter.createEletter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calvito.calvito.ModelService.Eletter.getEletter.Eletter;

import java.io.Serializable;

public class Success implements Serializable, Parcelable{

    @Expose
    @SerializedName("report")
    private Eletter report;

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
        // The Eletter class loader resolves the class name that writeParcelable stored with the
        // record; a null report written out is read back as null.
        report = (Eletter) in.readParcelable(Eletter.class.getClassLoader());
    }

    public Success(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(report, flags);
    }

    public Eletter getReport() {
        return report;
    }

    public void setReport(Eletter report) {
        this.report = report;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
