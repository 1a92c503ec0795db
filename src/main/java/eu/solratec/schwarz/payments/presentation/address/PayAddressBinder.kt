package eu.solratec.schwarz.payments.presentation.address

import android.view.View

import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentLidlpayAddressBinding

/**
 * Passed to viewBinding and binds the pay address layout's inflated root.
 */
internal object PayAddressBinder : ((View) -> PaymentsSdkFragmentLidlpayAddressBinding) {
    override operator fun invoke(p1: View): PaymentsSdkFragmentLidlpayAddressBinding {
        return PaymentsSdkFragmentLidlpayAddressBinding.bind(p1)
    }
}
