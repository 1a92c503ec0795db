/*
 * Gives the shopping cart page the same fifteen navigation actions as
 * MarketplaceCartFragmentDirections, with identical parameters and defaults, so either screen
 * builds the same NavDirections from the same arguments. Each companion function only forwards its
 * arguments by name to NavGraphDirections, and nothing is validated or changed on the way. The
 * private constructor means the class is never instantiated.
 */
package com.zalrelio.marketplace.ui.cart.fragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

@StabilityInferred(parameters = 0)
class MarketplaceShoppingCartFragmentDirections private constructor() {
    companion object {
        fun actionLaunchSearchResults(
            searchTerm: String,
        ): NavDirections =
            NavGraphDirections.actionLaunchSearchResults(searchTerm = searchTerm)

        /**
         * imageUrls and initialIndex travel separately, and no check here keeps the index inside
         * the array.
         */
        fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            closeButtonRes: Int,
            initialIndex: Int,
        ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls = imageUrls,
                closeButtonRes = closeButtonRes, initialIndex = initialIndex)

        /**
         * With no argument, navigateToCart is false, which is also what
         * MarketplaceCartFragmentArgs reads when the key is absent.
         */
        fun actionLaunchCart(
            navigateToCart: Boolean = false,
        ): NavDirections = NavGraphDirections.actionLaunchCart(navigateToCart = navigateToCart)

        /**
         * isShippedByZalrelio is false unless the caller passes true.
         */
        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false,
        ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID = sellerID,
                productID = productID, isShippedByZalrelio = isShippedByZalrelio)

        fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

        /**
         * For example, actionLaunchInfoDialog("text") forwards info = "text", roundedType = false
         * and minWidth = 0.
         */
        fun actionLaunchInfoDialog(
            info: String,
            roundedType: Boolean = false,
            minWidth: Int = 0,
        ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info = info,
                roundedType = roundedType, minWidth = minWidth)

        /**
         * icon, title, message and primaryButton are required Ints forwarded as given, and
         * hasCancelButton, closeButtonVisibility and onRetry are false unless set.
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
         * null is both the default and an accepted explicit value.
         */
        fun actionLaunchCategoryTree(
            args: CategoryTreeNavArgs? = null,
        ): NavDirections = NavGraphDirections.actionLaunchCategoryTree(args = args)

        fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

        fun actionLaunchWishlistFragment(): NavDirections =
            NavGraphDirections.actionLaunchWishlistFragment()

        /**
         * offerId is nullable yet required, so a product without an offer must be passed as null
         * explicitly.
         */
        fun actionLaunchProductDetails(
            productId: String,
            offerId: String?,
        ): NavDirections = NavGraphDirections.actionLaunchProductDetails(productId = productId,
                offerId = offerId)

        /**
         * Takes exactly the arguments of actionLaunchProductDetails and forwards them to the V2
         * action.
         */
        fun actionLaunchProductDetailsV2(
            productId: String,
            offerId: String?,
        ): NavDirections = NavGraphDirections.actionLaunchProductDetailsV2(productId = productId,
                offerId = offerId)

        fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

        fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

        /**
         * There are no defaults here, so title, url and shouldOverrideUrl must all be given.
         */
        fun actionLaunchMoreWebViewFragment(
            title: String,
            url: String,
            shouldOverrideUrl: Boolean,
        ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title = title,
                url = url, shouldOverrideUrl = shouldOverrideUrl)
    }
}
