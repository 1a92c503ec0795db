/*
 * Lists the navigation actions reachable from the checkout web view screen. Each function forwards
 * its arguments unchanged to the NavGraphDirections function of the same name and returns the
 * NavDirections built there. The private constructor leaves only the companion functions for
 * callers. The default values written here are the ones a caller gets when leaving an argument
 * out, since Kotlin fills them in before forwarding.
 */
package com.zalrelio.marketplace.checkout.ui

import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType

public class CheckoutWebViewFragmentDirections private constructor() {
  public companion object {
    /**
     * When a caller omits shouldGoBackToCouponCenter, false is filled in here and passed on,
     * whatever default NavGraphDirections declares.
     */
    public fun actionLaunchSearchResults(searchWebViewType: SearchWebViewType,
                                         shouldGoBackToCouponCenter: Boolean = false):
        NavDirections = NavGraphDirections.actionLaunchSearchResults(searchWebViewType,
        shouldGoBackToCouponCenter)

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

    /**
     * All three values pass through untouched. How initialIndex relates to the length of imageUrls
     * is left to the destination.
     */
    public fun actionLaunchImageGallery(imageUrls: kotlin.Array<String>, closeButtonRes: Int,
        initialIndex: Int): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls,
        closeButtonRes, initialIndex)

    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false
    ):
        NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    /**
     * icon, title, message and primaryButton are plain Int values passed as given. A caller giving
     * only the first five arguments sends nextScreenName as null and all three flags as false.
     */
    public fun actionLaunchErrorDialog(icon: Int, title: Int, message: Int, screenName: String,
                                       primaryButton: Int, nextScreenName: String? = null,
                                       hasCancelButton: Boolean = false,
                                       closeButtonVisibility: Boolean = false, onRetry: Boolean =
        false): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message,
        screenName, primaryButton, nextScreenName, hasCancelButton, closeButtonVisibility, onRetry)

    public fun actionLaunchTireLabelDetail(energyLabelUrl: String?, tireLabelInfo:
        TireLabelInfo): NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl,
        tireLabelInfo)

    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    /**
     * args is optional, and the default null is forwarded as is.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    /**
     * sellerId and destinationId default to the four-letter string "null", not to a null
     * reference, so an omitted argument reaches the destination as that text. lastCategoryId
     * defaults to 0.
     */
    public fun actionLaunchProductDetails(
      productId: String,
      offerId: String?,
      lastCategoryId: Int = 0,
      sellerId: String? = "null",
      destinationId: String? = "null",
      shouldGoBackToCouponCenter: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId, offerId, lastCategoryId, sellerId,
        destinationId, shouldGoBackToCouponCenter)

    public fun actionLaunchInfoDialog(info: String, roundedType: Boolean = false, minWidth: Int = 0):
        NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    /**
     * navDirections defaults to null, so a call with only source forwards that null.
     */
    public fun actionLaunchMpHomeFragment(source: MarketplaceEntryPoint, navDirections:
                                          ParcelableNavDirections? = null): NavDirections =
        NavGraphDirections.actionLaunchMpHomeFragment(source, navDirections)

    public fun actionLaunchLegalDetailFragment(legalDetailTitle: String, legalDetailText: String):
        NavDirections = NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle,
        legalDetailText)

    public fun actionLaunchMarketplaceConsentDialog(): NavDirections =
        NavGraphDirections.actionLaunchMarketplaceConsentDialog()

    /**
     * These defaults (false, false, empty string) are the same as those of
     * CheckoutWebViewFragmentArgs, which are also what fromBundle gives for absent keys.
     */
    public fun actionLaunchCheckout(
      navigateToCart: Boolean = false,
      addCartToNavigation: Boolean = false,
      queryParams: String = ""
    ): NavDirections =
        NavGraphDirections.actionLaunchCheckout(navigateToCart, addCartToNavigation, queryParams)

    /**
     * title, url and shouldOverrideUrl have no defaults and must always be passed.
     * shouldCheckSession is the only flag here that defaults to true.
     */
    public fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean,
      shouldCheckSession: Boolean = true,
      shouldPopBackStackToMpHome: Boolean = false,
      shouldGoBackInWebView: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionLaunchMoreWebViewFragment(title, url, shouldOverrideUrl,
        shouldCheckSession, shouldPopBackStackToMpHome, shouldGoBackInWebView)

    public fun actionLaunchCouponInfoFragment(): NavDirections =
        NavGraphDirections.actionLaunchCouponInfoFragment()
  }
}
