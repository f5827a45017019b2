package com.calvito.calvito.Utility.GeofenceUtil;

/**
 * EventBus event for a geofence transition of the attendance area, posted when the geofence
 * broadcast arrives. transition is the Geofence.GEOFENCE_TRANSITION_* value.
 */
public class GeoEvent {

    private final int transition;

    public GeoEvent(int transition) {
        this.transition = transition;
    }

    public int getTransition() {
        return transition;
    }
}
