/*
 * Provides Compose modifiers that tint the padding bands around an element with translucent
 * coloured bars and, where a bar is big enough, label it with its size in dp. Each debugPadding
 * overload reads a text measurer and the density during composition, puts a drawWithContent step
 * ahead of a matching padding modifier, and passes the four side sizes to drawDebugPadding.
 * drawDebugPadding paints the bars and labels before the content is drawn over them.
 * debugContentPadding draws the same bars for padding that the element applies itself, without
 * adding padding. Bars are magenta by default for content padding, and yellow, blue, green or red
 * for the other overloads.
 */
package com.zalrelio.xtra.presentation.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Debug utilities for visualizing padding in Compose.
 */

/**
 * Draws padding info on screen overlay using Canvas.
 * Shows padding values with colored bars at edges.
 */
@androidx.compose.runtime.Composable
fun Modifier.debugContentPadding(
    contentPadding: PaddingValues,
    color: Color = Color.Magenta.copy(alpha = 0.4f),
): Modifier {
    // Read here in composition because the drawWithContent lambda below is not composable; the
    // remembered measurer is then reused on every draw pass.
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    // No padding modifier follows, so the bars lie along the edges of this element's own bounds,
    // which suits padding the element applies internally.
    return this.drawWithContent {
        // The bars follow the layout direction, so in right-to-left the end padding is drawn on
        // the left edge, where it is applied.
        val start = contentPadding.calculateLeftPadding(layoutDirection)
        val top = contentPadding.calculateTopPadding()
        // The right padding is passed as end because drawDebugPadding always draws its end bar
        // against the right edge.
        val end = contentPadding.calculateRightPadding(layoutDirection)
        val bottom = contentPadding.calculateBottomPadding()

        // Painted before drawContent, so the content is drawn over the translucent bars wherever
        // the two overlap.
        drawDebugPadding(
            drawScope = this,
            textMeasurer = textMeasurer,
            text = "",  // No text for contentPadding version
            density = density,
            paddingColor = color,
            startPadding = start,
            topPadding = top,
            endPadding = end,
            bottomPadding = bottom,
        )

        // Draw actual content on top
        drawContent()
    }
}

/**
 * Draws padding values as text overlay using Canvas.
 * Helps identify what padding values are being applied.
 */
@androidx.compose.runtime.Composable
fun Modifier.debugPadding(
    paddingValues: PaddingValues,
): Modifier {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    // drawWithContent comes before padding in the chain, so its draw area is the full unpadded
    // size and the bars fill exactly the band the later padding reserves; placing it after padding
    // would inset the overlay into the content area.
    return this
        .drawWithContent {
            // Left and right, not start and end, are resolved because drawDebugPadding places its
            // start bar at x = 0; in right-to-left layout the end padding therefore lands on the
            // left.
            val start = paddingValues.calculateLeftPadding(layoutDirection)
            val top = paddingValues.calculateTopPadding()
            val end = paddingValues.calculateRightPadding(layoutDirection)
            val bottom = paddingValues.calculateBottomPadding()

            drawDebugPadding(
                drawScope = this,
                textMeasurer = textMeasurer,
                text = "PaddingValues",
                density = density,
                paddingColor = Color.Yellow.copy(alpha = 0.4f),
                startPadding = start,
                topPadding = top,
                endPadding = end,
                bottomPadding = bottom,
            )

            // Draw actual content on top
            drawContent()
        }
        .padding(paddingValues)
}

/**
 * Debug version for horizontal/vertical padding.
 */
@androidx.compose.runtime.Composable
fun Modifier.debugPadding(
    horizontal: Dp = 0.dp,
    vertical: Dp = 0.dp,
): Modifier {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    return this
        .drawWithContent {
            // Horizontal and vertical values are symmetric, so the left and right bars are the
            // same width in either layout direction.
            drawDebugPadding(
                drawScope = this,
                textMeasurer = textMeasurer,
                text = "H:${horizontal.value.toInt()} V:${vertical.value.toInt()}dp",
                density = density,
                paddingColor = Color.Blue.copy(alpha = 0.4f),
                startPadding = horizontal,
                topPadding = vertical,
                endPadding = horizontal,
                bottomPadding = vertical,
            )

            // Draw actual content on top
            drawContent()
        }
        .padding(horizontal = horizontal, vertical = vertical)
}

/**
 * Debug version for custom padding values.
 */
