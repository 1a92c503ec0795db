/*
 * Exposes the navigation actions reachable from the marketplace error dialog as NavDirections
 * factories, each forwarding its arguments unchanged to the same-named action on
 * NavGraphDirections. Nothing here holds state or builds directions itself. Defaults declared here
 * are applied before forwarding, so a caller that omits an argument sends this file's default to
 * NavGraphDirections, whatever default that factory declares.
 */
package com.zalrelio.marketplace.ui.error_dialog

import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType

/**
 * The private constructor means no instance can be created from outside; only the companion's
 * functions are used.
 */
class MarketplaceErrorDialogDirections private constructor() {
  companion object {
    fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

    fun actionLaunchMarketplaceConsentDialog(): NavDirections =
        NavGraphDirections.actionLaunchMarketplaceConsentDialog()

    /**
     * The URL array and initialIndex are passed through without any check here.
     */
    fun actionLaunchImageGallery(
        imageUrls: Array<String>,
        closeButtonRes: Int,
        initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
        initialIndex)

    fun actionLaunchTireLabelDetail(energyLabelUrl: String?, tireLabelInfo: TireLabelInfo):
        NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl, tireLabelInfo)

    /**
     * navDirections defaults to null, which is then forwarded explicitly rather than omitted.
     */
    fun actionLaunchMpHomeFragment(
        source: MarketplaceEntryPoint,
        navDirections: ParcelableNavDirections? = null,
    ): NavDirections = NavGraphDirections.actionLaunchMpHomeFragment(source,
        navDirections)

    fun actionLaunchSellerDetails(
        sellerID: String,
        productID: String,
        isShippedByZalrelio: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    /**
     * Only title, url and shouldOverrideUrl are required; shouldCheckSession is the one flag that
     * defaults to true, and the other two default to false.
     */
    fun actionLaunchMoreWebViewFragment(
        title: String,
        url: String,
        shouldOverrideUrl: Boolean,
        shouldCheckSession: Boolean = true,
        shouldPopBackStackToMpHome: Boolean = false,
        shouldGoBackInWebView: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url,
        shouldOverrideUrl, shouldCheckSession, shouldPopBackStackToMpHome,
        shouldGoBackInWebView)

    fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    fun actionLaunchCouponInfoFragment(): NavDirections =
        NavGraphDirections.actionLaunchCouponInfoFragment()

    fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    fun actionLaunchLegalDetailFragment(legalDetailTitle: String, legalDetailText: String):
        NavDirections = NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle,
        legalDetailText)

    fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    fun actionLaunchSearchResults(
      searchWebViewType: SearchWebViewType,
      shouldGoBackToCouponCenter: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSearchResults(searchWebViewType,
        shouldGoBackToCouponCenter)

    /**
     * Parameters match MarketplaceErrorDialogArgs field for field, in the same order and with the
     * same defaults, so leaving one out gives the value the args readers fall back to for a
     * missing key.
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
    ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message, screenName,
        primaryButton, nextScreenName, hasCancelButton, closeButtonVisibility, onRetry)

    /**
     * Every parameter has a default, so a bare call forwards navigateToCart and
     * addCartToNavigation as false.
     */
    fun actionLaunchCheckout(
        navigateToCart: Boolean = false,
        addCartToNavigation: Boolean = false,
        queryParams: String = "",
    ): NavDirections = NavGraphDirections.actionLaunchCheckout(navigateToCart,
        addCartToNavigation, queryParams)

    fun actionLaunchInfoDialog(
        info: String,
        roundedType: Boolean = false,
        minWidth: Int = 0,
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType,
        minWidth)

    /**
     * productId is required and offerId must be passed but may be null; lastCategoryId defaults to
     * 0 and shouldGoBackToCouponCenter to false.
     */
    fun actionLaunchProductDetails(
        productId: String,
        offerId: String?,
        lastCategoryId: Int = 0,
        sellerId: String? = "null",
        destinationId: String? = "null",
        shouldGoBackToCouponCenter: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchProductDetails(productId, offerId,
        lastCategoryId, sellerId, destinationId, shouldGoBackToCouponCenter)
  }
}
