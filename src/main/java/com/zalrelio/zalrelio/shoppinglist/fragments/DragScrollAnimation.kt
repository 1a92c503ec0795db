/*
 * Scrolls the drag-drop list by an animated distance with an accelerating easing curve.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy

import com.zalrelio.shoppinglist.views.dragdrop.DragDropViewState

suspend fun animateDragScroll(dragDropState: DragDropViewState, offset: Float) {
    // The distance is 1.3 times the offset, so an offset of 20 scrolls 26 pixels. The call
    // suspends until the animation ends.
    dragDropState.state.animateScrollBy(
        value = offset * 1.3f,
        animationSpec = tween(easing = FastOutLinearInEasing)
    )
}
