/*
 * Holds the optional theme settings for a payment view, which Gson reads from keys with the same
 * names.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key may be absent and its property is then left null.
 */
data class PaymentViewThemeDto(
    @SerializedName("viewBackgroundColor")
    val viewBackgroundColor: String?,
    @SerializedName("viewBackgroundImage")
    val viewBackgroundImage: String?,
    @SerializedName("primaryColor")
    val primaryColor: String?,
    @SerializedName("secondaryColor")
    val secondaryColor: String?,
    @SerializedName("buttonTextColor")
    val buttonTextColor: String?
)
