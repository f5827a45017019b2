/*
 * Wraps the single personnel review object under the "personnel_review" key, which is the payload
 * type the create-review request returns, and makes it Parcelable and Serializable.
 */
package com.calvito.calvito.Review.CreateReview.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonnelReview implements Parcelable, Serializable {
    @Expose
    @SerializedName("personnel_review")
    PersonnelReviewDetail personnelReviewDetail;

    protected PersonnelReview(Parcel in) {
        // The detail's class loader is passed because writeParcelable stores the class name and
        // reading must find that class again; a null detail reads back as null.
        personnelReviewDetail = in.readParcelable(PersonnelReviewDetail.class.getClassLoader());
    }

    public static final Creator<PersonnelReview> CREATOR = new Creator<PersonnelReview>() {
        @Override
        public PersonnelReview createFromParcel(Parcel in) {
            return new PersonnelReview(in);
        }

        @Override
        public PersonnelReview[] newArray(int size) {
            return new PersonnelReview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the detail with the caller's flags, matching the single readParcelable in the
        // constructor.
        dest.writeParcelable(personnelReviewDetail, flags);
    }

    public PersonnelReviewDetail getPersonnelReviewDetail() {
        return personnelReviewDetail;
    }

    public void setPersonnelReviewDetail(PersonnelReviewDetail personnelReviewDetail) {
        this.personnelReviewDetail = personnelReviewDetail;
    }
}
