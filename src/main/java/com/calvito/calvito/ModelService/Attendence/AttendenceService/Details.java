/*
 * Holds the detail of one attendance entry, filled by Gson from JSON and passed between Android
 * components as a Parcelable. It carries present and leaving times and the users recorded for
 * each, overtime and duration counts, nested group, shift and project objects, attached photos,
 * the no_transaction string and present and leaving coordinates. writeToParcel and the Parcel
 * constructor form one wire format read in the order it was written, so a field added to one must
 * go at the same position in the other. Nullable Integer fields are framed by a presence byte, and
 * nested objects go through their own Parcelable code.
 */
package com.calvito.calvito.ModelService.Attendence.AttendenceService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Details implements Serializable, Parcelable
{

    /**
     * Typed Object so any JSON value, including null, can be kept here. It travels through
     * writeValue, so it must hold a type Parcel can marshal.
     */
    @SerializedName("update_leaving_at")
    @Expose
    private Object updateLeavingAt;
    @SerializedName("attendance_for_date_time")
    @Expose
    private String attendanceForDateTime;
    @SerializedName("leaving_at")
    @Expose
    private String leavingAt;
    @SerializedName("leaving_by")
    @Expose
    private String leavingBy;
    @SerializedName("present_at")
    @Expose
    private String presentAt;
    @SerializedName("present_by")
    @Expose
    private String presentBy;
    /**
     * The overtime and duration fields are Integer rather than int, so a missing or null JSON
     * value stays null instead of 0; the parcel code keeps that difference with a presence byte.
     */
    @SerializedName("overtime_in_hours")
    @Expose
    private Integer overtimeInHours;
    @SerializedName("overtime_in_minutes")
    @Expose
    private Integer overtimeInMinutes;
    /**
     * The JSON key duration_in_minutes maps to this field, which is named duration.
     */
    @SerializedName("duration_in_minutes")
    @Expose
    private Integer duration;
    @SerializedName("group")
    @Expose
    private Group group;
    /**
     * The JSON key shift maps here. Both getAttendanceShift/setAttendanceShift and
     * getAttendanceshift/setAttendanceshift read and write this one field.
     */
    @SerializedName("shift")
    @Expose
    private Shift attendanceshift;
    @SerializedName("project")
    @Expose
    private Project project;
    /**
     * Null when the JSON has no photos key; writeTypedList and createTypedArrayList carry a null
     * list through as null.
     */
    @SerializedName("photos")
    @Expose
    private List<PhotoAttendance>photoAttendanceList;

    @SerializedName("no_transaction")
    @Expose
    private String noTransaction;

    @SerializedName("present_at_project_date_time")
    @Expose
    private String presentAtProjectDateTime;

    @SerializedName("leaving_at_project_date_time")
    @Expose
    private String leavingAtProjectDateTime;

    @SerializedName("present_latitude")
    @Expose
    private String presentLatitude;
    @SerializedName("present_longitude")
    @Expose
    private String presentLongitude;
    @SerializedName("leaving_latitude")
    @Expose
    private String leavingLatitude;
    @SerializedName("leaving_longitude")
    @Expose
    private String leavingLongitude;


    /**
     * No args constructor for use in serialization
     *
     */
    public Details() {
    }

    /**
     * Pins the Java serialization version so it does not depend on a computed default. Changing it
     * makes Details serialized under the old value fail to deserialize.
     */
    private final static long serialVersionUID = 2549710185580754106L;

    /**
     * Reads in the exact order writeToParcel writes: five strings, the tagged updateLeavingAt
     * value, three presence-byte Integers, three nested Parcelables, the photo list, then seven
     * strings.
     */
    protected Details(Parcel in) {
        attendanceForDateTime = in.readString();
        presentAt = in.readString();
        presentBy = in.readString();
        leavingAt = in.readString();
        leavingBy = in.readString();
        updateLeavingAt = in.readValue(Object.class.getClassLoader());
        // A byte of 0 means the writer had null and no int follows; any other byte means an int
        // follows. For example, an overtimeInHours of 2 was written as byte 1 then int 2, so this
        // reads 1 and then 2.
        if (in.readByte() == 0) {
            overtimeInHours = null;
        } else {
            overtimeInHours = in.readInt();
        }
        if (in.readByte() == 0) {
            overtimeInMinutes = null;
        } else {
            overtimeInMinutes = in.readInt();
        }
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
        // readParcelable returns null where writeParcelable was given null. It uses each class
        // loader to find that type's CREATOR.
        group = in.readParcelable(Group.class.getClassLoader());
        attendanceshift = in.readParcelable(Shift.class.getClassLoader());
        project = in.readParcelable(Project.class.getClassLoader());
        // Builds a new ArrayList using PhotoAttendance.CREATOR, which matches writeTypedList
        // writing no class name per element.
        photoAttendanceList = in.createTypedArrayList(PhotoAttendance.CREATOR);
        noTransaction = in.readString();
        presentAtProjectDateTime = in.readString();
        leavingAtProjectDateTime = in.readString();
        presentLatitude = in.readString();
        presentLongitude = in.readString();
        leavingLatitude = in.readString();
        leavingLongitude = in.readString();
    }

    public static final Creator<Details> CREATOR = new Creator<Details>() {
        @Override
        public Details createFromParcel(Parcel in) {
            return new Details(in);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };

    /**
     * Mirrors the Parcel constructor; flags are passed on to the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attendanceForDateTime);
        dest.writeString(presentAt);
        dest.writeString(presentBy);
        dest.writeString(leavingAt);
        dest.writeString(leavingBy);
        dest.writeValue(updateLeavingAt);
        // Presence byte: 0 alone for null, or 1 followed by the value. For example, a null
        // duration writes only byte 0, while a duration of 45 writes byte 1 then 45. The reader
        // consumes exactly as many values as were written.
        if (overtimeInHours == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(overtimeInHours);
        }
        if (overtimeInMinutes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(overtimeInMinutes);
        }
        if (duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duration);
        }
        dest.writeParcelable(group, flags);
        dest.writeParcelable(attendanceshift, flags);
        dest.writeParcelable(project, flags);
        dest.writeTypedList(photoAttendanceList);
        dest.writeString(noTransaction);
        dest.writeString(presentAtProjectDateTime);
        dest.writeString(leavingAtProjectDateTime);
        dest.writeString(presentLatitude);
        dest.writeString(presentLongitude);
        dest.writeString(leavingLatitude);
        dest.writeString(leavingLongitude);
    }

    /**
     * Returns 0 since this class writes no file descriptors directly.
     */
    @Override
    public int describeContents() {
        return 0;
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

    public String getPresentBy() {
        return presentBy;
    }

    public void setPresentBy(String presentBy) {
        this.presentBy = presentBy;
    }

    public String getLeavingAt() {
        return leavingAt;
    }

    public void setLeavingAt(String leavingAt) {
        this.leavingAt = leavingAt;
    }

    public String getLeavingBy() {
        return leavingBy;
    }

    public void setLeavingBy(String leavingBy) {
        this.leavingBy = leavingBy;
    }

    public Object getUpdateLeavingAt() {
        return updateLeavingAt;
    }

    public void setUpdateLeavingAt(Object updateLeavingAt) {
        this.updateLeavingAt = updateLeavingAt;
    }

    public Integer getOvertimeInHours() {
        return overtimeInHours;
    }

    public void setOvertimeInHours(Integer overtimeInHours) {
        this.overtimeInHours = overtimeInHours;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public Shift getAttendanceShift() {
        return attendanceshift;
    }

    public void setAttendanceShift(Shift attendanceshift) {
        this.attendanceshift = attendanceshift;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    /**
     * A second accessor pair for the same attendanceshift field used by getAttendanceShift; both
     * return the same reference.
     */
    public Shift getAttendanceshift() {
        return attendanceshift;
    }

    public void setAttendanceshift(Shift attendanceshift) {
        this.attendanceshift = attendanceshift;
    }

    public List<PhotoAttendance> getPhotoAttendanceList() {
        return photoAttendanceList;
    }

    public void setPhotoAttendanceList(List<PhotoAttendance> photoAttendanceList) {
        this.photoAttendanceList = photoAttendanceList;
    }

    public String getNoTransaction() {
        return noTransaction;
    }

    public void setNoTransaction(String noTransaction) {
        this.noTransaction = noTransaction;
    }

    public String getPresentAtProjectDateTime() {
        return presentAtProjectDateTime;
    }

    public void setPresentAtProjectDateTime(String presentAtProjectDateTime) {
        this.presentAtProjectDateTime = presentAtProjectDateTime;
    }

    public String getLeavingAtProjectDateTime() {
        return leavingAtProjectDateTime;
    }

    public void setLeavingAtProjectDateTime(String leavingAtProjectDateTime) {
        this.leavingAtProjectDateTime = leavingAtProjectDateTime;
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

    /**
     * Counterpart of overtimeInHours; it stays null unless the JSON or a parcel supplied a value.
     */
    public Integer getOvertimeInMinutes() {
        return overtimeInMinutes;
    }

    public void setOvertimeInMinutes(Integer overtimeInMinutes) {
        this.overtimeInMinutes = overtimeInMinutes;
    }

}
