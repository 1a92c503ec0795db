/*
 * Records whether the PrivaTra increase-attention dialog has been shown. The flag is kept in
 * app-private shared preferences, so it survives restarts. Saving it makes
 * shouldShowPrivaTraIncreaseAttentionDialog return false from then on.
 */
package com.zalrelio.privatra

import android.content.Context
import com.zalrelio.common.facade.privatra.PrivaTraIncreaseAttentionManager
import org.androidannotations.annotations.EBean

const val BLUE_CODE_SHARED_PREFS = "PrivaTraSharedPrefs"
const val BLUE_CODE_INCREASE_ATTENTION_SHOWN_KEY = "PrivaTraIncreaseAttentionShownKey"

@EBean
class PrivaTraPersistenceManager : PrivaTraIncreaseAttentionManager {
    override fun saveIncreaseAttentionDialogShown(context: Context) {
        // apply writes to disk asynchronously, but later reads in the same process see the new
        // value at once.
        context.getSharedPreferences(BLUE_CODE_SHARED_PREFS, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(BLUE_CODE_INCREASE_ATTENTION_SHOWN_KEY, true)
            .apply()
    }

    override fun shouldShowPrivaTraIncreaseAttentionDialog(context: Context): Boolean {
        val prefs = context.getSharedPreferences(BLUE_CODE_SHARED_PREFS, Context.MODE_PRIVATE)
        // A missing key reads as false, so the dialog should show until the first save; nothing
        // here resets the flag.
        return !prefs.getBoolean(BLUE_CODE_INCREASE_ATTENTION_SHOWN_KEY, false)
    }
}
