/*
 * Holds the seven navigation arguments for the benefits screen and converts them to and from a
 * Bundle and a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write
 * every field, and fromBundle and fromSavedStateHandle read them back. The key strings in all four
 * methods must therefore stay identical. On read, any absent key falls back to the same default as
 * the constructor parameter, so an empty Bundle decodes to XtraBenefitsFragmentArgs(). The
 * coupon-type and entry-point values are stored as Parcelable when their class implements it,
 * otherwise as Serializable, and the choice is made at runtime with isAssignableFrom.
 */
package com.zalrelio.xtra.presentation.benefits.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.xtra.presentation.navigation.XtraEntryPoint
import java.io.Serializable

/**
 * The defaults here are repeated as literals in fromBundle and fromSavedStateHandle. Changing one
 * without the others makes a missing key decode to a different value than a freshly constructed
 * instance holds.
 */
data class XtraBenefitsFragmentArgs(
  val selectedTabIndex: Int = 0,
  val selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
  val gcn: String? = null,
  val isComingFromSlider: Boolean = false,
  val entryPoint: XtraEntryPoint = XtraEntryPoint.INTERNAL_NAVIGATION,
  val shouldShowActivatedBenefits: Boolean = false,
  val isComingFromGames: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("selectedTabIndex", this.selectedTabIndex)
    // Parcelable is tried first, so a type implementing both is written as Parcelable. If the
    // class implements neither, no entry is written, and fromBundle later falls back to
    // LoyaltyCoupons for the missing key.
    if (Parcelable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
      result.putParcelable("selectedCouponType",
          this.selectedCouponType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
      result.putSerializable("selectedCouponType", this.selectedCouponType as Serializable)
    }
    // A null gcn is still stored as a present key with a null value. fromBundle then finds the key
    // and reads null, which equals the default.
    result.putString("gcn", this.gcn)
    result.putBoolean("isComingFromSlider", this.isComingFromSlider)
    if (Parcelable::class.java.isAssignableFrom(XtraEntryPoint::class.java)) {
      result.putParcelable("entryPoint", this.entryPoint as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(XtraEntryPoint::class.java)) {
      result.putSerializable("entryPoint", this.entryPoint as Serializable)
    }
    result.putBoolean("shouldShowActivatedBenefits", this.shouldShowActivatedBenefits)
    result.putBoolean("isComingFromGames", this.isComingFromGames)
    return result
  }

  /**
   * Writes the same keys and makes the same Parcelable-then-Serializable choice as toBundle, so
   * fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selectedTabIndex", this.selectedTabIndex)
    if (Parcelable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
      result.set("selectedCouponType", this.selectedCouponType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
      result.set("selectedCouponType", this.selectedCouponType as Serializable)
    }
    result.set("gcn", this.gcn)
    result.set("isComingFromSlider", this.isComingFromSlider)
    if (Parcelable::class.java.isAssignableFrom(XtraEntryPoint::class.java)) {
      result.set("entryPoint", this.entryPoint as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(XtraEntryPoint::class.java)) {
      result.set("entryPoint", this.entryPoint as Serializable)
    }
    result.set("shouldShowActivatedBenefits", this.shouldShowActivatedBenefits)
    result.set("isComingFromGames", this.isComingFromGames)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): XtraBenefitsFragmentArgs {
      val __selectedTabIndex : Int
      // Must be set before any get, so that custom Parcelable values are unmarshalled with this
      // class's loader. Without it, reading selectedCouponType or entryPoint may fail to find the
      // class.
      bundle.setClassLoader(XtraBenefitsFragmentArgs::class.java.classLoader)
      if (bundle.containsKey("selectedTabIndex")) {
        __selectedTabIndex = bundle.getInt("selectedTabIndex")
      } else {
        __selectedTabIndex = 0
      }
      val __selectedCouponType : SelectedCouponType?
      if (bundle.containsKey("selectedCouponType")) {
        if (Parcelable::class.java.isAssignableFrom(SelectedCouponType::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
          // The untyped get plus cast throws ClassCastException if the key holds a value of
          // another type.
          __selectedCouponType = bundle.get("selectedCouponType") as SelectedCouponType?
        } else {
          throw UnsupportedOperationException(SelectedCouponType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value is rejected rather than replaced by the default, unlike
        // a missing key.
        if (__selectedCouponType == null) {
          throw IllegalArgumentException("Argument \"selectedCouponType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __selectedCouponType = SelectedCouponType.LoyaltyCoupons
      }
      val __gcn : String?
      if (bundle.containsKey("gcn")) {
        // Unlike the coupon type and entry point, gcn accepts a stored null.
        __gcn = bundle.getString("gcn")
      } else {
        __gcn = null
      }
      val __isComingFromSlider : Boolean
      if (bundle.containsKey("isComingFromSlider")) {
        __isComingFromSlider = bundle.getBoolean("isComingFromSlider")
      } else {
        __isComingFromSlider = false
      }
      val __entryPoint : XtraEntryPoint?
      if (bundle.containsKey("entryPoint")) {
        if (Parcelable::class.java.isAssignableFrom(XtraEntryPoint::class.java) ||
            Serializable::class.java.isAssignableFrom(XtraEntryPoint::class.java)) {
          __entryPoint = bundle.get("entryPoint") as XtraEntryPoint?
        } else {
          throw UnsupportedOperationException(XtraEntryPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__entryPoint == null) {
          throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.")
        }
      } else {
        __entryPoint = XtraEntryPoint.INTERNAL_NAVIGATION
      }
      val __shouldShowActivatedBenefits : Boolean
      if (bundle.containsKey("shouldShowActivatedBenefits")) {
        __shouldShowActivatedBenefits = bundle.getBoolean("shouldShowActivatedBenefits")
      } else {
        __shouldShowActivatedBenefits = false
      }
      val __isComingFromGames : Boolean
      if (bundle.containsKey("isComingFromGames")) {
        __isComingFromGames = bundle.getBoolean("isComingFromGames")
      } else {
        __isComingFromGames = false
      }
      return XtraBenefitsFragmentArgs(__selectedTabIndex, __selectedCouponType, __gcn,
          __isComingFromSlider, __entryPoint, __shouldShowActivatedBenefits, __isComingFromGames)
    }

    /**
     * Uses the same keys and defaults as fromBundle. SavedStateHandle returns nullable boxed
     * values, so a primitive key that is present with a null value throws IllegalArgumentException
     * here. fromBundle's getInt and getBoolean yield 0 or false for such a value instead.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): XtraBenefitsFragmentArgs {
      val __selectedTabIndex : Int?
      if (savedStateHandle.contains("selectedTabIndex")) {
        __selectedTabIndex = savedStateHandle["selectedTabIndex"]
        if (__selectedTabIndex == null) {
          throw IllegalArgumentException("Argument \"selectedTabIndex\" of type integer does not support null values")
        }
      } else {
        __selectedTabIndex = 0
      }
      val __selectedCouponType : SelectedCouponType?
      if (savedStateHandle.contains("selectedCouponType")) {
        if (Parcelable::class.java.isAssignableFrom(SelectedCouponType::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
          __selectedCouponType = savedStateHandle["selectedCouponType"]
        } else {
          throw UnsupportedOperationException(SelectedCouponType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedCouponType == null) {
          throw IllegalArgumentException("Argument \"selectedCouponType\" is marked as non-null but was passed a null value")
        }
      } else {
        __selectedCouponType = SelectedCouponType.LoyaltyCoupons
      }
      val __gcn : String?
      if (savedStateHandle.contains("gcn")) {
        __gcn = savedStateHandle["gcn"]
      } else {
        __gcn = null
      }
      val __isComingFromSlider : Boolean?
      if (savedStateHandle.contains("isComingFromSlider")) {
        __isComingFromSlider = savedStateHandle["isComingFromSlider"]
        if (__isComingFromSlider == null) {
          throw IllegalArgumentException("Argument \"isComingFromSlider\" of type boolean does not support null values")
        }
      } else {
        __isComingFromSlider = false
      }
      val __entryPoint : XtraEntryPoint?
      if (savedStateHandle.contains("entryPoint")) {
        if (Parcelable::class.java.isAssignableFrom(XtraEntryPoint::class.java) ||
            Serializable::class.java.isAssignableFrom(XtraEntryPoint::class.java)) {
          __entryPoint = savedStateHandle["entryPoint"]
        } else {
          throw UnsupportedOperationException(XtraEntryPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__entryPoint == null) {
          throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value")
        }
      } else {
        __entryPoint = XtraEntryPoint.INTERNAL_NAVIGATION
      }
      val __shouldShowActivatedBenefits : Boolean?
      if (savedStateHandle.contains("shouldShowActivatedBenefits")) {
        __shouldShowActivatedBenefits = savedStateHandle["shouldShowActivatedBenefits"]
        if (__shouldShowActivatedBenefits == null) {
          throw IllegalArgumentException("Argument \"shouldShowActivatedBenefits\" of type boolean does not support null values")
        }
      } else {
        __shouldShowActivatedBenefits = false
      }
      val __isComingFromGames : Boolean?
      if (savedStateHandle.contains("isComingFromGames")) {
        __isComingFromGames = savedStateHandle["isComingFromGames"]
        if (__isComingFromGames == null) {
          throw IllegalArgumentException("Argument \"isComingFromGames\" of type boolean does not support null values")
        }
      } else {
        __isComingFromGames = false
      }
      return XtraBenefitsFragmentArgs(__selectedTabIndex, __selectedCouponType, __gcn,
          __isComingFromSlider, __entryPoint, __shouldShowActivatedBenefits, __isComingFromGames)
    }
  }
}
