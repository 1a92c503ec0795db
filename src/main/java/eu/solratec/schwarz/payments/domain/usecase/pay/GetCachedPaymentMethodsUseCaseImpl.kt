package eu.solratec.schwarz.payments.domain.usecase.pay

import eu.solratec.schwarz.payments.data.PaymentMethodsRepository

internal class GetCachedPaymentMethodsUseCaseImpl(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : GetCachedPaymentMethodsUseCase {
    /**
     * Returns the repository result as is, with no mapping or error handling.
     */
    override suspend fun invoke(): Any {
        return paymentMethodsRepository.fetchPaymentMethods()
    }
}
