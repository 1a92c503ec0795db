/*
 * Holds the product detail screen's navigation arguments and converts them to and from a Bundle
 * and a SavedStateHandle using the same six keys. productId must be present and non-null,
 * offerId's key must be present but its value may be null, and the other four fall back to
 * defaults when absent. Writing with toBundle or toSavedStateHandle and reading back with the
 * matching from-method yields the same values, so renaming a key means changing all four methods.
 */
package com.zalrelio.marketplace.product_detail.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * sellerId and destinationId default to the four-character string "null", not a null reference, so
 * code comparing them with null sees a non-null value.
 */
data class ProductDetailFragmentArgs(
    val productId: String,
    val offerId: String?,
    val lastCategoryId: Int = 0,
    val sellerId: String? = "null",
    val destinationId: String? = "null",
    val shouldGoBackToCouponCenter: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Every field is written, including a null offerId, so the offerId key exists and the
        // required-key check in fromSavedStateHandle passes.
        val result = SavedStateHandle()
        result["productId"] = this.productId
        result["offerId"] = this.offerId
        result["lastCategoryId"] = this.lastCategoryId
        result["sellerId"] = this.sellerId
        result["destinationId"] = this.destinationId
        result["shouldGoBackToCouponCenter"] = this.shouldGoBackToCouponCenter
        return result
    }

    fun toBundle(): Bundle {
        // putString accepts null, so a null offerId still creates the key that fromBundle
        // requires.
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("offerId", this.offerId)
        result.putInt("lastCategoryId", this.lastCategoryId)
        result.putString("sellerId", this.sellerId)
        result.putString("destinationId", this.destinationId)
        result.putBoolean("shouldGoBackToCouponCenter", this.shouldGoBackToCouponCenter)
        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductDetailFragmentArgs {
            // A missing productId key and a stored null both throw IllegalArgumentException, which
            // propagates to whoever restores the screen.
            val __productId : String?
            if (savedStateHandle.contains("productId")) {
                __productId = savedStateHandle["productId"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            // offerId has no default: an absent key throws, but a stored null is accepted and
            // passed through.
            val __offerId : String?
            if (savedStateHandle.contains("offerId")) {
                __offerId = savedStateHandle["offerId"]
            } else {
                throw IllegalArgumentException("Required argument \"offerId\" is missing and does not have an android:defaultValue")
            }
            // An absent lastCategoryId becomes 0, while a key present with a null value throws
            // instead of defaulting; the boolean below follows the same rule with false.
            val __lastCategoryId : Int?
            if (savedStateHandle.contains("lastCategoryId")) {
                __lastCategoryId = savedStateHandle["lastCategoryId"]
                if (__lastCategoryId == null) {
                    throw IllegalArgumentException("Argument \"lastCategoryId\" of type integer does not support null values")
                }
            } else {
                __lastCategoryId = 0
            }
            // A present key keeps its stored value even when it is null; only an absent key yields
            // the string "null". destinationId below works the same way.
            val __sellerId : String?
            if (savedStateHandle.contains("sellerId")) {
                __sellerId = savedStateHandle["sellerId"]
            } else {
                __sellerId = "null"
            }
            val __destinationId : String?
            if (savedStateHandle.contains("destinationId")) {
                __destinationId = savedStateHandle["destinationId"]
            } else {
                __destinationId = "null"
            }
            val __shouldGoBackToCouponCenter : Boolean?
            if (savedStateHandle.contains("shouldGoBackToCouponCenter")) {
                __shouldGoBackToCouponCenter = savedStateHandle["shouldGoBackToCouponCenter"]
                if (__shouldGoBackToCouponCenter == null) {
                    throw IllegalArgumentException("Argument \"shouldGoBackToCouponCenter\" of type boolean does not support null values")
                }
            } else {
                __shouldGoBackToCouponCenter = false
            }
            // These !! assertions cannot fail, because every null case above has already thrown.
            return ProductDetailFragmentArgs(__productId!!, __offerId, __lastCategoryId!!,
                    __sellerId, __destinationId, __shouldGoBackToCouponCenter)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            bundle.setClassLoader(ProductDetailFragmentArgs::class.java.classLoader)
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val __offerId : String?
            if (bundle.containsKey("offerId")) {
                __offerId = bundle.getString("offerId")
            } else {
                throw IllegalArgumentException("Required argument \"offerId\" is missing and does not have an android:defaultValue")
            }
            // getInt returns 0 for a null or wrongly typed entry, so this path gives 0 where
            // fromSavedStateHandle would throw.
            val __lastCategoryId : Int
            if (bundle.containsKey("lastCategoryId")) {
                __lastCategoryId = bundle.getInt("lastCategoryId")
            } else {
                __lastCategoryId = 0
            }
            val __sellerId : String?
            if (bundle.containsKey("sellerId")) {
                __sellerId = bundle.getString("sellerId")
            } else {
                __sellerId = "null"
            }
            val __destinationId : String?
            if (bundle.containsKey("destinationId")) {
                __destinationId = bundle.getString("destinationId")
            } else {
                __destinationId = "null"
            }
            // getBoolean likewise falls back to false for a null entry instead of throwing.
            val __shouldGoBackToCouponCenter : Boolean
            if (bundle.containsKey("shouldGoBackToCouponCenter")) {
                __shouldGoBackToCouponCenter = bundle.getBoolean("shouldGoBackToCouponCenter")
            } else {
                __shouldGoBackToCouponCenter = false
            }
            // productId is smart-cast to String after its null check, so no assertion is needed
            // here.
            return ProductDetailFragmentArgs(__productId, __offerId, __lastCategoryId, __sellerId,
                    __destinationId, __shouldGoBackToCouponCenter)
        }
    }
}
