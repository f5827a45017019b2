/*
 * Carries one duty entry that Gson decodes from JSON: two integer ids, a loosely typed description
 * and a nested Duty. The entry can travel between Android components as a Parcelable, or through
 * Java serialization. writeToParcel writes the four fields with writeValue in a fixed order, and
 * the protected constructor, reached through CREATOR, reads them back in that order. The two ids
 * are adjacent Integers, so if only one side swaps them, nothing fails: patrolCheckTimeId simply
 * receives the other id.
 */
package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class DutyList_ implements Serializable, Parcelable {

    /**
     * Boxed Integer, so an id missing from the JSON stays null instead of becoming 0.
     */
    @SerializedName("patrol_check_time_id")
    @Expose
    private Integer patrolCheckTimeId;
    @SerializedName("patrol_zone_duty_list_id")
    @Expose
    private Integer patrolZoneDutyListId;
    /**
     * Gson fills an Object field with whatever the JSON holds here: null, a String, a Double for a
     * number, a List or a Map.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("duty")
    @Expose
    private Duty duty;
    private final static long serialVersionUID = 5357541371621605849L;

    /**
     * readValue returns null for each field written as null, so unset ids and a missing duty
     * survive the round trip as null.
     */
    protected DutyList_(Parcel in) {
        this.patrolCheckTimeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.patrolZoneDutyListId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.description = in.readValue((Object.class.getClassLoader()));
        this.duty = ((Duty) in.readValue((Duty.class.getClassLoader())));
    }

    public DutyList_() {
    }

    /**
     * @return The patrolCheckTimeId
     */
    public Integer getPatrolCheckTimeId() {
        return patrolCheckTimeId;
    }

    /**
     * @param patrolCheckTimeId The patrol_check_time_id
     */
    public void setPatrolCheckTimeId(Integer patrolCheckTimeId) {
        this.patrolCheckTimeId = patrolCheckTimeId;
    }

    /**
     * @return The patrolZoneDutyListId
     */
    public Integer getPatrolZoneDutyListId() {
        return patrolZoneDutyListId;
    }

    /**
     * @param patrolZoneDutyListId The patrol_zone_duty_list_id
     */
    public void setPatrolZoneDutyListId(Integer patrolZoneDutyListId) {
        this.patrolZoneDutyListId = patrolZoneDutyListId;
    }

    /**
     * @return The description
     */
    public Object getDescription() {
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(Object description) {
        this.description = description;
    }

    /**
     * @return The duty
     */
    public Duty getDuty() {
        return duty;
    }

    /**
     * @param duty The duty
     */
    public void setDuty(Duty duty) {
        this.duty = duty;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(patrolCheckTimeId);
        dest.writeValue(patrolZoneDutyListId);
        dest.writeValue(description);
        dest.writeValue(duty);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to recreate the entry; newArray serves the
     * creation of typed arrays.
     */
    public static final Parcelable.Creator<DutyList_> CREATOR = new Parcelable.Creator<DutyList_>() {
        @Override
        public DutyList_ createFromParcel(Parcel in) {
            return new DutyList_(in);
        }

        public DutyList_[] newArray(int size) {
            return (new DutyList_[size]);
        }

    };

}
