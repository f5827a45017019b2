/*
 * Carries one duty entry that Gson decodes from JSON: two integer ids, a loosely typed description
 * and a nested Duty_. The entry can move between Android components as a Parcelable, or through
 * Java serialization. writeToParcel writes the four fields with writeValue in a fixed order, and
 * the protected constructor, called through CREATOR, reads them back in the same order. Both ids
 * are Integers next to each other, so an order change on only one side goes unnoticed and gives
 * patrolCheckTimeId the other id's value.
 */
package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class DutyList__ implements Serializable, Parcelable {

    /**
     * Boxed Integer, so the id stays null when the JSON omits it instead of reading as 0.
     */
    @SerializedName("patrol_check_time_id")
    @Expose
    private Integer patrolCheckTimeId;
    @SerializedName("patrol_zone_duty_list_id")
    @Expose
    private Integer patrolZoneDutyListId;
    /**
     * Because the type is Object, Gson stores the raw JSON shape here: null, a String, a Double
     * for a number, a List or a Map.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("duty")
    @Expose
    private Duty_ duty;
    private final static long serialVersionUID = 9085446521490506524L;

    /**
     * Each readValue gives back null where null was written, so unset fields stay unset after
     * parceling.
     */
    protected DutyList__(Parcel in) {
        this.patrolCheckTimeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.patrolZoneDutyListId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.description = in.readValue((Object.class.getClassLoader()));
        this.duty = ((Duty_) in.readValue((Duty_.class.getClassLoader())));
    }

    public DutyList__() {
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
    public Duty_ getDuty() {
        return duty;
    }

    /**
     * @param duty The duty
     */
    public void setDuty(Duty_ duty) {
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
     * Android reads this public static field by name to rebuild the entry from a parcel.
     */
    public static final Parcelable.Creator<DutyList__> CREATOR = new Parcelable.Creator<DutyList__>() {
        @Override
        public DutyList__ createFromParcel(Parcel in) {
            return new DutyList__(in);
        }

        public DutyList__[] newArray(int size) {
            return (new DutyList__[size]);
        }

    };

}
