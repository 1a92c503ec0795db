/*
 * Builds the navigation actions that leave the search filter screen. One action carries a clicked
 * item position to the filter selection destination. The other four hand back the app-wide launch
 * actions for checkout, image gallery, product details and seller details from NavGraphDirections.
 * Each result is a NavDirections that can be given to a NavController, which reads getActionId for
 * the route and getArguments for the Bundle. The argument is stored under the key
 * "ItemClickedPos", which is the same key the filter selection args class reads back.
 */
package com.zalrelio.marketplace.ui.search.filter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrelio.marketplace.NavGraphDirections;
import com.zalrelio.marketplace.R;

import java.util.HashMap;

public class MarketplaceSearchFilterFragmentDirections {
  /**
   * Private so that no instance can be made; every member is static.
   */
  private MarketplaceSearchFilterFragmentDirections() {
  }

  @NonNull
  public static ActionSearchResultsFragmentMarketplaceToMarketplaceSearchFilterSelectionFragment actionSearchResultsFragmentMarketplaceToMarketplaceSearchFilterSelectionFragment(
      int ItemClickedPos) {
    // The position is stored in the constructor, so any action obtained here already holds the key
    // that getArguments and getItemClickedPos read.
    return new ActionSearchResultsFragmentMarketplaceToMarketplaceSearchFilterSelectionFragment(ItemClickedPos);
  }

  @NonNull
  public static NavDirections actionLaunchCheckout() {
    // The shared launch actions are forwarded unchanged, so this screen can reach the global
    // destinations through its own directions class.
    return NavGraphDirections.actionLaunchCheckout();
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchImageGallery actionLaunchImageGallery(@NonNull String[] imageUrls,
      int orientation, int startPosition) {
    return NavGraphDirections.actionLaunchImageGallery(imageUrls, orientation, startPosition);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchProductDetails actionLaunchProductDetails(
      @NonNull String productOfferId) {
    return NavGraphDirections.actionLaunchProductDetails(productOfferId);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchSellerDetails actionLaunchSellerDetails(@NonNull String sellerId) {
    return NavGraphDirections.actionLaunchSellerDetails(sellerId);
  }

  public static class ActionSearchResultsFragmentMarketplaceToMarketplaceSearchFilterSelectionFragment implements NavDirections {
    /**
     * Holds the arguments keyed by name; the key must stay "ItemClickedPos" so that it matches
     * what the receiving screen's fromBundle looks up.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchResultsFragmentMarketplaceToMarketplaceSearchFilterSelectionFragment(
        int ItemClickedPos) {
      this.arguments.put("ItemClickedPos", ItemClickedPos);
    }

    @NonNull
    public ActionSearchResultsFragmentMarketplaceToMarketplaceSearchFilterSelectionFragment setItemClickedPos(
        int ItemClickedPos) {
      // Overwrites the stored position and returns this for chaining, e.g. calling the factory
      // with 2 and then setItemClickedPos(5) carries 5.
      this.arguments.put("ItemClickedPos", ItemClickedPos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies the stored value into a fresh Bundle as an int under the same key, e.g. position 3
      // gives a Bundle holding "ItemClickedPos" = 3.
      if (arguments.containsKey("ItemClickedPos")) {
        int ItemClickedPos = (int) arguments.get("ItemClickedPos");
        __result.putInt("ItemClickedPos", ItemClickedPos);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchResultsFragmentMarketplace_to_marketplaceSearchFilterSelectionFragment;
    }

    @SuppressWarnings("unchecked")
    public int getItemClickedPos() {
      return (int) arguments.get("ItemClickedPos");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass comparison instead of instanceof, so an object of any subclass never counts as
      // equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchResultsFragmentMarketplaceToMarketplaceSearchFilterSelectionFragment that = (ActionSearchResultsFragmentMarketplaceToMarketplaceSearchFilterSelectionFragment) object;
      if (arguments.containsKey("ItemClickedPos") != that.arguments.containsKey("ItemClickedPos")) {
        return false;
      }
      // Compares primitive ints after unboxing, so equal positions match even when they are held
      // by distinct Integer objects.
      if (getItemClickedPos() != that.getItemClickedPos()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds in position then action id, e.g. position 4 gives 31*1+4 = 35, then 35*31 plus the
      // action id.
      result = 31 * result + getItemClickedPos();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchResultsFragmentMarketplaceToMarketplaceSearchFilterSelectionFragment(actionId=" + getActionId() + "){"
          + "ItemClickedPos=" + getItemClickedPos()
          + "}";
    }
  }
}
