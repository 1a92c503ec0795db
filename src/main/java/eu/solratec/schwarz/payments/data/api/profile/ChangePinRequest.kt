/*
 * Carries one PIN string, read and written under the JSON key pin.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePinRequest(
  @Json(name = "pin")
  val pin: String
)
