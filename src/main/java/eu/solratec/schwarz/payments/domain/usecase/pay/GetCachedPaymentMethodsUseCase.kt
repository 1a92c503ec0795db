package eu.solratec.schwarz.payments.domain.usecase.pay

import eu.solratec.schwarz.payments.domain.model.PaymentMethods

/**
 * Returns the payment methods of the repository and the error of its fetch, one of them null.
 */
internal interface GetCachedPaymentMethodsUseCase {
    suspend operator fun invoke(): Pair<PaymentMethods?, Throwable?>
}
