/*
 * Moves a float Animatable to one fixed target with a spring; animate suspends, so it must be
 * called from a coroutine.
 */
package dorvatix.segmentedcontrol

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

internal class IndicatorAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    private val spec: SpringSpec<Float>
) {
    /**
     * This takes over from any animation already running on the same Animatable and continues from
     * its current value and velocity.
     */
    suspend fun animate() {
        animatable.animateTo(target, spec)
    }
}
