/*
 * Gives the legal ranking screen its navigation actions. Each companion function forwards its
 * arguments, in the same order, to the matching global action in NavGraphDirections and returns
 * that NavDirections for a NavController to navigate with. The private constructor leaves the
 * companion as the only way in.
 */
package com.zalrelio.marketplace.search.ui

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

class LegalRankingFragmentDirections private constructor() {
    
    companion object {
        /**
         * Arguments pass through unchanged, and nothing here checks that initialIndex lies within
         * imageUrls.
         */
        fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            closeButtonRes: Int,
            initialIndex: Int
        ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

        /**
         * With the defaults, actionLaunchInfoDialog(text) produces the same action as
         * NavGraphDirections.actionLaunchInfoDialog(text, false, 0).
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
         * A null offerId is forwarded as is. The V2 variant below takes the same pair but targets
         * a separate graph action.
         */
        fun actionLaunchProductDetails(
            productId: String,
            offerId: String?
        ): NavDirections = NavGraphDirections.actionLaunchProductDetails(productId, offerId)

        fun actionLaunchProductDetailsV2(
            productId: String,
            offerId: String?
        ): NavDirections = NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

        fun actionLaunchSearchResults(searchTerm: String): NavDirections =
            NavGraphDirections.actionLaunchSearchResults(searchTerm)

        /**
         * Callers that omit isShippedByZalrelio send false.
         */
        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false
        ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(
            sellerID,
            productID,
            isShippedByZalrelio
        )

        /**
         * Called with no argument, navigateToCart is false.
         */
        fun actionLaunchCart(
            navigateToCart: Boolean = false
        ): NavDirections = NavGraphDirections.actionLaunchCart(navigateToCart)

        /**
         * A missing args value reaches the category tree action as null.
         */
        fun actionLaunchCategoryTree(
            args: CategoryTreeNavArgs? = null
        ): NavDirections = NavGraphDirections.actionLaunchCategoryTree(args)

        fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

        /**
         * The four Int parameters are positional, so swapping icon, title, message or
         * primaryButton at a call site still compiles. The three flags default to false.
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

        /**
         * The parameterless actions from here on only return the graph's global action.
         */
        fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

        fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

        fun actionLaunchWishlistFragment(): NavDirections = NavGraphDirections.actionLaunchWishlistFragment()

        fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
    }
}
