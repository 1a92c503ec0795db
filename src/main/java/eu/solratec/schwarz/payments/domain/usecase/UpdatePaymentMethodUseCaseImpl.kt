/*
 * Updates a payment method by forwarding the id, alias and default flag by name to the network
 * data source. Its Result is returned unchanged, and nothing is checked here.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSource

internal class UpdatePaymentMethodUseCaseImpl(
    private val paymentMethodNetworkDataSource: PaymentMethodNetworkDataSource,
) : UpdatePaymentMethodUseCase {

    override suspend fun updatePaymentMethod(
        id: String,
        alias: String,
        isDefault: Boolean,
    ): Result<Unit> = paymentMethodNetworkDataSource.updatePaymentMethod(
        id = id,
        alias = alias,
        isDefault = isDefault,
    )
}
