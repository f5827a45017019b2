package com.calvito.calvito.ModelService.Panic.GetPanicById;

/**
 * A stakeholder to alert for a panic type. No screen of the app reads the list yet, so no field
 * of it is mapped.
 */
public class StakeHolder {
}
