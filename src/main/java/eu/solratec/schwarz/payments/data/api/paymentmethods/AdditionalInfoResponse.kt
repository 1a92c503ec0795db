/*
 * Holds a number and payment type read from JSON through Moshi.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalInfoResponse(
    val number: String,
    val paymentType: PaymentType2
)
