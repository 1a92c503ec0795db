/*
 * Gives the buy-again screen its own navigation entry points by forwarding each call to the
 * function of the same name on NavGraphDirections, with the arguments unchanged and in the same
 * order, and passing back its return value. Only the companion is used, because the private
 * constructor blocks instances. Defaults declared here apply whenever a caller leaves an argument
 * out.
 */
package com.zalrelio.marketplace.buy_again.ui.fragment

import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

class BuyAgainFragmentDirections private constructor() {
    companion object {
        fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            closeButtonRes: Int,
            initialIndex: Int,
        ) = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

        /**
         * Omitting the last two arguments sends false and 0.
         */
        fun actionLaunchInfoDialog(
            info: String,
            roundedType: Boolean = false,
            minWidth: Int = 0,
        ) = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

        fun actionLaunchMoreWebViewFragment(
            title: String,
            url: String,
            shouldOverrideUrl: Boolean,
        ) = NavGraphDirections.actionLaunchMoreWebViewFragment(
            title,
            url,
            shouldOverrideUrl,
        )

        /**
         * offerId may be null; the V2 variant takes the same two ids and calls its own action.
         */
        fun actionLaunchProductDetails(
            productId: String,
            offerId: String?,
        ) = NavGraphDirections.actionLaunchProductDetails(productId, offerId)

        fun actionLaunchProductDetailsV2(
            productId: String,
            offerId: String?,
        ) = NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

        fun actionLaunchSearchResults(searchTerm: String) = NavGraphDirections.actionLaunchSearchResults(searchTerm)

        /**
         * The shipping flag is false unless the caller sets it.
         */
        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false,
        ) = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)

        /**
         * navigateToCart defaults to false.
         */
        fun actionLaunchCart(navigateToCart: Boolean = false) = NavGraphDirections.actionLaunchCart(navigateToCart)

        /**
         * With no args, null is forwarded.
         */
        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null) =
            NavGraphDirections.actionLaunchCategoryTree(args)

        fun actionLaunchCheckout() = NavGraphDirections.actionLaunchCheckout()

        /**
         * The four Int values are passed through untouched, and the three flags default to false.
         */
        fun actionLaunchErrorDialog(
            icon: Int,
            title: Int,
            message: Int,
            primaryButton: Int,
            hasCancelButton: Boolean = false,
            closeButtonVisibility: Boolean = false,
            onRetry: Boolean = false,
        ) = NavGraphDirections.actionLaunchErrorDialog(
            icon,
            title,
            message,
            primaryButton,
            hasCancelButton,
            closeButtonVisibility,
            onRetry,
        )

        fun actionLaunchLegalInfo() = NavGraphDirections.actionLaunchLegalInfo()

        fun actionLaunchSearch() = NavGraphDirections.actionLaunchSearch()

        fun actionLaunchWishlistFragment() = NavGraphDirections.actionLaunchWishlistFragment()

        fun actionPopUpToHome() = NavGraphDirections.actionPopUpToHome()
    }
}
