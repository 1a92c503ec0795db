/*
 * Holds the SDK's Compose Typography and the text styles the map's controls use. The Typography is
 * built once, when AppTheme is first used, taking the font family ThemeManagerCompose2 holds at
 * that moment. The accessors hand out its button and body2 styles, or a copy of body2.
 */
package dorvatix.font

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import dorvatix.theme.EsdkColors
import dorvatix.theme2.ThemeManagerCompose2

/**
 * The SDK's Compose text styles, in the theme's font family (ThemeManagerCompose2.fontFamily).
 */
object AppTheme {
    /**
     * The heading and body styles fix the text to charcoal, but the button style sets no colour,
     * so button text takes the button's content colour.
     */
    val typography: Typography = Typography(
        defaultFontFamily = ThemeManagerCompose2.fontFamily,
        h2 = TextStyle(color = EsdkColors.charcoal, fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp),
        h3 = TextStyle(color = EsdkColors.charcoal, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp),
        body1 = TextStyle(color = EsdkColors.charcoal, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp),
        body2 = TextStyle(color = EsdkColors.charcoal, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp),
        button = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.5.sp),
    )

    /**
     * Returns the same stored style on every read; only chipTextStyle makes a new copy on each
     * read.
     */
    val buttonTextStyle: TextStyle get() = typography.button

    /**
     * Body 2: 14 sp regular with 20 sp line height.
     */
    fun textStyle(): TextStyle = typography.body2

    /** Label of the map's chips (loading, stamp card): body 2 in semi-bold. */
    val chipTextStyle: TextStyle get() = typography.body2.copy(fontWeight = FontWeight.SemiBold)
}
