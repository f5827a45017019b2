package com.calvito.calvito.Utility.GeofenceUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.GeofencingEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Receives the geofence transitions of the attendance area and posts each one as a GeoEvent for
 * the attendance screens.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event.hasError()) {
            Timber.e("geofence event without a transition");
            return;
        }
        EventBus.getDefault().post(new GeoEvent(event.getGeofenceTransition()));
    }
}
