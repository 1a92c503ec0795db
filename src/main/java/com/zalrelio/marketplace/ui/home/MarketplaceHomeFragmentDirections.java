/*
 * Navigation actions available from the marketplace home screen. Six of the seven methods forward
 * to the shared NavGraphDirections and return its action objects, passing the product, seller,
 * search term or image arguments through unchanged. Only the search-screen action is built here,
 * as an ActionOnlyNavDirections with no arguments. The private constructor keeps the class a
 * holder of static methods.
 */
package com.zalrelio.marketplace.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrelio.marketplace.NavGraphDirections;
import com.zalrelio.marketplace.R;

public class MarketplaceHomeFragmentDirections {
  private MarketplaceHomeFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchCategoryTree actionLaunchCategoryTree() {
    return NavGraphDirections.actionLaunchCategoryTree();
  }

  @NonNull
  public static NavDirections actionLaunchCheckout() {
    return NavGraphDirections.actionLaunchCheckout();
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchImageGallery actionLaunchImageGallery(
      @NonNull String[] images, int startPosition, int endPosition) {
    // startPosition and endPosition are passed on as given, with no check against images.length
    // here.
    return NavGraphDirections.actionLaunchImageGallery(images, startPosition, endPosition);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchProductDetails actionLaunchProductDetails(
      @NonNull String productId) {
    return NavGraphDirections.actionLaunchProductDetails(productId);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchSearchResults actionLaunchSearchResults(
      @NonNull String searchTerm) {
    return NavGraphDirections.actionLaunchSearchResults(searchTerm);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchSellerDetails actionLaunchSellerDetails(
      @NonNull String sellerId) {
    return NavGraphDirections.actionLaunchSellerDetails(sellerId);
  }

  @NonNull
  public static NavDirections actionMarketplaceHomeFragmentToSearchFragmentMarketplace() {
    return new ActionOnlyNavDirections(R.id.action_marketplaceHomeFragment_to_searchFragmentMarketplace);
  }
}
