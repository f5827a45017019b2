package com.calvito.calvito.ModelService.Patroli.PatrolScanQR;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A patrol check as the server recorded it: its check time and the zone it was made in.
 */
public class PatrolChecked {

    @SerializedName("checked_at")
    @Expose
    private CheckedAt checkedAt;
    @SerializedName("zone")
    @Expose
    private Zone zone;

    public CheckedAt getCheckedAt() {
        return checkedAt;
    }

    public Zone getZone() {
        return zone;
    }
}
