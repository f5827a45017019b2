/*
 * Holds one project record as Gson decodes it from JSON, with the keys given in each field's
 * @SerializedName, and lets it move between Android components as a Parcelable or through Java
 * serialization. The Parcel constructor and writeToParcel are a matched pair: they read and write
 * the same twenty fields in the same order, ints and strings interleaved. A Parcel is read back
 * strictly by position. The two Object-typed fields, idRo and radius, take part in neither side.
 * So a copy rebuilt from a Parcel holds null for them, whatever the sender had.
 */
package com.calvito.calvito.Patroli.Plotting.PlottingZoneModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Project implements Serializable, Parcelable{

	@SerializedName("danru_salary")
	@Expose
	private int danruSalary;

	@SerializedName("status_project_access_tj")
	@Expose
	private int statusProjectAccessTj;

	@SerializedName("security_salary")
	@Expose
	private int securitySalary;

	@SerializedName("code")
	@Expose
	private String code;

	@SerializedName("address")
	@Expose
	private String address;

	@SerializedName("security_overtime_incentive_per_hour")
	@Expose
	private int securityOvertimeIncentivePerHour;

	@SerializedName("timezone")
	@Expose
	private int timezone;

	/**
	 * Coordinates arrive and are kept as text rather than numbers, so any caller that computes
	 * with them has to parse them first.
	 */
	@SerializedName("latitude")
	@Expose
	private String latitude;

	@SerializedName("description")
	@Expose
	private String description;

	@SerializedName("chief_salary")
	@Expose
	private int chiefSalary;

	@SerializedName("client_id")
	@Expose
	private int clientId;

	@SerializedName("chief_overtime_incentive_per_hour")
	@Expose
	private int chiefOvertimeIncentivePerHour;

	@SerializedName("phone")
	@Expose
	private String phone;

	/**
	 * Because the field is typed as Object, Gson fills it with whatever JSON type arrives: a JSON
	 * number becomes a Double and a JSON null stays null. This value is not written to a Parcel.
	 */
	@SerializedName("id_ro")
	@Expose
	private Object idRo;

	@SerializedName("name")
	@Expose
	private String name;

	@SerializedName("id")
	@Expose
	private int id;

	/**
	 * Typed as Object just like idRo, and likewise left out of the Parcel form.
	 */
	@SerializedName("radius")
	@Expose
	private Object radius;

	@SerializedName("email")
	@Expose
	private String email;

	@SerializedName("status_gps_tracking")
	@Expose
	private int statusGpsTracking;

	@SerializedName("city_id")
	@Expose
	private int cityId;

	@SerializedName("longitude")
	@Expose
	private String longitude;

	@SerializedName("danru_overtime_incentive_per_hour")
	@Expose
	private int danruOvertimeIncentivePerHour;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or moving
	 * a field on one side only shifts every later value; for example, a string inserted before
	 * timezone would make timezone read that string's data.
	 */
	protected Project(Parcel in) {
		danruSalary = in.readInt();
		statusProjectAccessTj = in.readInt();
		securitySalary = in.readInt();
		code = in.readString();
		address = in.readString();
		securityOvertimeIncentivePerHour = in.readInt();
		timezone = in.readInt();
		latitude = in.readString();
		description = in.readString();
		chiefSalary = in.readInt();
		clientId = in.readInt();
		chiefOvertimeIncentivePerHour = in.readInt();
		phone = in.readString();
		name = in.readString();
		id = in.readInt();
		email = in.readString();
		statusGpsTracking = in.readInt();
		cityId = in.readInt();
		longitude = in.readString();
		danruOvertimeIncentivePerHour = in.readInt();
	}

	/**
	 * The flags argument is ignored. Null strings are allowed and come back as null from
	 * readString.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(danruSalary);
		dest.writeInt(statusProjectAccessTj);
		dest.writeInt(securitySalary);
		dest.writeString(code);
		dest.writeString(address);
		dest.writeInt(securityOvertimeIncentivePerHour);
		dest.writeInt(timezone);
		dest.writeString(latitude);
		dest.writeString(description);
		dest.writeInt(chiefSalary);
		dest.writeInt(clientId);
		dest.writeInt(chiefOvertimeIncentivePerHour);
		dest.writeString(phone);
		dest.writeString(name);
		dest.writeInt(id);
		dest.writeString(email);
		dest.writeInt(statusGpsTracking);
		dest.writeInt(cityId);
		dest.writeString(longitude);
		dest.writeInt(danruOvertimeIncentivePerHour);
	}

	/**
	 * Returning 0 declares that no file descriptors are among the written values.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this static field by name to rebuild Project instances from a Parcel.
	 * newArray only sizes an array and leaves every slot null.
	 */
	public static final Creator<Project> CREATOR = new Creator<Project>() {
		@Override
		public Project createFromParcel(Parcel in) {
			return new Project(in);
		}

		@Override
		public Project[] newArray(int size) {
			return new Project[size];
		}
	};

	public void setDanruSalary(int danruSalary){
		this.danruSalary = danruSalary;
	}

	public int getDanruSalary(){
		return danruSalary;
	}

	public void setStatusProjectAccessTj(int statusProjectAccessTj){
		this.statusProjectAccessTj = statusProjectAccessTj;
	}

	public int getStatusProjectAccessTj(){
		return statusProjectAccessTj;
	}

	public void setSecuritySalary(int securitySalary){
		this.securitySalary = securitySalary;
	}

	public int getSecuritySalary(){
		return securitySalary;
	}

	public void setCode(String code){
		this.code = code;
	}

	public String getCode(){
		return code;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setSecurityOvertimeIncentivePerHour(int securityOvertimeIncentivePerHour){
		this.securityOvertimeIncentivePerHour = securityOvertimeIncentivePerHour;
	}

	public int getSecurityOvertimeIncentivePerHour(){
		return securityOvertimeIncentivePerHour;
	}

	public void setTimezone(int timezone){
		this.timezone = timezone;
	}

	public int getTimezone(){
		return timezone;
	}

	public void setLatitude(String latitude){
		this.latitude = latitude;
	}

	public String getLatitude(){
		return latitude;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setChiefSalary(int chiefSalary){
		this.chiefSalary = chiefSalary;
	}

	public int getChiefSalary(){
		return chiefSalary;
	}

	public void setClientId(int clientId){
		this.clientId = clientId;
	}

	public int getClientId(){
		return clientId;
	}

	public void setChiefOvertimeIncentivePerHour(int chiefOvertimeIncentivePerHour){
		this.chiefOvertimeIncentivePerHour = chiefOvertimeIncentivePerHour;
	}

	public int getChiefOvertimeIncentivePerHour(){
		return chiefOvertimeIncentivePerHour;
	}

	public void setPhone(String phone){
		this.phone = phone;
	}

	public String getPhone(){
		return phone;
	}

	public void setIdRo(Object idRo){
		this.idRo = idRo;
	}

	public Object getIdRo(){
		return idRo;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setRadius(Object radius){
		this.radius = radius;
	}

	public Object getRadius(){
		return radius;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setStatusGpsTracking(int statusGpsTracking){
		this.statusGpsTracking = statusGpsTracking;
	}

	public int getStatusGpsTracking(){
		return statusGpsTracking;
	}

	public void setCityId(int cityId){
		this.cityId = cityId;
	}

	public int getCityId(){
		return cityId;
	}

	public void setLongitude(String longitude){
		this.longitude = longitude;
	}

	public String getLongitude(){
		return longitude;
	}

	public void setDanruOvertimeIncentivePerHour(int danruOvertimeIncentivePerHour){
		this.danruOvertimeIncentivePerHour = danruOvertimeIncentivePerHour;
	}

	public int getDanruOvertimeIncentivePerHour(){
		return danruOvertimeIncentivePerHour;
	}
}
