/*
 * Turns a fragment's root view into its edit-address view binding, serving as the binding function
 * for the edit-address fragment's delegate.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.view.View

import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentEditAddressBinding

internal object EditAddressBinder : ((View) -> PaymentsSdkFragmentEditAddressBinding) {
    override operator fun invoke(view: View): PaymentsSdkFragmentEditAddressBinding {
        return PaymentsSdkFragmentEditAddressBinding.bind(view)
    }
}
