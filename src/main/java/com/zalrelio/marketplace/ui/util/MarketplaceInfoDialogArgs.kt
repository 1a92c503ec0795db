/*
 * Holds the three arguments of the info dialog and converts them to and from a Bundle or a
 * SavedStateHandle under the keys info, roundedType and minWidth. The to- methods write every
 * field. The from- methods read the fields back, require info, and fill in false for roundedType
 * and 0 for minWidth when those keys are absent, so a toBundle then fromBundle round trip yields
 * an equal object.
 */
package com.zalrelio.marketplace.ui.util

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MarketplaceInfoDialogArgs(
  val info: String,
  val roundedType: Boolean = false,
  val minWidth: Int = 0
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putString("info", this@MarketplaceInfoDialogArgs.info)
    putBoolean("roundedType", this@MarketplaceInfoDialogArgs.roundedType)
    putInt("minWidth", this@MarketplaceInfoDialogArgs.minWidth)
  }

  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    set("info", this@MarketplaceInfoDialogArgs.info)
    set("roundedType", this@MarketplaceInfoDialogArgs.roundedType)
    set("minWidth", this@MarketplaceInfoDialogArgs.minWidth)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MarketplaceInfoDialogArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = MarketplaceInfoDialogArgs::class.java.classLoader
      val __info : String?
      if (bundle.containsKey("info")) {
        __info = bundle.getString("info")
        if (__info == null) {
          throw
              IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
      }
      val __roundedType : Boolean
      // Bundle.getBoolean and getInt give no way to tell a stored null apart, so here only the
      // key's presence decides between the stored value and the default.
      if (bundle.containsKey("roundedType")) {
        __roundedType = bundle.getBoolean("roundedType")
      } else {
        __roundedType = false
      }
      val __minWidth : Int
      if (bundle.containsKey("minWidth")) {
        __minWidth = bundle.getInt("minWidth")
      } else {
        __minWidth = 0
      }
      return MarketplaceInfoDialogArgs(__info, __roundedType, __minWidth)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MarketplaceInfoDialogArgs {
      val __info : String?
      if (savedStateHandle.contains("info")) {
        __info = savedStateHandle["info"]
        if (__info == null) {
          throw
              IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, this path keeps the value nullable so that a key mapped to null is
      // rejected: a handle holding minWidth mapped to null throws, while one lacking minWidth
      // yields 0.
      val __roundedType : Boolean?
      if (savedStateHandle.contains("roundedType")) {
        __roundedType = savedStateHandle["roundedType"]
        if (__roundedType == null) {
          throw
              IllegalArgumentException("Argument \"roundedType\" of type boolean does not support null values")
        }
      } else {
        __roundedType = false
      }
      val __minWidth : Int?
      if (savedStateHandle.contains("minWidth")) {
        __minWidth = savedStateHandle["minWidth"]
        if (__minWidth == null) {
          throw
              IllegalArgumentException("Argument \"minWidth\" of type integer does not support null values")
        }
      } else {
        __minWidth = 0
      }
      return MarketplaceInfoDialogArgs(__info, __roundedType, __minWidth)
    }
  }
}
