/*
 * Mirrors one personnel review record as Gson parses it (ids, amount, description, status and
 * audit fields) and flattens it into a Parcel field by field. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order with the same types, since a Parcel
 * carries no names and any mismatch shifts every later value.
 */
package com.calvito.calvito.Review.CreateReview.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonnelReviewDetail implements Parcelable, Serializable {
    @Expose
    @SerializedName("personnel_id")
    public String personnel_id;
    @Expose
    @SerializedName("review_id")
    public String review_id;
    @Expose
    @SerializedName("amount")
    public String amount;
    @Expose
    @SerializedName("description")
    public String description;
    /**
     * Unlike the user ids kept as strings, status, created_by_user_id and id are ints, so a value
     * absent from the JSON is left at 0 rather than null.
     */
    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("created_by_user_id")
    public int created_by_user_id;
    @Expose
    @SerializedName("created_at")
    public String created_at;
    @Expose
    @SerializedName("updated_by_user_id")
    public String updated_by_user_id;
    @Expose
    @SerializedName("updated_at")
    public String updated_at;
    @Expose
    @SerializedName("deleted_by_user_id")
    public String deleted_by_user_id;
    @Expose
    @SerializedName("id")
    public int id;

    /**
     * Reads in exactly the order writeToParcel writes: four strings, two ints, four strings, then
     * the int id.
     */
    protected PersonnelReviewDetail(Parcel in) {
        personnel_id = in.readString();
        review_id = in.readString();
        amount = in.readString();
        description = in.readString();
        status = in.readInt();
        created_by_user_id = in.readInt();
        created_at = in.readString();
        updated_by_user_id = in.readString();
        updated_at = in.readString();
        deleted_by_user_id = in.readString();
        id = in.readInt();
    }

    public static final Creator<PersonnelReviewDetail> CREATOR = new Creator<PersonnelReviewDetail>() {
        @Override
        public PersonnelReviewDetail createFromParcel(Parcel in) {
            return new PersonnelReviewDetail(in);
        }

        @Override
        public PersonnelReviewDetail[] newArray(int size) {
            return new PersonnelReviewDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here; writeString records a null marker and readString returns
        // null for it.
        dest.writeString(personnel_id);
        dest.writeString(review_id);
        dest.writeString(amount);
        dest.writeString(description);
        dest.writeInt(status);
        dest.writeInt(created_by_user_id);
        dest.writeString(created_at);
        dest.writeString(updated_by_user_id);
        dest.writeString(updated_at);
        dest.writeString(deleted_by_user_id);
        dest.writeInt(id);
    }
}
