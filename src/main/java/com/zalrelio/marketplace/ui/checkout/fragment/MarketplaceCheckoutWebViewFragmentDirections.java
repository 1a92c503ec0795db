/*
 * Provides navigation actions from the checkout web view screen; the global ones forward to
 * NavGraphDirections, while the order confirmation action is built here.
 * ActionLaunchOrderConfirmation stores a transfer code and a payment-pending flag in a map and
 * lets callers change them through chainable setters. It turns them into a Bundle when navigation
 * asks for its arguments, using the keys transfer_code and is_payment_pending that
 * MarketplaceOrderConfirmationFragmentArgs reads. Equality and hashing take in both values and the
 * action id.
 */
package com.zalrelio.marketplace.ui.checkout.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrelio.marketplace.NavGraphDirections;
import com.zalrelio.marketplace.R;

import java.util.HashMap;

public class MarketplaceCheckoutWebViewFragmentDirections {
  private MarketplaceCheckoutWebViewFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchImageGallery actionLaunchImageGallery(@NonNull
      String[] imageUrls, int currentPosition, int totalImagesCount) {
    return NavGraphDirections.actionLaunchImageGallery(imageUrls, currentPosition, totalImagesCount);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchProductDetails actionLaunchProductDetails(@NonNull
      String productId) {
    return NavGraphDirections.actionLaunchProductDetails(productId);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchSellerDetails actionLaunchSellerDetails(@NonNull
      String sellerSlug) {
    return NavGraphDirections.actionLaunchSellerDetails(sellerSlug);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchSearchResults actionLaunchSearchResults(
      @NonNull String pageDimensionValue) {
    return NavGraphDirections.actionLaunchSearchResults(pageDimensionValue);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchCategoryTree actionLaunchCategoryTree(
      ) {
    return NavGraphDirections.actionLaunchCategoryTree();
  }

  @NonNull
  public static NavDirections actionLaunchCheckout() {
    return NavGraphDirections.actionLaunchCheckout();
  }

  @NonNull
  public static ActionLaunchOrderConfirmation actionLaunchOrderConfirmation(
      @NonNull String transferCode, boolean isPaymentPending) {
    // A null transferCode fails at once in the constructor with IllegalArgumentException, not
    // later when navigating.
    return new ActionLaunchOrderConfirmation(transferCode, isPaymentPending);
  }

  public static class ActionLaunchOrderConfirmation implements NavDirections {
    /**
     * Raw map keyed by the bundle key names; the flag is stored boxed as Boolean, so the getters
     * cast and unbox on the way out.
     */
    private final HashMap arguments = new HashMap();

    private ActionLaunchOrderConfirmation(@NonNull String transferCode,
        boolean isPaymentPending) {
      // The @NonNull annotation is not enforced at run time, so null is rejected explicitly here
      // and again in setTransferCode.
      if (transferCode == null) {
        throw new IllegalArgumentException("Argument \"transfer_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transfer_code", transferCode);
      this.arguments.put("is_payment_pending", isPaymentPending);
    }

    @NonNull
    public ActionLaunchOrderConfirmation setTransferCode(@NonNull String transferCode) {
      if (transferCode == null) {
        throw new IllegalArgumentException("Argument \"transfer_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transfer_code", transferCode);
      return this;
    }

    @NonNull
    public ActionLaunchOrderConfirmation setIsPaymentPending(boolean isPaymentPending) {
      this.arguments.put("is_payment_pending", isPaymentPending);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor puts both keys and nothing removes them, so both checks always pass and
      // the bundle always holds both arguments; a fresh Bundle is built on each call.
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
    public int getActionId() {
      return R.id.actionLaunchOrderConfirmation;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTransferCode() {
      return (String) arguments.get("transfer_code");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPaymentPending() {
      return (boolean) arguments.get("is_payment_pending");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLaunchOrderConfirmation that = (ActionLaunchOrderConfirmation) object;
      // Compares key presence before values, so an instance holding a key never equals one lacking
      // it, even where the transfer code getter would return null for both.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Uses the usual 31-multiplier fold. With transfer code hash h, a true flag and action id a,
      // the result is ((31 + h) * 31 + 1) * 31 + a, wrapping on int overflow.
      __result = 31 * __result + (getTransferCode() != null ? getTransferCode().hashCode() : 0);
      __result = 31 * __result + (getIsPaymentPending() ? 1 : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by both argument values in braces.
      return "ActionLaunchOrderConfirmation(actionId=" + getActionId() + "){"
          + "transferCode=" + getTransferCode()
          + ", isPaymentPending=" + getIsPaymentPending()
          + "}";
    }
  }
}
