/*
 * Enrollment URL result: a required return URL plus a required list of SCA URLs, which may be
 * empty.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PspUrlResponse(
    @param:Json(name = "returnUrl") val returnUrl: String,
    @param:Json(name = "scaUrls") val scaUrls: List<String>,
)
