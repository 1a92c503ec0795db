/*
 * Turns a fragment's root view into its pay-address view binding, serving as the binding function
 * for the pay-address fragment's delegate.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.view.View

import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentLidlpayAddressBinding

internal object PayAddressBinder : ((View) -> PaymentsSdkFragmentLidlpayAddressBinding) {
    override operator fun invoke(view: View): PaymentsSdkFragmentLidlpayAddressBinding {
        return PaymentsSdkFragmentLidlpayAddressBinding.bind(view)
    }
}
