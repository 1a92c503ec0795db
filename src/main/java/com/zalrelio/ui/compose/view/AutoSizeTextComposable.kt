package com.zalrelio.ui.compose.view

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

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
    style: TextStyle = LocalTextStyle.current
){

    // Remembered per color, so recompositions with an unchanged color reuse the same producer
    // instead of allocating a new one.
    val c = remember(color) { ColorProducer { color } }
    // Font size steps between minTextSize and maxTextSize to the largest size that fits within
    // maxLines.
    val autoSize = TextAutoSize.StepBased(minFontSize = minTextSize, maxFontSize = maxTextSize)
    BasicText(
        text,
        modifier,
        style,
        null,
        overflow,
        softWrap,
        maxLines = maxLines,
        color = c,
        autoSize = autoSize
    )
}
