/*
 * Carries seven optional address strings: id, country, street, number, door, postCode and city.
 * Each may be null or absent in JSON, and none is validated here.
 */
package eu.solratec.schwarz.payments.data.api.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class AddressRequest(
  @Json(name = "id")
  val id: String?,
  @Json(name = "country")
  val country: String?,
  @Json(name = "street")
  val street: String?,
  @Json(name = "number")
  val number: String?,
  @Json(name = "door")
  val door: String?,
  @Json(name = "postCode")
  val postCode: String?,
  @Json(name = "city")
  val city: String?,
)
