/*
 * Holds the two required strings for the seller info screen, title and html, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "title" and "html". The to* methods
 * always write both keys. The from* methods need both keys present with non-null values and throw
 * IllegalArgumentException otherwise. Title is checked before html, so input that lacks both keys
 * reports title as missing.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
public data class MarketplaceSellerInfoDetailFragmentArgs(
  public val `title`: String,
  public val html: String,
) : NavArgs {
  /**
   * Both keys are always written, so passing the result to fromBundle succeeds.
   */
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("title", this.`title`)
    __result.putString("html", this.html)
    return __result
  }

  /**
   * This mirrors toBundle, so fromSavedStateHandle accepts its result.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["title"] = this.`title`
    __result["html"] = this.html
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MarketplaceSellerInfoDetailFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel its contents.
      bundle.setClassLoader(MarketplaceSellerInfoDetailFragmentArgs::class.java.classLoader)
      val `title` : String?
      if (bundle.containsKey("title")) {
        // getString returns null both for a stored null and for a value that is not a String, so
        // both cases fail the check below.
        `title` = bundle.getString("title")
        if (`title` == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val html : String?
      if (bundle.containsKey("html")) {
        html = bundle.getString("html")
        if (html == null) {
          throw IllegalArgumentException("Argument \"html\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"html\" is missing and does not have an android:defaultValue")
      }
      // This is reached only after both checks have passed, so the constructor always receives
      // non-null strings.
      return MarketplaceSellerInfoDetailFragmentArgs(`title`, html)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MarketplaceSellerInfoDetailFragmentArgs {
      // contains tells a missing key apart from a key stored with a null value, which is why the
      // two cases give different errors.
      val `title` : String?
      if (savedStateHandle.contains("title")) {
        `title` = savedStateHandle["title"]
        if (`title` == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val html : String?
      if (savedStateHandle.contains("html")) {
        html = savedStateHandle["html"]
        if (html == null) {
          throw IllegalArgumentException("Argument \"html\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"html\" is missing and does not have an android:defaultValue")
      }
      // This is reached only when both keys hold non-null values.
      return MarketplaceSellerInfoDetailFragmentArgs(`title`, html)
    }
  }
}
