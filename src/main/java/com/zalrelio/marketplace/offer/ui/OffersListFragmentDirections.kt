/*
 * Supplies the navigation actions that the offers list can trigger. Each companion function passes
 * its arguments unchanged to the matching NavGraphDirections factory and returns the NavDirections
 * that factory builds, so these actions are defined once for the whole graph. No state is held,
 * and the functions can be called in any order.
 */
package com.zalrelio.marketplace.offer.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

/**
 * The private constructor blocks instances, so callers reach these actions only through the
 * companion.
 */
@Suppress("WeakerAccess")
@StabilityInferred(parameters = 0)
class OffersListFragmentDirections private constructor() {
  companion object {
    /**
     * No bounds check on initialIndex against imageUrls.size is done here; both values are
     * forwarded as given.
     */
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

    /**
     * Kotlin fills in the defaults here, so a call such as actionLaunchInfoDialog("text") reaches
     * NavGraphDirections with roundedType false and minWidth 0.
     */
    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    public fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url,
        shouldOverrideUrl)

    public fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId, offerId)

    /**
     * Same arguments as actionLaunchProductDetails, including a nullable offerId; only the graph
     * action it forwards to differs.
     */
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
      isShippedByZalrelio: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    public fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchCart(navigateToCart)

    /**
     * Leaving out args forwards null rather than an empty CategoryTreeNavArgs.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

    /**
     * All four leading parameters are Int, so passing them in the wrong order still compiles. They
     * are forwarded strictly in the order icon, title, message, primaryButton. The three flags
     * default to false.
     */
    public fun actionLaunchErrorDialog(
      icon: Int,
      title: Int,
      message: Int,
      primaryButton: Int,
      hasCancelButton: Boolean = false,
      closeButtonVisibility: Boolean = false,
      onRetry: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message,
        primaryButton, hasCancelButton, closeButtonVisibility, onRetry)

    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    public fun actionLaunchWishlistFragment(): NavDirections =
        NavGraphDirections.actionLaunchWishlistFragment()

    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
