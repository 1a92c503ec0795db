/*
 * Provides this screen's navigation actions by delegating each call unchanged to
 * ProfileV2NavGraphDirections. The private constructor means callers can only use the companion
 * functions.
 */
package com.zalrelio.storefeatures.wifi.ui

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections

class WifiAutoLoginFragmentDirections private constructor() {
    companion object {
        /**
         * Defaults are "loyalty_entry" for uiState and an empty openedFrom, both forwarded as
         * given.
         */
        fun actionRegisterSplashFragmentFromServices(
            uiState: String = "loyalty_entry",
            openedFrom: String = "",
        ): NavDirections =
            ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(
                uiState,
                openedFrom,
            )

        fun actionLaunchProfileV2(): NavDirections =
            ProfileV2NavGraphDirections.actionLaunchProfileV2()

        fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections {
            return ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()
        }
    }
}
