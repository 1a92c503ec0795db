/*
 * Makes a composable clickable so that each click runs the caller's action and then briefly
 * shrinks and restores it. A remembered Animatable holds the current scale. Each click launches a
 * coroutine that animates this scale to scaleDown and back to full size, and the scale modifier
 * reads it so the drawing follows.
 */
package com.zalrelio.ui.compose.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import kotlinx.coroutines.launch

/**
 * This is a wrapper that makes the composable "pumping" (similar to click animation on a android button) when pressed.
 *
 * @param scaleDown Resulting scale from the pulsating animation.
 * @param animationDuration Duration of the pulsating animation.
 * @param onClick Additional onClick action.
 */
fun Modifier.pulsateOnClick(
    scaleDown: Float = 0.8f,
    animationDuration: Int = 80,
    onClick: () -> Unit = {},
): Modifier =
    composed {
        val coroutineScope = rememberCoroutineScope()
        // Remembered so the scale, which starts at DEFAULT_SCALE, survives recomposition instead
        // of snapping back mid-animation.
        val animateFloat = remember { Animatable(DEFAULT_SCALE) }
        val interactionSource = remember { MutableInteractionSource() }

        val onClickModified: () -> Unit =
            remember(onClick, coroutineScope, animateFloat, scaleDown, animationDuration) {
                {
                    onClick()
                    // A click during a running pulse starts another coroutine whose animateTo
                    // cancels the earlier animation, so only the newest pulse completes.
                    coroutineScope.launch {
                        animateFloat.animateTo(
                            targetValue = scaleDown,
                            animationSpec =
                                tween(
                                    durationMillis = animationDuration,
                                ),
                        )
                        // Starts only after the shrink finishes, so with the default 80 ms per
                        // step a pulse lasts about 160 ms.
                        animateFloat.animateTo(
                            targetValue = DEFAULT_SCALE,
                            animationSpec =
                                tween(
                                    durationMillis = animationDuration,
                                ),
                        )
                    }
                }
            }

        // A null indication removes the default press feedback, which leaves the scale change as
        // the only visual response.
        clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClickModified,
        ).scale(scale = animateFloat.value)
    }

private const val DEFAULT_SCALE = 1f
