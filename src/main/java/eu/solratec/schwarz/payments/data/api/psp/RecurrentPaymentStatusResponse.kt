/*
 * Payment outcome. JSON strings map to constants through the @Json names, and any other string
 * fails Moshi's enum parsing.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class RecurrentPaymentStatusResponse {
    @Json(name = "Success")
    Success,
    @Json(name = "Error")
    Error
}
