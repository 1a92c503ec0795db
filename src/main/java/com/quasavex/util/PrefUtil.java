/*
 * Reads and writes single settings in one private SharedPreferences file named CDSDK_Settings,
 * which each call opens from the given context. Each getter returns the value stored under the
 * key, or the supplied default when the key is absent. The overloaded store methods choose the
 * value type from the argument's static type. A key must be read with the getter that matches the
 * type it was stored with, because SharedPreferences throws ClassCastException on a mismatch.
 */
package com.quasavex.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PrefUtil {
    public static final String TAG = "PrefUtil";

    public static boolean getStoredSettingsFromPreferencesBoolean(@NonNull Context context, @NonNull String key, boolean defaultValue) {
        return context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * Calling storeSettingsToPreferences(context, key, 5) stores an int, so reading that key here
     * throws; pass 5L to store a long.
     */
    public static long getStoredSettingsFromPreferencesLong(@NonNull Context context, @NonNull String key, long defaultValue) {
        return context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static int getStoredSettingsFromPreferencesInt(@NonNull Context context, @NonNull String key, int defaultValue) {
        return context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static String getStoredSettingsFromPreferencesString(@NonNull Context context, @NonNull String key, @NonNull String defaultValue) {
        return context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE).getString(key, defaultValue);
    }


    /**
     * apply() updates the in-memory preferences at once, so a following getter sees the new value,
     * but it writes to disk in the background and does not report whether that write succeeded.
     */
    public static void storeSettingsToPreferences(@NonNull Context context, @NonNull String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void storeSettingsToPreferences(@NonNull Context context, @NonNull String key, long value) {
        SharedPreferences prefs = context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void storeSettingsToPreferences(@NonNull Context context, @NonNull String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void storeSettingsToPreferences(@NonNull Context context, @NonNull String key, @NonNull String value) {
        SharedPreferences prefs = context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
