/*
 * Builds the NavDirections the home recommendation screen can navigate with. One action is local
 * to this screen and carries no arguments. The rest forward their arguments unchanged to the
 * method of the same name in NavGraphDirections and return its result.
 */
package com.zalrelio.marketplace.home.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrelio.marketplace.NavGraphDirections;
import com.zalrelio.marketplace.R;

public class MarketplaceHomeRecommendationFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private MarketplaceHomeRecommendationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMarketplaceHomeRecommendationFragmentToSearchFragmentMarketplace(
      ) {
    // ActionOnlyNavDirections holds just the action id, so the search screen receives no arguments
    // from this action.
    return new ActionOnlyNavDirections(R.id.action_marketplaceHomeRecommendationFragment_to_searchFragmentMarketplace);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchImageGallery actionLaunchImageGallery(@NonNull
      String[] imageUrls, int currentPosition, int totalImagesCount) {
    // Passes all three values straight through to the global action of the same name, with no
    // checks here.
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
