/*
 * Builds the NavDirections that the reviews screen uses to leave for other destinations. All but
 * one of the functions pass their arguments unchanged to the matching NavGraphDirections function,
 * so they share that graph's actions and defaults. The exception is
 * actionToReviewsLegalInfoFragment, which builds an argument-free action from a local action id.
 * The constructor is private, so callers use the companion functions only.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.fragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

@StabilityInferred(parameters = 0)
public class MarketplacePdpReviewsFragmentDirections private constructor() {
  public companion object {
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int,
    ): NavDirections =
        NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

    /**
     * When the caller gives only info, roundedType defaults to false and minWidth to 0 before the
     * call is forwarded.
     */
    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0,
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    public fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean,
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url,
        shouldOverrideUrl)

    /**
     * offerId may be null and is passed on as it is, so the destination decides what having no
     * offer means.
     */
    public fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId, offerId)

    public fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

    public fun actionLaunchSearchResults(searchTerm: String): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchTerm)

    /**
     * isShippedByZalrelio defaults to false when the caller omits it.
     */
    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    public fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchCart(navigateToCart)

    /**
     * With the default null, the category tree is launched with no arguments.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

    /**
     * The four Int parameters come before the flags and are forwarded in this exact order, so
     * swapping two of them at a call site compiles but shows the wrong content. The three Boolean
     * flags all default to false.
     */
    public fun actionLaunchErrorDialog(
      icon: Int,
      title: Int,
      message: Int,
      primaryButton: Int,
      hasCancelButton: Boolean = false,
      closeButtonVisibility: Boolean = false,
      onRetry: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message,
        primaryButton, hasCancelButton, closeButtonVisibility, onRetry)

    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    public fun actionLaunchWishlistFragment(): NavDirections =
        NavGraphDirections.actionLaunchWishlistFragment()

    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

    /**
     * This is the only action here that does not go through NavGraphDirections; it carries no
     * arguments, only the action id.
     */
    public fun actionToReviewsLegalInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_reviewsLegalInfoFragment)
  }
}
