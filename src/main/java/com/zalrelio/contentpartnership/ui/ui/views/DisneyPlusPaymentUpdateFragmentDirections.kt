/*
 * Supplies the NavDirections that the payment update screen navigates with. The constructor is
 * private, so each factory is reached through the companion. One factory builds this screen's own
 * action to the FAQ screen from a resource id, and the rest return the shared content-partnership
 * graph's actions.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections
import com.zalrelio.contentpartnership.R

class DisneyPlusPaymentUpdateFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so the FAQ destination receives an empty
     * argument bundle.
     */
    fun actionDisneyPlusPaymentUpdateFragmentToDisneyPlusFaqScreenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_disneyPlusPaymentUpdateFragment_to_disneyPlusFaqScreenFragment)

    /**
     * Delegating means these actions always match the graph-wide ones, so retargeting one in the
     * navigation graph takes effect here without editing this class.
     */
    fun actionLaunchInvoiceScreen(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchInvoiceScreen()

    fun actionLaunchPaymentHistory(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentHistory()

    fun actionLaunchPaymentOptionSelection(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentOptionSelection()

    fun actionLaunchPaymentReactivation(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentReactivation()

    fun actionLaunchPaymentUpdate(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentUpdate()

    fun actionLaunchSummary(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchSummary()

    fun actionLaunchTierSelection(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchTierSelection()
  }
}
