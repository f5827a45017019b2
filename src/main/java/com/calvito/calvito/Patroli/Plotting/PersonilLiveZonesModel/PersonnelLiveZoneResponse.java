package com.calvito.calvito.Patroli.Plotting.PersonilLiveZonesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The guard zones a personnel is checked in to right now; an empty list means none.
 */
public class PersonnelLiveZoneResponse {

    @SerializedName("check_ins")
    @Expose
    private List<CheckInsItem> checkIns;

    public List<CheckInsItem> getCheckIns() {
        return checkIns;
    }
}
