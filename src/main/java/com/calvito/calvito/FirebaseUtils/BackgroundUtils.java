package com.calvito.calvito.FirebaseUtils;

import android.location.Location;

/**
 * Text helpers for the location updates delivered in the background.
 */
public class BackgroundUtils {

    /**
     * "(latitude, longitude)", or "Unknown location" without a location.
     */
    public static String getLocationText(Location location) {
        return location == null ? "Unknown location"
                : "(" + location.getLatitude() + ", " + location.getLongitude() + ")";
    }
}
