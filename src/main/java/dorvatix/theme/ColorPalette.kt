/*
 * Declares the app's fixed ARGB colour constants and builds a default TenantColors from them. It
 * also adds two composable extension properties that pick chip selection colours from a
 * TenantColors instance's tenant field.
 */
package dorvatix.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import dorvatix.tenant.Tenant

val white = Color(0xFFFFFFFF)
/**
 * The alpha byte is zero, so this is fully transparent white rather than a shade of white.
 */
val whiteVariant = Color(0x00FFFFFF)
val charcoal = Color(0xFF222222)
val primaryBlue = Color(0xFF0050AA)
val lightBlue = Color(0xFFCBDFF7)
val green = Color(0xFF348553)
val slateGray = Color(0xFF6D757C)
val lightGray = Color(0xFFD0D0D0)
val paleGray = Color(0xFFECECEC)
val offWhite = Color(0xFFF5F5F5)
val red = Color(0xFFE60A14)
val skyBlue = Color(0xFF64BEFA)
private val navyBlue = Color(0xFF003673)
private val steelBlue = Color(0xFF55A1D4)
val crimson = Color(0xFFE10915)
val whiteSmoke = Color(0xFFF5F5F5)
val lightSilver = Color(0xFFDEDEDE)
val silver = Color(0xFFC2C2C2)
val mediumGray = Color(0xFF747474)
val darkGray = Color(0xFF3C3C3C)
val orangeRed = Color(0xFFFF2200)
val brightGreen = Color(0xFF2BCE13)
val softBlue = Color(0xFF5D9AD3)

/**
 * Chosen from the current tenant: the Tenant value compared here gets lightBlue, and every other
 * tenant gets brightGreen. The default colour set uses that value, so it resolves to lightBlue.
 */
val TenantColors.selectedChipBackgroundColor: Color
    @Composable
    get() = if (tenant == Tenant.LIDL) lightBlue else brightGreen

// Colour set used when no tenant specific colours are supplied.
fun defaultTenantColors(): TenantColors = TenantColors(
    primaryColor = primaryBlue,
    primaryVariantColor = primaryBlue,
    secondaryColor1Color = primaryBlue,
    secondaryColor2Color = primaryBlue,
    onPrimaryColor = white,
    onPrimaryInactiveColor = lightBlue,
    onErrorColor = white,
    surfaceColor = white,
    dividerColor = lightGray,
    outlineColor = slateGray,
    errorColor = red,
    defaultTextColor = charcoal,
    selectedChipColor = charcoal,
    chipTextColor = green,
    chipBackgroundColor = skyBlue,
    tenant = Tenant.LIDL
)

/**
 * Uses the same tenant test as the background above, giving primaryBlue text for that tenant and
 * white for all others.
 */
val TenantColors.selectedChipTextColor: Color
    @Composable
    get() = if (tenant == Tenant.LIDL) primaryBlue else white
