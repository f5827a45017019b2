/*
 * Holds the two lists from the JSON success object, my_patrol and my_guard, as lists of MyPatrol
 * and MyGuard. The lists can pass between Android components as a Parcelable. writeToParcel writes
 * both lists with writeList, and the protected constructor reads them back with readArrayList, so
 * the write order and the read order must match.
 */
package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class Success implements Serializable, Parcelable
{

    @SerializedName("my_patrol")
    @Expose
    private List<MyPatrol> myPatrol = null;
    /**
     * Left null, not empty, when the JSON has no my_guard key, so callers must check for null.
     */
    @SerializedName("my_guard")
    @Expose
    private List<MyGuard> myGuard = null;
    private final static long serialVersionUID = 978049527678656440L;

    /**
     * The warning is suppressed because readArrayList yields a raw ArrayList, and its elements are
     * assigned to typed lists without any type check.
     */
    @SuppressWarnings("unchecked")
    protected Success(Parcel in) {
        // readArrayList yields null for a list that was written as null
        this.myPatrol = in.readArrayList((MyPatrol.class.getClassLoader()));
        this.myGuard = in.readArrayList((MyGuard.class.getClassLoader()));
    }

    public Success() {
    }

    /**
     * @return The myPatrol
     */
    public List<MyPatrol> getMyPatrol() {
        return myPatrol;
    }

    /**
     * @param myPatrol The my_patrol
     */
    public void setMyPatrol(List<MyPatrol> myPatrol) {
        this.myPatrol = myPatrol;
    }

    /**
     * @return The myGuard
     */
    public List<MyGuard> getMyGuard() {
        return myGuard;
    }

    /**
     * @param myGuard The my_guard
     */
    public void setMyGuard(List<MyGuard> myGuard) {
        this.myGuard = myGuard;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(myPatrol);
        dest.writeList(myGuard);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this public static field up by name to recreate the object from a parcel.
     */
    public static final Parcelable.Creator<Success> CREATOR = new Parcelable.Creator<Success>() {
        @Override
        public Success createFromParcel(Parcel in) {
            return new Success(in);
        }

        public Success[] newArray(int size) {
            return (new Success[size]);
        }

    };

}
