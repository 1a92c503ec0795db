/*
 * Declares wallet tracking callbacks. Profile selection, addition, removal, update and details
 * take the PaymentProfile concerned. Opening, closing, refreshing and dismissing the wallet carry
 * no data, and the no-payment-address call takes one flag.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.domain.model.PaymentProfile

internal interface WalletTracker {
    fun trackProfileSelected(profile: PaymentProfile)
    fun trackProfileAdded(profile: PaymentProfile)
    fun trackProfileRemoved(profile: PaymentProfile)
    fun trackProfileUpdated(profile: PaymentProfile)
    fun trackWalletOpened()
    fun trackProfileDetails(profile: PaymentProfile)
    fun trackWalletClosed()
    fun trackWalletRefresh()
    fun trackWalletDismissed()
    fun trackNoPaymentAddress(nolidlpayAddress: Boolean)
}
