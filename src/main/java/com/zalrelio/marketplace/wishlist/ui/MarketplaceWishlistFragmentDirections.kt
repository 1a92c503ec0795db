/*
 * Exposes the navigation actions reachable from the wishlist screen as plain functions that return
 * NavDirections. Every function in the companion passes its arguments unchanged, in the same
 * order, to the function of the same name on NavGraphDirections and returns the result. The class
 * adds nothing of its own beyond the default argument values declared here.
 */
package com.zalrelio.marketplace.wishlist.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

/**
 * The private constructor makes the companion object the only entry point, so this class is never
 * instantiated.
 */
@StabilityInferred(parameters = 0)
class MarketplaceWishlistFragmentDirections private constructor() {
    companion object {
        fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            @DrawableRes closeButtonRes: Int,
            initialIndex: Int,
        ): NavDirections = NavGraphDirections.actionLaunchImageGallery(
            imageUrls, closeButtonRes, initialIndex
        )

        /**
         * Only info is required. When callers omit the other two arguments, roundedType is passed
         * on as false and minWidth as 0.
         */
        fun actionLaunchInfoDialog(
            info: String,
            roundedType: Boolean = false,
            minWidth: Int = 0,
        ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(
            info, roundedType, minWidth
        )

        fun actionLaunchMoreWebViewFragment(
            title: String,
            url: String,
            shouldOverrideUrl: Boolean,
        ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(
            title, url, shouldOverrideUrl
        )

        /**
         * offerId is nullable and passed through as is, so a missing offer reaches
         * NavGraphDirections as null.
         */
        fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
            NavGraphDirections.actionLaunchProductDetails(productId, offerId)

        /**
         * This takes the same arguments as actionLaunchProductDetails but targets the V2 action,
         * and the caller chooses between the two.
         */
        fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
            NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

        fun actionLaunchSearchResults(searchTerm: String): NavDirections =
            NavGraphDirections.actionLaunchSearchResults(searchTerm)

        /**
         * isShippedByZalrelio defaults to false, so callers must set it explicitly for fulfilled
         * offers.
         */
        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false,
        ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(
            sellerID, productID, isShippedByZalrelio
        )

        /**
         * Without an argument, navigateToCart is passed on as false.
         */
        fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
            NavGraphDirections.actionLaunchCart(navigateToCart)

        /**
         * A null args, which is the default, is passed on as null and is not replaced with an
         * empty CategoryTreeNavArgs.
         */
        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
            NavGraphDirections.actionLaunchCategoryTree(args)

        fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

        /**
         * The icon and texts are resource IDs, not strings, and the three Boolean flags default to
         * false.
         */
        fun actionLaunchErrorDialog(
            @DrawableRes icon: Int,
            @StringRes title: Int, @StringRes message: Int,
            @StringRes primaryButton: Int,
            hasCancelButton: Boolean = false,
            closeButtonVisibility: Boolean = false,
            onRetry: Boolean = false,
        ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(
            icon, title, message, primaryButton, hasCancelButton, closeButtonVisibility, onRetry
        )

        fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

        fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

        fun actionLaunchWishlistFragment(): NavDirections =
            NavGraphDirections.actionLaunchWishlistFragment()

        fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
    }
}
