/*
 * Holds the two required strings for the legal detail screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same two keys. toBundle and toSavedStateHandle write both
 * values. fromBundle and fromSavedStateHandle read them back and reject a missing key or a null
 * value with IllegalArgumentException. Any instance built by those readers therefore holds two
 * non-null strings.
 */
package com.zalrelio.marketplace.ui.more.legal

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MarketplaceLegalDetailFragmentArgs(
  public val legalDetailTitle: String,
  public val legalDetailText: String,
) : NavArgs {
  /**
   * These keys must match the ones fromBundle reads. An empty string passes the round trip
   * unchanged, since only null and absent values are rejected.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("legalDetailTitle", this.legalDetailTitle)
    result.putString("legalDetailText", this.legalDetailText)
    return result
  }

  /**
   * Uses the same keys as toBundle, so the result can be read back by fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("legalDetailTitle", this.legalDetailTitle)
    result.set("legalDetailText", this.legalDetailText)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MarketplaceLegalDetailFragmentArgs {
      // Sets the class loader before any value is read, so the bundle unparcels its contents with
      // this class's loader.
      bundle.setClassLoader(MarketplaceLegalDetailFragmentArgs::class.java.classLoader)
      // Declared nullable because getString returns null when a key is present but was stored with
      // a null value. That case gets its own error, distinct from a missing key.
      val __legalDetailTitle : String?
      if (bundle.containsKey("legalDetailTitle")) {
        __legalDetailTitle = bundle.getString("legalDetailTitle")
        if (__legalDetailTitle == null) {
          throw IllegalArgumentException("Argument \"legalDetailTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"legalDetailTitle\" is missing and does not have an android:defaultValue")
      }
      // Checked only after the title has passed. When both keys are missing, the exception names
      // legalDetailTitle.
      val __legalDetailText : String?
      if (bundle.containsKey("legalDetailText")) {
        __legalDetailText = bundle.getString("legalDetailText")
        if (__legalDetailText == null) {
          throw IllegalArgumentException("Argument \"legalDetailText\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"legalDetailText\" is missing and does not have an android:defaultValue")
      }
      return MarketplaceLegalDetailFragmentArgs(__legalDetailTitle, __legalDetailText)
    }

    /**
     * Follows the same order and the same two checks as fromBundle, reading through
     * SavedStateHandle's indexed get.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MarketplaceLegalDetailFragmentArgs {
      val __legalDetailTitle : String?
      if (savedStateHandle.contains("legalDetailTitle")) {
        __legalDetailTitle = savedStateHandle["legalDetailTitle"]
        if (__legalDetailTitle == null) {
          throw IllegalArgumentException("Argument \"legalDetailTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"legalDetailTitle\" is missing and does not have an android:defaultValue")
      }
      val __legalDetailText : String?
      if (savedStateHandle.contains("legalDetailText")) {
        __legalDetailText = savedStateHandle["legalDetailText"]
        if (__legalDetailText == null) {
          throw IllegalArgumentException("Argument \"legalDetailText\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"legalDetailText\" is missing and does not have an android:defaultValue")
      }
      return MarketplaceLegalDetailFragmentArgs(__legalDetailTitle, __legalDetailText)
    }
  }
}
