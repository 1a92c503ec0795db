/*
 * Stores the versatile dialog's shown flag as one boolean in a private preferences file,
 * defaulting to false when unset.
 */
package com.zalrelio.crm.ui.marketingdialog.usecase.versatiledialog

import android.content.Context

/**
 * Shared preferences file name and key for the versatile marketing dialog
 */
const val VERSATILE_MARKETING_DIALOG_SHARED_PREFERENCES = "VERSATILE_MARKETING_DIALOG_SHARED_PREFERENCES"
/**
 * Changing this key value makes every install read the default false, so the dialog becomes
 * eligible again.
 */
const val VERSATILE_MARKETING_DIALOG_WAS_SHOWN_KEY = "VERSATILE_MARKETING_DIALOG_4_YEARS_WAS_SHOWN_KEY"

class VersatileMarketingDialogSharedPreferencesWrapper(private val context: Context) {

    val versatileMarketingDialogWasShown get() = context
        .getSharedPreferences(VERSATILE_MARKETING_DIALOG_SHARED_PREFERENCES, Context.MODE_PRIVATE)
        .getBoolean(VERSATILE_MARKETING_DIALOG_WAS_SHOWN_KEY, false)

    /**
     * apply() changes the in-memory value at once and writes to disk asynchronously.
     */
    fun saveVersatileMarketingDialogWasShown(value: Boolean) = context
        .getSharedPreferences(VERSATILE_MARKETING_DIALOG_SHARED_PREFERENCES, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(VERSATILE_MARKETING_DIALOG_WAS_SHOWN_KEY, value)
        .apply()
}
