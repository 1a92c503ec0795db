/*
 * Exposes three navigation actions that each forward unchanged to the matching
 * ProfileV2NavGraphDirections factory, so callers get a NavDirections without referring to that
 * graph class.
 */
package com.zalrelio.zalrelio.log

import androidx.navigation.NavDirections

import com.zalrelio.zalrelio.ProfileV2NavGraphDirections

class PerformanceTracesFragmentDirections private constructor() {

    companion object {

        public fun actionLaunchProfileV2(): NavDirections = ProfileV2NavGraphDirections.actionLaunchProfileV2()

        public fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections = ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()

        /**
         * Omitted arguments are passed on as these defaults.
         */
        public fun actionRegisterSplashFragmentFromServices(uiState: String = "loyalty_entry", openedFrom: String = ""): NavDirections = ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(uiState, openedFrom)
    }
}
