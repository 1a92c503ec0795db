/*
 * Builds the navigation actions that the profile screen fires, each returned as a NavDirections.
 * Most wrap a fixed action id in ActionOnlyNavDirections, which carries only that id and no
 * arguments. A few delegate to ProfileV2NavGraphDirections, so their target and argument handling
 * are defined at the graph level rather than here.
 */
package com.zalrelio.zalrelio.profile.v2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections
import com.zalrelio.zalrelio.R

/**
 * The private constructor blocks instances from outside, so callers use only the companion
 * functions.
 */
class ProfileFragmentV2Directions private constructor() {
    companion object {
        /**
         * Both values are forwarded unchanged, so a call with no arguments equals passing
         * ("loyalty_entry", "").
         */
        fun actionRegisterSplashFragmentFromServices(uiState: String = "loyalty_entry", openedFrom: String = ""): NavDirections {
            return ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(uiState, openedFrom)
        }

        /**
         * Delegates to the graph-level directions, so this action's id and destination come from
         * there rather than from this fragment's own action ids.
         */
        fun actionLaunchProfileV2(): NavDirections {
            return ProfileV2NavGraphDirections.actionLaunchProfileV2()
        }

        /**
         * The action leads into a nested navigation graph, so navigation enters that graph at its
         * start destination.
         */
        fun actionProfileFragmentV2ToPrivatraNavGraph(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_privatra_nav_graph)
        }

        fun actionProfileFragmentV2ToDebugMenuFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_debugMenuFragment)
        }

        fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections {
            return ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()
        }

        fun actionProfileFragmentV2ToFeatureFlagFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_feature_flag_fragment)
        }

        /**
         * No URL or other argument travels with this action, because ActionOnlyNavDirections
         * carries only the id.
         */
        fun actionProfileFragmentV2ToGenericWebViewFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_genericWebViewFragment)
        }

        fun actionProfileFragmentV2ToHelpAndContactFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_helpAndContactFragment)
        }

        fun actionProfileFragmentV2ToHelpAndContactSplitScreenFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_helpAndContactSplitScreenFragment)
        }

        fun actionProfileFragmentV2ToImprintFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_imprintFragment)
        }

        /**
         * Like the Privatra action, this enters a nested graph at its start destination.
         */
        fun actionProfileFragmentV2ToKscanNavGraph(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_kscan_nav_graph)
        }

        fun actionProfileFragmentV2ToLanguageSelectionFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_languageSelectionFragment)
        }

        fun actionProfileFragmentV2ToLegalInfoFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_legalInfoFragment)
        }

        fun actionProfileFragmentV2ToMPayNoInternetDialogFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_MPayNoInternetDialogFragment)
        }

        fun actionProfileFragmentV2ToPerformanceTracesFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_performanceTracesFragment)
        }

        fun actionProfileFragmentV2ToSwitchBackendFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_switchBackendFragment)
        }

        fun actionProfileFragmentV2ToWifiAutoLoginFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_wifiAutoLoginFragment)
        }
    }
}
