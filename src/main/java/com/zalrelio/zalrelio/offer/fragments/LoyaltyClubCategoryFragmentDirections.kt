/*
 * Offers two navigation actions from this fragment, each forwarding to the offers graph's action
 * of the same name. The defaults open the registration splash with "loyalty_entry" from "offers",
 * or the offer screen with no tab or category.
 */
package com.zalrelio.zalrelio.offer.fragments

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.OffersNavGraphDirections

class LoyaltyClubCategoryFragmentDirections private constructor() {
    companion object {
        fun actionRegistrationSplashFragment(uiState: String = "loyalty_entry", openedFrom: String = "offers"):
                NavDirections = OffersNavGraphDirections.actionRegistrationSplashFragment(uiState, openedFrom)

        fun actionOfferFragment(tabType: String? = null, categoryId: String? = null): NavDirections =
                OffersNavGraphDirections.actionOfferFragment(tabType, categoryId)
    }
}
