/*
 * Holds one review entry linking a personnel id and a review id with an amount, status, creation
 * data and, when present, the nested MasterReview and CreatedBy objects that Gson parses from the
 * same JSON. Gson fills fields by their @SerializedName keys. Android rebuilds instances through
 * CREATOR, which calls the Parcel constructor to read values in the order writeToParcel wrote
 * them. Nested objects travel through writeParcelable and readParcelable, so the nested
 * MasterReview keeps only the fields its own parcel path carries, and the Object-typed audit
 * fields come back null after a parcel round trip.
 */
package com.calvito.calvito.HumanCapital.Reward.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyReviewsItem implements Serializable, Parcelable {
    /**
     * Entry point Android uses for unparcelling and typed array allocation; newArray(3), for
     * example, returns a MyReviewsItem[3] filled with nulls.
     */
    public static final Parcelable.Creator<MyReviewsItem> CREATOR = new Parcelable.Creator<MyReviewsItem>() {
        @Override
        public MyReviewsItem createFromParcel(Parcel in) {
            return new MyReviewsItem(in);
        }

        @Override
        public MyReviewsItem[] newArray(int size) {
            return new MyReviewsItem[size];
        }
    };
    /**
     * Audit fields typed Object hold whatever JSON type arrives, such as null, a String or a
     * Double, and stay outside the parcel layout.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("deleted_by_user_id")
    @Expose
    private Object deletedByUserId;
    @SerializedName("updated_at")
    @Expose
    private Object updatedAt;
    @SerializedName("updated_by_user_id")
    @Expose
    private Object updatedByUserId;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("personnel_id")
    @Expose
    private int personnelId;
    /**
     * reviewId is a plain int stored beside masterReview, and nothing here checks that it equals
     * masterReview.getId().
     */
    @SerializedName("review_id")
    @Expose
    private int reviewId;
    /**
     * An int amount, so Gson rejects a fractional JSON value, and a missing key leaves 0 because
     * no constructor runs during parsing.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("created_by_user_id")
    @Expose
    private int createdByUserId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The nested review definition may be null when its key is absent or JSON null, and the parcel
     * methods carry that null through unchanged.
     */
    @SerializedName("master_review")
    @Expose
    private MasterReview masterReview;
    @SerializedName("created_by")
    @Expose
    private CreatedBy createdBy;
    /**
     * The last value in the parcel sequence, written after both nested objects.
     */
    @SerializedName("created_at_project_date_time")
    @Expose
    private String createdAtProjectDateTime;

    /**
     * Mirrors writeToParcel with eight scalar values, then masterReview and createdBy, then
     * createdAtProjectDateTime. Each readParcelable gets its class's loader so it can resolve the
     * class name written before the nested object, and a null nested object, written as a null
     * marker, reads back as null.
     */
    protected MyReviewsItem(Parcel in) {
        id = in.readInt();
        personnelId = in.readInt();
        reviewId = in.readInt();
        amount = in.readInt();
        description = in.readString();
        status = in.readInt();
        createdByUserId = in.readInt();
        createdAt = in.readString();
        masterReview = in.readParcelable(MasterReview.class.getClassLoader());
        createdBy = in.readParcelable(CreatedBy.class.getClassLoader());
        createdAtProjectDateTime= in.readString();
    }

    /**
     * This order defines the parcel layout the constructor relies on; flags is handed on to both
     * nested writes so they see the same write context.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(personnelId);
        dest.writeInt(reviewId);
        dest.writeInt(amount);
        dest.writeString(description);
        dest.writeInt(status);
        dest.writeInt(createdByUserId);
        dest.writeString(createdAt);
        dest.writeParcelable(masterReview, flags);
        dest.writeParcelable(createdBy, flags);
        dest.writeString(createdAtProjectDateTime);
    }

    /**
     * Returns 0, declaring no file descriptors among this object's own written values.
     */
    public int describeContents() {
        return 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public int getReviewId() {
        return reviewId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setCreatedByUserId(int createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public int getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setUpdatedByUserId(Object updatedByUserId) {
        this.updatedByUserId = updatedByUserId;
    }

    public Object getUpdatedByUserId() {
        return updatedByUserId;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setDeletedByUserId(Object deletedByUserId) {
        this.deletedByUserId = deletedByUserId;
    }

    public Object getDeletedByUserId() {
        return deletedByUserId;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    /**
     * Stores the reference without copying, so later changes to the passed MasterReview show
     * through this item as well.
     */
    public void setMasterReview(MasterReview masterReview) {
        this.masterReview = masterReview;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(CreatedBy createdBy) {
        this.createdBy = createdBy;
    }

    public MasterReview getMasterReview() {
        return masterReview;
    }

    public String getCreatedAtProjectDateTime() {
        return createdAtProjectDateTime;
    }

    public void setCreatedAtProjectDateTime(String createdAtProjectDateTime) {
        this.createdAtProjectDateTime = createdAtProjectDateTime;
    }

    /**
     * Debug text listing ids, amount, status, audit values and the nested objects through their
     * own toString; null references print as null.
     */
    @Override
    public String toString() {
        return "MyReviewsItem{" +
                "id=" + id +
                ", personnelId=" + personnelId +
                ", reviewId=" + reviewId +
                ", amount=" + amount +
                ", description='" + description + '\'' +
                ", status=" + status +
                ", createdByUserId=" + createdByUserId +
                ", createdAt='" + createdAt + '\'' +
                ", updatedByUserId=" + updatedByUserId +
                ", updatedAt=" + updatedAt +
                ", deletedByUserId=" + deletedByUserId +
                ", deletedAt=" + deletedAt +
                ", masterReview=" + masterReview +
                ", createdBy=" + createdBy +
                '}';
    }
}
