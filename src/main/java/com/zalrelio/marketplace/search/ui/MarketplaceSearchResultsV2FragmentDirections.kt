/*
 * Builds the navigation actions reachable from the marketplace search results screen, and every
 * companion function forwards its arguments unchanged to the same-named function on
 * NavGraphDirections and returns that NavDirections. The class holds no state. The default values
 * declared here are what the destinations receive when a caller leaves an argument out, so
 * changing a default changes navigation behaviour for every call site that relies on it.
 */
package com.zalrelio.marketplace.search.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo

@StabilityInferred(parameters = 1)
class MarketplaceSearchResultsV2FragmentDirections private constructor() {
    companion object {
        /**
         * Only productId and offerId must be given, and offerId may be null but has no default.
         * For example, actionLaunchProductDetails("p1", null) forwards lastCategoryId 0, sellerId
         * null, destinationId null and shouldGoBackToCouponCenter false.
         */
        fun actionLaunchProductDetails(
            productId: String,
            offerId: String?,
            lastCategoryId: Int = 0,
            sellerId: String? = null,
            destinationId: String? = null,
            shouldGoBackToCouponCenter: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionLaunchProductDetails(
                productId = productId,
                offerId = offerId,
                lastCategoryId = lastCategoryId,
                sellerId = sellerId,
                destinationId = destinationId,
                shouldGoBackToCouponCenter = shouldGoBackToCouponCenter,
            )

        /**
         * With no arguments this forwards both flags as false and queryParams as an empty string.
         */
        fun actionLaunchCheckout(
            navigateToCart: Boolean = false,
            addCartToNavigation: Boolean = false,
            queryParams: String = "",
        ): NavDirections =
            NavGraphDirections.actionLaunchCheckout(
                navigateToCart = navigateToCart,
                addCartToNavigation = addCartToNavigation,
                queryParams = queryParams,
            )

        /**
         * args defaults to null, so a bare call forwards null to the category tree action.
         */
        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
            NavGraphDirections.actionLaunchCategoryTree(
                args = args,
            )

        fun actionLaunchCouponInfoFragment(): NavDirections = NavGraphDirections.actionLaunchCouponInfoFragment()

        /**
         * The first five parameters have no defaults and must always be supplied. The four
         * optional ones default to null or false, so a bare error dialog has no next screen, no
         * cancel button, no visible close button and no retry.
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
            onRetry: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionLaunchErrorDialog(
                icon = icon,
                title = title,
                message = message,
                screenName = screenName,
                primaryButton = primaryButton,
                nextScreenName = nextScreenName,
                hasCancelButton = hasCancelButton,
                closeButtonVisibility = closeButtonVisibility,
                onRetry = onRetry,
            )

        /**
         * The array and index are passed through as given, and nothing here checks that
         * initialIndex lies within imageUrls.
         */
        fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            closeButtonRes: Int,
            initialIndex: Int,
        ): NavDirections =
            NavGraphDirections.actionLaunchImageGallery(
                imageUrls = imageUrls,
                closeButtonRes = closeButtonRes,
                initialIndex = initialIndex,
            )

        /**
         * Only info is required; a call with just info forwards roundedType false and minWidth 0.
         */
        fun actionLaunchInfoDialog(
            info: String,
            roundedType: Boolean = false,
            minWidth: Int = 0,
        ): NavDirections =
            NavGraphDirections.actionLaunchInfoDialog(
                info = info,
                roundedType = roundedType,
                minWidth = minWidth,
            )

        /**
         * Both texts are required and forwarded without any change.
         */
        fun actionLaunchLegalDetailFragment(
            legalDetailTitle: String,
            legalDetailText: String,
        ): NavDirections =
            NavGraphDirections.actionLaunchLegalDetailFragment(
                legalDetailTitle = legalDetailTitle,
                legalDetailText = legalDetailText,
            )

        fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

        fun actionLaunchMarketplaceConsentDialog(): NavDirections =
            NavGraphDirections.actionLaunchMarketplaceConsentDialog()

        /**
         * shouldOverrideUrl has no default and must be chosen by every caller. shouldCheckSession
         * is the only flag here that defaults to true, so session checking stays on unless it is
         * explicitly passed as false.
         */
        fun actionLaunchMoreWebViewFragment(
            title: String,
            url: String,
            shouldOverrideUrl: Boolean,
            shouldCheckSession: Boolean = true,
            shouldPopBackStackToMpHome: Boolean = false,
            shouldGoBackInWebView: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionLaunchMoreWebViewFragment(
                title = title,
                url = url,
                shouldOverrideUrl = shouldOverrideUrl,
                shouldCheckSession = shouldCheckSession,
                shouldPopBackStackToMpHome = shouldPopBackStackToMpHome,
                shouldGoBackInWebView = shouldGoBackInWebView,
            )

        /**
         * source is required, and navDirections defaults to null when no further directions are
         * handed on.
         */
        fun actionLaunchMpHomeFragment(
            source: MarketplaceEntryPoint,
            navDirections: ParcelableNavDirections? = null,
        ): NavDirections =
            NavGraphDirections.actionLaunchMpHomeFragment(
                source = source,
                navDirections = navDirections,
            )

        fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

        /**
         * searchWebViewType must always be given, while the coupon-center flag defaults to false.
         */
        fun actionLaunchSearchResults(
            searchWebViewType: SearchWebViewType,
            shouldGoBackToCouponCenter: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionLaunchSearchResults(
                searchWebViewType = searchWebViewType,
                shouldGoBackToCouponCenter = shouldGoBackToCouponCenter,
            )

        /**
         * Shipping by Zalrelio is false unless the caller says otherwise.
         */
        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionLaunchSellerDetails(
                sellerID = sellerID,
                productID = productID,
                isShippedByZalrelio = isShippedByZalrelio,
            )

        /**
         * energyLabelUrl accepts null but has no default, so callers must pass it explicitly even
         * when no URL exists.
         */
        fun actionLaunchTireLabelDetail(
            energyLabelUrl: String?,
            tireLabelInfo: TireLabelInfo,
        ): NavDirections =
            NavGraphDirections.actionLaunchTireLabelDetail(
                energyLabelUrl = energyLabelUrl,
                tireLabelInfo = tireLabelInfo,
            )

        fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
    }
}
