/*
 * Builds the app's Compose TextStyle values. Each one fixes a font size, a line height, a weight
 * and sometimes a letter spacing, and most combine these with a color the caller passes in. Every
 * style except getButtonTextStyle takes its font family from ThemeManagerCompose at call time, so
 * a theme change shows up in styles built afterwards. Every style calls the TextStyle constructor
 * positionally, with a defaults mask near the end. The $default variants fill in AppColors
 * swatch01 when bit 0 of their mask is set, and h4TitleStyle instead takes its default color from
 * the theme inside a Compose group.
 */
package eu.solratec.schwarz.payments.presentation.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import eu.solratec.schwarz.payments.theme.ThemeManagerCompose;

public abstract class AppTextStyles {

    /**
     * Bold 14 sp text on a 16 sp line (2 sp of leading) with 0.07 sp letter spacing. It is the
     * only style here that takes no color argument and passes no font family: the color slot is 0L
     * and the family slot is null.
     */
    public static final TextStyle getButtonTextStyle() {

        FontWeight weight = FontWeight.Companion.getBold();
        long fontSize = TextUnitKt.getSp(14);
        long lineHeight = TextUnitKt.getSp(16);
        long letterSpacing = TextUnitKt.getSp(0.07);
        // Arguments are positional and follow the TextStyle constructor's parameter order. The int
        // before the trailing null is the mask of parameters that take their declared default, and
        // a value passed in a slot whose mask bit is set is replaced by that default. To fill
        // another slot, the mask has to change as well.
        return new TextStyle(
                0L,
                fontSize,
                weight,
                null,
                null,
                null,
                null,
                letterSpacing,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                lineHeight,
                null,
                null,
                null,
                0,
                0,
                null,
                16646009,
                null
        );
    }

    /**
     * Bold 12 sp label on a 16 sp line, with the same 0.07 sp spacing as the button style, in the
     * caller's color.
     */
    public static final TextStyle getLabelStyle(long color) {

        FontWeight weight = FontWeight.Companion.getBold();
        long fontSize = TextUnitKt.getSp(12);
        long lineHeight = TextUnitKt.getSp(16);
        long letterSpacing = TextUnitKt.getSp(0.07);
        // This class keeps no copy of the family and reads it on every call, so the style follows
        // the theme's family at the moment it is built.
        FontFamily fontFamily = ThemeManagerCompose.INSTANCE.getFontFamily();
        return new TextStyle(
                color,
                fontSize,
                weight,
                null,
                null,
                fontFamily,
                null,
                letterSpacing,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                lineHeight,
                null,
                null,
                null,
                0,
                0,
                null,
                16645976,
                null
        );
    }

    /**
     * SemiBold 22 sp headline on a 28 sp line (6 sp of leading) with zero letter spacing.
     */
    public static final TextStyle getHeadlineStyle(long color) {

        FontWeight weight = FontWeight.Companion.getSemiBold();
        long fontSize = TextUnitKt.getSp(22);
        long lineHeight = TextUnitKt.getSp(28);
        long letterSpacing = TextUnitKt.getSp(0);
        FontFamily fontFamily = ThemeManagerCompose.INSTANCE.getFontFamily();
        return new TextStyle(
                color,
                fontSize,
                weight,
                null,
                null,
                fontFamily,
                null,
                letterSpacing,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                lineHeight,
                null,
                null,
                null,
                0,
                0,
                null,
                16645976,
                null);
    }

    // Bit 0 of the mask selects the default color.
    public static TextStyle getHeadlineStyle$default(long color, int mask, Object obj) {

        if ((mask & 1) != 0) {
            color = AppColors.getColorSwatch01();
        }

        return getHeadlineStyle(color);
    }

    /**
     * SemiBold 18 sp title on a 24 sp line with zero letter spacing.
     */
    public static final TextStyle getTitleStyle(long color) {
        FontWeight weight = FontWeight.Companion.getSemiBold();
        long fontSize = TextUnitKt.getSp(18);
        long lineHeight = TextUnitKt.getSp(24);
        long letterSpacing = TextUnitKt.getSp(0);
        FontFamily fontFamily = ThemeManagerCompose.INSTANCE.getFontFamily();
        return new TextStyle(
                color,
                fontSize,
                weight,
                null,
                null,
                fontFamily,
                null,
                letterSpacing,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                lineHeight,
                null,
                null,
                null,
                0,
                0,
                null,
                16645976,
                null
        );
    }

    /**
     * Follows the same rule as the headline variant: mask 1 yields getTitleStyle(swatch01), and
     * mask 0 keeps the color that was passed in.
     */
    public static TextStyle getTitleStyle$default(long color, int mask, Object obj) {

        if ((mask & 1) != 0) {
            color = AppColors.getColorSwatch01();
        }

        return getTitleStyle(color);
    }

    /**
     * Composable form of a SemiBold 16 sp title on a 24 sp line. Bit 0 of $default swaps the
     * passed color for the theme's title color, and $changed is used only by the trace call.
     */
    public static final TextStyle h4TitleStyle(long color, Composer composer, int $changed, int $default) {

        // Opens a replaceable group under a fixed key. Every path must reach endReplaceableGroup
        // below, so an early return added in between would leave the group open.
        composer.startReplaceableGroup(-1667213277);

        // The theme color is read through the composer, so this default is resolved after the
        // group opens rather than before it.
        if ((($default & 1) != 0)) {
            color = ThemeManagerCompose.INSTANCE.getColors(composer, 8).getTitleColor();
        }
        // Trace start and trace end are each guarded by isTraceInProgress, so they pair up only
        // while tracing is on.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1667213277, $changed, -1, "eu.solratec.schwarz.payments.presentation.composables.h4TitleStyle (TextStyles.kt:32)");
        }

