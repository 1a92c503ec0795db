/*
 * Address payload that Gson maps to JSON through the SerializedName keys. country is the only
 * field that cannot be null.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class AddressRequest(
    @SerializedName("street") val street: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("door") val door: String?,
    @SerializedName("postcode") val postcode: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String,
    @SerializedName("taxId") val taxId: String?,
    @SerializedName("state") val state: String?,
)
