/*
 * Static helpers over the default SharedPreferences. Writes use apply, so memory is updated at
 * once and the change reaches disk in the background, with no failure reported.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes the default shared preferences.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Returns null when the key was never written. The set belongs to SharedPreferences and must
     * not be modified by the caller.
     */
    public static Set<String> getStringSet(Context context, String key) {
        return prefs(context).getStringSet(key, null);
    }

    /** Adds value to the string set under key. */
    public static void appendString(Context context, String key, String value) {
        // The stored set is copied before it is changed, because the instance SharedPreferences
        // returns must not be modified. Adding a value that is already present writes back an
        // unchanged set.
        Set<String> set = new HashSet<>(prefs(context).getStringSet(key, new HashSet<String>()));
        set.add(value);
        prefs(context).edit().putStringSet(key, set).apply();
    }

    /** Removes value from the string set under key. */
    public static void remove(Context context, String key, String value) {
        // Removing an absent value, or removing from a missing key, writes back an unchanged or an
        // empty set.
        Set<String> set = new HashSet<>(prefs(context).getStringSet(key, new HashSet<String>()));
        set.remove(value);
        prefs(context).edit().putStringSet(key, set).apply();
    }
}