@androidx.compose.runtime.Composable
fun Modifier.debugPadding(
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp,
): Modifier {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    val paddingText = buildString {
        if (start != 0.dp) append("Start:${start.value.toInt()} ")
        if (top != 0.dp) append("Top:${top.value.toInt()} ")
        if (end != 0.dp) append("End:${end.value.toInt()} ")
        if (bottom != 0.dp) append("Bottom:${bottom.value.toInt()} ")
        append("dp")
    }

    return this
        .drawWithContent {
            // In Ltr, start feeds the left bar; in Rtl, the end value goes there, because
            // padding(start, end) puts end on the left in that direction. For example, start =
            // 8.dp and end = 24.dp in Rtl give a 24dp left bar and an 8dp right bar.
            drawDebugPadding(
                drawScope = this,
                textMeasurer = textMeasurer,
                text = paddingText.trimEnd(),
                density = density,
                paddingColor = Color.Green.copy(alpha = 0.4f),
                startPadding = if (layoutDirection == LayoutDirection.Ltr) start else end,
                topPadding = top,
                endPadding = if (layoutDirection == LayoutDirection.Ltr) end else start,
                bottomPadding = bottom,
            )
            drawContent()
        }
        .padding(start = start, top = top, end = end, bottom = bottom)
}

/**
 * Simple debug for single padding value.
 */
@androidx.compose.runtime.Composable
fun Modifier.debugPadding(all: Dp): Modifier {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    return this
        .drawWithContent {
            // One value fills all four sides, so with all = 0.dp every side fails the > 0 check in
            // drawDebugPadding and only the content is drawn.
            drawDebugPadding(
                drawScope = this,
                textMeasurer = textMeasurer,
                text = "${all.value.toInt()}dp",
                density = density,
                paddingColor = Color.Red.copy(alpha = 0.4f),
                startPadding = all,
                topPadding = all,
                endPadding = all,
                bottomPadding = all,
            )

            // Draw actual content on top
            drawContent()
        }
        .padding(all)
}

/**
 * Internal function to draw padding visualization.
 */
