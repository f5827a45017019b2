/*
 * Holds one guard post of the leader's group as Gson reads it from the API, and carries it between
 * screens in a Parcel. writeToParcel writes the name and then the member list, and the Parcel
 * constructor reads them back in that same order. Each member entry is rebuilt as
 * PersonnelsInZone_ through that class's loader.
 */
package com.calvito.calvito.ModelService.Patroli.MyGroupPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A guard post of the leader's group: its name and the members assigned to it, each with their checks.
 */
public class MyGuard implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("personnels_in_zone")
    @Expose
    private List<PersonnelsInZone_> personnelsInZone = new ArrayList<>();

    /**
     * The field initializer runs before this body, so personnelsInZone is already an empty list
     * when readList appends the parcelled members into it.
     */
    protected MyGuard(Parcel in) {
        name = in.readString();
        // readList fills the list it is given rather than returning a new one; without the
        // initialised field this call would have no list to fill.
        in.readList(personnelsInZone, PersonnelsInZone_.class.getClassLoader());
    }

    public static final Creator<MyGuard> CREATOR = new Creator<MyGuard>() {
        @Override
        public MyGuard createFromParcel(Parcel in) {
            return new MyGuard(in);
        }

        @Override
        public MyGuard[] newArray(int size) {
            return new MyGuard[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Must stay after the name, because the constructor reads the name first and the list
        // second.
        dest.writeList(personnelsInZone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public List<PersonnelsInZone_> getPersonnelsInZone() {
        return personnelsInZone;
    }
}
