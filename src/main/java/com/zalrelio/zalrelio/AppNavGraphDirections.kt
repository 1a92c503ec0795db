/*
 * Builds NavDirections for the app graph's two actions. One action opens the marketplace consent
 * activity with a consent flag and a trigger, and the other opens the marketplace home with no
 * arguments.
 */
package com.zalrelio.zalrelio

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means only the companion factories are used.
 */
class AppNavGraphDirections private constructor() {
    private data class ActionLaunchMpConsentActivity(
        val tosConsentProvided: Boolean,
        val consentTrigger: String?
    ) : NavDirections {
        override val actionId: Int = R.id.actionLaunchMpConsentActivity

        /**
         * A fresh Bundle is built on each read. Its keys must match the ones
         * MarketplaceConsentActivityArgs.fromBundle reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("tosConsentProvided", this@ActionLaunchMpConsentActivity.tosConsentProvided)
                putString("consent_trigger", this@ActionLaunchMpConsentActivity.consentTrigger)
            }
    }

    companion object {
        fun actionLaunchMpConsentActivity(
            tosConsentProvided: Boolean,
            consentTrigger: String?
        ): NavDirections = ActionLaunchMpConsentActivity(tosConsentProvided, consentTrigger)

        fun actionLaunchMpHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLaunchMpHomeFragment)
    }
}
