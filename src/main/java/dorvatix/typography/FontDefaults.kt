/*
 * Builds a font family from five bundled font resources, mapping each resource to a weight and
 * style so Compose picks the matching file.
 */
package dorvatix.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import eu.solratec.schwarz.emobility.FontResources

object FontDefaults {
    /**
     * A new FontFamily is built on every call. Italic exists only at normal weight, so italic text
     * at other weights uses the closest available font.
     */
    fun createFontFamily() =
        FontFamily(
            Font(FontResources.regular, FontWeight.Normal),
            Font(FontResources.medium, FontWeight.Medium),
            Font(FontResources.italic, FontWeight.Normal, FontStyle.Italic),
            Font(FontResources.semiBold, FontWeight.SemiBold),
            Font(FontResources.bold, FontWeight.Bold)
        )
}
