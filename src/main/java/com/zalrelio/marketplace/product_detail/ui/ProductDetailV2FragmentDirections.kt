/*
 * Exposes the navigation actions available from the product detail V2 screen as NavDirections
 * factories. Each one forwards its arguments unchanged to the shared NavGraphDirections, so the
 * graph-wide actions are reachable under this screen's name. Some of them also declare default
 * values for optional arguments.
 */
package com.zalrelio.marketplace.product_detail.ui

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

/**
 * The private constructor leaves the companion's functions as the only way to use this class.
 */
class ProductDetailV2FragmentDirections private constructor() {
  companion object {
    fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(
        imageUrls = imageUrls,
        closeButtonRes = closeButtonRes,
        initialIndex = initialIndex
    )

    /**
     * When called with only info, it passes roundedType false and minWidth 0.
     */
    fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0,
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(
        info = info,
        roundedType = roundedType,
        minWidth = minWidth
    )

    fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean,
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(
        title = title,
        url = url,
        shouldOverrideUrl = shouldOverrideUrl
    )

    /**
     * Both product detail actions take the same arguments, and offerId may be null, as in
     * ProductDetailV2FragmentArgs.
     */
    fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
            NavGraphDirections.actionLaunchProductDetails(productId = productId, offerId = offerId)

    fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
            NavGraphDirections.actionLaunchProductDetailsV2(productId = productId, offerId = offerId)

    fun actionLaunchSearchResults(searchTerm: String): NavDirections =
            NavGraphDirections.actionLaunchSearchResults(searchTerm)

    /**
     * isShippedByZalrelio defaults to false when the caller does not pass it.
     */
    fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(
        sellerID = sellerID,
        productID = productID,
        isShippedByZalrelio = isShippedByZalrelio
    )

    /**
     * When no argument is given, navigateToCart is false.
     */
    fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchCart(navigateToCart = navigateToCart)

    /**
     * The default null args is passed through to the graph action as it is.
     */
    fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args = args)

    /**
     * Actions without arguments just return the graph-wide direction.
     */
    fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

    /**
     * The four Int arguments are passed through as given, and the three flags are false when
     * omitted.
     */
    fun actionLaunchErrorDialog(
      icon: Int,
      title: Int,
      message: Int,
      primaryButton: Int,
      hasCancelButton: Boolean = false,
      closeButtonVisibility: Boolean = false,
      onRetry: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(
        icon = icon,
        title = title,
        message = message,
        primaryButton = primaryButton,
        hasCancelButton = hasCancelButton,
        closeButtonVisibility = closeButtonVisibility,
        onRetry = onRetry
    )

    fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    /**
     * Like checkout, legal info and search, the wishlist and pop-up-to-home actions take no
     * arguments.
     */
    fun actionLaunchWishlistFragment(): NavDirections =
        NavGraphDirections.actionLaunchWishlistFragment()

    fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
