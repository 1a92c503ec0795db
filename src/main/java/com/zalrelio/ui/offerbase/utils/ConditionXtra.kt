/*
 * Reports whether the xtra override preference is switched on, gated by a build flavor check.
 */
package com.zalrelio.ui.offerbase.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.zalrelio.util.buildconfig.BuildFlavor
import java.util.Locale

class ConditionXtra {

    companion object {
        /**
         * Returns the "xtra_override_flag" preference, or false for the PR flavor.
         */
        fun isXtra(context: Context): Boolean {
            // Because this is lazy and the && below short-circuits, the default preferences are
            // fetched only when the flavor check passes; an unset key reads as false.
            val preference: SharedPreferences by lazy {
                PreferenceManager.getDefaultSharedPreferences(context)
            }
            return !"pr".lowercase(Locale.ROOT).equals(BuildFlavor.PR.toString().lowercase(Locale.ROOT))
                    && preference.getBoolean("xtra_override_flag", false)
        }
    }
}
