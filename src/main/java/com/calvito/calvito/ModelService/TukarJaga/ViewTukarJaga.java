/*
 * Represents one flat JSON row that joins attendance data for a personnel entry with replacement
 * fields and display text. The attendance data has three groups of time, latitude, longitude,
 * recorder and a personnel id, for present, leaving and update-leaving. The replacement fields are
 * replacementId, statusTukarJaga, digantikan and menggantikan, and the display text is
 * complete_name and shift_name. Gson maps every field from its @SerializedName key. The Parcel
 * constructor and writeToParcel move all forty fields in one fixed order. Both Serializable and
 * Parcelable are implemented, so an instance can be placed in an Intent or Bundle either way.
 */
package com.calvito.calvito.ModelService.TukarJaga;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because no serialVersionUID is declared, Java serialization derives one from the class
 * structure, so any field change makes copies serialized earlier unreadable; the static CREATOR is
 * never serialized.
 */
public class ViewTukarJaga implements Serializable, Parcelable {

    /**
     * Like every int field here, Gson leaves this at 0 when the key is absent or null.
     */
    @SerializedName("id")
    @Expose()
    private int id;
    @SerializedName("personnel_id")
    @Expose()
    private int personnelId;
    @SerializedName("position_id")
    @Expose()
    private int positionId;
    @SerializedName("qualification_id")
    @Expose()
    private int qualificationId;
    @SerializedName("group_id")
    @Expose()
    private int groupId;
    @SerializedName("project_id")
    @Expose()
    private int projectId;
    @SerializedName("shift_id")
    @Expose()
    private int shiftId;
    @SerializedName("danru_id")
    @Expose()
    private int danruId;
    /**
     * Kept as the raw JSON text; this class does no date parsing, so callers receive whatever
     * format the JSON used.
     */
    @SerializedName("attendance_for_date_time")
    @Expose()
    private String attendanceForDateTime;
    @SerializedName("present_at")
    @Expose()
    private String presentAt;
    /**
     * Coordinates are strings, so Gson stores a JSON number or string as text, and this class
     * performs no numeric or range check.
     */
    @SerializedName("present_latitude")
    @Expose()
    private String presentLatitude;
    /**
     * Declared between the two coordinates, and both Parcel methods follow this declaration order,
     * latitude, by, longitude, rather than the getter order.
     */
    @SerializedName("present_by")
    @Expose()
    private String presentBy;
    @SerializedName("present_longitude")
    @Expose()
    private String presentLongitude;
    @SerializedName("present_qr_shown_by_personnel_id")
    @Expose()
    private int presentQrShownByPersonnelId;
    /**
     * The leaving group has the same kinds of fields as the present group, but its order is
     * latitude, longitude, then by, and the Parcel methods follow that order.
     */
    @SerializedName("leaving_at")
    @Expose()
    private String leavingAt;
    @SerializedName("leaving_latitude")
    @Expose()
    private String leavingLatitude;
    @SerializedName("leaving_longitude")
    @Expose()
    private String leavingLongitude;
    @SerializedName("leaving_by")
    @Expose()
    private String leavingBy;
    @SerializedName("leaving_qr_shown_by_personnel_id")
    @Expose()
    private int leavingQrShownByPersonnelId;
    /**
     * A third group under update_leaving_ keys with the same shape as the leaving group; this
     * class keeps both groups as sent and never merges them.
     */
    @SerializedName("update_leaving_at")
    @Expose()
    private String updateLeavingAt;
    @SerializedName("update_leaving_latitude")
    @Expose()
    private String updateLeavingLatitude;
    @SerializedName("update_leaving_longitude")
    @Expose()
    private String updateLeavingLongitude;
    @SerializedName("update_leaving_by")
    @Expose()
    private String updateLeavingBy;
    @SerializedName("update_leaving_qr_shown_by_personnel_id")
    @Expose()
    private int updateLeavingQrShownByPersonnelId;
    /**
     * Stored as whole hours; a fractional JSON value such as 1.5 makes Gson throw a
     * JsonSyntaxException rather than round.
     */
    @SerializedName("overtime_in_hours")
    @Expose()
    private int overtimeInHours;
    /**
     * Text, with no computation in this class linking it to overtimeInHours or to the time fields.
     */
    @SerializedName("duration")
    @Expose()
    private String duration;
    @SerializedName("replacement_id")
    @Expose()
    private int replacementId;
    @SerializedName("description")
    @Expose()
    private String description;
    /**
     * Separate from status below; this class stores both as sent and gives neither any meaning.
     */
    @SerializedName("status_tukar_jaga")
    @Expose()
    private int statusTukarJaga;
    @SerializedName("status")
    @Expose()
    private int status;
    /**
     * An int here, while menggantikan and both keys in TukarJaga and TukarJagaBean are strings;
     * Gson accepts a numeric string such as "12" for it, but any non-numeric value makes parsing
     * fail.
     */
    @SerializedName("digantikan")
    @Expose()
    private int digantikan;
    @SerializedName("menggantikan")
    @Expose()
    private String menggantikan;
    @SerializedName("created_by_user_id")
    @Expose()
    private int createdByUserId;
    /**
     * A plain string here, unlike the CreatedAtBean object that TukarJagaBean uses for the same
     * key.
     */
    @SerializedName("created_at")
    @Expose()
    private String createdAt;
    @SerializedName("updated_by_user_id")
    @Expose()
    private String updatedByUserId;
    @SerializedName("updated_at")
    @Expose()
    private String updatedAt;
    @SerializedName("deleted_by_user_id")
    @Expose()
    private String deletedByUserId;
    @SerializedName("deleted_at")
    @Expose()
    private String deletedAt;
    /**
     * Text sent alongside the ids; this class does not check it against personnelId or shiftId.
     */
    @SerializedName("complete_name")
    @Expose()
    private String completeName;
    @SerializedName("shift_name")
    @Expose()
    private String shiftName;

