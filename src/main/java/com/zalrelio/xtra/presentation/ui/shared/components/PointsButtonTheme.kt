/*
 * Defines one shared text style for points buttons: centered, medium weight, 14 sp, in the app
 * font family.
 */
package com.zalrelio.xtra.presentation.ui.shared.components

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.composeutils.zalrelioFontFamily

object PointsButtonTheme {
    /**
     * Line height equals font size, so a line gets no extra spacing above or below the glyphs.
     */
    val textStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = zalrelioFontFamily,
        textAlign = TextAlign.Center,
        lineHeight = 14.sp,
    )
}
