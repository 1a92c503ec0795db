/*
 * Lists the global navigation actions reachable from the sponsored-result screen. Each function
 * forwards its parameters unchanged to the matching NavGraphDirections function and returns the
 * NavDirections it builds. A caller passes that result to a NavController to navigate. Default
 * values are applied here before forwarding, so calls that omit an argument send these defaults.
 * The class has no state of its own.
 */
package com.zalrelio.marketplace.search.ui

import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo

/**
 * The private constructor prevents instances, so the functions are reached only through the
 * companion.
 */
class SponsoredSearchResultInformationFragmentDirections private constructor() {
    companion object {
        /**
         * Omitting args forwards null.
         */
        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null):
                NavDirections = NavGraphDirections.actionLaunchCategoryTree(args)

        /**
         * Both flags default to false and queryParams to an empty string.
         */
        fun actionLaunchCheckout(
            navigateToCart: Boolean = false,
            addCartToNavigation: Boolean = false,
            queryParams: String = ""
        ): NavDirections = NavGraphDirections.actionLaunchCheckout(navigateToCart,
                addCartToNavigation, queryParams)

        fun actionLaunchCouponInfoFragment(): NavDirections =
            NavGraphDirections.actionLaunchCouponInfoFragment()

        /**
         * The five required values are passed through as given. nextScreenName defaults to null
         * and the three flags default to false.
         */
        fun actionLaunchErrorDialog(
            icon: Int,
            title: Int,
            message: Int,
            screenName: String,
            primaryButton: Int,
            nextScreenName: String? = null,
            hasCancelButton: Boolean = false,
            closeButtonVisibility: Boolean = false,
            onRetry: Boolean = false
        ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message,
                screenName, primaryButton, nextScreenName, hasCancelButton, closeButtonVisibility,
                onRetry)

        /**
         * No check is made here that initialIndex lies within imageUrls; all three values go
         * through as received.
         */
        fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            closeButtonRes: Int,
            initialIndex: Int
        ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
                initialIndex)

        /**
         * By default roundedType is false and minWidth is 0.
         */
        fun actionLaunchInfoDialog(info: String, roundedType: Boolean = false, minWidth: Int = 0):
                NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType,
                minWidth)

        fun actionLaunchLegalDetailFragment(legalDetailTitle: String, legalDetailText: String):
                NavDirections = NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle,
                legalDetailText)

        fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

        fun actionLaunchMarketplaceConsentDialog(): NavDirections =
            NavGraphDirections.actionLaunchMarketplaceConsentDialog()

        /**
         * Unlike the other flags, shouldCheckSession defaults to true. title, url and
         * shouldOverrideUrl must always be supplied.
         */
        fun actionLaunchMoreWebViewFragment(
            title: String,
            url: String,
            shouldOverrideUrl: Boolean,
            shouldCheckSession: Boolean = true,
            shouldPopBackStackToMpHome: Boolean = false,
            shouldGoBackInWebView: Boolean = false
        ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url,
                shouldOverrideUrl, shouldCheckSession, shouldPopBackStackToMpHome,
                shouldGoBackInWebView)

        /**
         * The nested navDirections is optional and defaults to null.
         */
        fun actionLaunchMpHomeFragment(
            source: MarketplaceEntryPoint,
            navDirections: ParcelableNavDirections? = null
        ): NavDirections = NavGraphDirections.actionLaunchMpHomeFragment(source, navDirections)

        /**
         * sellerId and destinationId default to the four-character string "null", not to a null
         * reference, so an omitted value arrives as that text. lastCategoryId defaults to 0, and
         * offerId has no default even though it is nullable.
         */
        fun actionLaunchProductDetails(
            productId: String,
            offerId: String?,
            lastCategoryId: Int = 0,
            sellerId: String? = "null",
            destinationId: String? = "null",
            shouldGoBackToCouponCenter: Boolean = false
        ): NavDirections = NavGraphDirections.actionLaunchProductDetails(productId, offerId,
                lastCategoryId, sellerId, destinationId, shouldGoBackToCouponCenter)

        fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

        /**
         * Only searchWebViewType is required; the coupon-center flag defaults to false.
         */
        fun actionLaunchSearchResults(
            searchWebViewType: SearchWebViewType,
            shouldGoBackToCouponCenter: Boolean = false
        ): NavDirections = NavGraphDirections.actionLaunchSearchResults(searchWebViewType,
                shouldGoBackToCouponCenter)

        /**
         * Both IDs are required, while isShippedByZalrelio defaults to false.
         */
        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false
        ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
                isShippedByZalrelio)

        /**
         * energyLabelUrl may be null, but tireLabelInfo must be given.
         */
        fun actionLaunchTireLabelDetail(energyLabelUrl: String?, tireLabelInfo: TireLabelInfo):
                NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl,
                tireLabelInfo)

        /**
         * Takes no arguments and returns the action exactly as NavGraphDirections builds it.
         */
        fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
    }
}
