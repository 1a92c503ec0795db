/*
 * Holds the banner's colour values and gradient ratios, and builds the radial gradient brush from
 * a container's pixel size. The marketplace banner passes its constraints here so that the
 * gradient follows the banner's size.
 */
package com.zalrelio.xtra.presentation.ui.common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.sqrt

object DesignTokens {

    object Colors {
        val gradientStart = Color(0xFFFFFBFD)

        val gradientEnd = Color(0xFFD2E1E7)
    }

    /**
     * These ratios are multiplied by the container's pixel size in bannerBackground.
     */
    object GradientSpecs {

        /**
         * Center X position (0.0 = left, 1.0 = right)
         */
        const val CENTER_X_RATIO = 0.45F

        /**
         * Center Y position (0.0 = top, 1.0 = bottom)
         */
        const val CENTER_Y_RATIO = 0.29F

        /**
         * Radius multiplier relative to container width
         */
        const val RADIUS_MULTIPLIER = 1.5F
    }

    object Gradients {

        /**
         * Example: 300 by 100 px gives centre (135, 29), and the radius of 450 is cut to the
         * diagonal, about 316. A diagonal under 1 px makes coerceIn throw, so the container needs
         * some size.
         */
        fun bannerBackground(containerWidth: Float, containerHeight: Float): Brush {
            val centerX = (GradientSpecs.CENTER_X_RATIO * containerWidth).coerceIn(0f, containerWidth)
            val centerY = (GradientSpecs.CENTER_Y_RATIO * containerHeight).coerceIn(0f, containerHeight)
            // Radius is kept between 1 and the container's diagonal
            val radius = (GradientSpecs.RADIUS_MULTIPLIER * containerWidth).coerceIn(
                1f,
                sqrt(containerWidth * containerWidth + containerHeight * containerHeight)
            )
            // gradientStart is drawn at the centre and gradientEnd at the radius.
            return Brush.radialGradient(
                colors = listOf(Colors.gradientStart, Colors.gradientEnd),
                center = Offset(centerX, centerY),
                radius = radius
            )
        }
    }
}
