/*
 * Holds the single boolean of a mail-verification result, read from and written to the JSON key
 * isMailVerified.
 */
package eu.solratec.schwarz.payments.data.api.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class IsMailVerifiedResult(
    @Json(name = "isMailVerified")
    val isMailVerified: Boolean,

)
