/*
 * Holds one error entry whose type and title are both required, non-null JSON strings.
 */
package eu.solratec.schwarz.payments.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorItemResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "title")
    val title: String
)
