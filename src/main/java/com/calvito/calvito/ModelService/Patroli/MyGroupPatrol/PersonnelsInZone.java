/*
 * Pairs one Personnel value with its CheckedTime entries, taken from the JSON keys personnel and
 * checked_times by Gson. The pair can cross Android components as a Parcelable. writeToParcel
 * stores the personnel with writeValue and the list with writeList, and the CREATOR passes the
 * parcel to the protected constructor, which reads both back in that same order.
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
public class PersonnelsInZone implements Serializable, Parcelable
{

    @SerializedName("personnel")
    @Expose
    private Personnel personnel;
    /**
     * Set to an empty list here because field initialisers run before the parcel constructor's
     * body, which gives readList a list to append into. If a null list is written, writeList
     * records a negative count and readList adds nothing, so null comes back as this empty list.
     */
    @SerializedName("checked_times")
    @Expose
    private List<CheckedTime> checkedTimes = new ArrayList<CheckedTime>();
    private final static long serialVersionUID = 3972967786262950829L;

    public PersonnelsInZone() {
    }


    protected PersonnelsInZone(Parcel in) {
        this.personnel = ((Personnel) in.readValue((Personnel.class.getClassLoader())));
        in.readList(this.checkedTimes, (CheckedTime.class.getClassLoader()));
    }

    /**
     * @return The personnel
     */
    public Personnel getPersonnel() {
        return personnel;
    }

    /**
     * @param personnel The personnel
     */
    public void setPersonnel(Personnel personnel) {
        this.personnel = personnel;
    }

    /**
     * @return The checkedTimes
     */
    public List<CheckedTime> getCheckedTimes() {
        return checkedTimes;
    }

    /**
     * @param checkedTimes The checked_times
     */
    public void setCheckedTimes(List<CheckedTime> checkedTimes) {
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
     * Android finds this public static field by name when it unparcels the object; newArray serves
     * the creation of typed arrays.
     */
    public static final Parcelable.Creator<PersonnelsInZone> CREATOR = new Parcelable.Creator<PersonnelsInZone>() {
        @Override
        public PersonnelsInZone createFromParcel(Parcel in) {
            return new PersonnelsInZone(in);
        }

        public PersonnelsInZone[] newArray(int size) {
            return (new PersonnelsInZone[size]);
        }

    };

}
