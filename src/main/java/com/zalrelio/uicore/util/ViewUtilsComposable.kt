/*
 * Compose helpers that report scroll movement to a loyalty-card button listener, compute a
 * progress fraction and fire a callback once when scrolling passes a threshold. Scroll reporting
 * takes one path: with a ScrollState it diffs successive values inside an effect keyed on the
 * value. Without one, a non-null listener gets a nested-scroll connection that forwards pre-scroll
 * deltas. Both paths call the listener with the delta as the second argument and fixed 0, -1, -1
 * for the rest.
 */
package com.zalrelio.uicore.util

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer

object ViewUtilsComposable {

    const val PRIVATRA_RETENTION_FLOW_SCROLL_THRESHOLD = 1800

    @Composable
    private fun getKCardShouldShrinkListener(
        listener: LoyaltyButtonRenderer.ShrinkExtendKCardButtonListener
    ): NestedScrollConnection {
        // Remembered without a key; the connection reads the latest listener passed on each
        // composition.
        val currentListener by rememberUpdatedState(listener)
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    // Forward the vertical scroll delta without consuming any of it
                    currentListener.onShrinkExtendKCardButton(0, -available.y.toInt(), -1, -1)
                    return Offset.Zero
                }
            }
        }
        return nestedScrollConnection
    }

    /**
     * Sets the listener for the shrink/extend K-Card button.
     * - With scrollState: Uses value change detection for Column scroll
     * - Without scrollState but with a listener: Uses nested scroll
     */
    @Composable
    fun Modifier.setKCardShouldShrinkListener(
        shrinkExtendKCardButtonListener: LoyaltyButtonRenderer.ShrinkExtendKCardButtonListener?,
        scrollState: ScrollState? = null,
        lazyListState: LazyListState?
    ): Modifier {
        return when {
            scrollState != null -> {
                // Starts at the value seen on first composition, so the first effect run finds a
                // delta of 0 and reports nothing.
                val previousScrollState = remember { mutableIntStateOf(scrollState.value) }
                // Relaunches on each value change: moving from 120 to 200 reports 80, scrolling
                // back reports a negative delta.
                LaunchedEffect(scrollState.value) {
                    val delta = scrollState.value - previousScrollState.intValue
                    if (delta != 0) {
                        shrinkExtendKCardButtonListener?.onShrinkExtendKCardButton(0, delta, -1, -1)
                    }
                    // Stored even when the listener is null, so the next delta is always measured
                    // from the latest position.
                    previousScrollState.intValue = scrollState.value
                }
                this
            }

            // Nested scroll is used only when no ScrollState was given.
            shrinkExtendKCardButtonListener != null -> {
                this.nestedScroll(getKCardShouldShrinkListener(shrinkExtendKCardButtonListener))
            }

            else -> this
        }
    }

    fun calculateProgressBarPercentage(
        current: Float,
        total: Float
    ) = if (total > 0) {
        // Returns current as a fraction of total, so 30 of 120 gives 0.25; a zero or negative
        // total yields 0, and the result is not clamped above 1.
        current / total
    } else 0f

    fun Modifier.onScrollPast(
        shouldAddScrollListener: Boolean,
        threshold: Int,
        scrollState: ScrollState,
        onScrollPastThreshold: () -> Unit
    ): Modifier {
        return if (shouldAddScrollListener) {
            this.composed {
                val thresholdDp = threshold.dp
                // Saved across recreation, so the callback fires at most once even after scrolling
                // back and forth across the threshold.
                var hasReportedScroll by rememberSaveable { mutableStateOf(false) }

                val isPastThreshold by remember {
                    // Both numbers are wrapped as Dp without density conversion, so this compares
                    // raw scroll pixels with the threshold number.
                    derivedStateOf { scrollState.value.dp > thresholdDp }
                }

                LaunchedEffect(isPastThreshold) {
                    if (isPastThreshold && !hasReportedScroll) {
                        onScrollPastThreshold()
                        hasReportedScroll = true
                    }
                }

                // The empty Modifier means this element adds only the effect to the chain.
                Modifier
            }
        } else {
            this
        }
    }
}