    /**
     * Reads the forty fields in the order writeToParcel writes them; ints and strings alternate
     * irregularly, so inserting, dropping or moving one read shifts every later read onto the
     * wrong data.
     */
    protected ViewTukarJaga(Parcel in) {
        id = in.readInt();
        personnelId = in.readInt();
        positionId = in.readInt();
        qualificationId = in.readInt();
        groupId = in.readInt();
        projectId = in.readInt();
        shiftId = in.readInt();
        danruId = in.readInt();
        attendanceForDateTime = in.readString();
        presentAt = in.readString();
        presentLatitude = in.readString();
        // Read between the two coordinates to match the write at the same position; the read and
        // the write must move together if either is reordered.
        presentBy = in.readString();
        presentLongitude = in.readString();
        presentQrShownByPersonnelId = in.readInt();
        leavingAt = in.readString();
        leavingLatitude = in.readString();
        leavingLongitude = in.readString();
        leavingBy = in.readString();
        leavingQrShownByPersonnelId = in.readInt();
        updateLeavingAt = in.readString();
        updateLeavingLatitude = in.readString();
        updateLeavingLongitude = in.readString();
        updateLeavingBy = in.readString();
        updateLeavingQrShownByPersonnelId = in.readInt();
        overtimeInHours = in.readInt();
        duration = in.readString();
        replacementId = in.readInt();
        description = in.readString();
        statusTukarJaga = in.readInt();
        status = in.readInt();
        // Read with readInt to match writeInt; changing this field's type means changing both
        // calls at once.
        digantikan = in.readInt();
        menggantikan = in.readString();
        createdByUserId = in.readInt();
        createdAt = in.readString();
        updatedByUserId = in.readString();
        updatedAt = in.readString();
        deletedByUserId = in.readString();
        deletedAt = in.readString();
        completeName = in.readString();
        shiftName = in.readString();
    }

    /**
     * Android finds this static field by reflection when reading a ViewTukarJaga from a Parcel,
     * such as one inside an Intent or Bundle, and unparcelling fails without it.
     */
    public static final Creator<ViewTukarJaga> CREATOR = new Creator<ViewTukarJaga>() {
        @Override
        public ViewTukarJaga createFromParcel(Parcel in) {
            return new ViewTukarJaga(in);
        }

        @Override
        public ViewTukarJaga[] newArray(int size) {
            // Supplies a null-filled array that Parcel fills when reading ViewTukarJaga arrays.
            return new ViewTukarJaga[size];
        }
    };

