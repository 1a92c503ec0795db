/*
 * Builds NavDirections for leaving the marketing dialog destination. Every factory except one
 * passes its arguments unchanged to HomeNavGraphDirections, so this dialog can reach the home
 * graph's global actions. actionMarketingDialogToShoppingHistoryListFragment instead wraps a local
 * action id in ActionOnlyNavDirections, which carries no arguments. With the private constructor,
 * the companion functions are the only way to use the class.
 */
package com.zalrelio.crm.ui.marketingdialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.Zalrelio.R
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType

class MarketingDialogDirections private constructor() {
    companion object {
        fun actionCustomerCardFromHome(
        ): NavDirections = HomeNavGraphDirections.actionCustomerCardFromHome()

        fun actionHomeFragmentToDailySurprisesFragment(
        ): NavDirections = HomeNavGraphDirections.actionHomeFragmentToDailySurprisesFragment()

        /**
         * Callers that omit the type get LOYALTY_CLUB.
         */
        fun actionHomeFragmentToLoyaltyCubCategoryFragment(
            fragmentType: LoyaltyFragmentType = LoyaltyFragmentType.LOYALTY_CLUB,
        ): NavDirections = HomeNavGraphDirections.actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType)

        fun actionHomeFragmentToLoyaltyPointsHistoryScreen(
        ): NavDirections = HomeNavGraphDirections.actionHomeFragmentToLoyaltyPointsHistoryScreen()

        /**
         * offerId has no default and may be null. Omitted values become position 0, cycle type
         * "club" and an empty category name.
         */
        fun actionHomeFragmentToOfferDetailPagerFragment(
            offerId: String?,
            selectedPosition: Int = 0,
            offerCycleType: String? = "club",
            categoryName: String? = "",
        ): NavDirections = HomeNavGraphDirections.actionHomeFragmentToOfferDetailPagerFragment(
            offerId,
            selectedPosition,
            offerCycleType,
            categoryName
        )

        /**
         * Every argument is optional. When none are given, no product is passed, action buttons
         * are shown, and the cycle type and category are null.
         */
        fun actionHomeFragmentToProductDetailFragment(
            productOffer: Product? = null,
            showActionButtons: Boolean = true,
            offerCycleType: String? = null,
            categoryName: String? = null,
        ): NavDirections =
            HomeNavGraphDirections.actionHomeFragmentToProductDetailFragment(
                productOffer,
                showActionButtons,
                offerCycleType,
                categoryName
            )

        fun actionHomeFragmentToWofFragment(
        ): NavDirections = HomeNavGraphDirections.actionHomeFragmentToWofFragment()

        fun actionHomeFragmentToWofOnboardingFragment(
        ): NavDirections = HomeNavGraphDirections.actionHomeFragmentToWofOnboardingFragment()

        fun actionLaunchHomeFragment(
        ): NavDirections = HomeNavGraphDirections.actionLaunchHomeFragment()

        /**
         * This is the only action here that is defined on the dialog's own destination rather than
         * the home graph.
         */
        fun actionMarketingDialogToShoppingHistoryListFragment(
        ): NavDirections = ActionOnlyNavDirections(R.id.action_marketingDialog_to_shoppingHistoryListFragment)

        /**
         * When both arguments are omitted, uiState is "loyalty_entry" and openedFrom is an empty
         * string.
         */
        fun actionRegisterSplashFragmentFromHome(
            uiState: String = "loyalty_entry",
            openedFrom: String = "",
        ): NavDirections = HomeNavGraphDirections.actionRegisterSplashFragmentFromHome(uiState, openedFrom)
    }
}
