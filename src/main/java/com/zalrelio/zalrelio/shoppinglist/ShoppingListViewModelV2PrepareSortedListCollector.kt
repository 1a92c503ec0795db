/*
 * Takes each item list emitted by a flow and tags every item with a display type. It then
 * publishes the list, grouped or ungrouped, to the view model and stores a count of open items.
 * Tagging checks three cases in order: the redesign flag, then a missing klNr, then an offer
 * lookup. Items are changed in place through apply, so the same objects the flow emitted carry the
 * new types.
 */
package com.zalrelio.zalrelio.shoppinglist

import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.utils.SLItemType

import kotlinx.coroutines.flow.FlowCollector

class ShoppingListViewModelV2PrepareSortedListCollector(private val viewModel: ShoppingListViewModelV2) :
    FlowCollector<List<ShoppingListItemV2>> {
    override suspend fun emit(value: List<ShoppingListItemV2>) {
        val preparedList = value.mapTo(mutableListOf()) { item ->
            when {
                // A null redesign flag counts as off, so tagging falls through to the klNr checks.
                viewModel.isSlRedesign == true -> item.apply { slItemType = SLItemType.NEW_SL_ITEM }
                // Both a null and an empty klNr mark the item NONE_OFFER and skip the offer
                // lookup.
                item.klNr.isNullOrEmpty() -> item.apply {
                    slItemType = SLItemType.NONE_OFFER
                }

                else -> {
                    val offerEntity = viewModel.getOfferByKlNr(item.klNr)
                    item.apply {
                        // With no matching offer, offerEntity is null, so country is cleared to
                        // null and getSLItemType receives null.
                        country = offerEntity?.country
                        slItemType = viewModel.getSLItemType(
                            offerEntity,
                            viewModel.countryCode?.uppercase()
                        )
                    }
                }
            }
        }

        // Read once, so whichever branch runs uses the same visibility snapshot.
        val isCheckedItemsVisible = viewModel.checkedItemsVisible.value
        viewModel._sortedList.emit(
            if (viewModel.sortingActivated.value) {
                viewModel.initCategorizedList(
                    originalList = preparedList,
                    customCategoryItems = viewModel.shoppingListCategoryItems.value,
                    isCheckedItemsVisible = isCheckedItemsVisible
                )
            } else {
                viewModel.initNoneCategorizedList(
                    originalList = preparedList,
                    isCheckedItemsVisible = isCheckedItemsVisible
                )
            }
        )
        // Only unchecked real items count; category headers and the done separator are skipped
        viewModel.settingsPersister.sl2CurrentItemsCount = viewModel.sortedList.value.filter {
            it.checked == false && it.slItemType != SLItemType.CATEGORY && it.slItemType != SLItemType.DONE_SEPARATOR
        }.size
    }
}
