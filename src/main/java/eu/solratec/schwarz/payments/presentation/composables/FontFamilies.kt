/*
 * Builds two font families, each mapping a ColorRes font resource to a weight and, for italic, a
 * style. Each call creates a new FontFamily.
 */
package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import eu.solratec.schwarz.payments.ColorRes

fun primaryFontFamily() = FontFamily(
    Font(ColorRes.fontLight, FontWeight.Light), // Light
    Font(ColorRes.fontRegular, FontWeight.Normal), // Regular
    Font(ColorRes.fontSemiBold, FontWeight.SemiBold), // Semibold
    Font(ColorRes.fontBold, FontWeight.Bold), // Bold
    Font(ColorRes.fontExtraBold, FontWeight.ExtraBold), // ExtraBold
)

/**
 * fontMedium is registered for both Medium and SemiBold, so SemiBold text in this family renders
 * with the same face as Medium. Italic is registered only at Normal weight.
 */
fun secondaryFontFamily() = FontFamily(
    Font(ColorRes.fontRegularSecondary, FontWeight.Normal), // Regular
    Font(ColorRes.fontItalic, FontWeight.Normal, FontStyle.Italic), // Italic
    Font(ColorRes.fontMedium, FontWeight.Medium), // Medium
    Font(ColorRes.fontMedium, FontWeight.SemiBold), // Semibold
    Font(
        ColorRes.fontBoldSecondary,
        FontWeight.Bold
    ) // Bold
)
