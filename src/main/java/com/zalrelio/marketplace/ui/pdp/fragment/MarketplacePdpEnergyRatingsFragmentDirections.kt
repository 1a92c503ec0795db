/*
 * Gives the energy-ratings product page its navigation actions. Each function hands its arguments
 * unchanged, in the same order, to the function of the same name on NavGraphDirections and returns
 * the NavDirections it gets back. No state is kept, so the functions can be called in any order.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

/**
 * The private constructor stops the class from being created, so its functions are reached only
 * through the companion object, as in
 * MarketplacePdpEnergyRatingsFragmentDirections.actionLaunchCart().
 */
class MarketplacePdpEnergyRatingsFragmentDirections private constructor() {
    companion object {
        fun actionLaunchImageGallery(
            imageUrls: Array<String>, closeButtonRes: Int, initialIndex: Int
        ): NavDirections {
            return NavGraphDirections.actionLaunchImageGallery(
                imageUrls, closeButtonRes, initialIndex
            )
        }

        /**
         * Defaults are filled in here before forwarding, so a caller that gives only info passes
         * roundedType false and minWidth 0 on.
         */
        fun actionLaunchInfoDialog(
            info: String, roundedType: Boolean = false, minWidth: Int = 0
        ): NavDirections {
            return NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)
        }

        fun actionLaunchMoreWebViewFragment(
            title: String, url: String, shouldOverrideUrl: Boolean
        ): NavDirections {
            return NavGraphDirections.actionLaunchMoreWebViewFragment(
                title, url, shouldOverrideUrl
            )
        }

        /**
         * A null offerId is forwarded as null; the V2 function below takes the same two arguments
         * but calls a different NavGraphDirections action.
         */
        fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections {
            return NavGraphDirections.actionLaunchProductDetails(productId, offerId)
        }

        fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections {
            return NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)
        }

        fun actionLaunchSearchResults(searchTerm: String): NavDirections {
            return NavGraphDirections.actionLaunchSearchResults(searchTerm)
        }

        fun actionLaunchSellerDetails(
            sellerID: String, productID: String, isShippedByZalrelio: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionLaunchSellerDetails(
                sellerID, productID, isShippedByZalrelio
            )
        }

        fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections {
            return NavGraphDirections.actionLaunchCart(navigateToCart)
        }

        /**
         * With no argument, null is forwarded as the category tree arguments.
         */
        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections {
            return NavGraphDirections.actionLaunchCategoryTree(args)
        }

        fun actionLaunchCheckout(): NavDirections {
            return NavGraphDirections.actionLaunchCheckout()
        }

        /**
         * The four Int parameters are passed by position, so swapping title and message at a call
         * site still compiles but shows the wrong text; the three flags default to false.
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
            return NavGraphDirections.actionLaunchErrorDialog(
                icon, title, message, primaryButton,
                hasCancelButton, closeButtonVisibility, onRetry
            )
        }

        fun actionLaunchLegalInfo(): NavDirections {
            return NavGraphDirections.actionLaunchLegalInfo()
        }

        fun actionLaunchSearch(): NavDirections {
            return NavGraphDirections.actionLaunchSearch()
        }

        fun actionLaunchWishlistFragment(): NavDirections {
            return NavGraphDirections.actionLaunchWishlistFragment()
        }

        /**
         * Like the checkout, legal info, search and wishlist actions above, this takes no
         * arguments and only names its action.
         */
        fun actionPopUpToHome(): NavDirections {
            return NavGraphDirections.actionPopUpToHome()
        }
    }
}
