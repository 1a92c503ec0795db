/*
 * Carries a required search term into a destination, converting it between this typed object, a
 * Bundle and a SavedStateHandle under the key "searchTerm". The from* factories mirror the to*
 * methods and throw IllegalArgumentException when the key is absent or holds null, so a built
 * instance always has a non-null searchTerm.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MarketplaceSearchResultsFragmentArgs(
    val searchTerm: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchTerm", this.searchTerm)
        return result
    }

    /**
     * Builds a new handle that holds just this one entry.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("searchTerm", this.searchTerm)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketplaceSearchResultsFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel its values with this class's
            // loader before containsKey reads it.
            bundle.setClassLoader(MarketplaceSearchResultsFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("searchTerm")) {
                val searchTerm = bundle.getString("searchTerm")
                if (searchTerm != null) {
                    return MarketplaceSearchResultsFragmentArgs(searchTerm)
                } else {
                    throw IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchTerm\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MarketplaceSearchResultsFragmentArgs {
            val searchTerm: String?
            if (savedStateHandle.contains("searchTerm")) {
                // A present but null entry and a missing entry throw with different messages,
                // matching fromBundle.
                searchTerm = savedStateHandle["searchTerm"]
                if (searchTerm != null) {
                    return MarketplaceSearchResultsFragmentArgs(searchTerm)
                } else {
                    throw IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchTerm\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
