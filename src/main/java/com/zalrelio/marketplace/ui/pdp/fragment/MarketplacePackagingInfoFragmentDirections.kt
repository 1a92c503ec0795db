/*
 * Offers the packaging info screen the same navigation actions as
 * MarketplaceDeliveryDetailFragmentDirections. Each action forwards its arguments unchanged to
 * NavGraphDirections and returns the resulting NavDirections. Because the constructor is private,
 * only the companion functions are used. The only behaviour declared here is the default value of
 * each optional parameter.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

class MarketplacePackagingInfoFragmentDirections private constructor() {
    companion object {
        /**
         * imageUrls, closeButtonRes and initialIndex are all required and are passed by name to
         * NavGraphDirections.actionLaunchImageGallery.
         */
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
         * roundedType defaults to false and minWidth to 0 when a caller leaves them out.
         */
        fun actionLaunchInfoDialog(
            info: String,
            roundedType: Boolean = false,
            minWidth: Int = 0
        ): NavDirections {
            return NavGraphDirections.actionLaunchInfoDialog(info = info, roundedType =
                    roundedType, minWidth = minWidth)
        }

        /**
         * All three values are required; shouldOverrideUrl has no default here.
         */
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
         * A null offerId is forwarded as null.
         */
        fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections {
            return NavGraphDirections.actionLaunchProductDetails(productId = productId, offerId =
                    offerId)
        }

        /**
         * Same parameters as actionLaunchProductDetails, forwarded to the V2 action instead.
         */
        fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections {
            return NavGraphDirections.actionLaunchProductDetailsV2(productId = productId, offerId =
                    offerId)
        }

        fun actionLaunchSearchResults(searchTerm: String): NavDirections {
            return NavGraphDirections.actionLaunchSearchResults(searchTerm = searchTerm)
        }

        /**
         * isShippedByZalrelio is false unless the caller sets it.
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
         * navigateToCart is false when omitted.
         */
        fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections {
            return NavGraphDirections.actionLaunchCart(navigateToCart = navigateToCart)
        }

        /**
         * Calling with no argument forwards null as the CategoryTreeNavArgs.
         */
        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections {
            return NavGraphDirections.actionLaunchCategoryTree(args = args)
        }

        /**
         * This action and the remaining ones take no arguments and just return the NavDirections
         * from NavGraphDirections.
         */
        fun actionLaunchCheckout(): NavDirections {
            return NavGraphDirections.actionLaunchCheckout()
        }

        /**
         * icon, title, message and primaryButton must be given; hasCancelButton,
         * closeButtonVisibility and onRetry each default to false.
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