private fun drawDebugPadding(
    drawScope: DrawScope,
    textMeasurer: TextMeasurer,
    text: String,
    density: Density,
    paddingColor: Color,
    startPadding: Dp,
    topPadding: Dp,
    endPadding: Dp,
    bottomPadding: Dp,
) {
    // Sizes are converted with the density captured in composition; at a density of 2.0, 16.dp
    // becomes 32f, and every rectangle and fit test below works in these pixel values.
    val start = with(density) { startPadding.toPx() }
    val top = with(density) { topPadding.toPx() }
    val end = with(density) { endPadding.toPx() }
    val bottom = with(density) { bottomPadding.toPx() }

    // The white bold 8sp text is drawn on an 80%-opaque black box so it stays readable over the
    // tinted bar.
    val textStyle = TextStyle(
        color = Color.White,
        fontSize = 8.sp,
        fontWeight = FontWeight.Bold,
    )

    // Draw top padding
    if (top > 0) {
        // The top and bottom bars span the full width, corners included; the side bars are later
        // cut to the height between them, so no corner gets two overlapping translucent fills.
        drawScope.drawRect(
            color = paddingColor,
            topLeft = Offset(0f, 0f),
            size = Size(drawScope.size.width, top),
        )
        // Draw top padding value - with background for visibility
        val topText = "Top:${topPadding.value.toInt()}dp"
        // The label truncates the dp value with toInt, so 12.5.dp reads as 12dp.
        val topTextResult = textMeasurer.measure(topText, textStyle)
        // Only draw if there's enough space for text
        if (top > topTextResult.size.height + 4f && drawScope.size.width > topTextResult.size.width + 8f) {
            // The label is centred in the bar. With a 200px-wide element, a 32px bar and a 40x12px
            // label, the fit test passes (32 > 16 and 200 > 48), and the label starts at (80, 10).
            val topTextX = (drawScope.size.width - topTextResult.size.width) / 2f
            val topTextY = (top - topTextResult.size.height) / 2f
            // The black box extends 4px left and right and 2px up and down around the text, which
            // is why the fit test needs 8px of extra width and 4px of extra height. In the example
            // it spans from (76, 8) with size 48x16.
            drawScope.drawRect(
                color = Color.Black.copy(alpha = 0.8f),
                topLeft = Offset(topTextX - 4f, topTextY - 2f),
                size = Size(topTextResult.size.width.toFloat() + 8f, topTextResult.size.height.toFloat() + 4f),
            )
            drawScope.drawText(topTextResult, topLeft = Offset(topTextX, topTextY))
        }
    }

    // Draw bottom padding
    if (bottom > 0) {
        // The bottom bar starts bottom pixels above the lower edge; for a 300px-tall element and a
        // 32px bar, bottomY is 268.
        val bottomY = drawScope.size.height - bottom
        drawScope.drawRect(
            color = paddingColor,
            topLeft = Offset(0f, bottomY),
            size = Size(drawScope.size.width, bottom),
        )
        val bottomText = "Bottom:${bottomPadding.value.toInt()}dp"
        val bottomTextResult = textMeasurer.measure(bottomText, textStyle)
        // Same fit rule as the top label: the bar's thickness must exceed the label height plus
        // 4px, and the element width must exceed the label width plus 8px.
        if (bottom > bottomTextResult.size.height + 4f && drawScope.size.width > bottomTextResult.size.width + 8f) {
            val bottomTextX = (drawScope.size.width - bottomTextResult.size.width) / 2f
            // bottomY shifts the centred position down into the bottom bar, e.g. 268 + (32 - 12) /
            // 2 = 278.
            val bottomTextY = bottomY + (bottom - bottomTextResult.size.height) / 2f
            drawScope.drawRect(
                color = Color.Black.copy(alpha = 0.8f),
                topLeft = Offset(bottomTextX - 4f, bottomTextY - 2f),
                size = Size(bottomTextResult.size.width.toFloat() + 8f, bottomTextResult.size.height.toFloat() + 4f),
            )
            drawScope.drawText(bottomTextResult, topLeft = Offset(bottomTextX, bottomTextY))
        }
    }

    // Draw start padding (left)
    if (start > 0) {
        // The start bar is drawn against the left edge (x = 0) and spans only from top to height -
        // bottom, between the two horizontal bars.
        drawScope.drawRect(
            color = paddingColor,
            topLeft = Offset(0f, top),
            size = Size(start, drawScope.size.height - top - bottom),
        )
        val startText = "Start:${startPadding.value.toInt()}dp"
        val startTextResult = textMeasurer.measure(startText, textStyle)
        // For side bars the fit test is turned around: the bar width must hold the label width
        // plus 8px, and the vertical span left between the top and bottom bars must hold its
        // height plus 4px. When top plus bottom leave no such span, no label is drawn.
        if (start > startTextResult.size.width + 8f && (drawScope.size.height - top - bottom) > startTextResult.size.height + 4f) {
            // Centred horizontally within the bar's own width, measured from x = 0.
            val startTextX = (start - startTextResult.size.width) / 2f
            // Vertical centring uses only the span between the top and bottom bars. For example,
            // top 32, bottom 32, height 300 and a label 12 high give 32 + (236 - 12) / 2 = 144.
            val startTextY = top + (drawScope.size.height - top - bottom - startTextResult.size.height) / 2f
            drawScope.drawRect(
                color = Color.Black.copy(alpha = 0.8f),
                topLeft = Offset(startTextX - 4f, startTextY - 2f),
                size = Size(startTextResult.size.width.toFloat() + 8f, startTextResult.size.height.toFloat() + 4f),
            )
            drawScope.drawText(startTextResult, topLeft = Offset(startTextX, startTextY))
        }
    }

    // Draw end padding (right)
    if (end > 0) {
        // The end bar is placed against the right edge: in a 200px-wide element, a 48px end bar
        // starts at endX = 152.
        val endX = drawScope.size.width - end
        drawScope.drawRect(
            color = paddingColor,
            topLeft = Offset(endX, top),
            size = Size(end, drawScope.size.height - top - bottom),
        )
        val endText = "End:${endPadding.value.toInt()}dp"
        val endTextResult = textMeasurer.measure(endText, textStyle)
        if (end > endTextResult.size.width + 8f && (drawScope.size.height - top - bottom) > endTextResult.size.height + 4f) {
            // Offset by endX. For example, a 30px-wide label in that 48px bar passes the 38px
            // width check and starts at 152 + (48 - 30) / 2 = 161.
            val endTextX = endX + (end - endTextResult.size.width) / 2f
            val endTextY = top + (drawScope.size.height - top - bottom - endTextResult.size.height) / 2f
            drawScope.drawRect(
                color = Color.Black.copy(alpha = 0.8f),
                topLeft = Offset(endTextX - 4f, endTextY - 2f),
                size = Size(endTextResult.size.width.toFloat() + 8f, endTextResult.size.height.toFloat() + 4f),
            )
            drawScope.drawText(endTextResult, topLeft = Offset(endTextX, endTextY))
        }
    }
}
