/*
 * Two composable frames for QR code content: one wraps content in a Surface whose border is a
 * sweep-gradient stroke that spins without end, and the other lays four rotated copies of one
 * corner drawable over the content's corners. The spinning frame reads an infinite transition
 * value inside a drawWithCache draw-behind lambda. Each animation tick therefore redraws the
 * stroke with a new shader rotation, while the size-based values stay cached. Both frames tag
 * their root for tests, and the previews show each one at a fixed size.
 */
package com.elviren.selfscan.shared.eot.qrcode

import android.graphics.Matrix
import android.graphics.SweepGradient
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.eot.R
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors

/**
 * Animated rotating conic-gradient border frame around content.
 * Draws a rotating gradient stroke around the provided content.
 */
@Composable
fun AnimatedFrameBox(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // The rotation runs from 0 to 360 in 4000 ms with linear easing and then restarts, so the
    // gradient turns at a steady 90 degrees per second.
    val infiniteTransition = rememberInfiniteTransition(label = "frame_rotation")
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 4000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "rotation_degrees",
    )

    // This color is read during composition and captured by the draw lambda.
    val zalrelioPrimary = LocalSelfscanColors.current.zalrelioPrimary

    Surface(
        modifier = modifier
            .testTag("animatedFrameBox_QrCode")
            .drawWithCache {
                // These values are computed in the cache block, which reruns only when the size
                // changes; for a 100x120 dp box, the center is at (50, 60) dp converted to pixels.
                val strokeWidth = 4.dp
                val radius = 8.dp.toPx()
                val strokePx = strokeWidth.toPx()
                val center = Offset(size.width / 2f, size.height / 2f)

                // The rotation is read here in the draw phase, so animation ticks redraw this
                // layer rather than recomposing.
                onDrawBehind {
                    val canvas = this.drawContext.canvas
                    val paint = Paint().asFrameworkPaint()

                    // The sweep runs from transparent at the start of the turn to full primary
                    // color at its end, so the stroke fades around the border with one hard edge
                    // where the two meet.
                    val shader = SweepGradient(
                        center.x,
                        center.y,
                        intArrayOf(Color.Transparent.toArgb(), zalrelioPrimary.toArgb()),
                        floatArrayOf(0f, 1f),
                    )
                    val matrix = Matrix()
                    // A sweep gradient starts at the 3 o'clock direction, and subtracting 90
                    // degrees moves that start to 12 o'clock at rotation 0; at rotation 90 it sits
                    // at 3 o'clock.
                    matrix.postRotate(rotation - 90f, center.x, center.y)
                    shader.setLocalMatrix(matrix)

                    paint.shader = shader
                    paint.style = android.graphics.Paint.Style.STROKE
                    paint.strokeWidth = strokePx

                    // The stroke is centered on the edges of the full bounds, so only half of its
                    // 4 dp width falls inside; the 7 dp padding keeps the content clear of it.
                    canvas.nativeCanvas.drawRoundRect(
                        0f,
                        0f,
                        size.width,
                        size.height,
                        radius,
                        radius,
                        paint,
                    )
                }
            }
            .padding(7.dp),
    ) {
        content()
    }
}

@Preview(showBackground = true)
@Composable
private fun AnimatedFrameBoxPreview() {
    // The preview centers a 100x120 dp frame with empty content in a 140 dp box, so only the
    // animated border shows.
    Box(Modifier.size(140.dp), contentAlignment = Alignment.Center) {
        AnimatedFrameBox(
            modifier = Modifier.size(100.dp, 120.dp),
            content = {},
        )
    }
}

/**
 * Red corner frames placed on four corners of the given content.
 */
@Composable
fun RedCornersBox(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.testTag("redCornersBox_QrCode"),
        contentAlignment = Alignment.Center,
    ) {
        content()

        // Each corner is paired with a rotation in degrees for the same drawable; TopEnd uses it
        // unrotated and BottomEnd turns it 90 degrees clockwise.
        val corners = listOf(
            Alignment.TopStart to 270f,
            Alignment.TopEnd to 0f,
            Alignment.BottomStart to 180f,
            Alignment.BottomEnd to 90f,
        )
        // The painter is loaded once and shared by all four images.
        val painter = painterResource(R.drawable.qrcode_frame)
        // The images are drawn after the content, so they sit on top of it; each is 50 dp, so in a
        // box smaller than 100 dp the corners overlap.
        corners.forEach { (alignment, rotation) ->
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .align(alignment)
                    .size(50.dp)
                    .rotate(rotation),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun RedCornersBoxPreview() {
    Box(
        modifier = Modifier.size(140.dp),
        contentAlignment = Alignment.Center,
    ) {
        RedCornersBox(
            modifier = Modifier.size(150.dp),
            content = {},
        )
    }
}
