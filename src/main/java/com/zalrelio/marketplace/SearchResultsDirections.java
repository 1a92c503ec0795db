/*
 * Exposes the navigation actions reachable from the search results screen as static factories.
 * Each one forwards its arguments unchanged to the matching method of NavGraphDirections and
 * returns its result. The private constructor keeps the class from being instantiated.
 */
package com.zalrelio.marketplace;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public class SearchResultsDirections {
    private SearchResultsDirections() {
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
     * currentPosition and parsedPrice are passed through as given, with no range checks here.
     */
    @NonNull
    public static NavGraphDirections.ActionLaunchImageGallery actionLaunchImageGallery(
            @NonNull String[] imagesArray, int currentPosition, int parsedPrice) {
        return NavGraphDirections.actionLaunchImageGallery(imagesArray, currentPosition, parsedPrice);
    }

    @NonNull
    public static NavGraphDirections.ActionLaunchProductDetails actionLaunchProductDetails(
            @NonNull String offerId) {
        return NavGraphDirections.actionLaunchProductDetails(offerId);
    }

    /**
     * Lets search results open another search results screen with a new term.
     */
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
}
