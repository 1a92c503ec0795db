/*
 * Builds navigation actions for the leaflet screen by delegating to the offers graph's actions,
 * with defaults for the optional arguments.
 */
package com.zalrelio.zalrelio.tip.leafletv2

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.OffersNavGraphDirections

class LeafletScreenDirections private constructor() {
  companion object {
    public fun actionOfferFragment(tabType: String? = null, categoryId: String? = null): NavDirections =
        OffersNavGraphDirections.actionOfferFragment(tabType, categoryId)

    /**
     * By default, registration opens in its "loyalty_entry" state and is marked as opened from
     * "offers".
     */
    public fun actionRegistrationSplashFragment(uiState: String = "loyalty_entry", openedFrom:
        String = "offers"): NavDirections =
        OffersNavGraphDirections.actionRegistrationSplashFragment(uiState, openedFrom)
  }
}
