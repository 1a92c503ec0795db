/*
 * Navigation shortcuts for the reviews legal info screen. Each function in the companion object
 * passes its arguments unchanged to the function of the same name in NavGraphDirections and
 * returns the NavDirections it builds. Default values declared here are applied before the call is
 * forwarded. The private constructor means callers use only the companion functions and never
 * create an instance.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.fragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

@StabilityInferred(parameters = 0)
class ReviewsLegalInfoFragmentDirections private constructor() {
  /**
   * All members are static-style entries, called as
   * ReviewsLegalInfoFragmentDirections.actionX(...) and passed to a NavController.
   */
  companion object {
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(
          imageUrls = imageUrls, closeButtonRes = closeButtonRes,
          initialIndex = initialIndex)

    /**
     * If the caller leaves out the optional arguments, roundedType is false and minWidth is 0
     * before forwarding.
     */
    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0,
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(
          info = info,
          roundedType = roundedType, minWidth = minWidth)

    public fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean,
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(
          title = title, url = url,
          shouldOverrideUrl = shouldOverrideUrl)

    /**
     * offerId may be null and is forwarded as null without a check here.
     */
    public fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId, offerId)

    public fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

    public fun actionLaunchSearchResults(searchTerm: String): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchTerm)

    /**
     * The three arguments are passed by position, so their order must match the target's parameter
     * order.
     */
    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID,
          productID, isShippedByZalrelio)

    public fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchCart(navigateToCart)

    /**
     * A null args, the default, is forwarded as is.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

    /**
     * All four Int arguments are passed by position, so swapping two of them still compiles but
     * passes the values to the wrong parameters.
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

    public fun actionLaunchLegalInfo(): NavDirections =
        NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    public fun actionLaunchWishlistFragment(): NavDirections =
        NavGraphDirections.actionLaunchWishlistFragment()

    /**
     * Takes no arguments; the result depends only on NavGraphDirections.
     */
    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
