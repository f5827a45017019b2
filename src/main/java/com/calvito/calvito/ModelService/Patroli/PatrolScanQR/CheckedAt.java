package com.calvito.calvito.ModelService.Patroli.PatrolScanQR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The check time of a recorded patrol check, with the time the server stored it (sync_at), which
 * the offline store keeps as the check's sync time.
 */
public class CheckedAt {

    @SerializedName("sync_at")
    @Expose
    private String syncAt;

    public String getSyncAt() {
        return syncAt;
    }
}
