/*
 * Supplies the navigation actions reachable from the filter selection bottom sheet, each returning
 * a NavDirections for a NavController to follow. Every function passes its arguments unchanged to
 * the same-named function in NavGraphDirections, so the action id and argument keys all come from
 * there. The defaults declared here, such as roundedType = false or minWidth = 0, apply only when
 * a Kotlin caller leaves the argument out, and the value is then passed on explicitly.
 */
package com.zalrelio.marketplace.search.ui

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

/**
 * The private constructor leaves the companion functions as the only way in, and no instance is
 * ever created.
 */
class MarketPlaceFilterSelectionBottomSheetDirections private constructor() {
    companion object {
        fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            closeButtonRes: Int,
            initialIndex: Int
        ): NavDirections =
            NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

        fun actionLaunchInfoDialog(
            info: String,
            roundedType: Boolean = false,
            minWidth: Int = 0
        ): NavDirections =
            NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

        fun actionLaunchMoreWebViewFragment(
            title: String,
            url: String,
            shouldOverrideUrl: Boolean
        ): NavDirections =
            NavGraphDirections.actionLaunchMoreWebViewFragment(title, url, shouldOverrideUrl)

        /**
         * offerId may be null, for example actionLaunchProductDetails("p1", null), and it is
         * passed on as is.
         */
        fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
            NavGraphDirections.actionLaunchProductDetails(productId, offerId)

        fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
            NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

        fun actionLaunchSearchResults(searchTerm: String): NavDirections =
            NavGraphDirections.actionLaunchSearchResults(searchTerm)

        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)

        fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
            NavGraphDirections.actionLaunchCart(navigateToCart)

        /**
         * A null args, which is the default, is forwarded unchanged to NavGraphDirections.
         */
        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
            NavGraphDirections.actionLaunchCategoryTree(args)

        fun actionLaunchCheckout(): NavDirections =
            NavGraphDirections.actionLaunchCheckout()

        /**
         * The four Int parameters are forwarded in the order icon, title, message, primaryButton,
         * and swapping two of them still compiles because they share one type.
         */
        fun actionLaunchErrorDialog(
            icon: Int,
            title: Int,
            message: Int,
            primaryButton: Int,
            hasCancelButton: Boolean = false,
            closeButtonVisibility: Boolean = false,
            onRetry: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionLaunchErrorDialog(icon, title, message, primaryButton, hasCancelButton, closeButtonVisibility, onRetry)

        fun actionLaunchLegalInfo(): NavDirections =
            NavGraphDirections.actionLaunchLegalInfo()

        fun actionLaunchSearch(): NavDirections =
            NavGraphDirections.actionLaunchSearch()

        fun actionLaunchWishlistFragment(): NavDirections =
            NavGraphDirections.actionLaunchWishlistFragment()

        fun actionPopUpToHome(): NavDirections =
            NavGraphDirections.actionPopUpToHome()
    }
}
