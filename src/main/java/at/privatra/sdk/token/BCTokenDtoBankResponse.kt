/*
 * Holds bank details deserialized by Gson, with each property mapped to its snake_case JSON key.
 * Every field is nullable, so absent keys leave null.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

data class BCTokenDtoBankResponse(

    @SerializedName("country") val country: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("bic") val bic: String?,
    @SerializedName("blz") val blz: String?,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("logo_header_url") val logoHeaderUrl: String?,
    @SerializedName("background_color") val backgroundColor: String?

)
