/*
 * Converts the public theme models into their DTO forms, leaving any missing sub-theme null. The
 * whole custom theme is built on Dispatchers.IO, and the payment view's background image URL is
 * encoded to Base64 with a Context along the way.
 */
package at.privatra.sdk.bluecodesdk.public_.models

import android.content.Context

import at.privatra.sdk.bluecodesdk.rust.dtos.CommonThemeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomThemeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentViewThemeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SettingsViewThemeDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.encodeImageAtUrlToBase64

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun BCUiCommonTheme.toDto() = CommonThemeDto(
    fullRoundedButtons = fullRoundedButtons,
    paddingTop = paddingTop
)

internal fun BCUiSettingsViewTheme.toDto() = SettingsViewThemeDto(viewBackgroundColor)

internal suspend fun BCUiPaymentViewTheme.toDto(context: Context) = withContext(Dispatchers.IO) {
    // Arguments are positional, so their order must match PaymentViewThemeDto's parameters.
    PaymentViewThemeDto(
        viewBackgroundColor,
        context.encodeImageAtUrlToBase64(viewBackgroundImageUrl),
        primaryColor,
        secondaryColor,
        buttonTextColor
    )
}

internal suspend fun BCUiCustomTheme.toDto(context: Context) = withContext(Dispatchers.IO) {
    val settingsViewThemeDto = settingsView?.toDto()
    // Only the payment view needs the Context, for its image encoding.
    val paymentViewThemeDto = paymentView?.toDto(context)
    val commonThemeDto = commonStyles?.toDto()
    CustomThemeDto(commonThemeDto, settingsViewThemeDto, paymentViewThemeDto)
}
