package com.calvito.calvito.ModelService.General;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tenant's settings that the home screen loads: whether offline mode is on (1) or off (0),
 * and whether the notification settings entry is shown (1) or hidden (0).
 */
public class TenantInfo {

    @SerializedName("status_offline_mode")
    @Expose
    private Integer statusOfflineMode;
    @SerializedName("status_setting_notif_mobile")
    @Expose
    private Integer statusSettingNotifMobile;

    public Integer getStatusOfflineMode() {
        return statusOfflineMode;
    }

    public Integer getStatusSettingNotifMobile() {
        return statusSettingNotifMobile;
    }
}
