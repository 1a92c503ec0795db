/*
 * Exposes navigation directions for the activation success destination as factory functions on a
 * companion object, and the private constructor prevents the class from being instantiated. One
 * factory builds an argument-free action to the FAQ screen by id, and the rest forward to the
 * graph-wide directions.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections
import com.zalrelio.contentpartnership.R

public class DisneyPlusSuccessActivationFragmentDirections private constructor() {
  public companion object {
    public fun
        /**
         * Uses the same action id that the fragment passes to navigate directly, so either path
         * reaches the FAQ screen.
         */
        actionDisneyPlusSuccessActivationFragmentToDisneyPlusFaqScreenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_disneyPlusSuccessActivationFragment_to_disneyPlusFaqScreenFragment)

    /**
     * This and the following factories forward unchanged to graph-level actions, making those
     * actions reachable from this destination as well.
     */
    public fun actionLaunchPaymentUpdate(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentUpdate()

    public fun actionLaunchPaymentHistory(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentHistory()

    public fun actionLaunchInvoiceScreen(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchInvoiceScreen()

    public fun actionLaunchTierSelection(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchTierSelection()

    public fun actionLaunchPaymentOptionSelection(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentOptionSelection()

    public fun actionLaunchSummary(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchSummary()

    public fun actionLaunchPaymentReactivation(): NavDirections =
        ContentPartnershipNavGraphDirections.actionLaunchPaymentReactivation()
  }
}
