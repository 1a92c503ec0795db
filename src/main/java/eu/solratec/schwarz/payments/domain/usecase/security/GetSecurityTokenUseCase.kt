/*
 * Fetches payment methods from the payment data source and returns its Result without any mapping.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.data.datasource.PaymentDataSource

class GetSecurityTokenUseCase(
    private val dataSource: PaymentDataSource,
) : SecurityResetUseCase {
    override suspend fun execute(): Result<Any?> {
        return dataSource.getPaymentMethods()
    }
}
