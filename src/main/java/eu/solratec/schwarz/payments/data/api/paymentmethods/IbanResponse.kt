package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for an IBAN payment method.
 */
@JsonClass(generateAdapter = true)
data class IbanResponse(
    @Json(name = "bankName") val bankName: String,
    @Json(name = "accountHolder") val accountHolder: String,
    @Json(name = "number") val number: String,
    @Json(name = "id") val id: String,
    @Json(name = "alias") val alias: String?,
    @Json(name = "isDefault") val isDefault: Boolean,
    @Json(name = "isExpired") val isExpired: Boolean,
    @Json(name = "ibanStatus") val ibanStatus: IbanStatusResponse,
)
