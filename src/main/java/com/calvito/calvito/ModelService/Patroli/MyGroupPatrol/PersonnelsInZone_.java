/*
 * Pairs one Personnel_ value with its CheckedTime_ entries, filled by Gson from the JSON keys
 * personnel and checked_times. The pair can pass between Android components as a Parcelable.
 * writeToParcel writes the personnel with writeValue and then the list with writeList, and the
 * protected constructor, reached through CREATOR, reads them back in that same order.
 */
package com.calvito.calvito.ModelService.Patroli.MyGroupPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class PersonnelsInZone_ implements Serializable, Parcelable
{

    @SerializedName("personnel")
    @Expose
    private Personnel_ personnel;
    /**
     * Starts as an empty list because the parcel constructor's readList only appends and needs a
     * list to hold the elements. A list set to null is written with a negative count, adds nothing
     * on reading, and so returns as empty rather than null.
     */
    @SerializedName("checked_times")
    @Expose
    private List<CheckedTime_> checkedTimes = new ArrayList<CheckedTime_>();
    private final static long serialVersionUID = 1949668854299275397L;

    /**
     * The class loaders let readValue and readList resolve the nested Personnel_ and CheckedTime_
     * classes.
     */
    protected PersonnelsInZone_(Parcel in) {
        this.personnel = ((Personnel_) in.readValue((Personnel_.class.getClassLoader())));
        in.readList(this.checkedTimes, (CheckedTime_.class.getClassLoader()));
    }

    public PersonnelsInZone_() {
    }

    /**
     * @return The personnel
     */
    public Personnel_ getPersonnel() {
        return personnel;
    }

    /**
     * @param personnel The personnel
     */
    public void setPersonnel(Personnel_ personnel) {
        this.personnel = personnel;
    }

    /**
     * @return The checkedTimes
     */
    public List<CheckedTime_> getCheckedTimes() {
        return checkedTimes;
    }

    /**
     * @param checkedTimes The checked_times
     */
    public void setCheckedTimes(List<CheckedTime_> checkedTimes) {
        this.checkedTimes = checkedTimes;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(personnel);
        dest.writeList(checkedTimes);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This public static field is read by name when the object is rebuilt from a parcel.
     */
    public static final Parcelable.Creator<PersonnelsInZone_> CREATOR = new Parcelable.Creator<PersonnelsInZone_>() {
        @Override
        public PersonnelsInZone_ createFromParcel(Parcel in) {
            return new PersonnelsInZone_(in);
        }

        public PersonnelsInZone_[] newArray(int size) {
            return (new PersonnelsInZone_[size]);
        }

    };

}
