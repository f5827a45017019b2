/*
 * Carries one personnel record as Gson maps it, reached for the signed-in user through
 * User.getPersonnel(). The nested Group and Position are filled in the same Gson pass, so
 * getGroup() or getPosition() is null when the reply omits that object. Most profile fields are
 * read-only strings. Only id, photo URL, push token, group and position have setters, so only
 * these can be changed after mapping.
 */
package com.calvito.calvito.ModelService.LoginService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A personnel record: the signed-in user's own, or one of a group's members. It carries the
 * profile details, the push token registered for it, its group and position, and ro_user, which
 * is set only for regional officers (RO).
 */
public class Personnel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("nik")
    @Expose
    private String nik;
    @SerializedName("complete_name")
    @Expose
    private String completeName;
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    @SerializedName("hp")
    @Expose
    private String hp;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("pob")
    @Expose
    private String pob;
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Height and weight are strings, not numbers, so any arithmetic on them needs parsing first.
     */
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * Settable, unlike most fields, so a newer token can overwrite the one that came in the reply.
     */
    @SerializedName("firebase_token")
    @Expose
    private String firebaseToken;
    /**
     * Boxed: a reply without ro_user yields null, so null-check it before comparing the value.
     */
    @SerializedName("ro_user")
    @Expose
    private Integer roUser;
    @SerializedName("group")
    @Expose
    private Group group;
    @SerializedName("position")
    @Expose
    private Position position;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNik() {
        return nik;
    }

    public String getCompleteName() {
        return completeName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getHp() {
        return hp;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getPob() {
        return pob;
    }

    public String getDob() {
        return dob;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public Integer getRoUser() {
        return roUser;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
