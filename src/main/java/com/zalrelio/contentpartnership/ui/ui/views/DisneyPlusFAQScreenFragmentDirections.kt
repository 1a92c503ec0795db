/*
 * Exposes the nav graph's global launch actions (invoice, payment history, payment option
 * selection, reactivation, payment update, summary and tier selection) under this screen's name.
 * Each method only returns the NavDirections built by ContentPartnershipNavGraphDirections, and
 * the private constructor leaves the companion functions as the only way in.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.navigation.NavDirections
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections

class DisneyPlusFAQScreenFragmentDirections private constructor() {
  companion object {
    fun actionLaunchInvoiceScreen(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchInvoiceScreen()

    fun actionLaunchPaymentHistory(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchPaymentHistory()

    fun actionLaunchPaymentOptionSelection(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchPaymentOptionSelection()

    fun actionLaunchPaymentReactivation(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchPaymentReactivation()

    fun actionLaunchPaymentUpdate(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchPaymentUpdate()

    fun actionLaunchSummary(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchSummary()

    fun actionLaunchTierSelection(): NavDirections = ContentPartnershipNavGraphDirections.actionLaunchTierSelection()
  }
}
