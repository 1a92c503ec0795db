/*
 * Gives the wishlist screen its navigation actions by forwarding each factory to the matching
 * graph-wide action in NavGraphDirections. Callers can then build checkout, image gallery,
 * product, search and seller navigations from this screen's directions class. Each method passes
 * its arguments through unchanged and returns the graph's own action object.
 */
package com.zalrelio.marketplace.ui.wishlist.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrelio.marketplace.NavGraphDirections;

public class MarketplaceWishlistFragmentDirections {
  /**
   * The private constructor blocks instantiation, so the class is used only through its static
   * factories.
   */
  private MarketplaceWishlistFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLaunchCheckout() {
    // Checkout takes no arguments, so the plain NavDirections type is returned.
    return NavGraphDirections.actionLaunchCheckout();
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchImageGallery actionLaunchImageGallery(
      @NonNull String[] galleryImages, int clickedIndex, int startingIndex) {
    // The arguments must stay in the order the global gallery action expects: images, clicked
    // index, then starting index.
    return NavGraphDirections.actionLaunchImageGallery(galleryImages, clickedIndex, startingIndex);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchProductDetails actionLaunchProductDetails(@NonNull String productId) {
    return NavGraphDirections.actionLaunchProductDetails(productId);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchSearchResults actionLaunchSearchResults(@NonNull String search) {
    return NavGraphDirections.actionLaunchSearchResults(search);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchSellerDetails actionLaunchSellerDetails(@NonNull String sellerId) {
    return NavGraphDirections.actionLaunchSellerDetails(sellerId);
  }
}
