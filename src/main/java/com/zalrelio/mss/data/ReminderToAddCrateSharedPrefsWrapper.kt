/*
 * Stores one boolean flag in a private SharedPreferences file. Reads default to true, so the
 * reminder counts as visible until saveReminderIsVisible(false) is called.
 */
package com.zalrelio.mss.data

import android.content.Context

private const val REMINDER_TO_ADD_CRATE_SHARED_PREFERENCES = "REMINDER_TO_ADD_CRATE_SHARED_PREFERENCES"
private const val REMINDER_TO_ADD_CRATE_WAS_SHOWN_KEY = "REMINDER_TO_ADD_CRATE_WAS_SHOWN_KEY"

class ReminderToAddCrateSharedPrefsWrapper(private val context: Context) {

    val isReminderVisible: Boolean
        get() {
            return context.getSharedPreferences(
                REMINDER_TO_ADD_CRATE_SHARED_PREFERENCES, Context.MODE_PRIVATE,
            ).getBoolean(
                REMINDER_TO_ADD_CRATE_WAS_SHOWN_KEY, true,
            )
        }

    fun saveReminderIsVisible(value: Boolean) {
        context.getSharedPreferences(
            REMINDER_TO_ADD_CRATE_SHARED_PREFERENCES, Context.MODE_PRIVATE,
        ).edit().putBoolean(REMINDER_TO_ADD_CRATE_WAS_SHOWN_KEY, value).apply()
    }
}
