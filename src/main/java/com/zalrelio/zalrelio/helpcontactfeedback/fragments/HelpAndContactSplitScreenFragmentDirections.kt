/*
 * Builds NavDirections for moves out of the split screen. One action wraps the
 * split-screen-to-help action ID and takes no arguments. The other factories forward to
 * ProfileV2NavGraphDirections, so they follow that graph's global actions. The private constructor
 * means the factories are reached only through the companion.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections
import com.zalrelio.zalrelio.R

class HelpAndContactSplitScreenFragmentDirections private constructor() {
  public companion object {
    public
        fun actionHelpAndContactSplitScreenFragmentToHelpAndContactFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_helpAndContactSplitScreenFragment_to_helpAndContactFragment)

    public
        fun actionLaunchProfileV2(): NavDirections = ProfileV2NavGraphDirections.actionLaunchProfileV2()

    public
        fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections = ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()

    public
        fun
        /**
         * The defaults are uiState "loyalty_entry" and an empty openedFrom; both are passed
         * through unchanged.
         */
        actionRegisterSplashFragmentFromServices(uiState: String = "loyalty_entry", openedFrom: String =
            ""): NavDirections = ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(uiState, openedFrom)
  }
}
