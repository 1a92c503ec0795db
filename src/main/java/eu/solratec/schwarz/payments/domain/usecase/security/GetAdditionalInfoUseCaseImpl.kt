package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSource

internal class GetAdditionalInfoUseCaseImpl(
    dataSource: PaymentMethodNetworkDataSource,
) : GetAdditionalInfoUseCase {

    private val paymentMethodDataSource: PaymentMethodNetworkDataSource = dataSource

    /**
     * The additional info is the payment-methods response as returned, with no filtering or
     * mapping.
     */
    override suspend fun getAdditionalInfo(): Result<Any> {
        return paymentMethodDataSource.getPaymentMethods()
    }
}
