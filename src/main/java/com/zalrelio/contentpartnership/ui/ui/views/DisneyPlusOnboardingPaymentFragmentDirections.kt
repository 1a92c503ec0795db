/*
 * Supplies NavDirections for leaving the onboarding payment screen. Two functions use this
 * screen's own action ids and carry no arguments. The rest delegate to
 * ContentPartnershipNavGraphDirections, so callers also reach the graph-level launch actions
 * through this class.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections
import com.zalrelio.contentpartnership.R

/**
 * The private constructor leaves the companion's functions as the only entry point.
 */
class DisneyPlusOnboardingPaymentFragmentDirections private constructor() {
    public companion object {
        /**
         * ActionOnlyNavDirections holds just the action id, so the target fragment receives no
         * arguments from it.
         */
        public fun actionDisneyPlusPaymentFragmentToDisneyPlusSummaryFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_disneyPlusPaymentFragment_to_disneyPlusSummaryFragment)

        public fun actionDisneyPlusPaymentFragmentToDisneyPlusFaqScreenFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_disneyPlusPaymentFragment_to_disneyPlusFaqScreenFragment)

        /**
         * Each function from here down returns the graph-level direction unchanged instead of
         * defining a local action id.
         */
        public fun actionLaunchInvoiceScreen(): NavDirections =
            ContentPartnershipNavGraphDirections.actionLaunchInvoiceScreen()

        public fun actionLaunchPaymentHistory(): NavDirections =
            ContentPartnershipNavGraphDirections.actionLaunchPaymentHistory()

        public fun actionLaunchPaymentOptionSelection(): NavDirections =
            ContentPartnershipNavGraphDirections.actionLaunchPaymentOptionSelection()

        public fun actionLaunchPaymentReactivation(): NavDirections =
            ContentPartnershipNavGraphDirections.actionLaunchPaymentReactivation()

        public fun actionLaunchPaymentUpdate(): NavDirections =
            ContentPartnershipNavGraphDirections.actionLaunchPaymentUpdate()

        public fun actionLaunchSummary(): NavDirections =
            ContentPartnershipNavGraphDirections.actionLaunchSummary()

        public fun actionLaunchTierSelection(): NavDirections =
            ContentPartnershipNavGraphDirections.actionLaunchTierSelection()
    }
}
