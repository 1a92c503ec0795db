package eu.solratec.schwarz.payments.domain.usecase.security

/**
 * The info string is passed through as is; its format is not defined here.
 */
internal interface ValidateDefaultPaymentMethodInfoUseCase {
    suspend fun validateDefaultPaymentMethodInfo(
        defaultPaymentMethodInfo: String
    ): Result<Any>
}
