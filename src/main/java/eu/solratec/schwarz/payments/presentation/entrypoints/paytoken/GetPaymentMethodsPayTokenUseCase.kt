/*
 * Contract for turning a payment type into a PaymentMethodsState through a suspending load.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.domain.model.PaymentType

internal interface GetPaymentMethodsPayTokenUseCase {
    suspend fun loadPaymentMethodsState(paymentType: PaymentType): PaymentMethodsState

}
