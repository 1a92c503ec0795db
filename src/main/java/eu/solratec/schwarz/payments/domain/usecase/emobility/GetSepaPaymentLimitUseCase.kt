/*
 * Contract for fetching the SEPA payment limit model for a customer's SEPA id.
 */
package eu.solratec.schwarz.payments.domain.usecase.emobility

import eu.solratec.schwarz.payments.domain.model.SepaPaymentLimitModel

interface GetSepaPaymentLimitUseCase {
    suspend fun getSepaPaymentLimit(
        customer: String,
        sepaId: String,
    ): Result<SepaPaymentLimitModel?>
}
