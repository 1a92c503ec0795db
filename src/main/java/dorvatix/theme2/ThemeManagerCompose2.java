/*
 * Holds the theme's colors, shapes and font family as public static fields filled with defaults at
 * class load; getColors reads the colors inside Compose trace markers.
 */
package dorvatix.theme2;

import androidx.compose.material.Shapes;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.font.FontFamily;

import dorvatix.font.FontFamilies;
import dorvatix.shapes.ShapeSets;
import dorvatix.theme.EsdkColorScheme;
import dorvatix.theme.EsdkColors;

@StabilityInferred(parameters = 0)
public abstract class ThemeManagerCompose2 {
    /**
     * Mutable and shared by every reader; reassigning it changes what later getColors calls
     * return.
     */
    public static EsdkColorScheme colors = EsdkColors.createDefaultColors();
    public static Shapes shapes = ShapeSets.defaultShapes;
    public static FontFamily fontFamily = FontFamilies.createFontFamily();

    // Reads the current colors, wrapped in Compose trace events while tracing is active.
    public static EsdkColorScheme getColors() {
        // Start and end markers are each emitted only when tracing is active; otherwise the read
        // makes no trace calls.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-157527234, 8, -1,
                    "eu.solratec.schwarz.emobility.theme.ThemeManagerCompose.<get-colors> (ThemeManagerCompose.kt:22)");
        }
        EsdkColorScheme result = colors;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }
}
