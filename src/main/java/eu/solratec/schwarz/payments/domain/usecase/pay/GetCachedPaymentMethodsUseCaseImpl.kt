/*
 * Returns the repository's fetch result as is, so the pair's contents and which side is set are
 * decided by the repository.
 */
package eu.solratec.schwarz.payments.domain.usecase.pay

import eu.solratec.schwarz.payments.domain.model.PaymentMethods

import eu.solratec.schwarz.payments.data.PaymentMethodsRepository

internal class GetCachedPaymentMethodsUseCaseImpl(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : GetCachedPaymentMethodsUseCase {
    override suspend fun invoke(): Pair<PaymentMethods?, Throwable?> {
        return paymentMethodsRepository.fetchPaymentMethods()
    }
}
