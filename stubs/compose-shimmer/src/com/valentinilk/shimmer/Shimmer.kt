/*
 * Stand-in for the compose-shimmer library (com.valentinilk.shimmer), which the registry does not
 * serve: a shimmer is a light band that sweeps across the content while a value is loading. Only
 * the members the project's code calls are here, drawn as a plain modifier.
 */
package com.valentinilk.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Which area the band sweeps over: the window or the shimmering view itself. */
enum class ShimmerBounds {
    Window,
    View,
}

/** One running sweep; views sharing it shimmer in step. [progress] runs from 0 to 1. */
class Shimmer internal constructor(
    val bounds: ShimmerBounds,
    internal val progress: State<Float>,
)

private const val DURATION_MILLIS = 1000

@Composable
fun rememberShimmer(shimmerBounds: ShimmerBounds): Shimmer {
    val progress = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(DURATION_MILLIS, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerProgress",
    )
    return remember(shimmerBounds, progress) { Shimmer(shimmerBounds, progress) }
}

/** Draws the content, then a translucent light band at the shimmer's current position over it. */
fun Modifier.shimmer(customShimmer: Shimmer? = null): Modifier = composed {
    val shimmer = customShimmer ?: rememberShimmer(ShimmerBounds.View)
    drawWithContent {
        drawContent()
        val bandWidth = size.width / 2
        val x = -bandWidth + (size.width + 2 * bandWidth) * shimmer.progress.value
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.6f), Color.Transparent),
                start = Offset(x - bandWidth / 2, 0f),
                end = Offset(x + bandWidth / 2, 0f),
            ),
        )
    }
}
