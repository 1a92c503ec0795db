/*
 * Exposes the navigation graph's actions as factory functions in a companion object, and each one
 * delegates to ContentPartnershipNavGraphDirections. The private constructor stops instantiation,
 * so callers use the class name. None of the functions takes parameters, so the returned
 * NavDirections carry no arguments.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.navigation.NavDirections
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections

public class DisneyPlusPaymentHistoryFragmentDirections private constructor() {
  public companion object {
    /**
     * Has no parameters, so it cannot carry invoice data. The fragment instead navigates with
     * R.id.actionLaunchInvoiceScreen and a bundle.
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
