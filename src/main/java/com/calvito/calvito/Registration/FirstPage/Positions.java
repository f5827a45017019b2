/*
 * Holds the list of job positions parsed by Gson from a JSON "positions" array, and can be sent
 * through a Parcel. writeToParcel writes the list with writeTypedList and the Parcel constructor
 * reads it back with PositionsItem.CREATOR, so both sides must stay in step.
 */
package com.calvito.calvito.Registration.FirstPage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class Positions implements Serializable, Parcelable {

    /**
     * With Gson's excludeFieldsWithoutExposeAnnotation, only fields marked Expose are read or
     * written.
     */
    @SerializedName("positions")
    @Expose
    private List<PositionsItem> positions;

    protected Positions(Parcel in) {
        positions = in.createTypedArrayList(PositionsItem.CREATOR);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<Positions> CREATOR = new Creator<Positions>() {
        @Override
        public Positions createFromParcel(Parcel in) {
            return new Positions(in);
        }

        @Override
        public Positions[] newArray(int size) {
            return new Positions[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(positions);
    }

    public void setPositions(List<PositionsItem> positions) {
        this.positions = positions;
    }

    public List<PositionsItem> getPositions() {
        return positions;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return
                "Positions{" +
                        "positions = '" + positions + '\'' +
                        "}";
    }
}
