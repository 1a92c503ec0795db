/*
 * Holds a fixed palette of Compose colors as static long fields, built once when the class is
 * initialized and exposed through static getters. Compose's Color(long) reads its argument as
 * 0xAARRGGBB, and every entry here starts with FF, so all swatches are fully opaque. The
 * AppTextStyles default helpers fall back to swatch01.
 */
package eu.solratec.schwarz.payments.presentation.composables;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppColors {
    /**
     * Each field is final and filled once during class initialization, so every getter returns the
     * same long each time it is called.
     */
    private static final long colorSwatch01 = ColorKt.Color(0xFF222222L);
    private static final long colorSwatch02 = ColorKt.Color(0xFF0050AAL);
    private static final long colorSwatch03 = ColorKt.Color(0xFFCBDFF7L);
    private static final long colorSwatch04 = ColorKt.Color(0xFF6D757CL);
    private static final long colorSwatch05 = ColorKt.Color(0xFFD0D0D0L);
    private static final long colorSwatch06 = ColorKt.Color(0xFFECECECL);
    private static final long colorSwatch07 = ColorKt.Color(0xFFF5F5F5L);
    private static final long colorSwatch08 = ColorKt.Color(0xFFE60A14L);
    private static final long colorSwatch09 = ColorKt.Color(0xFF348553L);
    private static final long colorSwatch10 = ColorKt.Color(0xFFFF9B1AL);
    private static final long colorSwatch11 = ColorKt.Color(0xFFE10915L);
    private static final long colorSwatch12 = ColorKt.Color(0xFF747474L);
    private static final long colorSwatch13 = ColorKt.Color(0xFFC2C2C2L);
    private static final long colorSwatch14 = ColorKt.Color(0xFFDEDEDEL);
    /**
     * Same value as colorSwatch07 but kept as its own field, so editing one leaves the other
     * unchanged.
     */
    private static final long colorSwatch15 = ColorKt.Color(0xFFF5F5F5L);
    private static final long colorSwatch16 = ColorKt.Color(0xFFFF2200L);
    private static final long colorSwatch17 = ColorKt.Color(0xFF2BCE13L);
    /**
     * Same value as colorSwatch05, kept under its own name.
     */
    private static final long colorSwatch18 = ColorKt.Color(0xFFD0D0D0L);
    private static final long colorSwatch19 = ColorKt.Color(0xFF3C3C3CL);
    /**
     * Same value as colorSwatch10, kept under its own name.
     */
    private static final long colorSwatch20 = ColorKt.Color(0xFFFF9B1AL);

    /**
     * The getters are not in numeric order, so look them up by name.
     */
    public static final long getColorSwatch02() {
        return colorSwatch02;
    }

    public static final long getColorSwatch03() {
        return colorSwatch03;
    }

    public static final long getColorSwatch16() {
        return colorSwatch16;
    }

    public static final long getColorSwatch09() {
        return colorSwatch09;
    }

    public static final long getColorSwatch17() {
        return colorSwatch17;
    }

    public static final long getColorSwatch12() {
        return colorSwatch12;
    }

    public static final long getColorSwatch04() {
        return colorSwatch04;
    }

    public static final long getColorSwatch15() {
        return colorSwatch15;
    }

    public static final long getColorSwatch07() {
        return colorSwatch07;
    }

    public static final long getColorSwatch13() {
        return colorSwatch13;
    }

    public static final long getColorSwatch05() {
        return colorSwatch05;
    }

    public static final long getColorSwatch06() {
        return colorSwatch06;
    }

    /**
     * swatch01 is the color that the AppTextStyles default helpers fall back to.
     */
    public static final long getColorSwatch01() {
        return colorSwatch01;
    }

    public static final long getColorSwatch11() {
        return colorSwatch11;
    }

    public static final long getColorSwatch08() {
        return colorSwatch08;
    }

    public static final long getColorSwatch20() {
        return colorSwatch20;
    }

    public static final long getColorSwatch10() {
        return colorSwatch10;
    }

    public static final long getColorSwatch19() {
        return colorSwatch19;
    }
}
