/*
 * Holds an Animatable, a target and a spec, and on invoke suspends while the Animatable animates
 * to that target, returning when it finishes or is cancelled.
 */
package dorvatix.segmentedcontrol

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class AnimateToValueLambda(private val animatable: Animatable<Float, AnimationVector1D>, private val targetValue: Float, private val animationSpec: AnimationSpec<Float>) {
    suspend operator fun invoke() {
        animatable.animateTo(targetValue, animationSpec)
    }
}
