/*
 * Converts the screen's single navigation argument, the starting tab index, to and from a Bundle
 * or a SavedStateHandle under the key "tabIndex". Every reader falls back to 0 when the key is
 * missing, which matches the constructor default.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoyaltyPointsHistoryScreenArgs(
    val tabIndex: Int = 0
) : NavArgs {
    fun toBundle() = Bundle().also {
        it.putInt("tabIndex", tabIndex)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyPointsHistoryScreenArgs {
            bundle.setClassLoader(LoyaltyPointsHistoryScreenArgs::class.java.classLoader)
            return LoyaltyPointsHistoryScreenArgs(
                if (bundle.containsKey("tabIndex")) bundle.getInt("tabIndex") else 0
            )
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoyaltyPointsHistoryScreenArgs {
            return LoyaltyPointsHistoryScreenArgs(
                if (savedStateHandle.contains("tabIndex")) {
                // A key that is present but holds null is rejected instead of defaulted, so only
                // an absent key yields 0.
                savedStateHandle.get<Int>("tabIndex") ?: throw IllegalArgumentException("Argument \"tabIndex\" of type integer does not support null values")
                } else {
                    0
                }
            )
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().also {
            it["tabIndex"] = tabIndex
        }

    }
}
