/*
 * Declares the two sides of the pre-authorization screen as nested interfaces. View holds the
 * rendering calls for progress, payment methods, the summary, the SEPA limit, addresses and the
 * final result. Presenter holds the entry points the screen calls for start, focus changes,
 * continue and close, plus a callback that reports whether the biometric check succeeded.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth

import eu.solratec.schwarz.payments.domain.model.PaymentMethodModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.SepaPaymentLimitModel
import eu.solratec.schwarz.payments.presentation.pay.PreauthFlowResult

internal interface PreAuthContract {

    interface View {
        fun showAddressSelection()
        fun showSuccess()
        fun showEmptyState()
        fun showProgress()
        fun hideProgress()
        /**
         * Both model arguments may be null here, unlike the presenter's method of the same name;
         * isConfigured defaults to true and the SEPA limit to null, so callers passing only two
         * arguments get a configured list with no limit.
         */
        fun showPaymentMethods(
            selectedPaymentMethod: PaymentMethodModel?,
            paymentMethods: PaymentMethods?,
            isConfigured: Boolean = true,
            sepaPaymentLimitModel: SepaPaymentLimitModel? = null,
        )
        fun showSummary()
        fun showSepaPaymentLimit()
        fun hideAddPaymentMethodModal()
        fun showAddressAdded(addressId: String)
        fun finishWithResult(result: PreauthFlowResult)

        fun showPaymentType(paymentType: PaymentType)

        fun showAmount(amount: String)
    }

    interface Presenter {

        fun onFocusChanged(hasFocus: Boolean)
        fun start()
        fun showPaymentMethods(
            paymentMethod: PaymentMethodModel,
            paymentMethods: PaymentMethods
        )

        fun onContinue()
        fun onClose()
        /**
         * The callback receives whether the biometric check succeeded.
         */
        fun setResultCallback(callback: (Boolean) -> Unit)
    }
}
