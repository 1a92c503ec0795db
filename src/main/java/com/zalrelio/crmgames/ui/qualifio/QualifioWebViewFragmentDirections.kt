/*
 * Provides navigation actions for the Qualifio web view screen by forwarding each call to the
 * matching factory on HomeNavGraphDirections, which builds the NavDirections. Each function passes
 * its arguments through unchanged, so the defaults declared here are what callers get when they
 * leave arguments out.
 */
package com.zalrelio.crmgames.ui.qualifio

import androidx.navigation.NavDirections
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType

/**
 * The private constructor stops instances from being made, so callers use only the companion
 * functions.
 */
class QualifioWebViewFragmentDirections private constructor() {
  companion object {
    fun actionCustomerCardFromHome(): NavDirections = HomeNavGraphDirections.actionCustomerCardFromHome()

    fun actionHomeFragmentToDailySurprisesFragment(): NavDirections = HomeNavGraphDirections.actionHomeFragmentToDailySurprisesFragment()

    /**
     * Calling this with no argument opens the category screen as LOYALTY_CLUB.
     */
    fun actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType: LoyaltyFragmentType =
        LoyaltyFragmentType.LOYALTY_CLUB): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType)

    fun actionHomeFragmentToLoyaltyPointsHistoryScreen(): NavDirections = HomeNavGraphDirections.actionHomeFragmentToLoyaltyPointsHistoryScreen()

    /**
     * offerId has no default and may be null; a bare call with an id passes index 0, cycle type
     * "club" and an empty category name.
     */
    fun actionHomeFragmentToOfferDetailPagerFragment(offerId: String?, offerIndex: Int =
        0, offerCycleType: String? = "club", categoryName: String? = ""): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToOfferDetailPagerFragment(offerId, offerIndex,
        offerCycleType, categoryName)

    /**
     * Every parameter has a default, so a call with no arguments passes a null product, shows
     * action buttons, and passes null cycle type and category.
     */
    fun actionHomeFragmentToProductDetailFragment(productOffer: Product? = null,
        showActionButtons: Boolean = true, offerCycleType: String? = null, categoryName: String?
        = null): NavDirections = HomeNavGraphDirections.actionHomeFragmentToProductDetailFragment(productOffer, showActionButtons,
        offerCycleType, categoryName)

    fun actionHomeFragmentToWofFragment(): NavDirections = HomeNavGraphDirections.actionHomeFragmentToWofFragment()

    fun actionHomeFragmentToWofOnboardingFragment(): NavDirections = HomeNavGraphDirections.actionHomeFragmentToWofOnboardingFragment()

    fun actionLaunchHomeFragment(): NavDirections = HomeNavGraphDirections.actionLaunchHomeFragment()

    /**
     * uiState defaults to "loyalty_entry" and openedFrom defaults to an empty string.
     */
    fun actionRegisterSplashFragmentFromHome(uiState: String = "loyalty_entry", openedFrom: String = ""): NavDirections = HomeNavGraphDirections.actionRegisterSplashFragmentFromHome(uiState, openedFrom)
  }
}
