/*
 * Holds one personnel profile delivered as JSON, with Gson mapping each snake_case key to a field,
 * and lets the profile move between Android components as a Parcelable or through Java
 * serialization. Twenty fields form the parcel layout, written by writeToParcel and read back in
 * the same order by the Parcel constructor that CREATOR calls. The three Object-typed fields,
 * deviceId, middleName and npwp, exist only for JSON and Java serialization, so they are null in
 * any copy rebuilt from a parcel. Setters and getters give direct, unchecked access to every
 * field, and toString prints them all under their JSON key names.
 */
package com.calvito.calvito.HumanCapital.Reward.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Personnel implements Serializable, Parcelable {

    /**
     * Android finds this creator by the exact field name CREATOR, so renaming it breaks
     * unparcelling; it only forwards to the protected constructor.
     */
    public static final Parcelable.Creator<Personnel> CREATOR = new Parcelable.Creator<Personnel>() {
        @Override
        public Personnel createFromParcel(Parcel in) {
            return new Personnel(in);
        }

        @Override
        public Personnel[] newArray(int size) {
            return new Personnel[size];
        }
    };
    /**
     * deviceId, middleName and npwp are typed Object so Gson accepts any JSON type for them, for
     * example null, a String or a number as Double; none of them is written to the parcel.
     */
    @SerializedName("device_id")
    @Expose
    private Object deviceId;
    @SerializedName("middle_name")
    @Expose
    private Object middleName;
    @SerializedName("npwp")
    @Expose
    private Object npwp;
    @SerializedName("pob")
    @Expose
    private String pob;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Gson builds this class without a no-argument constructor, so an int field whose key is
     * missing or JSON null stays 0, and 0 then looks the same as a real zero.
     */
    @SerializedName("ro_user_id")
    @Expose
    private int roUserId;
    @SerializedName("hp")
    @Expose
    private String hp;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("weight")
    @Expose
    private int weight;
    @SerializedName("firebase_token")
    @Expose
    private String firebaseToken;
    /**
     * Date values such as nextPayRiseDate, dob and tmtDate stay raw strings; no parsing or format
     * check happens in this class.
     */
    @SerializedName("next_pay_rise_date")
    @Expose
    private String nextPayRiseDate;
    @SerializedName("nik")
    @Expose
    private String nik;
    @SerializedName("complete_name")
    @Expose
    private String completeName;
    /**
     * userId, roUserId and id are separate ints, and nothing here links them to each other.
     */
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("tmt_date")
    @Expose
    private String tmtDate;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("height")
    @Expose
    private int height;
    /**
     * Kept as the int sent in JSON; the class does not interpret its values.
     */
    @SerializedName("never_login")
    @Expose
    private int neverLogin;

    /**
     * Reads all twenty parcelled values in writeToParcel's order. Strings and ints interleave, so
     * one misplaced read shifts every following field, for example a String field picking up what
     * was written as an int.
     */
    protected Personnel(Parcel in) {
        pob = in.readString();
        code = in.readString();
        address = in.readString();
        gender = in.readString();
        roUserId = in.readInt();
        hp = in.readString();
        lastName = in.readString();
        weight = in.readInt();
        firebaseToken = in.readString();
        nextPayRiseDate = in.readString();
        nik = in.readString();
        completeName = in.readString();
        userId = in.readInt();
        dob = in.readString();
        tmtDate = in.readString();
        id = in.readInt();
        photoUrl = in.readString();
        firstName = in.readString();
        height = in.readInt();
        neverLogin = in.readInt();
    }

    /**
     * Defines the parcel layout, so a new parcelled field must be written here and read at the
     * same position in the constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pob);
        dest.writeString(code);
        dest.writeString(address);
        dest.writeString(gender);
        dest.writeInt(roUserId);
        dest.writeString(hp);
        dest.writeString(lastName);
        dest.writeInt(weight);
        dest.writeString(firebaseToken);
        dest.writeString(nextPayRiseDate);
        dest.writeString(nik);
        dest.writeString(completeName);
        dest.writeInt(userId);
        dest.writeString(dob);
        dest.writeString(tmtDate);
        dest.writeInt(id);
        dest.writeString(photoUrl);
        dest.writeString(firstName);
        dest.writeInt(height);
        dest.writeInt(neverLogin);
    }

    /**
     * Returns 0, declaring that no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public void setPob(String pob) {
        this.pob = pob;
    }

    public String getPob() {
        return pob;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    /**
     * The Object-typed accessors pass any value through unchanged, and callers decide how to
     * handle its runtime type.
     */
    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    public void setRoUserId(int roUserId) {
        this.roUserId = roUserId;
    }

    public int getRoUserId() {
        return roUserId;
    }

    public void setNpwp(Object npwp) {
        this.npwp = npwp;
    }

    public Object getNpwp() {
        return npwp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getHp() {
        return hp;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    public void setMiddleName(Object middleName) {
        this.middleName = middleName;
    }

    public Object getMiddleName() {
        return middleName;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setNextPayRiseDate(String nextPayRiseDate) {
        this.nextPayRiseDate = nextPayRiseDate;
    }

    public String getNextPayRiseDate() {
        return nextPayRiseDate;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getNik() {
        return nik;
    }

    public void setCompleteName(String completeName) {
        this.completeName = completeName;
    }

    public String getCompleteName() {
        return completeName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDob() {
        return dob;
    }

    public void setTmtDate(String tmtDate) {
        this.tmtDate = tmtDate;
    }

    public String getTmtDate() {
        return tmtDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setNeverLogin(int neverLogin) {
        this.neverLogin = neverLogin;
    }

    public int getNeverLogin() {
        return neverLogin;
    }

    /**
     * Prints every field, parcelled or not, labelled with its JSON key rather than its Java name,
     * and wraps each value in single quotes, ints included, so id 7 prints as id = '7' and a null
     * string as 'null'.
     */
    @Override
    public String toString() {
        return
                "Personnel{" +
                        "pob = '" + pob + '\'' +
                        ",code = '" + code + '\'' +
                        ",address = '" + address + '\'' +
                        ",gender = '" + gender + '\'' +
                        ",device_id = '" + deviceId + '\'' +
                        ",ro_user_id = '" + roUserId + '\'' +
                        ",npwp = '" + npwp + '\'' +
                        ",hp = '" + hp + '\'' +
                        ",last_name = '" + lastName + '\'' +
                        ",weight = '" + weight + '\'' +
                        ",middle_name = '" + middleName + '\'' +
                        ",firebase_token = '" + firebaseToken + '\'' +
                        ",next_pay_rise_date = '" + nextPayRiseDate + '\'' +
                        ",nik = '" + nik + '\'' +
                        ",complete_name = '" + completeName + '\'' +
                        ",user_id = '" + userId + '\'' +
                        ",dob = '" + dob + '\'' +
                        ",tmt_date = '" + tmtDate + '\'' +
                        ",id = '" + id + '\'' +
                        ",photo_url = '" + photoUrl + '\'' +
                        ",first_name = '" + firstName + '\'' +
                        ",height = '" + height + '\'' +
                        ",never_login = '" + neverLogin + '\'' +
                        "}";
    }
}
