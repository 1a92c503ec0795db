package eu.solratec.schwarz.payments.domain.usecase.security

/**
 * The result type is Any; callers decide how to read it.
 */
internal interface GetAdditionalInfoUseCase {
    suspend fun getAdditionalInfo(): Result<Any>
}
