package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO (response side) for a card brand.
 * Mirrors the JSON `"brand"` field.
 */
@JsonClass(generateAdapter = false)
enum class CardBrandResponse {
    @Json(name = "VISA") VISA,
    @Json(name = "MC") MC,
    @Json(name = "MAESTRO") MAESTRO,
    @Json(name = "AMEX") AMEX,
    @Json(name = "DINERS") DINERS,
}
