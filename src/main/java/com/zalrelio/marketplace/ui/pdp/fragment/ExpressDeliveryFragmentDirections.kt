/*
 * Lists the navigation actions available from the express delivery screen. Each one forwards its
 * arguments unchanged, in the same order, to the NavGraphDirections factory of the same name and
 * returns the NavDirections it builds. The private constructor leaves the companion as the only
 * way to reach them. Defaults declared here, such as roundedType = false and minWidth = 0, fill in
 * omitted arguments before the call is forwarded.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import androidx.navigation.NavDirections

import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

/**
 * Direction Class for [ExpressDeliveryFragment] destination.
 */
internal class ExpressDeliveryFragmentDirections private constructor() {
    companion object {
        /**
         * Passes imageUrls, closeButtonRes and initialIndex positionally; initialIndex is not
         * checked against imageUrls.size here.
         */
        fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            closeButtonRes: Int,
            initialIndex: Int
        ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

        /**
         * Calling with only info forwards roundedType = false and minWidth = 0.
         */
        fun actionLaunchInfoDialog(
            info: String,
            roundedType: Boolean = false,
            minWidth: Int = 0
        ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

        fun actionLaunchMoreWebViewFragment(
            title: String,
            url: String,
            shouldOverrideUrl: Boolean
        ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url, shouldOverrideUrl)

        /**
         * offerId may be null; productId is forwarded either way.
         */
        fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
            NavGraphDirections.actionLaunchProductDetails(productId, offerId)

        /**
         * Takes the same arguments as actionLaunchProductDetails but calls the V2 factory, so the
         * caller chooses which product details action is built.
         */
        fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
            NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

        fun actionLaunchSearchResults(searchTerm: String): NavDirections =
            NavGraphDirections.actionLaunchSearchResults(searchTerm)

        /**
         * isShippedByZalrelio defaults to false when not passed.
         */
        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false
        ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)

        /**
         * Calling with no argument forwards navigateToCart = false.
         */
        fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
            NavGraphDirections.actionLaunchCart(navigateToCart)

        /**
         * The default null is forwarded unchanged.
         */
        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
            NavGraphDirections.actionLaunchCategoryTree(args)

        fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

        /**
         * icon, title, message and primaryButton are all Int and passed in order, so swapping two
         * still compiles; the three flags default to false.
         */
        fun actionLaunchErrorDialog(
            icon: Int,
            title: Int,
            message: Int,
            primaryButton: Int,
            hasCancelButton: Boolean = false,
            closeButtonVisibility: Boolean = false,
            onRetry: Boolean = false
        ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(
            icon,
            title,
            message,
            primaryButton,
            hasCancelButton,
            closeButtonVisibility,
            onRetry
        )

        fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

        fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

        fun actionLaunchWishlistFragment(): NavDirections = NavGraphDirections.actionLaunchWishlistFragment()

        /**
         * Takes no arguments, so nothing from this screen is passed along.
         */
        fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
    }
}
