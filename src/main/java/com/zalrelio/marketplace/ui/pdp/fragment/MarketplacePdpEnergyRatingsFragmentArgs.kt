/*
 * Holds the single required energyImageUrl navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle, both keyed by "energyImageUrl". The from-functions reject a
 * missing key or a null value with IllegalArgumentException, so every instance holds a non-null
 * URL. A value written by toBundle reads back equal through fromBundle, by data-class equality.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MarketplacePdpEnergyRatingsFragmentArgs(
  val energyImageUrl: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("energyImageUrl", this.energyImageUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("energyImageUrl", this.energyImageUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MarketplacePdpEnergyRatingsFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its contents with this
      // module's classes.
      bundle.setClassLoader(MarketplacePdpEnergyRatingsFragmentArgs::class.java.classLoader)
      // This is declared nullable because getString can return null even when the key exists. The
      // null check below narrows it to String for the constructor.
      val __energyImageUrl : String?
      if (bundle.containsKey("energyImageUrl")) {
        __energyImageUrl = bundle.getString("energyImageUrl")
        if (__energyImageUrl == null) {
          throw IllegalArgumentException("Argument \"energyImageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"energyImageUrl\" is missing and does not have an android:defaultValue")
      }
      return MarketplacePdpEnergyRatingsFragmentArgs(__energyImageUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MarketplacePdpEnergyRatingsFragmentArgs {
      // These are the same two checks as in fromBundle. A key that is absent and a key set
      // explicitly to null produce different messages.
      val __energyImageUrl : String?
      if (savedStateHandle.contains("energyImageUrl")) {
        __energyImageUrl = savedStateHandle["energyImageUrl"]
        if (__energyImageUrl == null) {
          throw IllegalArgumentException("Argument \"energyImageUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"energyImageUrl\" is missing and does not have an android:defaultValue")
      }
      return MarketplacePdpEnergyRatingsFragmentArgs(__energyImageUrl)
    }
  }
}
