package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity

interface PaymentTokenFlow {
    /**
     * Returns the flow's outcome: a token (card or SEPA) or the reason there is none.
     */
    suspend fun requestPaymentToken(
        activity: AppCompatActivity,
        loyaltyId: String,
        customer: String
    ): SchwarzPaymentTokenResult
}
