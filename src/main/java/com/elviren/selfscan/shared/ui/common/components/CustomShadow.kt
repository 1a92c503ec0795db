/*
 * Paints a shadow band inside a composable's own bounds along its top or bottom edge, fading from
 * shadowColor at shadowAlpha to transparent toward the middle.
 */
package com.elviren.selfscan.shared.ui.common.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.customShadow(
    shadowPosition : ShadowPosition,
    shadowHeight: Dp = 8.dp,
    shadowAlpha: Float = 0.1f,
    shadowColor: Color = Color.Black,
) = drawWithContent {
    // Content is drawn first so the shadow band lands on top of it.
    drawContent()

    val gradientHeight = shadowHeight.toPx()

    val brush = when (shadowPosition) {
        ShadowPosition.TOP -> Brush.verticalGradient(
            colors = listOf(shadowColor.copy(alpha = shadowAlpha), Color.Transparent),
            startY = 0f,
            endY = gradientHeight,
        )

        // Example: 8.dp at density 2 gives 16px, so on a 100px-tall box the band runs from y=84 to
        // y=100 and is darkest at the bottom edge.
        ShadowPosition.BOTTOM -> Brush.verticalGradient(
            colors = listOf(Color.Transparent, shadowColor.copy(alpha = shadowAlpha)),
            startY = size.height - gradientHeight,
            endY = size.height,
        )
    }

    // Determine the starting Y position for the rectangle based on shadow position
    val offsetY = when (shadowPosition) {
        ShadowPosition.TOP -> 0f
        ShadowPosition.BOTTOM -> this.size.height - gradientHeight
    }

    drawRect(
        brush = brush,
        topLeft = Offset(0f, offsetY),
        size = Size(this.size.width, gradientHeight)
    )
}
