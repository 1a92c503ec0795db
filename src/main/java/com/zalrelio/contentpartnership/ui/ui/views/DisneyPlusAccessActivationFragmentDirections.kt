/*
 * Collects the NavDirections for the DisneyPlusAccessActivationFragment screen in a holder that
 * cannot be instantiated. Seven companion functions forward to the shared global actions in
 * ContentPartnershipNavGraphDirections, and one builds an action local to this fragment.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections
import com.zalrelio.contentpartnership.R

class DisneyPlusAccessActivationFragmentDirections private constructor() {
    companion object {
        fun actionLaunchTierSelection(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchTierSelection()

        fun actionLaunchPaymentHistory(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchPaymentHistory()

        fun actionLaunchPaymentReactivation(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchPaymentReactivation()

        fun actionLaunchInvoiceScreen(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchInvoiceScreen()

        fun actionLaunchPaymentUpdate(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchPaymentUpdate()

        fun actionLaunchPaymentOptionSelection(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchPaymentOptionSelection()

        fun actionLaunchSummary(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchSummary()

        /**
         * Unlike the forwarded actions, this one wraps a single action id in
         * ActionOnlyNavDirections, which carries no arguments, so the move to the success screen
         * passes no data. The id must exist in the navigation resources for R to compile.
         */
        fun actionDisneyPlusAccessActivationFragmentFragmentToDisneyPlusSuccessActivationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_disneyPlusAccessActivationFragmentFragment_to_disneyPlusSuccessActivationFragment)
    }
}
