/*
 * Maps style-level font names to font resource ids, so callers refer to a role rather than to a
 * font file.
 */
package eu.solratec.schwarz.payments;

/**
 * Font resources of the SDK's two font families (FontFamilies.kt) and its XML text styles.
 */
public abstract class ColorRes {
    public static final int fontLight = R.font.zalrelio_app;
    public static final int fontRegular = R.font.zalrelio_regular;
    public static final int fontSemiBold = R.font.zalrelio_medium;
    public static final int fontBold = R.font.zalrelio_bold;
    public static final int fontExtraBold = R.font.zalrelio_heavy;
    /**
     * fontRegularSecondary, fontItalic and poppins_regular all resolve to roboto_regular, so that
     * one resource serves all three names.
     */
    public static final int fontRegularSecondary = R.font.roboto_regular;
    public static final int fontItalic = R.font.roboto_regular;
    public static final int fontMedium = R.font.roboto_medium;
    public static final int fontBoldSecondary = R.font.roboto_bold;
    public static final int poppins_regular = R.font.roboto_regular;
}
