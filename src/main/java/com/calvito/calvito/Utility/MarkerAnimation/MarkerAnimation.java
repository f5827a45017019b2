package com.calvito.calvito.Utility.MarkerAnimation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Moves a map marker to a new position over a short time instead of jumping.
 */
public class MarkerAnimation {

    private static final long DURATION_MS = 3000;
    private static final long FRAME_MS = 16;

    /**
     * Steps the marker from where it is now to finalPosition on the main thread, one frame about
     * every 16 ms, easing in and out.
     */
    public static void animateMarkerToGB(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator) {
        final LatLng startPosition = marker.getPosition();
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                float elapsed = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) DURATION_MS);
                float fraction = interpolator.getInterpolation(elapsed);
                marker.setPosition(latLngInterpolator.interpolate(fraction, startPosition, finalPosition));
                if (elapsed < 1f) {
                    handler.postDelayed(this, FRAME_MS);
                }
            }
        });
    }
}
