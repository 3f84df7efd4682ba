package com.sylabex.app.sekilaslyric.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's values in its SharedPreferences.
 */
public class PreferenceHelper {
    private SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Gives 0 when the key was never stored.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
