/*
 * Spins a composable without end: an infinite transition moves an angle from 0 to 360 degrees over
 * cycleDuration milliseconds with the given easing, then restarts at 0 each cycle, and the
 * modifier rotates the content by that angle.
 */
package com.zalrelio.ui.compose.animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate

fun Modifier.rotateWithAnimation(
    cycleDuration: Int,
    easing: Easing,
): Modifier =
    composed {
        val infiniteTransition = rememberInfiniteTransition("transition")
        val alpha by
            infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec =
                    infiniteRepeatable(
                        animation =
                            tween(
                                durationMillis = cycleDuration,
                                easing = easing,
                            ),
                    ),
                label = "animation",
            )
        // Reading the delegated angle here makes this composition update on every animation frame.
        rotate(alpha)
    }
