/*
 * Supplies the seller info detail screen with NavDirections factories for the app's shared
 * destinations. Each one passes its arguments straight to NavGraphDirections. A private
 * constructor leaves only the companion functions, so nothing is instantiated and no state carries
 * across calls. Every argument is forwarded explicitly, so the defaults declared here, such as
 * false, 0 and null, are the values that reach NavGraphDirections when a caller leaves an argument
 * out.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

@StabilityInferred(parameters = 0)
public class MarketplaceSellerInfoDetailFragmentDirections private constructor() {
  public companion object {
    /**
     * imageUrls, closeButtonRes and initialIndex are passed as given, and initialIndex is not
     * range-checked against imageUrls here.
     */
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

    /**
     * Leaving out roundedType and minWidth sends false and 0, and these defaults are the ones the
     * dialog receives.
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
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url, shouldOverrideUrl)

    /**
     * productId is required, while offerId may be null and is forwarded unchanged.
     */
    public fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId, offerId)

    /**
     * Takes the same arguments as actionLaunchProductDetails but builds the V2 route instead.
     */
    public fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

    public fun actionLaunchSearchResults(searchTerm: String): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchTerm)

    /**
     * isShippedByZalrelio is false unless the caller passes it.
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
     * A null args, which is also the default, is forwarded as null rather than replaced by an
     * empty CategoryTreeNavArgs.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

    /**
     * The Int values are forwarded untouched, and hasCancelButton, closeButtonVisibility and
     * onRetry each default to false.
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

    /**
     * Has no parameters, so the returned action alone determines how far back the stack is popped.
     */
    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
