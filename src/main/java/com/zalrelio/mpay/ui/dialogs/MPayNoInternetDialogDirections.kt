/*
 * Forwards three navigation actions to ProfileV2NavGraphDirections and returns its NavDirections
 * unchanged; the private constructor leaves only the companion functions usable.
 */
package com.zalrelio.mpay.ui.dialogs

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections

class MPayNoInternetDialogDirections private constructor() {
    companion object {
        /**
         * Callers may omit either argument, and the defaults are forwarded as given.
         */
        fun actionRegisterSplashFragmentFromServices(uiState: String = "loyalty_entry", openedFrom: String = ""): NavDirections {
            return ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(uiState, openedFrom)
        }

        fun actionLaunchProfileV2(): NavDirections {
            return ProfileV2NavGraphDirections.actionLaunchProfileV2()
        }

        fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections {
            return ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment()
        }
    }
}
