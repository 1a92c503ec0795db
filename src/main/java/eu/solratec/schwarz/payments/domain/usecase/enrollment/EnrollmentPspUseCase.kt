/*
 * Exchanges a code for a payment token by delegating straight to the token data source's
 * fetchPaymentToken, adding no logic of its own.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment

import eu.solratec.schwarz.payments.data.datasource.PaymentTokenDataSource

internal class EnrollmentPspUseCase(
    private val enrollmentPspApiDataSource: PaymentTokenDataSource,
) : EnrollmentSubmitUseCase {
    override suspend fun execute(code: String) =
        enrollmentPspApiDataSource.fetchPaymentToken(code)
}
