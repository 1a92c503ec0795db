/*
 * Holds the thirteen Compose colours of one theme; ThemeManagerCompose builds one instance per
 * theme and returns the selected one from getColors.
 */
package eu.solratec.schwarz.payments.theme

import androidx.compose.ui.graphics.Color

data class PSDKColorScheme(
    val colorPrimary: Color,
    val colorPrimaryDisabled: Color,
    val colorTextPrimary: Color,
    val greyDark: Color,
    val greyRegular: Color,
    val greyMedium: Color,
    val greyLight: Color,
    val errorRed: Color,
    val greenSuccess: Color,
    val secondary: Color,
    val checkBox: Color,
    val black: Color,
    val specialOrange: Color,
)
