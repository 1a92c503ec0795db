/*
 * Holds the four fields of a pre-authorization request, which Moshi writes under JSON keys that
 * match the property names.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreAuthRequest(
    @param:Json(name = "paymentMethodId")
    val paymentMethodId: String,

    @param:Json(name = "reference")
    val reference: String,

    @param:Json(name = "vendorId")
    val vendorId: String,

    @param:Json(name = "preAuthHours")
    val preAuthHours: Int
)
