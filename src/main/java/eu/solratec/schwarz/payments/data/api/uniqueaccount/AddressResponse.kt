/*
 * Holds one address as sent by the API; every field is nullable, so an absent or null key in the
 * JSON becomes null rather than an error.
 */
package eu.solratec.schwarz.payments.data.api.uniqueaccount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up AddressResponseJsonAdapter for this class instead of
 * using reflection.
 */
@JsonClass(generateAdapter = true)
data class AddressResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "lastUpdate") val lastUpdate: String?,
    @Json(name = "lastUpdateEpochSeconds") val lastUpdateEpochSeconds: Long?,
    @Json(name = "country") val country: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "street") val street: String?,
    @Json(name = "number") val number: String?,
    @Json(name = "door") val door: String?,
    @Json(name = "postcode") val postcode: String?,
    @Json(name = "isDefault") val isDefault: Boolean?,
    @Json(name = "fullName") val fullName: String?,
    @Json(name = "isCompleted") val isCompleted: Boolean?
)
