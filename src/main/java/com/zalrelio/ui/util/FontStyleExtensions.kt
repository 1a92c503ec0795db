/*
 * Styles a TextView for each named text style by setting its typeface, text size and line spacing
 * together. The functions share no state, and each one overwrites all three values, so the last
 * one called wins. Other attributes, such as text color, are left as they are.
 */
package com.zalrelio.ui.util

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.zalrelio.ui.R

fun TextView.topBarTitle() {
    // ResourcesCompat.getFont loads the font resource synchronously on the calling thread.
    typeface = ResourcesCompat.getFont(context, R.font.zalrelio_medium)

    // The size is in sp, so it grows with the user's font scale setting.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    // The extra spacing is in raw pixels with a multiplier of 1, so it does not scale with density
    // or font scale: 20 px is added on top of the normal line height.
    setLineSpacing(20f, 1f)
}

//Display font styles
fun TextView.display1() {
    // Bold, with 60 sp text and 71 px of extra spacing, the largest size in this file.
    typeface = ResourcesCompat.getFont(context, R.font.zalrelio_bold)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f)
    setLineSpacing(71f, 1f)
}

fun TextView.display2() {
    typeface = ResourcesCompat.getFont(context, R.font.zalrelio_medium)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
    setLineSpacing(42f, 1f)
}

fun TextView.display3() {
    typeface = ResourcesCompat.getFont(context, R.font.zalrelio_medium)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
    setLineSpacing(33f, 1f)
}

//Text font styles
fun TextView.title1() {
    typeface = ResourcesCompat.getFont(context, R.font.zalrelio_medium)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
    setLineSpacing(24f, 1f)
}

fun TextView.title2() {
    typeface = ResourcesCompat.getFont(context, R.font.zalrelio_bold)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    setLineSpacing(20f, 1f)
}

fun TextView.title3() {
    // From title3 on, the title styles switch from the zalrelio fonts to the sfpro fonts.
    typeface = ResourcesCompat.getFont(context, R.font.sfpro_medium)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    setLineSpacing(17f, 1f)
}

fun TextView.title4() {
    typeface = ResourcesCompat.getFont(context, R.font.sfpro_medium)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    setLineSpacing(14f, 1f)
}

//SF PRO Text font styles
fun TextView.body10() {
    // The body styles come in two sizes, 16 sp and 14 sp, each in bold, medium and regular
    // weights.
    typeface = ResourcesCompat.getFont(context, R.font.sfpro_bold)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    setLineSpacing(20f, 1f)
}

fun TextView.body11() {
    typeface = ResourcesCompat.getFont(context, R.font.sfpro_medium)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    setLineSpacing(20f, 1f)
}

fun TextView.body12() {
    typeface = ResourcesCompat.getFont(context, R.font.sfpro_regular)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    setLineSpacing(20f, 1f)
}

fun TextView.body20() {
    typeface = ResourcesCompat.getFont(context, R.font.sfpro_bold)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    setLineSpacing(17f, 1f)
}

fun TextView.body21() {
    typeface = ResourcesCompat.getFont(context, R.font.sfpro_medium)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    setLineSpacing(17f, 1f)
}

fun TextView.body22() {
    typeface = ResourcesCompat.getFont(context, R.font.sfpro_regular)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    setLineSpacing(17f, 1f)
}

fun TextView.caption1() {
    typeface = ResourcesCompat.getFont(context, R.font.sfpro_regular)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    // caption1 uses 16 px of extra spacing at 12 sp, while caption2 uses 14 px, so the two differ
    // in line height as well as in weight.
    setLineSpacing(16f, 1f)
}

fun TextView.caption2() {
    typeface = ResourcesCompat.getFont(context, R.font.sfpro_bold)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    setLineSpacing(14f, 1f)
}

fun TextView.caption3() {
    typeface = ResourcesCompat.getFont(context, R.font.sfpro_bold)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
    setLineSpacing(12f, 1f)
}

//Price font styles
fun TextView.price1() {
    // All price styles use the heavy font, stepping down through 32, 24 and 16 sp.
    typeface = ResourcesCompat.getFont(context, R.font.zalrelio_heavy)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
    setLineSpacing(38f, 1f)
}

fun TextView.price2() {
    typeface = ResourcesCompat.getFont(context, R.font.zalrelio_heavy)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
    setLineSpacing(29f, 1f)
}

fun TextView.price3() {
    typeface = ResourcesCompat.getFont(context, R.font.zalrelio_heavy)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    setLineSpacing(20f, 1f)
}

fun TextView.label2() {
    typeface = ResourcesCompat.getFont(context, R.font.zalrelio_medium)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    setLineSpacing(14f, 1f)
}

/**
 * Uses the same font as label2, but at 16 sp with 20 px of spacing.
 */
fun TextView.label1() {
    typeface = ResourcesCompat.getFont(context, R.font.zalrelio_medium)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    setLineSpacing(20f, 1f)
}

fun TextView.crossedOutPrice1() {
    // These calls set no strike-through paint flag.
    typeface = ResourcesCompat.getFont(context, R.font.zalrelio_regular)

    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    setLineSpacing(20f, 1f)
}
