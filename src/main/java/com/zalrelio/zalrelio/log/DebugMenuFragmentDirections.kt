/*
 * Exposes three profile-graph navigation actions under the debug menu's directions name,
 * forwarding each call to ProfileV2NavGraphDirections.
 */
package com.zalrelio.zalrelio.log

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections

class DebugMenuFragmentDirections private constructor() {
  companion object {
    fun actionLaunchProfileV2(): NavDirections = ProfileV2NavGraphDirections.actionLaunchProfileV2()

    fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections =
        ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()

    /**
     * uiState defaults to "loyalty_entry"; both arguments are passed unchanged to the graph
     * action.
     */
    fun actionRegisterSplashFragmentFromServices(uiState: String = "loyalty_entry",
        openedFrom: String = ""): NavDirections =
        ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(uiState, openedFrom)
  }
}
