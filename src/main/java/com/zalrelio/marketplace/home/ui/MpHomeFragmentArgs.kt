/*
 * Holds the home fragment's arguments, a required source and an optional navDirections, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "source" and
 * "navDirections". Each conversion picks Parcelable or Serializable by checking at runtime which
 * interface the declared class implements, and Parcelable is checked first. Reading needs "source"
 * present and non-null and throws IllegalArgumentException otherwise, while a missing
 * navDirections becomes null. Each writer and its reader share the same key strings, so a renamed
 * key must change in both.
 */
package com.zalrelio.marketplace.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import java.io.Serializable

public data class MpHomeFragmentArgs(
  public val source: MarketplaceEntryPoint,
  public val navDirections: ParcelableNavDirections? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the stored object, so every call takes the same
    // branch. If ParcelableNavDirections were neither interface, navDirections would be left out
    // without an error, while source below throws.
    if (Parcelable::class.java.isAssignableFrom(ParcelableNavDirections::class.java)) {
      // A null navDirections is still written under its key, so fromBundle finds the key and reads
      // back null.
      result.putParcelable("navDirections", this.navDirections as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ParcelableNavDirections::class.java)) {
      result.putSerializable("navDirections", this.navDirections as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(MarketplaceEntryPoint::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MarketplaceEntryPoint::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(MarketplaceEntryPoint::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and the same branch order as toBundle, so the result can be read by
   * fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ParcelableNavDirections::class.java)) {
      result.set("navDirections", this.navDirections as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ParcelableNavDirections::class.java)) {
      result.set("navDirections", this.navDirections as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(MarketplaceEntryPoint::class.java)) {
      result.set("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MarketplaceEntryPoint::class.java)) {
      result.set("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(MarketplaceEntryPoint::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MpHomeFragmentArgs {
      // The class loader is set before any read so that the bundle can resolve this app's classes
      // when it unparcels values.
      bundle.classLoader = MpHomeFragmentArgs::class.java.classLoader
      val __navDirections : ParcelableNavDirections?
      if (bundle.containsKey("navDirections")) {
        if (Parcelable::class.java.isAssignableFrom(ParcelableNavDirections::class.java) ||
            Serializable::class.java.isAssignableFrom(ParcelableNavDirections::class.java)) {
          // The value is cast from an untyped get, so a different type stored under this key
          // throws ClassCastException.
          __navDirections = bundle.get("navDirections") as ParcelableNavDirections?
        } else {
          throw UnsupportedOperationException(ParcelableNavDirections::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __navDirections = null
      }
      val __source : MarketplaceEntryPoint?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(MarketplaceEntryPoint::class.java) ||
            Serializable::class.java.isAssignableFrom(MarketplaceEntryPoint::class.java)) {
          __source = bundle.get("source") as MarketplaceEntryPoint?
          if (__source == null) {
            throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(MarketplaceEntryPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      // The constructor takes source first, which is the reverse of the order the values are read
      // in.
      return MpHomeFragmentArgs(__source, __navDirections)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MpHomeFragmentArgs {
      val __navDirections : ParcelableNavDirections?
      if (savedStateHandle.contains("navDirections")) {
        if (Parcelable::class.java.isAssignableFrom(ParcelableNavDirections::class.java) ||
            Serializable::class.java.isAssignableFrom(ParcelableNavDirections::class.java)) {
          __navDirections = savedStateHandle.get<ParcelableNavDirections?>("navDirections")
        } else {
          throw UnsupportedOperationException(ParcelableNavDirections::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __navDirections = null
      }
      val __source : MarketplaceEntryPoint?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(MarketplaceEntryPoint::class.java) ||
            Serializable::class.java.isAssignableFrom(MarketplaceEntryPoint::class.java)) {
          __source = savedStateHandle.get<MarketplaceEntryPoint?>("source")
          if (__source == null) {
            throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(MarketplaceEntryPoint::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return MpHomeFragmentArgs(__source, __navDirections)
    }
  }
}
