/*
 * Wraps one required boolean, isActive, which a generated Moshi adapter writes to JSON under the
 * same name.
 */
package eu.solratec.schwarz.payments.data.api.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class ActivateRequest(
  @Json(name = "isActive")
  val isActive: Boolean,
)
