/*
 * Chooses the color animation spec for each segment of a ToolbarBackground transition: a very low
 * stiffness spring only when going from White to Transparent, and a 500 ms tween otherwise,
 * including the reverse direction.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ToolbarDividerColorSpec {
    @Composable
    operator fun invoke(segment: Transition.Segment<ToolbarBackground>):
            FiniteAnimationSpec<Color> {
        // isTransitioningTo is a Segment member, hence the with(segment) scope around the check.
        return if (with(segment) {
                ToolbarBackground.White isTransitioningTo ToolbarBackground.Transparent
            }
        ) {
            spring(
                stiffness = Spring.StiffnessVeryLow,
            )
        } else {
            tween(durationMillis = 500)
        }
    }
}
