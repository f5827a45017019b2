package com.calvito.calvito.Patroli.Plotting.CheckInModel;

import java.io.Serializable;

/**
 * The qualification of a checked-in personnel. No screen reads any part of it, so it carries no
 * fields.
 */
public class Qualification implements Serializable {

    private static final long serialVersionUID = 1L;
}
