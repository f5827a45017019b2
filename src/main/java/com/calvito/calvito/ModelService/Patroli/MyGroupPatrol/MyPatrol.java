/*
 * Holds one patrol zone of the leader's group as Gson reads it from the API, and carries it
 * between screens in a Parcel. The name and the member list are written in that order and read
 * back in the same order. Members come back as PersonnelsInZone, the plain type, while guard posts
 * use PersonnelsInZone_.
 */
package com.calvito.calvito.ModelService.Patroli.MyGroupPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A patrol zone of the leader's group: its name and the members assigned to it, each with their checks.
 */
public class MyPatrol implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Starts as an empty list so the Parcel constructor has a list for readList to append into.
     */
    @SerializedName("personnels_in_zone")
    @Expose
    private List<PersonnelsInZone> personnelsInZone = new ArrayList<>();

    protected MyPatrol(Parcel in) {
        name = in.readString();
        // Appends the parcelled members to the list made by the initializer; the PersonnelsInZone
        // loader lets each entry come back as that class.
        in.readList(personnelsInZone, PersonnelsInZone.class.getClassLoader());
    }

    public static final Creator<MyPatrol> CREATOR = new Creator<MyPatrol>() {
        @Override
        public MyPatrol createFromParcel(Parcel in) {
            return new MyPatrol(in);
        }

        @Override
        public MyPatrol[] newArray(int size) {
            return new MyPatrol[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Written after the name to match the read order in the constructor; swapping either side
        // alone breaks the Parcel.
        dest.writeList(personnelsInZone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public List<PersonnelsInZone> getPersonnelsInZone() {
        return personnelsInZone;
    }
}
