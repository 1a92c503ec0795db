/*
 * Draws text with BasicText, shrinking the font one sp at a time from maxTextSize until the layout
 * stops overflowing or the next step would fall below minTextSize. The current size is remembered
 * state keyed on text and maxTextSize, so a new text or maximum starts again from the maximum.
 * Each layout callback that reports visual overflow lowers the size, which recomposes and lays out
 * again until it fits or hits the floor.
 */
package com.zalrelio.ui.compose.view

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The bounds are compared as plain numbers and each step writes an sp value, so both bounds are in
 * effect treated as sp.
 */
@Composable
fun AutoSizeTextComposable(
    modifier: Modifier = Modifier,
    text: String,
    minTextSize: TextUnit,
    maxTextSize: TextUnit,
    maxLines:Int,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    isScrollable: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current
){

    // Keyed on color, so a new producer is made only when the color changes rather than on every
    // recomposition.
    val colorProducer = remember(color) { ColorProducer { color } }
    // Font size steps between minTextSize and maxTextSize to the largest size that fits within
    // maxLines.
    // (Compose 1.7 has no TextAutoSize: the size steps down from maxTextSize by 1 sp while the text overflows.)
    var size by remember(text, maxTextSize) { mutableStateOf(maxTextSize) }
    // With max 20 and min 18, overflow at 20 gives 19, then 18; at 18 the check 17 >= 18 fails and
    // the text stays clipped by overflow.
    BasicText(
        text,
        if (isScrollable) modifier.verticalScroll(rememberScrollState()) else modifier,
        textStyle.copy(fontSize = size),
        { if (it.hasVisualOverflow && size.value - 1 >= minTextSize.value) size = (size.value - 1).sp },
        overflow,
        softWrap,
        maxLines = maxLines,
        color = colorProducer,
    )
}
