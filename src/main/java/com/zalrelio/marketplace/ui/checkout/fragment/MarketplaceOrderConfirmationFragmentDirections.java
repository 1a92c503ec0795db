/*
 * Provides the navigation actions from the order confirmation screen. Two are local actions
 * without arguments, identified by ids naming the home and more screens. The rest forward
 * unchanged to the matching global actions in NavGraphDirections.
 */
package com.zalrelio.marketplace.ui.checkout.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrelio.marketplace.NavGraphDirections;
import com.zalrelio.marketplace.R;

public class MarketplaceOrderConfirmationFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private MarketplaceOrderConfirmationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMarketplaceOrderConfirmationFragmentToMarketplaceHomeFragment(
      ) {
    // Carries only the action id, so getArguments on it gives an empty Bundle and the target
    // screen gets no arguments.
    return new ActionOnlyNavDirections(R.id.action_marketplaceOrderConfirmationFragment_to_marketplaceHomeFragment);
  }

  @NonNull
  public static NavDirections actionMarketplaceOrderConfirmationFragmentToMarketplaceMoreFragment(
      ) {
    // Like the home action, builds a fresh argument-free direction on every call.
    return new ActionOnlyNavDirections(R.id.action_marketplaceOrderConfirmationFragment_to_marketplaceMoreFragment);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchImageGallery actionLaunchImageGallery(@NonNull
      String[] imageUrls, int currentPosition, int totalImagesCount) {
    // Forwards the image URLs, position and count unchanged to the global action.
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
    // Calls the global checkout action, which takes no parameters.
    return NavGraphDirections.actionLaunchCheckout();
  }
}
