/*
 * Gives the tire label detail screen its navigation actions as a set of factory functions on a
 * companion object. Each function passes its arguments, unchanged and in the same order, to the
 * NavGraphDirections function of the same name and returns that NavDirections. No state is kept
 * between calls, so the functions can be called in any order. The returned value is what a
 * NavController's navigate call takes.
 */
package com.zalrelio.marketplace.tire_label.ui

import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType

/**
 * The private constructor blocks instances, so callers can reach only the companion functions.
 */
class TireLabelDetailFragmentDirections private constructor() {
  companion object {
    /**
     * With no argument, null is passed through, so the category tree opens without preset
     * arguments.
     */
    fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    /**
     * With the defaults, the checkout action gets false for both cart flags and an empty query
     * string, and that empty string is forwarded unchanged.
     */
    fun actionLaunchCheckout(
      navigateToCart: Boolean = false,
      addCartToNavigation: Boolean = false,
      queryParams: String = ""
    ): NavDirections = NavGraphDirections.actionLaunchCheckout(navigateToCart, addCartToNavigation, queryParams)

    fun actionLaunchCouponInfoFragment(): NavDirections = NavGraphDirections.actionLaunchCouponInfoFragment()

    /**
     * Five values have no default and must always be given. These are the four Int values and
     * screenName. nextScreenName defaults to null, and the three trailing flags default to false.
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
    ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(
        icon,title,message,screenName,primaryButton,nextScreenName,hasCancelButton,closeButtonVisibility,onRetry)

    /**
     * initialIndex is forwarded without any check against imageUrls.size. An empty array with
     * index 0 is accepted here unchanged.
     */
    fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls,closeButtonRes,initialIndex)

    /**
     * When left out, roundedType is false and minWidth is 0.
     */
    fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info,roundedType,minWidth)

    fun actionLaunchLegalDetailFragment(
      legalDetailTitle: String,
      legalDetailText: String
    ): NavDirections = NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle,legalDetailText)

    fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    fun actionLaunchMarketplaceConsentDialog(): NavDirections = NavGraphDirections.actionLaunchMarketplaceConsentDialog()

    /**
     * shouldCheckSession is the only flag here that defaults to true. A caller must pass false to
     * turn that check off, while the other two flags stay off unless set.
     */
    fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean,
      shouldCheckSession: Boolean = true,
      shouldPopBackStackToMpHome: Boolean = false,
      shouldGoBackInWebView: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionLaunchMoreWebViewFragment(title,url,shouldOverrideUrl,shouldCheckSession,shouldPopBackStackToMpHome,shouldGoBackInWebView)

    /**
     * source is required. navDirections is optional and defaults to null when not given.
     */
    fun actionLaunchMpHomeFragment(
      source: MarketplaceEntryPoint,
      navDirections: ParcelableNavDirections? = null
    ): NavDirections = NavGraphDirections.actionLaunchMpHomeFragment(source,navDirections)

    /**
     * offerId can be null but has no default, so every caller must pass it, even as null.
     * lastCategoryId defaults to 0.
     */
    fun actionLaunchProductDetails(
      productId: String,
      offerId: String?,
      lastCategoryId: Int = 0,
      sellerId: String? = "null",
      destinationId: String? = "null",
      shouldGoBackToCouponCenter: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId,offerId,lastCategoryId,sellerId,destinationId,shouldGoBackToCouponCenter)

    fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    /**
     * Only searchWebViewType is required. The coupon-center flag defaults to false.
     */
    fun actionLaunchSearchResults(
      searchWebViewType: SearchWebViewType,
      shouldGoBackToCouponCenter: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchSearchResults(searchWebViewType,shouldGoBackToCouponCenter)

    fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID,productID,isShippedByZalrelio)

    /**
     * This screen can open another tire label detail through this action. energyLabelUrl may be
     * null, but tireLabelInfo is required.
     */
    fun actionLaunchTireLabelDetail(
      energyLabelUrl: String?,
      tireLabelInfo: TireLabelInfo
    ): NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl,tireLabelInfo)

    /**
     * Takes no arguments and returns the shared pop-to-home action.
     */
    fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
