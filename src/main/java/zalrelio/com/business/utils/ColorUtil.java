package zalrelio.com.business.utils;

import android.graphics.Color;

/**
 * A collection of utility functions for working with colors.
 */
@Deprecated
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * Linear interpolation between two colors.
     *
     * @param color1 The color used if {@code t} is 0.0
     * @param color2 The color used if {@code t} is 1.0
     * @param t      interpolation value between the two colors
     * @return blended color
     */
    public static int blendColors(final int color1, final int color2, float t) {
        // Weight for color1. t is not clamped, so values outside 0..1 give channels outside
        // 0..255.
        final float inverseTv = 1f - t;

        return Color.argb(
                (int) (Color.alpha(color1) * inverseTv + Color.alpha(color2) * t),
                (int) (Color.red(color1) * inverseTv + Color.red(color2) * t),
                (int) (Color.green(color1) * inverseTv + Color.green(color2) * t),
                (int) (Color.blue(color1) * inverseTv + Color.blue(color2) * t)
        );
    }

    /**
     * Converts a color from the int to hex format.
     *
     * @param colorAsInt The color that is to be converted
     * @return The hex representation of the color
     */
    public static String convertColorToHexColor(final int colorAsInt) {
        // Alpha is dropped and six uppercase hex digits are kept, for example 0x80FF0000 becomes
        // "#FF0000".
        return String.format("#%06X", (0xFFFFFF & colorAsInt));
    }
}
