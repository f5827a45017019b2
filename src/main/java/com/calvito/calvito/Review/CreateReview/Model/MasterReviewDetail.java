/*
 * A review kind carried only by its name. Gson fills it, and it is passed on as a Parcelable or a
 * Serializable; the parcel holds just the name string.
 */
package com.calvito.calvito.Review.CreateReview.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One kind of review (reward or penalty) that can be given to a personnel, by its name.
 */
public class MasterReviewDetail implements Parcelable, Serializable {

    /**
     * Kept fixed so that earlier serialized instances still read back; changing it rejects them.
     */
    private static final long serialVersionUID = -7364213011926455219L;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Reads back the single string that writeToParcel writes. Any new field must be written and
     * read at the same place in both methods.
     */
    protected MasterReviewDetail(Parcel in) {
        name = in.readString();
    }

    /**
     * Android rebuilds single items and arrays from a parcel through CREATOR.
     */
    public static final Creator<MasterReviewDetail> CREATOR = new Creator<MasterReviewDetail>() {
        @Override
        public MasterReviewDetail createFromParcel(Parcel in) {
            return new MasterReviewDetail(in);
        }

        @Override
        public MasterReviewDetail[] newArray(int size) {
            return new MasterReviewDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Zero, because there are no file descriptors to flag.
        return 0;
    }

    public String getName() {
        return name;
    }
}
