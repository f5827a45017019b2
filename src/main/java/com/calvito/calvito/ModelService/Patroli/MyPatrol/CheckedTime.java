/*
 * Models one patrol check that reaches the app three ways: Gson fills it from the API, Room stores
 * and reloads it from patrol_check_time, and a Parcel carries it between screens. Room and the
 * Parcel both carry the same scalar fields, including the device-only ones. The four @Ignore
 * members (duty lists, attachments, feedbacks and zone) come only from JSON. writeToParcel and the
 * Parcel constructor must keep one shared order of thirteen values, and each subclass reuses both
 * and adds only its own CREATOR.
 */
package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calvito.calvito.ModelService.Report.ListReport.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One patrol check of a zone. Read from the API under a patrol's checked_times, and stored in Room
 * (patrol_check_time) when a check is made offline, until SendPatroliWorker has sent it.
 * local_id, statusSync, barcode and zoneId exist only on the device.
 */
@SuppressWarnings("serial")
@Entity(tableName = "patrol_check_time")
public class CheckedTime implements Serializable, Parcelable {

    /**
     * 0 until Room assigns a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long local_id;
    /**
     * Boxed so that a missing server id stays null through JSON, Room and the Parcel, rather than
     * becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("patrol_personnel_id")
    @Expose
    private Integer patrolPersonnelId;
    @SerializedName("personnel_id")
    @Expose
    private Integer personnelId;
    @SerializedName("zone_checked_at")
    @Expose
    private String zoneCheckedAt;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * The server's sync time, set once the check has been sent.
     */
    @SerializedName("sync_at")
    @Expose
    private String sync;
    /**
     * 0 while the check waits to be sent, 1 once the server took it. A new check starts unsent,
     * which is what getAllCheckTimeNotSync looks for.
     */
    private Integer statusSync = 0;
    /**
     * Device-only values, kept as Room columns and carried in the Parcel.
     */
    private String barcode;
    private Integer zoneId;
    /**
     * As the server lists a check: the duties ticked, the photos, the leaders' feedbacks and the
     * zone. None of them is stored on the device or parcelled.
     */
    @Ignore
    @SerializedName("duty_lists")
    @Expose
    private List<DutyList_> dutyLists = new ArrayList<>();
    @Ignore
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = new ArrayList<>();
    @Ignore
    @SerializedName("feedbacks")
    @Expose
    private List<Feedback> feedbacks = new ArrayList<>();
    @Ignore
    @SerializedName("zone")
    @Expose
    private Zone zone;
    /**
     * A fixed value keeps Java serialization of this class matching across builds while the fields
     * stay compatible.
     */
    private final static long serialVersionUID = 2754385326851064473L;

    public CheckedTime() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    @Ignore
    protected CheckedTime(Parcel in) {
        // local_id is a primitive long written with writeLong, so it is read with readLong; a
        // check never inserted travels as 0 and comes back as 0.
        this.local_id = in.readLong();
        // readValue returns null when writeValue wrote null, so the boxed fields keep a missing
        // value instead of turning into 0.
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.patrolPersonnelId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.personnelId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.zoneCheckedAt = ((String) in.readValue((String.class.getClassLoader())));
        this.subject = ((String) in.readValue((String.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.latitude = ((String) in.readValue((String.class.getClassLoader())));
        this.longitude = ((String) in.readValue((String.class.getClassLoader())));
        this.sync = ((String) in.readValue((String.class.getClassLoader())));
        // This replaces the initial 0 with whatever was written, so a sent check parcelled with 1
        // comes back as 1, and a null comes back as null.
        this.statusSync = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.barcode = ((String) in.readValue((String.class.getClassLoader())));
        this.zoneId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public long getLocal_id() {
        return local_id;
    }

    /**
     * Room reaches the private key through this getter and setter pair when it reads and writes
     * rows.
     */
    public void setLocal_id(long local_id) {
        this.local_id = local_id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPatrolPersonnelId() {
        return patrolPersonnelId;
    }

    public void setPatrolPersonnelId(Integer patrolPersonnelId) {
        this.patrolPersonnelId = patrolPersonnelId;
    }

    public Integer getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(Integer personnelId) {
        this.personnelId = personnelId;
    }

    public String getZoneCheckedAt() {
        return zoneCheckedAt;
    }

    public void setZoneCheckedAt(String zoneCheckedAt) {
        this.zoneCheckedAt = zoneCheckedAt;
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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSync() {
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

    public Integer getStatusSync() {
        return statusSync;
    }

    public void setStatusSync(Integer statusSync) {
        this.statusSync = statusSync;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Returns the field's own list, so a caller's changes show in this object. After Room or a
     * Parcel it is the empty initial list, because only JSON fills it.
     */
    public List<DutyList_> getDutyLists() {
        return dutyLists;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public List<Feedback> getFeedbacks() {
        return feedbacks;
    }

    /**
     * Null unless Gson filled it from JSON, because neither Room nor the Parcel stores the zone.
     */
    public Zone getZone() {
        return zone;
    }

    /**
     * Writes thirteen values in the exact order the Parcel constructor reads them. A new field has
     * to be added at the same position on both sides.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(local_id);
        dest.writeValue(id);
        dest.writeValue(patrolPersonnelId);
        dest.writeValue(personnelId);
        dest.writeValue(zoneCheckedAt);
        dest.writeValue(subject);
        dest.writeValue(message);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(sync);
        dest.writeValue(statusSync);
        dest.writeValue(barcode);
        dest.writeValue(zoneId);
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records the runtime class name, and reading looks up that class's CREATOR.
     * This is why each subclass declares its own CREATOR, so it comes back as its own type and not
     * as this base class.
     */
    public static final Parcelable.Creator<CheckedTime> CREATOR = new Parcelable.Creator<CheckedTime>() {
        @Override
        public CheckedTime createFromParcel(Parcel in) {
            return new CheckedTime(in);
        }

        public CheckedTime[] newArray(int size) {
            return (new CheckedTime[size]);
        }

    };

}
