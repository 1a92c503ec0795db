/*
 * Holds the arguments for the order confirmation screen: a required transfer code and a required
 * payment-pending flag. Instances come from a Bundle through fromBundle, from a SavedStateHandle
 * through fromSavedStateHandle, or from the Builder. Both readers throw IllegalArgumentException
 * when either key is missing or the code is null, so every instance they return holds both values.
 * toBundle writes the same two keys back, so passing its result to fromBundle gives an equal
 * instance.
 */
package com.zalrelio.marketplace.ui.checkout.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MarketplaceOrderConfirmationFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument names; the getters cast the stored String and unbox the stored Boolean.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; the two readers below are its only callers and fill it.
   */
  private MarketplaceOrderConfirmationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MarketplaceOrderConfirmationFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so later setter calls on the
    // builder leave built instances unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MarketplaceOrderConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MarketplaceOrderConfirmationFragmentArgs __result = new MarketplaceOrderConfirmationFragmentArgs();
    // Sets the class loader before any value is read, so the bundle unparcels its contents with
    // this app's classes.
    bundle.setClassLoader(MarketplaceOrderConfirmationFragmentArgs.class.getClassLoader());
    // An absent key and a key present with a null value both throw, but with different messages.
    if (bundle.containsKey("transfer_code")) {
      String transferCode;
      transferCode = bundle.getString("transfer_code");
      if (transferCode == null) {
        throw new IllegalArgumentException("Argument \"transfer_code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("transfer_code", transferCode);
    } else {
      throw new IllegalArgumentException("Required argument \"transfer_code\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("is_payment_pending")) {
      boolean isPaymentPending;
      // Presence was checked first, so the false default of getBoolean comes back only when the
      // stored value is not a boolean.
      isPaymentPending = bundle.getBoolean("is_payment_pending");
      __result.arguments.put("is_payment_pending", isPaymentPending);
    } else {
      throw new IllegalArgumentException("Required argument \"is_payment_pending\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MarketplaceOrderConfirmationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MarketplaceOrderConfirmationFragmentArgs __result = new MarketplaceOrderConfirmationFragmentArgs();
    if (savedStateHandle.contains("transfer_code")) {
      String transferCode;
      // SavedStateHandle.get is generic, so a stored value of another type fails with
      // ClassCastException at this assignment.
      transferCode = savedStateHandle.get("transfer_code");
      if (transferCode == null) {
        throw new IllegalArgumentException("Argument \"transfer_code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("transfer_code", transferCode);
    } else {
      throw new IllegalArgumentException("Required argument \"transfer_code\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("is_payment_pending")) {
      boolean isPaymentPending;
      // Unboxing here means a key stored with a null value throws NullPointerException rather than
      // the IllegalArgumentException used for a missing key.
      isPaymentPending = savedStateHandle.get("is_payment_pending");
      __result.arguments.put("is_payment_pending", isPaymentPending);
    } else {
      throw new IllegalArgumentException("Required argument \"is_payment_pending\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTransferCode() {
    return (String) arguments.get("transfer_code");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPaymentPending() {
    // Unboxes the stored Boolean, which the readers and the Builder always set.
    return (boolean) arguments.get("is_payment_pending");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Builds a new Bundle on each call, using the same keys that fromBundle reads.
    Bundle __result = new Bundle();
    if (arguments.containsKey("transfer_code")) {
      String transferCode = (String) arguments.get("transfer_code");
      __result.putString("transfer_code", transferCode);
    }
    if (arguments.containsKey("is_payment_pending")) {
      boolean isPaymentPending = (boolean) arguments.get("is_payment_pending");
      __result.putBoolean("is_payment_pending", isPaymentPending);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MarketplaceOrderConfirmationFragmentArgs that = (MarketplaceOrderConfirmationFragmentArgs) object;
    // Same comparison as the navigation action's equals, minus the action id: key presence, then
    // the transfer code by equals, then the flag.
    if (arguments.containsKey("transfer_code") != that.arguments.containsKey("transfer_code")) {
      return false;
    }
    if (getTransferCode() != null ? !getTransferCode().equals(that.getTransferCode()) : that.getTransferCode() != null) {
      return false;
    }
    if (arguments.containsKey("is_payment_pending") != that.arguments.containsKey("is_payment_pending")) {
      return false;
    }
    if (getIsPaymentPending() != that.getIsPaymentPending()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // With transfer code hash h and a false flag, the result is (31 + h) * 31, wrapping on int
    // overflow.
    __result = 31 * __result + (getTransferCode() != null ? getTransferCode().hashCode() : 0);
    __result = 31 * __result + (getIsPaymentPending() ? 1 : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "MarketplaceOrderConfirmationFragmentArgs{"
        + "transferCode=" + getTransferCode()
        + ", isPaymentPending=" + getIsPaymentPending()
        + "}";
  }

  /**
   * Creates or changes arguments without going through a Bundle; build hands the map to the
   * copying constructor.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MarketplaceOrderConfirmationFragmentArgs original) {
      // Starts from an existing instance's values so that single fields can then be changed with
      // the setters.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String transferCode, boolean isPaymentPending) {
      // Rejects null at run time since @NonNull is not enforced; setTransferCode checks the same
      // way.
      if (transferCode == null) {
        throw new IllegalArgumentException("Argument \"transfer_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transfer_code", transferCode);
      this.arguments.put("is_payment_pending", isPaymentPending);
    }

    @NonNull
    public MarketplaceOrderConfirmationFragmentArgs build() {
      MarketplaceOrderConfirmationFragmentArgs result = new MarketplaceOrderConfirmationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTransferCode(@NonNull String transferCode) {
      if (transferCode == null) {
        throw new IllegalArgumentException("Argument \"transfer_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transfer_code", transferCode);
      return this;
    }

    @NonNull
    public Builder setIsPaymentPending(boolean isPaymentPending) {
      this.arguments.put("is_payment_pending", isPaymentPending);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTransferCode() {
      return (String) arguments.get("transfer_code");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPaymentPending() {
      // Unboxes the stored Boolean, which both constructors set.
      return (boolean) arguments.get("is_payment_pending");
    }
  }
}
