/*
 * Lists the navigation actions the seller-info detail screen can start, each returning a
 * NavDirections. Every function passes its arguments unchanged to the same-named function on
 * NavGraphDirections, so destinations and argument keys are defined there, not here. The defaults
 * declared here apply only when a caller leaves an argument out, and they are then passed on
 * explicitly. The private constructor plus companion object let callers use these functions
 * without creating an instance.
 */
package com.zalrelio.marketplace.seller.ui

import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType

public class MarketplaceSellerInfoDetailFragmentDirections private constructor() {
  public companion object {
    /**
     * args defaults to null and is passed on as null.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    /**
     * Both flags default to false, and queryParams defaults to an empty string.
     */
    public fun actionLaunchCheckout(
      navigateToCart: Boolean = false,
      addCartToNavigation: Boolean = false,
      queryParams: String = ""
    ): NavDirections = NavGraphDirections.actionLaunchCheckout(navigateToCart, addCartToNavigation,
        queryParams)

    /**
     * Like the search, legal-info, consent-dialog and pop-up-to-home actions, this takes no
     * arguments.
     */
    public fun actionLaunchCouponInfoFragment(): NavDirections =
        NavGraphDirections.actionLaunchCouponInfoFragment()

    /**
     * The first five arguments are required. nextScreenName defaults to null, and the three
     * remaining flags default to false.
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
      onRetry: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message, screenName,
        primaryButton, nextScreenName, hasCancelButton, closeButtonVisibility, onRetry)

    /**
     * Has no defaults, and initialIndex is forwarded without any range check against imageUrls.
     */
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
        initialIndex)

    /**
     * roundedType defaults to false and minWidth to 0.
     */
    public fun actionLaunchInfoDialog(
      `info`: String,
      roundedType: Boolean = false,
      minWidth: Int = 0
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    /**
     * Both strings are required and have no defaults.
     */
    public fun actionLaunchLegalDetailFragment(legalDetailTitle: String,
        legalDetailText: String): NavDirections =
        NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle, legalDetailText)

    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchMarketplaceConsentDialog(): NavDirections =
        NavGraphDirections.actionLaunchMarketplaceConsentDialog()

    /**
     * shouldCheckSession defaults to true, while the other two optional flags default to false.
     */
    public fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean,
      shouldCheckSession: Boolean = true,
      shouldPopBackStackToMpHome: Boolean = false,
      shouldGoBackInWebView: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url,
        shouldOverrideUrl, shouldCheckSession, shouldPopBackStackToMpHome, shouldGoBackInWebView)

    /**
     * source is required, and navDirections defaults to null.
     */
    public fun actionLaunchMpHomeFragment(source: MarketplaceEntryPoint,
        navDirections: ParcelableNavDirections? = null): NavDirections =
        NavGraphDirections.actionLaunchMpHomeFragment(source, navDirections)

    /**
     * offerId is nullable but has no default, so callers must pass it, even as null.
     * lastCategoryId defaults to 0.
     */
    public fun actionLaunchProductDetails(
      productId: String,
      offerId: String?,
      lastCategoryId: Int = 0,
      sellerId: String? = "null",
      destinationId: String? = "null",
      shouldGoBackToCouponCenter: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchProductDetails(productId, offerId,
        lastCategoryId, sellerId, destinationId, shouldGoBackToCouponCenter)

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    /**
     * shouldGoBackToCouponCenter defaults to false, the same default the product-details action
     * uses.
     */
    public fun actionLaunchSearchResults(
      searchWebViewType: SearchWebViewType,
      shouldGoBackToCouponCenter: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchSearchResults(searchWebViewType,
        shouldGoBackToCouponCenter)

    /**
     * Both IDs are required, and the shipping flag defaults to false.
     */
    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    /**
     * energyLabelUrl accepts null but has no default, so it must always be given.
     */
    public fun actionLaunchTireLabelDetail(energyLabelUrl: String?,
        tireLabelInfo: TireLabelInfo): NavDirections =
        NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl, tireLabelInfo)

    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
