package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.domain.model.DefaultPaymentMethodInfo

import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSource

internal class GetAdditionalInfoUseCaseImpl(
    dataSource: PaymentMethodNetworkDataSource,
) : GetAdditionalInfoUseCase {

    private val paymentMethodDataSource: PaymentMethodNetworkDataSource = dataSource

    /**
     * The additional info is the default payment method's info (its hint) as returned, with no
     * filtering or mapping.
     */
    override suspend fun getAdditionalInfo(): Result<DefaultPaymentMethodInfo> {
        return paymentMethodDataSource.getDefaultPaymentMethod()
    }
}
