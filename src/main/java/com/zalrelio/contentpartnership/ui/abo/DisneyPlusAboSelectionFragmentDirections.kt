/*
 * Supplies the navigation actions that the subscription selection screen can take. Each call
 * forwards to the global action with the same name in the content partnership nav graph, so this
 * class adds no destinations or arguments of its own.
 */
package com.zalrelio.contentpartnership.ui.abo

import androidx.navigation.NavDirections
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections

/**
 * The private constructor blocks instances, so the seven companion functions are the only way in.
 */
class DisneyPlusAboSelectionFragmentDirections private constructor() {
  companion object {
    /**
     * Each function takes no arguments and returns whatever the graph-level action returns, so a
     * destination is changed in the nav graph, not here.
     */
    fun actionLaunchPaymentReactivation(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentReactivation()

    fun actionLaunchTierSelection(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchTierSelection()

    fun actionLaunchPaymentUpdate(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentUpdate()

    fun actionLaunchInvoiceScreen(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchInvoiceScreen()

    fun actionLaunchPaymentHistory(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentHistory()

    fun actionLaunchSummary(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchSummary()

    fun actionLaunchPaymentOptionSelection(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentOptionSelection()
  }
}
