/*
 * Supplies the NavDirections for leaving the summary fragment, to be passed to a NavController.
 * Seven functions delegate to ContentPartnershipNavGraphDirections, so they return whatever that
 * class builds for the shared launch actions. The last two wrap local action ids in
 * ActionOnlyNavDirections and carry no arguments.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections
import com.zalrelio.contentpartnership.R

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
public class DisneyPlusSummaryFragmentDirections private constructor() {
  public companion object {
    public fun actionLaunchSummary(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchSummary()

    public fun actionLaunchTierSelection(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchTierSelection()

    public fun actionLaunchPaymentUpdate(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentUpdate()

    public fun actionLaunchPaymentReactivation(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentReactivation()

    public fun actionLaunchPaymentOptionSelection(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentOptionSelection()

    public fun actionLaunchPaymentHistory(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentHistory()

    public fun actionLaunchInvoiceScreen(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchInvoiceScreen()

    /**
     * ActionOnlyNavDirections gives this action id with an empty arguments bundle, so the payment
     * destination receives no parameters through it.
     */
    public fun actionDisneyPlusSummaryFragmentToDisneyPlusPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_disneyPlusSummaryFragment_to_disneyPlusPaymentFragment)

    /**
     * This works the same way as the payment action, targeting the access-activation destination
     * instead.
     */
    public fun actionDisneyPlusSummaryFragmentToDisneyPlusAccessActivationFragmentFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_disneyPlusSummaryFragment_to_disneyPlusAccessActivationFragmentFragment)
  }
}
