package com.calvito.calvito.ModelService.Patroli.PatrolScanQR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "success" payload of a sent patrol check. It is also posted on the EventBus so that the
 * patrol lists reload.
 */
public class Success {

    @SerializedName("patrol_checked")
    @Expose
    private PatrolChecked patrolChecked;

    public PatrolChecked getPatrolChecked() {
        return patrolChecked;
    }
}
