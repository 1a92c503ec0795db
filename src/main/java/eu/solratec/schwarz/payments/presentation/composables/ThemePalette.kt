package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/*
 * The two palettes ThemeManagerCompose builds its colour schemes from ("default" for the lidl
 * tender, "alternate" for zalrelio), taken from the swatches of AppColors in their order.
 */

private fun swatch(value: Long) = Color(value.toULong())

internal fun defaultPrimary() = swatch(AppColors.getColorSwatch02())
internal fun defaultPrimaryDisabled() = swatch(AppColors.getColorSwatch03())
internal fun textBlack() = swatch(AppColors.getColorSwatch01())
internal fun defaultGreyDark() = swatch(AppColors.getColorSwatch04())
internal fun defaultGreyRegular() = swatch(AppColors.getColorSwatch05())
internal fun defaultGreyMedium() = swatch(AppColors.getColorSwatch06())
internal fun defaultGreyLight() = swatch(AppColors.getColorSwatch07())
internal fun defaultErrorRed() = swatch(AppColors.getColorSwatch08())
internal fun defaultGreenSuccess() = swatch(AppColors.getColorSwatch09())
internal fun defaultSpecialOrange() = swatch(AppColors.getColorSwatch10())

internal fun alternatePrimary() = swatch(AppColors.getColorSwatch11())
internal fun alternateGreyDark() = swatch(AppColors.getColorSwatch12())
internal fun alternateGrey() = swatch(AppColors.getColorSwatch13())
internal fun alternateGreyLight() = swatch(AppColors.getColorSwatch15())
internal fun alternateErrorRed() = swatch(AppColors.getColorSwatch16())
internal fun alternateGreen() = swatch(AppColors.getColorSwatch17())
internal fun alternateBlack() = swatch(AppColors.getColorSwatch19())
internal fun alternateSpecialOrange() = swatch(AppColors.getColorSwatch20())

/** The font files of the two families (FontFamilies.kt) are not in the tree: the platform's. */
internal fun defaultFontFamily(): FontFamily = FontFamily.Default
internal fun alternateFontFamily(): FontFamily = FontFamily.SansSerif

/** Corner radius in dp of each theme's shapes. */
internal fun defaultDimen() = 4f
internal fun alternateDimen() = 8f
