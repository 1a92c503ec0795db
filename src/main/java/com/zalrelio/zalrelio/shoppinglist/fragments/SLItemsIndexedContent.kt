/*
 * Draws one row of a shopping-list lazy list, choosing the view from the row's slItemType. Items,
 * offers and products go into DraggableItem, so they take part in drag-and-drop through the shared
 * dragDropState. Categories and the done separator are fixed views. Offer rows first look up their
 * offer in the view model to decide whether it matches the user's country, and the done separator
 * has two forms picked by isSlRedesign.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.utils.SLItemType
import com.zalrelio.shoppinglist.views.SLCategoryItemV2View
import com.zalrelio.shoppinglist.views.SLDoneHeaderView
import com.zalrelio.shoppinglist.views.SLDoneSeparatorItemV2View
import com.zalrelio.shoppinglist.views.dragdrop.DragDropViewState
import com.zalrelio.shoppinglist.views.dragdrop.DraggableItem

/**
 * All state comes from the constructor, so one instance serves every index of the same list
 * snapshot. Index must lie within items, or the lookup throws.
 */
internal class SLItemsIndexedContent(
    private val items: List<ShoppingListItemV2>,
    private val dragDropState: DragDropViewState,
    private val viewModel: ShoppingListViewModelV2,
    private val isSlRedesign: Boolean,
    private val checkedItemCount: Int,
    private val hasXtra: Boolean?
) {

    @Composable
    operator fun LazyItemScope.invoke(
        index: Int
    ) {
        when (items[index].slItemType) {
            SLItemType.Item -> {
                // Only rows whose checked equals false may be dragged, so checked rows stay in
                // place.
                DraggableItem(
                    dragDropState = dragDropState,
                    index = index,
                    isDragAllowed = items[index].checked == false,
                    content = slItemsCardContent(items[index], viewModel, isSlRedesign, hasXtra)
                )
            }
            //START OFFER
            SLItemType.Offer, SLItemType.Product -> {
                // The offer is null when no offer has this klNr, and the comparison below then
                // falls back to the default value.
                val offer = viewModel.getOfferByKlNr(items[index].klNr)
                // An offer without a country never matches the user's country code
                val isFromCountry = viewModel.getCountryCode()?.uppercase() == (offer?.country?.uppercase() ?: "none_0")
                DraggableItem(
                    dragDropState = dragDropState,
                    index = index,
                    isDragAllowed = items[index].checked == false,
                    content = slItemsOfferContent(items[index], viewModel, isSlRedesign, isFromCountry, hasXtra)
                )
            }
            //END OF OFFER
            SLItemType.Category -> {
                // A missing name or colour becomes an empty string instead of skipping the row.
                val categoryName = items[index].categoryName ?: ""
                val backgroundColor = items[index].backgroundColor ?: ""
                SLCategoryItemV2View(categoryName, backgroundColor, isSlRedesign)
            }
            SLItemType.DoneSeparator -> {
                // The redesign header shows checkedItemCount, while the older separator follows
                // the view model's checkedItemsVisible flow. In both cases remember(viewModel)
                // keeps the same tap callback across recompositions until the view model changes.
                if (isSlRedesign) {
                    SLDoneHeaderView(
                        doneItemCount = checkedItemCount,
                        onDoneHeaderTap = remember(viewModel) { slItemsDoneHeaderAction(viewModel) }
                    )
                } else{
                    val checkedItemsVisible = viewModel.checkedItemsVisible.collectAsState()
                    SLDoneSeparatorItemV2View(
                        listItem = checkedItemsVisible.value,
                        onCheckedItemVisibility = remember(viewModel) { slItemsDoneSeparatorAction(viewModel) }
                    )
                }
            }
            else -> {}
        }
    }
}
