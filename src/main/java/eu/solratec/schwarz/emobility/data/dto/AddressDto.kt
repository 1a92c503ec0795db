/*
 * Gson-mapped address read from the backend. Every field is nullable, so keys missing from the
 * JSON become null.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class AddressDto(
    @SerializedName("id") val id: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
)
