/*
 * Mirrors the FAQ screen's directions class for the invoice screen. Every companion function
 * forwards to the matching global action in ContentPartnershipNavGraphDirections and returns its
 * NavDirections unchanged, so both screens reach the same seven destinations. Because the
 * constructor is private, the class serves only as a namespace for these functions.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.navigation.NavDirections
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections

class DisneyPlusInvoiceFragmentDirections private constructor() {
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
