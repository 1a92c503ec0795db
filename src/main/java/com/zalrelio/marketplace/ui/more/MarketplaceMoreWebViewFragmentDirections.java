/*
 * Hands out the navigation actions reachable from the more web view screen. Every method forwards
 * its arguments unchanged to NavGraphDirections and returns the object that call builds, so the
 * class holds no state and needs no call order.
 */
package com.zalrelio.marketplace.ui.more;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrelio.marketplace.NavGraphDirections;

public class MarketplaceMoreWebViewFragmentDirections {
  /**
   * Private, so the class is only used through its static methods and is never instantiated.
   */
  private MarketplaceMoreWebViewFragmentDirections() {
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
   * No range check happens here; position and targetIndex reach NavGraphDirections exactly as
   * given, and imageUrls is passed on as the same array reference.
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
