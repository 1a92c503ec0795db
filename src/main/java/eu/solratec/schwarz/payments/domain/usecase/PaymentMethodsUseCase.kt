/*
 * Passes the payment type, return URL and addSepa flag to createPayment on the payment data source
 * and returns its Result unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.PaymentDataSource

class PaymentMethodsUseCase(
    private val paymentMethodNetworkDataSource: PaymentDataSource
) :
    ValidateProfileUseCase {
    override suspend fun execute(paymentType: String?, returnUrl: String?, addSepa: Boolean): Result<Any> {
        return paymentMethodNetworkDataSource.createPayment(paymentType, returnUrl, addSepa)
    }
}
