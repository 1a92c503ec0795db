/*
 * Holds one required boolean field, which a generated Moshi adapter reads from and writes to JSON
 * under its own name.
 */
package eu.solratec.schwarz.payments.data.api.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class ActivateResult(
  @Json(name = "hasLidlPayActive")
  val hasLidlPayActive: Boolean,
)
