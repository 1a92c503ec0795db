/*
 * Pairs a nullable AddressDto with addressManagerUrl, both read from JSON by Gson.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class BillingAddressDto(
    @SerializedName("address") val address: AddressDto?,
    @SerializedName("addressManagerUrl") val addressManagerUrl: String?,
)
