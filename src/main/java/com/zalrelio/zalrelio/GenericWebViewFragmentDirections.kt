/*
 * Exposes navigation actions for this fragment by forwarding each one to the matching factory on
 * ProfileV2NavGraphDirections. The private constructor means only the companion functions are
 * used.
 */
package com.zalrelio.zalrelio

import androidx.navigation.NavDirections

class GenericWebViewFragmentDirections private constructor() {
  companion object {
    fun actionLaunchProfileV2(): NavDirections = ProfileV2NavGraphDirections.actionLaunchProfileV2()

    fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections =
        ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()

    /**
     * The defaults are passed through unchanged, so a call with no arguments uses "loyalty_entry"
     * and an empty openedFrom.
     */
    fun actionRegisterSplashFragmentFromServices(uiState: String = "loyalty_entry", openedFrom: String = ""):
        NavDirections = ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(uiState, openedFrom)
  }
}
