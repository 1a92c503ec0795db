/*
 * Builds the Compose TextStyle presets used by the payment screens, each function returning a new
 * TextStyle on every call. Most take a color, some falling back to defaultTextColor, and read the
 * font family from ThemeManagerCompose at call time, so a different theme font shows up the next
 * time a style is built. Sizes and line heights are fixed sp values for each level.
 */
package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/**
 * Sets no color or font family, so both stay unspecified and are filled from wherever the style is
 * applied or merged.
 */
fun boldTextStyle() = TextStyle(
    fontWeight = FontWeight.Bold,
    fontSize = 14.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.07.sp,
)

fun smallBoldStyle(color: Color) = TextStyle(
    color = color,
    fontWeight = FontWeight.Bold,
    fontSize = 12.sp,
    lineHeight = 16.sp,
    fontFamily = ThemeManagerCompose.getFontFamily(),
    letterSpacing = 0.07.sp,
)

fun headlineStyle(color: Color = defaultTextColor) = TextStyle(
    color = color,
    fontWeight = FontWeight.SemiBold,
    fontSize = 22.sp,
    lineHeight = 28.sp,
    letterSpacing = 0.sp,
    fontFamily = ThemeManagerCompose.getFontFamily(),
)

fun h3TitleStyle(color: Color = defaultTextColor) = TextStyle(
    color = color,
    fontWeight = FontWeight.SemiBold,
    fontSize = 18.sp,
    lineHeight = 24.sp,
    fontFamily = ThemeManagerCompose.getFontFamily(),
    letterSpacing = 0.sp
)

@Composable
fun h4TitleStyle(color: Color = ThemeManagerCompose.getColors().colorTextPrimary) = TextStyle(
    color = color,
    fontWeight = FontWeight.SemiBold,
    fontSize = 16.sp,
    lineHeight = 24.sp,
    fontFamily = ThemeManagerCompose.getFontFamily(),
    letterSpacing = 0.sp
)

fun semiBoldLabelStyle(color: Color = defaultTextColor) = TextStyle(
    color = color,
    fontWeight = FontWeight.W600,
    fontSize = 14.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.5.sp,
    fontFamily = ThemeManagerCompose.getFontFamily()
)

fun bodyStyle(color: Color = defaultTextColor) = TextStyle(
    color = color,
    fontWeight = FontWeight.Normal,
    fontSize = 16.sp,
    lineHeight = 24.sp,
    fontFamily = ThemeManagerCompose.getFontFamily()
)

/**
 * The only preset that also fixes text alignment, and neither color nor alignment has a default.
 */
fun captionStyle(color: Color, textAlign: TextAlign) = TextStyle(
    color = color,
    fontWeight = FontWeight.Normal,
    fontSize = 12.sp,
    lineHeight = 16.sp,
    fontFamily = ThemeManagerCompose.getFontFamily(),
    textAlign = textAlign
)

fun bodySmallStyle(color: Color) = TextStyle(
    color = color,
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    lineHeight = 20.sp,
    fontFamily = ThemeManagerCompose.getFontFamily(),
)

fun bodySmallSemiBoldStyle(color: Color = defaultTextColor) = TextStyle(
    color = color,
    fontWeight = FontWeight.SemiBold,
    fontSize = 14.sp,
    lineHeight = 20.sp,
    fontFamily = ThemeManagerCompose.getFontFamily(),
)
