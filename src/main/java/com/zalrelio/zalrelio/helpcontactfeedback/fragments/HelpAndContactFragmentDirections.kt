/*
 * Passes each navigation request through unchanged to the matching ProfileV2NavGraphDirections
 * action. The private constructor leaves only the companion functions callable. The
 * register-splash action defaults uiState to "loyalty_entry" and openedFrom to an empty string.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.fragments

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections

class HelpAndContactFragmentDirections private constructor() {
    companion object {
        fun actionLaunchProfileV2(): NavDirections = ProfileV2NavGraphDirections.actionLaunchProfileV2()

        fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections = ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()

        fun actionRegisterSplashFragmentFromServices(
            uiState: String = "loyalty_entry",
            openedFrom: String = "",
        ): NavDirections = ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(uiState, openedFrom)
    }
}
