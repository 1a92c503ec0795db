/*
 * Gives this screen its navigation actions by forwarding each call to ProfileV2NavGraphDirections.
 * The private constructor means the class is used only through its companion functions, and each
 * one returns a NavDirections for the navigation controller.
 */
package com.zalrelio.zalrelio.log

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections

class FeatureFlagPreferenceFragmentDirections private constructor() {
    companion object {
        /**
         * Without arguments, uiState is "loyalty_entry" and openedFrom is empty. Both are passed
         * on unchanged.
         */
        fun actionRegisterSplashFragmentFromServices(uiState: String = "loyalty_entry", openedFrom: String = ""): NavDirections = ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(
            uiState,
            openedFrom
        )

        fun actionLaunchProfileV2(): NavDirections = ProfileV2NavGraphDirections.actionLaunchProfileV2()

        fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections = ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()
    }
}
