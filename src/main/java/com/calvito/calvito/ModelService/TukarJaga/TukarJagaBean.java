/*
 * Carries the fields of one tukarJaga record: the digantikan and menggantikan strings, each with
 * its own personnel project and group id, plus shift id, attendance time, description, creator,
 * updater and deleter user ids, timestamps and the record id. Gson fills it from JSON by the
 * @SerializedName keys. For Parcel transport, writeToParcel writes the fields by position and the
 * protected constructor reads them back in the same sequence, so the two lists must always change
 * together.
 */
package com.calvito.calvito.ModelService.TukarJaga;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Public detail record that TukarJaga nests under the "tukarJaga" key.
 */
public class TukarJagaBean implements Parcelable, Serializable {

    @SerializedName("digantikan")
    @Expose()
    private String digantikan;
    /**
     * When the key is missing or null, Gson leaves this and every other int field at 0, so a
     * stored 0 cannot be told apart from an absent value.
     */
    @SerializedName("digantikan_personnel_project_id")
    @Expose()
    private int digantikanPersonnelProjectId;
    @SerializedName("digantikan_personnel_group_id")
    @Expose()
    private int digantikanPersonnelGroupId;
    @SerializedName("menggantikan")
    @Expose()
    private String menggantikan;
    @SerializedName("menggantikan_personnel_project_id")
    @Expose()
    private int menggantikanPersonnelProjectId;
    @SerializedName("menggantikan_personnel_group_id")
    @Expose()
    private int menggantikanPersonnelGroupId;
    @SerializedName("shift_id")
    @Expose()
    private int shiftId;
    @SerializedName("attendance_for_date_time")
    @Expose()
    private String attendanceForDateTime;
    @SerializedName("description")
    @Expose()
    private String description;
    @SerializedName("created_by_user_id")
    @Expose()
    private int createdByUserId;
    /**
     * Unlike the other timestamps here, created_at is decoded as an object into CreatedAtBean
     * rather than as a string, and it travels through the Parcel as a nested Parcelable.
     */
    @SerializedName("created_at")
    @Expose()
    private CreatedAtBean createdAt;
    /**
     * Kept as a String, unlike createdByUserId, so a JSON null arrives as null instead of 0.
     */
    @SerializedName("updated_by_user_id")
    @Expose()
    private String updatedByUserId;
    @SerializedName("deleted_by_user_id")
    @Expose()
    private String deletedByUserId;
    /**
     * Stays null when the JSON omits deleted_at or sends null for it.
     */
    @SerializedName("deleted_at")
    @Expose()
    private String deletedAt;
    @SerializedName("id")
    @Expose()
    private int id;

    /**
     * Rebuilds the bean from a Parcel in the same sequence writeToParcel uses; ints and strings
     * are interleaved, so adding, dropping or moving one read makes every later read pick up the
     * wrong data.
     */
    protected TukarJagaBean(Parcel in) {
        digantikan = in.readString();
        digantikanPersonnelProjectId = in.readInt();
        digantikanPersonnelGroupId = in.readInt();
        menggantikan = in.readString();
        menggantikanPersonnelProjectId = in.readInt();
        menggantikanPersonnelGroupId = in.readInt();
        shiftId = in.readInt();
        attendanceForDateTime = in.readString();
        description = in.readString();
        createdByUserId = in.readInt();
        // Uses CreatedAtBean's class loader so the Parcel can locate that class when recreating
        // the nested object; a null written by writeToParcel reads back as null.
        createdAt = in.readParcelable(CreatedAtBean.class.getClassLoader());
        updatedByUserId = in.readString();
        deletedByUserId = in.readString();
        deletedAt = in.readString();
        id = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, for example when
     * TukarJaga reads its nested bean with readParcelable.
     */
    public static final Creator<TukarJagaBean> CREATOR = new Creator<TukarJagaBean>() {
        @Override
        public TukarJagaBean createFromParcel(Parcel in) {
            return new TukarJagaBean(in);
        }

        @Override
        public TukarJagaBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when unpacking
            // typed arrays.
            return new TukarJagaBean[size];
        }
    };

    public String getDigantikan() {
        return digantikan;
    }

    public void setDigantikan(String digantikan) {
        this.digantikan = digantikan;
    }

    public int getDigantikanPersonnelProjectId() {
        return digantikanPersonnelProjectId;
    }

    public void setDigantikanPersonnelProjectId(int digantikanPersonnelProjectId) {
        this.digantikanPersonnelProjectId = digantikanPersonnelProjectId;
    }

    public int getDigantikanPersonnelGroupId() {
        return digantikanPersonnelGroupId;
    }

    public void setDigantikanPersonnelGroupId(int digantikanPersonnelGroupId) {
        this.digantikanPersonnelGroupId = digantikanPersonnelGroupId;
    }

    public String getMenggantikan() {
        return menggantikan;
    }

    public void setMenggantikan(String menggantikan) {
        this.menggantikan = menggantikan;
    }

    public int getMenggantikanPersonnelProjectId() {
        return menggantikanPersonnelProjectId;
    }

    public void setMenggantikanPersonnelProjectId(int menggantikanPersonnelProjectId) {
        this.menggantikanPersonnelProjectId = menggantikanPersonnelProjectId;
    }

    public int getMenggantikanPersonnelGroupId() {
        return menggantikanPersonnelGroupId;
    }

    public void setMenggantikanPersonnelGroupId(int menggantikanPersonnelGroupId) {
        this.menggantikanPersonnelGroupId = menggantikanPersonnelGroupId;
    }

    public int getShiftId() {
        return shiftId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public String getAttendanceForDateTime() {
        return attendanceForDateTime;
    }

    public void setAttendanceForDateTime(String attendanceForDateTime) {
        this.attendanceForDateTime = attendanceForDateTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(int createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public CreatedAtBean getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(CreatedAtBean createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedByUserId() {
        return updatedByUserId;
    }

    public void setUpdatedByUserId(String updatedByUserId) {
        this.updatedByUserId = updatedByUserId;
    }

    public String getDeletedByUserId() {
        return deletedByUserId;
    }

    public void setDeletedByUserId(String deletedByUserId) {
        this.deletedByUserId = deletedByUserId;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them; the flags i are
     * forwarded to the nested createdAt so its own write sees the same flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(digantikan);
        parcel.writeInt(digantikanPersonnelProjectId);
        parcel.writeInt(digantikanPersonnelGroupId);
        parcel.writeString(menggantikan);
        parcel.writeInt(menggantikanPersonnelProjectId);
        parcel.writeInt(menggantikanPersonnelGroupId);
        parcel.writeInt(shiftId);
        parcel.writeString(attendanceForDateTime);
        parcel.writeString(description);
        parcel.writeInt(createdByUserId);
        parcel.writeParcelable(createdAt,i);
        parcel.writeString(updatedByUserId);
        parcel.writeString(deletedByUserId);
        parcel.writeString(deletedAt);
        parcel.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
