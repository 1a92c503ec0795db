package com.zalrelio.umbrella.loading.datasources

import android.content.Context
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Shared Preferences wrapper.
 *
 */

class SharedPreferencesWrapper @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Returns a boolean shared preference which has the given key.
     *
     * @param key the key of the boolean shared preference.
     * @return boolean the boolean shared preference.
     */
    fun getBooleanSharedPreference(key:String):Boolean{
        // Every method opens the same private file "UMBRELLA_SHARED_PREFERENCES"; renaming it in
        // one method only would split the keys across two files. A missing key reads as false.
        return context.getSharedPreferences("UMBRELLA_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean(key,false)
    }

    /**
     * Returns an int shared preference which has the given key.
     *
     * @param key the key of the int shared preference.
     * @return int the int shared preference.
     */
    fun getIntPreference(key: String):Int{
        // A missing key reads as 0, so an absent key and a stored 0 look the same.
        return context.getSharedPreferences("UMBRELLA_SHARED_PREFERENCES", Context.MODE_PRIVATE).getInt(key,0)
    }

    /**
     * Returns a long shared preference which has the given key.
     *
     * @param key the key of the long shared preference.
     * @return long the long shared preference.
     */
    fun getLongPreference(key: String):Long{
        // A missing key reads as -1, so a stored -1 cannot be told apart from an absent key.
        return context.getSharedPreferences("UMBRELLA_SHARED_PREFERENCES", Context.MODE_PRIVATE).getLong(key,-1)
    }

    /**
     * Returns a String shared preference which has the given key.
     *
     * @param key the key of the String shared preference.
     * @return String the String shared preference.
     */
    fun getStringPreference(key: String):String?{
        // A missing key reads as an empty string, not null.
        return context.getSharedPreferences("UMBRELLA_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString(key,"")
    }


    /**
     * Removes the shared preference which has the given key.
     *
     * @param key the key of the shared preference.
     */
    fun removePreference(key:String){
        // apply() changes the in-memory value at once but writes to disk later and reports no
        // failure; the same holds for every save method below.
        context.getSharedPreferences("UMBRELLA_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().remove(key).apply()
    }

    /**
     * Saves a boolean shared preference with the given key and value params.
     *
     * @param key the key of the boolean shared preference.
     * @param value the value of the boolean shared preference.
     */
    fun saveBooleanSharedPreference(key:String, value: Boolean){
        context.getSharedPreferences("UMBRELLA_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean(key,value).apply()
    }

    /**
     * Saves an int shared preference with the given key and value params.
     *
     * @param key the key of the int shared preference.
     * @param value the value of the int shared preference.
     */
    fun saveIntPreference(key: String,value:Int){
        context.getSharedPreferences("UMBRELLA_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }

    /**
     * Saves a long shared preference with the given key and value params.
     *
     * @param key the key of the long shared preference.
     * @param value the value of the long shared preference.
     */
    fun saveLongPreference(key: String,value:Long){
        context.getSharedPreferences("UMBRELLA_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().putLong(key, value).apply()
    }

    /**
     * Saves a String shared preference with the given key and value params.
     *
     * @param key the key of the String shared preference.
     * @param value the value of the String shared preference.
     */
    fun saveStringPreference(key: String,value:String){
        context.getSharedPreferences("UMBRELLA_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
