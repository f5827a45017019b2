/*
 * Holds one user's presence record. MyService writes it to the Firebase user table and
 * MyGPSService to the GPS table, each under the user's id, and MyGPSService also spreads its
 * fields into its server call. Gson maps the SerializedName keys when the record comes from the
 * server. The Realtime Database's own mapper works from the public getters and setters instead, so
 * renaming an accessor changes the database key. The fields are plain nullable values with no
 * checks.
 */
package com.calvito.calvito.FirebaseUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's presence record in the Realtime Database, kept under the tenant's user table by user
 * id: who the user is, group, tenant and project, device versions, last known position, status
 * ("online" or "offline") and when the user was last seen. The server's personnel tracking reply
 * has the same shape, with the time of the last tracked position.
 */
public class UserFirebaseModel {

    /**
     * Also the child key of the record in both tables, taken as String.valueOf(id), so a null id
     * becomes the key "null".
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("hp")
    @Expose
    private String hp;
    @SerializedName("picture")
    @Expose
    private String picture;
    /**
     * May be null; MyGPSService sends 0 in its place, as it does for tenant and category_user.
     */
    @SerializedName("personnel_id")
    @Expose
    private Integer personnel_id;
    @SerializedName("id_grup")
    @Expose
    private Integer idGrup;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("category_user")
    @Expose
    private Integer categoryUser;
    @SerializedName("tenant")
    @Expose
    private Integer tenant;
    @SerializedName("tenant_name")
    @Expose
    private String tenantName;
    @SerializedName("project_id")
    @Expose
    private Integer project_id;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    @SerializedName("android_version")
    @Expose
    private String androidVersion;
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    /**
     * Coordinates are kept as text, written as "" plus a double, so -6.2 becomes "-6.2"; they keep
     * their old values when no fix is available.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * MyService sets "online" on each run and skips the whole write while this is null.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Text in the form dd MMMM yyyy HH:mm, with Indonesian month names and Jakarta time, as
     * MyService writes it.
     */
    @SerializedName("last_seen")
    @Expose
    private String lastSeen;
    /**
     * Has a getter but no setter here, so only parsing fills it.
     */
    @SerializedName("tracked_at")
    @Expose
    private String trackedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public Integer getPersonnel_id() {
        return personnel_id;
    }

    public void setPersonnel_id(Integer personnel_id) {
        this.personnel_id = personnel_id;
    }

    public Integer getIdGrup() {
        return idGrup;
    }

    public void setIdGrup(Integer idGrup) {
        this.idGrup = idGrup;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getCategoryUser() {
        return categoryUser;
    }

    public void setCategoryUser(Integer categoryUser) {
        this.categoryUser = categoryUser;
    }

    public Integer getTenant() {
        return tenant;
    }

    public void setTenant(Integer tenant) {
        this.tenant = tenant;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public Integer getProject_id() {
        return project_id;
    }

    public void setProject_id(Integer project_id) {
        this.project_id = project_id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Both jobs call this with the fresh fix before the record is written.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

    public String getTrackedAt() {
        return trackedAt;
    }
}
