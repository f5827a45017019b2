/*
 * Stand-in for com.google.firebase:firebase-messaging (its service needs Google's servers and the
 * real firebase-iid internals, which the firebase-iid stand-in replaces): the service to which the
 * messaging host hands each pushed message and each new registration token. Subclasses override
 * the two hooks; the base reacts to neither, as the real one.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called by the host with each data message. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called by the host when the device's registration token changes. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
