/*
 * Plain stand-in for the googlemapsanimations MapRipple (not served), over the map stand-in: keeps
 * its settings, and starting puts its ripples on the map as circles of evenly growing radius up to
 * the distance, their fill made more see-through by the transparency. Nothing moves; stopping takes
 * them off the map.
 */
package com.arsy.maps_library;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapRipple {

    private final GoogleMap map;
    private final LatLng center;
    private final float density;
    private int numberOfRipples = 1;
    private int fillColor = Color.BLACK;
    private int strokeColor = Color.BLACK;
    private int strokeWidthDp = 10;
    private double distance = 2000;
    private long rippleDuration = 12000;
    private float transparency = 0.5f;
    private final List<Circle> ripples = new ArrayList<>();

    public MapRipple(GoogleMap map, LatLng center, Context context) {
        this.map = map;
        this.center = center;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public MapRipple withNumberOfRipples(int numberOfRipples) {
        this.numberOfRipples = numberOfRipples;
        return this;
    }

    public MapRipple withFillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public MapRipple withStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MapRipple withStrokewidth(int widthDp) {
        this.strokeWidthDp = widthDp;
        return this;
    }

    /** The radius, in metres, that the ripples grow to. */
    public MapRipple withDistance(double distance) {
        this.distance = distance;
        return this;
    }

    public MapRipple withRippleDuration(long durationMs) {
        this.rippleDuration = durationMs;
        return this;
    }

    public MapRipple withTransparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public void startRippleMapAnimation() {
        int alpha = Math.round(Color.alpha(fillColor) * (1 - transparency));
        int fill = Color.argb(alpha, Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor));
        for (int i = 1; i <= numberOfRipples; i++) {
            ripples.add(map.addCircle(new CircleOptions()
                    .center(center)
                    .radius(distance * i / numberOfRipples)
                    .fillColor(fill)
                    .strokeColor(strokeColor)
                    .strokeWidth(strokeWidthDp * density)));
        }
    }

    public void stopRippleMapAnimation() {
        for (Circle ripple : ripples) {
            ripple.remove();
        }
        ripples.clear();
    }
}
