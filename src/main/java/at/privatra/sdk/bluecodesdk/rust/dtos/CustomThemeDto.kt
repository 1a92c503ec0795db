/*
 * Groups optional theme sections for common styles, the settings view and the payment view under
 * Gson JSON keys.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CustomThemeDto(
    @SerializedName("commonStyles") val commonStyles: CommonThemeDto?,
    @SerializedName("settingsView") val settingsView: SettingsViewThemeDto?,
    @SerializedName("paymentView") val paymentView: PaymentViewThemeDto?,
)
