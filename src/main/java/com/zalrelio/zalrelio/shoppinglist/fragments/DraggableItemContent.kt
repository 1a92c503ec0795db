/*
 * Renders one shopping list item as a card for a drag-and-drop column, called as a composable
 * lambda that is told whether the item is being dragged. A swipe container wraps the card content:
 * swiping left deletes the item and then tracks the removal, and swiping right flips its checked
 * state. The item view inside gets the offer matched by the item's klNr and passes count, check
 * and detail clicks to the view model.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable

import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.views.SLItemV2View
import com.zalrelio.shoppinglist.views.SwipeToLeftOrRightContainerView

/**
 * Instances fit the drag-drop list's ColumnScope content type, and the item, view model and flags
 * are fixed at construction, so each item needs its own instance.
 */
class DraggableItemContent(
    private val item: ShoppingListItemV2,
    private val viewModel: ShoppingListViewModelV2,
    private val isSlRedesign: Boolean,
    private val hasXtra: Boolean?,
) : @Composable ColumnScope.(isDragged: Boolean) -> Unit {
    @Composable
    override fun invoke(columnCompose: ColumnScope, isDragged: Boolean) {
        // A null checked state shows no line-through, and swiping right sets it to unchecked.
        Card(
            elevation = cardElevationInDp(isDragged),
            content = {
                SwipeToLeftOrRightContainerView(
                    item = item,
                    lineThrough = item.checked == true,
                    onSwipeLeft = {
                        viewModel.onDeleteItem(item)
                        viewModel.trackShoppingListRemoveProduct(isSlRedesign)
                    },
                    onSwipeRight = {
                        viewModel.onCheckChanged(item, item.checked?.not() == true)
                    },
                    content = {
                        SLItemV2View(
                            shoppingListItemV2 = item,
                            offer = viewModel.getOfferByKlNr(item.klNr),
                            hasXtra = hasXtra,
                            onItemCountClick = { changedItem ->
                                viewModel.openItemCountDialog(changedItem)
                            },
                            onCheckedChange = { slItem, isChecked ->
                                viewModel.onCheckChanged(slItem, isChecked)
                            },
                            onDetailClick = { id, kLnR ->
                                viewModel.openSLDetail(id, kLnR)
                            },
                        )
                    }
                )
            }
        )
    }
}
