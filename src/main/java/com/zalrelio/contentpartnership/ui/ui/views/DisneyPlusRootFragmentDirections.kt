/*
 * Exposes three navigation actions in this package, each delegating to the matching action of
 * ProfileV2NavGraphDirections. The private constructor leaves the companion functions as the only
 * way to use it.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections

class DisneyPlusRootFragmentDirections private constructor() {
    companion object {
        /**
         * Both arguments pass through unchanged, and callers may omit them to use the defaults.
         */
        fun actionRegisterSplashFragmentFromServices(
            uiState: String = "loyalty_entry",
            openedFrom: String = "",
        ): NavDirections =
            ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(uiState, openedFrom)

      fun actionLaunchProfileV2(): NavDirections = ProfileV2NavGraphDirections.actionLaunchProfileV2()

      fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections =
            ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()
    }
  }
