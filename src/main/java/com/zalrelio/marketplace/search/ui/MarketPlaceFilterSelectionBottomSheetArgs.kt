/*
 * Carries one required filter key into a destination and converts it between this typed object, a
 * Bundle and a SavedStateHandle. The to* methods store the value under "filterKey" and the from*
 * factories read that same key back, so the string must match in all four places. Each factory
 * either returns an instance with a non-null filterKey or throws IllegalArgumentException, with
 * one message for a missing key and another for a key stored as null.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MarketPlaceFilterSelectionBottomSheetArgs(
    val filterKey: String
) : NavArgs {
    /**
     * Builds a fresh Bundle on every call, so later changes to the returned Bundle do not reach
     * this object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("filterKey", this.filterKey)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("filterKey", this.filterKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketPlaceFilterSelectionBottomSheetArgs {
            // The class loader is set before any read so the Bundle can unparcel its values with
            // this class's loader.
            bundle.setClassLoader(MarketPlaceFilterSelectionBottomSheetArgs::class.java.classLoader)
            if (bundle.containsKey("filterKey")) {
                val filterKey = bundle.getString("filterKey")
                // A key that is present but holds null, e.g. after putString("filterKey", null),
                // gets its own message, separate from the missing-key case.
                if (filterKey != null) {
                    return MarketPlaceFilterSelectionBottomSheetArgs(filterKey)
                } else {
                    throw IllegalArgumentException("Argument \"filterKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterKey\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MarketPlaceFilterSelectionBottomSheetArgs {
            val filterKey: String?
            if (savedStateHandle.contains("filterKey")) {
                filterKey = savedStateHandle["filterKey"]
                if (filterKey != null) {
                    return MarketPlaceFilterSelectionBottomSheetArgs(filterKey)
                } else {
                    throw IllegalArgumentException("Argument \"filterKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterKey\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