    /**
     * Writes every field by position with no keys or version marker, so only a constructor with
     * the identical order can read the result; i goes unused because no field is a nested
     * Parcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(personnelId);
        parcel.writeInt(positionId);
        parcel.writeInt(qualificationId);
        parcel.writeInt(groupId);
        parcel.writeInt(projectId);
        parcel.writeInt(shiftId);
        parcel.writeInt(danruId);
        // writeString accepts null and readString returns it as null, so unset string fields
        // survive the round trip unchanged.
        parcel.writeString(attendanceForDateTime);
        parcel.writeString(presentAt);
        parcel.writeString(presentLatitude);
        parcel.writeString(presentBy);
        parcel.writeString(presentLongitude);
        parcel.writeInt(presentQrShownByPersonnelId);
        parcel.writeString(leavingAt);
        parcel.writeString(leavingLatitude);
        parcel.writeString(leavingLongitude);
        parcel.writeString(leavingBy);
        parcel.writeInt(leavingQrShownByPersonnelId);
        parcel.writeString(updateLeavingAt);
        parcel.writeString(updateLeavingLatitude);
        parcel.writeString(updateLeavingLongitude);
        parcel.writeString(updateLeavingBy);
        parcel.writeInt(updateLeavingQrShownByPersonnelId);
        parcel.writeInt(overtimeInHours);
        parcel.writeString(duration);
        parcel.writeInt(replacementId);
        parcel.writeString(description);
        parcel.writeInt(statusTukarJaga);
        parcel.writeInt(status);
        parcel.writeInt(digantikan);
        parcel.writeString(menggantikan);
        parcel.writeInt(createdByUserId);
        parcel.writeString(createdAt);
        parcel.writeString(updatedByUserId);
        parcel.writeString(updatedAt);
        parcel.writeString(deletedByUserId);
        parcel.writeString(deletedAt);
        parcel.writeString(completeName);
        parcel.writeString(shiftName);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getQualificationId() {
        return qualificationId;
    }

    public void setQualificationId(int qualificationId) {
        this.qualificationId = qualificationId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getShiftId() {
        return shiftId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public int getDanruId() {
        return danruId;
    }

    public void setDanruId(int danruId) {
        this.danruId = danruId;
    }

    public String getAttendanceForDateTime() {
        return attendanceForDateTime;
    }

    public void setAttendanceForDateTime(String attendanceForDateTime) {
        this.attendanceForDateTime = attendanceForDateTime;
    }

    public String getPresentAt() {
        return presentAt;
    }

    public void setPresentAt(String presentAt) {
        this.presentAt = presentAt;
    }

    public String getPresentLatitude() {
        return presentLatitude;
    }

    public void setPresentLatitude(String presentLatitude) {
        this.presentLatitude = presentLatitude;
    }

    public String getPresentLongitude() {
        return presentLongitude;
    }

    public void setPresentLongitude(String presentLongitude) {
        this.presentLongitude = presentLongitude;
    }

    public String getPresentBy() {
        return presentBy;
    }

    public void setPresentBy(String presentBy) {
        this.presentBy = presentBy;
    }

    public int getPresentQrShownByPersonnelId() {
        return presentQrShownByPersonnelId;
    }

    public void setPresentQrShownByPersonnelId(int presentQrShownByPersonnelId) {
        this.presentQrShownByPersonnelId = presentQrShownByPersonnelId;
    }

    public String getLeavingAt() {
        return leavingAt;
    }

    public void setLeavingAt(String leavingAt) {
        this.leavingAt = leavingAt;
    }

    public String getLeavingLatitude() {
        return leavingLatitude;
    }

    public void setLeavingLatitude(String leavingLatitude) {
        this.leavingLatitude = leavingLatitude;
    }

    public String getLeavingLongitude() {
        return leavingLongitude;
    }

    public void setLeavingLongitude(String leavingLongitude) {
        this.leavingLongitude = leavingLongitude;
    }

    public String getLeavingBy() {
        return leavingBy;
    }

    public void setLeavingBy(String leavingBy) {
        this.leavingBy = leavingBy;
    }

    public int getLeavingQrShownByPersonnelId() {
        return leavingQrShownByPersonnelId;
    }

    public void setLeavingQrShownByPersonnelId(int leavingQrShownByPersonnelId) {
        this.leavingQrShownByPersonnelId = leavingQrShownByPersonnelId;
    }

    public String getUpdateLeavingAt() {
        return updateLeavingAt;
    }

    public void setUpdateLeavingAt(String updateLeavingAt) {
        this.updateLeavingAt = updateLeavingAt;
    }

    public String getUpdateLeavingLatitude() {
        return updateLeavingLatitude;
    }

    public void setUpdateLeavingLatitude(String updateLeavingLatitude) {
        this.updateLeavingLatitude = updateLeavingLatitude;
    }

    public String getUpdateLeavingLongitude() {
        return updateLeavingLongitude;
    }

    public void setUpdateLeavingLongitude(String updateLeavingLongitude) {
        this.updateLeavingLongitude = updateLeavingLongitude;
    }

    public String getUpdateLeavingBy() {
        return updateLeavingBy;
    }

    public void setUpdateLeavingBy(String updateLeavingBy) {
        this.updateLeavingBy = updateLeavingBy;
    }

    public int getUpdateLeavingQrShownByPersonnelId() {
        return updateLeavingQrShownByPersonnelId;
    }

    public void setUpdateLeavingQrShownByPersonnelId(int updateLeavingQrShownByPersonnelId) {
        this.updateLeavingQrShownByPersonnelId = updateLeavingQrShownByPersonnelId;
    }

    public int getOvertimeInHours() {
        return overtimeInHours;
    }

    public void setOvertimeInHours(int overtimeInHours) {
        this.overtimeInHours = overtimeInHours;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getReplacementId() {
        return replacementId;
    }

    public void setReplacementId(int replacementId) {
        this.replacementId = replacementId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatusTukarJaga() {
        return statusTukarJaga;
    }

    public void setStatusTukarJaga(int statusTukarJaga) {
        this.statusTukarJaga = statusTukarJaga;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the int form, whereas TukarJaga.getDigantikan() and TukarJagaBean.getDigantikan()
     * return String, so comparisons across these classes need a conversion.
     */
    public int getDigantikan() {
        return digantikan;
    }

    public void setDigantikan(int digantikan) {
        this.digantikan = digantikan;
    }

    public String getMenggantikan() {
        return menggantikan;
    }

    public void setMenggantikan(String menggantikan) {
        this.menggantikan = menggantikan;
    }

    public int getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(int createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedByUserId() {
        return updatedByUserId;
    }

    public void setUpdatedByUserId(String updatedByUserId) {
        this.updatedByUserId = updatedByUserId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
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

    public String getCompleteName() {
        return completeName;
    }

    public void setCompleteName(String completeName) {
        this.completeName = completeName;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
