/*
 * Creates the NavDirections values that the product detail screen uses to move to other
 * destinations. Every companion function except the last forwards its arguments unchanged to
 * NavGraphDirections. The last one builds a private data class whose arguments getter packs its
 * fields into a Bundle under fixed keys. The private constructor means callers reach this type
 * only through its companion.
 */
package com.zalrelio.marketplace.product_detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import java.io.Serializable

@StabilityInferred(parameters = 1)
public class ProductDetailFragmentDirections private constructor() {
  /**
   * Fixes the action id and holds two fields. The explicit equals, hashCode and toString use both
   * fields, so two instances with equal values compare equal and hash alike.
   */
  private data class ActionProductDetailFragmentToSearchResultsV2Fragment(
    public val searchWebViewType: SearchWebViewType,
    public val shouldGoBackToCouponCenter: Boolean = false,
  ) : NavDirections {
    /**
     * Resolved from the generated R class. Navigation uses this id to find the destination.
     */
    public override val actionId: Int =
        R.id.action_productDetailFragment_to_searchResultsV2Fragment

    /**
     * Builds a new Bundle on each read, so a Bundle handed out earlier is never changed by a later
     * read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class at runtime and tries Parcelable first, so a type
        // that implements both goes in as Parcelable. An enum reaches the Serializable branch
        // because java.lang.Enum implements Serializable. Any other type throws only when
        // arguments is read, not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(SearchWebViewType::class.java)) {
          result.putParcelable("searchWebViewType", this.searchWebViewType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchWebViewType::class.java)) {
          result.putSerializable("searchWebViewType", this.searchWebViewType as Serializable)
        } else {
          throw UnsupportedOperationException(SearchWebViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Always written, even when it holds the default false, so the receiving side always finds
        // the key.
        result.putBoolean("shouldGoBackToCouponCenter", this.shouldGoBackToCouponCenter)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Requires the exact same runtime class rather than an `is` check, so only another instance
      // of this class can be equal.
      if (other == null || this::class != other::class) return false

      other as ActionProductDetailFragmentToSearchResultsV2Fragment

      if (searchWebViewType != other.searchWebViewType) return false
      if (shouldGoBackToCouponCenter != other.shouldGoBackToCouponCenter) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = searchWebViewType.hashCode()
      // Combines the two hashes with the usual factor of 31. For example, a type hash of 7 with
      // the flag true gives 31 * 7 + 1231 = 1448, since Boolean.hashCode returns 1231 for true.
      result = 31 * result + shouldGoBackToCouponCenter.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionProductDetailFragmentToSearchResultsV2Fragment(searchWebViewType=${searchWebViewType}, shouldGoBackToCouponCenter=${shouldGoBackToCouponCenter})"
    }
  }

  /**
   * Each forwarding function keeps the same parameter names, order and defaults as its
   * NavGraphDirections counterpart.
   */
  public companion object {
    /**
     * Passing no argument forwards null.
     */
    public fun actionLaunchCategoryTree(categoryTreeNavArgs: CategoryTreeNavArgs? = null):
        NavDirections = NavGraphDirections.actionLaunchCategoryTree(categoryTreeNavArgs)

    /**
     * queryParams defaults to an empty string rather than null.
     */
    public fun actionLaunchCheckout(
      navigateToCart: Boolean = false,
      addCartToNavigation: Boolean = false,
      queryParams: String = "",
    ): NavDirections = NavGraphDirections.actionLaunchCheckout(navigateToCart, addCartToNavigation,
        queryParams)

    public fun actionLaunchCouponInfoFragment(): NavDirections =
        NavGraphDirections.actionLaunchCouponInfoFragment()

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
     * The image URLs array is passed as is, with no copy made here.
     */
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int,
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
        initialIndex)

    public fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0,
    ): NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    public fun actionLaunchLegalDetailFragment(legalDetailTitle: String, legalDetailText: String):
        NavDirections = NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle,
        legalDetailText)

    public fun actionLaunchLegalInfo(): NavDirections =
        NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchMarketplaceConsentDialog(): NavDirections =
        NavGraphDirections.actionLaunchMarketplaceConsentDialog()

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
     * sellerId and destinationId default to the literal text "null", not a null reference. The
     * receiver therefore sees a non-null string unless a caller passes null explicitly.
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
     * Uses the global action. The last function below takes the same parameters but uses the
     * screen-local action id instead.
     */
    public fun actionLaunchSearchResults(
      searchWebViewType: SearchWebViewType,
      shouldGoBackToCouponCenter: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSearchResults(searchWebViewType,
        shouldGoBackToCouponCenter)

    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false,
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    public fun actionLaunchTireLabelDetail(energyLabelUrl: String?, tireLabelInfo: TireLabelInfo):
        NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl, tireLabelInfo)

    /**
     * Takes no arguments, so the returned directions carry only an action id.
     */
    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

    /**
     * The only factory here that builds a local action rather than forwarding. The flag defaults
     * to false, matching the data class default.
     */
    public fun actionProductDetailFragmentToSearchResultsV2Fragment(
      searchWebViewType: SearchWebViewType,
      shouldGoBackToCouponCenter: Boolean = false,
    ): NavDirections =
        ActionProductDetailFragmentToSearchResultsV2Fragment(searchWebViewType,
        shouldGoBackToCouponCenter)
  }
}
