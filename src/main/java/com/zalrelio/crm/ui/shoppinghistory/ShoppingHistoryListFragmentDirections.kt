/*
 * Exposes navigation actions for the shopping history list by delegating each one to
 * HomeNavGraphDirections. Callers on this screen reach the same destinations, with the same
 * argument defaults, as from the home graph. The private constructor leaves the companion object
 * as the only entry point. Every function returns a NavDirections for a navigation controller to
 * follow.
 */
package com.zalrelio.crm.ui.shoppinghistory

import androidx.navigation.NavDirections
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType

class ShoppingHistoryListFragmentDirections private constructor() {
    companion object {
        fun actionLaunchHomeFragment(): NavDirections = HomeNavGraphDirections.actionLaunchHomeFragment()

        fun actionCustomerCardFromHome(): NavDirections = HomeNavGraphDirections.actionCustomerCardFromHome()

        fun actionHomeFragmentToWofFragment(): NavDirections = HomeNavGraphDirections.actionHomeFragmentToWofFragment()

        fun actionHomeFragmentToWofOnboardingFragment(): NavDirections = HomeNavGraphDirections.actionHomeFragmentToWofOnboardingFragment()

        fun actionHomeFragmentToDailySurprisesFragment(): NavDirections = HomeNavGraphDirections.actionHomeFragmentToDailySurprisesFragment()

        /**
         * When called with no arguments, the UI state defaults to "loyalty_entry" and openedFrom
         * to an empty string.
         */
        fun actionRegisterSplashFragmentFromHome(uiState: String = "loyalty_entry", openedFrom: String = ""): NavDirections = HomeNavGraphDirections.actionRegisterSplashFragmentFromHome(uiState, openedFrom)

        /**
         * All arguments are optional: the product and strings default to null, and the action
         * buttons show by default.
         */
        fun actionHomeFragmentToProductDetailFragment(productOffer: Product? = null, showActionButtons: Boolean = true, offerCycleType: String? = null, categoryName: String? = null): NavDirections = HomeNavGraphDirections.actionHomeFragmentToProductDetailFragment(productOffer, showActionButtons, offerCycleType, categoryName)

        /**
         * Opens the loyalty club category unless another fragment type is passed.
         */
        fun actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType: LoyaltyFragmentType = LoyaltyFragmentType.LOYALTY_CLUB): NavDirections = HomeNavGraphDirections.actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType)

        /**
         * Only offerCycleType is required. The category id defaults to 0, the CTA source to "club"
         * and the brand id to an empty string.
         */
        fun actionHomeFragmentToOfferDetailPagerFragment(offerCycleType: String?, offerCategoryId: Int = 0, ctaSource: String? = "club", brandId: String? = ""): NavDirections = HomeNavGraphDirections.actionHomeFragmentToOfferDetailPagerFragment(offerCycleType, offerCategoryId, ctaSource, brandId)

        fun actionHomeFragmentToLoyaltyPointsHistoryScreen(): NavDirections = HomeNavGraphDirections.actionHomeFragmentToLoyaltyPointsHistoryScreen()
    }
}
