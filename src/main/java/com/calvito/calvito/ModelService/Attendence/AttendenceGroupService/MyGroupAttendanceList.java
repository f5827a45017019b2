/*
 * Holds one group attendance record as Gson parses it: times for presence and leaving, overtime,
 * duration, a Personnel entry, its photos, and the coordinates and actor for both presence and
 * leaving. Android rebuilds a record through CREATOR and the protected Parcel constructor. That
 * constructor must read the fields in exactly the order writeToParcel writes them, because a
 * Parcel stores no field names and one mismatch shifts every later value. The public constructor
 * sets only some of the fields. Getters and setters store and return the references as given.
 */
package com.calvito.calvito.ModelService.Attendence.AttendenceGroupService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.PhotoAttendance;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyGroupAttendanceList implements Serializable, Parcelable
{

    @SerializedName("no_transaction")
    @Expose
    private String noTransaction;
    @SerializedName("attendance_for_date_time")
    @Expose
    private String attendanceForDateTime;
    @SerializedName("present_at")
    @Expose
    private String presentAt;
    @SerializedName("leaving_at")
    @Expose
    private String leavingAt;
    /**
     * Integer rather than int, so a missing value stays null. The parcel methods therefore write
     * and read a presence byte before it, and the same applies to overtimeInMinutes.
     */
    @SerializedName("overtime_in_hours")
    @Expose
    private Integer overtimeInHours;

    @SerializedName("overtime_in_minutes")
    @Expose
    private Integer overtimeInMinutes;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("personnel")
    @Expose
    private Personnel personnel;
    @SerializedName("photos")
    @Expose
    private List<PhotoAttendance> photoAttendanceList = new ArrayList<PhotoAttendance>();
    /**
     * Typed Object, so it is parceled with writeValue and readValue, which record its runtime
     * type. Whatever value it holds must be a type that Parcel.writeValue accepts.
     */
    @SerializedName("update_leaving_at")
    @Expose
    private Object updateLeavingAt;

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

    @SerializedName("present_by")
    @Expose
    private String presentBy;

    @SerializedName("leaving_by")
    @Expose
    private String leavingBy;

    /**
     * Android uses this to recreate records from a parcel. newArray returns an array of the
     * requested size with every slot null.
     */
    public final static Parcelable.Creator<MyGroupAttendanceList> CREATOR = new Creator<MyGroupAttendanceList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MyGroupAttendanceList createFromParcel(Parcel in) {
            return new MyGroupAttendanceList(in);
        }

        public MyGroupAttendanceList[] newArray(int size) {
            return (new MyGroupAttendanceList[size]);
        }

    }
            ;
    /**
     * Kept fixed so that Java serialization still reads stored records after compatible changes to
     * the class.
     */
    private final static long serialVersionUID = 7554117440105803022L;

    /**
     * Reads fields in the same order writeToParcel writes them: the four leading strings,
     * updateLeavingAt, the two flagged Integers, duration, personnel, photos, then the six
     * trailing strings.
     */
    protected MyGroupAttendanceList(Parcel in) {
        photoAttendanceList = new ArrayList<>();
        this.noTransaction = in.readString();
        this.attendanceForDateTime = in.readString();
        this.presentAt = in.readString();
        this.leavingAt = in.readString();
        this.updateLeavingAt = in.readValue(Object.class.getClassLoader());
        // A leading byte of 0 means null was written and no int follows, and any other byte means
        // an int follows. For example, overtimeInHours = 3 arrives as byte 1 then int 3, while
        // null arrives as byte 0 alone.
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
        this.duration = in.readString();
        // readParcelable reads the class name that writeParcelable stored and then the object, and
        // a null that was written comes back as null.
        this.personnel = ((Personnel) in.readParcelable(Personnel.class.getClassLoader()));
        // If writeTypedList was given null, createTypedArrayList returns null, so this field can
        // be null after unparceling.
        photoAttendanceList = in.createTypedArrayList(PhotoAttendance.CREATOR);

        // These six strings follow the photo list in the same order on both sides. A new field
        // must go at the same position here and in writeToParcel.
        presentAtProjectDateTime = in.readString();
        leavingAtProjectDateTime = in.readString();

        presentLatitude = in.readString();
        presentLongitude = in.readString();

        leavingLatitude = in.readString();
        leavingLongitude = in.readString();

        presentBy = in.readString();
        leavingBy = in.readString();

    }

    /**
     * Sets eight fields. noTransaction, overtimeInMinutes, both project date-times, the four
     * coordinates, presentBy and leavingBy stay null. updateLeavingAt is taken as a String but is
     * stored in an Object field.
     */
    public MyGroupAttendanceList(String attendanceForDateTime, String presentAt, String leavingAt,  String updateLeavingAt, Integer overtimeInHours, String duration,
                                 Personnel personnel,List<PhotoAttendance> photoAttendanceList) {
        super();
        this.attendanceForDateTime = attendanceForDateTime;
        this.presentAt = presentAt;
        this.leavingAt = leavingAt;
        this.updateLeavingAt = updateLeavingAt;
        this.overtimeInHours = overtimeInHours;
        this.duration = duration;
        this.personnel = personnel;
        this.photoAttendanceList = photoAttendanceList;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString, which carries null itself. The two Integers need explicit
     * flags, because writeInt takes a primitive and unboxing a null would throw.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noTransaction);
        dest.writeString(attendanceForDateTime);
        dest.writeString(presentAt);
        dest.writeString(leavingAt);
        dest.writeValue(updateLeavingAt);
        // Writes flag byte 1 and then the int, or byte 0 alone for null, which is what the checks
        // in the Parcel constructor expect.
        if (overtimeInHours == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(overtimeInHours);
        }

        if (overtimeInMinutes == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(overtimeInMinutes);
        }

        dest.writeString(duration);
        // Passes the caller's flags on so that the nested Personnel is written under the same
        // flags.
        dest.writeParcelable(personnel, flags);
        // Writes the size, or -1 for a null list, then each element through its own writeToParcel
        // without a class name. The reader must therefore use PhotoAttendance.CREATOR.
        dest.writeTypedList(photoAttendanceList);

        dest.writeString(presentAtProjectDateTime);
        dest.writeString(leavingAtProjectDateTime);

        dest.writeString(presentLatitude);
        dest.writeString(presentLongitude);

        dest.writeString(leavingLatitude);
        dest.writeString(leavingLongitude);

        dest.writeString(presentBy);
        dest.writeString(leavingBy);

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

    public String getLeavingAt() {
        return leavingAt;
    }

    public void setLeavingAt(String leavingAt) {
        this.leavingAt = leavingAt;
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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Personnel getPersonnel() {
        return personnel;
    }

    public void setPersonnel(Personnel personnel) {
        this.personnel = personnel;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this record.
     */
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

    public String getPresentBy() {
        return presentBy;
    }

    public void setPresentBy(String presentBy) {
        this.presentBy = presentBy;
    }

    public String getLeavingBy() {
        return leavingBy;
    }

    public void setLeavingBy(String leavingBy) {
        this.leavingBy = leavingBy;
    }

    public Integer getOvertimeInMinutes() {
        return overtimeInMinutes;
    }

    public void setOvertimeInMinutes(Integer overtimeInMinutes) {
        this.overtimeInMinutes = overtimeInMinutes;
    }
}
