/*
 * Holds the error dialog's arguments and converts them to and from a Bundle and a
 * SavedStateHandle, using one string key per property. The four resource ids are required. The
 * three flags default to false in the constructor, and in both from-methods when their key is
 * absent. toBundle with fromBundle, and toSavedStateHandle with fromSavedStateHandle, form round
 * trips only while the key names stay the same across all four methods.
 */
package com.zalrelio.marketplace.ui.util

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * icon must be a drawable resource id, and title, message and primaryButton must be string
 * resource ids. The dialog passes them straight to getDrawable and getString, so a wrong id fails
 * only when the dialog builds its view.
 */
data class MarketplaceErrorDialogArgs(
  @DrawableRes
  val icon: Int,
  @StringRes
  val title: Int,
  @StringRes
  val message: Int,
  @StringRes
  val primaryButton: Int,
  val hasCancelButton: Boolean = false,
  val closeButtonVisibility: Boolean = false,
  val onRetry: Boolean = false,
) : NavArgs {
  /**
   * Writes every property, including flags left at false, so fromBundle never needs its defaults
   * for a bundle made here.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("icon", this.icon)
    result.putInt("title", this.title)
    result.putInt("message", this.message)
    result.putInt("primaryButton", this.primaryButton)
    result.putBoolean("hasCancelButton", this.hasCancelButton)
    result.putBoolean("closeButtonVisibility", this.closeButtonVisibility)
    result.putBoolean("onRetry", this.onRetry)
    return result
  }

  /**
   * Uses the same keys as toBundle and stores non-null values, so a handle made here passes the
   * null checks in fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["icon"] = this.icon
    result["title"] = this.title
    result["message"] = this.message
    result["primaryButton"] = this.primaryButton
    result["hasCancelButton"] = this.hasCancelButton
    result["closeButtonVisibility"] = this.closeButtonVisibility
    result["onRetry"] = this.onRetry
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MarketplaceErrorDialogArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = MarketplaceErrorDialogArgs::class.java.classLoader
      val __icon : Int
      // A missing required key throws instead of taking getInt's fallback of 0. For example, a
      // bundle holding only title, message and primaryButton fails here on icon.
      if (bundle.containsKey("icon")) {
        __icon = bundle.getInt("icon")
      } else {
        throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
      }
      val __title : Int
      if (bundle.containsKey("title")) {
        __title = bundle.getInt("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __message : Int
      if (bundle.containsKey("message")) {
        __message = bundle.getInt("message")
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      val __primaryButton : Int
      if (bundle.containsKey("primaryButton")) {
        __primaryButton = bundle.getInt("primaryButton")
      } else {
        throw IllegalArgumentException("Required argument \"primaryButton\" is missing and does not have an android:defaultValue")
      }
      val __hasCancelButton : Boolean
      // For an optional flag, an absent key yields false, matching the constructor default, and a
      // present key is read as stored.
      if (bundle.containsKey("hasCancelButton")) {
        __hasCancelButton = bundle.getBoolean("hasCancelButton")
      } else {
        __hasCancelButton = false
      }
      val __closeButtonVisibility : Boolean
      if (bundle.containsKey("closeButtonVisibility")) {
        __closeButtonVisibility = bundle.getBoolean("closeButtonVisibility")
      } else {
        __closeButtonVisibility = false
      }
      val __onRetry : Boolean
      if (bundle.containsKey("onRetry")) {
        __onRetry = bundle.getBoolean("onRetry")
      } else {
        __onRetry = false
      }
      return MarketplaceErrorDialogArgs(__icon, __title, __message, __primaryButton,
          __hasCancelButton, __closeButtonVisibility, __onRetry)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MarketplaceErrorDialogArgs {
      // Nullable so the stored value can be checked, because a handle can hold a key mapped to
      // null.
      val __icon : Int?
      if (savedStateHandle.contains("icon")) {
        __icon = savedStateHandle["icon"]
        // A key that is present but mapped to null gets its own error, separate from the
        // missing-key error.
        if (__icon == null) {
          throw IllegalArgumentException("Argument \"icon\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
      }
      val __title : Int?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __message : Int?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle["message"]
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      val __primaryButton : Int?
      if (savedStateHandle.contains("primaryButton")) {
        __primaryButton = savedStateHandle["primaryButton"]
        if (__primaryButton == null) {
          throw IllegalArgumentException("Argument \"primaryButton\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"primaryButton\" is missing and does not have an android:defaultValue")
      }
      val __hasCancelButton : Boolean?
      if (savedStateHandle.contains("hasCancelButton")) {
        __hasCancelButton = savedStateHandle["hasCancelButton"]
        // For flags, an explicit null is rejected even though an absent key falls back to false,
        // so the two cases behave differently.
        if (__hasCancelButton == null) {
          throw IllegalArgumentException("Argument \"hasCancelButton\" of type boolean does not support null values")
        }
      } else {
        __hasCancelButton = false
      }
      val __closeButtonVisibility : Boolean?
      if (savedStateHandle.contains("closeButtonVisibility")) {
        __closeButtonVisibility = savedStateHandle["closeButtonVisibility"]
        if (__closeButtonVisibility == null) {
          throw IllegalArgumentException("Argument \"closeButtonVisibility\" of type boolean does not support null values")
        }
      } else {
        __closeButtonVisibility = false
      }
      val __onRetry : Boolean?
      if (savedStateHandle.contains("onRetry")) {
        __onRetry = savedStateHandle["onRetry"]
        if (__onRetry == null) {
          throw IllegalArgumentException("Argument \"onRetry\" of type boolean does not support null values")
        }
      } else {
        __onRetry = false
      }
      // The null checks above smart-cast the nullable locals, so they pass as non-null constructor
      // arguments.
      return MarketplaceErrorDialogArgs(__icon, __title, __message, __primaryButton,
          __hasCancelButton, __closeButtonVisibility, __onRetry)
    }
  }
}
