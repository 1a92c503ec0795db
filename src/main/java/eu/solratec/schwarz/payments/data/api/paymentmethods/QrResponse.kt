/*
 * Holds a QR response body in which paymentQR is the only non-null field, while creditLimit,
 * currency and errors may be null; @JsonClass requests a generated adapter.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import eu.solratec.schwarz.payments.data.api.models.ErrorItemResponse

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class QrResponse(

    @Json(name = "paymentQR") val paymentQR: String,
    @Json(name = "creditLimit") val creditLimit: BigDecimal?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "errors") val errors: List<ErrorItemResponse>?,
)
