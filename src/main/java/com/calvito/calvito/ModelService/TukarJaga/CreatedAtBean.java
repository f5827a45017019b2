package com.calvito.calvito.ModelService.TukarJaga;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "created_at" object of a guard swap. No screen reads any part of it, so it carries no
 * fields; it exists so that a TukarJagaBean can be parcelled.
 */
public class CreatedAtBean implements Parcelable {

    public static final Creator<CreatedAtBean> CREATOR = new Creator<CreatedAtBean>() {
        @Override
        public CreatedAtBean createFromParcel(Parcel in) {
            return new CreatedAtBean();
        }

        @Override
        public CreatedAtBean[] newArray(int size) {
            return new CreatedAtBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields, so the parcel gets only the class name that writeParcelable records.
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
