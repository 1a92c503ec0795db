/*
 * Exposes the navigation graph's global actions for callers on the gallery screen. Each function
 * forwards its arguments unchanged and in the same order to the same-named NavGraphDirections
 * function and returns the NavDirections it builds. The private constructor leaves the companion
 * as the only entry point. Default values declared here are the ones used when a caller omits an
 * argument, because every argument is always passed on explicitly.
 */
package com.zalrelio.marketplace.ui.gallery

import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType

public class ImageGalleryActivityDirections private constructor() {
  public companion object {
    /**
     * The five leading arguments are required, while nextScreenName defaults to null and the three
     * flags default to false.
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
     * Both strings are required and are passed through unchanged.
     */
    public fun actionLaunchLegalDetailFragment(legalDetailTitle: String, legalDetailText: String):
        NavDirections = NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle,
        legalDetailText)

    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    /**
     * shouldCheckSession defaults to true, while the other two trailing flags default to false.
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

    public fun actionLaunchMarketplaceConsentDialog(): NavDirections =
        NavGraphDirections.actionLaunchMarketplaceConsentDialog()

    /**
     * source is required, while the follow-up navDirections is optional and null by default.
     */
    public fun actionLaunchMpHomeFragment(
      source: MarketplaceEntryPoint,
      navDirections: ParcelableNavDirections? = null,
    ): NavDirections = NavGraphDirections.actionLaunchMpHomeFragment(source, navDirections)

    /**
     * Omitting every argument gives false, false and an empty queryParams string.
     */
    public fun actionLaunchCheckout(
      navigateToCart: Boolean = false,
      addCartToNavigation: Boolean = false,
      queryParams: String = "",
    ): NavDirections = NavGraphDirections.actionLaunchCheckout(navigateToCart, addCartToNavigation,
        queryParams)

    public fun actionLaunchCouponInfoFragment(): NavDirections =
        NavGraphDirections.actionLaunchCouponInfoFragment()

    /**
     * Only isShippedByZalrelio has a default, which is false.
     */
    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    /**
     * minWidth defaults to 0 and roundedType defaults to false.
     */
    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0,
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType,
        minWidth)

    /**
     * offerId is nullable but has no default, so callers must pass it even when it is null, while
     * lastCategoryId defaults to 0.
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
     * searchWebViewType is required, and the return flag defaults to false.
     */
    public fun actionLaunchSearchResults(
      searchWebViewType: SearchWebViewType,
      shouldGoBackToCouponCenter: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSearchResults(searchWebViewType,
        shouldGoBackToCouponCenter)

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    /**
     * energyLabelUrl may be null, but tireLabelInfo is required.
     */
    public fun actionLaunchTireLabelDetail(energyLabelUrl: String?, tireLabelInfo: TireLabelInfo):
        NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl,
        tireLabelInfo)

    /**
     * A null args value, which is the default, is forwarded as null.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    /**
     * Builds the action that opens this gallery, and its three parameters correspond one to one
     * with the fields of ImageGalleryActivityArgs.
     */
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
        initialIndex)

    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
