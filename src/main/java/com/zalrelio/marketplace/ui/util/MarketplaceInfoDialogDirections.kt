/*
 * Exposes the navigation actions reachable from the info dialog as static-style factory functions.
 * Each one forwards its arguments unchanged to the same-named function in NavGraphDirections and
 * returns that NavDirections for a NavController to navigate with. The private constructor leaves
 * only the companion usable. Default values are applied here, so each forwarding call passes every
 * argument explicitly to the graph-level function.
 */
package com.zalrelio.marketplace.ui.util

import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType

class MarketplaceInfoDialogDirections private constructor() {
  companion object {
    /**
     * navDirections defaults to null, so callers need only the entry point.
     */
    fun actionLaunchMpHomeFragment(source: MarketplaceEntryPoint,
        navDirections: ParcelableNavDirections? = null): NavDirections =
        NavGraphDirections.actionLaunchMpHomeFragment(source, navDirections)

    fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    fun actionLaunchSearchResults(searchWebViewType: SearchWebViewType,
        shouldGoBackToCouponCenter: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchWebViewType,
        shouldGoBackToCouponCenter)

    /**
     * productId and offerId have no defaults and must be passed, though offerId may be null.
     * lastCategoryId, sellerId, destinationId and shouldGoBackToCouponCenter fall back to the
     * defaults declared here.
     */
    fun actionLaunchProductDetails(productId: String, offerId: String?, lastCategoryId: Int = 0,
        sellerId: String? = "null", destinationId: String? = "null",
        shouldGoBackToCouponCenter: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId, offerId, lastCategoryId, sellerId,
        destinationId, shouldGoBackToCouponCenter)

    fun actionLaunchSellerDetails(sellerID: String, productID: String,
        isShippedByZalrelio: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)

    fun actionLaunchCouponInfoFragment(): NavDirections =
        NavGraphDirections.actionLaunchCouponInfoFragment()

    fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

    /**
     * Its defaults, false and 0, match those in MarketplaceInfoDialogArgs, so an omitted argument
     * ends up with the same value the dialog uses when the key is absent.
     */
    fun actionLaunchInfoDialog(
        info: String,
        roundedType: Boolean = false,
        minWidth: Int = 0
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(
        info,
        roundedType,
        minWidth
    )

    fun actionLaunchLegalDetailFragment(legalDetailTitle: String, legalDetailText: String):
        NavDirections = NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle,
        legalDetailText)

    fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    fun actionLaunchCheckout(
      navigateToCart: Boolean = false,
      addCartToNavigation: Boolean = false,
      queryParams: String = "",
    ): NavDirections =
        NavGraphDirections.actionLaunchCheckout(navigateToCart,
        addCartToNavigation,
        queryParams)

    /**
     * title, url and shouldOverrideUrl are required. shouldCheckSession is the only parameter in
     * this class that defaults to true, so callers must pass false explicitly to turn it off.
     */
    fun actionLaunchMoreWebViewFragment(
        title: String,
        url: String,
        shouldOverrideUrl: Boolean,
        shouldCheckSession: Boolean = true,
        shouldPopBackStackToMpHome: Boolean = false,
        shouldGoBackInWebView: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url,
        shouldOverrideUrl, shouldCheckSession, shouldPopBackStackToMpHome, shouldGoBackInWebView)

    /**
     * The first five parameters are required; nextScreenName defaults to null and the three flags
     * default to false.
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
    ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message, screenName,
        primaryButton, nextScreenName, hasCancelButton, closeButtonVisibility, onRetry)

    fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    fun actionLaunchMarketplaceConsentDialog(): NavDirections =
        NavGraphDirections.actionLaunchMarketplaceConsentDialog()

    /**
     * energyLabelUrl may be null but has no default, so it must still be written at every call.
     */
    fun actionLaunchTireLabelDetail(
        energyLabelUrl: String?,
        tireLabelInfo: TireLabelInfo,
    ): NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl, tireLabelInfo)

    /**
     * All three parameters are required, and the array is handed on as received.
     */
    fun actionLaunchImageGallery(
        imageUrls: Array<String>,
        closeButtonRes: Int,
        initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls,
          closeButtonRes, initialIndex)
  }
}
