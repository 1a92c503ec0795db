/*
 * Exposes navigation actions for the imprint screen, and each one forwards to the matching
 * ProfileV2NavGraphDirections call. The private constructor leaves the companion functions as the
 * only entry point.
 */
package com.zalrelio.zalrelio.imprint.fragments

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections

class ImprintFragmentDirections private constructor() {
  companion object {
    /**
     * Both default values are passed through unchanged.
     */
    public fun actionRegisterSplashFragmentFromServices(uiState: String = "loyalty_entry",
        openedFrom: String = ""): NavDirections =
        ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(uiState, openedFrom)

    public fun actionLaunchProfileV2(): NavDirections =
        ProfileV2NavGraphDirections.actionLaunchProfileV2()

    public fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections =
        ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()
  }
}
