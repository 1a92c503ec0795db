/*
 * Request body holding one PIN string, mapped to the JSON key pin.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePinRequest(
  @Json(name = "pin")
  val pin: String
)
