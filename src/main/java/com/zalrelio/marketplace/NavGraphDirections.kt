/*
 * Builds the navigation actions for the marketplace screens. Each companion factory either wraps a
 * bare action id in ActionOnlyNavDirections or creates a private data class that pairs an action
 * id with the arguments for that action. A caller hands the returned NavDirections to a navigation
 * controller, which uses actionId to choose the transition and arguments to fill the target
 * screen's bundle. Each data class builds a new Bundle whenever arguments is read. It writes
 * strings and primitives by key, and sends custom types through a Parcelable-or-Serializable check
 * on their declared class. The receiving side reads each argument by its key name, so renaming a
 * key here alone changes what the target sees.
 */
package com.zalrelio.marketplace

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers reach everything through
 * the companion object.
 */
public class NavGraphDirections private constructor() {
  public companion object {
    /**
     * Action-only directions carry an id and no arguments of their own, so the target receives an
     * empty argument bundle.
     */
    public fun actionLaunchCouponInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionLaunchCouponInfoFragment)

    /**
     * The array is stored by reference in the data class, and initialIndex is not checked against
     * its size here, so any range check happens on the receiving side.
     */
    public fun actionLaunchImageGallery(
      imageUrls: kotlin.Array<kotlin.String>,
      closeButtonRes: kotlin.Int,
      initialIndex: kotlin.Int,
    ): NavDirections = ActionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

    public fun actionLaunchSearch(): NavDirections = ActionOnlyNavDirections(R.id.actionLaunchSearch)

    public fun actionPopUpToHome(): NavDirections = ActionOnlyNavDirections(R.id.actionPopUpToHome)

    /**
     * With the default navDirections of null, the null value is still written under its key,
     * provided the Parcelable branch below is taken.
     */
    public fun actionLaunchMpHomeFragment(
      source: MarketplaceEntryPoint,
      navDirections: ParcelableNavDirections? = null,
    ): NavDirections = ActionLaunchMpHomeFragment(source, navDirections)

    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        ActionLaunchCategoryTree(args)

    /**
     * offerId has no default, so every caller must pass it, even when the value is null. sellerId
     * and destinationId default to the four-character text "null" rather than a null reference, so
     * the bundle holds a real string under those keys. lastCategoryId defaults to 0.
     */
    public fun actionLaunchProductDetails(
      productId: kotlin.String,
      offerId: kotlin.String?,
      lastCategoryId: kotlin.Int = 0,
      sellerId: kotlin.String? = "null",
      destinationId: kotlin.String? = "null",
      shouldGoBackToCouponCenter: kotlin.Boolean = false,
    ): NavDirections = ActionLaunchProductDetails(productId, offerId, lastCategoryId,
        sellerId, destinationId, shouldGoBackToCouponCenter)

    /**
     * Unlike actionLaunchProductDetails, this builder sends only the two ids and uses its own
     * action id, so the two are not interchangeable.
     */
    public fun actionLaunchProductDetailsV2(productId: kotlin.String, offerId: kotlin.String?): NavDirections =
        ActionLaunchProductDetailsV2(productId, offerId)

    public fun actionLaunchSearchResults(
      searchWebViewType: SearchWebViewType,
      shouldGoBackToCouponCenter: kotlin.Boolean = false,
    ): NavDirections = ActionLaunchSearchResults(searchWebViewType, shouldGoBackToCouponCenter)

    /**
     * shouldCheckSession is the only flag that defaults to true; the other optional flags default
     * to false.
     */
    public fun actionLaunchMoreWebViewFragment(
      title: kotlin.String,
      url: kotlin.String,
      shouldOverrideUrl: kotlin.Boolean,
      shouldCheckSession: kotlin.Boolean = true,
      shouldPopBackStackToMpHome: kotlin.Boolean = false,
      shouldGoBackInWebView: kotlin.Boolean = false,
    ): NavDirections = ActionLaunchMoreWebViewFragment(title, url, shouldOverrideUrl,
        shouldCheckSession, shouldPopBackStackToMpHome, shouldGoBackInWebView)

    /**
     * Every parameter has a default, so a call with no arguments yields false for both flags.
     */
    public fun actionLaunchCheckout(
      navigateToCart: kotlin.Boolean = false,
      addCartToNavigation: kotlin.Boolean = false,
      queryParams: kotlin.String = "",
    ): NavDirections = ActionLaunchCheckout(navigateToCart, addCartToNavigation, queryParams)

    public fun actionLaunchInfoDialog(
      info: kotlin.String,
      roundedType: kotlin.Boolean = false,
      minWidth: kotlin.Int = 0,
    ): NavDirections = ActionLaunchInfoDialog(info, roundedType, minWidth)

    public fun actionLaunchLegalDetailFragment(legalDetailTitle: kotlin.String,
        legalDetailText: kotlin.String): NavDirections =
        ActionLaunchLegalDetailFragment(legalDetailTitle, legalDetailText)

