/*
 * Builds one Compose FontFamily from five bundled font resources, one per weight plus an italic
 * Normal face; Compose uses the closest listed face for each requested weight and style.
 */
@file:JvmName("FontFamilies")

package dorvatix.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import eu.solratec.schwarz.emobility.R

fun createFontFamily(): FontFamily {
    return FontFamily(
        Font(R.font.f, weight = FontWeight.Normal),
        Font(R.font.c, weight = FontWeight.Medium),
        Font(R.font.e, weight = FontWeight.Normal, style = FontStyle.Italic),
        Font(R.font.g, weight = FontWeight.SemiBold),
        Font(R.font.d, weight = FontWeight.Bold)
    )
}
