/*
 * Moves the coupon detail screen's navigation arguments into and out of a Bundle or a
 * SavedStateHandle, using the same string keys in both directions so each writer pairs with its
 * reader. The readers require "position" and "couponEntity" to be present, although couponEntity
 * itself may be null. They fall back to false for both back flags and to CouponEntryPoint.OTHER
 * for a missing entry point. Runtime checks on the Coupon and CouponEntryPoint classes decide
 * whether a value is stored as Parcelable or as Serializable.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.model.coupon.Coupon
import java.io.Serializable

data class CouponDetailFragmentArgs(
    val position: Int,
    val couponEntity: Coupon?,
    val backToCoupons: Boolean = false,
    val backToHome: Boolean = false,
    val entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("position", this.position)
        // Parcelable is checked first, so a type implementing both interfaces is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Coupon::class.java)) {
            // A null couponEntity is still written under its key, which keeps fromBundle's
            // presence check for "couponEntity" satisfied.
            result.putParcelable("couponEntity", this.couponEntity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
            result.putSerializable("couponEntity", this.couponEntity as Serializable?)
        } else {
            throw UnsupportedOperationException("${Coupon::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("backToCoupons", this.backToCoupons)
        result.putBoolean("backToHome", this.backToHome)
        // If CouponEntryPoint is neither Parcelable nor Serializable, no "entryPoint" key is
        // written, and both readers then fall back to OTHER.
        if (Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
            result.putParcelable("entryPoint", this.entryPoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
            result.putSerializable("entryPoint", this.entryPoint as Serializable)
        }
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle can rebuild an equal instance from
     * the result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("position", this.position)
        if (Parcelable::class.java.isAssignableFrom(Coupon::class.java)) {
            result.set("couponEntity", this.couponEntity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
            result.set("couponEntity", this.couponEntity as Serializable?)
        } else {
            throw UnsupportedOperationException("${Coupon::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("backToCoupons", this.backToCoupons)
        result.set("backToHome", this.backToHome)
        if (Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
            result.set("entryPoint", this.entryPoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
            result.set("entryPoint", this.entryPoint as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponDetailFragmentArgs {
            // Bundle needs this class loader to unmarshal app-defined Parcelable values such as
            // Coupon.
            bundle.setClassLoader(CouponDetailFragmentArgs::class.java.classLoader)
            // The presence check is needed because getInt returns 0 for a missing key, which would
            // hide an absent position.
            if (!bundle.containsKey("position")) {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val _position: Int = bundle.getInt("position")
            if (!bundle.containsKey("couponEntity")) {
                throw IllegalArgumentException("Required argument \"couponEntity\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Coupon::class.java) && !Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
                throw UnsupportedOperationException("${Coupon::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // Bundle.get is untyped, so the value is cast: a stored null gives a null
            // couponEntity, and a value of another type fails with ClassCastException.
            val _couponEntity: Coupon? = bundle.get("couponEntity") as Coupon?
            val _backToCoupons: Boolean
            // Example: a bundle holding only position=3 and couponEntity=null yields (3, null,
            // false, false, OTHER).
            _backToCoupons = if (bundle.containsKey("backToCoupons")) {
                bundle.getBoolean("backToCoupons")
            } else {
                false
            }
            val _backToHome: Boolean
            _backToHome = if (bundle.containsKey("backToHome")) {
                bundle.getBoolean("backToHome")
            } else {
                false
            }
            val _entryPoint: CouponEntryPoint
            if (bundle.containsKey("entryPoint")) {
                if (Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java) || Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
                    // Unlike couponEntity, an "entryPoint" key that is present but holds null is
                    // rejected rather than accepted.
                    _entryPoint = bundle.get("entryPoint") as CouponEntryPoint?
                        ?: throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException("${CouponEntryPoint::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Matches the constructor default, so an omitted entry point reads back the same
                // way from either source.
                _entryPoint = CouponEntryPoint.OTHER
            }
            return CouponDetailFragmentArgs(_position, _couponEntity, _backToCoupons, _backToHome,
                    _entryPoint)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CouponDetailFragmentArgs {
            val _position : Int?
            if (savedStateHandle.contains("position")) {
                // SavedStateHandle stores boxed values, so position comes back as a nullable Int
                // and a stored null must be rejected explicitly.
                _position = savedStateHandle["position"]
                if (_position == null) {
                    throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val _couponEntity : Coupon?
            if (savedStateHandle.contains("couponEntity")) {
                if (!Parcelable::class.java.isAssignableFrom(Coupon::class.java) && !Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
                    throw UnsupportedOperationException("${Coupon::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // No null check follows, because couponEntity is nullable and a stored null is
                // passed through.
                _couponEntity = savedStateHandle["couponEntity"]
            } else {
                throw IllegalArgumentException("Required argument \"couponEntity\" is missing and does not have an android:defaultValue")
            }
            val _backToCoupons : Boolean?
            if (savedStateHandle.contains("backToCoupons")) {
                _backToCoupons = savedStateHandle["backToCoupons"]
                if (_backToCoupons == null) {
                    throw IllegalArgumentException("Argument \"backToCoupons\" of type boolean does not support null values")
                }
            } else {
                // A missing flag defaults to false, but a key that is present with a null value
                // throws above.
                _backToCoupons = false
            }
            val _backToHome : Boolean?
            if (savedStateHandle.contains("backToHome")) {
                _backToHome = savedStateHandle["backToHome"]
                if (_backToHome == null) {
                    throw IllegalArgumentException("Argument \"backToHome\" of type boolean does not support null values")
                }
            } else {
                _backToHome = false
            }
            val _entryPoint : CouponEntryPoint?
            if (savedStateHandle.contains("entryPoint")) {
                if (!Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java) && !Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
                    throw UnsupportedOperationException("${CouponEntryPoint::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                _entryPoint = savedStateHandle["entryPoint"]
                if (_entryPoint == null) {
                    throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value")
                }
            } else {
                // A missing entryPoint defaults to OTHER, while a present key holding null throws
                // above.
                _entryPoint = CouponEntryPoint.OTHER
            }
            return CouponDetailFragmentArgs(_position, _couponEntity, _backToCoupons, _backToHome, _entryPoint)
        }
    }
}
