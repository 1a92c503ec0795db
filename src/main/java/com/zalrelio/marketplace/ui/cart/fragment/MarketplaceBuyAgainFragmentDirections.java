/*
 * Exposes the navigation actions available from the buy-again screen, all of them global actions.
 * Each method passes its arguments straight to the method of the same name in NavGraphDirections
 * and returns its result, so this screen adds no actions or arguments of its own.
 */
package com.zalrelio.marketplace.ui.cart.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrelio.marketplace.NavGraphDirections;

public class MarketplaceBuyAgainFragmentDirections {
  /**
   * Private so no instances are made; only the static methods are used.
   */
  private MarketplaceBuyAgainFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchImageGallery actionLaunchImageGallery(@NonNull
      String[] imageUrls, int currentPosition, int totalImagesCount) {
    // Forwards the image URLs, position and count without checking them here.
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
}
