package com.calvito.calvito.ModelService.Regu.ListRegu;

/**
 * Response of the list of a group's personnel absent on a date. No screen of the app reads it
 * yet, so no field of it is mapped.
 */
public class AbsentListRegu {
}
