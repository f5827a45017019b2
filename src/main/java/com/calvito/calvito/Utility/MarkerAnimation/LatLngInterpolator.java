/*
 * Interpolates map positions along the sphere. Spherical turns both ends into unit vectors,
 * measures the angle between them, blends the vectors with weights taken from that angle, and
 * turns the blend back into latitude and longitude.
 */
package com.calvito.calvito.Utility.MarkerAnimation;

import com.google.android.gms.maps.model.LatLng;

/**
 * A position between two positions, for moving a map marker smoothly.
 */
public interface LatLngInterpolator {

    /**
     * fraction 0 gives from, 1 gives to.
     */
    LatLng interpolate(float fraction, LatLng from, LatLng to);

    /**
     * Moves along the great circle, the shortest way over the earth's surface.
     */
    class Spherical implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            double[] a = toVector(from);
            double[] b = toVector(to);
            double dx = a[0] - b[0];
            double dy = a[1] - b[1];
            double dz = a[2] - b[2];
            // The straight-line gap between two unit vectors gives the angle between them as
            // 2·asin(gap/2), and min keeps rounding from pushing asin past 1; e.g. (0,0) to (0,90)
            // has a gap of √2 and an angle of π/2.
            double angle = 2 * Math.asin(Math.min(1, Math.sqrt(dx * dx + dy * dy + dz * dz) / 2));
            // Coinciding points would divide by sin(0).
            if (angle < 1e-9) {
                return from;
            }
            // At angle π/2 and fraction 0.5 both weights are about 0.707, giving (0.707, 0.707,
            // 0), which is latitude 0 and longitude 45.
            double weightFrom = Math.sin((1 - fraction) * angle) / Math.sin(angle);
            double weightTo = Math.sin(fraction * angle) / Math.sin(angle);
            double x = weightFrom * a[0] + weightTo * b[0];
            double y = weightFrom * a[1] + weightTo * b[1];
            double z = weightFrom * a[2] + weightTo * b[2];
            return new LatLng(Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))),
                    Math.toDegrees(Math.atan2(y, x)));
        }

        private static double[] toVector(LatLng latLng) {
            double lat = Math.toRadians(latLng.latitude);
            double lng = Math.toRadians(latLng.longitude);
            return new double[]{Math.cos(lat) * Math.cos(lng), Math.cos(lat) * Math.sin(lng), Math.sin(lat)};
        }
    }
}
