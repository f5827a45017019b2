/*
 * Maps one panic signal from Gson and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order. The nested Type,
 * Personnel and Report are themselves Parcelable, so they are written inline. The setters let a
 * Panic be assembled by hand before it is parcelled.
 */
package com.calvito.calvito.ModelService.Panic.MyGroupPanic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One panic signal: who raised it, its type, where and when, whether it is still active, and the
 * report written when it was finished (null until then). Parcelled to the map of another
 * personnel's panic.
 */
public class Panic implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * Named isActive and read by getIsActive(). A missing or null is_active maps to false.
     */
    @Expose
    @SerializedName("is_active")
    private boolean isActive;
    @Expose
    @SerializedName("emergency_contact_phone_number")
    private String emergencyContactPhoneNumber;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("type")
    private Type type;
    @Expose
    @SerializedName("personnel")
    private Personnel personnel;
    @Expose
    @SerializedName("report")
    private Report report;

    /**
     * Android finds this static CREATOR by name to rebuild Panic objects and arrays from a Parcel.
     * Renaming or removing it makes unparcelling fail at run time.
     */
    public static final Creator<Panic> CREATOR = new Creator<Panic>() {
        @Override
        public Panic createFromParcel(Parcel in) {
            return new Panic(in);
        }

        @Override
        public Panic[] newArray(int size) {
            return new Panic[size];
        }
    };

    /**
     * Needed because declaring the Parcel constructor removes the implicit default one. Gson and
     * hand-built panics use it.
     */
    public Panic() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Panic(Parcel in) {
        id = in.readInt();
        description = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        // Booleans cross the Parcel as one byte: writeToParcel stores 1 or 0, and any non-zero
        // byte reads back as true.
        isActive = in.readByte() != 0;
        emergencyContactPhoneNumber = in.readString();
        createdAt = in.readString();
        // Each nested object is read with its own class loader. A null written on the other side
        // comes back as null, so a panic with no report yet round-trips unchanged.
        type = in.readParcelable(Type.class.getClassLoader());
        personnel = in.readParcelable(Personnel.class.getClassLoader());
        report = in.readParcelable(Report.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(description);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeString(emergencyContactPhoneNumber);
        dest.writeString(createdAt);
        // Type, personnel and report are written last and in this order. Adding a field means
        // adding it at the same position in both methods, or every later value is read from the
        // wrong bytes.
        dest.writeParcelable(type, flags);
        dest.writeParcelable(personnel, flags);
        dest.writeParcelable(report, flags);
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are inside the parcel.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public String getEmergencyContactPhoneNumber() {
        return emergencyContactPhoneNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Personnel getPersonnel() {
        return personnel;
    }

    public void setPersonnel(Personnel personnel) {
        this.personnel = personnel;
    }

    public Report getReport() {
        return report;
    }

    public void setReport(Report report) {
        this.report = report;
    }
}
