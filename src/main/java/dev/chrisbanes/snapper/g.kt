@file:JvmName("g")
@file:OptIn(ExperimentalSnapperApi::class)

package dev.chrisbanes.snapper

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Create and [remember] an [e] for the given [layoutInfo].
 *
 * @param layoutInfo Layout information of the scrolling container.
 * @param decayAnimationSpec AnimationSpec for computing the target offset when flinging.
 * @param snapAnimationSpec AnimationSpec for snap animation.
 * @param snapIndex Picks the index to snap to.
 */
@Composable
public fun a(
    layoutInfo: SnapperLayoutInfo,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    snapAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
    snapIndex: (SnapperLayoutInfo) -> Float = SnapperFlingBehaviorDefaults.MaximumFlingDistance
): SnapperFlingBehavior = remember(layoutInfo, decayAnimationSpec, snapAnimationSpec, snapIndex) {
    // Rebuilt only when one of the four keys changes. An unstable snapIndex lambda therefore
    // discards the remembered e.
    SnapperFlingBehavior(
        layoutInfo,
        decayAnimationSpec,
        snapAnimationSpec,
        snapIndex
    )
}

/**
 * Variant of the function above whose snapIndex also takes two Int arguments. The remember keys
 * include the snapIndex lambda, so passing a new lambda instance on each recomposition creates a
 * new e every time.
 */
@Composable
public fun b(
    layoutInfo: SnapperLayoutInfo,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    snapAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
    snapIndex: (SnapperLayoutInfo, Int, Int) -> Int,
): SnapperFlingBehavior = remember(layoutInfo, decayAnimationSpec, snapAnimationSpec, snapIndex) {
    SnapperFlingBehavior(
        layoutInfo,
        decayAnimationSpec,
        snapAnimationSpec,
        snapIndex
    )
}
