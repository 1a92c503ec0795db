/*
 * Collects, as factory functions that return NavDirections, the navigation actions that the seller
 * detail screen can start. Nearly all of them forward their parameters, with the same defaults, to
 * the matching NavGraphDirections function, so their destination ids and argument keys come from
 * the graph-wide actions. Only actionLaunchSellerInfoDetails is built here, from a private data
 * class that carries a title and an HTML string and packs them into a Bundle when navigation asks
 * for its arguments. The private constructor leaves the companion object as the only way to use
 * the type.
 */
package com.zalrelio.marketplace.seller.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType

public class MarketplaceSellerDetailFragmentDirections private constructor() {
  /**
   * Kept private so callers see it only as NavDirections returned by
   * actionLaunchSellerInfoDetails. As a data class, two instances with the same title and html are
   * equal.
   */
  private data class ActionLaunchSellerInfoDetails(
    public val title: String,
    public val html: String,
  ) : NavDirections {
    /**
     * The navigation controller uses this id to find the destination, and the arguments property
     * supplies the values to pass along.
     */
    public override val actionId: Int = R.id.actionLaunchSellerInfoDetails

    /**
     * A custom getter builds a new Bundle on every read, so changes a caller makes to one returned
     * Bundle never reach later reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("html", this.html)
        return result
      }
  }

  public companion object {
    /**
     * A null args value, which is also the default, is passed through unchanged.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    /**
     * With all three defaults in place, a call with no arguments forwards false, false and an
     * empty query string.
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
     * Only the first five parameters are required. The four trailing ones default to null or
     * false, so most callers pass just those five.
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
    ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message,
        screenName, primaryButton, nextScreenName, hasCancelButton, closeButtonVisibility,
        onRetry)

    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls,
        closeButtonRes, initialIndex)

    /**
     * The defaults make a plain call with only info forward roundedType false and minWidth 0.
     */
    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0,
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType,
        minWidth)

    public fun actionLaunchLegalDetailFragment(legalDetailTitle: String, legalDetailText: String): NavDirections =
        NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle, legalDetailText)

    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchMarketplaceConsentDialog(): NavDirections =
        NavGraphDirections.actionLaunchMarketplaceConsentDialog()

    /**
     * shouldCheckSession is the only flag here that defaults to true, so omitting it forwards true
     * while the other omitted flags forward false.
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

    public fun actionLaunchMpHomeFragment(source: MarketplaceEntryPoint,
        navDirections: ParcelableNavDirections? = null): NavDirections =
        NavGraphDirections.actionLaunchMpHomeFragment(source, navDirections)

    /**
     * offerId is nullable but has no default, so every caller must pass it, even if only as null.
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
     * shouldGoBackToCouponCenter is forwarded as false unless the caller sets it.
     */
    public fun actionLaunchSearchResults(searchWebViewType: SearchWebViewType,
        shouldGoBackToCouponCenter: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchWebViewType, shouldGoBackToCouponCenter)

    /**
     * Takes the same three values that MarketplaceSellerDetailFragmentArgs.fromBundle requires,
     * with isShippedByZalrelio defaulting to false there too.
     */
    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    /**
     * This is the only action not delegated to NavGraphDirections. Title and html stay in the
     * private class until navigation reads its arguments.
     */
    public fun actionLaunchSellerInfoDetails(title: String, html: String): NavDirections =
        ActionLaunchSellerInfoDetails(title, html)

    /**
     * Only energyLabelUrl may be null. tireLabelInfo is required and is forwarded as given.
     */
    public fun actionLaunchTireLabelDetail(energyLabelUrl: String?, tireLabelInfo: TireLabelInfo):
        NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl, tireLabelInfo)

    /**
     * Takes no arguments, so the destination and any back-stack popping are decided entirely by
     * the delegated action.
     */
    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
