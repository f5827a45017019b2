package com.calvito.calvito.Patroli.Plotting.PlottingZoneModel;

/**
 * The group of a personnel on a guard zone: the same server record as the attendance model's
 * Group.
 */
public class Group extends com.calvito.calvito.ModelService.Attendence.AttendenceService.Group {
}
