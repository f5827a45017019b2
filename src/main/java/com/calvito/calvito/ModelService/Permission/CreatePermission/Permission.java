package com.calvito.calvito.ModelService.Permission.CreatePermission;

/**
 * A newly created permission request. It travels on the EventBus as the signal that the
 * personnel's permission list must be reloaded; the list reads none of its fields.
 */
public class Permission {
}
