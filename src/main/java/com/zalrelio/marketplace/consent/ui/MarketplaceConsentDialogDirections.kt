/*
 * Builds NavDirections for leaving the marketplace consent dialog. Almost every companion function
 * forwards its arguments unchanged to the matching NavGraphDirections factory, so the defaults
 * there mirror those of the graph-wide actions. Only actionConsentDialogToLegalWebView is local:
 * it wraps its arguments in a private data class whose actionId targets the legal web view and
 * whose arguments getter writes each field into a Bundle. The private constructor leaves the
 * companion as the only way in.
 */
package com.zalrelio.marketplace.consent.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType

class MarketplaceConsentDialogDirections private constructor() {
    /**
     * As a data class it has value equality, so two instances with the same title, url and flags
     * compare equal. The public factory always passes every field, so these defaults are never
     * used through it.
     */
    private data class ActionConsentDialogToLegalWebView(
        val title: String,
        val url: String,
        val shouldOverrideUrl: Boolean,
        val shouldCheckSession: Boolean = true,
        val shouldPopBackStackToMpHome: Boolean = false,
        val shouldGoBackInWebView: Boolean = false,
    ) : NavDirections {
        /**
         * Resource id of the navigation action; the NavController resolves the target destination
         * from it.
         */
        override val actionId: Int = R.id.action_consentDialog_to_legalWebView

        /**
         * A fresh Bundle is built on every read, so changes a caller makes to one returned Bundle
         * do not show up in later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving destination reads values back under these exact keys; Bundle
                // getters return null or false for a missing key, so a renamed key fails quietly.
                result.putString("title", this.title)
                result.putString("url", this.url)
                result.putBoolean("shouldOverrideUrl", this.shouldOverrideUrl)
                result.putBoolean("shouldCheckSession", this.shouldCheckSession)
                result.putBoolean("shouldPopBackStackToMpHome", this.shouldPopBackStackToMpHome)
                result.putBoolean("shouldGoBackInWebView", this.shouldGoBackInWebView)
                return result
            }
    }

    companion object {
        /**
         * With no argument, null is forwarded.
         */
        public fun actionLaunchCategoryTree(categoryTreeNavArgs: CategoryTreeNavArgs? = null): NavDirections = NavGraphDirections.actionLaunchCategoryTree(categoryTreeNavArgs)

        /**
         * All three arguments are optional; queryParams defaults to an empty string.
         */
        public fun actionLaunchCheckout(
            navigateToCart: Boolean = false,
            addCartToNavigation: Boolean = false,
            queryParams: String = "",
        ): NavDirections = NavGraphDirections.actionLaunchCheckout(navigateToCart, addCartToNavigation, queryParams)

        public fun actionLaunchCouponInfoFragment(): NavDirections = NavGraphDirections.actionLaunchCouponInfoFragment()

        /**
         * Only nextScreenName and the three boolean flags have defaults; icon, title, message,
         * screenName and primaryButton must be given.
         */
        public fun actionLaunchErrorDialog(
            icon: Int,
            title: Int,
            message: Int,
            screenName: String,
            primaryButton: Int,
            nextScreenName: String? = null,
            hasCancelButton: Boolean = false,
            closeButtonVisibility: Boolean = false,
            onRetry: Boolean = false,
        ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message, screenName,
      primaryButton, nextScreenName, hasCancelButton, closeButtonVisibility, onRetry)

        /**
         * initialIndex is forwarded without any range check against imageUrls.
         */
        public fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            closeButtonRes: Int,
            initialIndex: Int,
        ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

        /**
         * roundedType defaults to false and minWidth to 0.
         */
        public fun actionLaunchInfoDialog(
            info: String,
            roundedType: Boolean = false,
            minWidth: Int = 0,
        ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

        public fun actionLaunchLegalDetailFragment(legalDetailTitle: String, legalDetailText: String):
                NavDirections = NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle, legalDetailText)

        public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

        public fun actionLaunchMarketplaceConsentDialog(): NavDirections =
                NavGraphDirections.actionLaunchMarketplaceConsentDialog()

        /**
         * Same parameters and defaults as the local legal web view action, but it goes through the
         * graph-wide more web view action instead.
         */
        public fun actionLaunchMoreWebViewFragment(
            title: String,
            url: String,
            shouldOverrideUrl: Boolean,
            shouldCheckSession: Boolean = true,
            shouldPopBackStackToMpHome: Boolean = false,
            shouldGoBackInWebView: Boolean = false,
        ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url,
      shouldOverrideUrl, shouldCheckSession, shouldPopBackStackToMpHome, shouldGoBackInWebView)

        /**
         * source is required; navDirections defaults to null.
         */
        public fun actionLaunchMpHomeFragment(
            source: MarketplaceEntryPoint,
            navDirections: ParcelableNavDirections? = null,
        ): NavDirections = NavGraphDirections.actionLaunchMpHomeFragment(source, navDirections)

        /**
         * offerId has no default, so it must always be given, even when it is null; lastCategoryId
         * defaults to 0.
         */
        public fun actionLaunchProductDetails(
            productId: String,
            offerId: String?,
            lastCategoryId: Int = 0,
            sellerId: String? = "null",
            destinationId: String? = "null",
            shouldGoBackToCouponCenter: Boolean = false,
        ): NavDirections = NavGraphDirections.actionLaunchProductDetails(productId, offerId,
      lastCategoryId, sellerId, destinationId, shouldGoBackToCouponCenter)

        public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

        /**
         * shouldGoBackToCouponCenter defaults to false.
         */
        public fun actionLaunchSearchResults(
            searchWebViewType: SearchWebViewType,
            shouldGoBackToCouponCenter: Boolean = false,
        ): NavDirections = NavGraphDirections.actionLaunchSearchResults(searchWebViewType,
      shouldGoBackToCouponCenter)

        public fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false,
        ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
      isShippedByZalrelio)

        /**
         * energyLabelUrl may be null, but tireLabelInfo is required.
         */
        public fun actionLaunchTireLabelDetail(energyLabelUrl: String?, tireLabelInfo: TireLabelInfo):
                NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl, tireLabelInfo)

        /**
         * Takes no arguments and forwards nothing.
         */
        public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

        /**
         * Unlike the other factories, this one does not forward to NavGraphDirections: it builds
         * the private data class, so its action id comes from this dialog's own action. Arguments
         * are passed by position in the same order as the data class fields, so reordering either
         * side would swap the three trailing booleans without a compile error.
         */
        public
                fun
                        actionConsentDialogToLegalWebView(
                        title: String,
                        url: String,
                        shouldOverrideUrl: Boolean,
                        shouldCheckSession: Boolean = true,
                        shouldPopBackStackToMpHome: Boolean = false,
                        shouldGoBackInWebView: Boolean = false,
                ): NavDirections = ActionConsentDialogToLegalWebView(title, url, shouldOverrideUrl,
      shouldCheckSession, shouldPopBackStackToMpHome, shouldGoBackInWebView)
    }
}
