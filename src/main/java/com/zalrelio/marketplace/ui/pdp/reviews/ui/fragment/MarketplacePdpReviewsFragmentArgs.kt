/*
 * Holds the three navigation arguments of the reviews screen and moves them into and out of a
 * Bundle or a SavedStateHandle. The writers, toBundle and toSavedStateHandle, store each field
 * under the keys "productID", "rating" and "totalReviews". The readers, fromBundle and
 * fromSavedStateHandle, read those same keys back. The key strings must match on both sides for a
 * round trip to work. Both readers throw IllegalArgumentException when a key is absent or when it
 * holds null, so an instance always carries a non-null productID.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.fragment

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Equality comes from the data class and covers all three fields, so two argument sets with the
 * same product, rating and count compare equal.
 */
@StabilityInferred(parameters = 0)
data class MarketplacePdpReviewsFragmentArgs(
  val productID: String,
  val rating: Float,
  val totalReviews: Int,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Each value goes in with its typed put call, so fromBundle must read it back with the
    // matching typed getter under the same key.
    val result = Bundle()
    result.putString("productID", this.productID)
    result.putFloat("rating", this.rating)
    result.putInt("totalReviews", this.totalReviews)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productID", this.productID)
    result.set("rating", this.rating)
    result.set("totalReviews", this.totalReviews)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MarketplacePdpReviewsFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = MarketplacePdpReviewsFragmentArgs::class.java.classLoader
      val __productID : String?
      if (bundle.containsKey("productID")) {
        __productID = bundle.getString("productID")
        // The key can exist yet hold null, so presence and non-null are checked separately.
        if (__productID == null) {
          throw IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productID\" is missing and does not have an android:defaultValue")
      }
      val __rating : Float
      if (bundle.containsKey("rating")) {
        // The key is checked first because getFloat returns 0.0 for a missing key, which would
        // otherwise let a missing rating pass silently as 0.0.
        __rating = bundle.getFloat("rating")
      } else {
        throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
      }
      val __totalReviews : Int
      if (bundle.containsKey("totalReviews")) {
        // The same applies here: getInt returns 0 for a missing key, so the containsKey check is
        // what makes totalReviews required.
        __totalReviews = bundle.getInt("totalReviews")
      } else {
        throw IllegalArgumentException("Required argument \"totalReviews\" is missing and does not have an android:defaultValue")
      }
      return MarketplacePdpReviewsFragmentArgs(__productID, __rating, __totalReviews)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MarketplacePdpReviewsFragmentArgs {
      // This reader mirrors fromBundle, but the handle returns boxed values, so rating and
      // totalReviews also need null checks.
      val __productID : String?
      if (savedStateHandle.contains("productID")) {
        __productID = savedStateHandle["productID"]
        if (__productID == null) {
          throw IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productID\" is missing and does not have an android:defaultValue")
      }
      val __rating : Float?
      if (savedStateHandle.contains("rating")) {
        // The typed get returns null when the stored value is null, and a Float field cannot
        // accept that.
        __rating = savedStateHandle["rating"]
        if (__rating == null) {
          throw IllegalArgumentException("Argument \"rating\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
      }
      val __totalReviews : Int?
      if (savedStateHandle.contains("totalReviews")) {
        __totalReviews = savedStateHandle["totalReviews"]
        if (__totalReviews == null) {
          throw IllegalArgumentException("Argument \"totalReviews\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"totalReviews\" is missing and does not have an android:defaultValue")
      }
      return MarketplacePdpReviewsFragmentArgs(__productID, __rating, __totalReviews)
    }
  }
}
