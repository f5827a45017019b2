/*
 * Holds one shift record that Gson decodes from JSON and that moves between Android components as
 * a Parcelable. The @SerializedName keys map the snake_case JSON names onto fields of the same
 * names. The Parcel constructor and writeToParcel mirror each other: both move id, project_id,
 * code, name, start_time, early_in_tolerate, late_tolerate, end_time, start_overtime and timezone
 * in one fixed order. A field added, removed or moved in one of them must be changed the same way
 * in the other.
 */
package com.calvito.calvito.ModelService.Attendence.AttendenceService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceShift implements Parcelable, Serializable  {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("project_id")
    @Expose
    private int project_id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("start_time")
    @Expose
    private String start_time;
    /**
     * The tolerance fields and timezone are primitive ints, so a key missing from the JSON leaves
     * them at 0 rather than null, and they are parcelled with no null marker.
     */
    @SerializedName("early_in_tolerate")
    @Expose
    private int early_in_tolerate;
    @SerializedName("late_tolerate")
    @Expose
    private int late_tolerate;
    @SerializedName("end_time")
    @Expose
    private String end_time;
    @SerializedName("start_overtime")
    @Expose
    private String start_overtime;
    @SerializedName("timezone")
    @Expose
    private int timezone;
    /**
     * Typed Object so Gson can keep whatever JSON value arrives here. It is neither written to nor
     * read from a Parcel, so a copy rebuilt through CREATOR has description null.
     */
    @SerializedName("description")
    @Expose
    private Object description;

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Reading a String where an
     * int was written would shift every later field. It is protected, so code outside the package
     * and subclasses gets parcelled instances through CREATOR.
     */
    protected AttendanceShift(Parcel in) {
        id = in.readString();
        project_id = in.readInt();
        code = in.readString();
        name = in.readString();
        start_time = in.readString();
        early_in_tolerate = in.readInt();
        late_tolerate = in.readInt();
        end_time = in.readString();
        start_overtime = in.readString();
        timezone = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel instances;
     * newArray supplies typed arrays for Parcel array reads.
     */
    public static final Creator<AttendanceShift> CREATOR = new Creator<AttendanceShift>() {
        @Override
        public AttendanceShift createFromParcel(Parcel in) {
            return new AttendanceShift(in);
        }

        @Override
        public AttendanceShift[] newArray(int size) {
            return new AttendanceShift[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getEarly_in_tolerate() {
        return early_in_tolerate;
    }

    public void setEarly_in_tolerate(int early_in_tolerate) {
        this.early_in_tolerate = early_in_tolerate;
    }

    public int getLate_tolerate() {
        return late_tolerate;
    }

    public void setLate_tolerate(int late_tolerate) {
        this.late_tolerate = late_tolerate;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_overtime() {
        return start_overtime;
    }

    public void setStart_overtime(String start_overtime) {
        this.start_overtime = start_overtime;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    /**
     * Strings may be null, because writeString records null and readString gives it back; the ints
     * are written as they are.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(project_id);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(start_time);
        dest.writeInt(early_in_tolerate);
        dest.writeInt(late_tolerate);
        dest.writeString(end_time);
        dest.writeString(start_overtime);
        dest.writeInt(timezone);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
