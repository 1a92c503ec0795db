/*
 * Provides navigation actions for the marketplace service delivery info screen by forwarding each
 * call to the matching NavGraphDirections factory, leading to the image gallery, info and error
 * dialogs, web view, product and seller pages, cart, category tree, checkout, legal info, search,
 * wishlist and home. The private constructor leaves the companion object as the only entry point,
 * and each method returns whatever its NavGraphDirections counterpart builds, with the arguments
 * passed through unchanged. Defaults declared here, such as roundedType false, minWidth 0,
 * navigateToCart false and a null category tree args, apply only to callers that go through this
 * class.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

@StabilityInferred(parameters = 0)
class MarketplaceServiceDeliveryInfoFragmentDirections private constructor() {

    companion object {

        /**
         * Arguments are forwarded by name, so their order here does not have to match the order of
         * the NavGraphDirections parameters.
         */
        fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            closeButtonRes: Int,
            initialIndex: Int
        ): NavDirections =
            NavGraphDirections.actionLaunchImageGallery(
                imageUrls = imageUrls,
                closeButtonRes = closeButtonRes,
                initialIndex = initialIndex
            )

        /**
         * Arguments are forwarded by position, so info, roundedType and minWidth must stay in the
         * same order as the callee's parameters.
         */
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
         * A null offerId is passed on as null and is not replaced with any default.
         */
        fun actionLaunchProductDetails(
            productId: String,
            offerId: String?
        ): NavDirections =
            NavGraphDirections.actionLaunchProductDetails(productId, offerId)

        /**
         * Takes the same arguments as actionLaunchProductDetails and forwards them unchanged to
         * the V2 factory.
         */
        fun actionLaunchProductDetailsV2(
            productId: String,
            offerId: String?
        ): NavDirections =
            NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

        fun actionLaunchSearchResults(searchTerm: String) =
            NavGraphDirections.actionLaunchSearchResults(searchTerm)

        /**
         * isShippedByZalrelio defaults to false, so callers that omit it open the seller page as
         * not shipped by Zalrelio.
         */
        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false
        ) =
            NavGraphDirections.actionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)

        fun actionLaunchCart(navigateToCart: Boolean = false) =
            NavGraphDirections.actionLaunchCart(navigateToCart)

        /**
         * Omitting args passes null through to the category tree action.
         */
        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null) =
            NavGraphDirections.actionLaunchCategoryTree(args = args)

        fun actionLaunchCheckout() =
            NavGraphDirections.actionLaunchCheckout()

        /**
         * All seven values are forwarded by position, so the Int resources and the three flags
         * must keep the callee's order. The flags default to false when omitted.
         */
        fun actionLaunchErrorDialog(
            icon: Int,
            title: Int,
            message: Int,
            primaryButton: Int,
            hasCancelButton: Boolean = false,
            closeButtonVisibility: Boolean = false,
            onRetry: Boolean = false
        ) = NavGraphDirections.actionLaunchErrorDialog(
            icon,
            title,
            message,
            primaryButton,
            hasCancelButton,
            closeButtonVisibility,
            onRetry
        )

        fun actionLaunchLegalInfo() = NavGraphDirections.actionLaunchLegalInfo()

        fun actionLaunchSearch() =
            NavGraphDirections.actionLaunchSearch()

        fun actionLaunchWishlistFragment() =
            NavGraphDirections.actionLaunchWishlistFragment()

        fun actionPopUpToHome() =
            NavGraphDirections.actionPopUpToHome()

    }
}
