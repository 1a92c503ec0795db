/*
 * Holds the address list of a response; the list itself may be null.
 */
package eu.solratec.schwarz.payments.data.api.uniqueaccount

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAddressesModel(
    val addresses: List<AddressApiModel>?
)
