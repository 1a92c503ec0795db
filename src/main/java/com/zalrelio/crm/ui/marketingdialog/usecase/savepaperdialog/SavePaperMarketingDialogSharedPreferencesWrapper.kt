/*
 * Reads and writes one boolean in a private preferences file; an unset flag reads false.
 */
package com.zalrelio.crm.ui.marketingdialog.usecase.savepaperdialog

import android.content.Context

class SavePaperMarketingDialogSharedPreferencesWrapper(private val context: Context) {
    val wasShown get() = context
        .getSharedPreferences("SAVE_PAPER_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        .getBoolean("SAVE_PAPER_WAS_SHOWN_KEY", false)

    /**
     * apply() updates memory at once and writes to disk asynchronously, so wasShown reflects the
     * change immediately.
     */
    fun saveWasShown(value: Boolean) = context
        .getSharedPreferences("SAVE_PAPER_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        .edit()
        .putBoolean("SAVE_PAPER_WAS_SHOWN_KEY", value)
        .apply()
}
