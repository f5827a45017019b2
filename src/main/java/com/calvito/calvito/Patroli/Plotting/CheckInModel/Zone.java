package com.calvito.calvito.Patroli.Plotting.CheckInModel;

/**
 * The guard zone of a check-in: the same server record as the patrol model's Zone.
 */
public class Zone extends com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone {
}
