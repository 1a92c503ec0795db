/*
 * Contract for a synchronous call that clears cached payment methods; it can be supplied as a
 * lambda.
 */
package eu.solratec.schwarz.payments.domain.usecase

internal fun interface InvalidateCachedPaymentMethodsUseCase {
    operator fun invoke(): Unit
}
