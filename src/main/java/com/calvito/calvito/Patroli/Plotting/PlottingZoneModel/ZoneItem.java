package com.calvito.calvito.Patroli.Plotting.PlottingZoneModel;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A guard zone of a project with the personnel checked in to it now.
 */
public class ZoneItem extends Zone {

    @SerializedName("live_personnels")
    @Expose
    private List<LivePersonnels> livePersonnels;

    public List<LivePersonnels> getLivePersonnels() {
        return livePersonnels;
    }
}
