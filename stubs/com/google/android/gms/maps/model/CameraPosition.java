/*
 * Stand-in for com.google.android.gms:play-services-maps (needs Google Play services, which
 * Robolectric lacks): where the camera points and how far it is zoomed in.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
