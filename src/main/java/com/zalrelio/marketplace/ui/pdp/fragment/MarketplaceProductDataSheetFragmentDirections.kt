/*
 * Supplies the product data sheet screen with NavDirections factories for the app's shared
 * destinations. Each one passes its arguments unchanged to NavGraphDirections. The class has a
 * private constructor and only a companion object, so callers use the functions statically, and no
 * state is kept between calls. Every argument is forwarded explicitly, so a default declared here
 * is the value that reaches NavGraphDirections when a caller leaves that argument out.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

@StabilityInferred(parameters = 0)
public class MarketplaceProductDataSheetFragmentDirections private constructor() {
  public companion object {
    /**
     * All three values pass through untouched, and nothing here checks that initialIndex falls
     * within imageUrls.
     */
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

    /**
     * When roundedType and minWidth are omitted, false and 0 are sent explicitly, so these
     * defaults decide the dialog's values.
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
     * offerId may be null and is forwarded as null, while productId must be a non-null string.
     */
    public fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId, offerId)

    /**
     * Takes the same arguments as actionLaunchProductDetails but builds the V2 route, so the
     * caller picks which product screen opens.
     */
    public fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

    public fun actionLaunchSearchResults(searchTerm: String): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchTerm)

    /**
     * isShippedByZalrelio defaults to false when a caller leaves it out.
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
     * A missing args stays null when forwarded and is not replaced by an empty
     * CategoryTreeNavArgs.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

    /**
     * The four Int values are forwarded as given, and each of the three flags is false unless the
     * caller sets it.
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
     * Takes no arguments, so how far the stack is popped depends entirely on the returned action.
     */
    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
