/*
 * Moves a float Animatable to a fixed target using the given spring; animate must run inside a
 * coroutine.
 */
package dorvatix.segmentedcontrol

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

internal class IndicatorAnimationAlt(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    private val spec: SpringSpec<Float>
) {
    /**
     * This returns when the value reaches the target, and replaces any animation already running
     * on this Animatable.
     */
    suspend fun animate() {
        animatable.animateTo(target, spec)
    }
}
