/*
 * Carries the marketplace error dialog's nine arguments through navigation and converts them to
 * and from a Bundle and a SavedStateHandle, using the property names as keys. The two to-methods
 * write every property, nullable ones included. The companion's from-methods read those keys back,
 * so each round trip returns equal values. icon, title, message, screenName and primaryButton are
 * required, and a missing one makes either reader throw IllegalArgumentException. nextScreenName
 * falls back to null and the three flags fall back to false. Only the handle reader rejects a key
 * that is present but holds a null Int or Boolean.
 */
package com.zalrelio.marketplace.ui.error_dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Implements NavArgs; the five parameters without defaults are the ones both readers treat as
 * required, and the four with defaults are the ones they fill in when the key is absent.
 */
data class MarketplaceErrorDialogArgs(
  val icon: Int,
  val title: Int,
  val message: Int,
  val screenName: String,
  val primaryButton: Int,
  val nextScreenName: String? = null,
  val hasCancelButton: Boolean = false,
  val closeButtonVisibility: Boolean = false,
  val onRetry: Boolean = false,
) : NavArgs {
  /**
   * Builds a fresh Bundle holding every property under its own name; fromBundle reads the same
   * keys back, so renaming a key on one side only turns a required argument into an
   * IllegalArgumentException on read.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("icon", this.icon)
    result.putInt("title", this.title)
    result.putInt("message", this.message)
    result.putString("screenName", this.screenName)
    // Written even when null, so the key is present and fromBundle gets null back from getString,
    // the same result as when the key is absent.
    result.putString("nextScreenName", this.nextScreenName)
    result.putInt("primaryButton", this.primaryButton)
    result.putBoolean("hasCancelButton", this.hasCancelButton)
    result.putBoolean("closeButtonVisibility", this.closeButtonVisibility)
    result.putBoolean("onRetry", this.onRetry)
    return result
  }

  /**
   * Mirrors toBundle key for key but stores the values in a new SavedStateHandle, the form
   * fromSavedStateHandle reads.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("icon", this.icon)
    result.set("title", this.title)
    result.set("message", this.message)
    result.set("screenName", this.screenName)
    result.set("nextScreenName", this.nextScreenName)
    result.set("primaryButton", this.primaryButton)
    result.set("hasCancelButton", this.hasCancelButton)
    result.set("closeButtonVisibility", this.closeButtonVisibility)
    result.set("onRetry", this.onRetry)
    return result
  }

  companion object {
    /**
     * Checks keys in a fixed order (icon, title, message, screenName, nextScreenName,
     * primaryButton, then the flags), so the first missing required key decides the error: a
     * bundle lacking both title and primaryButton fails naming title.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): MarketplaceErrorDialogArgs {
      val screenName: String
      val nextScreenName: String?
      val hasCancelButton: Boolean
      val closeButtonVisibility: Boolean
      val onRetry: Boolean
      // Points the bundle at this class's loader before any read, so values it has to unparcel
      // resolve their classes through that loader.
      bundle.classLoader = MarketplaceErrorDialogArgs::class.java.classLoader
      val icon: Int
      // containsKey only proves the key exists; getInt returns 0 if the stored value is null or
      // not an Int, so such an entry yields 0 rather than an error.
      if (bundle.containsKey("icon")) {
        icon = bundle.getInt("icon")
      } else {
        throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
      }
      val title: Int
      if (bundle.containsKey("title")) {
        title = bundle.getInt("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val message: Int
      if (bundle.containsKey("message")) {
        message = bundle.getInt("message")
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Int keys, a present but null value here throws, because the property is a
      // non-null String.
      if (bundle.containsKey("screenName")) {
        screenName = bundle.getString("screenName")
          ?: throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
      }
      if (bundle.containsKey("nextScreenName")) {
        nextScreenName = bundle.getString("nextScreenName")
      } else {
        nextScreenName = null
      }
      val primaryButton: Int
      if (bundle.containsKey("primaryButton")) {
        primaryButton = bundle.getInt("primaryButton")
      } else {
        throw IllegalArgumentException("Required argument \"primaryButton\" is missing and does not have an android:defaultValue")
      }
      // Absent flags default to false, matching the constructor defaults, and getBoolean also
      // gives false for a null or non-Boolean value.
      if (bundle.containsKey("hasCancelButton")) {
        hasCancelButton = bundle.getBoolean("hasCancelButton")
      } else {
        hasCancelButton = false
      }
      if (bundle.containsKey("closeButtonVisibility")) {
        closeButtonVisibility = bundle.getBoolean("closeButtonVisibility")
      } else {
        closeButtonVisibility = false
      }
      if (bundle.containsKey("onRetry")) {
        onRetry = bundle.getBoolean("onRetry")
      } else {
        onRetry = false
      }
      return MarketplaceErrorDialogArgs(icon, title, message, screenName,
          primaryButton, nextScreenName, hasCancelButton, closeButtonVisibility, onRetry)
    }

    /**
     * Same key order and required set as fromBundle, but reads boxed values, so a key that exists
     * with a null Int or Boolean is rejected instead of becoming 0 or false.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MarketplaceErrorDialogArgs {
      val screenName: String?
      val nextScreenName: String?
      val hasCancelButton: Boolean?
      val closeButtonVisibility: Boolean?
      val onRetry: Boolean?
      val icon: Int?
      if (savedStateHandle.contains("icon")) {
        icon = savedStateHandle.get<Int>("icon")
        if (icon == null) {
          throw IllegalArgumentException("Argument \"icon\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
      }
      val title: Int?
      if (savedStateHandle.contains("title")) {
        title = savedStateHandle.get<Int>("title")
        if (title == null) {
          throw IllegalArgumentException("Argument \"title\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val message: Int?
      if (savedStateHandle.contains("message")) {
        message = savedStateHandle.get<Int>("message")
        if (message == null) {
          throw IllegalArgumentException("Argument \"message\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      if (savedStateHandle.contains("screenName")) {
        screenName = savedStateHandle.get<String>("screenName")
        if (screenName == null) {
          throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
      }
      // nextScreenName alone accepts a stored null, returning it as is.
      if (savedStateHandle.contains("nextScreenName")) {
        nextScreenName = savedStateHandle.get<String>("nextScreenName")
      } else {
        nextScreenName = null
      }
      val primaryButton: Int?
      if (savedStateHandle.contains("primaryButton")) {
        primaryButton = savedStateHandle.get<Int>("primaryButton")
        if (primaryButton == null) {
          throw IllegalArgumentException("Argument \"primaryButton\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"primaryButton\" is missing and does not have an android:defaultValue")
      }
      if (savedStateHandle.contains("hasCancelButton")) {
        hasCancelButton = savedStateHandle.get<Boolean>("hasCancelButton")
        if (hasCancelButton == null) {
          throw IllegalArgumentException("Argument \"hasCancelButton\" of type boolean does not support null values")
        }
      } else {
        hasCancelButton = false
      }
      if (savedStateHandle.contains("closeButtonVisibility")) {
        closeButtonVisibility = savedStateHandle.get<Boolean>("closeButtonVisibility")
        if (closeButtonVisibility == null) {
          throw IllegalArgumentException("Argument \"closeButtonVisibility\" of type boolean does not support null values")
        }
      } else {
        closeButtonVisibility = false
      }
      if (savedStateHandle.contains("onRetry")) {
        onRetry = savedStateHandle.get<Boolean>("onRetry")
        if (onRetry == null) {
          throw IllegalArgumentException("Argument \"onRetry\" of type boolean does not support null values")
        }
      } else {
        onRetry = false
      }
      // Every required local has passed its null check by here, so smart casts let the nullable
      // locals go straight into the non-null constructor parameters.
      return MarketplaceErrorDialogArgs(icon, title, message, screenName,
          primaryButton, nextScreenName, hasCancelButton, closeButtonVisibility, onRetry)
    }
  }
}
