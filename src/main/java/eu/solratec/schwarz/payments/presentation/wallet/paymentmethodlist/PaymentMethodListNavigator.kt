package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType

/**
 * Open calls suspend until the opened screen returns a nullable String result.
 */
interface PaymentMethodListNavigator {
    fun close()
    suspend fun openPaymentMethodSelection(
        customer: String,
        paymentMethods: PaymentMethods
    ): String?

    suspend fun openPaymentMethodList(customer: String, paymentType: PaymentType): String?
}
