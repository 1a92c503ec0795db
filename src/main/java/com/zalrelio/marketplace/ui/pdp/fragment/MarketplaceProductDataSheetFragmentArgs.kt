/*
 * Carries the single required string argument, the data sheet URL, between a Bundle or
 * SavedStateHandle and a typed object. The same key is used in both directions. Both readers throw
 * IllegalArgumentException when the key is missing or its value is null. Any instance obtained
 * from them therefore holds a non-null URL.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MarketplaceProductDataSheetFragmentArgs(
  public val productDataSheetUrl: String,
) : NavArgs {
  /**
   * Produces the same key and value as the directions' arguments Bundle, so fromBundle(toBundle())
   * gives back an equal instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productDataSheetUrl", this.productDataSheetUrl)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productDataSheetUrl", this.productDataSheetUrl)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MarketplaceProductDataSheetFragmentArgs {
      // Sets the class loader used if the Bundle's contents still have to be unparcelled, before
      // any value is read.
      bundle.setClassLoader(MarketplaceProductDataSheetFragmentArgs::class.java.classLoader)
      val __productDataSheetUrl : String?
      if (bundle.containsKey("productDataSheetUrl")) {
        __productDataSheetUrl = bundle.getString("productDataSheetUrl")
        if (__productDataSheetUrl == null) {
          throw IllegalArgumentException("Argument \"productDataSheetUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productDataSheetUrl\" is missing and does not have an android:defaultValue")
      }
      return MarketplaceProductDataSheetFragmentArgs(__productDataSheetUrl)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MarketplaceProductDataSheetFragmentArgs {
      val __productDataSheetUrl : String?
      if (savedStateHandle.contains("productDataSheetUrl")) {
        // The declared String? type of the variable fixes the type read from the handle.
        __productDataSheetUrl = savedStateHandle["productDataSheetUrl"]
        if (__productDataSheetUrl == null) {
          throw IllegalArgumentException("Argument \"productDataSheetUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productDataSheetUrl\" is missing and does not have an android:defaultValue")
      }
      return MarketplaceProductDataSheetFragmentArgs(__productDataSheetUrl)
    }
  }
}
