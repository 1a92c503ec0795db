/*
 * Hands the given token to the token data source for removal and returns that call's Result
 * without inspecting it.
 */
package eu.solratec.schwarz.payments.domain.usecase.sca

import eu.solratec.schwarz.payments.data.datasource.PaymentTokenDataSource

class EnrollScaUseCase(
    private val enrollmentPspApiDataSource: PaymentTokenDataSource,
) : ScaUseCase {
    override suspend fun verify(token: String): Result<Any?> {
        return enrollmentPspApiDataSource.removePaymentToken(token)
    }
}
