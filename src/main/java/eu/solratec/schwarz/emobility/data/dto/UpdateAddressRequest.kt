/*
 * Request body wrapping an optional address; constructing it without arguments leaves address
 * null.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateAddressRequest(@SerializedName("address") val address: AddressRequest? = null)
