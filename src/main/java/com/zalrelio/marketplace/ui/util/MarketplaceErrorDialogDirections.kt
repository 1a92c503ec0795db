/*
 * Exposes the navigation graph's global actions from the error dialog, and each method forwards
 * its arguments unchanged to the matching NavGraphDirections method and returns the resulting
 * NavDirections. The private constructor leaves the companion object as the only way in. Defaults
 * declared here are filled in before forwarding, so an omitted argument takes the value written in
 * this file.
 */
package com.zalrelio.marketplace.ui.util

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

public class MarketplaceErrorDialogDirections private constructor() {
  public companion object {
    /**
     * All three parameters are required, and initialIndex is passed on as given without any range
     * check here.
     */
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
        initialIndex)

    /**
     * If omitted, roundedType is false and minWidth is 0.
     */
    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0,
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    /**
     * shouldOverrideUrl has no default, so every caller must decide it.
     */
    public fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean,
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url,
        shouldOverrideUrl)

    /**
     * offerId has no default, so callers must pass it explicitly, even when it is null.
     */
    public fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId, offerId)

    public fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

    public fun actionLaunchSearchResults(searchTerm: String): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchTerm)

    /**
     * isShippedByZalrelio defaults to false, so omitting it shows the seller as not shipped by the
     * platform.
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
     * args defaults to null, so the category tree can be opened without CategoryTreeNavArgs.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

    /**
     * Takes the same parameters as MarketplaceErrorDialogArgs, in the same order and with the same
     * defaults. For example, a call with only the four resource ids leaves all three flags false,
     * so the dialog hides both the cancel and close buttons and its primary button hands back
     * onRetry as false.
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
  }
}
