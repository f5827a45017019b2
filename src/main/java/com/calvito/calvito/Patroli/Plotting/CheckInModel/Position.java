package com.calvito.calvito.Patroli.Plotting.CheckInModel;

/**
 * The position of a checked-in personnel: the same server record as the login model's Position.
 */
public class Position extends com.calvito.calvito.ModelService.LoginService.Position {
}
