/*
 * Builds navigation directions that carry no arguments. Each factory wraps one action id from the
 * module's R class in an ActionOnlyNavDirections, which a NavController can then navigate with.
 */
package com.zalrelio.contentpartnership

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor stops instances from being made, so callers use only the companion's
 * factories.
 */
class ContentPartnershipNavGraphDirections private constructor() {
  companion object {
    /**
     * Each call builds a new object with an empty arguments bundle, so the destination gets no
     * arguments.
     */
    fun actionLaunchInvoiceScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.actionLaunchInvoiceScreen)

    fun actionLaunchPaymentHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.actionLaunchPaymentHistory)

    fun actionLaunchPaymentOptionSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.actionLaunchPaymentOptionSelection)

    fun actionLaunchPaymentReactivation(): NavDirections =
        ActionOnlyNavDirections(R.id.actionLaunchPaymentReactivation)

    fun actionLaunchPaymentUpdate(): NavDirections = ActionOnlyNavDirections(R.id.actionLaunchPaymentUpdate)

    fun actionLaunchSummary(): NavDirections = ActionOnlyNavDirections(R.id.actionLaunchSummary)

    fun actionLaunchTierSelection(): NavDirections = ActionOnlyNavDirections(R.id.actionLaunchTierSelection)
  }
}
