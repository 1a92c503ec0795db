/*
 * Provides the navigation actions reachable from the switch-backend screen. It declares none of
 * its own: each of the three functions hands off to ProfileV2NavGraphDirections with its arguments
 * unchanged.
 */
package com.zalrelio.zalrelio.profile.mockoon

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections

public class SwitchBackendFragmentDirections private constructor() {
  public companion object {
    /**
     * When omitted, uiState defaults to "loyalty_entry" and openedFrom to an empty string.
     */
    public fun actionRegisterSplashFragmentFromServices(uiState: String = "loyalty_entry",
        openedFrom: String = ""): NavDirections =
        ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(uiState, openedFrom)

    public fun actionLaunchProfileV2(): NavDirections = ProfileV2NavGraphDirections.actionLaunchProfileV2()

    public fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections =
        ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()
  }
}
