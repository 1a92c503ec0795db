/*
 * Draws one row of a shopping-list lazy column, picking the view from the row's slItemType. It
 * implements the lazy-item content signature (scope, index, composer, changed), so an instance can
 * be passed where item content is expected. Section rows show a category header. SINGLE, OFFER and
 * SINGLE_SL2 rows are wrapped in DraggableItem, all sharing one dragDropState. The done separator
 * is either a count header or a visibility toggle bound to the view model's checkedItemsVisible
 * state, chosen by isSlRedesign. Any other type draws nothing.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.utils.SLItemType
import com.zalrelio.shoppinglist.views.SLCategoryItemV2View
import com.zalrelio.shoppinglist.views.SLDoneHeaderView
import com.zalrelio.shoppinglist.views.SLDoneSeparatorItemV2View
import com.zalrelio.shoppinglist.views.dragdrop.DraggableItem
import com.zalrelio.shoppinglist.views.dragdrop.DragDropViewState
import kotlin.jvm.functions.Function4

class SLItemsItemContent constructor(
    private val items: List<ShoppingListItemV2>,
    private val dragDropState: DragDropViewState,
    private val viewModel: ShoppingListViewModelV2,
    private val isSlRedesign: Boolean,
    private val checkedItemCount: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {

        // index must be valid for items, so the list given to the lazy column must be this same
        // list or one of equal size, or this throws.
        val item = items[index]

        when (item.slItemType) {

            SLItemType.SECTION -> {
                SLCategoryItemV2View(
                    item.categoryName ?: "",
                    item.backgroundColor ?: ""
                )
            }

            // The fourth argument is true only when checked is exactly false, so a null checked
            // counts the same as checked.
            SLItemType.SINGLE, SLItemType.OFFER -> {
                // Both country codes are uppercased before comparing, so "de" and "DE" match. A
                // missing offer or country falls back to a fixed string, so offerCountry is never
                // null. If getCountryCode returns null, isSameCountry is false.
                val offer = viewModel.getOfferByKlNr(item.klNr)
                val userNationalSalesCountry = viewModel.getCountryCode()?.uppercase()
                val offerCountry = offer?.country?.uppercase() ?: "none_0"
                val isSameCountry = userNationalSalesCountry == offerCountry

                DraggableItem(
                    scope,
                    dragDropState,
                    index,
                    item.checked == false,
                    item = {
                        SLItemDetail(
                            item,
                            viewModel,
                            isSlRedesign,
                            isSameCountry
                        )
                    })
            }

            SLItemType.SINGLE_SL2 -> {
                DraggableItem(
                    scope,
                    dragDropState,
                    index,
                    item.checked == false,
                    item = { SLItemCard(item, viewModel) })
            }

            SLItemType.DONE_SEPARATOR -> {
                if (isSlRedesign) {
                    // The count comes from the constructor and is not recounted from items, so the
                    // caller must keep it in step with the list.
                    SLDoneHeaderView(
                        doneItemsCount = checkedItemCount,
                        action = {}
                    )
                } else {
                    // collectAsState makes this row recompose whenever checkedItemsVisible
                    // changes. Comparing with true treats a null value as hidden.
                    val visible by viewModel.checkedItemsVisible.collectAsState()
                    SLDoneSeparatorItemV2View(
                        visible == true,
                        visibilityToggleListener = checkedItemsVisibilityToggle(
                            viewModel
                        )
                    )
                }
            }

            else -> {}

        }
    }
}
