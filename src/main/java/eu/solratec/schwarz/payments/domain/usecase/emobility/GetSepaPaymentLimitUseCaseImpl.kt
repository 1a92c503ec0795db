/*
 * Gets the SEPA payment limit by calling the payment method network data source's getSepaMandate
 * with the customer and SEPA id, and returns its Result as it is.
 */
package eu.solratec.schwarz.payments.domain.usecase.emobility

import eu.solratec.schwarz.payments.domain.model.SepaPaymentLimitModel

import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSource

internal class GetSepaPaymentLimitUseCaseImpl(
    private val paymentMethodNetworkDataSource: PaymentMethodNetworkDataSource,
) : GetSepaPaymentLimitUseCase {
    override suspend fun getSepaPaymentLimit(
        customer: String,
        sepaId: String,
    ): Result<SepaPaymentLimitModel?> {
        return paymentMethodNetworkDataSource.getSepaMandate(
            customer = customer,
            sepaId = sepaId,
        )
    }
}
