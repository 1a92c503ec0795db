/*
 * Deletes the payment method with the given id through the payment data source and passes its
 * Result straight back to the caller.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.data.datasource.PaymentDataSource

class ConfirmPinUseCase(
    private val paymentMethodNetworkDataSource: PaymentDataSource,
) : SecurityBiometricUseCase {
    override suspend fun execute(paymentMethodId: String): Result<Any?> {
        return paymentMethodNetworkDataSource.deletePaymentMethod(paymentMethodId)
    }
}
