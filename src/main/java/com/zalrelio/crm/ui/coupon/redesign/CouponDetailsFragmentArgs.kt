/*
 * Carries the arguments for the coupon details screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "position", "couponEntity", "backToCoupons", "backToHome" and
 * "entryPoint". toBundle and toSavedStateHandle store each field under its key. They pick the
 * Parcelable or Serializable path by checking the declared class at runtime. fromBundle and
 * fromSavedStateHandle require position and couponEntity. When absent, they set both flags to
 * false and entryPoint to OTHER. They throw on a missing required key or on a null where null is
 * not allowed. A round trip works only while writers and readers use the same key strings.
 */
package com.zalrelio.crm.ui.coupon.redesign

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.model.coupon.Coupon
import java.io.Serializable

/**
 * position and couponEntity have no defaults, so both readers throw when either key is absent.
 * couponEntity may still be null when its key is present with a null value.
 */
data class CouponDetailsFragmentArgs(
  val position: Int,
  val couponEntity: Coupon?,
  val backToCoupons: Boolean = false,
  val backToHome: Boolean = false,
  val entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("position", this.position)
    // The check is on the Coupon class, not the value, so a null couponEntity still takes the
    // Parcelable branch and is stored as null under its key.
    if (Parcelable::class.java.isAssignableFrom(Coupon::class.java)) {
      result.putParcelable("couponEntity", this.couponEntity as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
      result.putSerializable("couponEntity", this.couponEntity as Serializable?)
    } else {
      // Thrown when Coupon implements neither interface. The partly filled Bundle is discarded
      // because nothing is returned.
      throw UnsupportedOperationException(Coupon::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("backToCoupons", this.backToCoupons)
    result.putBoolean("backToHome", this.backToHome)
    if (Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
      result.putParcelable("entryPoint", this.entryPoint as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
      result.putSerializable("entryPoint", this.entryPoint as Serializable)
    }
    return result
  }

  /**
   * Mirrors toBundle entry for entry with the same keys and type checks, so fromSavedStateHandle
   * reads back exactly what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("position", this.position)
    if (Parcelable::class.java.isAssignableFrom(Coupon::class.java)) {
      result.set("couponEntity", this.couponEntity as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
      result.set("couponEntity", this.couponEntity as Serializable?)
    } else {
      throw UnsupportedOperationException(Coupon::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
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
    fun fromBundle(bundle: Bundle): CouponDetailsFragmentArgs {
      // The class loader is set before any read so the Bundle can unmarshal Coupon and
      // CouponEntryPoint with this app's classes.
      bundle.classLoader = CouponDetailsFragmentArgs::class.java.classLoader
      val __position : Int
      // containsKey is checked first because getInt returns 0 for an absent key, which would hide
      // a missing required position.
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      val __couponEntity : Coupon?
      if (bundle.containsKey("couponEntity")) {
        if (Parcelable::class.java.isAssignableFrom(Coupon::class.java) ||
            Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
          // bundle.get returns the stored object untyped. The nullable cast lets a present key
          // holding null yield a null couponEntity rather than an error.
          __couponEntity = bundle.get("couponEntity") as Coupon?
        } else {
          throw UnsupportedOperationException(Coupon::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"couponEntity\" is missing and does not have an android:defaultValue")
      }
      val __backToCoupons : Boolean
      // Absent flags fall back to false, matching the constructor defaults. For example, a Bundle
      // with only position and couponEntity gives backToCoupons=false, backToHome=false and
      // entryPoint=OTHER.
      if (bundle.containsKey("backToCoupons")) {
        __backToCoupons = bundle.getBoolean("backToCoupons")
      } else {
        __backToCoupons = false
      }
      val __backToHome : Boolean
      if (bundle.containsKey("backToHome")) {
        __backToHome = bundle.getBoolean("backToHome")
      } else {
        __backToHome = false
      }
      val __entryPoint : CouponEntryPoint?
      if (bundle.containsKey("entryPoint")) {
        if (Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java) ||
            Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
          __entryPoint = bundle.get("entryPoint") as CouponEntryPoint?
          if (__entryPoint == null) {
            throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(CouponEntryPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __entryPoint = CouponEntryPoint.OTHER
      }
      return CouponDetailsFragmentArgs(__position, __couponEntity, __backToCoupons, __backToHome,
          __entryPoint)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CouponDetailsFragmentArgs {
      // Values are read into nullable locals because the handle can hold null under a present key.
      // Each non-null field is checked right after reading.
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        __position = savedStateHandle["position"]
        // After this check __position is smart-cast to Int, so it reaches the constructor without
        // a !!.
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      val __couponEntity : Coupon?
      if (savedStateHandle.contains("couponEntity")) {
        if (Parcelable::class.java.isAssignableFrom(Coupon::class.java) ||
            Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
          // Read through the handle's generic getter with no null check, so a stored null becomes
          // a null couponEntity, as in fromBundle.
          __couponEntity = savedStateHandle["couponEntity"]
        } else {
          throw UnsupportedOperationException(Coupon::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"couponEntity\" is missing and does not have an android:defaultValue")
      }
      val __backToCoupons : Boolean?
      if (savedStateHandle.contains("backToCoupons")) {
        __backToCoupons = savedStateHandle["backToCoupons"]
        if (__backToCoupons == null) {
          throw IllegalArgumentException("Argument \"backToCoupons\" of type boolean does not support null values")
        }
      } else {
        __backToCoupons = false
      }
      val __backToHome : Boolean?
      if (savedStateHandle.contains("backToHome")) {
        __backToHome = savedStateHandle["backToHome"]
        if (__backToHome == null) {
          throw IllegalArgumentException("Argument \"backToHome\" of type boolean does not support null values")
        }
      } else {
        __backToHome = false
      }
      val __entryPoint : CouponEntryPoint?
      if (savedStateHandle.contains("entryPoint")) {
        if (Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java) ||
            Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
          __entryPoint = savedStateHandle["entryPoint"]
          if (__entryPoint == null) {
            throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(CouponEntryPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __entryPoint = CouponEntryPoint.OTHER
      }
      // These !! cannot fail: each flag was either checked non-null above or set to false.
      return CouponDetailsFragmentArgs(__position, __couponEntity, __backToCoupons!!, __backToHome!!,
          __entryPoint)
    }
  }
}
