/*
 * Holds a person's profile fields, which Gson fills by mapping each JSON key named in
 * @SerializedName onto the matching field. It has no Parcel support, so when a LivePersonnels is
 * parceled the Personnel it points to is not carried along. Every getter returns its stored field
 * and every setter assigns it, with no checks or conversion.
 */
package com.calvito.calvito.Patroli.Plotting.PlottingZoneModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Personnel {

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
     * Typed as Object, so Gson puts a String, a Double for numbers, a map, a list or null here,
     * depending on the JSON. The other Object fields in this class behave the same way.
     */
    @SerializedName("device_id")
    @Expose
    private Object deviceId;
    @SerializedName("ro_user_id")
    @Expose
    private Object roUserId;
    @SerializedName("npwp")
    @Expose
    private Object npwp;
    @SerializedName("hp")
    @Expose
    private String hp;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * An int that is left 0 when the key is missing or null, so 0 may mean no value was sent, and
     * the same holds for height.
     */
    @SerializedName("weight")
    @Expose
    private int weight;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("firebase_token")
    @Expose
    private Object firebaseToken;
    @SerializedName("next_pay_rise_date")
    @Expose
    private Object nextPayRiseDate;
    @SerializedName("nik")
    @Expose
    private String nik;
    /**
     * Filled from its own JSON key. Nothing here builds it from firstName, middleName and
     * lastName, so it can disagree with them.
     */
    @SerializedName("complete_name")
    @Expose
    private String completeName;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Kept as raw text, with no decoding or image generation in this class.
     */
    @SerializedName("qr_code")
    @Expose
    private String qrCode;
    @SerializedName("tmt_date")
    @Expose
    private Object tmtDate;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Stored as a plain string, and nothing here checks that it is a well-formed URL.
     */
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
     * Held as the number sent, with no range check, so callers must not assume only 0 or 1.
     */
    @SerializedName("never_login")
    @Expose
    private int neverLogin;

    /**
     * Each accessor pair below only assigns or returns its field. A null passed to a String setter
     * is stored as is.
     */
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

    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    public void setRoUserId(Object roUserId) {
        this.roUserId = roUserId;
    }

    public Object getRoUserId() {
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

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setFirebaseToken(Object firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public Object getFirebaseToken() {
        return firebaseToken;
    }

    public void setNextPayRiseDate(Object nextPayRiseDate) {
        this.nextPayRiseDate = nextPayRiseDate;
    }

    public Object getNextPayRiseDate() {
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

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setTmtDate(Object tmtDate) {
        this.tmtDate = tmtDate;
    }

    public Object getTmtDate() {
        return tmtDate;
    }

    /**
     * id and userId come from different JSON keys and are kept separately. Nothing in this class
     * keeps them in step.
     */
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

}
