/*
 * Result of a PIN check, mapped from the JSON strings Valid and InvalidPin.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PinValidationStatusResponse {
    @Json(name = "Valid")
    Valid,

    @Json(name = "InvalidPin")
    InvalidPin,
}
