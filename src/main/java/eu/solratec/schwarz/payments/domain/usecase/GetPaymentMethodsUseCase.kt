package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.domain.model.PaymentMethods

/**
 * Loads the customer's saved cards and SEPA accounts.
 */
internal interface GetPaymentMethodsUseCase {
    suspend fun getPaymentMethods(): Result<PaymentMethods>
}
