/*
 * Stand-in for com.google.android.gms:play-services-maps (needs Google Play services, which
 * Robolectric lacks): the stand-in map needs no set-up, so initialising always succeeds.
 */
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
