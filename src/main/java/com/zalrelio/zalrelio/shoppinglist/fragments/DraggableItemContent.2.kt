/*
 * Renders one shopping list item as a card whose elevation follows the drag state, wrapped in a
 * container that offers swipe-right and swipe-left actions. The item, view model and flags are
 * fixed at construction, and invoke is called as a composable with the current drag state.
 * isSlRedesign chooses between two item views: the older one routes count-dialog and non-offer
 * clicks to the view model, while the newer one looks up the item's offer by klNr and opens the
 * amount handler. Both views send checkbox changes to viewModel.onCheckChanged.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.zalrelio.shoppinglist.utils.SLAmountHandlerData
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.views.SLItemV2NewView
import com.zalrelio.shoppinglist.views.SLNoneOfferItemV2View
import com.zalrelio.shoppinglist.views.SwipeToLeftOrRightContainerView

class DraggableItemContent(
    private val item: ShoppingListItemV2,
    private val viewModel: ShoppingListViewModelV2,
    private val isSlRedesign: Boolean,
    private val isCountryOffer: Boolean,
    private val hasXtra: Boolean?,
) {
    @Composable
    operator fun invoke(scope: ColumnScope, isDragging: Boolean) {
        // Elevation is recomputed on each recomposition, so it changes as soon as isDragging
        // changes.
        Card(
            elevation = cardElevationInDp(isDragging),
        ) {
            // A null checked flag counts as unchecked, because only an exact true yields true.
            SwipeToLeftOrRightContainerView(
                item = item,
                isChecked = item.checked == true,
                swipeRightAction = remember(viewModel, item, isSlRedesign) {
                    // The action is remembered and rebuilt only when the view model, item or
                    // redesign flag changes.
                    SwipeRightAction(
                        viewModel = viewModel,
                        slItem = item,
                        isSlRedesign = isSlRedesign,
                    )
                },
                swipeLeftAction = remember(viewModel, item) {
                    // The redesign flag is not a key here because this action does not receive it.
                    SwipeLeftAction(
                        viewModel = viewModel,
                        slItem = item
                    )
                },
                content = {
                    if (!isSlRedesign) {
                        SLNoneOfferItemV2View(
                            slItem = item,
                            isCountryOffer = isCountryOffer,
                            onOpenItemCountDialog = { viewModel.openItemCountDialog(it) },
                            onCheckChanged = { slItem, isChecked ->
                                viewModel.onCheckChanged(
                                    slItem,
                                    isChecked
                                )
                            },
                            onNonOfferItemClick = {
                                viewModel.onNonOfferItemClick(
                                    it,
                                    isCountryOffer
                                )
                            }
                        )
                    } else {
                        // The offer is looked up on every recomposition, using the item's klNr.
                        SLItemV2NewView(
                            slItem = item,
                            slOffer = viewModel.getOfferByKlNr(klNr = item.klNr),
                            isCountryOffer = isCountryOffer,
                            hasXtra = hasXtra,
                            onOpenAmountHandler = {
                                viewModel.triggerAmountHandler(
                                    SLAmountHandlerData(
                                        slItem = it,
                                        shouldShowOtherOptions = true
                                    )
                                )
                            },
                            onCheckChanged = { slItem, isChecked ->
                                viewModel.onCheckChanged(
                                    slItem,
                                    isChecked
                                )
                            }
                        )
                    }
                }
            )
        }
    }
}
