/*
 * Gson fills id and name from the server. The Parcelable methods carry the two fields in a fixed
 * order, id then name. It is also Serializable, so it can travel by either route.
 */
package com.calvito.calvito.Registration.FirstPage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A position a new personnel can apply for, by id and name.
 */
public class PositionsItem implements Parcelable, Serializable {

    /**
     * A fixed id keeps serialized copies readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -8012358127301774911L;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    protected PositionsItem(Parcel in) {
        // The read order must match writeToParcel exactly; swapping the two lines would misread
        // the data.
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<PositionsItem> CREATOR = new Creator<PositionsItem>() {
        @Override
        public PositionsItem createFromParcel(Parcel in) {
            return new PositionsItem(in);
        }

        @Override
        public PositionsItem[] newArray(int size) {
            return new PositionsItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // A null name is allowed; readString returns it as null.
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
