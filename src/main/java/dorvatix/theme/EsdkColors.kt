/*
 * Defines named ARGB color constants and builds the default scheme from them. That scheme uses
 * brand blue for the primary, chip, accent and icon roles and sets a default tenant. Two
 * composable extension properties take the selected-chip colors from the scheme's tenant state
 * rather than from its stored colors, so changing the tenant switches them.
 */
package dorvatix.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import dorvatix.tenant.Tenant

/**
 *  Houses internal Esdk colors and the default esdk color scheme.
 */
internal object EsdkColors {
    val white = Color(0xFFFFFFFF)
    /**
     * The alpha byte is zero, so this white is fully transparent.
     */
    val transparentWhite = Color(0x00FFFFFF)
    val almostBlack = Color(0xFF222222)
    val brandBlue = Color(0xFF0050AA)
    val lightBlue = Color(0xFFCBDFF7)
    val green = Color(0xFF348553)
    val slateGrey = Color(0xFF6D757C)
    val silverGrey = Color(0xFFD0D0D0)
    val lightGrey = Color(0xFFECECEC)
    val paleGrey = Color(0xFFF5F5F5)
    val red = Color(0xFFE60A14)
    val skyBlue = Color(0xFF64BEFA)
    val navyBlue = Color(0xFF003673)
    val steelBlue = Color(0xFF55A1D4)
    val crimson = Color(0xFFE10915)
    val whiteSmoke = Color(0xFFF5F5F5)
    val gainsboro = Color(0xFFDEDEDE)
    val silver = Color(0xFFC2C2C2)
    val dimGrey = Color(0xFF747474)
    val charcoal = Color(0xFF3C3C3C)
    val orangeRed = Color(0xFFFF2200)
    val brightGreen = Color(0xFF2BCE13)
    val mediumBlue = Color(0xFF5D9AD3)

    @JvmStatic @JvmName("createDefaultColors")
    internal fun createDefaultColors(): EsdkColorScheme =
        EsdkColorScheme(
            primaryColor = brandBlue,
            secondaryColor = brandBlue,
            chipColor = brandBlue,
            accentColor = brandBlue,
            selectedChipBackground = brandBlue,
            surfaceColor = lightBlue,
            iconColor = brandBlue,
            errorColor = red,
            buttonColor = silverGrey,
            subtitleColor = slateGrey,
            backgroundColor = lightGrey,
            cardBackgroundColor = paleGrey,
            textColor = almostBlack,
            successColor = green,
            highlightColor = skyBlue,
            tenant = Tenant.LIDL,
        )

    val EsdkColorScheme.SelectedChipBackgroundColor: Color
        /**
         * Reading tenant.value inside a composable getter subscribes the caller, so switching the
         * tenant triggers recomposition. The result is light blue for the default tenant and
         * bright green for any other; the scheme's selectedChipBackground field is not consulted.
         */
        @Composable get() = if (tenant.value == Tenant.LIDL) lightBlue else brightGreen

    val EsdkColorScheme.SelectedChipTextColor: Color
        @Composable get() = if (tenant.value == Tenant.LIDL) brandBlue else white
}
