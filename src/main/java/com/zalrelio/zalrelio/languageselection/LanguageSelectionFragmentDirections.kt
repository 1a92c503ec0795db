/*
 * Gives this fragment's navigation access to three actions of the profile V2 graph, each
 * forwarding unchanged to ProfileV2NavGraphDirections. The private constructor leaves the
 * companion functions as the only way in.
 */
package com.zalrelio.zalrelio.languageselection

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections

class LanguageSelectionFragmentDirections private constructor() {
    companion object {
        fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections =
            ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()

        /**
         * The defaults apply when callers pass no arguments.
         */
        fun actionRegisterSplashFragmentFromServices(uiState: String = "loyalty_entry", openedFrom: String = ""): NavDirections =
            ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(uiState, openedFrom)

        fun actionLaunchProfileV2(): NavDirections = ProfileV2NavGraphDirections.actionLaunchProfileV2()
    }
}
