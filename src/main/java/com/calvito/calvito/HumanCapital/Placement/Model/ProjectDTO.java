/*
 * Carries one project record between the network layer and Android screens: Gson fills the fields
 * from JSON using the @SerializedName keys, and Parcelable lets the object be put into an Intent
 * or Bundle, with Serializable as a second route. The Parcel constructor and writeToParcel form a
 * pair that must list the same fields in the same order and of the same types. radius and idRo are
 * not in that pair, so a copy rebuilt from a Parcel has both null.
 */
package com.calvito.calvito.HumanCapital.Placement.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Getters and setters do no checks, so any value, including null, is stored as given; Gson sets
 * the fields directly by reflection and does not go through the setters.
 */
public class ProjectDTO implements Serializable, Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * When the JSON lacks a key, Gson leaves the field at its default: 0 for the int fields and
     * null for the String fields.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("client_id")
    @Expose
    private int clientId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("city_id")
    @Expose
    private int cityId;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: a number becomes a
     * Double, a string a String, an object a map, and JSON null stays null; check the type before
     * casting.
     */
    @SerializedName("radius")
    @Expose
    private Object radius;
    /**
     * Coordinates are kept as the text the JSON sends, so any numeric use needs parsing first.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("timezone")
    @Expose
    private int timezone;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Also an Object, so it follows the same Gson typing as radius.
     */
    @SerializedName("id_ro")
    @Expose
    private Object idRo;
    /**
     * Salaries and hourly incentives are whole numbers in int; a JSON value with a fraction or
     * beyond the int range makes Gson fail the parse rather than round it.
     */
    @SerializedName("chief_salary")
    @Expose
    private int chiefSalary;
    @SerializedName("chief_overtime_incentive_per_hour")
    @Expose
    private int chiefOvertimeIncentivePerHour;
    @SerializedName("danru_salary")
    @Expose
    private int danruSalary;
    @SerializedName("danru_overtime_incentive_per_hour")
    @Expose
    private int danruOvertimeIncentivePerHour;
    @SerializedName("security_salary")
    @Expose
    private int securitySalary;
    @SerializedName("security_overtime_incentive_per_hour")
    @Expose
    private int securityOvertimeIncentivePerHour;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("status_gps_tracking")
    @Expose
    private int statusGpsTracking;
    @SerializedName("status_project_access_tj")
    @Expose
    private int statusProjectAccessTj;
    /**
     * Android finds this public static field by the name CREATOR to rebuild ProjectDTO objects
     * from a Parcel; renaming or removing it breaks unparceling.
     */
    public final static Creator<ProjectDTO> CREATOR = new Creator<ProjectDTO>() {


        // Hands all reading to the protected Parcel constructor.
        public ProjectDTO createFromParcel(Parcel in) {
            return new ProjectDTO(in);
        }

        // Returns a null-filled array of the requested length, used when a whole array of projects
        // is unparceled.
        public ProjectDTO[] newArray(int size) {
            return (new ProjectDTO[size]);
        }

    };

    /**
     * Reads values back in the exact sequence writeToParcel wrote them. A Parcel carries no field
     * names, so swapping two reads of the same type silently swaps the values, and a type mismatch
     * misreads every later field. For example, if writeToParcel put clientId before id, id would
     * receive the client number.
     */
    protected ProjectDTO(Parcel in) {
        this.id = in.readInt();
        this.code = in.readString();
        this.clientId = in.readInt();
        this.name = in.readString();
        this.cityId = in.readInt();
        this.address = in.readString();
        this.phone = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.timezone = in.readInt();
        this.email = in.readString();
        this.chiefSalary = in.readInt();
        this.chiefOvertimeIncentivePerHour = in.readInt();
        this.danruSalary = in.readInt();
        this.danruOvertimeIncentivePerHour = in.readInt();
        this.securitySalary = in.readInt();
        this.securityOvertimeIncentivePerHour = in.readInt();
        this.description = in.readString();
        this.statusGpsTracking = in.readInt();
        this.statusProjectAccessTj = in.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Ints go through writeInt and Strings through writeString, which also
     * accepts null, so the matching readString gives null back for a null string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.code);
        dest.writeInt(this.clientId);
        dest.writeString(this.name);
        dest.writeInt(this.cityId);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeInt(this.timezone);
        dest.writeString(this.email);
        dest.writeInt(this.chiefSalary);
        dest.writeInt(this.chiefOvertimeIncentivePerHour);
        dest.writeInt(this.danruSalary);
        dest.writeInt(this.danruOvertimeIncentivePerHour);
        dest.writeInt(this.securitySalary);
        dest.writeInt(this.securityOvertimeIncentivePerHour);
        dest.writeString(this.description);
        dest.writeInt(this.statusGpsTracking);
        dest.writeInt(this.statusProjectAccessTj);
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getClientId() {
        return clientId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setRadius(Object radius) {
        this.radius = radius;
    }

    public Object getRadius() {
        return radius;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setIdRo(Object idRo) {
        this.idRo = idRo;
    }

    public Object getIdRo() {
        return idRo;
    }

    public void setChiefSalary(int chiefSalary) {
        this.chiefSalary = chiefSalary;
    }

    public int getChiefSalary() {
        return chiefSalary;
    }

    public void setChiefOvertimeIncentivePerHour(int chiefOvertimeIncentivePerHour) {
        this.chiefOvertimeIncentivePerHour = chiefOvertimeIncentivePerHour;
    }

    public int getChiefOvertimeIncentivePerHour() {
        return chiefOvertimeIncentivePerHour;
    }

    public void setDanruSalary(int danruSalary) {
        this.danruSalary = danruSalary;
    }

    public int getDanruSalary() {
        return danruSalary;
    }

    public void setDanruOvertimeIncentivePerHour(int danruOvertimeIncentivePerHour) {
        this.danruOvertimeIncentivePerHour = danruOvertimeIncentivePerHour;
    }

    public int getDanruOvertimeIncentivePerHour() {
        return danruOvertimeIncentivePerHour;
    }

    public void setSecuritySalary(int securitySalary) {
        this.securitySalary = securitySalary;
    }

    public int getSecuritySalary() {
        return securitySalary;
    }

    public void setSecurityOvertimeIncentivePerHour(int securityOvertimeIncentivePerHour) {
        this.securityOvertimeIncentivePerHour = securityOvertimeIncentivePerHour;
    }

    public int getSecurityOvertimeIncentivePerHour() {
        return securityOvertimeIncentivePerHour;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setStatusGpsTracking(int statusGpsTracking) {
        this.statusGpsTracking = statusGpsTracking;
    }

    public int getStatusGpsTracking() {
        return statusGpsTracking;
    }

    public void setStatusProjectAccessTj(int statusProjectAccessTj) {
        this.statusProjectAccessTj = statusProjectAccessTj;
    }

    public int getStatusProjectAccessTj() {
        return statusProjectAccessTj;
    }


    /**
     * Labels each value with its JSON key rather than the Java field name and wraps it in single
     * quotes, so a null String field prints as 'null'; radius and idRo print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "ProjectDTO{" +
                "id = '" + id + '\'' +
                ",code = '" + code + '\'' +
                ",client_id = '" + clientId + '\'' +
                ",name = '" + name + '\'' +
                ",city_id = '" + cityId + '\'' +
                ",address = '" + address + '\'' +
                ",phone = '" + phone + '\'' +
                ",radius = '" + radius + '\'' +
                ",latitude = '" + latitude + '\'' +
                ",longitude = '" + longitude + '\'' +
                ",timezone = '" + timezone + '\'' +
                ",email = '" + email + '\'' +
                ",id_ro = '" + idRo + '\'' +
                ",chief_salary = '" + chiefSalary + '\'' +
                ",chief_overtime_incentive_per_hour = '" + chiefOvertimeIncentivePerHour + '\'' +
                ",danru_salary = '" + danruSalary + '\'' +
                ",danru_overtime_incentive_per_hour = '" + danruOvertimeIncentivePerHour + '\'' +
                ",security_salary = '" + securitySalary + '\'' +
                ",security_overtime_incentive_per_hour = '" + securityOvertimeIncentivePerHour + '\'' +
                ",description = '" + description + '\'' +
                ",status_gps_tracking = '" + statusGpsTracking + '\'' +
                ",status_project_access_tj = '" + statusProjectAccessTj + '\'' +
                "}";
    }
}
