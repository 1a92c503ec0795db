/*
 * Groups the legal agreement URLs, a LegalThemeDto and the link texts of both documents, and Gson
 * leaves any absent key null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class LegalConfigDto(
    @SerializedName("urls") val urls: LegalAgreementsUrlDto?,
    @SerializedName("theme") val theme: LegalThemeDto?,
    @SerializedName("termsAndConditionsLinkText") val termsAndConditionsLinkText: String?,
    @SerializedName("dataPrivacyLinkText") val dataPrivacyLinkText: String?
)
