/*
 * Builds the navigation actions the search screen can take. Each companion method forwards its
 * arguments, unchanged and in the same order, to the matching NavGraphDirections method and
 * returns that NavDirections. The private constructor means the class is never instantiated, so
 * callers go through the companion. The defaults are declared here, so a caller that leaves out a
 * trailing parameter gets the value written in this file.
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
public class MarketplaceSearchFragmentDirections private constructor() {
  public companion object {
    /**
     * shouldCheckSession defaults to true, and the other two trailing flags default to false. A
     * call that passes only title, url and shouldOverrideUrl therefore forwards (title, url,
     * shouldOverrideUrl, true, false, false).
     */
    public fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean,
      shouldCheckSession: Boolean = true,
      shouldPopBackStackToMpHome: Boolean = false,
      shouldGoBackInWebView: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionLaunchMoreWebViewFragment(title, url, shouldOverrideUrl,
        shouldCheckSession, shouldPopBackStackToMpHome, shouldGoBackInWebView)

    /**
     * icon, title, message and primaryButton are plain Int values that are passed through
     * unchecked. nextScreenName is the only nullable parameter, and it defaults to null.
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
     * searchWebViewType is required. The coupon-center flag defaults to false, which matches the
     * default that MarketplaceSearchResultsV2FragmentArgs applies when reading.
     */
    public fun actionLaunchSearchResults(searchWebViewType: SearchWebViewType,
        shouldGoBackToCouponCenter: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchWebViewType, shouldGoBackToCouponCenter)

    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0,
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    /**
     * sellerId and destinationId default to the four-character string "null", not to a null
     * reference, so an omitted value still forwards a non-null String. offerId has no default and
     * must be passed explicitly, even when it is null.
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

    /**
     * initialIndex is not compared with imageUrls.size here, and every value is forwarded as
     * given.
     */
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
        initialIndex)

    public fun actionLaunchTireLabelDetail(energyLabelUrl: String?, tireLabelInfo: TireLabelInfo):
        NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl, tireLabelInfo)

    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    /**
     * All three parameters have defaults, so calling actionLaunchCheckout() with no arguments
     * forwards (false, false, "") unchanged.
     */
    public fun actionLaunchCheckout(
      navigateToCart: Boolean = false,
      addCartToNavigation: Boolean = false,
      queryParams: String = "",
    ): NavDirections = NavGraphDirections.actionLaunchCheckout(navigateToCart, addCartToNavigation,
        queryParams)

    /**
     * navDirections is optional and defaults to null. It lets the caller hand a further
     * ParcelableNavDirections along to the home destination.
     */
    public fun actionLaunchMpHomeFragment(source: MarketplaceEntryPoint,
        navDirections: ParcelableNavDirections? = null): NavDirections =
        NavGraphDirections.actionLaunchMpHomeFragment(source, navDirections)

    /**
     * Takes no arguments and simply returns the NavGraphDirections action of the same name, like
     * the other parameterless methods below.
     */
    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchMarketplaceConsentDialog(): NavDirections =
        NavGraphDirections.actionLaunchMarketplaceConsentDialog()

    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

    /**
     * args defaults to null, so the category tree can be opened without any CategoryTreeNavArgs.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    public fun actionLaunchLegalDetailFragment(legalDetailTitle: String, legalDetailText: String):
        NavDirections = NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle,
        legalDetailText)

    public fun actionLaunchCouponInfoFragment(): NavDirections =
        NavGraphDirections.actionLaunchCouponInfoFragment()
  }
}
