/*
 * Holds one group member's permission request as Gson parses it: the date it is for, subject and
 * message, the approval, decline and creation times, and the Personnel it belongs to. Android
 * recreates it from a Parcel through CREATOR and the protected constructor, which reads the fields
 * in the order writeToParcel writes them. The class declares no public constructor.
 */
package com.calvito.calvito.ModelService.Attendence.AttendenceGroupService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyGroupPermissionList
        implements Parcelable, Serializable
{

    /**
     * A primitive int, so it reads as 0 when never set, and writeInt needs no null flag for it.
     */
    @SerializedName("id")
    @Expose
    private int id;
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
    /**
     * Typed Object, so writeToParcel sends it with writeValue, which records its runtime type and
     * also carries null. The string fields use writeString instead.
     */
    @SerializedName("declined_at")
    @Expose
    private Object declinedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("personnel")
    @Expose
    private Personnel personnel;
    /**
     * Android uses this to recreate requests from a parcel. newArray returns an array of the
     * requested size with every slot null.
     */
    public final static Parcelable.Creator<MyGroupPermissionList> CREATOR = new Creator<MyGroupPermissionList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MyGroupPermissionList createFromParcel(Parcel in) {
            return new MyGroupPermissionList(in);
        }

        public MyGroupPermissionList[] newArray(int size) {
            return (new MyGroupPermissionList[size]);
        }

    }
            ;

    /**
     * Reads in writeToParcel's order: id, date, subject, message, approvedAt, declinedAt,
     * createdAt, personnel. Any change in order or count must be made on both sides together.
     */
    protected MyGroupPermissionList(Parcel in) {
        this.id = in.readInt();
        this.permissionForDate = in.readString();
        this.subject = in.readString();
        this.message = in.readString();
        this.approvedAt = in.readString();
        this.declinedAt = in.readValue(Object.class.getClassLoader());
        this.createdAt = in.readString();
        // readParcelable reads the class name that writeParcelable stored and then the object, and
        // it returns null if null was written.
        this.personnel = ((Personnel) in.readParcelable(Personnel.class.getClassLoader()));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPermissionForDate() {
        return permissionForDate;
    }

    public void setPermissionForDate(String permissionForDate) {
        this.permissionForDate = permissionForDate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getApprovedAt() {
        return approvedAt;
    }

    public void setApprovedAt(String approvedAt) {
        this.approvedAt = approvedAt;
    }

    public Object getDeclinedAt() {
        return declinedAt;
    }

    public void setDeclinedAt(Object declinedAt) {
        this.declinedAt = declinedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Personnel getPersonnel() {
        return personnel;
    }

    public void setPersonnel(Personnel personnel) {
        this.personnel = personnel;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * The order here must stay in step with the Parcel constructor. The flags are passed on to the
     * nested Personnel write.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(permissionForDate);
        dest.writeString(subject);
        dest.writeString(message);
        dest.writeString(approvedAt);
        dest.writeValue(declinedAt);
        dest.writeString(createdAt);
        dest.writeParcelable(personnel, flags);
    }
}
