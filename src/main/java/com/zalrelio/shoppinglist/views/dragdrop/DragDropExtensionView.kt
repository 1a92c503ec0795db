/*
 * Adds drag-and-drop to lazy list items in Compose. DraggableItem reads a shared DragDropViewState
 * and lifts and shifts the dragged item and the previously dragged one by animated offsets, while
 * other items animate their placement. rememberDragDropState keeps one state per LazyListState,
 * and the list helpers locate visible items by absolute index.
 */
package com.zalrelio.shoppinglist.views.dragdrop

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

@ExperimentalFoundationApi
@Composable
fun LazyItemScope.DraggableItem(
    dragDropState: DragDropViewState,
    index: Int,
    draggable: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(isDragging: Boolean) -> Unit
) {
    // Both offsets are scaled by 0.67 before animating, so a stored offset of 90 px is drawn as
    // about 60 px.
    val currentTranslationYAsState by animateFloatAsState(
        targetValue = dragDropState.draggingItemOffset * 0.67f,
        label = "currentFloatAnimation"
    )

    val previousTranslationYAsState by animateFloatAsState(
        targetValue = dragDropState.previousItemOffset.value * 0.67f,
        label = "previousFloatAnimation"
    )

    val dragging = index == dragDropState.currentIndexOfDraggedItem
    // zIndex 1 draws the dragged item, and the previously dragged one, above its neighbours, and
    // each follows its own animated offset.
    val draggingModifier = if (dragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationY = currentTranslationYAsState
            }
    } else if (index == dragDropState.previousIndexOfDraggedItem) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationY = previousTranslationYAsState
            }
    } else {
        Modifier.animateItem(
            fadeInSpec = tween(easing = FastOutLinearInEasing)
        )
    }

    // When draggable is false, the drag modifier is dropped and content always gets false, even
    // for the dragged index.
    if (draggable) {
        Column(modifier = modifier.then(draggingModifier)) {
            content(dragging)
        }
    } else {
        Column(modifier = modifier) {
            content(false)
        }
    }
}

val LazyListItemInfo.offsetEnd: Int
    get() = this.offset + this.size

fun LazyListState.getVisibleItemInfoFor(absoluteIndex: Int): LazyListItemInfo? {
    // Subtracts the first visible index, so absoluteIndex 7 with item 5 first visible gives
    // position 2. Indexes outside the visible range give null, and first() throws if nothing is
    // visible.
    return this.layoutInfo.visibleItemsInfo.getOrNull(absoluteIndex - this.layoutInfo.visibleItemsInfo.first().index)
}

@Composable
fun rememberDragDropState(
    lazyListState: LazyListState,
    onMove: (Int, Int) -> Unit
): DragDropViewState {
    val scope = rememberCoroutineScope()
    // The state is rebuilt only when lazyListState changes, so it keeps the onMove and scope from
    // the composition that created it.
    val state = remember(lazyListState) {
        DragDropViewState(
            state = lazyListState,
            scope = scope,
            onMove = onMove
        )
    }
    return state
}
