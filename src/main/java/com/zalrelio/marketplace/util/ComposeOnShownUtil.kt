/*
 * Calls onShown once each time this modifier enters composition, as soon as the element's window
 * bounds are at least the given fraction as wide as its bounds in the parent while it is
 * vertically on screen. The result is latched in remembered state, so later layouts stop checking,
 * and the DisposableEffect keyed on that state fires onShown when it turns true.
 */
package com.zalrelio.marketplace.util

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

fun Modifier.onHorizontalShown(
    screenHeight: Int,
    percentage: Float,
    onShown: () -> Unit
): Modifier = composed {
    var visibility: Boolean by remember { mutableStateOf(false) }
    DisposableEffect(visibility) {
        if (visibility) {
            onShown()
        }
        onDispose {}
    }
    onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
        if (!visibility) {
            visibility = layoutCoordinates.isVisible(screenHeight, percentage)
        }
    }
}

private fun LayoutCoordinates.isVisible(
    screenHeight: Int,
    percentage: Float,
): Boolean {
    if (!isAttached) {
        return false
    }
    val boundsInRoot: Rect = boundsInWindow()
    // A bottom edge at 0, or a top edge at or below screenHeight, means the element is vertically
    // off screen.
    return if (boundsInRoot.bottom == 0f || boundsInRoot.top >= screenHeight) {
        false
    } else {
        val parentBounds: Rect = boundsInParent()
        val parentWidth: Float = parentBounds.right - parentBounds.left
        val visibleWidth: Float = boundsInRoot.right - boundsInRoot.left
        val visibleHeight: Float = boundsInRoot.bottom - parentBounds.top

        // Example: a parentWidth of 400 with a percentage of 0.8 needs a visible width of at least
        // 320.
        parentWidth * percentage <= visibleWidth && visibleHeight > 0
    }
}

/**
 * A fraction, the unit that the percentage parameter of onHorizontalShown expects.
 */
const val RECOMMENDATION_SHOWN_PERCENTAGE = 0.8f
