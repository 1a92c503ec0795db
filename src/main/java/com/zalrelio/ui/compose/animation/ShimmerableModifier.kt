package com.zalrelio.ui.compose.animation

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.valentinilk.shimmer.shimmer

/**
 * @param isEnabled determines whether the given composable is shimmering
 * @param color background color of the shimmering composable
 * @param shape shape of the shimmering composable
 */
@Composable
fun Modifier.shimmerable(
    isEnabled: Boolean,
    color: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
    shape: Shape = RectangleShape,
): Modifier =
    if (isEnabled) {
        // The empty drawWithContent hides the real content, so only the coloured shape shimmers
        // while the layout size stays.
        shimmer()
            .background(color, shape)
            .drawWithContent {}
    } else {
        // Disabled leaves the modifier chain unchanged.
        this
    }
