package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.domain.model.PaymentProfile

/**
 * Loads the customer's profile, creating it first when the customer has none yet.
 */
internal interface GetProfileAndCreateProfileUseCase {
    suspend fun getProfileAndCreateProfile(customer: String): Result<PaymentProfile>
}
