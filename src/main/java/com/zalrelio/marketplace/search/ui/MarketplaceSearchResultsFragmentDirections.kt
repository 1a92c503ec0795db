/*
 * Builds the NavDirections objects that the search results screen passes to a NavController to
 * move elsewhere. Most factories forward to NavGraphDirections, so graph-wide actions keep one
 * definition. Four actions are built here: the sort dialog, the filter bottom sheet, the search
 * filter screen and the legal ranking screen. Only the filter bottom sheet carries an argument, a
 * single string. No state is kept, and each call returns a new object.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

@StabilityInferred(parameters = 0)
public class MarketplaceSearchResultsFragmentDirections private constructor() {
  /**
   * As a data class it compares by filterKey, so two directions built with the same key are equal,
   * and its action id never changes.
   */
  private data class ActionSearchResultsFragmentToFilterBottomSheet(
    public val filterKey: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_searchResultsFragment_to_filter_bottomSheet

    /**
     * A new Bundle is built on every read. The "filterKey" key must match the argument name the
     * destination reads. For example, filterKey "brand" gives a Bundle mapping "filterKey" to
     * "brand".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("filterKey", this.filterKey)
        return result
      }
  }

  public companion object {
    public fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchCart(navigateToCart)

    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

    /**
     * The four Int values pass through unchanged, and the three flags default to false when left
     * out.
     */
    public fun actionLaunchErrorDialog(
      icon: Int,
      title: Int,
      message: Int,
      primaryButton: Int,
      hasCancelButton: Boolean = false,
      closeButtonVisibility: Boolean = false,
      onRetry: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message, primaryButton,
        hasCancelButton, closeButtonVisibility, onRetry)

    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
        initialIndex)

    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0,
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean,
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url,
        shouldOverrideUrl)

    public fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId, offerId)

    public fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    public fun actionLaunchSearchResults(searchTerm: String): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchTerm)

    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    /**
     * ActionOnlyNavDirections holds only the action id, so this destination gets no arguments.
     */
    public fun actionLaunchSortDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.actionLaunchSortDialog)

    public fun actionLaunchWishlistFragment(): NavDirections =
        NavGraphDirections.actionLaunchWishlistFragment()

    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

    /**
     * The result is typed as NavDirections, so callers cannot read filterKey back from it.
     */
    public fun actionSearchResultsFragmentToFilterBottomSheet(filterKey: String): NavDirections =
        ActionSearchResultsFragmentToFilterBottomSheet(filterKey)

    public fun actionSearchResultsFragmentToSearchFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchResultsFragment_to_searchFilterFragment)

    public fun actionToLegalRankingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_LegalRankingFragment)
  }
}
