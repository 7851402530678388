/*
 * Wraps one private SharedPreferences file with static string-keyed getters and setters. Every
 * call looks the file up by name from the given Context, so any Context of the app reaches the
 * same settings.
 */
package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in one private SharedPreferences file.
 */
public class PreferenceHelper {
    private static final String PREFS_NAME = "pelbelia_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Returns null when the key is absent. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void put(Context context, String key, String value) {
        // apply() writes to disk in the background and returns at once, but the in-memory copy is
        // updated first, so an immediate getString sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /** Returns false when the key is absent. */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        // Removing an absent key changes nothing; afterwards getString returns null and getBoolean
        // returns false.
        prefs(context).edit().remove(key).apply();
    }
}
