/*
 * Carries the two required string arguments, filterKey and filterName, for a navigation
 * destination, and converts them to and from a Bundle or a SavedStateHandle under the same two
 * keys. The to* methods write both values, and the from* methods read them back, so a round trip
 * gives an equal object. Each reader throws IllegalArgumentException when a key is absent or holds
 * null.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class MarketplaceSearchSelectionFilterFragmentArgs(
    val filterKey: String,
    val filterName: String
) : NavArgs {

    /**
     * Writes each value under its property name, which is the key fromBundle looks for. Renaming a
     * key on only one side makes fromBundle report it as missing.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("filterKey", this.filterKey)
        bundle.putString("filterName", this.filterName)
        return bundle
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["filterKey"] = this.filterKey
        result["filterName"] = this.filterName
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketplaceSearchSelectionFilterFragmentArgs {
            // Sets the loader the bundle unparcels its contents with before any key is read.
            bundle.classLoader = MarketplaceSearchSelectionFilterFragmentArgs::class.java.classLoader
            // Presence and null are checked separately. A bundle without filterKey throws the
            // "missing" message. A bundle that has filterKey mapped to null throws the "non-null"
            // message.
            val filterKey: String = if (bundle.containsKey("filterKey")) {
                bundle.getString("filterKey") ?: throw IllegalArgumentException(
                    "Argument \"filterKey\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"filterKey\" is missing and does not have an android:defaultValue")
            }
            // filterName is only read after filterKey passed both checks. If both are bad, only
            // the filterKey error is reported.
            val filterName: String = if (bundle.containsKey("filterName")) {
                bundle.getString("filterName") ?: throw IllegalArgumentException(
                    "Argument \"filterName\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"filterName\" is missing and does not have an android:defaultValue")
            }
            return MarketplaceSearchSelectionFilterFragmentArgs(filterKey, filterName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MarketplaceSearchSelectionFilterFragmentArgs {
            // Applies the same missing-versus-null checks to the handle, with messages that match
            // the bundle path apart from the trailing period.
            val filterKey: String = if (savedStateHandle.contains("filterKey")) {
                savedStateHandle["filterKey"] ?: throw IllegalArgumentException(
                    "Argument \"filterKey\" is marked as non-null but was passed a null value"
                )
            } else {
                throw IllegalArgumentException("Required argument \"filterKey\" is missing and does not have an android:defaultValue")
            }
            val filterName: String = if (savedStateHandle.contains("filterName")) {
                savedStateHandle["filterName"] ?: throw IllegalArgumentException(
                    "Argument \"filterName\" is marked as non-null but was passed a null value"
                )
            } else {
                throw IllegalArgumentException("Required argument \"filterName\" is missing and does not have an android:defaultValue")
            }
            return MarketplaceSearchSelectionFilterFragmentArgs(filterKey, filterName)
        }
    }
}
