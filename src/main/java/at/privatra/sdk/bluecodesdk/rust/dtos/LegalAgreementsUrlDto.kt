/*
 * Holds the nullable URLs of the terms and conditions page and the data privacy page, both read by
 * Gson.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class LegalAgreementsUrlDto(
    @SerializedName("termsAndConditionsUrl") val termsAndConditionsUrl: String?,
    @SerializedName("dataPrivacyUrl") val dataPrivacyUrl: String?
)
