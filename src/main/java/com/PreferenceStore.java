/*
 * Boolean flags kept in a private file named app_prefs, apart from the my_prefs file
 * VideoView_Activity reads.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own flags, kept in SharedPreferences; a flag never set reads false.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but a getBoolean right after it already sees the
        // new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
