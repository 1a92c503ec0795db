package com.zalrelio.shoppinglist.views.dragdrop

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drag-and-drop state of a lazy list: which item is dragged, by how much, and which one was
 * released last (it animates back into its slot). onMove is called with (from, to) each time the
 * dragged item passes the middle of a neighbour.
 */
class DragDropViewState(
    val state: LazyListState,
    private val scope: CoroutineScope,
    private val onMove: (Int, Int) -> Unit
) {
    var currentIndexOfDraggedItem by mutableStateOf<Int?>(null)
        private set

    var previousIndexOfDraggedItem by mutableStateOf<Int?>(null)
        private set

    val previousItemOffset = Animatable(0f)

    private var draggedDelta by mutableFloatStateOf(0f)
    private var draggingItemInitialOffset by mutableIntStateOf(0)

    private val draggingItemLayoutInfo: LazyListItemInfo?
        get() = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == currentIndexOfDraggedItem }

    /**
     * How far the dragged item is drawn from its laid-out slot; 0 when nothing is dragged.
     */
    val draggingItemOffset: Float
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggedDelta - item.offset
        } ?: 0f

    fun onDragStart(offset: Offset) {
        state.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> offset.y.toInt() in item.offset..item.offsetEnd }
            ?.also {
                currentIndexOfDraggedItem = it.index
                draggingItemInitialOffset = it.offset
            }
    }

    fun onDragInterrupted() {
        currentIndexOfDraggedItem?.let { index ->
            previousIndexOfDraggedItem = index
            val startOffset = draggingItemOffset
            scope.launch {
                previousItemOffset.snapTo(startOffset)
                previousItemOffset.animateTo(
                    0f,
                    spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = 1f)
                )
                previousIndexOfDraggedItem = null
            }
        }
        draggedDelta = 0f
        currentIndexOfDraggedItem = null
        draggingItemInitialOffset = 0
    }

    fun onDrag(offset: Offset) {
        draggedDelta += offset.y
        val draggingItem = draggingItemLayoutInfo ?: return
        val startOffset = draggingItem.offset + draggingItemOffset
        val endOffset = startOffset + draggingItem.size
        val middleOffset = startOffset + (endOffset - startOffset) / 2f
        val targetItem = state.layoutInfo.visibleItemsInfo.find { item ->
            middleOffset.toInt() in item.offset..item.offsetEnd && draggingItem.index != item.index
        } ?: return
        // Keeps the first visible item in place when it takes part in the move.
        if (draggingItem.index == state.firstVisibleItemIndex || targetItem.index == state.firstVisibleItemIndex) {
            scope.launch { state.scrollToItem(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset) }
        }
        onMove(draggingItem.index, targetItem.index)
        draggedDelta += draggingItem.offset - targetItem.offset
        draggingItemInitialOffset = targetItem.offset
        currentIndexOfDraggedItem = targetItem.index
    }

    /**
     * How far the dragged item reaches past the top (negative) or bottom (positive) of the
     * viewport in the direction of the drag; 0 when it does not.
     */
    fun checkForOverScroll(): Float {
        val item = draggingItemLayoutInfo ?: return 0f
        val startOffset = item.offset + draggingItemOffset
        val endOffset = startOffset + item.size
        return when {
            draggedDelta > 0 -> (endOffset - state.layoutInfo.viewportEndOffset).takeIf { it > 0 }
            draggedDelta < 0 -> (startOffset - state.layoutInfo.viewportStartOffset).takeIf { it < 0 }
            else -> null
        } ?: 0f
    }
}
