/*
 * Builds NavDirections objects for navigating away from the Wof screen. Most functions forward to
 * HomeNavGraphDirections with the same arguments, so the defaults declared here fill in whatever
 * the caller omits. The last function instead builds a direction with no arguments from a local
 * action id.
 */
package com.zalrelio.crmgames.ui.wof.gameplay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zalrelio.Zalrelio.R
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType

/**
 * The private constructor means no instances exist; callers use only the companion functions.
 */
class WofFragmentDirections private constructor() {
    companion object {

        fun actionCustomerCardFromHome(): NavDirections {
            return HomeNavGraphDirections.actionCustomerCardFromHome()
        }

        fun actionHomeFragmentToDailySurprisesFragment(): NavDirections {
            return HomeNavGraphDirections.actionHomeFragmentToDailySurprisesFragment()
        }

        /**
         * Without an argument, this opens the category screen as LOYALTY_CLUB.
         */
        fun actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType: LoyaltyFragmentType =
                LoyaltyFragmentType.LOYALTY_CLUB): NavDirections {
            return HomeNavGraphDirections.actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType)
        }

        fun actionHomeFragmentToLoyaltyPointsHistoryScreen(): NavDirections {
            return HomeNavGraphDirections.actionHomeFragmentToLoyaltyPointsHistoryScreen()
        }

        /**
         * Only offerId is required. Position defaults to 0, offerCycleType to "club", and
         * categoryName to an empty string.
         */
        fun actionHomeFragmentToOfferDetailPagerFragment(offerId: String?, position: Int = 0, offerCycleType: String? = "club", categoryName: String? = ""): NavDirections {
            return HomeNavGraphDirections.actionHomeFragmentToOfferDetailPagerFragment(offerId, position, offerCycleType, categoryName)
        }

        /**
         * Every argument is optional. By default no product is passed, the action buttons are
         * shown, and the cycle type and category are null.
         */
        fun actionHomeFragmentToProductDetailFragment(productOffer: Product? = null, showActionButtons: Boolean = true, offerCycleType: String? = null, categoryName: String? = null): NavDirections {
            return HomeNavGraphDirections.actionHomeFragmentToProductDetailFragment(productOffer, showActionButtons, offerCycleType, categoryName)
        }

        fun actionHomeFragmentToWofFragment(): NavDirections {
            return HomeNavGraphDirections.actionHomeFragmentToWofFragment()
        }

        fun actionHomeFragmentToWofOnboardingFragment(): NavDirections {
            return HomeNavGraphDirections.actionHomeFragmentToWofOnboardingFragment()
        }

        fun actionLaunchHomeFragment(): NavDirections {
            return HomeNavGraphDirections.actionLaunchHomeFragment()
        }

        /**
         * Unless the caller says otherwise, uiState is "loyalty_entry" and openedFrom is empty.
         */
        fun actionRegisterSplashFragmentFromHome(uiState: String = "loyalty_entry", openedFrom: String = ""): NavDirections {
            return HomeNavGraphDirections.actionRegisterSplashFragmentFromHome(uiState, openedFrom)
        }

        /**
         * Unlike the others, this action comes from this screen's own id rather than the home
         * graph, and it carries no arguments.
         */
        fun actionWofFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_wofFragment_to_homeFragment)
    }
}
