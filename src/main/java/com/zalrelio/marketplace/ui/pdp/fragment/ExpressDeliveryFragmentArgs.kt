/*
 * Holds the product ID and zip code for the express delivery destination and converts them to and
 * from a Bundle or SavedStateHandle under the keys "productId" and "zipCode". The writers and
 * readers must use the same key strings: renaming a key on one side makes the matching reader
 * throw for a missing argument. Both readers reject an absent or null value with
 * IllegalArgumentException, so a restore only succeeds when both values were stored.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Args Data Class for [ExpressDeliveryFragment] destination.
 */
internal data class ExpressDeliveryFragmentArgs(
    val productId: String,
    val zipCode: String
) : NavArgs {
    /**
     * Both values are non-null Strings, so a Bundle built here always passes fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("zipCode", this.zipCode)
        return result
    }

    /**
     * Stores the same two keys as toBundle, so fromSavedStateHandle accepts the result.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["productId"] = this.productId
        it["zipCode"] = this.zipCode
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpressDeliveryFragmentArgs {
            // Sets this class's loader on the bundle before any read, so its contents are
            // unparcelled with the app's classes.
            bundle.classLoader = ExpressDeliveryFragmentArgs::class.java.classLoader
            // A key that maps to null fails differently from a key that is absent:
            // putString("productId", null) gives the non-null error, while no productId key gives
            // the missing-argument error.
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val __zipCode : String?
            if (bundle.containsKey("zipCode")) {
                __zipCode = bundle.getString("zipCode")
                if (__zipCode == null) {
                    throw IllegalArgumentException("Argument \"zipCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zipCode\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to String here because every null path above throws.
            return ExpressDeliveryFragmentArgs(__productId, __zipCode)
        }

        /**
         * Same checks and messages as fromBundle, but without the class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExpressDeliveryFragmentArgs {
            val __productId : String?
            if (savedStateHandle.contains("productId")) {
                __productId = savedStateHandle["productId"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val __zipCode : String?
            if (savedStateHandle.contains("zipCode")) {
                __zipCode = savedStateHandle["zipCode"]
                if (__zipCode == null) {
                    throw IllegalArgumentException("Argument \"zipCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zipCode\" is missing and does not have an android:defaultValue")
            }
            return ExpressDeliveryFragmentArgs(__productId, __zipCode)
        }
    }
}
