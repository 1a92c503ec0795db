/*
 * Builds the navigation actions that leave the filter selection screen. One action returns to the
 * search results destination and carries a required non-null String, searchTerm. The other four
 * forward the shared NavGraphDirections launches for checkout, image gallery, product details and
 * seller details. The action object keeps searchTerm in a map. getArguments exposes it as a Bundle
 * string under the key "searchTerm", and getActionId names the route. The constructor and the
 * setter both reject null, so the term read back through getSearchTerm is the last non-null value
 * set.
 */
package com.zalrelio.marketplace.ui.search.filter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrelio.marketplace.NavGraphDirections;
import com.zalrelio.marketplace.R;

import java.util.HashMap;

public class MarketplaceSearchFilterSelectionFragmentDirections {
  /**
   * Private so that the class is never instantiated; all of its entry points are static.
   */
  private MarketplaceSearchFilterSelectionFragmentDirections() {
  }

  @NonNull
  public static ActionMarketplaceSearchFilterSelectionFragmentToSearchResultsFragmentMarketplace actionMarketplaceSearchFilterSelectionFragmentToSearchResultsFragmentMarketplace(
      @NonNull String searchTerm) {
    // Null validation takes place in the action's constructor, so this factory either returns a
    // usable action or throws.
    return new ActionMarketplaceSearchFilterSelectionFragmentToSearchResultsFragmentMarketplace(searchTerm);
  }

  @NonNull
  public static NavDirections actionLaunchCheckout() {
    // The global launches are forwarded so that this screen can reach them through its own
    // directions class.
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

  public static class ActionMarketplaceSearchFilterSelectionFragmentToSearchResultsFragmentMarketplace implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMarketplaceSearchFilterSelectionFragmentToSearchResultsFragmentMarketplace(
        @NonNull String searchTerm) {
      // @NonNull is only an annotation with no runtime effect, so the explicit check raises an
      // IllegalArgumentException that names the argument.
      if (searchTerm == null) {
        throw new IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchTerm", searchTerm);
    }

    @NonNull
    public ActionMarketplaceSearchFilterSelectionFragmentToSearchResultsFragmentMarketplace setSearchTerm(
        @NonNull String searchTerm) {
      // Repeats the constructor's check so that a chained call cannot replace the term with null;
      // it returns this for chaining.
      if (searchTerm == null) {
        throw new IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchTerm", searchTerm);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes the term as a Bundle string under the same key that the results destination is
      // expected to read.
      if (arguments.containsKey("searchTerm")) {
        String searchTerm = (String) arguments.get("searchTerm");
        __result.putString("searchTerm", searchTerm);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_marketplaceSearchFilterSelectionFragment_to_searchResultsFragmentMarketplace;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSearchTerm() {
      return (String) arguments.get("searchTerm");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMarketplaceSearchFilterSelectionFragmentToSearchResultsFragmentMarketplace that = (ActionMarketplaceSearchFilterSelectionFragmentToSearchResultsFragmentMarketplace) object;
      if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
        return false;
      }
      // Uses a null-safe String.equals comparison on both sides, although the constructor and
      // setter keep the value non-null.
      if (getSearchTerm() != null ? !getSearchTerm().equals(that.getSearchTerm()) : that.getSearchTerm() != null) {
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
      // Null would contribute 0; otherwise String.hashCode is used, e.g. "a" gives 97, so result =
      // 31+97 = 128, then 128*31 plus the action id.
      result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Output shows the action id first and then the term, in the same form as the other action
      // class.
      return "ActionMarketplaceSearchFilterSelectionFragmentToSearchResultsFragmentMarketplace(actionId=" + getActionId() + "){"
          + "searchTerm=" + getSearchTerm()
          + "}";
    }
  }
}
