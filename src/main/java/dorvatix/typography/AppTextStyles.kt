/*
 * Defines the Material typography and a few extra text variants. Headings and body styles use the
 * dark gray palette color, while the button and caption styles set no color. The font family for
 * all of them comes from ThemeManager. Bold variants copy a fresh body style and change only the
 * weight.
 */
package dorvatix.typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import dorvatix.theme.ColorPalette
import dorvatix.theme2.ThemeManager

object AppTextStyles {
    private val typography: Typography = Typography(
        defaultFontFamily = ThemeManager.typography,
        h1 = TextStyle(
            color = ColorPalette.darkGray,
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 34.sp,
        ),
        h2 = TextStyle(
            color = ColorPalette.darkGray,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 28.sp,
        ),
        h3 = TextStyle(
            color = ColorPalette.darkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 24.sp
        ),
        body1 = body1Style(),
        body2 = body2Style(),
        button = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.5.sp
        ),
        caption = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.0.sp,
            lineHeight = 16.sp
        )
    )
    /**
     * Keeps body1's 16 sp size, 24 sp line height and dark gray color.
     */
    val body1Bold: TextStyle = body1Style().copy(fontWeight = FontWeight.Bold)
    private val body2SemiBold: TextStyle = body2Style().copy(fontWeight = FontWeight.SemiBold)
    /**
     * Keeps body2's 14 sp size and 20 sp line height.
     */
    val body2Bold: TextStyle = body2Style().copy(fontWeight = FontWeight.Bold)

    fun getTypography() = typography
    fun getBody2SemiBold() = body2SemiBold

    /**
     * These are functions, so the property initializers above can call them during object setup.
     * Each call returns a new style.
     */
    fun body1Style() = TextStyle(
        color = ColorPalette.darkGray,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp,
    )

    fun body2Style() = TextStyle(
        color = ColorPalette.darkGray,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
    )
}
