/*
 * Follows the GPS and network providers for a bound client: requestLocationUpdates registers this
 * service as the listener, and removeLocationUpdates or onDestroy unregisters it. Every fix,
 * including the last known one replayed at registration, goes through onLocationChanged. That
 * method stores the coordinates as strings in AppController, sends the Location in a local
 * broadcast under ACTION_BROADCAST and EXTRA_LOCATION, and posts a MockLocation event on the
 * default EventBus.
 */
package com.calvito.calvito.FirebaseUtils;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.BuildConfig;
import com.calvito.calvito.Utility.MockLocation.MockLocation;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Bound service that follows the device's location: keeps the last fix in AppController's
 * last-location settings, hands each fix on in a local broadcast (the home's receiver) and posts
 * whether it came from a mock provider (MockLocation, on which the home shows the mock warning).
 */
public class LocationUpdatesService extends Service implements LocationListener {
    public static final String ACTION_BROADCAST = BuildConfig.APPLICATION_ID + ".broadcast";
    public static final String EXTRA_LOCATION = BuildConfig.APPLICATION_ID + ".location";
    /**
     * The minimum time between updates in milliseconds, here 10 seconds; the distance threshold
     * passed with it is 0, so no minimum movement is required.
     */
    private static final long UPDATE_INTERVAL = 10000;

    private final IBinder binder = new LocalBinder();
    private LocationManager locationManager;

    /** Hands the bound client this service. */
    public class LocalBinder extends Binder {
        public LocationUpdatesService getService() {
            return LocationUpdatesService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Starts following the GPS and network providers; a missing permission is only logged. */
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // A disabled provider is skipped; with both disabled, nothing is registered and no
                // fix is delivered.
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL, 0, this, Looper.getMainLooper());
                    // Replays the provider's cached fix so receivers get a position without
                    // waiting for the first update; with both providers enabled this can fire
                    // twice.
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                    }
                }
            }
        } catch (SecurityException e) {
            // A SecurityException ends the loop, leaving any provider already registered in place.
            Timber.e(e.getLocalizedMessage());
        }
    }

    public void removeLocationUpdates() {
        // locationManager is set only by requestLocationUpdates, so before that call this does
        // nothing.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        AppController.setLastLocationLat(String.valueOf(location.getLatitude()));
        AppController.setLastLocationLong(String.valueOf(location.getLongitude()));
        Intent intent = new Intent(ACTION_BROADCAST);
        intent.putExtra(EXTRA_LOCATION, location);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        // Every fix posts its mock flag, whether true or false, not only the fixes from mock
        // providers.
        EventBus.getDefault().post(new MockLocation(location.isFromMockProvider()));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        // Unregisters before teardown so the location manager stops calling back into a destroyed
        // service.
        removeLocationUpdates();
        super.onDestroy();
    }
}
