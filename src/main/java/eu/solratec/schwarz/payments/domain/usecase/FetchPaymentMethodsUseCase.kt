/*
 * Meets the refresh contract by calling getPaymentMethods on the payment data source and returning
 * that Result unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.PaymentDataSource

class FetchPaymentMethodsUseCase(
    private val paymentMethodNetworkDataSource: PaymentDataSource
) : RefreshUseCase {

    override suspend fun execute(): Result<PaymentFlowIdentifier3> =
        paymentMethodNetworkDataSource.getPaymentMethods()
}
