package com.calvito.calvito.FirebaseUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the values of the push messaging, such as the Firebase token
 * the server has accepted.
 */
public class SharedPrefUtil {

    private static final String PREFERENCES_NAME = "firebase_pref";
    private final SharedPreferences preferences;

    private SharedPrefUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Android keeps one SharedPreferences per file, so every instance writes to the same values.
     */
    public static SharedPrefUtil getInstance(Context context) {
        return new SharedPrefUtil(context);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
