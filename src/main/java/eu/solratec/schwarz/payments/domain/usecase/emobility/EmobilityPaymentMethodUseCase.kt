/*
 * Changes the payment method on an existing payment by passing both ids unchanged to the payment
 * data source's updatePayment.
 */
package eu.solratec.schwarz.payments.domain.usecase.emobility

import eu.solratec.schwarz.payments.data.datasource.PaymentDataSource

internal class EmobilityPaymentMethodUseCase(
    private val paymentMethodNetworkDataSource: PaymentDataSource,
) : EmobilityCancelUseCase {
    override suspend fun execute(paymentId: String, paymentMethodId: String) =
        paymentMethodNetworkDataSource.updatePayment(paymentId, paymentMethodId)
}
