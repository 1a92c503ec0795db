/*
 * Builds the navigation directions for actions reachable from the marketplace legal screen. Each
 * factory in the companion object passes its arguments, in the same order, to the
 * NavGraphDirections factory of the same name and returns that NavDirections unchanged. So these
 * actions are shared graph-wide, and any signature change must match NavGraphDirections. Callers
 * hand the result to a navigation controller. The class holds no state and cannot be instantiated.
 */
package com.zalrelio.marketplace.ui.more.legal

import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType

/**
 * The private constructor leaves the companion object's factories as the only way in.
 */
class MarketplaceLegalFragmentDirections private constructor() {
  companion object {
    /**
     * Neither string has a default, so every caller must supply both the title and the text.
     */
    public fun actionLaunchLegalDetailFragment(legalDetailTitle: String, legalDetailText: String):
        NavDirections = NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle,
        legalDetailText)

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    public fun actionLaunchSearchResults(searchWebViewType: SearchWebViewType,
        shouldGoBackToCouponCenter: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchWebViewType, shouldGoBackToCouponCenter)

    /**
     * Only title, url and shouldOverrideUrl are required. By default the session check is on,
     * while popping back to marketplace home and going back inside the web view are off.
     */
    public fun actionLaunchMoreWebViewFragment(title: String, url: String, shouldOverrideUrl: Boolean,
        shouldCheckSession: Boolean = true, shouldPopBackStackToMpHome: Boolean = false,
        shouldGoBackInWebView: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchMoreWebViewFragment(title, url, shouldOverrideUrl, shouldCheckSession,
        shouldPopBackStackToMpHome, shouldGoBackInWebView)

    /**
     * When omitted, roundedType is sent as false and minWidth as 0.
     */
    public fun actionLaunchInfoDialog(info: String, roundedType: Boolean = false, minWidth: Int = 0):
        NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    public fun actionLaunchSellerDetails(sellerID: String, productID: String,
        isShippedByZalrelio: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)

    /**
     * icon, title, message and primaryButton are plain Int values forwarded as given.
     * nextScreenName may be null, and every Boolean flag defaults to false.
     */
    public fun actionLaunchErrorDialog(icon: Int, title: Int, message: Int, screenName: String,
        primaryButton: Int, nextScreenName: String? = null, hasCancelButton: Boolean = false,
        closeButtonVisibility: Boolean = false, onRetry: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchErrorDialog(icon, title, message, screenName, primaryButton,
        nextScreenName, hasCancelButton, closeButtonVisibility, onRetry)

    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchCheckout(navigateToCart: Boolean = false,
        addCartToNavigation: Boolean = false, queryParams: String = ""): NavDirections =
        NavGraphDirections.actionLaunchCheckout(navigateToCart, addCartToNavigation, queryParams)

    public fun actionLaunchTireLabelDetail(energyLabelUrl: String?, tireLabelInfo: TireLabelInfo):
        NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl, tireLabelInfo)

    /**
     * initialIndex is not checked against imageUrls here, so the caller must keep it within the
     * array's bounds.
     */
    public fun actionLaunchImageGallery(imageUrls: Array<String>, closeButtonRes: Int, initialIndex: Int):
        NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
        initialIndex)

    /**
     * An optional ParcelableNavDirections can travel with the entry-point source. It defaults to
     * null.
     */
    public fun actionLaunchMpHomeFragment(source: MarketplaceEntryPoint,
        navDirections: ParcelableNavDirections? = null): NavDirections =
        NavGraphDirections.actionLaunchMpHomeFragment(source, navDirections)

    public fun actionLaunchMarketplaceConsentDialog(): NavDirections =
        NavGraphDirections.actionLaunchMarketplaceConsentDialog()

    /**
     * Only productId and offerId lack defaults. offerId accepts null but must still be passed
     * explicitly.
     */
    public fun actionLaunchProductDetails(productId: String, offerId: String?, lastCategoryId: Int = 0,
        sellerId: String? = "null", destinationId: String? = "null",
        shouldGoBackToCouponCenter: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId, offerId, lastCategoryId, sellerId,
        destinationId, shouldGoBackToCouponCenter)

    /**
     * A null args value, which is the default, is forwarded as is.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionLaunchCouponInfoFragment(): NavDirections =
        NavGraphDirections.actionLaunchCouponInfoFragment()

    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
