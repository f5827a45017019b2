/*
 * Stand-in for com.google.android.gms:play-services-location (needs Google Play services, which
 * Robolectric lacks): the geofence transition carried by the broadcast that reports it.
 */
package com.google.android.gms.location;

import android.content.Intent;

public class GeofencingEvent {

    /** The extra under which the transition (Geofence.GEOFENCE_TRANSITION_*) travels. */
    public static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";

    private final int transition;

    private GeofencingEvent(int transition) {
        this.transition = transition;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        return new GeofencingEvent(intent.getIntExtra(EXTRA_TRANSITION, -1));
    }

    public boolean hasError() {
        return transition == -1;
    }

    public int getGeofenceTransition() {
        return transition;
    }
}
