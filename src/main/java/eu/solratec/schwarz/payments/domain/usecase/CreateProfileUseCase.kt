package eu.solratec.schwarz.payments.domain.usecase

/**
 * Creates the pay profile of the signed-in customer.
 */
internal interface CreateProfileUseCase {
    suspend fun createProfile(): Result<Unit>
}
