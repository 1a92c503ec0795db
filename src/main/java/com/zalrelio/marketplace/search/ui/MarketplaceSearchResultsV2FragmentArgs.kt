/*
 * Holds the two arguments of the search results screen and converts them to and from a Bundle and
 * a SavedStateHandle. Both use the keys "searchWebViewType" and "shouldGoBackToCouponCenter". The
 * writers check at run time whether the SearchWebViewType class implements Parcelable or
 * Serializable, and they throw UnsupportedOperationException if it implements neither. The readers
 * require searchWebViewType to be present and non-null. A missing coupon-center flag falls back to
 * false, the same default as the constructor, so toBundle pairs with fromBundle and
 * toSavedStateHandle pairs with fromSavedStateHandle.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

@StabilityInferred(parameters = 1)
public data class MarketplaceSearchResultsV2FragmentArgs(
  public val searchWebViewType: SearchWebViewType,
  public val shouldGoBackToCouponCenter: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    // The cast in each branch matches the interface just checked.
    if (Parcelable::class.java.isAssignableFrom(SearchWebViewType::class.java)) {
      result.putParcelable("searchWebViewType", this.searchWebViewType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SearchWebViewType::class.java)) {
      result.putSerializable("searchWebViewType", this.searchWebViewType as Serializable)
    } else {
      throw UnsupportedOperationException(SearchWebViewType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("shouldGoBackToCouponCenter", this.shouldGoBackToCouponCenter)
    return result
  }

  /**
   * Applies the same type checks, in the same order, as toBundle, but stores the values in a new
   * SavedStateHandle instead of a Bundle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SearchWebViewType::class.java)) {
      result.set("searchWebViewType", this.searchWebViewType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SearchWebViewType::class.java)) {
      result.set("searchWebViewType", this.searchWebViewType as Serializable)
    } else {
      throw UnsupportedOperationException(SearchWebViewType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("shouldGoBackToCouponCenter", this.shouldGoBackToCouponCenter)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MarketplaceSearchResultsV2FragmentArgs {
      // The class loader is set before any read so that the Bundle can rebuild a parcelled
      // SearchWebViewType with this module's classes.
      bundle.setClassLoader(MarketplaceSearchResultsV2FragmentArgs::class.java.classLoader)
      val __searchWebViewType : SearchWebViewType?
      if (bundle.containsKey("searchWebViewType")) {
        if (Parcelable::class.java.isAssignableFrom(SearchWebViewType::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchWebViewType::class.java)) {
          // bundle.get returns the stored object untyped, and it is cast to SearchWebViewType?. An
          // object of another type under this key fails that cast.
          __searchWebViewType = bundle.get("searchWebViewType") as SearchWebViewType?
        } else {
          throw UnsupportedOperationException(SearchWebViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, because the property is non-null.
        if (__searchWebViewType == null) {
          throw IllegalArgumentException("Argument \"searchWebViewType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // This argument has no default, so a Bundle without the key cannot produce an instance.
        throw IllegalArgumentException("Required argument \"searchWebViewType\" is missing and does not have an android:defaultValue")
      }
      val __shouldGoBackToCouponCenter : Boolean
      if (bundle.containsKey("shouldGoBackToCouponCenter")) {
        // If the Bundle holds only searchWebViewType, this branch is skipped and the else branch
        // yields shouldGoBackToCouponCenter = false.
        __shouldGoBackToCouponCenter = bundle.getBoolean("shouldGoBackToCouponCenter")
      } else {
        __shouldGoBackToCouponCenter = false
      }
      return MarketplaceSearchResultsV2FragmentArgs(__searchWebViewType, __shouldGoBackToCouponCenter)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MarketplaceSearchResultsV2FragmentArgs {
      val __searchWebViewType : SearchWebViewType?
      if (savedStateHandle.contains("searchWebViewType")) {
        if (Parcelable::class.java.isAssignableFrom(SearchWebViewType::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchWebViewType::class.java)) {
          __searchWebViewType = savedStateHandle.get("searchWebViewType")
        } else {
          throw UnsupportedOperationException(SearchWebViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__searchWebViewType == null) {
          throw IllegalArgumentException("Argument \"searchWebViewType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchWebViewType\" is missing and does not have an android:defaultValue")
      }
      // The variable is nullable because a SavedStateHandle read can return null, whereas the
      // Bundle path used a primitive getBoolean.
      val __shouldGoBackToCouponCenter : Boolean?
      if (savedStateHandle.contains("shouldGoBackToCouponCenter")) {
        __shouldGoBackToCouponCenter = savedStateHandle["shouldGoBackToCouponCenter"]
        // A flag stored as null throws instead of defaulting. Only a key that is absent altogether
        // falls back to false.
        if (__shouldGoBackToCouponCenter == null) {
          throw IllegalArgumentException("Argument \"shouldGoBackToCouponCenter\" of type boolean does not support null values")
        }
      } else {
        __shouldGoBackToCouponCenter = false
      }
      return MarketplaceSearchResultsV2FragmentArgs(__searchWebViewType,
          __shouldGoBackToCouponCenter)
    }
  }
}
