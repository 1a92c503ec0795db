/*
 * Carries the product id and the optional offer id into the product detail screen, and rebuilds
 * them from a Bundle or a SavedStateHandle. Writing and reading use the same two private keys, so
 * values stored by toBundle or toSavedStateHandle read back through the matching factory. Reading
 * requires both keys to be present, and only the offer id's value may be null.
 */
package com.zalrelio.marketplace.product_detail.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Structured type safe args for [ProductDetailV2Fragment].
 * Retrieve with [fromBundle] or [fromSavedStateHandle].
 * Pass the whole args bundle towards navigation methods with [toBundle].
 */
data class ProductDetailV2FragmentArgs(
    val productId: String,
    val offerId: String?,
) : NavArgs {

    fun toBundle(): Bundle {
        val args = Bundle()
        args.putString(PRODUCT_ID_KEY, productId)
        // A null offerId is still stored under its key, so fromBundle's check that the key is
        // present still passes.
        args.putString(OFFER_ID_KEY, offerId)
        return args
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle[PRODUCT_ID_KEY] = productId
        savedStateHandle[OFFER_ID_KEY] = offerId
        return savedStateHandle
    }

    companion object {

        private const val PRODUCT_ID_KEY = "productId"
        private const val OFFER_ID_KEY = "offerId"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailV2FragmentArgs {
            // Gives the bundle this class's loader before any value is read from it.
            bundle.classLoader = ProductDetailV2FragmentArgs::class.java.classLoader
            // A missing product id key and a key that holds null both throw
            // IllegalArgumentException.
            val productId = if (bundle.containsKey(PRODUCT_ID_KEY)) {
                bundle.getString(PRODUCT_ID_KEY)
                    ?: throw IllegalArgumentException("Argument \"$PRODUCT_ID_KEY\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"$PRODUCT_ID_KEY\" is missing and does not have an android:defaultValue")
            }

            // The offer id key must exist even though its value may be null. For example, a bundle
            // written with offerId = null passes, but a bundle without the key throws.
            val offerId = if (bundle.containsKey(OFFER_ID_KEY)) {
                bundle.getString(OFFER_ID_KEY)
            } else {
                throw IllegalArgumentException("Required argument \"$OFFER_ID_KEY\" is missing and does not have an android:defaultValue")
            }
            return ProductDetailV2FragmentArgs(productId, offerId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductDetailV2FragmentArgs {
            // Same rules as fromBundle: productId must be present and non-null.
            val productId: String = if (savedStateHandle.contains(PRODUCT_ID_KEY)) {
                savedStateHandle[PRODUCT_ID_KEY]
                    ?: throw IllegalArgumentException("Argument \"$PRODUCT_ID_KEY\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"$PRODUCT_ID_KEY\" is missing and does not have an android:defaultValue")
            }
            // The key is required here too, and a null value is accepted.
            val offerId: String? = if (savedStateHandle.contains(OFFER_ID_KEY)) {
                savedStateHandle[OFFER_ID_KEY]
            } else {
                throw IllegalArgumentException("Required argument \"$OFFER_ID_KEY\" is missing and does not have an android:defaultValue")
            }
            return ProductDetailV2FragmentArgs(productId, offerId)
        }
    }
}
