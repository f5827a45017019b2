package com.calvito.calvito.ModelService.LoginService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "success" payload of a login: the API token, the tenant, the user, and the tenant's GPS
 * tracking and offline mode switches (1 on, 0 off), which pushes and the tenant info can change
 * later.
 */
public class Success {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("tenant")
    @Expose
    private Tenant tenant;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("status_gps_tracking")
    @Expose
    private Integer statusGPSTrackking;
    @SerializedName("status_offline_mode")
    @Expose
    private Integer statusOfflineMode;

    public String getToken() {
        return token;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public User getUser() {
        return user;
    }

    public Integer getStatusGPSTrackking() {
        return statusGPSTrackking;
    }

    public void setStatusGPSTrackking(Integer statusGPSTrackking) {
        this.statusGPSTrackking = statusGPSTrackking;
    }

    public Integer getStatusOfflineMode() {
        return statusOfflineMode;
    }

    public void setStatusOfflineMode(Integer statusOfflineMode) {
        this.statusOfflineMode = statusOfflineMode;
    }
}
