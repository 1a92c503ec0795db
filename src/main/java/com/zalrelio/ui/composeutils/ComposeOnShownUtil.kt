/*
 * Measures how much of a lazy list or grid item, a single composable, or a fixed-width item in a
 * horizontally scrolling row lies inside the visible area. The lazy-state extensions turn viewport
 * offsets into a visible fraction and filter visibleItemsInfo by a threshold. The ScrollState
 * variant computes item edges arithmetically from widths, padding and spacing. The Modifier
 * extensions check visibility in onGloballyPositioned, store the result in remembered state, and
 * an effect keyed on that state runs the callback after recomposition.
 */
package com.zalrelio.ui.composeutils

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlin.math.max

const val RECOMMENDATION_SHOWN_PERCENTAGE = 0.8F
const val BRANDS_SHOWN_PERCENTAGE = 0.5F

// Condition Percentage Of List Item Shown Visible on Screen
private fun LazyListState.visibilityPercent(info: LazyListItemInfo): Float {
    // cutTop and cutBottom are the pixels hidden before the viewport start and past its end; with
    // a viewport of 0..1000, offset -50 and size 200, cutTop is 50 and the result is 0.75.
    val cutTop = max(0, layoutInfo.viewportStartOffset - info.offset)
    val cutBottom = max(0, info.offset + info.size - layoutInfo.viewportEndOffset)

    return max(0f, 1f - (cutTop + cutBottom) * 1f / info.size)
}

fun LazyListState.visibleItems(
    itemVisiblePercentThreshold: Float
): List<LazyListItemInfo> =
    layoutInfo.visibleItemsInfo.filter { item ->
        visibilityPercent(item) >= itemVisiblePercentThreshold
    }

// Uses the item's offset and extent along the grid's scroll axis
private fun LazyGridState.visibilityPercent(info: LazyGridItemInfo): Float {
    // Grid offset and size are two-dimensional, so only the component along the scroll axis is
    // used.
    val isVertical = layoutInfo.orientation == Orientation.Vertical
    val offset = if (isVertical) info.offset.y else info.offset.x
    val size = if (isVertical) info.size.height else info.size.width
    val cutTop = max(0, layoutInfo.viewportStartOffset - offset)
    val cutBottom = max(0, offset + size - layoutInfo.viewportEndOffset)

    return max(0f, 1f - (cutTop + cutBottom) * 1f / size)
}

fun LazyGridState.visibleItems(
    itemVisiblePercentThreshold: Float
): List<LazyGridItemInfo> =
    layoutInfo.visibleItemsInfo.filter { item ->
        visibilityPercent(item) >= itemVisiblePercentThreshold
    }

// Condition Percentage Of Element Shown Visible on Screen
private fun LayoutCoordinates.isCompletelyVisible(view: View): Boolean {
    // Detached coordinates and a host view with no visible area both count as not visible.
    if (!isAttached) return false

    val windowRect = Rect()
    if (!view.getGlobalVisibleRect(windowRect)) return false

    val myRect = boundsInWindow()
    // All four edges must lie inside the host view's visible window rect.
    return myRect.top >= windowRect.top &&
            myRect.left >= windowRect.left &&
            myRect.right <= windowRect.right &&
            myRect.bottom <= windowRect.bottom
}

private fun LayoutCoordinates.isHalfVisible(view: View): Boolean {
    if (!isAttached) return false

    val windowRect = Rect()
    if (!view.getGlobalVisibleRect(windowRect)) return false

    val myRect = boundsInWindow()
    // Only the vertical midpoint is compared with the bottom edge; top 900 and bottom 1100 give
    // midpoint 1000, which passes against a bottom of 1000.
    return (myRect.top + myRect.bottom) / 2 <= windowRect.bottom
}

private fun LayoutCoordinates.isVisible(screenHeight: Int, percentage: Float): Boolean {
    if (!isAttached) return false

    val myRect = boundsInWindow()

    // screenHeight is compared only with the top edge; the width test needs the window width to
    // reach percentage of the parent-space width, e.g. 160 of 200 at 0.8.
    return (myRect.bottom != 0f) &&
            (myRect.top < screenHeight) &&
            boundsInParent().let { parentRect ->
                percentage * parentRect.width <= myRect.width && (myRect.bottom - parentRect.top) > 0
            }
}

fun Modifier.onHorizontalShown(
    screenHeight: Int,
    percentage: Float,
    key: Any,
    onShown: () -> Unit
): Modifier = composed {

    // Keyed on key, so a new key resets the flag and lets onShown fire again.
    val isVisible = remember(key) {
        mutableStateOf(false)
    }

    val value = isVisible.value
    // Once the flag is true, the positioning check below stops updating it, so onShown runs at
    // most once per key while this stays composed.
    DisposableEffect(value) {
        if (isVisible.value)
            onShown()
        onDispose {  }
    }

    this.onGloballyPositioned {
        if (!isVisible.value) {
            isVisible.value = it.isVisible(
                screenHeight,
                percentage
            )
        }
    }
}

fun Modifier.onVerticalShown(
    isHalfVisibilityEnabled: Boolean = false,
    onNotVisible: () -> Unit
): Modifier = composed {
    val view = LocalView.current
    // Starts as null; no callback runs until the first positioning pass reports true.
    val isVisible = remember {
        mutableStateOf<Boolean?>(null)
    }

    // The effect leaves composition whenever the state is not true, so onNotVisible runs again on
    // each change back to true.
    if (isVisible.value == true) {
        LaunchedEffect(isVisible.value) {
            onNotVisible()
        }
    }

    this.onGloballyPositioned {
        // Recomputed on every global position change, such as each scroll step.
        isVisible.value = if(isHalfVisibilityEnabled) {
            it.isHalfVisible(view)
        }else {
            it.isCompletelyVisible(view)
        }
    }
}

fun ScrollState.visibleItemIndexes(
    numberOfItems: Int,
    screenWidth: Int,
    itemVisiblePercentThreshold: Float,
    itemWidth: Int,
    horizontalPadding: Int,
    spaceBetween: Int
): List<Int> {

    // An unmeasured ScrollState reports Int.MAX_VALUE as maxValue, so nothing is reported before
    // the first layout.
    if (maxValue == Int.MAX_VALUE || numberOfItems == 0) return emptyList()
    // A maxValue of 0 means the row cannot scroll, so every item is treated as shown.
    if (maxValue == 0) return (0 until numberOfItems).toList()

    // With itemWidth 100, padding 16 and spacing 8, index 2 spans 232..332.
    return (0 until numberOfItems)
        .map { index ->
            Triple(
                index,
                itemWidth * index + horizontalPadding + index * spaceBetween,
                itemWidth * (index + 1) + horizontalPadding + index * spaceBetween
            )
        }
        .filter { (_, xMin, xMax) ->
            when {
                // Not in Horizontal Range Anymore
                xMax < value || xMin > value + screenWidth -> false

                // Currently Visible
                else -> {
                    // With value 250 and screenWidth 400, that item loses 18 on the left and 0 on
                    // the right, so 0.82 of it is shown.
                    val distanceToLeft = max(0, value - xMin)
                    val distanceToRight = max(0, xMax - (value + screenWidth))

                    val percentageShown =
                        (itemWidth - distanceToLeft - distanceToRight) * 1f / itemWidth
                    percentageShown >= itemVisiblePercentThreshold
                }
            }
        }
        .map { it.first }
}
