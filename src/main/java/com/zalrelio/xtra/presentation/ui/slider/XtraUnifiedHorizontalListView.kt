/*
 * Shows a horizontal row of caller-drawn items, optionally followed by a show-more card, and
 * reports which items are visible. A derived list of visible indices feeds an effect that maps
 * them to ids for onItemsVisible. getItemId supplies both the row keys and the reported ids.
 */
package com.zalrelio.xtra.presentation.ui.slider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalrelio.ui.cards.ShowMoreCardView
import com.zalrelio.ui.composeutils.visibleItems
import com.zalrelio.xtra.presentation.ui.slider.model.SliderMoreCardInfo

@Composable
fun <T> XtraUnifiedHorizontalListView(
    modifier: Modifier = Modifier,
    items: List<T>,
    moreCardInfo: SliderMoreCardInfo,
    onMoreClick: () -> Unit,
    itemContent: @Composable (item: T, index: Int, modifier: Modifier) -> Unit,
    getItemId: (T) -> String,
    onItemsVisible: (Map<String, Int>) -> Unit = {}
) {
    val lazyState = rememberLazyListState()
    // derivedStateOf re-reads the list state as it scrolls but only notifies readers when the
    // index list actually changes, so the effect below does not restart on every scroll frame.
    val visibleItemsPos by remember(lazyState) {
        derivedStateOf { lazyState.visibleItems(0.8f).map { it.index } }
    }
    
    LaunchedEffect(visibleItemsPos, items) {
        // The more card sits at index items.size, so it is dropped here; with 5 items and visible
        // indices [3, 4, 5] the result maps item 3's id to 3 and item 4's id to 4.
        val validItems = visibleItemsPos
            .filter { it < items.size }
            .associate { getItemId(items[it]) to it }
        onItemsVisible(validItems)
    }
    
    Column(modifier = modifier) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            itemsIndexed(
                items = items,
                key = { _, item -> getItemId(item) }
            ) { index, item ->
                itemContent(item, index, Modifier)
            }
            
            // Emitted after all items, so its index in the row equals items.size.
            if (moreCardInfo.isShowMoreCardVisible) {
                item {
                    ShowMoreCardView(
                        remainingCount = moreCardInfo.remainingItemsCount,
                        title = moreCardInfo.showMoreCardTitle,
                        onCardClick = onMoreClick
                    )
                }
            }
        }
    }
}
