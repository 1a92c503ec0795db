/*
 * Holds one address as read from JSON; all twelve of its fields are nullable, including the id,
 * the epoch timestamp and the two boolean flags.
 */
package eu.solratec.schwarz.payments.data.api.uniqueaccount

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressApiModel(
    val id: String?,
    val lastUpdate: String?,
    val lastUpdateEpochSeconds: Long?,
    val country: String?,
    val city: String?,
    val street: String?,
    val number: String?,
    val door: String?,
    val postcode: String?,
    val isDefault: Boolean?,
    val fullName: String?,
    val isCompleted: Boolean?
)
