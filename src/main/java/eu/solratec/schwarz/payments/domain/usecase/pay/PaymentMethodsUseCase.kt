/*
 * Calling this use case as a function loads the configuration through the injected initializer and
 * returns whatever that yields.
 */
package eu.solratec.schwarz.payments.domain.usecase.pay

import eu.solratec.schwarz.payments.data.PaymentInitializer

class PaymentMethodsUseCase(
    private val paymentMethodsRepository: PaymentInitializer,
) : PayUseCase {
    override suspend operator fun invoke(): Any? {
        return paymentMethodsRepository.loadConfiguration()
    }
}
