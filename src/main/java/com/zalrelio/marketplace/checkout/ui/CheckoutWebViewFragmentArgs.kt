/*
 * Holds the three navigation arguments of the checkout web view screen and converts them to and
 * from a Bundle and a SavedStateHandle under the same string keys. Both readers fall back to the
 * constructor defaults (false, false, empty string) when a key is absent. A key that is present
 * but holds null is rejected with an exception instead. The key names must stay identical across
 * all four conversion methods, or values written by one will not be read by another.
 */
package com.zalrelio.marketplace.checkout.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CheckoutWebViewFragmentArgs(
  val navigateToCart: Boolean = false,
  val addCartToNavigation: Boolean = false,
  val queryParams: String = ""
) : NavArgs {
  /**
   * Every key is always written, so fromBundle on the result never takes its default branches.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("navigateToCart", this.navigateToCart)
    result.putBoolean("addCartToNavigation", this.addCartToNavigation)
    result.putString("queryParams", this.queryParams)
    return result
  }

  /**
   * As with toBundle, all three keys are always set, so fromSavedStateHandle on this handle reads
   * back exactly these values.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("navigateToCart", this.navigateToCart)
    result.set("addCartToNavigation", this.addCartToNavigation)
    result.set("queryParams", this.queryParams)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutWebViewFragmentArgs {
      // The class loader is set before any key is read so the bundle can unparcel its contents
      // with this module's classes.
      bundle.classLoader = CheckoutWebViewFragmentArgs::class.java.classLoader
      val __navigateToCart : Boolean
      // A missing key gives false, the same as the constructor default, so fromBundle(Bundle())
      // equals CheckoutWebViewFragmentArgs().
      if (bundle.containsKey("navigateToCart")) {
        __navigateToCart = bundle.getBoolean("navigateToCart")
      } else {
        __navigateToCart = false
      }
      val __addCartToNavigation : Boolean
      if (bundle.containsKey("addCartToNavigation")) {
        __addCartToNavigation = bundle.getBoolean("addCartToNavigation")
      } else {
        __addCartToNavigation = false
      }
      val __queryParams : String
      if (bundle.containsKey("queryParams")) {
        // getString returns null both for a stored null and for a value of another type under this
        // key, and either case throws below instead of using the default.
        val queryParamsArgument : String? = bundle.getString("queryParams")
        if (queryParamsArgument == null) {
          throw IllegalArgumentException("Argument \"queryParams\" is marked as non-null but was passed a null value.")
        } else {
          __queryParams = queryParamsArgument
        }
      } else {
        __queryParams = ""
      }
      return CheckoutWebViewFragmentArgs(__navigateToCart, __addCartToNavigation,
          __queryParams)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutWebViewFragmentArgs {
      // The variable is nullable because the handle's get returns T?. The check below turns a
      // stored null into an exception, while an absent key still gets false.
      val __navigateToCart : Boolean?
      if (savedStateHandle.contains("navigateToCart")) {
        __navigateToCart = savedStateHandle["navigateToCart"]
        if (__navigateToCart == null) {
          throw IllegalArgumentException("Argument \"navigateToCart\" of type boolean does not support null values")
        }
      } else {
        __navigateToCart = false
      }
      val __addCartToNavigation : Boolean?
      if (savedStateHandle.contains("addCartToNavigation")) {
        __addCartToNavigation = savedStateHandle["addCartToNavigation"]
        if (__addCartToNavigation == null) {
          throw IllegalArgumentException("Argument \"addCartToNavigation\" of type boolean does not support null values")
        }
      } else {
        __addCartToNavigation = false
      }
      val __queryParams : String?
      if (savedStateHandle.contains("queryParams")) {
        __queryParams = savedStateHandle["queryParams"]
        if (__queryParams == null) {
          throw IllegalArgumentException("Argument \"queryParams\" is marked as non-null but was passed a null value")
        }
      } else {
        __queryParams = ""
      }
      return CheckoutWebViewFragmentArgs(__navigateToCart, __addCartToNavigation, __queryParams)
    }
  }
}
