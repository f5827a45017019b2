package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import java.io.Serializable;

/**
 * The zone duty that a DutyList_ entry answers. No screen reads any part of it, so it carries no
 * fields; DutyList_ parcels it as a Serializable value.
 */
public class Duty implements Serializable {

    private static final long serialVersionUID = 1L;
}
