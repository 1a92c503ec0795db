/*
 * Invalidates cached payment methods by calling reset on the PaymentInitializer, with no return
 * value and no refetch here.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.PaymentInitializer

class RefreshPaymentMethodsUseCase(
    private val paymentMethodsRepository: PaymentInitializer
) : InvalidateCachedPaymentMethodsUseCase {
    override fun invoke() {
        paymentMethodsRepository.reset()
    }
}
