/*
 * Gives this screen a set of navigation actions, each a companion function that forwards its
 * arguments unchanged to the same-named function of NavGraphDirections and returns the
 * NavDirections it builds. The private constructor keeps the class from being instantiated, so
 * callers use the companion functions directly. No function here adds logic of its own; the only
 * thing declared in this class is the default value of each optional parameter.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

class MarketplaceDeliveryDetailFragmentDirections private constructor() {
    companion object {
        fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            closeButtonRes: Int,
            initialIndex: Int
        ): NavDirections {
            return NavGraphDirections.actionLaunchImageGallery(
                imageUrls = imageUrls,
                closeButtonRes = closeButtonRes,
                initialIndex = initialIndex
            )
        }

        /**
         * Callers that omit the optional values get roundedType false and minWidth 0, because
         * these defaults are applied here before the call is forwarded.
         */
        fun actionLaunchInfoDialog(
            info: String,
            roundedType: Boolean = false,
            minWidth: Int = 0
        ): NavDirections {
            return NavGraphDirections.actionLaunchInfoDialog(info = info, roundedType =
                    roundedType, minWidth = minWidth)
        }

        fun actionLaunchMoreWebViewFragment(
            title: String,
            url: String,
            shouldOverrideUrl: Boolean
        ): NavDirections {
            return NavGraphDirections.actionLaunchMoreWebViewFragment(
                title = title,
                url = url,
                shouldOverrideUrl = shouldOverrideUrl
            )
        }

        /**
         * offerId may be null and is passed through as null; productId is required.
         */
        fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections {
            return NavGraphDirections.actionLaunchProductDetails(productId = productId, offerId =
                    offerId)
        }

        fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections {
            return NavGraphDirections.actionLaunchProductDetailsV2(productId = productId, offerId =
                    offerId)
        }

        fun actionLaunchSearchResults(searchTerm: String): NavDirections {
            return NavGraphDirections.actionLaunchSearchResults(searchTerm = searchTerm)
        }

        /**
         * isShippedByZalrelio defaults to false, so leaving it out forwards false to the seller
         * details action.
         */
        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionLaunchSellerDetails(sellerID = sellerID, productID =
                    productID, isShippedByZalrelio = isShippedByZalrelio)
        }

        /**
         * navigateToCart defaults to false when not given.
         */
        fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections {
            return NavGraphDirections.actionLaunchCart(navigateToCart = navigateToCart)
        }

        /**
         * args defaults to null, so calling actionLaunchCategoryTree() with no argument forwards a
         * null CategoryTreeNavArgs.
         */
        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections {
            return NavGraphDirections.actionLaunchCategoryTree(args = args)
        }

        /**
         * Takes no arguments, like actionLaunchLegalInfo, actionLaunchSearch,
         * actionLaunchWishlistFragment and actionPopUpToHome below.
         */
        fun actionLaunchCheckout(): NavDirections {
            return NavGraphDirections.actionLaunchCheckout()
        }

        /**
         * The first four values are required Int values. The three Boolean flags default to false
         * and are all forwarded as named arguments.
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
            return NavGraphDirections.actionLaunchErrorDialog(icon = icon, title = title, message =
                    message, primaryButton = primaryButton, hasCancelButton = hasCancelButton,
                    closeButtonVisibility = closeButtonVisibility, onRetry = onRetry)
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

        fun actionPopUpToHome(): NavDirections {
            return NavGraphDirections.actionPopUpToHome()
        }
    }
}
