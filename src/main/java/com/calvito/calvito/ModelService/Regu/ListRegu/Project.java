/*
 * Works as a Gson model of a project and as a Room row of the project table, both built through
 * the implicit no-argument constructor. Room reads and writes each stored column through the
 * getter and setter of its field, which is why every stored field has both. statusProjectAcessTj
 * has only a getter and is @Ignore, so it comes from the server alone. Column names follow the
 * field names.
 */
package com.calvito.calvito.ModelService.Regu.ListRegu;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A project (client site) as listed by the server. The screens also cache the projects the
 * signed-in personnel may pick in the "project" table (localId and personnelId are local only),
 * so that they can be picked offline.
 */
@Entity(tableName = "project")
public class Project {

    @PrimaryKey(autoGenerate = true)
    private Integer localId;
    /**
     * No JSON annotation, so parsing a reply leaves it null; it is set through setPersonnelId or
     * read from the table.
     */
    private Integer personnelId;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("client_id")
    @Expose
    private Integer clientId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Pay figures as whole numbers, boxed so a missing key stays null rather than 0; each is also
     * a column of the cached row.
     */
    @SerializedName("chief_salary")
    @Expose
    private Integer chiefSalary;
    @SerializedName("chief_overtime_incentive_per_hour")
    @Expose
    private Integer chiefOvertimeIncentivePerHour;
    @SerializedName("danru_salary")
    @Expose
    private Integer danruSalary;
    @SerializedName("danru_overtime_incentive_per_hour")
    @Expose
    private Integer danruOvertimeIncentivePerHour;
    @SerializedName("security_salary")
    @Expose
    private Integer securitySalary;
    @SerializedName("security_overtime_incentive_per_hour")
    @Expose
    private Integer securityOvertimeIncentivePerHour;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Integer rather than boolean; null when the reply has no such key, and stored in the cached
     * row like the other columns.
     */
    @SerializedName("status_gps_tracking")
    @Expose
    private Integer statusGPSTracking;
    @Ignore
    @SerializedName("status_project_access_tj")
    @Expose
    private Integer statusProjectAcessTj;

    public Integer getLocalId() {
        return localId;
    }

    /**
     * Room calls this with the stored key when it reads a row.
     */
    public void setLocalId(Integer localId) {
        this.localId = localId;
    }

    public Integer getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(Integer personnelId) {
        this.personnelId = personnelId;
    }

    public Integer getId() {
        return id;
    }

    /**
     * The server's project id, separate from localId; nothing stops the same project cached for
     * two personnel from giving two rows with one id.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getChiefSalary() {
        return chiefSalary;
    }

    public void setChiefSalary(Integer chiefSalary) {
        this.chiefSalary = chiefSalary;
    }

    public Integer getChiefOvertimeIncentivePerHour() {
        return chiefOvertimeIncentivePerHour;
    }

    public void setChiefOvertimeIncentivePerHour(Integer chiefOvertimeIncentivePerHour) {
        this.chiefOvertimeIncentivePerHour = chiefOvertimeIncentivePerHour;
    }

    public Integer getDanruSalary() {
        return danruSalary;
    }

    public void setDanruSalary(Integer danruSalary) {
        this.danruSalary = danruSalary;
    }

    public Integer getDanruOvertimeIncentivePerHour() {
        return danruOvertimeIncentivePerHour;
    }

    public void setDanruOvertimeIncentivePerHour(Integer danruOvertimeIncentivePerHour) {
        this.danruOvertimeIncentivePerHour = danruOvertimeIncentivePerHour;
    }

    public Integer getSecuritySalary() {
        return securitySalary;
    }

    public void setSecuritySalary(Integer securitySalary) {
        this.securitySalary = securitySalary;
    }

    public Integer getSecurityOvertimeIncentivePerHour() {
        return securityOvertimeIncentivePerHour;
    }

    public void setSecurityOvertimeIncentivePerHour(Integer securityOvertimeIncentivePerHour) {
        this.securityOvertimeIncentivePerHour = securityOvertimeIncentivePerHour;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getStatusGPSTracking() {
        return statusGPSTracking;
    }

    public void setStatusGPSTracking(Integer statusGPSTracking) {
        this.statusGPSTracking = statusGPSTracking;
    }

    /**
     * No setter: Room needs none for an ignored field, and Gson writes the field directly.
     */
    public Integer getStatusProjectAcessTj() {
        return statusProjectAcessTj;
    }
}
