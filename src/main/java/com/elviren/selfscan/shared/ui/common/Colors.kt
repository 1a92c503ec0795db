/*
 * Defines a fixed light Material 3 palette as top-level Color values and assembles them into one
 * scheme for theming. Each constant feeds exactly one role in zalrelioLightScheme, so changing a
 * constant changes only that role.
 */
package com.elviren.selfscan.shared.ui.common

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Values are 32-bit ARGB literals; the leading FF makes each fully opaque. Each onX color is drawn
 * on its X partner, so keep pairs readable together.
 */
val primaryLightZalrelio = Color(0xFF333333)
val onPrimaryLightZalrelio = Color(0xFFFFFFFF)
val primaryContainerLightZalrelio = Color(0xFF555555)
val onPrimaryContainerLightZalrelio = Color(0xFFFBF8F8)
/**
 * Container variants have their own on-colors, so changing a container does not update the color
 * of its content.
 */
val secondaryLightZalrelio = Color(0xFF9E0007)
val onSecondaryLightZalrelio = Color(0xFFFFFFFF)
val secondaryContainerLightZalrelio = Color(0xFFE3000F)
val onSecondaryContainerLightZalrelio = Color(0xFFFFFFFF)
val tertiaryLightZalrelio = Color(0xFF343333)
val onTertiaryLightZalrelio = Color(0xFFFFFFFF)
val tertiaryContainerLightZalrelio = Color(0xFF565555)
val onTertiaryContainerLightZalrelio = Color(0xFFFCF8F8)
val errorLightZalrelio = Color(0xFFBA1A1A)
val onErrorLightZalrelio = Color(0xFFFFFFFF)
val errorContainerLightZalrelio = Color(0xFFFFDAD6)
val onErrorContainerLightZalrelio = Color(0xFF410002)
/**
 * Background and surface hold identical values, as do onBackground and onSurface; edit them
 * together to keep them matching.
 */
val backgroundLightZalrelio = Color(0xFFFCF8F8)
val onBackgroundLightZalrelio = Color(0xFF1C1B1B)
val surfaceLightZalrelio = Color(0xFFFCF8F8)
val onSurfaceLightZalrelio = Color(0xFF1C1B1B)
val surfaceVariantLightZalrelio = Color(0xFFE0E3E3)
val onSurfaceVariantLightZalrelio = Color(0xFF444748)
val outlineLightZalrelio = Color(0xFF747878)
val outlineVariantLightZalrelio = Color(0xFFC4C7C7)
val scrimLightZalrelio = Color(0xFF000000)
/**
 * Inverse roles serve elements drawn against the opposite tone, such as snackbars.
 */
val inverseSurfaceLightZalrelio = Color(0xFF313030)
val inverseOnSurfaceLightZalrelio = Color(0xFFF4F0EF)
val inversePrimaryLightZalrelio = Color(0xFFC8C6C6)
/**
 * Built once at load; roles not passed here, such as surfaceTint, keep lightColorScheme's default
 * arguments.
 */
val zalrelioLightScheme = lightColorScheme(
    primary = primaryLightZalrelio,
    onPrimary = onPrimaryLightZalrelio,
    primaryContainer = primaryContainerLightZalrelio,
    onPrimaryContainer = onPrimaryContainerLightZalrelio,
    inversePrimary = inversePrimaryLightZalrelio,
    secondary = secondaryLightZalrelio,
    onSecondary = onSecondaryLightZalrelio,
    secondaryContainer = secondaryContainerLightZalrelio,
    onSecondaryContainer = onSecondaryContainerLightZalrelio,
    tertiary = tertiaryLightZalrelio,
    onTertiary = onTertiaryLightZalrelio,
    tertiaryContainer = tertiaryContainerLightZalrelio,
    onTertiaryContainer = onTertiaryContainerLightZalrelio,
    background = backgroundLightZalrelio,
    onBackground = onBackgroundLightZalrelio,
    surface = surfaceLightZalrelio,
    onSurface = onSurfaceLightZalrelio,
    surfaceVariant = surfaceVariantLightZalrelio,
    onSurfaceVariant = onSurfaceVariantLightZalrelio,
    inverseSurface = inverseSurfaceLightZalrelio,
    inverseOnSurface = inverseOnSurfaceLightZalrelio,
    error = errorLightZalrelio,
    onError = onErrorLightZalrelio,
    errorContainer = errorContainerLightZalrelio,
    onErrorContainer = onErrorContainerLightZalrelio,
    outline = outlineLightZalrelio,
    outlineVariant = outlineVariantLightZalrelio,
    scrim = scrimLightZalrelio,
)
