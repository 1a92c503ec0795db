package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity

interface PaymentTokenFlow {
    /**
     * Returns a Result, so callers must check for failure before using the token.
     */
    suspend fun requestPaymentToken(
        activity: AppCompatActivity,
        loyaltyId: String,
        customer: String
    ): Result<String>
}
