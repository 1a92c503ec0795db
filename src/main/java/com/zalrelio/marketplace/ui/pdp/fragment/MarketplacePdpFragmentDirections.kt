/*
 * Builds the NavDirections that move this screen to its sub-screens and to actions shared across
 * the navigation graph. Callers reach everything through the companion factories, since the class
 * itself cannot be created. Destinations that need arguments get a private data class that pairs
 * an action id with a Bundle. Destinations without arguments get an ActionOnlyNavDirections
 * holding just the id. Shared actions are forwarded unchanged to NavGraphDirections. The returned
 * object is meant for a NavController, which reads actionId and arguments when navigating.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.offer.ui.OffersNavArgs
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion is the only entry point.
 */
class MarketplacePdpFragmentDirections private constructor() {
  /**
   * As a data class it gets value-based equals and hashCode, so two directions built with the same
   * three values compare equal. The Bundle keys below must match the argument names the
   * destination reads.
   */
  private data class ActionPdpFragmentToPdpCustomerRatingsFragment(
    public val productID: String,
    public val rating: Float,
    public val totalReviews: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pdpFragment_to_pdpCustomerRatingsFragment

    /**
     * A fresh Bundle is built on every read, so changing one returned Bundle leaves later reads
     * unaffected. For example, ("p1", 4.5f, 120) yields productID "p1", rating 4.5 and
     * totalReviews 120.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productID", this.productID)
        result.putFloat("rating", this.rating)
        result.putInt("totalReviews", this.totalReviews)
        return result
      }
  }

  /**
   * Carries a single String key, filled in the same way as the ratings action above.
   */
  private data class ActionPdpFragmentToPdpEnergyRatingsFragment(
    public val energyImageUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pdpFragment_to_pdpEnergyRatingsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("energyImageUrl", this.energyImageUrl)
        return result
      }
  }

  private data class ActionPdpFragmentToProductDataSheetFragment(
    public val productDataSheetUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pdpFragment_to_productDataSheetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productDataSheetUrl", this.productDataSheetUrl)
        return result
      }
  }

  /**
   * Unlike the three actions above, this action id has no source-screen prefix, but its Bundle is
   * built the same way.
   */
  private data class ActionToExpressDeliveryFragment(
    public val productId: String,
    public val zipCode: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_ExpressDeliveryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("zipCode", this.zipCode)
        return result
      }
  }

  private data class ActionToDeliveryInfoFragment(
    public val args: DeliveryNavArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_DeliveryInfoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class DeliveryNavArgs, not the runtime object, so the
        // same branch is taken on every call. If the type were both Parcelable and Serializable,
        // Parcelable would win. If it were neither, the exception fires only when arguments is
        // read, not when the directions object is built.
        if (Parcelable::class.java.isAssignableFrom(DeliveryNavArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryNavArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Follows the same Parcelable-then-Serializable selection on OffersNavArgs as the delivery
   * action, with the same late failure when arguments is read.
   */
  private data class ActionToOffersFragment(
    public val args: OffersNavArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_OffersFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OffersNavArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OffersNavArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(OffersNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Each forwarding factory keeps the shared action's signature and defaults, so callers on this
     * screen need not import NavGraphDirections.
     */
    public fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int
    ): NavDirections = NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
        initialIndex)

    /**
     * When omitted, roundedType is false and minWidth is 0, and both are passed through as given.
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
     * A null offerId is forwarded as is, with no check here.
     */
    public fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetails(productId, offerId)

    public fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
        NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

    public fun actionLaunchSearchResults(searchTerm: String): NavDirections =
        NavGraphDirections.actionLaunchSearchResults(searchTerm)

    public fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchSellerDetails(sellerID, productID,
        isShippedByZalrelio)

    /**
     * ActionOnlyNavDirections supplies an empty Bundle, so the destination receives no arguments.
     */
    public fun actionPdpFragmentToPdpDescriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pdpFragment_to_pdpDescriptionFragment)

    public fun actionPdpFragmentToPdpProductDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pdpFragment_to_pdpProductDataFragment)

    public fun actionPdpFragmentToPdpSafetyInstructionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pdpFragment_to_pdpSafetyInstructionsFragment)

    /**
     * The return type is NavDirections, which hides the private data class and its fields from
     * callers.
     */
    public fun actionPdpFragmentToPdpCustomerRatingsFragment(
      productID: String,
      rating: Float,
      totalReviews: Int
    ): NavDirections = ActionPdpFragmentToPdpCustomerRatingsFragment(productID, rating, totalReviews)

    public fun actionPdpFragmentToPdpEnergyRatingsFragment(energyImageUrl: String): NavDirections =
        ActionPdpFragmentToPdpEnergyRatingsFragment(energyImageUrl)

    public fun actionPdpFragmentToProductDataSheetFragment(productDataSheetUrl: String):
        NavDirections = ActionPdpFragmentToProductDataSheetFragment(productDataSheetUrl)

    public fun actionToExpressDeliveryFragment(productId: String, zipCode: String): NavDirections =
        ActionToExpressDeliveryFragment(productId, zipCode)

    /**
     * Building this never fails, and any problem with the args type surfaces only when the Bundle
     * is requested.
     */
    public fun actionToDeliveryInfoFragment(args: DeliveryNavArgs): NavDirections =
        ActionToDeliveryInfoFragment(args)

    /**
     * This shared action also carries an id only.
     */
    public fun actionToPackagingInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_PackagingInfoFragment)

    public fun actionToServiceDeliveryInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_ServiceDeliveryInfoFragment)

    public fun actionToOffersFragment(args: OffersNavArgs): NavDirections =
        ActionToOffersFragment(args)

    /**
     * navigateToCart defaults to false and is forwarded unchanged.
     */
    public fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
        NavGraphDirections.actionLaunchCart(navigateToCart)

    /**
     * A null args is allowed and is also the default.
     */
    public fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
        NavGraphDirections.actionLaunchCategoryTree(args)

    public fun actionLaunchCheckout(): NavDirections = NavGraphDirections.actionLaunchCheckout()

    /**
     * The first four parameters are Ints passed straight through, and the three flags default to
     * false.
     */
    public fun actionLaunchErrorDialog(
      icon: Int,
      title: Int,
      message: Int,
      primaryButton: Int,
      hasCancelButton: Boolean = false,
      closeButtonVisibility: Boolean = false,
      onRetry: Boolean = false
    ): NavDirections = NavGraphDirections.actionLaunchErrorDialog(icon, title, message, primaryButton,
        hasCancelButton, closeButtonVisibility, onRetry)

    public fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

    public fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

    public fun actionLaunchWishlistFragment(): NavDirections =
        NavGraphDirections.actionLaunchWishlistFragment()

    /**
     * This shared action takes no arguments, so the whole call is forwarded with nothing to pass.
     */
    public fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()
  }
}
