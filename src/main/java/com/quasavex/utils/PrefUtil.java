/*
 * Keeps one static Context, set through initContext, and wraps SharedPreferences around it. The
 * store overloads write a boolean, int, String or long under a key into the private
 * "CDSDK_Settings" file. The typed getters read that same file back, falling back to a
 * caller-supplied default. All methods other than initContext and getContext use the static
 * context directly, so initContext must run first. isPreferenceFileSaved reports whether that file
 * exists on disk.
 */
package com.quasavex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.quasavex.internal.Debug;

import java.io.File;

public class PrefUtil {
    public static final String TAG = PrefUtil.class.getSimpleName();
    /**
     * Null until initContext runs; shared by every static method here.
     */
    private static Context context;
    /**
     * Every store and typed getter opens this named file, not the app's default preferences.
     */
    public static final String CDSDK_SETTINGS_PREFERENCES = "CDSDK_Settings";

    public static void storeSettingsToPreferences(@NonNull String key, boolean bVal) {
        SharedPreferences settings = context.getSharedPreferences(CDSDK_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, bVal);
        // apply() updates the in-memory preferences at once, so the getters see the value
        // immediately, while the write to disk happens asynchronously.
        editor.apply();
    }

    public static void storeSettingsToPreferences(@NonNull  String key, int iVal) {
        SharedPreferences settings = context.getSharedPreferences(CDSDK_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, iVal);
        editor.apply();
    }

    public static void storeSettingsToPreferences(@NonNull  String key, @NonNull  String sVal) {
        SharedPreferences settings = context.getSharedPreferences(CDSDK_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, sVal);
        editor.apply();
    }

    public static void storeSettingsToPreferences(@NonNull String key, long sVal) {
        SharedPreferences settings = context.getSharedPreferences(CDSDK_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, sVal);
        editor.apply();
    }

    /**
     * Stores the context for all later calls and returns true; the catch path returns false. Being
     * protected, it is reachable from this package, as CDInitProvider does, or from subclasses.
     */
    protected static boolean initContext(Context context){
        try{
            PrefUtil.context = context;
            return true;
        } catch (Exception e) {
            Debug.error(TAG, e.getMessage());
        }
        return false;
    }

    public static Context getContext() {
        try {
            // A null context is thrown and caught right here, so the only trace is a Debug.error
            // call, which writes nothing, and null is returned; callers still have to check for
            // null.
            if(context != null) return context;
            else throw new NullPointerException();
        }catch (Exception e){Debug.error(TAG, "Unable to retrieve context; Confirm app Context is not null");}
        return context;
    }

    /**
     * Returns the app's default preferences file, a different store from CDSDK_Settings, so values
     * saved through the store methods are not visible through this object.
     */
    public static SharedPreferences getSharedPreferences(){ return PreferenceManager.getDefaultSharedPreferences(context);}

    public static boolean getStoredSettingsFromPreferencesBoolean(@NonNull String key, boolean defaultVal){
        // The default comes back when the key is absent; a key stored under another type, such as
        // an int read here as a boolean, makes SharedPreferences throw ClassCastException.
        SharedPreferences settings = context.getSharedPreferences(CDSDK_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultVal);
    }

    public static  int getStoredSettingsFromPreferencesInt(@NonNull  String key, int defaultVal){
        SharedPreferences settings = context.getSharedPreferences(CDSDK_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getInt(key, defaultVal);
    }

    public static long getStoredSettingsFromPreferencesLong(@NonNull String key, long defaultVal){
        SharedPreferences settings = context.getSharedPreferences(CDSDK_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getLong(key, defaultVal);
    }

    public static String getStoredSettingsFromPreferencesString(@NonNull  String key, @NonNull String defaultVal){
        SharedPreferences settings = context.getSharedPreferences(CDSDK_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
        // With a non-null default, the result is the stored string or that default.
        return settings.getString(key, defaultVal);
    }

    public static boolean isPreferenceFileSaved(){
        // Builds <app data dir>/shared_prefs/CDSDK_Settings.xml. The result is false until
        // an apply() has written the file.
        String dataDir = context.getApplicationInfo().dataDir.concat("/").concat("shared_prefs").concat("/");
        // For a data dir of /data/user/0/app, this yields the path
        // /data/user/0/app/shared_prefs/CDSDK_Settings.xml.
        String prefFileName = CDSDK_SETTINGS_PREFERENCES.concat(".xml");
        File prefFile = new File(dataDir.concat(prefFileName));
        return prefFile.exists();
    }
}
