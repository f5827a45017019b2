/*
 * Models a group member's permission request as the leader's approval screens see it, and can also
 * stand for a month header row. Gson fills the request fields from JSON, while the constructor
 * builds entries by hand, including header rows with section true. A Parcel carries the object
 * between screens: writeToParcel writes thirteen values and the Parcel constructor reads them back
 * in the same order, ending with section as one byte.
 */
package com.calvito.calvito.ModelService.Permission.ListGroupPermission;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvito.calvito.ModelService.Attendence.AttendenceGroupService.Personnel;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A permission request of a group member, as the leader sees it for approval: the date it is
 * for, subject and message, its category and attachments, and who created, approved or declined
 * it and when. The approval lists also build month headers from it (section true).
 */
public class MyGroupPermission implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("permission_for_date")
    @Expose
    private String permissionForDate;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("approved_at")
    @Expose
    private String approvedAt;
    @SerializedName("declined_at")
    @Expose
    private String declinedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("category")
    @Expose
    private PermissionCategory category;
    /**
     * Starts as an empty list for Gson and Parcel use; the full constructor replaces it with
     * whatever list it is given.
     */
    @SerializedName("attachments")
    @Expose
    private List<Object> attachments = new ArrayList<>();
    @SerializedName("created_by")
    @Expose
    private Personnel createdBy;
    @SerializedName("approved_by")
    @Expose
    private Personnel approvedBy;
    @SerializedName("declined_by")
    @Expose
    private Personnel declinedBy;
    /**
     * Not mapped to any JSON key by an annotation, and false unless the constructor or setSection
     * sets it.
     */
    private boolean section;

    /**
     * Copies every argument into its field as given. The attachments list is stored as the
     * caller's own list, not copied.
     */
    public MyGroupPermission(Integer id, String permissionForDate, String subject, String message,
                             String approvedAt, String declinedAt, String createdAt,
                             PermissionCategory category, List<Object> attachments,
                             Personnel createdBy, Personnel approvedBy, Personnel declinedBy,
                             boolean section) {
        this.id = id;
        this.permissionForDate = permissionForDate;
        this.subject = subject;
        this.message = message;
        this.approvedAt = approvedAt;
        this.declinedAt = declinedAt;
        this.createdAt = createdAt;
        this.category = category;
        this.attachments = attachments;
        this.createdBy = createdBy;
        this.approvedBy = approvedBy;
        this.declinedBy = declinedBy;
        this.section = section;
    }

    /**
     * Reads the values in the order writeToParcel writes them. The field initializer has already
     * made the attachments list that readList fills.
     */
    protected MyGroupPermission(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        permissionForDate = in.readString();
        subject = in.readString();
        message = in.readString();
        approvedAt = in.readString();
        declinedAt = in.readString();
        createdAt = in.readString();
        // Category and the three people are Parcelables read by stored class name; any of them
        // written as null comes back as null.
        category = in.readParcelable(PermissionCategory.class.getClassLoader());
        // Appends the parcelled attachments into the initialised list. Entries must be values a
        // Parcel can write with writeValue.
        in.readList(attachments, Object.class.getClassLoader());
        createdBy = in.readParcelable(Personnel.class.getClassLoader());
        approvedBy = in.readParcelable(Personnel.class.getClassLoader());
        declinedBy = in.readParcelable(Personnel.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false, so a
        // header row comes back as a header.
        section = in.readByte() != 0;
    }

    public static final Creator<MyGroupPermission> CREATOR = new Creator<MyGroupPermission>() {
        @Override
        public MyGroupPermission createFromParcel(Parcel in) {
            return new MyGroupPermission(in);
        }

        @Override
        public MyGroupPermission[] newArray(int size) {
            return new MyGroupPermission[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor exactly. A field added on one side only shifts
        // every later read.
        dest.writeValue(id);
        dest.writeString(permissionForDate);
        dest.writeString(subject);
        dest.writeString(message);
        dest.writeString(approvedAt);
        dest.writeString(declinedAt);
        dest.writeString(createdAt);
        dest.writeParcelable(category, flags);
        dest.writeList(attachments);
        dest.writeParcelable(createdBy, flags);
        dest.writeParcelable(approvedBy, flags);
        dest.writeParcelable(declinedBy, flags);
        // A Parcel has no plain boolean write in this form, so section is stored as one byte.
        dest.writeByte((byte) (section ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public String getPermissionForDate() {
        return permissionForDate;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getApprovedAt() {
        return approvedAt;
    }

    public String getDeclinedAt() {
        return declinedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public PermissionCategory getCategory() {
        return category;
    }

    public List<Object> getAttachments() {
        return attachments;
    }

    public Personnel getCreatedBy() {
        return createdBy;
    }

    public Personnel getApprovedBy() {
        return approvedBy;
    }

    public Personnel getDeclinedBy() {
        return declinedBy;
    }

    /**
     * Tells the approval lists whether this entry is a month header rather than a real request.
     */
    public boolean getSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }
}
