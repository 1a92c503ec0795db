/*
 * Exposes the consent and home navigation actions by delegating to AppNavGraphDirections, so
 * action IDs and argument keys stay identical.
 */
package com.zalrelio.zalrelio

import androidx.navigation.NavDirections

class MarketplaceConsentActivityDirections private constructor() {
    companion object {
        fun actionLaunchMpConsentActivity(
            tosConsentProvided: Boolean,
            consentTrigger: String?
        ): NavDirections = AppNavGraphDirections
            .actionLaunchMpConsentActivity(tosConsentProvided, consentTrigger)

        fun actionLaunchMpHomeFragment(): NavDirections = AppNavGraphDirections
            .actionLaunchMpHomeFragment()
    }
}
