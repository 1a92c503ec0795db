/*
 * Color helpers that blend two ARGB ints channel by channel, format a color as six hex digits and
 * check whether text is a hex color code.
 */
package com.zalrelio.util

import android.graphics.Color

object ColorUtil {
    /**
     * Blend colors.
     *
     * @param color1
     * Color 1
     * @param color2
     * Color 2
     * @param ratio
     * Ratio should be a number between 0 and 1.
     */
    @JvmStatic
    fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
        // Each channel is a weighted mix, so ratio 0 gives color1 and ratio 1 gives color2; with
        // ratio 0.25, red 200 and 0 give 150.
        val inverseRatio = 1f - ratio
        val a = Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio
        val r = Color.red(color1) * inverseRatio + Color.red(color2) * ratio
        val g = Color.green(color1) * inverseRatio + Color.green(color2) * ratio
        val b = Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    fun convertColorToHexColor(colorValue: Int): String {
        // Alpha is masked off, so 0xFF112233 becomes "#112233".
        return String.format("#%06X", 0xFFFFFF and colorValue)
    }

    fun isHexColorCode(color: String): Boolean {
        // Accepts 3, 6 or 8 hex digits with no leading "#".
        return Regex("^([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matches(color)
    }
}
