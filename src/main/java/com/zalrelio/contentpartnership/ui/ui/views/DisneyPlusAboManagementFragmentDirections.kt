/*
 * Supplies NavDirections for the DisneyPlusAboManagementFragment screen. The class cannot be
 * instantiated, and each companion function returns the matching global action from
 * ContentPartnershipNavGraphDirections, so this fragment offers only the nav graph's shared
 * destinations.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.navigation.NavDirections
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections

class DisneyPlusAboManagementFragmentDirections private constructor() {
    companion object {
        fun actionLaunchTierSelection(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchTierSelection()

        fun actionLaunchPaymentHistory(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchPaymentHistory()

        fun actionLaunchPaymentReactivation(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchPaymentReactivation()

        fun actionLaunchInvoiceScreen(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchInvoiceScreen()

        fun actionLaunchPaymentUpdate(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchPaymentUpdate()

        fun actionLaunchPaymentOptionSelection(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchPaymentOptionSelection()

        /**
         * The nav graph's action is passed through unchanged, so any change to its target there
         * applies here too.
         */
        fun actionLaunchSummary(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchSummary()
    }
}
