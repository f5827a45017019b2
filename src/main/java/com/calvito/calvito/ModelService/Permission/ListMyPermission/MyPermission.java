/*
 * Carries one permission request from the server reply to the list screen, and through an Android
 * Parcel on to other screens. Gson fills the annotated fields, while name, photo and section have
 * no JSON key and come from the screen, through the setters or the all-fields constructor.
 * writeToParcel and the Parcel constructor walk the same twelve fields in the same order, which is
 * how each value finds its field again.
 */
package com.calvito.calvito.ModelService.Permission.ListMyPermission;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the personnel's own permission requests: the date it is for, subject and message, when
 * it was created, approved or declined, its category and attachments. The list screen also builds
 * month headers from it (section true) and fills in the sender's name and photo.
 */
public class MyPermission implements Parcelable {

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
     * Reading from a Parcel appends into this empty list, since field initialisers run before the
     * constructor body. Gson finds no no-argument constructor here and makes the object without
     * running initialisers, so after parsing the list is null when the reply lacks the key.
     */
    @SerializedName("attachments")
    @Expose
    private List<Object> attachments = new ArrayList<>();
    private String name;
    private String photo;
    /**
     * Parcelled as one byte, 1 or 0, and read back with != 0.
     */
    private boolean section;

    /**
     * Stores every argument as given, the attachments list included, so passing null here replaces
     * the empty default.
     */
    public MyPermission(Integer id, String permissionForDate, String subject, String message,
                        String approvedAt, String declinedAt, String createdAt,
                        PermissionCategory category, List<Object> attachments, String name,
                        String photo, boolean section) {
        this.id = id;
        this.permissionForDate = permissionForDate;
        this.subject = subject;
        this.message = message;
        this.approvedAt = approvedAt;
        this.declinedAt = declinedAt;
        this.createdAt = createdAt;
        this.category = category;
        this.attachments = attachments;
        this.name = name;
        this.photo = photo;
        this.section = section;
    }

    /**
     * Each read takes the next value from the Parcel, so moving one line here or in writeToParcel
     * shifts every later field; readValue and readString bring back the nulls that were written.
     */
    protected MyPermission(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        permissionForDate = in.readString();
        subject = in.readString();
        message = in.readString();
        approvedAt = in.readString();
        declinedAt = in.readString();
        createdAt = in.readString();
        // The category's own Parcel form leaves out its templates, so the one read here has an
        // empty template list.
        category = in.readParcelable(PermissionCategory.class.getClassLoader());
        in.readList(attachments, Object.class.getClassLoader());
        name = in.readString();
        photo = in.readString();
        section = in.readByte() != 0;
    }

    /**
     * Android looks this up by the name CREATOR to rebuild the object, so it must stay public,
     * static and so named.
     */
    public static final Creator<MyPermission> CREATOR = new Creator<MyPermission>() {
        @Override
        public MyPermission createFromParcel(Parcel in) {
            return new MyPermission(in);
        }

        @Override
        public MyPermission[] newArray(int size) {
            return new MyPermission[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeInt, so a null id survives the round trip.
        dest.writeValue(id);
        dest.writeString(permissionForDate);
        dest.writeString(subject);
        dest.writeString(message);
        dest.writeString(approvedAt);
        dest.writeString(declinedAt);
        dest.writeString(createdAt);
        dest.writeParcelable(category, flags);
        dest.writeList(attachments);
        dest.writeString(name);
        dest.writeString(photo);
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean getSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }
}
