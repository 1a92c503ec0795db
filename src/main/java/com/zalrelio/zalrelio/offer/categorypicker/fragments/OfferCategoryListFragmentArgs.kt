/*
 * Carries the two navigation arguments of the offer category list screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same keys, "cycleType" and "isFromHome". The
 * companion readers are the inverse of toBundle and toSavedStateHandle, so changing a key in one
 * place means changing it in all four.
 */
package com.zalrelio.zalrelio.offer.categorypicker.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * cycleType is nullable but still required: both readers throw when the key is absent, yet accept
 * a key that is present with a null value, so a stored null comes back as null.
 */
data class OfferCategoryListFragmentArgs(
  val cycleType: String?,

  val isFromHome: Boolean = false
) : NavArgs {

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cycleType", this.cycleType)
    result.putBoolean("isFromHome", this.isFromHome)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["cycleType"] = this.cycleType
    result["isFromHome"] = this.isFromHome
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OfferCategoryListFragmentArgs {
      // Sets this class's loader so the bundle can unmarshal any stored values before the keys are
      // read.
      bundle.setClassLoader(OfferCategoryListFragmentArgs::class.java.classLoader)
      val __cycleType : String?
      if (bundle.containsKey("cycleType")) {
        __cycleType = bundle.getString("cycleType")
      } else {
        throw IllegalArgumentException("Required argument \"cycleType\" is missing and does not have an android:defaultValue")
      }
      val __isFromHome : Boolean
      // A missing isFromHome falls back to false, the same default as the constructor, so
      // round-tripping false and omitting the key give equal args.
      if (bundle.containsKey("isFromHome")) {
        __isFromHome = bundle.getBoolean("isFromHome")
      } else {
        __isFromHome = false
      }
      return OfferCategoryListFragmentArgs(__cycleType, __isFromHome)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferCategoryListFragmentArgs {
      val __cycleType : String?
      if (savedStateHandle.contains("cycleType")) {
        __cycleType = savedStateHandle["cycleType"]
      } else {
        throw IllegalArgumentException("Required argument \"cycleType\" is missing and does not have an android:defaultValue")
      }
      val __isFromHome : Boolean?
      if (savedStateHandle.contains("isFromHome")) {
        __isFromHome = savedStateHandle["isFromHome"]
        // Only the SavedStateHandle path needs this check, because Bundle.getBoolean returns a
        // primitive and cannot yield null.
        if (__isFromHome == null) {
          throw IllegalArgumentException("""Argument "isFromHome" of type boolean does not support null values""")
        }
      } else {
        __isFromHome = false
      }
      return OfferCategoryListFragmentArgs(__cycleType, __isFromHome)
    }
  }
}
