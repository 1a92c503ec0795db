/*
 * Builds the navigation actions that lead away from the legal info screen. Three of the four
 * actions hand off to the shared profile V2 graph and pass their arguments through unchanged. The
 * web view action belongs to this screen alone.
 */
package com.zalrelio.zalrelio.profile.legal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections
import com.zalrelio.zalrelio.R

public class LegalInfoFragmentDirections private constructor() {
  public companion object {
    /**
     * If the caller leaves out either argument, "loyalty_entry" and an empty string are forwarded
     * in its place.
     */
    public fun actionRegisterSplashFragmentFromServices(uiState: String = "loyalty_entry",
        openedFrom: String = ""): NavDirections =
        ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(uiState, openedFrom)

    public fun actionLaunchProfileV2(): NavDirections = ProfileV2NavGraphDirections.actionLaunchProfileV2()

    /**
     * This action carries no arguments, so nothing reaches the web view screen through it.
     */
    public fun actionLegalInfoFragmentToGenericWebViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_legalInfoFragment_to_genericWebViewFragment)

    public fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections =
        ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()
  }
}
