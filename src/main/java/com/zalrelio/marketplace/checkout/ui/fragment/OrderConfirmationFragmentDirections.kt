/*
 * Exposes the app-wide navigation actions under this screen's own name. Each companion function
 * passes its arguments unchanged, and in the same order, to the NavGraphDirections function of the
 * same name and returns the NavDirections it gives back. No state is kept, so the functions can be
 * called in any order.
 */
package com.zalrelio.marketplace.checkout.ui.fragment

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class OrderConfirmationFragmentDirections private constructor() {
    companion object {
        fun actionLaunchImageGallery(imageUrls: Array<String>, closeButtonRes: Int, initialIndex: Int): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

        /**
         * Defaults are filled in here, so a call with only info forwards false and 0 to
         * NavGraphDirections.
         */
        fun actionLaunchInfoDialog(info: String, roundedType: Boolean = false, minWidth: Int = 0): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

        fun actionLaunchMoreWebViewFragment(title: String, url: String, shouldOverrideUrl: Boolean): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url, shouldOverrideUrl)

        /**
         * offerId is nullable and is forwarded as given, null included.
         */
        fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections = NavGraphDirections.actionLaunchProductDetails(productId, offerId)

        fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections = NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

        fun actionLaunchSearchResults(searchTerm: String): NavDirections = NavGraphDirections.actionLaunchSearchResults(searchTerm)

        /**
         * Unless the caller says otherwise, isShippedByZalrelio is forwarded as false.
         */
        fun actionLaunchSellerDetails(sellerID: String, productID: String, isShippedByZalrelio: Boolean = false): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)

        fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections = NavGraphDirections.actionLaunchCart(navigateToCart)

        /**
         * Called with no argument, this forwards null as the category tree args.
         */
        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections = NavGraphDirections.actionLaunchCategoryTree(args)

        fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

        /**
         * The four Int arguments pass through untouched. The three Boolean flags default to false
         * when omitted.
         */
        fun actionLaunchErrorDialog(icon: Int, title: Int, message: Int, primaryButton: Int, hasCancelButton: Boolean = false, closeButtonVisibility: Boolean = false, onRetry: Boolean = false): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message, primaryButton, hasCancelButton, closeButtonVisibility, onRetry)

        fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

        fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

        fun actionLaunchWishlistFragment(): NavDirections = NavGraphDirections.actionLaunchWishlistFragment()

        fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
    }
}