        FontWeight weight = FontWeight.Companion.getSemiBold();
        long fontSize = TextUnitKt.getSp(16);
        long lineHeight = TextUnitKt.getSp(24);
        long letterSpacing = TextUnitKt.getSp(0);
        FontFamily fontFamily = ThemeManagerCompose.INSTANCE.getFontFamily();
        TextStyle style = new TextStyle(
                color,
                fontSize,
                weight,
                null,
                null,
                fontFamily,
                null,
                letterSpacing,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                lineHeight,
                null,
                null,
                null,
                0,
                0,
                null,
                16645976,
                null
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Closes the group opened at the top before the style is returned.
        composer.endReplaceableGroup();
        return style;
    }

    /**
     * W600 weight, the same weight as SemiBold, at 14 sp on a 16 sp line with wider 0.5 sp letter
     * spacing.
     */
    public static final TextStyle getSubtitleStyle(long color) {

        FontWeight weight = FontWeight.Companion.getW600();
        long fontSize = TextUnitKt.getSp(14);
        long lineHeight = TextUnitKt.getSp(16);
        long letterSpacing = TextUnitKt.getSp(0.5);
        FontFamily fontFamily = ThemeManagerCompose.INSTANCE.getFontFamily();
        return new TextStyle(
                color,
                fontSize,
                weight,
                null,
                null,
                fontFamily,
                null,
                letterSpacing,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                lineHeight,
                null,
                null,
                null,
                0,
                0,
                null,
                16645976,
                null
        );
    }

    /**
     * When bit 0 is set, color is replaced with swatch01 before delegating.
     */
    public static TextStyle getSubtitleStyle$default(long color, int mask, Object obj) {
        if ((mask & 1) != 0) {
            color = AppColors.getColorSwatch01();
        }

        return getSubtitleStyle(color);
    }

    /**
     * Normal-weight 16 sp body text on a 24 sp line, passing no letter spacing value.
     */
    public static final TextStyle getBodyStyle(long color) {
        FontWeight weight = FontWeight.Companion.getNormal();
        long fontSize = TextUnitKt.getSp(16);
        long lineHeight = TextUnitKt.getSp(24);
        FontFamily fontFamily = ThemeManagerCompose.INSTANCE.getFontFamily();
        return new TextStyle(
                color,
                fontSize,
                weight,
                null,
                null,
                fontFamily,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                lineHeight,
                null,
                null,
                null,
                0,
                0,
                null,
                16646104,
                null
        );
    }

    /**
     * When bit 0 is set, color becomes swatch01; otherwise it passes through unchanged.
     */
    public static TextStyle getBodyStyle$default(long color, int mask, Object obj) {
        if ((mask & 1) != 0) {
            color = AppColors.getColorSwatch01();
        }

        return getBodyStyle(color);
    }

    /**
     * Normal-weight 12 sp caption on a 16 sp line. It is the only style here whose text alignment
     * comes from the caller, passed as the int form of a TextAlign.
     */
    public static final TextStyle getCaptionStyle(long color, int textAlign) {

        FontWeight weight = FontWeight.Companion.getNormal();
        long fontSize = TextUnitKt.getSp(12);
        long lineHeight = TextUnitKt.getSp(16);
        FontFamily fontFamily = ThemeManagerCompose.INSTANCE.getFontFamily();
        return new TextStyle(
                color,
                fontSize,
                weight,
                null,
                null,
                fontFamily,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                textAlign,
                0,
                lineHeight,
                null,
                null,
                null,
                0,
                0,
                null,
                16613336,
                null
        );
    }

    /**
     * Normal-weight 14 sp text on a 20 sp line, giving 6 sp of leading.
     */
    public static final TextStyle getSmallBodyStyle(long color) {

        FontWeight weight = FontWeight.Companion.getNormal();
        long fontSize = TextUnitKt.getSp(14);
        long lineHeight = TextUnitKt.getSp(20);
        FontFamily fontFamily = ThemeManagerCompose.INSTANCE.getFontFamily();
        return new TextStyle(
                color,
                fontSize,
                weight,
                null,
                null,
                fontFamily,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                lineHeight,
                null,
                null,
                null,
                0,
                0,
                null,
                16646104,
                null
        );
    }

    /**
     * SemiBold counterpart of getSmallBodyStyle: 14 sp on a 20 sp line, using the same mask.
     */
    public static final TextStyle getLabelBoldStyle(long color) {
        FontWeight weight = FontWeight.Companion.getSemiBold();
        long fontSize = TextUnitKt.getSp(14);
        long lineHeight = TextUnitKt.getSp(20);
        FontFamily fontFamily = ThemeManagerCompose.INSTANCE.getFontFamily();
        return new TextStyle(
                color,
                fontSize,
                weight,
                null,
                null,
                fontFamily,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                lineHeight,
                null,
                null,
                null,
                0,
                0,
                null,
                16646104,
                null
        );
    }

    /**
     * Bit 0 of $default swaps in swatch01; otherwise the color passes through unchanged.
     */
    public static TextStyle getLabelBoldStyle$default(long color, int $default, Object obj) {
        if (($default & 1) != 0) {
            color = AppColors.getColorSwatch01();
        }
        return getLabelBoldStyle(color);
    }

}
