package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import java.io.Serializable;

/**
 * A check made at one of the personnel's guard posts. The guard list only counts them and reads
 * none of their fields, so it carries none; it is Serializable so that a MyGuard can be parcelled.
 */
public class CheckedTime_ implements Serializable {

    private static final long serialVersionUID = 1L;
}
