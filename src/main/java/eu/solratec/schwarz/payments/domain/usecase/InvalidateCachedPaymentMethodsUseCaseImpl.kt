/*
 * Clears cached payment methods by delegating to the repository's invalidate, synchronously and
 * with no result.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.PaymentMethodsRepository

internal class InvalidateCachedPaymentMethodsUseCaseImpl(
    private val paymentMethodsRepository: PaymentMethodsRepository,
) : InvalidateCachedPaymentMethodsUseCase {
    override operator fun invoke(): Unit =
        paymentMethodsRepository.invalidate()
}
