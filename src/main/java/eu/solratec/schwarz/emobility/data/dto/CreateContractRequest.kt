/*
 * Request body whose single field is serialized under the JSON key rateId.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class CreateContractRequest(@SerializedName("rateId") val rateId: String)
