/*
 * Stand-in for location-tracker-background (not served): the app only declares a field of this
 * type and never uses it.
 */
package br.com.safety.locationlistenerhelper.core;

public class LocationTracker {
}
