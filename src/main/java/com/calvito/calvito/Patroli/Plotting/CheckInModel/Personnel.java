/*
 * Holds a personnel profile nested in a check-in, filled by Gson from JSON and passed between
 * Android components as a Parcelable or a Serializable. The Parcel constructor and writeToParcel
 * walk all twenty-eight fields in one shared order, which differs from the order the fields are
 * declared in. Strings are written as plain strings. Each of the four Integer fields is preceded
 * by a presence byte, so that null survives the trip. group travels as a Parcelable, while
 * qualification, tmtDate and position go through writeValue and readValue.
 */
package com.calvito.calvito.Patroli.Plotting.CheckInModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Personnel implements Parcelable, Serializable {

	@SerializedName("pob")
	@Expose
	private String pob;

	@SerializedName("code")
	@Expose
	private String code;

	@SerializedName("gender")
	@Expose
	private String gender;

	@SerializedName("hp")
	@Expose
	private String hp;

	@SerializedName("next_pay_rise_date")
	@Expose
	private String nextPayRiseDate;

	@SerializedName("nik")
	@Expose
	private String nik;

	@SerializedName("complete_name")
	@Expose
	private String completeName;

	@SerializedName("qr_code")
	@Expose
	private String qrCode;

	/**
	 * Stays null when the JSON omits the key or sends null, which is why it is an Integer and not
	 * an int.
	 */
	@SerializedName("id")
	@Expose
	private Integer id;

	@SerializedName("photo_url")
	@Expose
	private String photoUrl;

	@SerializedName("first_name")
	@Expose
	private String firstName;

	@SerializedName("height")
	@Expose
	private String height;

	@SerializedName("never_login")
	@Expose
	private Integer neverLogin;

	/**
	 * group, qualification and position are nested objects, and each must be Serializable for Java
	 * serialization of a Personnel to succeed when it is non-null.
	 */
	@SerializedName("group")
	@Expose
	private Group group;

	@SerializedName("address")
	@Expose
	private String address;

	@SerializedName("device_id")
	@Expose
	private String deviceId;

	@SerializedName("ro_user_id")
	@Expose
	private String roUserId;

	@SerializedName("npwp")
	@Expose
	private String npwp;

	@SerializedName("last_name")
	@Expose
	private String lastName;

	@SerializedName("weight")
	@Expose
	private String weight;

	@SerializedName("middle_name")
	@Expose
	private String middleName;

	@SerializedName("firebase_token")
	@Expose
	private String firebaseToken;

	@SerializedName("ro_user")
	@Expose
	private Integer roUser;

	@SerializedName("qualification")
	@Expose
	private Qualification qualification;

	@SerializedName("user_id")
	@Expose
	private Integer userId;

	@SerializedName("dob")
	@Expose
	private String dob;

	/**
	 * Declared as Object, so Gson fills it with whatever JSON type arrives, using its default
	 * object mapping, and the parcel code must rely on writeValue's type tag to carry that runtime
	 * type.
	 */
	@SerializedName("tmt_date")
	@Expose
	private Object tmtDate;

	@SerializedName("position")
	@Expose
	private Position position;

	/**
	 * The read order follows writeToParcel, not the declaration order. For example, userId is read
	 * after roUser, and qualification is read only after dob.
	 */
	protected Personnel(Parcel in) {
		pob = in.readString();
		code = in.readString();
		gender = in.readString();
		hp = in.readString();
		nextPayRiseDate = in.readString();
		nik = in.readString();
		completeName = in.readString();
		qrCode = in.readString();
		// Presence byte for id. For a value of 42 the writer stored byte 1 and then 42, and this
		// branch reads both. For null only byte 0 was stored, so readInt must be skipped here, or
		// the next string would be read from the wrong position.
		if (in.readByte() == 0) {
			id = null;
		} else {
			id = in.readInt();
		}
		photoUrl = in.readString();
		firstName = in.readString();
		height = in.readString();
		if (in.readByte() == 0) {
			neverLogin = null;
		} else {
			neverLogin = in.readInt();
		}
		// readParcelable uses the stored class name and Group's class loader, and it returns null
		// if group was written as null.
		group = in.readParcelable(Group.class.getClassLoader());
		address = in.readString();
		deviceId = in.readString();
		roUserId = in.readString();
		npwp = in.readString();
		lastName = in.readString();
		weight = in.readString();
		middleName = in.readString();
		firebaseToken = in.readString();
		if (in.readByte() == 0) {
			roUser = null;
		} else {
			roUser = in.readInt();
		}
		if (in.readByte() == 0) {
			userId = null;
		} else {
			userId = in.readInt();
		}
		dob = in.readString();
		// readValue reads the type tag written by writeValue and rebuilds the object, which is
		// then cast back. The cast only holds while writeToParcel keeps writing a Qualification
		// into this slot.
		qualification = (Qualification) in.readValue(Qualification.class.getClassLoader());
		// tmtDate comes back as whatever runtime type writeValue recorded for it, or null.
		tmtDate = in.readValue(Personnel.class.getClassLoader());
		position = (Position) in.readValue(Position.class.getClassLoader());
	}

	/**
	 * Writes in the exact sequence the Parcel constructor reads, so any change must be made to
	 * both methods at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(pob);
		dest.writeString(code);
		dest.writeString(gender);
		dest.writeString(hp);
		dest.writeString(nextPayRiseDate);
		dest.writeString(nik);
		dest.writeString(completeName);
		dest.writeString(qrCode);
		// writeInt(id) unboxes the Integer, so the null check has to come first; without it a null
		// id would throw NullPointerException.
		if (id == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(id);
		}
		dest.writeString(photoUrl);
		dest.writeString(firstName);
		dest.writeString(height);
		if (neverLogin == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(neverLogin);
		}
		dest.writeParcelable(group, flags);
		dest.writeString(address);
		dest.writeString(deviceId);
		dest.writeString(roUserId);
		dest.writeString(npwp);
		dest.writeString(lastName);
		dest.writeString(weight);
		dest.writeString(middleName);
		dest.writeString(firebaseToken);
		if (roUser == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(roUser);
		}
		if (userId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(userId);
		}
		dest.writeString(dob);
		// writeValue writes a type tag before each value, so these three slots must be read with
		// readValue and never with a typed read such as readParcelable.
		dest.writeValue(qualification);
		dest.writeValue(tmtDate);
		dest.writeValue(position);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this public static CREATOR field by reflection when it unparcels a
	 * Personnel, including when the object is nested inside a CheckIn.
	 */
	public static final Creator<Personnel> CREATOR = new Creator<Personnel>() {
		@Override
		public Personnel createFromParcel(Parcel in) {
			return new Personnel(in);
		}

		@Override
		public Personnel[] newArray(int size) {
			return new Personnel[size];
		}
	};

	public void setPob(String pob){
		this.pob = pob;
	}

	public String getPob(){
		return pob;
	}

	public void setCode(String code){
		this.code = code;
	}

	public String getCode(){
		return code;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

	public String getGender(){
		return gender;
	}

	public void setHp(String hp){
		this.hp = hp;
	}

	public String getHp(){
		return hp;
	}

	public void setNextPayRiseDate(String nextPayRiseDate){
		this.nextPayRiseDate = nextPayRiseDate;
	}

	public String getNextPayRiseDate(){
		return nextPayRiseDate;
	}

	public void setNik(String nik){
		this.nik = nik;
	}

	public String getNik(){
		return nik;
	}

	public void setCompleteName(String completeName){
		this.completeName = completeName;
	}

	public String getCompleteName(){
		return completeName;
	}

	public void setQrCode(String qrCode){
		this.qrCode = qrCode;
	}

	public String getQrCode(){
		return qrCode;
	}

	public void setId(Integer id){
		this.id = id;
	}

	public Integer getId(){
		return id;
	}

	public void setPhotoUrl(String photoUrl){
		this.photoUrl = photoUrl;
	}

	public String getPhotoUrl(){
		return photoUrl;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public String getFirstName(){
		return firstName;
	}

	public void setHeight(String height){
		this.height = height;
	}

	public String getHeight(){
		return height;
	}

	public void setNeverLogin(Integer neverLogin){
		this.neverLogin = neverLogin;
	}

	public Integer getNeverLogin(){
		return neverLogin;
	}

	public void setGroup(Group group){
		this.group = group;
	}

	public Group getGroup(){
		return group;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setDeviceId(String deviceId){
		this.deviceId = deviceId;
	}

	public String getDeviceId(){
		return deviceId;
	}

	public void setRoUserId(String roUserId){
		this.roUserId = roUserId;
	}

	public String getRoUserId(){
		return roUserId;
	}

	public void setNpwp(String npwp){
		this.npwp = npwp;
	}

	public String getNpwp(){
		return npwp;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public String getLastName(){
		return lastName;
	}

	public void setWeight(String weight){
		this.weight = weight;
	}

	public String getWeight(){
		return weight;
	}

	public void setMiddleName(String middleName){
		this.middleName = middleName;
	}

	public String getMiddleName(){
		return middleName;
	}

	public void setFirebaseToken(String firebaseToken){
		this.firebaseToken = firebaseToken;
	}

	public String getFirebaseToken(){
		return firebaseToken;
	}

	public void setRoUser(Integer roUser){
		this.roUser = roUser;
	}

	public Integer getRoUser(){
		return roUser;
	}

	public void setQualification(Qualification qualification){
		this.qualification = qualification;
	}

	public Qualification getQualification(){
		return qualification;
	}

	public void setUserId(Integer userId){
		this.userId = userId;
	}

	public Integer getUserId(){
		return userId;
	}

	public void setDob(String dob){
		this.dob = dob;
	}

	public String getDob(){
		return dob;
	}

	/**
	 * This accepts any object, but writeToParcel later hands it to writeValue, which throws for a
	 * type it cannot marshal.
	 */
	public void setTmtDate(Object tmtDate){
		this.tmtDate = tmtDate;
	}

	public Object getTmtDate(){
		return tmtDate;
	}

	public void setPosition(Position position){
		this.position = position;
	}

	public Position getPosition(){
		return position;
	}
}
