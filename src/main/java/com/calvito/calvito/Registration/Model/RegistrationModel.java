/*
 * A plain bean with getters and setters and no checks. Gson maps each field to the snake_case key
 * in its annotation, so renaming a Java field does not change the JSON. Every field carries
 * @Expose, so a Gson built to need it still includes them all. The int fields start at 0 and are
 * always written. Strings and lists left unset stay null, and a default Gson leaves them out of
 * the JSON.
 */
package com.calvito.calvito.Registration.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The registration form of a new personnel, filled page by page and kept as JSON in the settings
 * until it is sent.
 */
public class RegistrationModel {
    /**
     * Unset strings are null, and a default Gson omits them when writing.
     */
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("middle_name")
    @Expose
    private String middle_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("pob")
    @Expose
    private String pob;
    /**
     * Kept as text; this class enforces no date format.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * A primitive, so an unset height is written as 0, not left out.
     */
    @SerializedName("height")
    @Expose
    private int height;
    @SerializedName("weight")
    @Expose
    private int weight;
    /**
     * A String keeps leading zeros and a plus sign that an int would lose.
     */
    @SerializedName("hp")
    @Expose
    private String hp;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * 0 until set, since an int cannot be null; the same holds for city_id and position_id.
     */
    @SerializedName("province_id")
    @Expose
    private int province_id;
    @SerializedName("city_id")
    @Expose
    private int city_id;
    /**
     * Postal code, NPWP and NIK are kept as strings, so leading zeros survive.
     */
    @SerializedName("zip_code")
    @Expose
    private String zip_code;
    @SerializedName("npwp")
    @Expose
    private String npwp;
    @SerializedName("nik")
    @Expose
    private String nik;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("position_id")
    @Expose
    private int position_id;
    /**
     * The Java name differs from the key: this list is written under "education". The three lists
     * after it follow the same pattern.
     */
    @SerializedName("education")
    @Expose
    private List<EducationModel> educationModelList;
    @SerializedName("qualification")
    @Expose
    private List<QualificationModel> qualificationModelList;
    @SerializedName("work_experience")
    @Expose
    private List<WorkExperienceModel> workExperienceModelList;
    @SerializedName("skill")
    @Expose
    private List<SkillModel> skillModelList;

    /**
     * Each getter returns its field unchanged, null included.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPob() {
        return pob;
    }

    public void setPob(String pob) {
        this.pob = pob;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Any int is accepted; no range check is made here.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getNpwp() {
        return npwp;
    }

    public void setNpwp(String npwp) {
        this.npwp = npwp;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    public List<EducationModel> getEducationModelList() {
        return educationModelList;
    }

    /**
     * The setters for the lists keep the given list, not a copy, so later changes to the caller's
     * list show up in the form.
     */
    public void setEducationModelList(List<EducationModel> educationModelList) {
        this.educationModelList = educationModelList;
    }

    public List<QualificationModel> getQualificationModelList() {
        return qualificationModelList;
    }

    public void setQualificationModelList(List<QualificationModel> qualificationModelList) {
        this.qualificationModelList = qualificationModelList;
    }

    public List<WorkExperienceModel> getWorkExperienceModelList() {
        return workExperienceModelList;
    }

    public void setWorkExperienceModelList(List<WorkExperienceModel> workExperienceModelList) {
        this.workExperienceModelList = workExperienceModelList;
    }

    public List<SkillModel> getSkillModelList() {
        return skillModelList;
    }

    public void setSkillModelList(List<SkillModel> skillModelList) {
        // Null clears the skills, and a default Gson then omits the "skill" key.
        this.skillModelList = skillModelList;
    }
}
