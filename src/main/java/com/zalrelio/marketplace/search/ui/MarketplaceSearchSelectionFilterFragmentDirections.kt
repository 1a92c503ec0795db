/*
 * Gives the selection filter screen its navigation actions as companion functions. Each one
 * forwards its arguments unchanged, in the same order, to the matching NavGraphDirections function
 * and returns that NavDirections. Defaults declared here apply when a caller leaves an argument
 * out, so they must be kept in step with what the shared graph expects.
 */
package com.zalrelio.marketplace.search.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

@StabilityInferred(parameters = 0)
class MarketplaceSearchSelectionFilterFragmentDirections private constructor() {
    companion object {

        /**
         * roundedType defaults to false and minWidth to 0. For example,
         * actionLaunchInfoDialog("text") forwards ("text", false, 0).
         */
        fun actionLaunchInfoDialog(info: String, roundedType: Boolean = false, minWidth: Int = 0): NavDirections {
            return NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)
        }

        fun actionLaunchLegalInfo(): NavDirections {
            return NavGraphDirections.actionLaunchLegalInfo()
        }

        fun actionLaunchSearch(): NavDirections {
            return NavGraphDirections.actionLaunchSearch()
        }

        /**
         * initialIndex is not checked against imageUrls.size here. Any range check happens
         * downstream, if at all.
         */
        fun actionLaunchImageGallery(imageUrls: Array<String>, closeButtonRes: Int, initialIndex: Int): NavDirections {
            return NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)
        }

        fun actionPopUpToHome(): NavDirections {
            return NavGraphDirections.actionPopUpToHome()
        }

        /**
         * Passing no args forwards null to the category tree action.
         */
        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections {
            return NavGraphDirections.actionLaunchCategoryTree(args)
        }

        fun actionLaunchSearchResults(searchTerm: String): NavDirections {
            return NavGraphDirections.actionLaunchSearchResults(searchTerm)
        }

        /**
         * The first four parameters are all Int, so swapping two of them still compiles. Keep the
         * forwarding order below the same as this parameter list.
         */
        fun actionLaunchErrorDialog(
            icon: Int,
            title: Int,
            message: Int,
            primaryButton: Int,
            hasCancelButton: Boolean = false,
            closeButtonVisibility: Boolean = false,
            onRetry: Boolean = false
        ): NavDirections {
            // All three Boolean flags default to false. Only icon, title, message and
            // primaryButton are required.
            return NavGraphDirections.actionLaunchErrorDialog(
                icon,
                title,
                message,
                primaryButton,
                hasCancelButton,
                closeButtonVisibility,
                onRetry
            )
        }

        /**
         * All three values are required and have no defaults.
         */
        fun actionLaunchMoreWebViewFragment(title: String, url: String, shouldOverrideUrl: Boolean): NavDirections {
            return NavGraphDirections.actionLaunchMoreWebViewFragment(title, url, shouldOverrideUrl)
        }

        /**
         * With no argument, navigateToCart is false.
         */
        fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections {
            return NavGraphDirections.actionLaunchCart(navigateToCart)
        }

        fun actionLaunchCheckout(): NavDirections {
            return NavGraphDirections.actionLaunchCheckout()
        }

        /**
         * offerId may be null, and null is forwarded as is.
         */
        fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections {
            return NavGraphDirections.actionLaunchProductDetails(productId, offerId)
        }

        /**
         * Same parameters as actionLaunchProductDetails, but it forwards to the V2 action instead.
         */
        fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections {
            return NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)
        }

        fun actionLaunchWishlistFragment(): NavDirections {
            return NavGraphDirections.actionLaunchWishlistFragment()
        }

        /**
         * isShippedByZalrelio defaults to false when the caller leaves it out.
         */
        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)
        }
    }
}
