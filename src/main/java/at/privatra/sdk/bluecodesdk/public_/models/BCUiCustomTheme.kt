/*
 * Groups optional common, settings and payment view themes into one theme.
 */
package at.privatra.sdk.bluecodesdk.public_.models

data class BCUiCustomTheme(
    val commonStyles: BCUiCommonTheme?,
    val settingsView: BCUiSettingsViewTheme?,
    val paymentView: BCUiPaymentViewTheme?
)
