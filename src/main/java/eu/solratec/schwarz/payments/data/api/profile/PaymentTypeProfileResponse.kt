/*
 * Payment type of a profile, read from the JSON strings Card or Iban.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentTypeProfileResponse {
    @Json(name = "Card")
    Card,
    @Json(name = "Iban")
    Iban,
}
