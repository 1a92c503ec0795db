/*
 * Yields a repeating wobble value for Compose: an infinite transition runs keyframes every 3000 ms
 * and returns the current float, so callers recompose whenever it changes.
 */
package com.zalrelio.crmgames.ui.util

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

class ComposableDailySurprisesBoxAnimation {
        @Composable
        fun initAnimation(): Float {
            val infiniteTransition = rememberInfiniteTransition()

            val angle by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 0f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        // Swings between -7 and 7 every 300 ms and returns to 0 at 1500 ms. It
                        // then holds 0 until 3000 ms, because the initial and target values are
                        // both 0, giving 1.5 s of shaking and 1.5 s of rest.
                        durationMillis = 3000
                        -7f at 300
                        7f at 600
                        -7f at 900
                        7f at 1200
                        0f at 1500
                    },
                    repeatMode = RepeatMode.Restart
                )
            )

            return angle
        }

}
