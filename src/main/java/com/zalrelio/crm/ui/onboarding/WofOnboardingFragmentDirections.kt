/*
 * Builds navigation directions for one onboarding screen. Only the first action uses its own
 * destination id, wrapped in an ActionOnlyNavDirections. Every other function forwards to the
 * matching HomeNavGraphDirections call, so this screen reaches home-graph destinations through one
 * entry point. Default argument values are filled in here before each forwarded call.
 */
package com.zalrelio.crm.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.Zalrelio.R
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType

/**
 * Never instantiated; callers use the companion functions only.
 */
class WofOnboardingFragmentDirections private constructor() {
    companion object {
        fun actionWofOnboardingFragmentToWofFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_wofOnboardingFragment_to_wofFragment)

        /**
         * Falls back to LOYALTY_CLUB when the caller passes no fragment type.
         */
        fun actionHomeFragmentToLoyaltyCubCategoryFragment(
            fragmentType: LoyaltyFragmentType = LoyaltyFragmentType.LOYALTY_CLUB
        ) = HomeNavGraphDirections.actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType)

        fun actionHomeFragmentToDailySurprisesFragment() =
            HomeNavGraphDirections.actionHomeFragmentToDailySurprisesFragment()

        fun actionCustomerCardFromHome() = HomeNavGraphDirections.actionCustomerCardFromHome()

        fun actionHomeFragmentToLoyaltyPointsHistoryScreen() =
            HomeNavGraphDirections.actionHomeFragmentToLoyaltyPointsHistoryScreen()

        /**
         * A caller that gives only offerId gets index 0, cycle type club and an empty category
         * name.
         */
        fun actionHomeFragmentToOfferDetailPagerFragment(
            offerId: String?,
            index: Int = 0,
            offerCycleType: String? = "club",
            categoryName: String? = "",
        ) = HomeNavGraphDirections.actionHomeFragmentToOfferDetailPagerFragment(
            offerId,
            index,
            offerCycleType,
            categoryName
        )

        /**
         * Every argument is optional; with none given, no product is passed, action buttons are
         * shown and both strings stay null.
         */
        fun actionHomeFragmentToProductDetailFragment(
            productOffer: Product? = null,
            showActionButtons: Boolean = true,
            offerCycleType: String? = null,
            categoryName: String? = null
        ) = HomeNavGraphDirections.actionHomeFragmentToProductDetailFragment(
            productOffer,
            showActionButtons,
            offerCycleType,
            categoryName
        )

        fun actionHomeFragmentToWofFragment() =
            HomeNavGraphDirections.actionHomeFragmentToWofFragment()

        fun actionHomeFragmentToWofOnboardingFragment() =
            HomeNavGraphDirections.actionHomeFragmentToWofOnboardingFragment()

        fun actionLaunchHomeFragment() = HomeNavGraphDirections.actionLaunchHomeFragment()

        /**
         * uiState defaults to loyalty_entry and openedFrom to an empty string.
         */
        fun actionRegisterSplashFragmentFromHome(
            uiState: String = "loyalty_entry",
            openedFrom: String = ""
        ) = HomeNavGraphDirections.actionRegisterSplashFragmentFromHome(uiState, openedFrom)
    }
}
