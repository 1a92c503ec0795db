/*
 * Carries the single required couponId navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle under the key "couponId". Both factory methods throw IllegalArgumentException
 * when the key is absent or holds null. As a result, every instance they return has a non-null id.
 */
package com.zalrelio.xtra.presentation.benefits.coupons.detail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class XtraCouponDetailsFragmentArgs(
    val couponId: String,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("couponId", this@XtraCouponDetailsFragmentArgs.couponId)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            this["couponId"] = this@XtraCouponDetailsFragmentArgs.couponId
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): XtraCouponDetailsFragmentArgs {
            // The class loader is set before reading so the Bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(XtraCouponDetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("couponId")) {
                throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
            }
            return XtraCouponDetailsFragmentArgs(bundle.getString("couponId")
                ?: throw IllegalArgumentException("Argument \"couponId\" is marked as non-null but was passed a null value."))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): XtraCouponDetailsFragmentArgs {
            // These are the same two checks as in fromBundle. Calling contains first separates a
            // missing key from a stored null, which get alone would treat the same.
            if (!savedStateHandle.contains("couponId")) {
                throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
            }
            return XtraCouponDetailsFragmentArgs(savedStateHandle.get<String>("couponId")
                ?: throw IllegalArgumentException("Argument \"couponId\" is marked as non-null but was passed a null value"))
        }
    }
}
