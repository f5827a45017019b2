/*
 * Stand-in for com.google.firebase:firebase-iid (Google's servers, which a run cannot reach, issue
 * the real ids): an instance id token made once per install and kept in the app's
 * SharedPreferences, handed back as a completed Task.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "firebase_instance_id";
    private static final String TOKEN = "token";
    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            synchronized (this) {
                String token = preferences.getString(TOKEN, null);
                if (token == null) {
                    token = UUID.randomUUID().toString();
                    preferences.edit().putString(TOKEN, token).apply();
                }
                return Tasks.forResult(new InstanceIdResult(token));
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
