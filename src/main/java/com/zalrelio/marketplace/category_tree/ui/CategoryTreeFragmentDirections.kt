/*
 * Builds the NavDirections that the category tree screen uses to navigate. Most companion
 * functions pass their arguments straight to NavGraphDirections, so their defaults and argument
 * order match the graph-wide actions. Only the search action and the action back into this same
 * fragment are defined here. That second action wraps optional CategoryTreeNavArgs in a private
 * class, which writes them into a Bundle under the "args" key when the navigation component reads
 * its arguments.
 */
package com.zalrelio.marketplace.category_tree.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import java.io.Serializable

/**
 * The private constructor means no instance can be created, so callers reach every action through
 * the companion functions.
 */
class CategoryTreeFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality over args, so two directions built with equal args
   * compare equal.
   */
  private data class ActionCategoryTreeFragmentToCategoryTreeFragment(
    val args: CategoryTreeNavArgs? = null
  ) : NavDirections {
    /**
     * Points at the graph action that leads from this fragment to another instance of the same
     * fragment.
     */
    override val actionId: Int = R.id.action_categoryTreeFragment_to_categoryTreeFragment

    /**
     * A new Bundle is built on each read, so changes a caller makes to one result never reach a
     * later read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The checks test the declared class and not the runtime value, so a null args is still
        // stored under "args" as null. Because CategoryTreeNavArgs implements Serializable and not
        // Parcelable, the putSerializable branch runs.
        if (Parcelable::class.java.isAssignableFrom(CategoryTreeNavArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryTreeNavArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionLaunchSearch(): NavDirections =
        NavGraphDirections.actionLaunchSearch()

    fun actionLaunchSearchResults(searchWebViewType: SearchWebViewType,
        shouldGoBackToCouponCenter: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchWebViewType, shouldGoBackToCouponCenter)

    /**
     * sellerId and destinationId default to the four-character string "null" and not to a null
     * reference, and lastCategoryId defaults to 0.
     */
    fun actionLaunchProductDetails(
      productId: String,
      offerId: String?,
      lastCategoryId: Int = 0,
      sellerId: String? = "null",
      destinationId: String? = "null",
      shouldGoBackToCouponCenter: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchProductDetails(
        productId,
        offerId,
        lastCategoryId,
        sellerId,
        destinationId,
        shouldGoBackToCouponCenter
    )

    /**
     * This goes through the graph-wide action, while
     * actionCategoryTreeFragmentToCategoryTreeFragment uses this fragment's own action id.
     */
    fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(
        sellerID,
        productID,
        isShippedByZalrelio
    )

    fun actionLaunchCheckout(
      navigateToCart: Boolean = false,
      addCartToNavigation: Boolean = false,
      queryParams: String = ""
    ): NavDirections = NavGraphDirections.actionLaunchCheckout(
        navigateToCart,
        addCartToNavigation,
        queryParams
    )

    /**
     * Carries no arguments: the returned directions give an empty bundle.
     */
    fun actionCategoryTreeFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_categoryTreeFragment_to_searchFragment)

    /**
     * This is the only way to build the private directions class; leaving args out stores a null
     * under "args".
     */
    fun actionCategoryTreeFragmentToCategoryTreeFragment(args: CategoryTreeNavArgs? = null):
        NavDirections = ActionCategoryTreeFragmentToCategoryTreeFragment(args)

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
        icon,
        title,
        message,
        screenName,
        primaryButton,
        nextScreenName,
        hasCancelButton,
        closeButtonVisibility,
        onRetry
    )

    /**
     * shouldCheckSession is the only Boolean parameter in this object whose default is true.
     */
    fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean,
      shouldCheckSession: Boolean = true,
      shouldPopBackStackToMpHome: Boolean = false,
      shouldGoBackInWebView: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(
        title,
        url,
        shouldOverrideUrl,
        shouldCheckSession,
        shouldPopBackStackToMpHome,
        shouldGoBackInWebView
    )

    fun actionLaunchLegalDetailFragment(legalDetailTitle: String, legalDetailText: String):
        NavDirections = NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle,
        legalDetailText)

    fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    fun actionLaunchMpHomeFragment(source: MarketplaceEntryPoint, navDirections:
        ParcelableNavDirections? = null): NavDirections =
        NavGraphDirections.actionLaunchMpHomeFragment(source, navDirections)

    fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

    /**
     * initialIndex is passed through without any bounds check against imageUrls here.
     */
    fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(
        imageUrls,
        closeButtonRes,
        initialIndex
    )

    fun actionLaunchCouponInfoFragment(): NavDirections =
        NavGraphDirections.actionLaunchCouponInfoFragment()

    fun actionLaunchTireLabelDetail(
      energyLabelUrl: String?,
      tireLabelInfo: TireLabelInfo
    ): NavDirections = NavGraphDirections.actionLaunchTireLabelDetail(
        energyLabelUrl,
        tireLabelInfo
    )

    /**
     * With no extra arguments, roundedType is false and minWidth is 0.
     */
    fun actionLaunchInfoDialog(info: String, roundedType: Boolean = false, minWidth: Int = 0):
        NavDirections = NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

    fun actionLaunchMarketplaceConsentDialog(): NavDirections =
        NavGraphDirections.actionLaunchMarketplaceConsentDialog()
  }
}
