/*
 * Holds a record that Gson fills from JSON, with each field bound to the key in its
 * @SerializedName: ids, timestamps and coordinates kept as strings, loosely typed Object values,
 * and nested group and personnel objects. The same record moves between Android components as a
 * Parcelable. writeToParcel writes only the int and String fields, and the protected constructor,
 * reached through CREATOR, reads them back in the same fixed order. The Object-typed fields, group
 * and personnel are not in the parcel, so an instance rebuilt through CREATOR holds null for each
 * of them.
 */
package com.calvito.calvito.Patroli.Plotting.PlottingZoneModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LivePersonnels implements Parcelable, Serializable {

    @SerializedName("danru_personnel_id")
    @Expose
    private int danruPersonnelId;
    /**
     * Because the type is Object, Gson stores whatever the JSON holds here: null, a String, a
     * Double for any number, or a map or list for nested JSON. Callers must check the runtime type
     * before casting, and the same applies to every Object field in this class.
     */
    @SerializedName("deleted_by_user_id")
    @Expose
    private Object deletedByUserId;
    /**
     * Gson does not assign a JSON null to a primitive, so a missing or null key leaves 0 here.
     * That 0 cannot be told apart from a real 0, and the same holds for the other int fields.
     */
    @SerializedName("qualification_id")
    @Expose
    private int qualificationId;
    @SerializedName("shift_end_date_time")
    @Expose
    private Object shiftEndDateTime;
    @SerializedName("description")
    @Expose
    private Object description;
    /**
     * Kept as the raw JSON text and never parsed into a date in this class. It is null when the
     * key is absent.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("shift_start_date_time")
    @Expose
    private String shiftStartDateTime;
    @SerializedName("shift_overtime_end_date_time")
    @Expose
    private Object shiftOvertimeEndDateTime;
    @SerializedName("shift_late_tolerate_date_time")
    @Expose
    private Object shiftLateTolerateDateTime;
    @SerializedName("check_out_at_project_date")
    @Expose
    private Object checkOutAtProjectDate;
    @SerializedName("created_at_project_time")
    @Expose
    private String createdAtProjectTime;
    @SerializedName("shift_type")
    @Expose
    private Object shiftType;
    @SerializedName("shift_project_date")
    @Expose
    private String shiftProjectDate;
    @SerializedName("shift_type_id")
    @Expose
    private Object shiftTypeId;
    /**
     * Coordinates arrive as strings and nothing here converts them. Code doing map math must parse
     * them itself and cope with null or malformed text, as with checkInLatitude.
     */
    @SerializedName("check_in_longitude")
    @Expose
    private String checkInLongitude;
    @SerializedName("updated_at")
    @Expose
    private Object updatedAt;
    @SerializedName("project_id")
    @Expose
    private int projectId;
    /**
     * Stored as an int, not a boolean, exactly as the JSON sends it, and nothing here limits it to
     * 0 or 1.
     */
    @SerializedName("is_currently_check_in")
    @Expose
    private int isCurrentlyCheckIn;
    @SerializedName("shift_overtime_start_date_time")
    @Expose
    private Object shiftOvertimeStartDateTime;
    @SerializedName("shift_id")
    @Expose
    private Object shiftId;
    /**
     * Held as sent: no unit conversion or bounds check happens in this class.
     */
    @SerializedName("max_check_in_duration_in_minutes")
    @Expose
    private int maxCheckInDurationInMinutes;
    @SerializedName("created_at_project_date_time")
    @Expose
    private String createdAtProjectDateTime;
    @SerializedName("check_out_latitude")
    @Expose
    private Object checkOutLatitude;
    @SerializedName("shift_early_in_tolerate_date_time")
    @Expose
    private Object shiftEarlyInTolerateDateTime;
    /**
     * Nested object that Gson builds from the group key. It is not written by writeToParcel.
     */
    @SerializedName("group")
    @Expose
    private Group group;
    @SerializedName("updated_by_user_id")
    @Expose
    private Object updatedByUserId;
    @SerializedName("check_in_at_project_date")
    @Expose
    private String checkInAtProjectDate;
    @SerializedName("check_out_at_project_time")
    @Expose
    private Object checkOutAtProjectTime;
    @SerializedName("created_at_project_date")
    @Expose
    private String createdAtProjectDate;
    @SerializedName("check_in_at_project_date_time")
    @Expose
    private String checkInAtProjectDateTime;
    @SerializedName("check_in_latitude")
    @Expose
    private String checkInLatitude;
    @SerializedName("check_out_longitude")
    @Expose
    private Object checkOutLongitude;
    @SerializedName("created_by_user_id")
    @Expose
    private int createdByUserId;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("check_out_at_project_date_time")
    @Expose
    private Object checkOutAtProjectDateTime;
    @SerializedName("personnel_id")
    @Expose
    private int personnelId;
    @SerializedName("patrol_zone_id")
    @Expose
    private int patrolZoneId;
    @SerializedName("check_out_at")
    @Expose
    private Object checkOutAt;
    @SerializedName("group_id")
    @Expose
    private int groupId;
    /**
     * Nested Personnel that Gson builds from the same JSON. Personnel has no Parcel support of its
     * own, and this field is left out of the parcel.
     */
    @SerializedName("personnel")
    @Expose
    private Personnel personnel;
    @SerializedName("check_in_at")
    @Expose
    private String checkInAt;
    @SerializedName("check_in_at_project_time")
    @Expose
    private String checkInAtProjectTime;
    @SerializedName("position_id")
    @Expose
    private int positionId;
    @SerializedName("status")
    @Expose
    private int status;

    /**
     * A Parcel has no field names, so the reads must follow writeToParcel call for call, with
     * readInt and readString in the same sequence. For example, reading createdAt before
     * qualificationId would read a string from where an int was written, and every later value
     * would be shifted.
     */
    protected LivePersonnels(Parcel in) {
        danruPersonnelId = in.readInt();
        qualificationId = in.readInt();
        // readString gives null where writeString wrote null, so a String field that Gson left
        // null stays null after the round trip.
        createdAt = in.readString();
        shiftStartDateTime = in.readString();
        createdAtProjectTime = in.readString();
        shiftProjectDate = in.readString();
        checkInLongitude = in.readString();
        projectId = in.readInt();
        isCurrentlyCheckIn = in.readInt();
        maxCheckInDurationInMinutes = in.readInt();
        createdAtProjectDateTime = in.readString();
        checkInAtProjectDate = in.readString();
        createdAtProjectDate = in.readString();
        checkInAtProjectDateTime = in.readString();
        checkInLatitude = in.readString();
        createdByUserId = in.readInt();
        personnelId = in.readInt();
        patrolZoneId = in.readInt();
        groupId = in.readInt();
        checkInAt = in.readString();
        checkInAtProjectTime = in.readString();
        positionId = in.readInt();
        // This is the last read, matching the last write, so any field appended to writeToParcel
        // must be read here at the same position.
        status = in.readInt();
    }

    /**
     * Android looks up the parcel factory through a public static final field named CREATOR.
     * Renaming it or making it non-static stops instances of this class from being read from a
     * Parcel.
     */
    public static final Creator<LivePersonnels> CREATOR = new Creator<LivePersonnels>() {
        @Override
        public LivePersonnels createFromParcel(Parcel in) {
            // Hands the parcel to the constructor, which consumes the values in write order from
            // the parcel's current position.
            return new LivePersonnels(in);
        }

        @Override
        public LivePersonnels[] newArray(int size) {
            // Returns an array of the given size filled with nulls, for Parcel code that reads
            // arrays of this type.
            return new LivePersonnels[size];
        }
    };

    /**
     * Setters and getters here only assign or return the field, with no validation, copying or
     * conversion.
     */
    public void setDanruPersonnelId(int danruPersonnelId) {
        this.danruPersonnelId = danruPersonnelId;
    }

    public int getDanruPersonnelId() {
        return danruPersonnelId;
    }

    public void setDeletedByUserId(Object deletedByUserId) {
        this.deletedByUserId = deletedByUserId;
    }

    public Object getDeletedByUserId() {
        return deletedByUserId;
    }

    public void setQualificationId(int qualificationId) {
        this.qualificationId = qualificationId;
    }

    public int getQualificationId() {
        return qualificationId;
    }

    public void setShiftEndDateTime(Object shiftEndDateTime) {
        this.shiftEndDateTime = shiftEndDateTime;
    }

    public Object getShiftEndDateTime() {
        return shiftEndDateTime;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getDescription() {
        return description;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setShiftStartDateTime(String shiftStartDateTime) {
        this.shiftStartDateTime = shiftStartDateTime;
    }

    public String getShiftStartDateTime() {
        return shiftStartDateTime;
    }

    public void setShiftOvertimeEndDateTime(Object shiftOvertimeEndDateTime) {
        this.shiftOvertimeEndDateTime = shiftOvertimeEndDateTime;
    }

    public Object getShiftOvertimeEndDateTime() {
        return shiftOvertimeEndDateTime;
    }

    public void setShiftLateTolerateDateTime(Object shiftLateTolerateDateTime) {
        this.shiftLateTolerateDateTime = shiftLateTolerateDateTime;
    }

    public Object getShiftLateTolerateDateTime() {
        return shiftLateTolerateDateTime;
    }

    public void setCheckOutAtProjectDate(Object checkOutAtProjectDate) {
        this.checkOutAtProjectDate = checkOutAtProjectDate;
    }

    public Object getCheckOutAtProjectDate() {
        return checkOutAtProjectDate;
    }

    public void setCreatedAtProjectTime(String createdAtProjectTime) {
        this.createdAtProjectTime = createdAtProjectTime;
    }

    public String getCreatedAtProjectTime() {
        return createdAtProjectTime;
    }

    public void setShiftType(Object shiftType) {
        this.shiftType = shiftType;
    }

    public Object getShiftType() {
        return shiftType;
    }

    public void setShiftProjectDate(String shiftProjectDate) {
        this.shiftProjectDate = shiftProjectDate;
    }

    public String getShiftProjectDate() {
        return shiftProjectDate;
    }

    public void setShiftTypeId(Object shiftTypeId) {
        this.shiftTypeId = shiftTypeId;
    }

    public Object getShiftTypeId() {
        return shiftTypeId;
    }

    public void setCheckInLongitude(String checkInLongitude) {
        this.checkInLongitude = checkInLongitude;
    }

    public String getCheckInLongitude() {
        return checkInLongitude;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setIsCurrentlyCheckIn(int isCurrentlyCheckIn) {
        this.isCurrentlyCheckIn = isCurrentlyCheckIn;
    }

    public int getIsCurrentlyCheckIn() {
        return isCurrentlyCheckIn;
    }

    public void setShiftOvertimeStartDateTime(Object shiftOvertimeStartDateTime) {
        this.shiftOvertimeStartDateTime = shiftOvertimeStartDateTime;
    }

    public Object getShiftOvertimeStartDateTime() {
        return shiftOvertimeStartDateTime;
    }

    public void setShiftId(Object shiftId) {
        this.shiftId = shiftId;
    }

    public Object getShiftId() {
        return shiftId;
    }

    public void setMaxCheckInDurationInMinutes(int maxCheckInDurationInMinutes) {
        this.maxCheckInDurationInMinutes = maxCheckInDurationInMinutes;
    }

    public int getMaxCheckInDurationInMinutes() {
        return maxCheckInDurationInMinutes;
    }

    public void setCreatedAtProjectDateTime(String createdAtProjectDateTime) {
        this.createdAtProjectDateTime = createdAtProjectDateTime;
    }

    public String getCreatedAtProjectDateTime() {
        return createdAtProjectDateTime;
    }

    public void setCheckOutLatitude(Object checkOutLatitude) {
        this.checkOutLatitude = checkOutLatitude;
    }

    public Object getCheckOutLatitude() {
        return checkOutLatitude;
    }

    public void setShiftEarlyInTolerateDateTime(Object shiftEarlyInTolerateDateTime) {
        this.shiftEarlyInTolerateDateTime = shiftEarlyInTolerateDateTime;
    }

    public Object getShiftEarlyInTolerateDateTime() {
        return shiftEarlyInTolerateDateTime;
    }

    /**
     * Only the reference is stored, so later changes the caller makes to that Group are seen
     * through getGroup.
     */
    public void setGroup(Group group) {
        this.group = group;
    }

    public Group getGroup() {
        return group;
    }

    public void setUpdatedByUserId(Object updatedByUserId) {
        this.updatedByUserId = updatedByUserId;
    }

    public Object getUpdatedByUserId() {
        return updatedByUserId;
    }

    public void setCheckInAtProjectDate(String checkInAtProjectDate) {
        this.checkInAtProjectDate = checkInAtProjectDate;
    }

    public String getCheckInAtProjectDate() {
        return checkInAtProjectDate;
    }

    public void setCheckOutAtProjectTime(Object checkOutAtProjectTime) {
        this.checkOutAtProjectTime = checkOutAtProjectTime;
    }

    public Object getCheckOutAtProjectTime() {
        return checkOutAtProjectTime;
    }

    public void setCreatedAtProjectDate(String createdAtProjectDate) {
        this.createdAtProjectDate = createdAtProjectDate;
    }

    public String getCreatedAtProjectDate() {
        return createdAtProjectDate;
    }

    public void setCheckInAtProjectDateTime(String checkInAtProjectDateTime) {
        this.checkInAtProjectDateTime = checkInAtProjectDateTime;
    }

    public String getCheckInAtProjectDateTime() {
        return checkInAtProjectDateTime;
    }

    public void setCheckInLatitude(String checkInLatitude) {
        this.checkInLatitude = checkInLatitude;
    }

    public String getCheckInLatitude() {
        return checkInLatitude;
    }

    public void setCheckOutLongitude(Object checkOutLongitude) {
        this.checkOutLongitude = checkOutLongitude;
    }

    public Object getCheckOutLongitude() {
        return checkOutLongitude;
    }

    public void setCreatedByUserId(int createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public int getCreatedByUserId() {
        return createdByUserId;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setCheckOutAtProjectDateTime(Object checkOutAtProjectDateTime) {
        this.checkOutAtProjectDateTime = checkOutAtProjectDateTime;
    }

    public Object getCheckOutAtProjectDateTime() {
        return checkOutAtProjectDateTime;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPatrolZoneId(int patrolZoneId) {
        this.patrolZoneId = patrolZoneId;
    }

    public int getPatrolZoneId() {
        return patrolZoneId;
    }

    public void setCheckOutAt(Object checkOutAt) {
        this.checkOutAt = checkOutAt;
    }

    public Object getCheckOutAt() {
        return checkOutAt;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * Stores the caller's reference as is. Like group, this value does not survive a trip through
     * a Parcel.
     */
    public void setPersonnel(Personnel personnel) {
        this.personnel = personnel;
    }

    public Personnel getPersonnel() {
        return personnel;
    }

    public void setCheckInAt(String checkInAt) {
        this.checkInAt = checkInAt;
    }

    public String getCheckInAt() {
        return checkInAt;
    }

    public void setCheckInAtProjectTime(String checkInAtProjectTime) {
        this.checkInAtProjectTime = checkInAtProjectTime;
    }

    public String getCheckInAtProjectTime() {
        return checkInAtProjectTime;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten String fields and thirteen int fields in the fixed order that the Parcel
     * constructor mirrors, and it never reads flags. A field added on one side must be added at
     * the same position on the other, or every value after it is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(danruPersonnelId);
        dest.writeInt(qualificationId);
        // writeString accepts null, so String fields that Gson left unset still write without
        // error.
        dest.writeString(createdAt);
        dest.writeString(shiftStartDateTime);
        dest.writeString(createdAtProjectTime);
        dest.writeString(shiftProjectDate);
        dest.writeString(checkInLongitude);
        dest.writeInt(projectId);
        dest.writeInt(isCurrentlyCheckIn);
        dest.writeInt(maxCheckInDurationInMinutes);
        dest.writeString(createdAtProjectDateTime);
        dest.writeString(checkInAtProjectDate);
        dest.writeString(createdAtProjectDate);
        dest.writeString(checkInAtProjectDateTime);
        dest.writeString(checkInLatitude);
        dest.writeInt(createdByUserId);
        dest.writeInt(personnelId);
        dest.writeInt(patrolZoneId);
        dest.writeInt(groupId);
        dest.writeString(checkInAt);
        dest.writeString(checkInAtProjectTime);
        dest.writeInt(positionId);
        // Final write. The constructor also ends by reading status, which keeps both sides the
        // same length.
        dest.writeInt(status);
    }
}
