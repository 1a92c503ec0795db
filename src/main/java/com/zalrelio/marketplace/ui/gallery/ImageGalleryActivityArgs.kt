/*
 * Carries the gallery's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "imageUrls", "closeButtonRes" and "initialIndex". The writers
 * and the readers in the companion form matched pairs, so a key renamed on one side must be
 * renamed on the other. All three arguments are required: each reader throws
 * IllegalArgumentException when a key is absent, and also when a value that can be stored as null
 * is null.
 */
package com.zalrelio.marketplace.ui.gallery

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * initialIndex is a zero-based pager position, and closeButtonRes is compared against the close
 * button constants of ImageGalleryActivity.
 */
data class ImageGalleryActivityArgs(
  val imageUrls: Array<String>,
  val closeButtonRes: Int,
  val initialIndex: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("imageUrls", this.imageUrls)
    result.putInt("closeButtonRes", this.closeButtonRes)
    result.putInt("initialIndex", this.initialIndex)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Values go into the handle as they are, so the string array is stored under its key without
    // being wrapped.
    result.set("imageUrls", this.imageUrls)
    result.set("closeButtonRes", this.closeButtonRes)
    result.set("initialIndex", this.initialIndex)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImageGalleryActivityArgs {
      // The class loader is set before any read so that values unparcel with this class's loader.
      bundle.classLoader = ImageGalleryActivityArgs::class.java.classLoader
      val __imageUrls : Array<String>?
      if (bundle.containsKey("imageUrls")) {
        // A present key whose value is null, or is not a string array, yields null here and is
        // rejected just below.
        __imageUrls = bundle.getStringArray("imageUrls")
        if (__imageUrls == null) {
          throw IllegalArgumentException("Argument \"imageUrls\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrls\" is missing and does not have an android:defaultValue")
      }
      val __closeButtonRes : Int
      if (bundle.containsKey("closeButtonRes")) {
        // getInt cannot return null, so for an Int the presence check alone is enough.
        __closeButtonRes = bundle.getInt("closeButtonRes")
      } else {
        throw IllegalArgumentException("Required argument \"closeButtonRes\" is missing and does not have an android:defaultValue")
      }
      val __initialIndex : Int
      if (bundle.containsKey("initialIndex")) {
        __initialIndex = bundle.getInt("initialIndex")
      } else {
        throw IllegalArgumentException("Required argument \"initialIndex\" is missing and does not have an android:defaultValue")
      }
      return ImageGalleryActivityArgs(__imageUrls,
          __closeButtonRes, __initialIndex)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ImageGalleryActivityArgs {
      val __imageUrls : Array<String>?
      if (savedStateHandle.contains("imageUrls")) {
        // The typed get casts whatever is stored under the key to the declared type without
        // checking it.
        __imageUrls = savedStateHandle["imageUrls"]
        if (__imageUrls == null) {
          throw IllegalArgumentException("Argument \"imageUrls\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrls\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable, unlike the Bundle path, because a SavedStateHandle can hold null under
      // a present key, which is rejected below.
      val __closeButtonRes : Int?
      if (savedStateHandle.contains("closeButtonRes")) {
        __closeButtonRes = savedStateHandle["closeButtonRes"]
        if (__closeButtonRes == null) {
          throw IllegalArgumentException("Argument \"closeButtonRes\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"closeButtonRes\" is missing and does not have an android:defaultValue")
      }
      val __initialIndex : Int?
      if (savedStateHandle.contains("initialIndex")) {
        __initialIndex = savedStateHandle["initialIndex"]
        if (__initialIndex == null) {
          throw IllegalArgumentException("Argument \"initialIndex\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialIndex\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three checks pass, so the nullable locals are smart-cast to non-null
      // here.
      return ImageGalleryActivityArgs(__imageUrls, __closeButtonRes, __initialIndex)
    }
  }
}
