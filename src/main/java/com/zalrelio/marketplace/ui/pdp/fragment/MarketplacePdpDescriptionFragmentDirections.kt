/*
 * Exposes the app's graph-wide navigation actions under this fragment's name. Each companion
 * function passes its arguments unchanged to the NavGraphDirections function of the same name and
 * returns the NavDirections it builds, which a caller hands to a NavController to navigate.
 * Because the constructor is private, the class is used only through its companion. Any argument a
 * caller leaves out takes the default declared here, which is false, zero or null.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

class MarketplacePdpDescriptionFragmentDirections private constructor() {
  companion object {
    /**
     * This forwards imageUrls, closeButtonRes and initialIndex in the same order to the gallery
     * action.
     */
    fun actionLaunchImageGallery(
      imageUrls: Array<String>,
      closeButtonRes: Int,
      initialIndex: Int
    ): NavDirections {
      return NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes,
          initialIndex)
    }

    /**
     * If roundedType and minWidth are left out, they are sent as false and 0.
     */
    fun actionLaunchInfoDialog(
      info: String,
      roundedType: Boolean = false,
      minWidth: Int = 0
    ): NavDirections {
      return NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)
    }

    fun actionLaunchMoreWebViewFragment(
      title: String,
      url: String,
      shouldOverrideUrl: Boolean
    ): NavDirections {
      return NavGraphDirections.actionLaunchMoreWebViewFragment(title, url, shouldOverrideUrl)
    }

    /**
     * This action and actionLaunchProductDetailsV2 take the same parameters but call different
     * graph actions, so the name chosen decides the destination. offerId may be null.
     */
    fun actionLaunchProductDetails(
      productId: String,
      offerId: String?
    ): NavDirections {
      return NavGraphDirections.actionLaunchProductDetails(productId, offerId)
    }

    fun actionLaunchProductDetailsV2(
      productId: String,
      offerId: String?
    ): NavDirections {
      return NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)
    }

    fun actionLaunchSearchResults(searchTerm: String): NavDirections {
      return NavGraphDirections.actionLaunchSearchResults(searchTerm)
    }

    /**
     * isShippedByZalrelio defaults to false when the caller does not set it.
     */
    fun actionLaunchSellerDetails(
      sellerID: String,
      productID: String,
      isShippedByZalrelio: Boolean = false
    ): NavDirections {
      return NavGraphDirections.actionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)
    }

    /**
     * If the caller leaves out navigateToCart, it is forwarded as false.
     */
    fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections {
      return NavGraphDirections.actionLaunchCart(navigateToCart)
    }

    /**
     * If args is left out, it is forwarded as null.
     */
    fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections {
      return NavGraphDirections.actionLaunchCategoryTree(args)
    }

    /**
     * This and the other actions that take no parameters only forward the call.
     */
    fun actionLaunchCheckout(): NavDirections {
      return NavGraphDirections.actionLaunchCheckout()
    }

    /**
     * icon, title, message and primaryButton are Int values passed through as they are, and the
     * three trailing Boolean flags all default to false.
     */
    fun actionLaunchErrorDialog(
      icon: Int,
      title: Int,
      message: Int,
      primaryButton: Int,
      hasCancelButton: Boolean = false,
      closeButtonVisibility: Boolean = false,
      onRetry: Boolean = false
    ): NavDirections {
      return NavGraphDirections.actionLaunchErrorDialog(icon, title, message,
          primaryButton, hasCancelButton, closeButtonVisibility, onRetry)
    }

    fun actionLaunchLegalInfo(): NavDirections {
      return NavGraphDirections.actionLaunchLegalInfo()
    }

    fun actionLaunchSearch(): NavDirections {
      return NavGraphDirections.actionLaunchSearch()
    }

    fun actionLaunchWishlistFragment(): NavDirections {
      return NavGraphDirections.actionLaunchWishlistFragment()
    }

    fun actionPopUpToHome(): NavDirections {
      return NavGraphDirections.actionPopUpToHome()
    }
  }
}
