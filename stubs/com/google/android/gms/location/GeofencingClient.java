/*
 * Stand-in for com.google.android.gms:play-services-location (needs Google Play services, which
 * Robolectric lacks): watches geofences for a PendingIntent. The app never adds any, so removing
 * them always succeeds with nothing to remove.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GeofencingClient {

    private GeofencingClient() {
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }
}
