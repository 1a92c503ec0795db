package eu.solratec.schwarz.payments.domain.usecase.pay

/**
 * Returns Any, so callers cast the result; no type is fixed here.
 */
internal interface GetCachedPaymentMethodsUseCase {
    suspend operator fun invoke(): Any
}
