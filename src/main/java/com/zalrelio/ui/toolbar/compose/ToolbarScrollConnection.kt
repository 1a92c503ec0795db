package com.zalrelio.ui.toolbar.compose

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

/**
 * A [NestedScrollConnection] implementation that minimizes and expands a toolbar based on scroll events.
 *
 * This class handles nested scroll events specifically for a toolbar, managing its offset based on the
 * scroll state. It supports animations for smooth transitions between states.
 *
 * @property offset A [MutableFloatState] that tracks the toolbar's vertical offset (always negative or zero)
 * @property scrollRange The maximum range the toolbar can scroll (always positive)
 */
class ToolbarScrollConnection(
    private val offset: MutableFloatState,
    private val scrollRange: Float,
) : NestedScrollConnection {
    /**
     * Animates the toolbar's offset between values.
     *
     * @param from The starting offset
     * @param to The target offset
     */
    private suspend fun animateOffset(
        from: Float,
        to: Float,
    ) {
        // Writes every frame into offset and suspends until the 100 ms tween ends.
        animate(
            initialValue = from,
            targetValue = to,
            animationSpec =
                tween(
                    durationMillis = 100,
                    easing = LinearOutSlowInEasing,
                ),
        ) { value, _ -> offset.floatValue = value }
    }

    /**
     * Calculates how much the toolbar should move based on scroll input.
     *
     * The returned offset is clamped between 0 and -[scrollRange].
     *
     * @param yDelta The scroll delta to apply (positive when scrolling forward, negative when scrolling backward)
     * @return The actual offset that was applied
     */
    private fun calculateScrollOffset(yDelta: Float): Offset {
        val currentOffset = offset.floatValue
        val clampedOffset = (currentOffset + yDelta).coerceIn(-scrollRange, 0f)
        // The part of the delta that was actually applied. With a range of 100, an offset of -20
        // and a delta of -100, the clamp gives -100 and consumed is -80, so the other -20 stays
        // available to the content.
        val consumed = clampedOffset - currentOffset

        // When the toolbar is already at a limit, nothing is written and the whole delta is left
        // for the content.
        return if (consumed != 0f) {
            offset.floatValue = clampedOffset
            Offset(0f, consumed)
        } else {
            Offset.Zero
        }
    }

    /**
     * Determines where the toolbar should settle after a fling gesture.
     *
     * @param velocity The velocity of the fling
     * @param currentOffset The current offset of the toolbar
     * @param scrollRange The scroll range
     * @return The target offset the toolbar should animate to
     */
    private fun determineFlingTarget(
        velocity: Float,
        currentOffset: Float,
        scrollRange: Float,
    ): Float {
        // A fling of magnitude 500 or more decides by direction alone: negative hides fully,
        // anything else expands fully, whatever the current position.
        val isFastFlingUp = abs(velocity) >= 500f && velocity < 0f
        val isFastFlingDown = abs(velocity) >= 500f && velocity >= 0f
        // Slow flings settle by position: with a range of 100, an offset of -60 hides and -40
        // expands.
        val isMostlyHidden = currentOffset < -scrollRange / 2

        return when {
            isFastFlingUp -> -scrollRange
            isFastFlingDown -> 0f
            isMostlyHidden -> -scrollRange
            else -> 0f
        }
    }

    /**
     * Animates the toolbar to open (move offset to 0) after overscroll.
     *
     * @param available The available velocity
     * @return The available velocity
     */
    private suspend fun snapHeaderOpen(available: Velocity): Velocity {
        animateOffset(offset.floatValue, 0f)
        return available
    }

    /**
     * Decides whether to open or close the toolbar after a scroll gesture releases.
     *
     * @param available The available velocity
     * @param currentOffset The current offset of the toolbar
     * @return The available velocity
     */
    private suspend fun settleHeaderPosition(
        available: Velocity,
        currentOffset: Float,
    ): Velocity {
        // Returning the full velocity consumes the fling, so the content does not also fling while
        // the toolbar animates.
        val target = determineFlingTarget(available.y, currentOffset, scrollRange)
        animateOffset(currentOffset, target)
        return available
    }

    /**
     * Handles post-fling events, snapping toolbar open when overscrolling at the top.
     *
     * @param consumed How much velocity was already consumed
     * @param available How much velocity is available
     * @return Consumed velocity
     */
    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity {
        // Positive velocity left over after the content's fling means the content reached its top
        // while the toolbar is still partly hidden.
        val isOverscrollingTop = available.y > 0f && offset.floatValue < 0f
        if (isOverscrollingTop) {
            return snapHeaderOpen(available)
        }
        return Velocity.Zero
    }

    /**
     * Handles post-scroll events, expanding toolbar when scrolling down (overscroll at top).
     *
     * @param consumed How much offset was already consumed
     * @param available How much offset is available
     * @param source The source of the scroll
     * @return Consumed offset
     */
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // Expand when available space becomes available (e.g., overscroll at the top)
        if (source == NestedScrollSource.UserInput && available.y > 0) {
            // Only leftover positive delta arrives here, after the content has scrolled as far as
            // it can.
            return calculateScrollOffset(available.y)
        }
        return Offset.Zero
    }

    /**
     * Handles pre-fling events, managing toolbar state based on fling gesture.
     *
     * @param available How much velocity is available
     * @return Consumed velocity
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        val currentOffset = offset.floatValue
        // At either limit there is nothing to settle, so the velocity passes to the content
        // untouched.
        val isAlreadyFullyMinimized = currentOffset <= -scrollRange
        val isAlreadyFullyExpanded = currentOffset >= 0f

        // If already in a final state, don't animate
        if (isAlreadyFullyExpanded || isAlreadyFullyMinimized) {
            return Velocity.Zero
        }

        // Otherwise, continue the animation from current position
        return settleHeaderPosition(available, currentOffset)
    }

    /**
     * Handles pre-scroll events, updating toolbar offset as content scrolls.
     *
     * @param available How much offset is available
     * @param source The source of the scroll
     * @return Consumed offset
     */
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // Minimize toolbar when scrolling down (user scrolls content up)
        if (source == NestedScrollSource.UserInput && available.y < 0) {
            // Negative deltas are taken before the content scrolls, so the toolbar collapses
            // first. Positive deltas wait for onPostScroll.
            return calculateScrollOffset(available.y)
        }
        return Offset.Zero
    }
}
