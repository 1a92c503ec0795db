package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSource
import eu.solratec.schwarz.payments.domain.model.PaymentMethods

internal class GetPaymentMethodsUseCaseImpl(
    private val paymentMethodNetworkDataSource: PaymentMethodNetworkDataSource,
) : GetPaymentMethodsUseCase {

    /**
     * Read from the back end on every call; a 404 arrives as PaymentMethodsNotFound.
     */
    override suspend fun getPaymentMethods(): Result<PaymentMethods> =
        paymentMethodNetworkDataSource.getPaymentMethods()
}
