package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.domain.model.QrModel

/**
 * Creates the pay token (payment QR) for the customer's loyalty card and chosen payment method.
 */
internal interface GeneratePaymentQrUseCase {
    suspend fun generatePaymentQr(
        loyaltyId: String,
        customer: String,
        paymentMethodId: String,
    ): Result<QrModel>
}
