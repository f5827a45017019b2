package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import java.io.Serializable;

/**
 * The zone duty that a DutyList__ entry answers. No screen reads any part of it, so it carries no
 * fields; DutyList__ parcels it as a Serializable value.
 */
public class Duty_ implements Serializable {

    private static final long serialVersionUID = 1L;
}
