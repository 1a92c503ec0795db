/*
 * Hands out the navigation actions reachable from the product reviews screen. Every method
 * forwards its arguments unchanged to NavGraphDirections and returns the object that call builds,
 * so the class holds no state and needs no call order.
 */
package com.zalrelio.marketplace.ui.pdp.reviews;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrelio.marketplace.NavGraphDirections;

public class MarketplacePdpReviewsFragmentDirections {
  /**
   * Private, so the class is used only through its static methods and is never instantiated.
   */
  private MarketplacePdpReviewsFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchCategoryTree actionLaunchCategoryTree() {
    return NavGraphDirections.actionLaunchCategoryTree();
  }

  @NonNull
  public static NavDirections actionLaunchCheckout() {
    return NavGraphDirections.actionLaunchCheckout();
  }

  /**
   * position and targetIndex are not range-checked here; they reach NavGraphDirections as given,
   * together with the same imageUrls array reference.
   */
  @NonNull
  public static NavGraphDirections.ActionLaunchImageGallery actionLaunchImageGallery(@NonNull String[] imageUrls,
      int position, int targetIndex) {
    return NavGraphDirections.actionLaunchImageGallery(imageUrls, position, targetIndex);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchProductDetails actionLaunchProductDetails(@NonNull String productId) {
    return NavGraphDirections.actionLaunchProductDetails(productId);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchSearchResults actionLaunchSearchResults(@NonNull String mQuery) {
    return NavGraphDirections.actionLaunchSearchResults(mQuery);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchSellerDetails actionLaunchSellerDetails(@NonNull String sellerId) {
    return NavGraphDirections.actionLaunchSellerDetails(sellerId);
  }
}
