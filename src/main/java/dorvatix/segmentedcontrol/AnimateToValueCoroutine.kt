/*
 * Wraps one suspend call that animates a float Animatable toward a fixed target with a given spec,
 * suspending until that animation ends or is cancelled.
 */
package dorvatix.segmentedcontrol

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class AnimateToValueCoroutine(private val animatable: Animatable<Float, AnimationVector1D>, private val targetValue: Float, private val animationSpec: AnimationSpec<Float>) {
    suspend operator fun invoke() {
        animatable.animateTo(targetValue, animationSpec)
    }
}
