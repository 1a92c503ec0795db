/*
 * Holds the three navigation arguments of the seller detail screen and converts them to and from a
 * Bundle or a SavedStateHandle. The two writers store every value under its key. The two readers
 * look each key up, throw IllegalArgumentException when a required string is absent or null, and
 * otherwise build a new instance. Because it is a data class, a round trip through either
 * container yields an instance equal to the original.
 */
package com.zalrelio.marketplace.seller.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Keys "sellerID", "productID" and "isShippedByZalrelio" must match in all four methods. sellerID
 * and productID are required, and isShippedByZalrelio falls back to false.
 */
data class MarketplaceSellerDetailFragmentArgs(
  val sellerID: String,
  val productID: String,
  val isShippedByZalrelio: Boolean = false,
) : NavArgs {
  @Suppress("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    // Values are put in a different order than the constructor declares them, which is harmless
    // because every reader looks values up by key, not by position.
    return Bundle().apply {
      putString("sellerID", sellerID)
      putBoolean("isShippedByZalrelio", isShippedByZalrelio)
      putString("productID", productID)
    }
  }

  @Suppress("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    return SavedStateHandle().apply {
      set("sellerID", sellerID)
      set("isShippedByZalrelio", isShippedByZalrelio)
      set("productID", productID)
    }
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MarketplaceSellerDetailFragmentArgs {
      // The class loader is assigned before the first containsKey call, since that is the first
      // access that can make a parcelled Bundle unpack its contents.
      bundle.classLoader = MarketplaceSellerDetailFragmentArgs::class.java.classLoader
      val __sellerID : String?
      if (bundle.containsKey("sellerID")) {
        // getString returns null both for a stored null and for a value of another type under this
        // key, so either case reaches the throw below.
        __sellerID = bundle.getString("sellerID")
        if (__sellerID == null) {
          throw IllegalArgumentException("Argument \"sellerID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sellerID\" is missing and does not have an android:defaultValue")
      }
      val __isShippedByZalrelio : Boolean
      if (bundle.containsKey("isShippedByZalrelio")) {
        // getBoolean falls back to false when the stored value is null or not a Boolean, so a bad
        // value here is read as false instead of raising an error.
        __isShippedByZalrelio = bundle.getBoolean("isShippedByZalrelio")
      } else {
        __isShippedByZalrelio = false
      }
      val __productID : String?
      if (bundle.containsKey("productID")) {
        __productID = bundle.getString("productID")
        if (__productID == null) {
          throw IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productID\" is missing and does not have an android:defaultValue")
      }
      // Named arguments keep each value on the right parameter even though they were read in a
      // different order than the constructor declares.
      return MarketplaceSellerDetailFragmentArgs(sellerID = __sellerID, isShippedByZalrelio = __isShippedByZalrelio, productID = __productID)
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MarketplaceSellerDetailFragmentArgs {
      val __sellerID : String?
      if (savedStateHandle.contains("sellerID")) {
        __sellerID = savedStateHandle["sellerID"]
        if (__sellerID == null) {
          throw IllegalArgumentException("Argument \"sellerID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sellerID\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, this value is nullable, so a key that is present with a null value
      // throws. For example, a handle holding isShippedByZalrelio = null fails here, while a
      // Bundle with the same entry gives false.
      val __isShippedByZalrelio : Boolean?
      if (savedStateHandle.contains("isShippedByZalrelio")) {
        __isShippedByZalrelio = savedStateHandle["isShippedByZalrelio"]
        if (__isShippedByZalrelio == null) {
          throw IllegalArgumentException("Argument \"isShippedByZalrelio\" of type boolean does not support null values")
        }
      } else {
        __isShippedByZalrelio = false
      }
      val __productID : String?
      if (savedStateHandle.contains("productID")) {
        __productID = savedStateHandle["productID"]
        if (__productID == null) {
          throw IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productID\" is missing and does not have an android:defaultValue")
      }
      // The null checks above let the nullable locals smart-cast to the non-null constructor
      // types.
      return MarketplaceSellerDetailFragmentArgs(sellerID = __sellerID, isShippedByZalrelio = __isShippedByZalrelio, productID = __productID)
    }
  }
}
