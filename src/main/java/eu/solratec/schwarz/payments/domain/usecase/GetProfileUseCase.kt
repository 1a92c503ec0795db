/*
 * Contract for a suspending fetch of one customer's payment profile, wrapped in a Result.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.domain.model.PaymentProfile

interface GetProfileUseCase {
    suspend operator fun invoke(customer: String): Result<PaymentProfile>
}
