/*
 * Provides, from a companion object on a class with a private constructor, one factory function
 * per navigation action, and each returns the NavDirections built by the same-named function on
 * NavGraphDirections with its arguments forwarded in the same order. Callers in this screen get
 * graph-wide actions without using NavGraphDirections themselves. Where a parameter has a default
 * here, that value is passed on explicitly, so NavGraphDirections never applies its own default
 * for it.
 */
package com.zalrelio.marketplace.search.ui

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

/**
 * The private constructor leaves the companion functions as the only entry points; nothing creates
 * an instance.
 */
class SearchResultSortByDialogFragmentDirections private constructor() {
  companion object {
    /**
     * With defaults, actionLaunchInfoDialog("x") forwards ("x", false, 0).
     */
    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info,
        roundedType, minWidth)

    /**
     * offerId may be null and is passed through as is. Only the target action differs between this
     * function and the V2 variant below.
     */
    public fun actionLaunchProductDetails(productId: String, offerId: String?):
        NavDirections = NavGraphDirections.actionLaunchProductDetails(productId, offerId)

    public fun actionLaunchProductDetailsV2(productId: String, offerId: String?):
        NavDirections = NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

    public fun actionLaunchSearchResults(searchTerm: String): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchTerm)

    public fun actionLaunchWishlistFragment(): NavDirections =
        NavGraphDirections.actionLaunchWishlistFragment()

    public fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url,
        shouldOverrideUrl)

    public fun actionLaunchCheckout(): NavDirections =
        NavGraphDirections.actionLaunchCheckout()

    /**
     * The array, the Int and the index are forwarded untouched, so any bounds rule for
     * initialIndex is enforced by the receiving destination.
     */
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

    public fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchCart(navigateToCart)

    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    /**
     * The four Int arguments and three flags are positional in the forwarded call, so reordering
     * parameters here without matching NavGraphDirections would silently swap values of the same
     * type.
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

    public fun actionLaunchLegalInfo(): NavDirections =
        NavGraphDirections.actionLaunchLegalInfo()

    /**
     * A null args, the default, is forwarded as null.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionPopUpToHome(): NavDirections =
        NavGraphDirections.actionPopUpToHome()
  }
}
