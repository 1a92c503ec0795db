package com.zalrelio.zalrelio.homescreen

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.AppNavGraphDirections

// Forwards the shared navigation actions of the app graph for the home screen
class HomeFragment_Directions private constructor() {
    /**
     * Only static factories, since the private constructor prevents instances.
     */
    companion object {
        fun actionLaunchMpHomeFragment(): NavDirections =
            AppNavGraphDirections.actionLaunchMpHomeFragment()

        /**
         * A false tosConsentProvided and a null consentTrigger are passed through unchanged to the
         * app graph action.
         */
        fun actionLaunchMpConsentActivity(
            tosConsentProvided: Boolean,
            consentTrigger: String?,
        ): NavDirections =
            AppNavGraphDirections.actionLaunchMpConsentActivity(
                tosConsentProvided,
                consentTrigger
            )
    }
}
