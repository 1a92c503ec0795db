/*
 * Builds the navigation targets that can be reached from the checkout web view screen. Only the
 * order-confirmation action is built here. Every other factory forwards to NavGraphDirections with
 * its arguments and defaults unchanged. The order-confirmation action packs its two values into a
 * Bundle under keys that OrderConfirmationFragmentArgs reads back, so the key names in both places
 * must stay identical.
 */
package com.zalrelio.marketplace.checkout.ui.fragment

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

@StabilityInferred(parameters = 0)
class CheckoutWebViewFragmentDirections private constructor() {
  /**
   * Kept private so callers only see it as NavDirections, made through
   * actionLaunchOrderConfirmation.
   */
  private data class ActionLaunchOrderConfirmation(
    public val transferCode: String,
    public val isPaymentPending: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchOrderConfirmation

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect later
     * navigations.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the ones read by OrderConfirmationFragmentArgs.fromBundle.
        // Renaming one side makes the reader throw for a missing required argument.
        result.putString("transfer_code", this.transferCode)
        result.putBoolean("is_payment_pending", this.isPaymentPending)
        return result
      }
  }

  public companion object {
    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

    public fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

    public fun actionLaunchOrderConfirmation(transferCode: String,
      isPaymentPending: Boolean):
        NavDirections = ActionLaunchOrderConfirmation(transferCode, isPaymentPending)

    /**
     * navigateToCart is false unless the caller passes true.
     */
    public fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
      NavGraphDirections.actionLaunchCart(navigateToCart)

    /**
     * isShippedByZalrelio defaults to false when the caller leaves it out.
     */
    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
        initialIndex)

    /**
     * Left-out arguments go on as false and 0.
     */
    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    public fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(title, url,
        shouldOverrideUrl)

    /**
     * offerId may be null and is forwarded as is.
     */
    public fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
      NavGraphDirections.actionLaunchProductDetails(productId, offerId)

    public fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
      NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

    /**
     * args is null by default and forwarded as is.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
      NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchWishlistFragment(): NavDirections =
      NavGraphDirections.actionLaunchWishlistFragment()

    /**
     * The three trailing flags default to false when left out.
     */
    public fun actionLaunchErrorDialog(
      icon: Int,
      title: Int,
      message: Int,
      primaryButton: Int,
      hasCancelButton: Boolean = false,
      closeButtonVisibility: Boolean = false,
      onRetry: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message,
        primaryButton, hasCancelButton, closeButtonVisibility, onRetry)

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    public fun actionLaunchSearchResults(searchTerm: String): NavDirections =
      NavGraphDirections.actionLaunchSearchResults(searchTerm)
  }
}
