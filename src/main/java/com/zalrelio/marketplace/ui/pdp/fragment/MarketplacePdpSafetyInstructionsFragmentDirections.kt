/*
 * Builds the NavDirections objects a fragment uses to navigate. Each companion function returns an
 * action id paired with an argument Bundle. Only the product data sheet action is built here, as a
 * private data class. Every other function passes its arguments unchanged to NavGraphDirections,
 * so defaults declared here apply before delegation. The private constructor leaves the companion
 * functions as the only entry points.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

class MarketplacePdpSafetyInstructionsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same URL compare equal; callers only ever see it as
   * NavDirections.
   */
  private data class ActionPdpFragmentToProductDataSheetFragment(
    public val productDataSheetUrl: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pdpFragment_to_productDataSheetFragment

    /**
     * Builds a fresh Bundle on every read. The key must match the one
     * MarketplaceProductDataSheetFragmentArgs.fromBundle looks up; a mismatch makes that call
     * throw "Required argument … is missing".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productDataSheetUrl", this.productDataSheetUrl)
        return result
      }
  }

  /**
   * These functions build and return direction objects only; nothing here navigates.
   */
  public companion object {
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls,
        closeButtonRes, initialIndex)

    /**
     * Calling with only info yields roundedType false and minWidth 0 before the call reaches
     * NavGraphDirections.
     */
    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0,
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    public fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean,
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url,
        shouldOverrideUrl)

    public fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId, offerId)

    public fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

    public fun actionLaunchSearchResults(searchTerm: String): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchTerm)

    /**
     * isShippedByZalrelio defaults to false when omitted.
     */
    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    /**
     * The only function whose direction object is built in this class rather than by
     * NavGraphDirections.
     */
    public fun actionPdpFragmentToProductDataSheetFragment(productDataSheetUrl: String):
        NavDirections = ActionPdpFragmentToProductDataSheetFragment(productDataSheetUrl)

    public fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchCart(navigateToCart)

    /**
     * A null args value, the default, is passed through unchanged.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

    /**
     * The four Int parameters are passed on unchanged, and the three flags default to false.
     */
    public fun actionLaunchErrorDialog(
      icon: Int,
      title: Int,
      message: Int,
      primaryButton: Int,
      hasCancelButton: Boolean = false,
      closeButtonVisibility: Boolean = false,
      onRetry: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title,
        message, primaryButton, hasCancelButton, closeButtonVisibility, onRetry)

    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    public fun actionLaunchWishlistFragment(): NavDirections =
        NavGraphDirections.actionLaunchWishlistFragment()

    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
