/*
 * Offers one factory for each navigation action from the home fragment. Each method passes its
 * arguments unchanged, in the same order, to the function of the same name on NavGraphDirections,
 * and returns the NavDirections that function gives back. The private constructor leaves the
 * companion functions as the only entry points. Defaults declared here are applied before the
 * call, so a caller who leaves out an argument passes these values, not whatever
 * NavGraphDirections may declare.
 */
package com.zalrelio.marketplace.home.ui

import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType

public class MpHomeFragmentDirections private constructor() {
  public companion object {
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
            NavGraphDirections.actionLaunchCategoryTree(args)

    /**
     * queryParams defaults to an empty string rather than null.
     */
    public fun actionLaunchCheckout(
      navigateToCart: Boolean = false,
      addCartToNavigation: Boolean = false,
      queryParams: String = ""
    ): NavDirections = NavGraphDirections.actionLaunchCheckout(navigateToCart, addCartToNavigation,
        queryParams)

    public fun actionLaunchCouponInfoFragment(): NavDirections =
            NavGraphDirections.actionLaunchCouponInfoFragment()

    /**
     * The four Int parameters are positional. Swapping any two of them still compiles, so callers
     * must keep the order icon, title, message, primaryButton.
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
     * There are no defaults here, and initialIndex is passed on without any check against the size
     * of imageUrls.
     */
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
        initialIndex)

    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    public fun actionLaunchLegalDetailFragment(legalDetailTitle: String,
        legalDetailText: String): NavDirections = NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle,
        legalDetailText)

    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchMarketplaceConsentDialog(): NavDirections =
            NavGraphDirections.actionLaunchMarketplaceConsentDialog()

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
     * Takes the same two values, with the same null default for navDirections, that
     * MpHomeFragmentArgs holds.
     */
    public fun actionLaunchMpHomeFragment(
      source: MarketplaceEntryPoint,
      navDirections: ParcelableNavDirections? = null
    ): NavDirections = NavGraphDirections.actionLaunchMpHomeFragment(source, navDirections)

    /**
     * sellerId and destinationId default to the four-letter string "null", not to a null
     * reference, so the callee gets a non-null value unless the caller passes null explicitly.
     * offerId may be null but has no default, so it must always be given.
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
     * searchWebViewType is required. Only the coupon-center flag has a default.
     */
    public fun actionLaunchSearchResults(
      searchWebViewType: SearchWebViewType,
      shouldGoBackToCouponCenter: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchSearchResults(searchWebViewType,
        shouldGoBackToCouponCenter)

    /**
     * The parameter names use the capitalised ID spelling, which named-argument calls must match
     * exactly.
     */
    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    public fun actionLaunchTireLabelDetail(
      energyLabelUrl: String?,
      tireLabelInfo: TireLabelInfo
    ): NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl, tireLabelInfo)

    /**
     * Takes no arguments, so its destination and pop behaviour depend only on NavGraphDirections.
     */
    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
