/*
 * Holds the two arguments of the partner benefit detail screen, a PartnerCoupon and an Int
 * position, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "partnerCoupon" and "position". The writing and reading methods share these keys, so a value
 * written by toBundle reads back through fromBundle, and likewise for the SavedStateHandle pair.
 * Each path checks at runtime whether PartnerCoupon is Parcelable or Serializable and throws
 * UnsupportedOperationException if it is neither. A missing or null argument raises
 * IllegalArgumentException.
 */
package com.zalrelio.crm.ui.partnerbenefit.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zalrelio.crm.model.coupon.PartnerCoupon
import java.io.Serializable

/**
 * Both fields are required and non-null, and neither has a default value.
 */
data class PartnerBenefitsDetailFragmentArgs(
  val partnerCoupon: PartnerCoupon,
  val position: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PartnerCoupon::class.java)) {
      result.putParcelable("partnerCoupon", this.partnerCoupon as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PartnerCoupon::class.java)) {
      result.putSerializable("partnerCoupon", this.partnerCoupon as Serializable)
    } else {
      throw UnsupportedOperationException(PartnerCoupon::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("position", this.position)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PartnerCoupon::class.java)) {
      result.set("partnerCoupon", this.partnerCoupon as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PartnerCoupon::class.java)) {
      result.set("partnerCoupon", this.partnerCoupon as Serializable)
    } else {
      throw UnsupportedOperationException(PartnerCoupon::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("position", this.position)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PartnerBenefitsDetailFragmentArgs {
      // The class loader is set before any read so that the bundle can unparcel PartnerCoupon
      // using the classes loaded with this app.
      bundle.classLoader = PartnerBenefitsDetailFragmentArgs::class.java.classLoader
      val __partnerCoupon : PartnerCoupon?
      if (bundle.containsKey("partnerCoupon")) {
        if (Parcelable::class.java.isAssignableFrom(PartnerCoupon::class.java) ||
            Serializable::class.java.isAssignableFrom(PartnerCoupon::class.java)) {
          // bundle.get returns whichever form was stored, Parcelable or Serializable, and the cast
          // to PartnerCoupon? works for either form.
          __partnerCoupon = bundle.get("partnerCoupon") as PartnerCoupon?
        } else {
          throw UnsupportedOperationException(PartnerCoupon::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__partnerCoupon == null) {
          throw IllegalArgumentException("Argument \"partnerCoupon\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"partnerCoupon\" is missing and does not have an android:defaultValue")
      }
      // getInt returns 0 for an absent key, so the key is checked first to tell a missing argument
      // apart from a real position of 0.
      if (!bundle.containsKey("position")) {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      return PartnerBenefitsDetailFragmentArgs(__partnerCoupon, bundle.getInt("position"))
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PartnerBenefitsDetailFragmentArgs {
      val __partnerCoupon : PartnerCoupon?
      if (savedStateHandle.contains("partnerCoupon")) {
        if (Parcelable::class.java.isAssignableFrom(PartnerCoupon::class.java) ||
            Serializable::class.java.isAssignableFrom(PartnerCoupon::class.java)) {
          // The typed get takes its type, PartnerCoupon?, from the declared variable.
          __partnerCoupon = savedStateHandle["partnerCoupon"]
        } else {
          throw UnsupportedOperationException(PartnerCoupon::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__partnerCoupon == null) {
          throw IllegalArgumentException("Argument \"partnerCoupon\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"partnerCoupon\" is missing and does not have an android:defaultValue")
      }
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        // Unlike fromBundle, the value is read as Int?, so a stored null is caught below instead
        // of being read as 0.
        __position = savedStateHandle["position"]
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, because every null or missing branch above
      // throws.
      return PartnerBenefitsDetailFragmentArgs(__partnerCoupon, __position)
    }
  }
}
