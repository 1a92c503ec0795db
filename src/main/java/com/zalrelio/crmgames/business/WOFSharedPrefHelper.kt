/*
 * Stores and reads one boolean toast-status flag in a private preferences file. No state is held
 * here, because each call opens the file through the context it is passed.
 */
package com.zalrelio.crmgames.business

import android.content.Context

object WOFSharedPrefHelper {
    private const val WOF_SHARED_PREFS = "WOF_SHARED_PREFS"
    private const val IS_TOAST_CLOSED = "IS_TOAST_CLOSED"

    fun saveToastStatus(context: Context, status:Boolean) {
        val sharedPref = context.getSharedPreferences(WOF_SHARED_PREFS, Context.MODE_PRIVATE)
        sharedPref.edit().putBoolean(IS_TOAST_CLOSED, status).apply()
    }

    fun getToastStatus(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences(WOF_SHARED_PREFS, Context.MODE_PRIVATE)
        return sharedPref.getBoolean(IS_TOAST_CLOSED, false)
    }

    /**
     * Clears every key in this preferences file, not only the flag. The write is synchronous, and
     * the result says whether it succeeded.
     */
    fun removeToastStatus(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences(WOF_SHARED_PREFS, Context.MODE_PRIVATE)
        return sharedPref.edit().clear().commit()
    }
}
