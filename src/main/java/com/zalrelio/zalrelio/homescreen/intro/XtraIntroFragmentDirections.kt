/*
 * Lists the navigation actions the intro fragment can take. Each function passes its arguments
 * unchanged to the function of the same name in HomeNavGraphDirections, so this screen reuses the
 * home graph's actions. The private constructor leaves only the companion functions as the way to
 * get NavDirections.
 */
package com.zalrelio.zalrelio.homescreen.intro

import androidx.navigation.NavDirections
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType

class XtraIntroFragmentDirections private constructor() {
  companion object {
    fun actionCustomerCardFromHome(): NavDirections =
        HomeNavGraphDirections.actionCustomerCardFromHome()

    fun actionHomeFragmentToDailySurprisesFragment(): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToDailySurprisesFragment()

    /**
     * When no fragmentType is given, LOYALTY_CLUB is passed on.
     */
    fun actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType: LoyaltyFragmentType =
        LoyaltyFragmentType.LOYALTY_CLUB): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType)

    fun actionHomeFragmentToLoyaltyPointsHistoryScreen(): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToLoyaltyPointsHistoryScreen()

    /**
     * Only offerId is required; if the others are left out, shoppingListId 0, source "club" and
     * categoryId "" are passed on.
     */
    fun actionHomeFragmentToOfferDetailPagerFragment(
      offerId: String?,
      shoppingListId: Int = 0,
      source: String? = "club",
      categoryId: String? = ""
    ): NavDirections = HomeNavGraphDirections.actionHomeFragmentToOfferDetailPagerFragment(offerId,
        shoppingListId, source, categoryId)

    /**
     * All four parameters are optional; with none given, a null product, showActionButtons true,
     * and null offerCycleType and categoryName are passed on.
     */
    fun actionHomeFragmentToProductDetailFragment(
      productOffer: Product? = null,
      showActionButtons: Boolean = true,
      offerCycleType: String? = null,
      categoryName: String? = null
    ): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToProductDetailFragment(productOffer,
        showActionButtons, offerCycleType, categoryName)

    fun actionHomeFragmentToWofFragment(): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToWofFragment()

    fun actionHomeFragmentToWofOnboardingFragment(): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToWofOnboardingFragment()

    fun actionLaunchHomeFragment(): NavDirections =
        HomeNavGraphDirections.actionLaunchHomeFragment()

    /**
     * If the arguments are left out, uiState "loyalty_entry" and an empty openedFrom are passed
     * on.
     */
    fun actionRegisterSplashFragmentFromHome(uiState: String = "loyalty_entry", openedFrom: String = ""): NavDirections =
        HomeNavGraphDirections.actionRegisterSplashFragmentFromHome(uiState, openedFrom)
  }
}
