/*
 * Holds one required additionalInfo string that is exchanged as JSON.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalInfoData(
  val additionalInfo: String,
)
