/*
 * Maps a panic type and parcels all five of its fields, so a Panic carrying it keeps the code,
 * name, description and sort across a Parcel. The setters allow a Type to be filled by hand.
 */
package com.calvito.calvito.ModelService.Panic.MyGroupPanic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type of a panic signal (medical, fire, security ...): id, code, name, description and sort
 * order.
 */
public class Type implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Primitive sort: a missing value maps to 0, so such types would come first if ordered
     * ascending.
     */
    @Expose
    @SerializedName("sort")
    private int sort;

    /**
     * Android looks this up when a Panic reads its type with readParcelable.
     */
    public static final Creator<Type> CREATOR = new Creator<Type>() {
        @Override
        public Type createFromParcel(Parcel in) {
            return new Type(in);
        }

        @Override
        public Type[] newArray(int size) {
            return new Type[size];
        }
    };

    public Type() {
    }

    /**
     * Reads an int, three strings, then an int, the same sequence writeToParcel writes. For
     * example, id 2 and sort 5 are written first and last and must be read back in those places.
     */
    protected Type(Parcel in) {
        id = in.readInt();
        code = in.readString();
        name = in.readString();
        description = in.readString();
        sort = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(sort);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
