/*
 * Keeps app-wide theme values in public static fields, seeded at class load with default tenant
 * colors, shapes and a font family. Any code can reassign these fields, and getColors returns
 * whatever colors currently holds.
 */
package dorvatix.theme2;

import androidx.compose.material.Shapes;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontFamily;

import dorvatix.font.FontFamilies;
import dorvatix.shapes.ShapeSets;
import dorvatix.theme.ColorPaletteKt;
import dorvatix.theme.TenantColors;

public abstract class ThemeManager {

    public static TenantColors colors = ColorPaletteKt.defaultTenantColors();
    public static Shapes shapes = ShapeSets.defaultShapes;
    public static FontFamily typography = FontFamilies.createFontFamily();

    public static TenantColors getColors() {
        // Trace calls run only while a Compose trace is active. The value is read into a local
        // first, so the end event is emitted before the method returns.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-157527234, 8, -1, "eu.solratec.schwarz.emobility.theme.ThemeManagerCompose.<get-colors> (ThemeManagerCompose.kt:22)");
        }
        TenantColors current = colors;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return current;
    }

}
