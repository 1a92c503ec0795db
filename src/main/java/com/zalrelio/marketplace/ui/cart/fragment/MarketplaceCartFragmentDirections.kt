/*
 * Lists the navigation actions reachable from the cart screen as companion functions. Each one
 * passes its arguments by name, unchanged, to the same-named NavGraphDirections function and
 * returns the NavDirections it builds. The private constructor leaves the companion as the only
 * entry point. Optional arguments get defaults here (false for flags, 0 for minWidth, null for
 * category arguments), so callers can leave them out.
 */
package com.zalrelio.marketplace.ui.cart.fragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

@StabilityInferred(parameters = 0)
class MarketplaceCartFragmentDirections private constructor() {
    companion object {
        fun actionLaunchSearchResults(
            searchTerm: String,
        ): NavDirections =
            NavGraphDirections.actionLaunchSearchResults(searchTerm = searchTerm)

        /**
         * initialIndex is not checked against imageUrls.size here, and closeButtonRes is forwarded
         * as given.
         */
        fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            closeButtonRes: Int,
            initialIndex: Int,
        ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls = imageUrls,
                closeButtonRes = closeButtonRes, initialIndex = initialIndex)

        /**
         * The false default agrees with MarketplaceCartFragmentArgs, which also reads a missing
         * navigateToCart as false.
         */
        fun actionLaunchCart(
            navigateToCart: Boolean = false,
        ): NavDirections = NavGraphDirections.actionLaunchCart(navigateToCart = navigateToCart)

        /**
         * isShippedByZalrelio is false unless the caller sets it.
         */
        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false,
        ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID = sellerID,
                productID = productID, isShippedByZalrelio = isShippedByZalrelio)

        fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

        /**
         * Only info is required, so a call with just info sends roundedType = false and minWidth =
         * 0.
         */
        fun actionLaunchInfoDialog(
            info: String,
            roundedType: Boolean = false,
            minWidth: Int = 0,
        ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info = info,
                roundedType = roundedType, minWidth = minWidth)

        /**
         * The four Int arguments have no defaults and are passed on unchecked, and the three flags
         * default to false.
         */
        fun actionLaunchErrorDialog(
            icon: Int,
            title: Int,
            message: Int,
            primaryButton: Int,
            hasCancelButton: Boolean = false,
            closeButtonVisibility: Boolean = false,
            onRetry: Boolean = false,
        ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon = icon, title = title,
                message = message, primaryButton = primaryButton, hasCancelButton = hasCancelButton,
                closeButtonVisibility = closeButtonVisibility, onRetry = onRetry)

        /**
         * A call without arguments forwards null.
         */
        fun actionLaunchCategoryTree(
            args: CategoryTreeNavArgs? = null,
        ): NavDirections = NavGraphDirections.actionLaunchCategoryTree(args = args)

        fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

        fun actionLaunchWishlistFragment(): NavDirections =
            NavGraphDirections.actionLaunchWishlistFragment()

        /**
         * offerId may be null but has no default, so callers must pass it, even as null.
         */
        fun actionLaunchProductDetails(
            productId: String,
            offerId: String?,
        ): NavDirections = NavGraphDirections.actionLaunchProductDetails(productId = productId,
                offerId = offerId)

        /**
         * Takes the same parameters as actionLaunchProductDetails, and only the NavGraphDirections
         * action called differs.
         */
        fun actionLaunchProductDetailsV2(
            productId: String,
            offerId: String?,
        ): NavDirections = NavGraphDirections.actionLaunchProductDetailsV2(productId = productId,
                offerId = offerId)

        fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

        fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

        /**
         * All three arguments are required here, including shouldOverrideUrl.
         */
        fun actionLaunchMoreWebViewFragment(
            title: String,
            url: String,
            shouldOverrideUrl: Boolean,
        ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title = title,
                url = url, shouldOverrideUrl = shouldOverrideUrl)
    }
}
