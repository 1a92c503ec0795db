/*
 * Carries one boolean argument, navigateToCart, and copies it into and out of a Bundle or a
 * SavedStateHandle under the same "navigateToCart" key. Both readers fall back to false when the
 * key is missing, matching the constructor default.
 */
package com.zalrelio.marketplace.ui.cart.fragment

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class MarketplaceCartFragmentArgs(
    val navigateToCart: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("navigateToCart", this.navigateToCart)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("navigateToCart", this.navigateToCart)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketplaceCartFragmentArgs {
            bundle.setClassLoader(MarketplaceCartFragmentArgs::class.java.classLoader)
            val __navigateToCart : Boolean
            // A missing key yields false, so an empty Bundle gives
            // MarketplaceCartFragmentArgs(navigateToCart = false).
            if (bundle.containsKey("navigateToCart")) {
                __navigateToCart = bundle.getBoolean("navigateToCart")
            } else {
                __navigateToCart = false
            }
            return MarketplaceCartFragmentArgs(__navigateToCart)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MarketplaceCartFragmentArgs {
            val __navigateToCart : Boolean?
            if (savedStateHandle.contains("navigateToCart")) {
                // The handle can hold a null under the key, and that null throws
                // IllegalArgumentException, while a missing key gives false. So after
                // set("navigateToCart", null) the read fails, but an empty handle reads as false.
                __navigateToCart = savedStateHandle["navigateToCart"]
                if (__navigateToCart == null) {
                    throw IllegalArgumentException("Argument \"navigateToCart\" of type boolean does not support null values")
                }
            } else {
                __navigateToCart = false
            }
            return MarketplaceCartFragmentArgs(__navigateToCart)
        }
    }
}