    public fun actionLaunchLegalInfo(): NavDirections = ActionOnlyNavDirections(R.id.actionLaunchLegalInfo)

    public fun actionLaunchMarketplaceConsentDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.actionLaunchMarketplaceConsentDialog)

    /**
     * icon, title, message and primaryButton are all Int and passed by position, so swapping two
     * of them still compiles and only shows up at runtime. nextScreenName uses the unqualified
     * String, which is the same type as kotlin.String.
     */
    public fun actionLaunchErrorDialog(
      icon: kotlin.Int,
      title: kotlin.Int,
      message: kotlin.Int,
      screenName: kotlin.String,
      primaryButton: kotlin.Int,
      nextScreenName: String? = null,
      hasCancelButton: kotlin.Boolean = false,
      closeButtonVisibility: kotlin.Boolean = false,
      onRetry: kotlin.Boolean = false,
    ): NavDirections = ActionLaunchErrorDialog(icon, title, message, screenName, primaryButton,
        nextScreenName, hasCancelButton, closeButtonVisibility, onRetry)

    public fun actionLaunchTireLabelDetail(energyLabelUrl: kotlin.String?,
        tireLabelInfo: TireLabelInfo): NavDirections =
        ActionLaunchTireLabelDetail(energyLabelUrl, tireLabelInfo)

    /**
     * The seller and product ids are both required. Only the shipping flag has a default, which is
     * false.
     */
    public fun actionLaunchSellerDetails(
      sellerID: kotlin.String,
      productID: kotlin.String,
      isShippedByZalrelio: kotlin.Boolean = false,
    ): NavDirections = ActionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)
  }

  /**
   * Data class equality compares Array properties by reference, so two instances holding equal URL
   * lists are equal only if they share the same array object.
   */
  private data class ActionLaunchImageGallery(
    public val imageUrls: kotlin.Array<kotlin.String>,
    public val closeButtonRes: kotlin.Int,
    public val initialIndex: kotlin.Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchImageGallery

    /**
     * A new Bundle is built on every read, so changes a caller makes to a returned bundle never
     * reach this instance or any later read.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putStringArray("imageUrls", this.imageUrls)
        result.putInt("closeButtonRes", this.closeButtonRes)
        result.putInt("initialIndex", this.initialIndex)
        return result
      }
  }

  private data class ActionLaunchMpHomeFragment(
    public val source: MarketplaceEntryPoint,
    public val navDirections: ParcelableNavDirections?,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchMpHomeFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime value, so the same branch is
        // taken on every call. If ParcelableNavDirections were neither Parcelable nor
        // Serializable, the key would simply be left out, with no error. The nullable cast lets
        // the null default pass through.
        if (Parcelable::class.java.isAssignableFrom(ParcelableNavDirections::class.java)) {
          result.putParcelable("navDirections", this.navDirections as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParcelableNavDirections::class.java)) {
          result.putSerializable("navDirections", this.navDirections as Serializable?)
        }
        // source is non-null, so the cast has no question mark. Unlike navDirections above, a type
        // that fits neither interface throws, and it throws when arguments is read, which is at
        // navigation time, not when the directions object is created.
        if (Parcelable::class.java.isAssignableFrom(MarketplaceEntryPoint::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MarketplaceEntryPoint::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(MarketplaceEntryPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionLaunchCategoryTree(
    public val args: CategoryTreeNavArgs?,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchCategoryTree

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The nullable branch follows the same pattern as navDirections: with the default null, a
        // null entry is stored, and an unsupported type silently omits the key.
        if (Parcelable::class.java.isAssignableFrom(CategoryTreeNavArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryTreeNavArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable?)
        }
        return result
      }
  }

  private data class ActionLaunchProductDetails(
    public val productId: kotlin.String,
    public val offerId: kotlin.String?,
    public val lastCategoryId: kotlin.Int,
    public val sellerId: kotlin.String?,
    public val destinationId: kotlin.String?,
    public val shouldGoBackToCouponCenter: kotlin.Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchProductDetails

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // A null offerId is written as a null entry under its key rather than being skipped.
        result.putString("productId", this.productId)
        result.putString("offerId", this.offerId)
        result.putInt("lastCategoryId", this.lastCategoryId)
        result.putString("sellerId", this.sellerId)
        result.putString("destinationId", this.destinationId)
        result.putBoolean("shouldGoBackToCouponCenter", this.shouldGoBackToCouponCenter)
        return result
      }
  }

  private data class ActionLaunchProductDetailsV2(
    public val productId: kotlin.String,
    public val offerId: kotlin.String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchProductDetailsV2

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("offerId", this.offerId)
        return result
      }
  }

  private data class ActionLaunchSearchResults(
    public val searchWebViewType: SearchWebViewType,
    public val shouldGoBackToCouponCenter: kotlin.Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchSearchResults

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // searchWebViewType is non-null, so an unsupported declared type throws here. The boolean
        // below is then never written.
        if (Parcelable::class.java.isAssignableFrom(SearchWebViewType::class.java)) {
          result.putParcelable("searchWebViewType", this.searchWebViewType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchWebViewType::class.java)) {
          result.putSerializable("searchWebViewType", this.searchWebViewType as Serializable)
        } else {
          throw UnsupportedOperationException(SearchWebViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This key has the same name as the one in ActionLaunchProductDetails. Each bundle is
        // separate, so the two values never collide.
        result.putBoolean("shouldGoBackToCouponCenter", this.shouldGoBackToCouponCenter)
        return result
      }
  }

  private data class ActionLaunchMoreWebViewFragment(
    public val title: kotlin.String,
    public val url: kotlin.String,
    public val shouldOverrideUrl: kotlin.Boolean,
    public val shouldCheckSession: kotlin.Boolean,
    public val shouldPopBackStackToMpHome: kotlin.Boolean,
    public val shouldGoBackInWebView: kotlin.Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchMoreWebViewFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // title and url are non-null strings, so the receiver always finds both keys present.
        result.putString("title", this.title)
        result.putString("url", this.url)
        result.putBoolean("shouldOverrideUrl", this.shouldOverrideUrl)
        result.putBoolean("shouldCheckSession", this.shouldCheckSession)
        result.putBoolean("shouldPopBackStackToMpHome", this.shouldPopBackStackToMpHome)
        result.putBoolean("shouldGoBackInWebView", this.shouldGoBackInWebView)
        return result
      }
  }

  private data class ActionLaunchCheckout(
    public val navigateToCart: kotlin.Boolean,
    public val addCartToNavigation: kotlin.Boolean,
    public val queryParams: kotlin.String,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchCheckout

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("navigateToCart", this.navigateToCart)
        result.putBoolean("addCartToNavigation", this.addCartToNavigation)
        // queryParams travels as one opaque string; nothing here splits or encodes it.
        result.putString("queryParams", this.queryParams)
        return result
      }
  }

  private data class ActionLaunchInfoDialog(
    public val info: kotlin.String,
    public val roundedType: kotlin.Boolean,
    public val minWidth: kotlin.Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchInfoDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("info", this.info)
        result.putBoolean("roundedType", this.roundedType)
        // minWidth is written as given, and its default of 0 comes from the factory.
        result.putInt("minWidth", this.minWidth)
        return result
      }
  }

  private data class ActionLaunchLegalDetailFragment(
    public val legalDetailTitle: kotlin.String,
    public val legalDetailText: kotlin.String,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchLegalDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("legalDetailTitle", this.legalDetailTitle)
        result.putString("legalDetailText", this.legalDetailText)
        return result
      }
  }

  private data class ActionLaunchErrorDialog(
    public val icon: kotlin.Int,
    public val title: kotlin.Int,
    public val message: kotlin.Int,
    public val screenName: kotlin.String,
    public val primaryButton: kotlin.Int,
    public val nextScreenName: String?,
    public val hasCancelButton: kotlin.Boolean,
    public val closeButtonVisibility: kotlin.Boolean,
    public val onRetry: kotlin.Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchErrorDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("icon", this.icon)
        result.putInt("title", this.title)
        result.putInt("message", this.message)
        result.putString("screenName", this.screenName)
        // Bundle keys have no order, so writing nextScreenName before primaryButton, unlike the
        // constructor order, has no effect on what the receiver reads.
        result.putString("nextScreenName", this.nextScreenName)
        result.putInt("primaryButton", this.primaryButton)
        result.putBoolean("hasCancelButton", this.hasCancelButton)
        result.putBoolean("closeButtonVisibility", this.closeButtonVisibility)
        result.putBoolean("onRetry", this.onRetry)
        return result
      }
  }

  private data class ActionLaunchTireLabelDetail(
    public val energyLabelUrl: kotlin.String?,
    public val tireLabelInfo: TireLabelInfo,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchTireLabelDetail

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // energyLabelUrl is nullable and written before the type check. tireLabelInfo is non-null
        // and throws if its declared type is neither Parcelable nor Serializable.
        result.putString("energyLabelUrl", this.energyLabelUrl)
        if (Parcelable::class.java.isAssignableFrom(TireLabelInfo::class.java)) {
          result.putParcelable("tireLabelInfo", this.tireLabelInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TireLabelInfo::class.java)) {
          result.putSerializable("tireLabelInfo", this.tireLabelInfo as Serializable)
        } else {
          throw UnsupportedOperationException(TireLabelInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionLaunchSellerDetails(
    public val sellerID: kotlin.String,
    public val productID: kotlin.String,
    public val isShippedByZalrelio: kotlin.Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionLaunchSellerDetails

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // These keys use "ID" in capitals, unlike "sellerId" in ActionLaunchProductDetails. Bundle
        // keys are case-sensitive, so the receiver must use this exact spelling.
        result.putString("sellerID", this.sellerID)
        result.putBoolean("isShippedByZalrelio", this.isShippedByZalrelio)
        result.putString("productID", this.productID)
        return result
      }
  }
}
