/*
 * Carries the order confirmation screen's two arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the same two keys. Both readers need every key to be present with a
 * non-null value and throw IllegalArgumentException otherwise. A missing value therefore fails
 * when it is read and never turns into a default.
 */
package com.zalrelio.marketplace.checkout.ui.fragment

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
public data class OrderConfirmationFragmentArgs(
  public val transferCode: String,
  public val isPaymentPending: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("transfer_code", this.transferCode)
    result.putBoolean("is_payment_pending", this.isPaymentPending)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("transfer_code", this.transferCode)
    result.set("is_payment_pending", this.isPaymentPending)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderConfirmationFragmentArgs {
      bundle.setClassLoader(OrderConfirmationFragmentArgs::class.java.classLoader)
      val __transferCode : String?
      if (bundle.containsKey("transfer_code")) {
        __transferCode = bundle.getString("transfer_code")
        if (__transferCode == null) {
          throw IllegalArgumentException("Argument \"transfer_code\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transfer_code\" is missing and does not have an android:defaultValue")
      }
      val __isPaymentPending : Boolean
      if (bundle.containsKey("is_payment_pending")) {
        // getBoolean would return false for a missing key, so only the containsKey check above
        // tells absence apart from a real false.
        __isPaymentPending = bundle.getBoolean("is_payment_pending")
      } else {
        throw IllegalArgumentException("Required argument \"is_payment_pending\" is missing and does not have an android:defaultValue")
      }
      return OrderConfirmationFragmentArgs(__transferCode, __isPaymentPending)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderConfirmationFragmentArgs {
      val __transferCode : String?
      if (savedStateHandle.contains("transfer_code")) {
        __transferCode = savedStateHandle["transfer_code"]
        if (__transferCode == null) {
          throw IllegalArgumentException("Argument \"transfer_code\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transfer_code\" is missing and does not have an android:defaultValue")
      }
      // Nullable because the handle's lookup can return null. A stored null is rejected below, so
      // the constructor only ever gets a real Boolean.
      val __isPaymentPending : Boolean?
      if (savedStateHandle.contains("is_payment_pending")) {
        __isPaymentPending = savedStateHandle["is_payment_pending"]
        if (__isPaymentPending == null) {
          throw IllegalArgumentException("Argument \"is_payment_pending\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"is_payment_pending\" is missing and does not have an android:defaultValue")
      }
      return OrderConfirmationFragmentArgs(__transferCode, __isPaymentPending)
    }
  }
}
