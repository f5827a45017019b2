/*
 * Holds the list of master review entries that Gson fills from the "master_review" key, and lets
 * that list travel between Android components as a Parcelable or a Serializable.
 */
package com.calvito.calvito.Review.CreateReview.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MasterReview implements Parcelable, Serializable {
    @Expose
    @SerializedName("master_review")
    List<MasterReviewDetail> masterReviewDetail;

    protected MasterReview(Parcel in) {
        // Reads back the list written by writeToParcel; a null list was written as a -1 length
        // marker and comes back as null, not as an empty list.
        masterReviewDetail = in.createTypedArrayList(MasterReviewDetail.CREATOR);
    }

    public static final Creator<MasterReview> CREATOR = new Creator<MasterReview>() {
        @Override
        public MasterReview createFromParcel(Parcel in) {
            return new MasterReview(in);
        }

        @Override
        public MasterReview[] newArray(int size) {
            return new MasterReview[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the flag mask is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(masterReviewDetail);
    }

    public List<MasterReviewDetail> getMasterReviewDetail() {
        return masterReviewDetail;
    }

    public void setMasterReviewDetail(List<MasterReviewDetail> masterReviewDetail) {
        this.masterReviewDetail = masterReviewDetail;
    }
}
