/*
 * Builds the payment method selector dialog by putting the current selection, the available
 * methods and the customer into an argument Bundle under fixed keys, while the selection callback
 * goes straight to the dialog's constructor.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods

internal object PaymentMethodSelectorLauncher {
    fun newInstance(
        selectedPaymentMethod: CardModel?,
        paymentMethods: PaymentMethods?,
        customer: String,
        result: (CardModel) -> Unit
    ): DialogFragment {
        // Either nullable value may be stored as null, and the key strings must match those used
        // when the arguments are read back.
        val args = Bundle().apply {
            putSerializable("SELECTED_PAYMENT_METHOD", selectedPaymentMethod)
            putSerializable("PAYMENT_METHODS", paymentMethods)
            putString("arg_customer", customer)
        }
        // The callback lives only on this dialog instance and is not placed in the Bundle.
        return PaymentMethodSelectorDialog(result).apply {
            arguments = args
        }
    }
}
